/*
 * Places the three views SystemInformationFragment needs from its inflated layout into its public
 * fields, and clears them again on unbind. The constructor finds each view by id and checks its
 * type, and fails if a view is missing or has the wrong type. unbind can be called only once.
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

public class SystemInformationFragment_ViewBinding implements Unbinder {
  private SystemInformationFragment target;

  @UiThread
  public SystemInformationFragment_ViewBinding(SystemInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class, so
    // the layout must contain all three views.
    target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.system_information_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.system_information_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.system_information_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInformationFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipParentLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
