/*
 * Connects a HelpAdapter.ViewHolder to its row layout. It fills the holder's separator and title
 * fields and sends taps on the row's parent layout to clickParentLayout. unbind clears those
 * fields and removes the click listener, and throws if called a second time.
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

public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public HelpAdapter$ViewHolder_ViewBinding(final HelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showLine = Utils.findRequiredView(source, R.id.help_list_item_show_line, "field 'showLine'");
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.help_list_item_show_title, "field 'showTitle'", TextView.class);
    View view;
    // The parent layout has no holder field; it is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.help_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    // Debouncing drops taps that come in quick succession, so one tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLine = null;
    target.showTitle = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
