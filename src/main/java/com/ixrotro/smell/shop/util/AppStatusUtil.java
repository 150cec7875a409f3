/*
 * Adjusts the system bars of an activity or window: the navigation bar colour and translucency, a
 * transparent or coloured status bar, and light or dark status bar text. Each call first checks
 * for null and for the API level that supports it. The transparent status bar path can also insert
 * a coloured placeholder View, tagged with a fixed id, as the first child of the content
 * FrameLayout, and push the real content down by the status bar height. cleanStatusBarHeight finds
 * that View by the same id, removes it and takes the margin back, so it only has an effect after
 * transparentStatusBar(activity, true). Vendor-specific text colour on MIUI and Flyme is set
 * through reflection on hidden window fields and methods; any failure there is logged through Clog
 * and reported as false.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.brinobex.product.util.ProductUtil;

import com.jaeger.library.StatusBarUtil;
import com.ixrotro.smell.shop.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppStatusUtil {
    /**
     * The placeholder status View gets this fixed id so that addStatusView, getStatusView,
     * selectStatusView and cleanStatusBarHeight can all find it with findViewById.
     */
    private static final int STATUS_BAR_VIEW_ID = 0x00030000;

    /**
     * 设置底部虚拟按键颜色
     *
     * @param activity
     * @param color
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // setNavigationBarColor only exists from API 21, so on older devices this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * 设置底部虚拟按键颜色
     *
     * @param window
     * @param color
     */
    public static void setNavigationBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * 透明底部导航栏
     *
     * @param activity
     */
    public static void transparentNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4版本之后才有此特性
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 去除底部虚拟按键透明效果
     *
     * @param activity
     */
    public static void notTransparentNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4版本之后才有此特性
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 沉浸式状态栏
     *
     * @param activity
     */
    public static void transparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Passing false applies only the transparency, with no placeholder View and no content
        // offset.
        transparentStatusBar(activity, false);
    }

    /**
     * 沉浸式状态栏
     */
    public static void transparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        setStatusBarTransparent(window);
    }

    /**
     * 沉浸式状态栏
     */
    public static void transparentStatusBar(final Activity activity, boolean isSpace) {
        if (activity == null) {
            return;
        }
        setStatusBarTransparent(activity);
        //增加占位view
        if (isSpace) {
            // Casts the content root to FrameLayout, so android.R.id.content must be one. The
            // placeholder always takes its colour from R.color.status_bar_color, not from a caller
            // argument.
            final FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
            final int color = ContextCompat.getColor(activity, R.color.status_bar_color);
            // If the content FrameLayout has no children yet, there is no content to push down, so
            // the insert waits for the next pre-draw pass; otherwise it happens at once.
            if (parent.getChildCount() <= 0) {
                parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it run only once, and returning true
                        // lets that frame draw.
                        parent.getViewTreeObserver().removeOnPreDrawListener(this);
                        addStatusView(activity, parent, color);
                        return true;
                    }
                });
            } else {
                addStatusView(activity, parent, color);
            }
        }
    }

    /**
     * 去除新增状态栏占位
     * @param activity
     */
    public static void cleanStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
        // Without a placeholder created by transparentStatusBar(activity, true) there is nothing
        // to undo, so the margins are left as they are.
        View statusView = selectStatusView(activity);
        if (statusView == null) {
            return;
        }
        parent.removeView(statusView);
        if (parent.getChildCount() > 0) {
            // Once the placeholder is removed, index 0 holds the content view that addStatusView
            // had offset.
            View contentView = parent.getChildAt(0);
            if (contentView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                int topMargin = params.topMargin;//目前只支持高度status_bar_height
                int statusHeight = ProductUtil.getStatusBarHeight(activity);
                // Undoes the offset added by addStatusView but never goes below zero. With a 60px
                // status bar, a margin of 80 becomes 20 and a margin of 40 becomes 0.
                if (topMargin >= statusHeight) {
                    topMargin = topMargin - statusHeight;
                } else {
                    topMargin = 0;
                }
                params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
                contentView.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置 沉浸式标题栏 透明
     *
     * @param activity
     */
    private static void setStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        setStatusBarTransparent(activity.getWindow());
    }

    /**
     * 设置 沉浸式标题栏 透明
     *
     * @param window
     */
    private static void setStatusBarTransparent(Window window) {
        if (window == null) {
            return;
        }
        // From API 21 the window draws the bar background itself, and the translucent flag is
        // cleared so that Color.TRANSPARENT shows through. Before that, only the
        // translucent-status flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置 沉浸式标题栏 颜色
     *
     * @param activity
     * @param statusColor
     */
    public static void setColor(Activity activity, @ColorInt int statusColor) {
        if (activity == null) {
            return;
        }
        // The third argument passes an alpha of 0 to StatusBarUtil.setColor.
        StatusBarUtil.setColor(activity, statusColor, 0);
    }

    /**
     * 设置 沉浸式标题栏 颜色，并按颜色深浅设置状态栏字体颜色
     *
     * @param activity
     * @param statusColor
     */
    public static void setColorFont(Activity activity, String statusColor) {
        if (activity == null) {
            return;
        }
        // statusColor is a colour string converted by ProductUtil.fffToColor. The same string
        // decides the text style: light colours get dark text through blackFont and dark colours
        // get white text through whiteFont.
        StatusBarUtil.setColor(activity, ProductUtil.fffToColor(statusColor), 0);
        //状态栏字体颜色
        if (ProductUtil.isColorLight(statusColor)) {
            blackFont(activity);
        } else {
            whiteFont(activity);
        }
    }

    /**
     * 设置状态栏字体黑色风格
     *
     * @param activity
     */
    public static void blackFont(Activity activity) {
        if (activity == null) {
            return;
        }
        blackFont(activity.getWindow());
    }

    /**
     * 设置状态栏字体黑色风格
     *
     * @param window
     */
    public static void blackFont(Window window) {
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0_api23以后
                // setSystemUiVisibility replaces every flag, so this keeps the layout under the
                // status bar and adds dark icons. Below API 23 there is no light-status-bar flag,
                // and the text is left unchanged.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * 设置状态栏字体白色风格
     *
     * @param activity
     */
    public static void whiteFont(Activity activity) {
        if (activity == null) {
            return;
        }
        whiteFont(activity.getWindow());
    }

    /**
     * 设置状态栏字体白色风格
     *
     * @param window
     */
    public static void whiteFont(Window window) {
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0_api23以后
                // Setting only the layout-fullscreen flag drops SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                // which turns the status bar text white again; any other system UI flags set
                // earlier are cleared too.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }


    /**
     * 设置状态栏黑色字体
     *
     * @param activity   需要设置的activity
     * @return 返回更改状态 0：不支持更改     1：miui下更改成功    2：flyme下更改成功    3：6.0之上更改成功
     */
    private static int StatusBarLightMode(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android4.4_api19以后
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {//miui
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {//flyme
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0_api23以后
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }


    /**
     * 设置状态栏字体黑色
     *
     * @param activity
     * @param result   0：不支持更改     1：miui下更改成功    2：flyme下更改成功    3：6.0之上更改成功
     */
    private static void StatusBarLightMode(Activity activity, int result) {
        if (activity == null) {
            return;
        }
        if (result == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (result == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (result == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏字体白色
     *
     * @param activity
     * @param result   0：不支持更改     1：miui下更改成功    2：flyme下更改成功    3：6.0之上更改成功
     */
    private static void StatusBarDarkMode(Activity activity, int result) {
        if (activity == null) {
            return;
        }
        if (result == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (result == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (result == 3) {
            // Clears every system UI flag, including the layout-fullscreen flag that the light
            // variant sets.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * flyme状态栏字体
     *
     * @param window     设置的window
     * @param switchDark 更换其字体颜色开关 true为黑色字体 flase为白色字体
     * @return 是否更改成功
     */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean switchDark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads the bit from a static field of WindowManager.LayoutParams and toggles it
                // in an instance field of the window's current attributes; setAttributes then
                // applies the change. For example, with bit 4 and value 5, setting keeps 5 and
                // clearing gives 1. Where these fields do not exist, getDeclaredField throws, the
                // exception is logged and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (switchDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Clog.e(e);
            }
        }
        return result;
    }

    /**
     * miui状态栏字体
     *
     * @param window     设置的window
     * @param switchDark 更换其字体颜色开关 true为黑色字体 flase为白色字体
     * @return 是否更改成功
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean switchDark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The class and method lookups throw on systems without them; that exception is
                // caught, logged and reported as false. Both branches pass the flag as the second
                // argument, with the flag as the first argument to turn dark text on and 0 to turn
                // it off.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (switchDark) {//状态栏字体显示黑色
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {//状态栏字体显示白色
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                Clog.e(e);
            }
        }
        return result;
    }

    /**
     * 往parent中动态添加一个状态栏 View，高度为状态栏的高度，返回查找到的该View
     */
    private static View getStatusView(Activity activity, FrameLayout parent) {
        // Appends a new View at the end of parent, sized to the display width by the status bar
        // height, and returns whatever the id lookup finds. Any exception is logged and gives
        // null.
        if (activity == null) {
            return null;
        }
        try {
            View statusView = new View(activity);
            statusView.setId(STATUS_BAR_VIEW_ID);
            parent.addView(statusView);
            statusView.setLayoutParams(new ViewGroup.LayoutParams(ProductUtil.getDisplayWidth(activity), ProductUtil.getStatusBarHeight(activity)));
            return selectStatusView(activity);
        } catch (Exception e) {
            Clog.e(e);
            return null;
        }
    }

    /**
     * 不会创建，只会查找
     */
    private static View selectStatusView(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // Searches the activity's whole view hierarchy by STATUS_BAR_VIEW_ID and returns null
            // when no placeholder was added.
            return activity.findViewById(STATUS_BAR_VIEW_ID);
        } catch (Exception e) {
            Clog.e(e);
            return null;
        }
    }

    /**
     * 设置状态栏
     */
    private static void addStatusView(Activity activity, FrameLayout parent, int color) {
        if (activity == null) {
            return;
        }
        // Only adds a placeholder when none exists yet, so repeated transparentStatusBar(activity,
        // true) calls neither stack views nor add the margin twice.
        View statusView = selectStatusView(activity);
        if (statusView == null) {
            statusView = new View(activity);
            statusView.setId(STATUS_BAR_VIEW_ID);
            statusView.setLayoutParams(new ViewGroup.LayoutParams(ProductUtil.getDisplayWidth(activity), ProductUtil.getStatusBarHeight(activity)));
            //添加在最底部
            parent.addView(statusView, 0);
            statusView.setBackgroundColor(color);
            if (parent.getChildCount() > 1) {
                View contentView = parent.getChildAt(1);
                if (contentView != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    // Pushes the content down by the status bar height on top of any existing top
                    // margin: with a 60px bar, a margin of 0 becomes 60 and 16 becomes 76.
                    // cleanStatusBarHeight subtracts the same amount later. The cast requires the
                    // content child's layout params to be FrameLayout.LayoutParams.
                    params.setMargins(params.leftMargin, params.topMargin + ProductUtil.getStatusBarHeight(activity), params.rightMargin, params.bottomMargin);
                    contentView.setLayoutParams(params);
                }
            }
        }
    }
}
