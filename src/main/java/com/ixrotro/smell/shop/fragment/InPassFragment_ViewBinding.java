/*
 * Binds an InPassFragment's view fields to views looked up by id in a source view, and routes
 * clicks on the empty-state layout to the fragment's reLoadData through ButterKnife's debouncing
 * click listener. The constructor fills every field, and unbind later nulls them and detaches the
 * listener, so the two are used as a pair, once each.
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

public class InPassFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private InPassFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's own showNullLayout
   * field has been nulled.
   */
  private View nullLayoutView;

  @UiThread
  public InPassFragment_ViewBinding(final InPassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    // One lookup serves both the showNullLayout field and the reLoadData click handler; a missing
    // id makes findRequiredView fail right away.
    view = Utils.findRequiredView(source, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    nullLayoutView = view;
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
    InPassFragment target = this.target;
    // Unbinding twice throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Removing the listener stops a stray click from calling reLoadData on a fragment whose views
    // are gone.
    nullLayoutView.setOnClickListener(null);
    nullLayoutView = null;
  }
}
