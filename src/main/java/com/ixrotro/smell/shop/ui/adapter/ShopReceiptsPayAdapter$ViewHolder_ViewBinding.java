/*
 * Created by ButterKnife.bind in the holder's constructor, it assigns the title and amount
 * TextViews. On unbind it nulls them and drops the holder, and a second unbind throws.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Fills the holder's two text fields from the item view by id.
 */
public class ShopReceiptsPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopReceiptsPayAdapter.ViewHolder target;

  @UiThread
  public ShopReceiptsPayAdapter$ViewHolder_ViewBinding(ShopReceiptsPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the row layout or is not a TextView, so
    // a layout change fails as soon as a holder is created.
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.shop_receipts_pay_list_item_show_title, "field 'showTitle'", TextView.class);
    target.showNum = Utils.findRequiredViewAsType(source, R.id.shop_receipts_pay_list_item_show_num, "field 'showNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReceiptsPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.showNum = null;
  }
}
