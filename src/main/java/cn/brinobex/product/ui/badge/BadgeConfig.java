/*
 * A process-wide singleton holding badge defaults: text size, padding and maximum drag distance in
 * pixels, text and panel colours, and whether dragging is allowed. Sizes are converted from dp
 * with the display metrics of the stored context, which is the application context when one is
 * available. Getters recompute a size from its dp default whenever it is zero or less and a
 * context is present. So a config created with a null context still fills in once setContext
 * supplies one.
 */
package cn.brinobex.product.ui.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Description: BadgeView 默认特殊颜色，最大大小
 */

public class BadgeConfig {

    private static BadgeConfig badgeConfig = null;

    /**
     * 上下文
     */
    private Context context = null;

    /**
     * 默认文字大小
     */
    private final int DEF_TEXT_SIZE = 14;

    /**
     * 默认Padding大小
     */
    private final int DEF_PADDING_SIZE = 5;

    /**
     * 拖拽移动最大距离
     */
    private final int TOUCH_MOVE_MAX_SIZE_DP = 160;

    /**
     * 文字大小
     */
    private int textSize = 0;

    /**
     * 拖拽移动最大距离
     */
    private int touchMoveMax = 0;

    /**
     * 默认Padding大小
     */
    private int padding = 0;

    /**
     * 默认字体颜色（白色）
     */
    private int textColor = Color.WHITE;

    /**
     * 圆形边框和矩形背景颜色（浅红色）
     */
    private int panelColor = Color.rgb(232, 78, 64);

    /**
     * 是否允许拖拽
     */
    private boolean isAllowDrag = true;

    /**
     * With a null context the sizes stay 0 until a getter runs with a context.
     */
    private BadgeConfig(Context c) {
        context = toAppContext(c);
        if(context == null) return;
        textSize    = (int) dpTopx(context, DEF_TEXT_SIZE);
        touchMoveMax= (int) dpTopx(context, TOUCH_MOVE_MAX_SIZE_DP);
        padding     = (int) dpTopx(context, DEF_PADDING_SIZE);
    }

    private static Context toAppContext(Context c) {
        if(c == null) return null;
        Context app = c.getApplicationContext();
        // Falls back to the given context when no application context is returned.
        return app != null ? app : c;
    }

    private float dpTopx(Context context, int dpValue) {
        Resources r = context.getResources();
        // Example: at density 2, 14dp gives 28px and 160dp gives 320px; callers truncate to int.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return px;
    }

    /**
     * 单例模式，获取BadgeConfig对象
     * @param context Activity Context
     * @return BadgeConfig
     */
    public static BadgeConfig getInstance(Context context) {
        if(badgeConfig == null) {
            synchronized(BadgeConfig.class) {
                // The second check inside the lock keeps two threads from both creating the
                // instance.
                if(badgeConfig == null) {
                    badgeConfig = new BadgeConfig(context);
                }
            }
        } else {
            // Only this overload refreshes the stored context on later calls; the BadgeView
            // overload leaves it as is.
            badgeConfig.setContext(context);
        }
        return badgeConfig;
    }

    /**
     * 单例模式，获取BadgeConfig对象
     * @param view BadgeView
     * @return BadgeConfig
     */
    public static BadgeConfig getInstance(BadgeView view) {
        if(badgeConfig == null) {
            synchronized(BadgeConfig.class) {
                if(badgeConfig == null) {
                    badgeConfig = new BadgeConfig(view.getContext());
                }
            }
        }
        return badgeConfig;
    }

    /**
     * 获取BadgeConfig内包含的Context对象
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取默认Padding大小
     * @return 如果不大于0，返回5dp的px像素大小
     */
    public int getPadding() {
        // Zero or negative means unset, so setPadding(0) is replaced by the 5dp default on the
        // next read.
        if(padding <= 0 && context != null) {
            padding = (int) dpTopx(context, DEF_PADDING_SIZE);
        }
        return padding;
    }

    /**
     * 获取圆形边框和矩形背景颜色
     * @return int
     */
    public int getPanelColor() {
        return panelColor;
    }

    /**
     * 获取字体颜色
     * @return int
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取默认文字大小
     * @return 如果不大于0，返回14dp的px像素大小
     */
    public int getTextSize() {
        if(textSize <= 0 && context != null) {
            textSize = (int) dpTopx(context, DEF_TEXT_SIZE);
        }
        return textSize;
    }

    /**
     * 获取默认最大拖拽距离
     * @return 如果不大于0，返回160dp的px像素大小
     */
    public int getTouchMoveMax() {
        if(touchMoveMax <= 0 && context != null) {
            touchMoveMax = (int) dpTopx(context, TOUCH_MOVE_MAX_SIZE_DP);
        }
        return touchMoveMax;
    }

    /**
     * 是否允许拖拽
     * @return boolean
     */
    public boolean isAllowDrag() {
        return isAllowDrag;
    }

    /**
     * 设置是否允许拖拽
     * @param allowDrag boolean
     */
    public void setAllowDrag(boolean allowDrag) {
        isAllowDrag = allowDrag;
    }

    /**
     * 设置上下文
     * @param c Context
     */
    public void setContext(Context c) {
        // Replacing the context does not recompute sizes already set, so values from the earlier
        // display metrics stay.
        context = toAppContext(c);
    }

    /**
     * 自定义默认Padding大小
     * @param padding Padding
     */
    public void setPadding(int padding) {
        // Negative values are ignored; zero is accepted but reads back as the default.
        if(padding < 0) return;
        this.padding = padding;
    }

    /**
     * 设置圆形边框和矩形背景颜色
     * @param panelColor 颜色
     */
    public void setPanelColor(int panelColor) {
        this.panelColor = panelColor;
    }

    /**
     * 设置字体颜色
     * @param textColor 颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 自定义文字大小
     * @param textSize 文字大小
     */
    public void setTextSize(int textSize) {
        // Negative sizes are ignored, matching setPadding and setTouchMoveMax.
        if(textSize < 0) return;
        this.textSize = textSize;
    }

    /**
     * 自定义最大拖拽距离
     * @param touchMoveMax 最大拖拽距离
     */
    public void setTouchMoveMax(int touchMoveMax) {
        if(touchMoveMax < 0) return;
        this.touchMoveMax = touchMoveMax;
    }
}
