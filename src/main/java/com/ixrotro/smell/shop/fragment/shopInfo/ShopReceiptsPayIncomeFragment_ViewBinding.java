/*
 * Looks up the fragment's RecyclerView in the inflated view and assigns it to the fragment's
 * field. unbind() drops the fragment reference and nulls that field, and a second call throws.
 */
package com.ixrotro.smell.shop.fragment.shopInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the fragment's list view by id. unbind() clears it.
 */
public class ShopReceiptsPayIncomeFragment_ViewBinding implements Unbinder {
  private ShopReceiptsPayIncomeFragment target;

  @UiThread
  public ShopReceiptsPayIncomeFragment_ViewBinding(ShopReceiptsPayIncomeFragment target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view is not a RecyclerView, so the
    // bind fails at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_receipts_pay_income_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReceiptsPayIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
