/*
 * Receives callbacks from the Alibaba Cloud push SDK's MessageReceiver. Notification arrival and
 * notification opening are forwarded to AliPushOperationUtil. Plain messages, clicks on
 * notifications with no action, and in-app arrivals are only logged. Removal is ignored.
 */
package com.ixrotro.smell.shop.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.push.AliPushOperationUtil;

import java.util.Map;

/**
 * 阿里云推送 - 接收处理
 */
public class AliPushReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String text, Map<String, String> extras) {
        // Only the extras map is forwarded; the title and text arguments are not used.
        AliPushOperationUtil.notification(extras);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Clog.i("消息接收回调");
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as a single String rather than a Map, and that String is passed
        // on unchanged.
        AliPushOperationUtil.notificationOpened(extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Clog.i("无跳转逻辑通知打开回调");
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Clog.i("通知在应用内到达回调");
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }
}
