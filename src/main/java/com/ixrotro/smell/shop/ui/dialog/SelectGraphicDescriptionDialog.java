/*
 * Shows a bottom dialog with two choices, image or text, plus a cancel button. Callers register a
 * plain click listener for each choice. The matching handler calls that listener with the clicked
 * view if one is set, then always dismisses. Cancel only dismisses.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;

/**
 * 选择图文介绍类型（图片或文字）
 */
public class SelectGraphicDescriptionDialog extends BaseDialog {

    /**
     * Optional; with a null listener the image option still closes the dialog.
     */
    private View.OnClickListener onSelectImageListener = null;
    private View.OnClickListener onSelectTextListener = null;

    public SelectGraphicDescriptionDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.select_graphic_description_dialog_layout_select_image)
    public void selectImage(View view) {
        if (null != onSelectImageListener) onSelectImageListener.onClick(view);
        // Dismiss follows the callback, so the listener runs while the dialog is still showing.
        dismiss();
    }

    @OnClick(R.id.select_graphic_description_dialog_layout_select_text)
    public void selectText(View view) {
        if (null != onSelectTextListener) onSelectTextListener.onClick(view);
        dismiss();
    }


    @OnClick(R.id.select_graphic_description_dialog_layout_cancle)
    public void cancle() {
        dismiss();
    }

    public void setOnSelectImageListener(View.OnClickListener onSelectImageListener) {
        this.onSelectImageListener = onSelectImageListener;
    }

    public void setOnSelectTextListener(View.OnClickListener onSelectTextListener) {
        this.onSelectTextListener = onSelectTextListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_graphic_description_dialog_layout);
        ButterKnife.bind(this);

        //屏幕底部弹出，全屏宽度，内容高度
        Window window = this.getWindow();
        // The attributes are edited and then written back with setAttributes, because changing the
        // returned object alone does not update the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (null != lp) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }
}
