/*
 * Shows a dialog with a title and two buttons. Button labels and click listeners are set through
 * chained setters that each return this. Values set before the first show are held in fields and
 * applied in onCreate. Label setters called after onCreate also write straight to the bound views.
 * Either button runs its listener, if one is set, with the clicked view and then dismisses.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;

/**
 * 确认提示框：标题加取消、确定两个按钮
 * <p>
 * Same fluent API as HintDialog. Each button runs its listener first and then dismisses.
 */
public class ConfirmDialog extends BaseDialog {
    /**
     * The listener runs before dismiss, so it sees the dialog still showing. With a null listener
     * the click only dismisses.
     */
    @OnClick(R.id.confirm_dialog_layout_confirm)
    public void confirm(View view) {
        if (onConfirmListener != null) {
            onConfirmListener.onClick(view);
        }

        dismiss();
    }

    @OnClick(R.id.confirm_dialog_layout_cancle)
    public void cancle(View view) {
        if (onCanelListener != null) {
            onCanelListener.onClick(view);
        }

        dismiss();
    }

    /**
     * These three fields are null until ButterKnife.bind in onCreate fills them. The setters below
     * check for that.
     */
    @BindView(R.id.confirm_dialog_layout_show_title)
    public TextView showTitle;
    @BindView(R.id.confirm_dialog_layout_cancle)
    public TextView clickCanel;
    @BindView(R.id.confirm_dialog_layout_confirm)
    public TextView clickConfirm;

    private View.OnClickListener onConfirmListener = null;
    public ConfirmDialog setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    private View.OnClickListener onCanelListener = null;
    public ConfirmDialog setOnCanelListener(View.OnClickListener onCanelListener) {
        this.onCanelListener = onCanelListener;
        return this;
    }

    /**
     * Held until onCreate, which always writes it to showTitle, replacing the layout's title text.
     */
    private String title = "";

    /**
     * The title is centered unless the three-argument constructor passes another gravity.
     */
    private int titleGravity = Gravity.CENTER;

    private String confirmStr = "";

    private String canelStr = "";

    public ConfirmDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * The gravity goes straight to TextView.setGravity. For example, Gravity.START |
     * Gravity.CENTER_VERTICAL gives a left-aligned title.
     */
    public ConfirmDialog(@NonNull Context context, String title, int titleGravity) {
        super(context);
        this.title = title;
        this.titleGravity = titleGravity;
    }

    public ConfirmDialog setConfirm(String confirmStr) {
        this.confirmStr = confirmStr;

        // The button is null before onCreate, which applies confirmStr then.
        if (clickConfirm != null) {
            clickConfirm.setText(confirmStr);
        }

        return this;
    }

    public ConfirmDialog setCanel(String canelStr) {
        this.canelStr = canelStr;

        // Follows the same rule as setConfirm: before onCreate only the field is stored.
        if (clickCanel != null) {
            clickCanel.setText(canelStr);
        }

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.confirm_dialog_layout);
        ButterKnife.bind(this);

        // The title has no emptiness check, unlike the button labels below.
        showTitle.setText(title);
        showTitle.setGravity(titleGravity);

        // The layout's button texts stay unless other strings were given.
        if (!ProductUtil.isNull(confirmStr)) {
            clickConfirm.setText(confirmStr);
        }
        if (!ProductUtil.isNull(canelStr)) {
            clickCanel.setText(canelStr);
        }
    }
}
