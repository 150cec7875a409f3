/*
 * Stand-in for the Aliyun push SDK's com.alibaba.sdk.android.push.register.MiPushRegister: opens the
 * Xiaomi vendor channel, which exists only on Xiaomi phones (MIUI push service). There is none here, so
 * the device stays on the Aliyun channel and nothing happens.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        // No MIUI push service on this device: the vendor channel is not opened.
    }
}
