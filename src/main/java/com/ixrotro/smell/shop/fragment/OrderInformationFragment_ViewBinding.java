/*
 * Binds three views of the order-information layout to the fragment's fields and clears them
 * again. The constructor looks up each view by id in source, and each lookup fails if the view is
 * missing or has the wrong type. unbind nulls the same three fields and works only once.
 */
package com.ixrotro.smell.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class OrderInformationFragment_ViewBinding implements Unbinder {
  private OrderInformationFragment target;

  @UiThread
  public OrderInformationFragment_ViewBinding(OrderInformationFragment target, View source) {
    this.target = target;

    target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.order_information_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.order_information_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_information_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInformationFragment target = this.target;
    // target is nulled before the fields, so a second unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipParentLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
