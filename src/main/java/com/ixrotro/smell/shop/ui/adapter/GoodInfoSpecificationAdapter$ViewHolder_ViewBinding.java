/*
 * Connects one GoodInfoSpecificationAdapter.ViewHolder to the five views of its row. The
 * constructor looks each view up in the source view and stores it in the holder. unbind first
 * drops the holder reference and then clears every field, so a second unbind call throws instead
 * of touching a released holder.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodInfoSpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodInfoSpecificationAdapter.ViewHolder target;

  @UiThread
  public GoodInfoSpecificationAdapter$ViewHolder_ViewBinding(
      GoodInfoSpecificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.showSpecificationNameLayout = Utils.findRequiredViewAsType(source, R.id.good_info_specification_list_item_show_specification_name_layout, "field 'showSpecificationNameLayout'", ViewGroup.class);
    target.showSpecificationName = Utils.findRequiredViewAsType(source, R.id.good_info_specification_list_item_show_specification_name, "field 'showSpecificationName'", TextView.class);
    target.showSpecificationPrice = Utils.findRequiredViewAsType(source, R.id.good_info_specification_list_item_show_specification_price, "field 'showSpecificationPrice'", TextView.class);
    target.showSpecificationStock = Utils.findRequiredViewAsType(source, R.id.good_info_specification_list_item_show_specification_stock, "field 'showSpecificationStock'", TextView.class);
    // The divider is bound as a plain View through findRequiredView, so no type check is made and
    // only its presence in the layout is required.
    target.showLine = Utils.findRequiredView(source, R.id.good_info_specification_list_item_show_line, "field 'showLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodInfoSpecificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showSpecificationNameLayout = null;
    target.showSpecificationName = null;
    target.showSpecificationPrice = null;
    target.showSpecificationStock = null;
    target.showLine = null;
  }
}
