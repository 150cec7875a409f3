/*
 * Binds the three order TextViews of an OrderInformationAdapter.ViewHolder from its row view and
 * clears them on unbind, which works once and throws if called again.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class OrderInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderInformationAdapter.ViewHolder target;

  @UiThread
  public OrderInformationAdapter$ViewHolder_ViewBinding(OrderInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted string
    // names the field in the message.
    target.showOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_info_list_item_show_order_number, "field 'showOrderNumber'", TextView.class);
    target.showOrderTime = Utils.findRequiredViewAsType(source, R.id.order_info_list_item_show_order_time, "field 'showOrderTime'", TextView.class);
    target.showOrderState = Utils.findRequiredViewAsType(source, R.id.order_info_list_item_show_order_state, "field 'showOrderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.showOrderNumber = null;
    target.showOrderTime = null;
    target.showOrderState = null;
  }
}
