/*
 * Wires a SaleGoodAdapter.ViewHolder to the views of one inflated sale-good row. The constructor
 * looks up each required view by id and stores it in the holder's public fields. It also registers
 * a debounced click handler on the "more" view that forwards to the holder's clickMore. unbind
 * undoes this and may be called only once; until then the holder's fields stay set.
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

public class SaleGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private SaleGoodAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener installed here.
   */
  private View clickMoreView;

  @UiThread
  public SaleGoodAdapter$ViewHolder_ViewBinding(final SaleGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another type, so the row layout and the holder must stay in step.
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodInventory = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_inventory, "field 'showGoodInventory'", TextView.class);
    target.showGoodSalesVolume = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_sales_volume, "field 'showGoodSalesVolume'", TextView.class);
    target.showGoodPageViews = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_page_views, "field 'showGoodPageViews'", TextView.class);
    target.showGoodWarehousingTime = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_show_good_warehousing_time, "field 'showGoodWarehousingTime'", TextView.class);
    target.clickSelectItem = Utils.findRequiredViewAsType(source, R.id.sale_good_list_item_click_select_item, "field 'clickSelectItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sale_good_list_item_click_more, "method 'clickMore'");
    clickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is cast to ImageView before it is passed on, to match the parameter
        // type of clickMore.
        target.clickMore(Utils.castParam(clickedView, "doClick", 0, "clickMore", 0, ImageView.class));
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SaleGoodAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
    target.showGoodInventory = null;
    target.showGoodSalesVolume = null;
    target.showGoodPageViews = null;
    target.showGoodWarehousingTime = null;
    target.clickSelectItem = null;

    // Removing the listener drops its reference to the holder, so the row view no longer calls
    // back into it.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
  }
}
