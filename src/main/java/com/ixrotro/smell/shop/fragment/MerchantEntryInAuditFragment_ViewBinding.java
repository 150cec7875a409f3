/*
 * Assigns the fragment's view fields from the inflated layout and routes clicks on the null layout
 * to reLoadData; unbind reverses both. The constructor must run on a view that already contains
 * every required id, and unbind may run only once.
 */
package com.ixrotro.smell.shop.fragment;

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

public class MerchantEntryInAuditFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value marks the binding as already released.
     */
    private MerchantEntryInAuditFragment target;

    /**
     * Keeps the clickable view so that unbind can remove its listener.
     */
    private View view2131297117;

    @UiThread
    public MerchantEntryInAuditFragment_ViewBinding(final MerchantEntryInAuditFragment target, View source) {
        this.target = target;

        View view;
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The null layout is looked up once and serves both as the showNullLayout field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
        target.showNullLayout = Utils.castView(view, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
        this.view2131297117 = view;
        // The debouncing listener filters repeated clicks before calling reLoadData.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoadData();
            }
        });
        target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
        target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantEntryInAuditFragment target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.swipeToLoadLayout = null;
        target.recyclerView = null;
        target.showNullLayout = null;
        target.nullLayoutTitle = null;
        target.nullLayoutImage = null;

        // Removing the listener stops a late click from calling reLoadData after the fragment's
        // view fields are null.
        this.view2131297117.setOnClickListener(null);
        this.view2131297117 = null;
    }
}
