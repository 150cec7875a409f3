/*
 * Binds one discount-good row's views to a DiscountInfoGoodAdapter.ViewHolder and sends the row's
 * clicks back to that holder. The constructor fills the holder's six view fields from the row. It
 * also attaches debounced listeners to the delete text and the parent layout, and these call
 * clickDeleteGood and clickParentLayout. unbind undoes this only once: it nulls the holder's
 * fields and detaches both listeners, and a second call throws.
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

public class DiscountInfoGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which also uses its null value to tell that the binding has already
   * been released.
   */
  private DiscountInfoGoodAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the delete listener after the holder's field is cleared.
   */
  private View clickDeleteGoodView;

  private View clickParentLayoutView;

  @UiThread
  public DiscountInfoGoodAdapter$ViewHolder_ViewBinding(final DiscountInfoGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row lacks the id or the view has another type, and the quoted text
    // names the field in that error.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.discount_info_good_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.discount_info_good_list_item_show_name, "field 'showName'", TextView.class);
    target.showNewPrice = Utils.findRequiredViewAsType(source, R.id.discount_info_good_list_item_show_new_price, "field 'showNewPrice'", TextView.class);
    target.showOldPrice = Utils.findRequiredViewAsType(source, R.id.discount_info_good_list_item_show_old_price, "field 'showOldPrice'", TextView.class);
    target.showDiscount = Utils.findRequiredViewAsType(source, R.id.discount_info_good_list_item_show_discount, "field 'showDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_info_good_list_item_click_delete_good, "field 'clickDeleteGood' and method 'clickDeleteGood'");
    target.clickDeleteGood = Utils.castView(view, R.id.discount_info_good_list_item_click_delete_good, "field 'clickDeleteGood'", TextView.class);
    clickDeleteGoodView = view;
    // Debounced, so a fast double tap on delete reaches the holder once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteGood();
      }
    });
    // The parent layout is only clicked, never stored in the holder, so it is looked up without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.discount_info_good_list_item_parent_layout, "method 'clickParentLayout'");
    clickParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountInfoGoodAdapter.ViewHolder target = this.target;
    // The target is nulled before anything is cleared, so a repeated unbind fails here instead of
    // working on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showName = null;
    target.showNewPrice = null;
    target.showOldPrice = null;
    target.showDiscount = null;
    target.clickDeleteGood = null;

    clickDeleteGoodView.setOnClickListener(null);
    clickDeleteGoodView = null;
    clickParentLayoutView.setOnClickListener(null);
    clickParentLayoutView = null;
  }
}
