/*
 * Binds the views of the pending-disposal fragment into its public fields by id and routes clicks
 * on the null layout to reLoadData through a debounced listener. unbind clears the fields and the
 * listener, and it throws if it is called twice.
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

public class MerchantEntryPendingDisposalFragment_ViewBinding implements Unbinder {
    private MerchantEntryPendingDisposalFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View showNullLayoutView;

    @UiThread
    public MerchantEntryPendingDisposalFragment_ViewBinding(final MerchantEntryPendingDisposalFragment target, View source) {
        this.target = target;

        // These lookups throw when a required id is missing from the layout or has the wrong view
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        showNullLayoutView = Utils.findRequiredView(source, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
        target.showNullLayout = Utils.castView(showNullLayoutView, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
        // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
        // reloads.
        showNullLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoadData();
            }
        });
        target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
        target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantEntryPendingDisposalFragment target = this.target;
        // target is cleared at the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, which is why some of its callers
        // check swipeToLoadLayout before using it.
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.showNullLayout = null;
        target.nullLayoutTitle = null;
        target.nullLayoutImage = null;

        showNullLayoutView.setOnClickListener(null);
        showNullLayoutView = null;
    }
}
