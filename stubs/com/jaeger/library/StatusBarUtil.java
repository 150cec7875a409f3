/*
 * Stand-in for com.jaeger.library.StatusBarUtil (jaeger StatusBarUtil): colours the activity's status
 * bar through its Window. The colour is darkened by statusBarAlpha (0 = the colour as given, 255 = black).
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Tag of the coloured view put under the translucent status bar on API 19/20. */
    private static final String STATUS_VIEW_TAG = "StatusBarUtil.statusView";

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        int barColor = darken(color, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(barColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before API 21 the window cannot colour the bar: make it translucent and lay a view of
            // the bar's colour and height under it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View statusView = decorView.findViewWithTag(STATUS_VIEW_TAG);
            if (statusView == null) {
                statusView = new View(activity);
                statusView.setTag(STATUS_VIEW_TAG);
                decorView.addView(statusView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            }
            statusView.setBackgroundColor(barColor);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                // Keeps the content below the bar instead of under it.
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    /** Lays black at the given alpha over the colour. */
    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f));
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
