/*
 * Binds NotPassFragment's annotated fields to views found in the inflated layout and sends
 * debounced clicks on the empty-state layout to reLoadData. unbind() nulls those fields, detaches
 * the click listener, and may be called only once.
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

public class NotPassFragment_ViewBinding implements Unbinder {
  private NotPassFragment target;

  /**
   * Holds the clickable empty-state view so unbind can remove its listener.
   */
  private View view2131296694;

  @UiThread
  public NotPassFragment_ViewBinding(final NotPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so layout
    // mismatches fail during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.examine_good_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.examine_good_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131296694 = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, so a double
    // tap reloads once.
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
    NotPassFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
