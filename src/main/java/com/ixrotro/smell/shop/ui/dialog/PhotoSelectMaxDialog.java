/*
 * Tells the user the largest number of photos that can be added and closes when its button is
 * tapped; outside touches do not close it. The limit comes from the constructor, and onCreate
 * builds the message from it. A limit of zero or less closes the dialog during creation, before
 * any layout is set.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;

/**
 * 最多只能选择多少图片
 */

public class PhotoSelectMaxDialog extends BaseDialog {
    /**
     * Bound in onCreate, and only when sum is positive.
     */
    @BindView(R.id.photo_select_max_dialog_layout_show_title)
    public TextView showTile;

    /**
     * The photo limit placed in the message.
     */
    private int sum = 0;

    public PhotoSelectMaxDialog(Context context, int sum) {
        super(context);
        this.sum = sum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With sum 0 the dialog dismisses during creation, so no content is set and showTile stays
        // unbound.
        if (sum <= 0) {
            dismiss();
            return;
        }
        setContentView(R.layout.photo_select_max_dialog_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // With sum 9, the message reads with 9 as the photo limit.
        showTile.setText("最多只能添加" + sum + "张照片哦~");
    }

    /**
     * 点击知道了
     */
    @OnClick(R.id.photo_select_max_dialog_layout_click_know)
    public void clickKnow(View clickView) {
        dismiss();
    }
}
