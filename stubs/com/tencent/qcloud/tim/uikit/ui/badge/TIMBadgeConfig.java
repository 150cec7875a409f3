/*
 * Stand-in for the IM UI kit's TIMBadgeConfig (a customised kit): the look and drag behaviour of the
 * unread badges in the conversation list, one instance per process. Same settings as the app library's
 * cn.brinobex.product.ui.badge.BadgeConfig, which cannot be reused here (its constructor is private and
 * the kit keeps its own values, which the app copies over at start).
 */
package com.tencent.qcloud.tim.uikit.ui.badge;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class TIMBadgeConfig {

    private static TIMBadgeConfig instance = null;

    /** 默认文字大小，dp */
    private static final int DEF_TEXT_SIZE_DP = 12;
    /** 默认内边距，dp */
    private static final int DEF_PADDING_DP = 4;
    /** 默认最大拖拽距离，dp */
    private static final int DEF_TOUCH_MOVE_MAX_DP = 100;

    private Context context;
    /** 文字大小，px */
    private int textSize = 0;
    /** 拖拽超过此距离（px）角标消失 */
    private int touchMoveMax = 0;
    /** 内边距，px */
    private int padding = 0;
    private int textColor = Color.WHITE;
    private int panelColor = Color.rgb(232, 78, 64);
    private boolean allowDrag = true;

    private TIMBadgeConfig(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static TIMBadgeConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (TIMBadgeConfig.class) {
                if (instance == null) {
                    instance = new TIMBadgeConfig(context);
                }
            }
        } else if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public boolean isAllowDrag() {
        return allowDrag;
    }

    public void setAllowDrag(boolean allowDrag) {
        this.allowDrag = allowDrag;
    }

    public int getTouchMoveMax() {
        return touchMoveMax > 0 ? touchMoveMax : dp(DEF_TOUCH_MOVE_MAX_DP);
    }

    public void setTouchMoveMax(int touchMoveMax) {
        this.touchMoveMax = touchMoveMax;
    }

    public int getTextSize() {
        return textSize > 0 ? textSize : dp(DEF_TEXT_SIZE_DP);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getPadding() {
        return padding > 0 ? padding : dp(DEF_PADDING_DP);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getPanelColor() {
        return panelColor;
    }

    public void setPanelColor(int panelColor) {
        this.panelColor = panelColor;
    }

    private int dp(int dp) {
        if (context == null) {
            return dp;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
