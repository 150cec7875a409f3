/*
 * Stand-in for vivo push's com.vivo.push.sdk.OpenClientPushMessageReceiver: the broadcast receiver the
 * vivo push service delivers to. It reads the intents below (sent to the app's subclass, e.g. with an
 * explicit component) and hands each to its callback:
 *   ACTION_RECEIVE_REG_ID        (String EXTRA_REG_ID)                               -> onReceiveRegId(regId)
 *   ACTION_NOTIFICATION_CLICKED  (long EXTRA_MSG_ID, String EXTRA_TITLE, EXTRA_CONTENT) -> onNotificationMessageClicked(message)
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_REG_ID = "com.vivo.push.action.RECEIVE_REG_ID";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.vivo.push.action.NOTIFICATION_CLICKED";

    /** String: the registration id */
    public static final String EXTRA_REG_ID = "com.vivo.push.extra.REG_ID";
    /** long: message id */
    public static final String EXTRA_MSG_ID = "com.vivo.push.extra.MSG_ID";
    /** String: title */
    public static final String EXTRA_TITLE = "com.vivo.push.extra.TITLE";
    /** String: notification text */
    public static final String EXTRA_CONTENT = "com.vivo.push.extra.CONTENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_RECEIVE_REG_ID:
                onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context, new UPSNotificationMessage(
                        intent.getLongExtra(EXTRA_MSG_ID, 0L),
                        intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_CONTENT)));
                break;
            default:
                break;
        }
    }

    /** 通知被点击 */
    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    /** 收到 regId */
    public abstract void onReceiveRegId(Context context, String regId);
}
