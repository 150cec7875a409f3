/*
 * Assigns the fragment's recycler view, swipe layout, empty-state panel, its title and its image
 * from an inflated view, and makes a tap on the empty-state panel call reLoadData. unbind nulls
 * all those fields and removes the click listener. It may run only once, because the cleared
 * target makes a second call throw.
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

public class InAuditFragment_ViewBinding implements Unbinder {
  private InAuditFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View showNullLayoutView;

  @UiThread
  public InAuditFragment_ViewBinding(final InAuditFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    // The panel is looked up once and then cast, since the same view serves both the field and the
    // click method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutView = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread.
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
    InAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    showNullLayoutView.setOnClickListener(null);
    showNullLayoutView = null;
  }
}
