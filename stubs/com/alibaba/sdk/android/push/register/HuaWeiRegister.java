/*
 * Stand-in for the Aliyun push SDK's com.alibaba.sdk.android.push.register.HuaWeiRegister: opens the
 * Huawei vendor channel, which exists only on Huawei phones with HMS. There is none here, so the device
 * stays on the Aliyun channel and nothing happens.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
        // No HMS on this device: the vendor channel is not opened.
    }
}
