/*
 * Builds and posts a system notification from the intent extras title, content, badgeCount,
 * targetId and targetName. It also sets the launcher icon badge through ShortcutBadger. Each
 * intent first cancels the notification posted by the previous one and then posts a new one under
 * the next id. Tapping opens the chat screen when both target extras are present, and the main
 * screen otherwise. Dismissing the notification sends a broadcast built with the tag string that
 * AppReceiver switches on.
 */
package com.ixrotro.smell.shop.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.CustomServiceTXActivity;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.util.AppUtil;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {
    /**
     * Holds the id of the most recent notification. IntentService handles intents one at a time,
     * so this counter is read and incremented sequentially.
     */
    private int notificationId = 0;
    private final int MAX_TITLE_LENGTH = 20;
    private NotificationManager mNotificationManager;
    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is fetched once here and reused for every intent.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            String targetId = intent.getStringExtra("targetId");
            String targetName = intent.getStringExtra("targetName");

            Context context = getApplicationContext();
            // Cancelling the old id before incrementing means only the newest notification stays
            // visible.
            mNotificationManager.cancel(notificationId);
            notificationId ++;
            // For example, a 25-character title becomes its first 20 characters followed by "...".
            if(title.length() > MAX_TITLE_LENGTH){
                // title 最大限制
                title = title.substring(0, MAX_TITLE_LENGTH) + "...";
            }

            // A badgeCount of 3 appends the suffix formatted with 3. Counts of 0 or 1 leave the
            // title unchanged.
            if (badgeCount > 1) {
                String suffix = String.format("（%d条消息）", badgeCount);
                title += suffix;
            }

            Intent activityIntent;
            // Both targetId and targetName must be non-empty for the chat screen to be chosen.
            if (!ProductUtil.isNull(targetId) && !ProductUtil.isNull(targetName)){
                // 自定义消息通知,跳转腾讯IM
                activityIntent = new Intent(context, CustomServiceTXActivity.class);
                activityIntent.putExtra("CUSTOM_SERVICE_ACT_TARGET_ID", targetId);
                activityIntent.putExtra("CUSTOM_SERVICE_ACT_TARGET_NAME", targetName);
            }else {
                activityIntent = new Intent(context, MainShopActivity.class);
            }

            // Request code 0 together with FLAG_UPDATE_CURRENT means each new notification
            // replaces the extras of the same pending intent rather than creating a second one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 点击关闭或者侧滑关闭通知,触发事件 - 清除所有通知栏IM消息
            Intent clearIntent = AppUtil.getAppRecevier("APP_RECEIVER_CLEAN_IM_ALL_UNREAD");
            // Request code 1 keeps this broadcast intent separate from the activity intent above.
            PendingIntent clearPendingIntent = PendingIntent.getBroadcast(context, 1, clearIntent, 0);

            Notification.Builder builder = new Notification.Builder(context)
                    // 设置系统默认效果作为通知的一部分
                    .setDefaults(Notification.DEFAULT_SOUND)
                    // 显示在标题栏内
                    .setContentTitle(title)
                    // 显示在通知窗口（通知栏）内
                    .setContentText(content)
                    // 状态栏小图标
                    .setSmallIcon(R.mipmap.ic_launcher)
                    // 点击通知后打开对应界面
                    .setContentIntent(pendingIntent)
                    // 点击关闭或者侧滑关闭通知,触发事件 - 清除所有通知栏IM消息
                    .setDeleteIntent(clearPendingIntent)
                    // 设置本条通知在下拉列表中自动清除
                    .setAutoCancel(true);
            // On Android O and above, a notification without a channel is not shown, so the app
            // channel id is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(AppStr.APP_NOTIFICATION_ID);
            }
            Notification notification = builder.build();
            // On Xiaomi the count is attached to the notification object itself, so this must run
            // before notify. Other makers take the count directly. A count of 0 or less clears the
            // badge.
            if (badgeCount > 0) {
                if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    ShortcutBadger.applyNotification(context, notification, badgeCount);
                } else {
                    ShortcutBadger.applyCount(context, badgeCount);
                }
            } else {
                ShortcutBadger.removeCount(context);
            }
            
            mNotificationManager.notify(notificationId, notification);
        }
    }
}
