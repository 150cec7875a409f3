/*
 * Connects a StoreParentClassifiyAdapter.ViewHolder to the views of its item layout. The
 * constructor looks up the name text, the selection marker and the divider by id and stores them
 * in the holder's public fields. It then puts a debounced click listener on the parent layout,
 * which forwards to the holder's parentLayout. unbind undoes both steps and may run only once per
 * binding.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class StoreParentClassifiyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreParentClassifiyAdapter.ViewHolder target;

  private View view2131297729;

  @UiThread
  public StoreParentClassifiyAdapter$ViewHolder_ViewBinding(final StoreParentClassifiyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming "field 'showName'" when the id is missing
    // from the layout or is not a TextView, so layout and holder must change together.
    target.showName = Utils.findRequiredViewAsType(source, R.id.store_classify_layout_item_show_name, "field 'showName'", TextView.class);
    target.isSelect = Utils.findRequiredView(source, R.id.store_classify_layout_item_is_select, "field 'isSelect'");
    target.showLine = Utils.findRequiredView(source, R.id.store_classify_layout_item_show_line, "field 'showLine'");
    view = Utils.findRequiredView(source, R.id.store_classify_layout_item_parent_layout, "method 'parentLayout'");
    // The clicked view is kept here only so unbind can detach its listener later.
    this.view2131297729 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches parentLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.parentLayout(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreParentClassifiyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.isSelect = null;
    target.showLine = null;

    // Removing the listener is needed because the anonymous listener holds the holder through
    // target.
    view2131297729.setOnClickListener(null);
    this.view2131297729 = null;
  }
}
