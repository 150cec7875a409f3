/*
 * Starts BadgeIntentService with a message title, content, unread count, conversation id and
 * conversation name passed as Intent extras.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.content.Intent;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.service.BadgeIntentService;

/**
 * 设置桌面图标角标 工具类
 */

public class BadgeIconUtil {

    /**
     * 显示角标
     *
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param unreadSum 未读数
     */
    public static void showBadge(Activity activity, String title, String content, int unreadSum, String roomId, String targetName) {
        // Does nothing when ProductUtil.canUserActivity rejects the activity, so no service start
        // is attempted.
        if (!ProductUtil.canUserActivity(activity)) {
            return;
        }
        // roomId is sent under the key targetId, the same key EventBusAppUtil uses in its
        // notification JSON.
        activity.startService(new Intent(activity, BadgeIntentService.class)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("badgeCount", unreadSum)
                .putExtra("targetId", roomId)
                .putExtra("targetName", targetName)
        );
    }
}
