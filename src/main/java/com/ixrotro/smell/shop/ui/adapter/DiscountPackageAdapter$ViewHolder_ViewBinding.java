/*
 * Binds one discount package row's views to a DiscountPackageAdapter.ViewHolder and wires its
 * delete control. The constructor fills the holder's eleven view fields, including the nested
 * RecyclerView for the package goods. It gives the delete view a debounced listener that calls
 * clickDelete on the holder. unbind nulls those fields, detaches that listener, drops the holder
 * and throws if run a second time; the holder sets the row's own click listener itself, and unbind
 * leaves that one in place.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class DiscountPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private DiscountPackageAdapter.ViewHolder target;

  /**
   * The same view as target.clickDelete, kept so unbind can still detach the listener after the
   * holder's field is cleared.
   */
  private View clickDeleteView;

  @UiThread
  public DiscountPackageAdapter$ViewHolder_ViewBinding(final DiscountPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showName = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_name, "field 'showName'", TextView.class);
    target.showGoodCount = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_good_count, "field 'showGoodCount'", TextView.class);
    // The goods grid is found as a RecyclerView, and the adapter gives it a new child adapter on
    // every bind.
    target.showGoodList = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_good_list, "field 'showGoodList'", RecyclerView.class);
    target.showDiscountPriceBef = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_set_discount_price_bef, "field 'showDiscountPriceBef'", TextView.class);
    target.showDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_set_discount_price, "field 'showDiscountPrice'", TextView.class);
    target.showOriginalPrice = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_original_price, "field 'showOriginalPrice'", TextView.class);
    target.showEffectiveDate = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_effective_date, "field 'showEffectiveDate'", TextView.class);
    target.showDaysRemainingBackground = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_days_remaining_background, "field 'showDaysRemainingBackground'", ImageView.class);
    target.showDaysRemaining = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_days_remaining, "field 'showDaysRemaining'", TextView.class);
    // The state label is found under the show_state id but goes into the discountVolumeState
    // field, because lookups go by id and the field name can differ.
    target.discountVolumeState = Utils.findRequiredViewAsType(source, R.id.discount_package_list_item_show_state, "field 'discountVolumeState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_package_list_item_click_delete, "field 'clickDelete' and method 'clickDelete'");
    // Stored as a plain View, so no type check or cast is needed.
    target.clickDelete = view;
    clickDeleteView = view;
    // Debouncing keeps a fast double tap from sending two delete callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageAdapter.ViewHolder target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showGoodCount = null;
    target.showGoodList = null;
    target.showDiscountPriceBef = null;
    target.showDiscountPrice = null;
    target.showOriginalPrice = null;
    target.showEffectiveDate = null;
    target.showDaysRemainingBackground = null;
    target.showDaysRemaining = null;
    target.discountVolumeState = null;
    target.clickDelete = null;

    // Detached after the holder field is nulled, which works because this separate reference is
    // kept.
    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
  }
}
