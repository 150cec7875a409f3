/*
 * Binds a SelectQuickResponseAdapter.ViewHolder to its row: it stores the divider line, the title
 * text view and the selection image in the holder's fields. It also makes the row's parent layout
 * call clickParentLayout through a debouncing listener. The selection image gets no listener of
 * its own; only the parent layout's listener calls into the holder.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SelectQuickResponseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectQuickResponseAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the parent layout's listener; the holder has no field for that view.
   */
  private View parentLayoutView;

  @UiThread
  public SelectQuickResponseAdapter$ViewHolder_ViewBinding(final SelectQuickResponseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showLine = Utils.findRequiredView(source, R.id.select_quick_response_list_item_show_line, "field 'showLine'");
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.select_quick_response_list_item_show_title, "field 'showTitle'", TextView.class);
    target.clickSelect = Utils.findRequiredViewAsType(source, R.id.select_quick_response_list_item_click_select_item, "field 'clickSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_quick_response_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickParentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuickResponseAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLine = null;
    target.showTitle = null;
    target.clickSelect = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
