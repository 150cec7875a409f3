/*
 * A small message dialog with a title and one confirm button that closes it. Title and button text
 * live in fields set by the constructors or the show overloads, and show() copies them onto the
 * views on every call. When ProductUtil.isNull holds for the title the dialog is not shown; when
 * it holds for confirmStr the button falls back to the toast_dialog_confirm_str string.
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

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;

public class ToastDialog extends BaseDialog {

    @BindView(R.id.toast_dialog_layout_show_title)
    public TextView showTile;

    @BindView(R.id.toast_dialog_layout_click_know)
    public TextView clickConfirm;

    private String titleStr = "";

    private String confirmStr = "";


    public ToastDialog(@NonNull Context context) {
        super(context);
    }

    public ToastDialog(@NonNull Context context, String titleStr) {
        super(context);
        this.titleStr = titleStr;
    }

    public ToastDialog(@NonNull Context context, String title, String confirm){
        super(context);
        this.titleStr = title;
        this.confirmStr = confirm;
    }

    @OnClick(R.id.toast_dialog_layout_click_know)
    public void clickKnow(View view){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Bail out without showing, so the dialog never appears without a title.
        if (ProductUtil.isNull(titleStr)){
            dismiss();
            return;
        }

        // super.show() must come first: on the first call it runs onCreate, which binds showTile
        // and clickConfirm, so setting text before it would hit null fields.
        super.show();
        showTile.setText(titleStr);

        if (ProductUtil.isNull(confirmStr)){
            clickConfirm.setText(getContext().getResources().getString(R.string.toast_dialog_confirm_str));
        }else {
            clickConfirm.setText(confirmStr);
        }
    }

    /**
     * The overloads overwrite the stored text, so a later plain show() reuses the last title and
     * confirm text passed here.
     */
    public void show(String title){
        this.titleStr = title;
        show();
    }

    public void show(String title, String confirmStr)
    {
        this.titleStr = title;
        this.confirmStr = confirmStr;
        show();
    }
}
