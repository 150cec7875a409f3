/*
 * Receives Huawei HMS push callbacks and sends each new device token to ThirdPushTokenMgr.
 */
package com.ixrotro.smell.shop.util.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.ixrotro.smell.shop.util.Clog;

public class HUAWEIPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Clog.i("HUAWEIPushReceiver: " + token);
        // The token is stored first, then setPushTokenToTIM is called.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        // Pass-through payloads are not read, and false is returned.
        return false;
    }
}
