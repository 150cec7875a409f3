/*
 * Shows a dialog whose title and content are fixed at construction. The constructor only stores
 * the two strings. onCreate runs on the first show: it inflates the layout, binds the views and
 * copies the strings into them. The confirm listener may be set at any time before the confirm
 * click.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;

/**
 * 带标题和内容的确认提示框
 * <p>
 * Cancel only dismisses. Confirm runs the listener first and then dismisses.
 */
public class ConfirmContentDialog extends BaseDialog {
    /**
     * 显示标题
     */
    @BindView(R.id.confirm_content_dialog_layout_show_title)
    public TextView showTitle;
    /**
     * 显示内容
     */
    @BindView(R.id.confirm_content_dialog_layout_show_content)
    public TextView showContent;

    private String title = "";

    private String content = "";

    /**
     * While this is null, confirm only dismisses.
     */
    private onConfirmListener confirmListener = null;

    /**
     * 确定按钮回调
     */
    public interface onConfirmListener {
        void confirm(View view);
    }

    public ConfirmContentDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public void setOnConfirmListener(onConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 取消
     */
    @OnClick(R.id.confirm_content_dialog_layout_cancle)
    public void cancle(View view) {
        dismiss();
    }

    /**
     * 确定
     */
    @OnClick(R.id.confirm_content_dialog_layout_confirm)
    public void confirm(View view) {
        if (confirmListener != null) {
            confirmListener.confirm(view);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_content_dialog_layout);
        // Must follow setContentView, because binding looks the views up in the window's content.
        // The two setText calls after it rely on the fields it fills.
        ButterKnife.bind(this);

        showTitle.setText(title);
        showContent.setText(content);
    }
}
