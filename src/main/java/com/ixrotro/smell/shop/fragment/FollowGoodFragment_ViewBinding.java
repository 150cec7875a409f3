/*
 * Looks up the three views that FollowGoodFragment uses by id in its inflated root, stores them in
 * the fragment's public fields, and clears them on unbind. The constructor runs on the UI thread
 * with the root view, and unbind may succeed only once.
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

public class FollowGoodFragment_ViewBinding implements Unbinder {
  private FollowGoodFragment target;

  @UiThread
  public FollowGoodFragment_ViewBinding(FollowGoodFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with the quoted field
    // description.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.follow_good_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.follow_good_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.follow_good_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowGoodFragment target = this.target;
    // Nulling target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.swipParentLayout = null;
  }
}
