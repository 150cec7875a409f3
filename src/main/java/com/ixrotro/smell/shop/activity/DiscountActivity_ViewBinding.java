/*
 * Sets DiscountActivity's five bound view fields by id and wires click listeners to reLoadData,
 * actBack and toAddDiscount; unbind undoes both. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops a click that arrives too soon after another. The four
 * View fields keep each clicked view so that unbind can detach its listener, and every listener
 * holds the activity until then.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class DiscountActivity_ViewBinding implements Unbinder {
    private DiscountActivity target;

    private View view2131296591;

    private View view2131296597;

    private View view2131296598;

    private View view2131296593;

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target) {
        // With no source view given, the lookups search the window's decor view, which
        // DiscountActivity fills by calling setContentView before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discount_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.discount_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The null layout is both a field and a click target. It is found once as a plain View and
        // then cast to ViewGroup, and the message names both uses in case the id is missing.
        view2131296593 = Utils.findRequiredView(source, R.id.discount_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
        target.showNullLayout = Utils.castView(view2131296593, R.id.discount_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
        view2131296593.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoadData();
            }
        });
        target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
        target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
        // The back icon and the title are separate views that both call actBack.
        view2131296591 = Utils.findRequiredView(source, R.id.discount_act_back, "method 'actBack'");
        view2131296591.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack();
            }
        });
        view2131296597 = Utils.findRequiredView(source, R.id.discount_act_title, "method 'actBack'");
        view2131296597.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack();
            }
        });
        // Opens the add screen through the activity's toAddDiscount.
        view2131296598 = Utils.findRequiredView(source, R.id.discount_act_to_add_discount, "method 'toAddDiscount'");
        view2131296598.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toAddDiscount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.showNullLayout = null;
        target.nullLayoutTitle = null;
        target.nullLayoutImage = null;

        // Listeners are removed so that the views no longer reach the activity through target once
        // unbind returns.
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
    }
}
