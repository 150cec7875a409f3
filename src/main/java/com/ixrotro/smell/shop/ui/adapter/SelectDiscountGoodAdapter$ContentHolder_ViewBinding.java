/*
 * Wires a SelectDiscountGoodAdapter.ContentHolder to the views of one goods row. The constructor
 * finds each required view by id and stores it in the holder's fields. It also puts a debounced
 * click handler on the row's parent layout that calls clickParentLayout. unbind clears those
 * fields and the handler. The HeadHolder binding extends this class and calls into it from both
 * its constructor and its unbind.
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

public class SelectDiscountGoodAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SelectDiscountGoodAdapter.ContentHolder target;

  /**
   * Held so unbind can remove the handler installed here.
   */
  private View contentParentLayoutView;

  @UiThread
  public SelectDiscountGoodAdapter$ContentHolder_ViewBinding(
      final SelectDiscountGoodAdapter.ContentHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with the quoted field name. Because the head binding
    // also runs this constructor, these ids must exist in the head row layout as well.
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodInventory = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_inventory, "field 'showGoodInventory'", TextView.class);
    target.showGoodSalesVolume = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_sales_volume, "field 'showGoodSalesVolume'", TextView.class);
    target.showGoodWarehousingTime = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_item_show_good_warehousing_time, "field 'showGoodWarehousingTime'", TextView.class);
    target.showSelect = Utils.findRequiredViewAsType(source, R.id.select_discount_good_list_show_select, "field 'showSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_discount_good_list_item_content_parent_layout, "method 'clickParentLayout'");
    contentParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored; clickParentLayout reports the holder's own itemView
        // instead.
        target.clickParentLayout();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectDiscountGoodAdapter.ContentHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
    target.showGoodInventory = null;
    target.showGoodSalesVolume = null;
    target.showGoodWarehousingTime = null;
    target.showSelect = null;

    contentParentLayoutView.setOnClickListener(null);
    contentParentLayoutView = null;
  }
}
