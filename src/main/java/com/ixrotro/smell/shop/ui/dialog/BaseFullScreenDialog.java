package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 铺满屏幕的弹窗基类
 * <p>
 * The window fills the screen. isFullScreen() decides whether it also reaches under the status
 * bar, so that offsets measured from the top of the screen (e.g. a header's bottom) line up.
 * getMaskDimAlpha() is the dim behind the window; a subclass that draws its own shade returns 0.
 */
public class BaseFullScreenDialog extends BaseDialog {

    public BaseFullScreenDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        float dimAlpha = getMaskDimAlpha();
        if (dimAlpha > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAlpha);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        if (isFullScreen()) {
            // The window starts at the top of the screen, under the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 遮罩透明度，0-1，0为不变暗
     */
    public float getMaskDimAlpha() {
        return 0.5f;
    }

    /**
     * 是否延伸到状态栏下面
     */
    public boolean isFullScreen() {
        return false;
    }
}
