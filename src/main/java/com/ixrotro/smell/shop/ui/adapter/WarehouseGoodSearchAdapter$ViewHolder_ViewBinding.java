/*
 * Binds one warehouse-goods search row to its WarehouseGoodSearchAdapter.ViewHolder and sends
 * clicks on three of the row's views to the holder's click methods. The constructor looks up each
 * required view by id in the row view. It stores nine of them in the holder's public fields, plus
 * the "more" view, and wraps each click in a DebouncingOnClickListener. It also keeps its own
 * references to the three clickable views so that unbind can detach their listeners. unbind may
 * run only once per binding; it clears the holder's fields, and a second call throws.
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

public class WarehouseGoodSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving views and clicks; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WarehouseGoodSearchAdapter.ViewHolder target;

  /**
   * These three references exist only so unbind can remove the click listeners; of the three, only
   * the "more" view is also stored on the holder.
   */
  private View clickMoreView;
  private View editModificationView;
  private View upperShelfGoodView;

  @UiThread
  public WarehouseGoodSearchAdapter$ViewHolder_ViewBinding(final WarehouseGoodSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodInventory = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_inventory, "field 'showGoodInventory'", TextView.class);
    target.showGoodSalesVolume = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_sales_volume, "field 'showGoodSalesVolume'", TextView.class);
    target.showGoodPageViews = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_page_views, "field 'showGoodPageViews'", TextView.class);
    target.showGoodWarehousingTime = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_show_good_warehousing_time, "field 'showGoodWarehousingTime'", TextView.class);
    target.clickSelectItem = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_click_select_item, "field 'clickSelectItem'", ImageView.class);
    target.notShelvesLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_list_item_not_shelves_layout, "field 'notShelvesLayout'", ViewGroup.class);
    // This one view is both stored in the holder's clickMore field and used as the click source
    // for the holder's clickMore method.
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_list_item_click_more, "field 'clickMore' and method 'clickMore'");
    target.clickMore = view;
    clickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's clickMore takes an ImageView, so the clicked view is cast first; if the
        // layout's view at this id is not an ImageView, castParam fails with an exception on click
        // instead of calling the holder.
        target.clickMore(Utils.castParam(p0, "doClick", 0, "clickMore", 0, ImageView.class));
      }
    });
    // The edit and upper-shelf views have no holder field; they are located only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_list_item_click_edit_modification, "method 'clickEditModification'");
    editModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditModification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_list_item_click_upper_shelf_good, "method 'clickUpperShelfGood'");
    upperShelfGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperShelfGood(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseGoodSearchAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat fails here
    // before touching any view.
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
    target.notShelvesLayout = null;
    target.clickMore = null;

    // Removing the listeners stops the row views from keeping the anonymous listeners, and through
    // them the holder, reachable after unbind.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    editModificationView.setOnClickListener(null);
    editModificationView = null;
    upperShelfGoodView.setOnClickListener(null);
    upperShelfGoodView = null;
  }
}
