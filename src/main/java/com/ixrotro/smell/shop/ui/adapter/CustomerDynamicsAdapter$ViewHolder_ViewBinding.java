/*
 * Looks up the date, time, operation labels and product block widgets of one customer activity row
 * and stores each on its ViewHolder, and clears them again on unbind. No click listeners are
 * attached here, so unbind only nulls the fields and the stored target.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Implements ButterKnife's Unbinder so the holder's view references can be released through one
 * call.
 */
public class CustomerDynamicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerDynamicsAdapter.ViewHolder target;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong type fails with an exception
   * quoting the description string.
   */
  @UiThread
  public CustomerDynamicsAdapter$ViewHolder_ViewBinding(CustomerDynamicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.showDate = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_date, "field 'showDate'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_time, "field 'showTime'", TextView.class);
    target.showOperationType = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_operation_type, "field 'showOperationType'", TextView.class);
    target.showOperationSourceType = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_operation_source_type, "field 'showOperationSourceType'", TextView.class);
    target.showGoodLayout = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_good_layout, "field 'showGoodLayout'", ViewGroup.class);
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.customer_dynamics_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDynamicsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields need clearing, because this binding registered no listeners.
    target.showDate = null;
    target.showTime = null;
    target.showOperationType = null;
    target.showOperationSourceType = null;
    target.showGoodLayout = null;
    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
  }
}
