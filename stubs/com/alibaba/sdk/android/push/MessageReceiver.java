/*
 * Stand-in for the Aliyun push SDK's com.alibaba.sdk.android.push.MessageReceiver: the broadcast
 * receiver the push channel delivers to. It reads the intents below (sent to the app's subclass, e.g.
 * with an explicit component) and hands each to its callback:
 *   ACTION_NOTIFICATION                  -> onNotification(title, content, extras)
 *   ACTION_MESSAGE                       -> onMessage(CPushMessage(messageId, title, content))
 *   ACTION_NOTIFICATION_OPENED           -> onNotificationOpened(title, content, extras as JSON)
 *   ACTION_NOTIFICATION_CLICKED_NO_ACTION-> onNotificationClickedWithNoAction(title, content, extras as JSON)
 *   ACTION_NOTIFICATION_RECEIVED_IN_APP  -> onNotificationReceivedInApp(title, content, extras, openType, openActivity, openUrl)
 *   ACTION_NOTIFICATION_REMOVED          -> onNotificationRemoved(messageId)
 * The extras travel as one JSON object string in EXTRA_EXTRA_MAP (string values); a missing one is {}.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.action.NOTIFICATION";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED_NO_ACTION = "com.alibaba.sdk.android.push.action.NOTIFICATION_CLICKED_NO_ACTION";
    public static final String ACTION_NOTIFICATION_RECEIVED_IN_APP = "com.alibaba.sdk.android.push.action.NOTIFICATION_RECEIVED_IN_APP";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.action.NOTIFICATION_REMOVED";

    /** String: message id */
    public static final String EXTRA_MESSAGE_ID = "com.alibaba.sdk.android.push.extra.MESSAGE_ID";
    /** String: title */
    public static final String EXTRA_TITLE = "com.alibaba.sdk.android.push.extra.TITLE";
    /** String: notification text / message body */
    public static final String EXTRA_CONTENT = "com.alibaba.sdk.android.push.extra.CONTENT";
    /** String: the extra key-value pairs as a JSON object, e.g. {"type":"CHECK_SUCCESS"} */
    public static final String EXTRA_EXTRA_MAP = "com.alibaba.sdk.android.push.extra.EXTRA_MAP";
    /** int: how a notification received in the app would open (1 app, 2 activity, 3 url, 4 none) */
    public static final String EXTRA_OPEN_TYPE = "com.alibaba.sdk.android.push.extra.OPEN_TYPE";
    /** String: activity to open */
    public static final String EXTRA_OPEN_ACTIVITY = "com.alibaba.sdk.android.push.extra.OPEN_ACTIVITY";
    /** String: url to open */
    public static final String EXTRA_OPEN_URL = "com.alibaba.sdk.android.push.extra.OPEN_URL";

    private static final String TAG = "MessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String extraJson = intent.getStringExtra(EXTRA_EXTRA_MAP);
        if (extraJson == null) {
            extraJson = "{}";
        }
        switch (action) {
            case ACTION_NOTIFICATION:
                onNotification(context, title, content, toMap(extraJson));
                break;
            case ACTION_MESSAGE:
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title, content));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, content, extraJson);
                break;
            case ACTION_NOTIFICATION_CLICKED_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, content, extraJson);
                break;
            case ACTION_NOTIFICATION_RECEIVED_IN_APP:
                onNotificationReceivedInApp(context, title, content, toMap(extraJson),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 1),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            default:
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
            }
        } catch (JSONException e) {
            Log.e(TAG, "extras are not a JSON object: " + json);
        }
        return map;
    }

    /** 通知到达 */
    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    /** 消息（透传）到达 */
    public abstract void onMessage(Context context, CPushMessage message);

    /** 通知被点击打开 */
    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    /** 无跳转逻辑的通知被点击 */
    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    /** 应用在前台时通知到达 */
    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    /** 通知被移除 */
    protected abstract void onNotificationRemoved(Context context, String messageId);
}
