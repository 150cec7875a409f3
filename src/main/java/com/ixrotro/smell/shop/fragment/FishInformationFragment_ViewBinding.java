/*
 * Looks up the three views that FishInformationFragment uses by id in its inflated root and stores
 * them in the fragment's fields, then clears them again on unbind. The constructor runs on the UI
 * thread with the fragment's root view, and unbind may succeed only once per binding.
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

public class FishInformationFragment_ViewBinding implements Unbinder {
  private FishInformationFragment target;

  @UiThread
  public FishInformationFragment_ViewBinding(FishInformationFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the requested type.
    target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.fish_information_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.fish_information_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fish_information_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishInformationFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipParentLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
