/*
 * Shows a loading image with an optional message in a full-width window that a back press or
 * outside touch cannot close. The message is kept in showStr, and updateStr copies it to the text
 * view. When ProductUtil.isNull reports it empty, updateStr hides the view and clears its text
 * instead. show(String) can run before the views exist, so onCreate also calls updateStr once it
 * has bound them.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

/**
 * 加载提示
 */
public class LoadingDialog extends BaseDialog {
    /**
     * 显示内容
     */
    @BindView(R.id.loading_dialog_layout_text_str)
    public TextView showTextStr;
    /**
     * 显示加載
     */
    @BindView(R.id.loading_dialog_layout_show_loading)
    public ImageView showLoading;


    /**
     * 显示的内容
     */
    private String showStr = "";

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        ButterKnife.bind(this);
        //设置点击外部无效
        setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so the dialog closes only through
        // dismiss.
        setCancelable(false);
        // The window is as wide as its parent and only as tall as its content; this has to run
        // after setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The loading drawable is handed to GlideUtil to be shown in showLoading.
        GlideUtil.show(getContext(), showLoading, R.drawable.photo_act_loading);
        updateStr();
    }


    /**
     * 更新提示内容
     */
    public void updateStr() {
        // The views are null until the first onCreate, so this check lets show(String) store a
        // message early and leave it to onCreate to apply.
        if (showTextStr != null) {
            if (ProductUtil.isNull(showStr)) {
                UiUtil.gone(showTextStr);
                // The text is cleared as well, so an old message does not come back when the view
                // is shown again.
                showTextStr.setText("");
            } else {
                UiUtil.visible(showTextStr);
                showTextStr.setText(showStr);
            }
        }
    }

    /**
     * 显示加载提示框
     *
     * @param showStr 显示的提示内容
     */
    public void show(String showStr) {
        this.showStr = showStr;
        // On the first show the views are unbound and this call does nothing, and onCreate applies
        // the message instead. On later shows it updates the live view.
        updateStr();
        super.show();
    }


}
