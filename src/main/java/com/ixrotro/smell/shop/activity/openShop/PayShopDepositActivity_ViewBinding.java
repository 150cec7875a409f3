/*
 * Connects a PayShopDepositActivity to its layout: the constructor looks up two views into the
 * activity's fields and attaches debounced click listeners on four views, each calling one of the
 * activity's handlers. The four view fields keep the clicked views so unbind can detach their
 * listeners. unbind must follow construction and can succeed only once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PayShopDepositActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is nulled in unbind, which is how a
     * second unbind is detected.
     */
    private PayShopDepositActivity target;

    private View view7f0903bc;
    private View view7f0903ba;
    private View view7f0903be;
    private View view7f0903bb;

    @UiThread
    public PayShopDepositActivity_ViewBinding(PayShopDepositActivity target) {
        // Searches from the window's decor view, so every required id must be in the activity's
        // view tree or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayShopDepositActivity_ViewBinding(final PayShopDepositActivity target, View source) {
        this.target = target;

        View view;
        target.showProtocolState = Utils.findRequiredViewAsType(source, R.id.pay_shop_deposit_act_show_protocol_state, "field 'showProtocolState'", ImageView.class);
        // One view is both the toPayDeposit field and the pay-deposit click target, so it is found
        // once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.pay_shop_deposit_act_click_to_pay_deposit, "field 'toPayDeposit' and method 'clickToPayDeposit'");
        target.toPayDeposit = Utils.castView(view, R.id.pay_shop_deposit_act_click_to_pay_deposit, "field 'toPayDeposit'", TextView.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToPayDeposit();
            }
        });
        // The back button and the title share the actBack handler, so tapping either one has the
        // same effect.
        view7f0903ba = view = Utils.findRequiredView(source, R.id.pay_shop_deposit_act_back, "method 'actBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actBack();
            }
        });
        view7f0903be = view = Utils.findRequiredView(source, R.id.pay_shop_deposit_act_title, "method 'actBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actBack();
            }
        });
        view7f0903bb = view = Utils.findRequiredView(source, R.id.pay_shop_deposit_act_click_protocol_layout, "method 'clickProtocolLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickProtocolLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayShopDepositActivity target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showProtocolState = null;
        target.toPayDeposit = null;

        // Each listener captures target, so detaching them stops the views from keeping the
        // activity reachable.
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f0903bb.setOnClickListener(null);
        view7f0903bb = null;
    }
}
