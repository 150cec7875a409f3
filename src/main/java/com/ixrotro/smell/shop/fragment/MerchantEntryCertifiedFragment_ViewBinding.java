/*
 * Binds MerchantEntryCertifiedFragment's annotated view fields to views looked up by id in the
 * inflated layout, and routes clicks on the empty-state layout to reLoadData through ButterKnife's
 * debouncing click listener. The constructor must run before the fragment uses any of these
 * fields; unbind then nulls them and detaches the listener, and a second unbind throws.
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

public class MerchantEntryCertifiedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MerchantEntryCertifiedFragment target;

  /**
   * Holds the clickable view so unbind can detach its listener after the fragment's field has been
   * nulled.
   */
  private View nullLayoutView;

  @UiThread
  public MerchantEntryCertifiedFragment_ViewBinding(final MerchantEntryCertifiedFragment target,
      View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_entry_item_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the showNullLayout field and the click handler; castView then checks
    // that the view is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.merchant_entry_item_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    nullLayoutView = view;
    // The debouncing listener ignores repeat clicks that arrive before it resets, so a quick
    // double tap starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryCertifiedFragment target = this.target;
    // Unbinding twice throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Detaching the listener stops a late click from reaching a fragment whose views are gone.
    nullLayoutView.setOnClickListener(null);
    nullLayoutView = null;
  }
}
