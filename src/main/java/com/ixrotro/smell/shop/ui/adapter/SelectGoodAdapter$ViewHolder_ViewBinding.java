/*
 * Binds a SelectGoodAdapter.ViewHolder to its row: it finds the image, name and price views by id
 * and stores them in the holder's public fields. It then makes the delete view call the holder's
 * clickDelete through a debouncing click listener. unbind undoes both steps and may run only once
 * per binding.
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

public class SelectGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGoodAdapter.ViewHolder target;

  /**
   * Kept apart from target so unbind can still detach the delete listener after target has been
   * cleared.
   */
  private View clickDeleteView;

  @UiThread
  public SelectGoodAdapter$ViewHolder_ViewBinding(final SelectGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the row layout lacks the id or the view has another type, so
    // the failure shows when the holder is built.
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.add_discount_select_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.add_discount_select_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.add_discount_select_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_discount_select_list_item_click_delete, "method 'clickDelete'");
    clickDeleteView = view;
    // The debouncing listener suppresses rapid repeat taps, so they do not each reach clickDelete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;

    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
  }
}
