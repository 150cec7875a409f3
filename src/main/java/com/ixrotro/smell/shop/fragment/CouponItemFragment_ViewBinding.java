/*
 * Attaches CouponItemFragment's annotated fields to views found under a given root view, and
 * routes clicks on the empty layout to reLoadData through a debouncing listener. unbind clears
 * those fields and that listener, and it can succeed only once.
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

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  /**
   * Holds the empty layout so that unbind can remove its click listener.
   */
  private View view2131296537;

  @UiThread
  public CouponItemFragment_ViewBinding(final CouponItemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup needs its id under source; the quoted text names the field in the error raised
    // when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_item_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.coupon_item_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // One view is both the showNullLayout field and the reLoadData click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.coupon_item_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.coupon_item_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponItemFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
