package com.ixrotro.smell.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;

/**
 * 弹窗基类
 * <p>
 * No title bar and a transparent window background, so each dialog's own layout draws the whole
 * panel. The theme's dim behind the window is kept. Size, gravity and animation are left to the
 * subclasses, which set them in onCreate when they need a bottom sheet or full width.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView, which the subclasses call in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Replaces the theme's framed dialog background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
