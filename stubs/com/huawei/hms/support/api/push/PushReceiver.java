/*
 * Stand-in for Huawei HMS push 2.x's com.huawei.hms.support.api.push.PushReceiver: the broadcast
 * receiver HMS delivers to. It reads the intents below (sent to the app's subclass, e.g. with an
 * explicit component) and hands each to its callback, with the intent's other extras as the Bundle:
 *   ACTION_TOKEN    (String EXTRA_TOKEN)    -> onToken(token, extras)
 *   ACTION_PUSH_MSG (byte[] EXTRA_MSG_DATA) -> onPushMsg(data, extras)
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.hms.support.api.push.action.TOKEN";
    public static final String ACTION_PUSH_MSG = "com.huawei.hms.support.api.push.action.PUSH_MSG";

    /** String: the push token */
    public static final String EXTRA_TOKEN = "com.huawei.hms.support.api.push.extra.TOKEN";
    /** byte[]: the pass-through message */
    public static final String EXTRA_MSG_DATA = "com.huawei.hms.support.api.push.extra.MSG_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        Bundle extras = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        switch (action) {
            case ACTION_TOKEN:
                String token = extras.getString(EXTRA_TOKEN);
                extras.remove(EXTRA_TOKEN);
                onToken(context, token, extras);
                break;
            case ACTION_PUSH_MSG:
                byte[] data = extras.getByteArray(EXTRA_MSG_DATA);
                extras.remove(EXTRA_MSG_DATA);
                onPushMsg(context, data, extras);
                break;
            default:
                break;
        }
    }

    /** 收到 token */
    public abstract void onToken(Context context, String token, Bundle extras);

    /** 收到透传消息，返回是否已处理 */
    public abstract boolean onPushMsg(Context context, byte[] msg, Bundle extras);
}
