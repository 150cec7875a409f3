/*
 * Shows a centered message dialog whose title and optional confirm text are given before showing.
 * show and onCreate both refuse to proceed when the title check in ProductUtil.isNull reports it
 * empty. A confirm tap calls the optional listener and then always dismisses. The setters return
 * this, so configuration can be chained before show().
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

public class HintDialog extends BaseDialog {
    @OnClick(R.id.hint_dialog_layout_confirm)
    public void confirm(View view) {
        // The listener runs before the dismiss, and the dialog closes whether or not a listener is
        // set.
        if (onConfirmListener != null) {
            onConfirmListener.onClick(view);
        }

        dismiss();
    }

    @BindView(R.id.hint_dialog_layout_show_title)
    public TextView showTitle;
    @BindView(R.id.hint_dialog_layout_confirm)
    public TextView clickConfirm;

    private View.OnClickListener onConfirmListener = null;
    public HintDialog setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    private View.OnClickListener onCanelListener = null;
    public HintDialog setOnCanelListener(View.OnClickListener onCanelListener) {
        this.onCanelListener = onCanelListener;
        return this;
    }

    private String title = "";

    /**
     * Defaults to centered; the second constructor overrides it, and onCreate applies it to
     * showTitle.
     */
    private int titleGravity = Gravity.CENTER;

    private String confirmStr = "";

    private String canelStr = "";

    public HintDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    public HintDialog(@NonNull Context context, String title, int titleGravity) {
        super(context);
        this.title = title;
        this.titleGravity = titleGravity;
    }

    /**
     * Before onCreate the view is still null, so the text is only stored and is applied in
     * onCreate; after that it updates the button directly.
     */
    public HintDialog setConfirm(String confirmStr) {
        this.confirmStr = confirmStr;

        if (clickConfirm != null) {
            clickConfirm.setText(confirmStr);
        }

        return this;
    }

    public HintDialog setCanel(String canelStr) {
        this.canelStr = canelStr;
        return this;
    }

    @Override
    public void show() {
        // A dialog without a title is never shown.
        if (ProductUtil.isNull(title)) {
            return;
        }

        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same title check as show(), so create() called directly with no title closes
        // the dialog without inflating or binding any views.
        if (ProductUtil.isNull(title)) {
            dismiss();
            return ;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.hint_dialog_layout);
        ButterKnife.bind(this);

        showTitle.setText(title);
        showTitle.setGravity(titleGravity);

        // With no stored confirm text, the button keeps the text from the layout.
        if (!ProductUtil.isNull(confirmStr)) {
            clickConfirm.setText(confirmStr);
        }
    }
}
