/*
 * Connects a WarehouseGoodNotShelvesGoodAdapter.ViewHolder to its item layout. The constructor
 * fills six view fields: image, name, price, stock, warehousing time and a selection icon. It then
 * wires two debounced click targets, edit and put on shelf, to the holder's clickEditModification
 * and clickUpperShelfGood. unbind clears the fields and both listeners, and throws if called
 * twice.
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

public class WarehouseGoodNotShelvesGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarehouseGoodNotShelvesGoodAdapter.ViewHolder target;

  private View view2131297886;

  private View view2131297888;

  @UiThread
  public WarehouseGoodNotShelvesGoodAdapter$ViewHolder_ViewBinding(
      final WarehouseGoodNotShelvesGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Image fields must be ImageView and text fields TextView; a missing id or a wrong type fails
    // the lookup with the quoted field name.
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodInventory = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_show_good_inventory, "field 'showGoodInventory'", TextView.class);
    target.showGoodWarehousingTime = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_show_good_warehousing_time, "field 'showGoodWarehousingTime'", TextView.class);
    // The select icon is only bound as a field; it gets no click handler here.
    target.clickSelectItem = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_good_list_item_click_select_item, "field 'clickSelectItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_good_list_item_click_edit_modification, "method 'clickEditModification'");
    // Kept so unbind can remove this listener later.
    this.view2131297886 = view;
    // Debouncing drops rapid repeat taps, so one gesture triggers a single edit callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEditModification(clickedView);
      }
    });
    // The local view is reused for the second target, so each click view is first saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_good_list_item_click_upper_shelf_good, "method 'clickUpperShelfGood'");
    this.view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickUpperShelfGood(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseGoodNotShelvesGoodAdapter.ViewHolder target = this.target;
    // A binding that is already cleared throws instead of silently unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
    target.showGoodInventory = null;
    target.showGoodWarehousingTime = null;
    target.clickSelectItem = null;

    // Both listeners are detached because each anonymous listener holds the holder through target.
    view2131297886.setOnClickListener(null);
    this.view2131297886 = null;
    view2131297888.setOnClickListener(null);
    this.view2131297888 = null;
  }
}
