/*
 * Binds the store QR dialog's views by id inside a root view and wires its handlers. The parent
 * layout is looked up once and used three ways: it is cast to SaveImageRelativeLayout for the
 * parentLayout field, a debounced tap calls clickNull, and a long press calls clickQRCode and
 * returns its result. Debounced taps on the cancel button and on the outer layout both call
 * cancle. unbind nulls the five view fields and removes all four listeners, and throws if it is
 * called twice.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.SaveImageRelativeLayout;

/**
 * 门店二维码弹窗
 */
public class ShopQRCodeDialog_ViewBinding implements Unbinder {
    /**
     * 门店二维码弹窗
     */
    private ShopQRCodeDialog target;

    /**
     * Views that carry listeners are kept here so that unbind can detach them.
     */
    private View parentLayoutView, cancleView, allLayoutView;

    @UiThread
    public ShopQRCodeDialog_ViewBinding(ShopQRCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopQRCodeDialog_ViewBinding(final ShopQRCodeDialog target, View source) {
        this.target = target;

        // The description lists every use of this view, so an error for a missing id names all
        // three members that depend on it.
        parentLayoutView = Utils.findRequiredView(source, R.id.shop_qr_code_dialog_layout_parent_layout, "field 'parentLayout', method 'clickNull', and method 'clickQRCode'");
        // castView reuses the view already found rather than searching again, and throws if it is
        // not a SaveImageRelativeLayout.
        target.parentLayout = Utils.castView(parentLayoutView, R.id.shop_qr_code_dialog_layout_parent_layout, "field 'parentLayout'", SaveImageRelativeLayout.class);
        // Giving the card its own click handler means a tap on it calls clickNull, which does
        // nothing, instead of dismissing.
        parentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNull();
            }
        });
        // Not debounced; the boolean from clickQRCode is passed back to Android to decide whether
        // the long press is consumed.
        parentLayoutView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.clickQRCode();
            }
        });
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_dialog_layout_shop_name, "field 'shopName'", TextView.class);
        target.shopMainBusList = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_dialog_layout_shop_main_bus, "field 'shopMainBusList'", TextView.class);
        target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_dialog_layout_shop_image, "field 'shopImage'", ImageView.class);
        target.showQRCode = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_dialog_layout_show_qr_code, "field 'showQRCode'", ImageView.class);
        // Cancel button and outer layout get separate listeners but call the same cancle method.
        cancleView = Utils.findRequiredView(source, R.id.shop_qr_code_dialog_layout_cancle, "method 'cancle'");
        cancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancle();
            }
        });
        allLayoutView = Utils.findRequiredView(source, R.id.shop_qr_code_dialog_layout_all_layout, "method 'cancle'");
        allLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancle();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopQRCodeDialog target = this.target;
        // A second unbind throws here instead of failing later on the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.shopName = null;
        target.shopMainBusList = null;
        target.shopImage = null;
        target.showQRCode = null;

        parentLayoutView.setOnClickListener(null);
        // Both the click and the long-click listener must be removed, since each one captures the
        // dialog.
        parentLayoutView.setOnLongClickListener(null);
        parentLayoutView = null;
        cancleView.setOnClickListener(null);
        cancleView = null;
        allLayoutView.setOnClickListener(null);
        allLayoutView = null;
    }
}
