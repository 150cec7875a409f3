/*
 * Attaches the fragment's swipe-to-load layout, recycler view and parent frame layout from an
 * inflated view to its fields, and detaches them again in unbind. The constructor must run on the
 * UI thread after inflation. unbind may be called only once: it nulls the stored target, so a
 * second call throws IllegalStateException.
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

public class FollowShopFragment_ViewBinding implements Unbinder {
  private FollowShopFragment target;

  @UiThread
  public FollowShopFragment_ViewBinding(FollowShopFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a mismatch between this class and the layout shows up here.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.follow_shop_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.follow_shop_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.follow_shop_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.swipParentLayout = null;
  }
}
