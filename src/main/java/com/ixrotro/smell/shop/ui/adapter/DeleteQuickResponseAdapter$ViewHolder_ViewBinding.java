/*
 * Connects a DeleteQuickResponseAdapter row holder to its views. The constructor looks up four
 * child views of the inflated row by id, stores them in the holder's fields, and routes clicks on
 * the row's parent layout to the holder's clickParentLayout method. unbind later clears those
 * fields and the listener, and it may be called only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class DeleteQuickResponseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteQuickResponseAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after the holder's own field has
   * been set to null.
   */
  private View clickParentLayoutView;

  @UiThread
  public DeleteQuickResponseAdapter$ViewHolder_ViewBinding(
      final DeleteQuickResponseAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row layout, and the quoted string names the
    // field in that error.
    target.clickSelect = Utils.findRequiredViewAsType(source, R.id.delete_quick_response_list_item_click_select_item, "field 'clickSelect'", ImageView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.delete_quick_response_list_item_show_title, "field 'showTitle'", TextView.class);
    target.showLine = Utils.findRequiredView(source, R.id.delete_quick_response_list_item_show_line, "field 'showLine'");
    target.clickParentLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.delete_quick_response_list_item_parent_layout, "field 'clickParentLayout' and method 'clickParentLayout'"), R.id.delete_quick_response_list_item_parent_layout, "field 'clickParentLayout'", ViewGroup.class);
    clickParentLayoutView = view;
    // The debounced listener only triggers the holder's method and does not pass the clicked view
    // on.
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
    DeleteQuickResponseAdapter.ViewHolder target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickSelect = null;
    target.showTitle = null;
    target.showLine = null;
    target.clickParentLayout = null;

    clickParentLayoutView.setOnClickListener(null);
    clickParentLayoutView = null;
  }
}
