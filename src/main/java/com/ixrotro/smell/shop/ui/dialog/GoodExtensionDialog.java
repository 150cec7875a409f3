/*
 * Shows a bottom sheet of three promotion entries plus a cancel entry. Each entry starts a
 * different activity from the Activity passed to the constructor and then closes the sheet.
 * onCreate sets the layout, binds the click handlers, and anchors the full-width window to the
 * bottom with the slide animation.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.CouponActivity;
import com.ixrotro.smell.shop.activity.DiscountActivity;
import com.ixrotro.smell.shop.activity.DiscountPackageActivity;

/**
 * 商品推广
 */

public class GoodExtensionDialog extends BaseDialog {

    @OnClick(R.id.good_extension_dialog_layout_coupoon_layout)
    public void clickCoupoonLayout() {
        // Launching through the held Activity keeps the new screen in that Activity's task, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(getContext(), CouponActivity.class));
        // The dialog is dismissed after the launch, so the sheet is gone when the user returns.
        dismiss();
    }

    @OnClick(R.id.good_extension_dialog_layout_discount_package_layout)
    public void clickDiscountPackageLayout() {
        activity.startActivity(new Intent(getContext(), DiscountPackageActivity.class));
        dismiss();
    }

    @OnClick(R.id.good_extension_dialog_layout_discount_layout)
    public void clickDiscountLayout() {
        activity.startActivity(new Intent(getContext(), DiscountActivity.class));
        dismiss();
    }

    @OnClick(R.id.good_extension_dialog_layout_cancle)
    public void camcleDialog() {
        dismiss();
    }

    /**
     * An Activity, not just a Context, is required by the constructor so that the entries can call
     * startActivity on it.
     */
    private Activity activity;

    public GoodExtensionDialog(@NonNull Activity context) {
        super(context);

        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.good_extension_dialog_layout);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogInOutAnim);
        // Full width and content height; together with the bottom gravity below, this makes the
        // dialog a bottom sheet.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }
}
