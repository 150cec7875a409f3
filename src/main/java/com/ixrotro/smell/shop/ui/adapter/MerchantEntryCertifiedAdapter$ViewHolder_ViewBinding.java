/*
 * Connects a MerchantEntryCertifiedAdapter.ViewHolder to one inflated row. It fills six view
 * fields and puts a debounced click listener on the parent layout that calls clickParentLayout,
 * and unbind reverses this once. The parent layout is both the contertView field and the click
 * target, so one lookup serves both.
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
import com.ixrotro.smell.shop.ui.GlideImageView;

public class MerchantEntryCertifiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantEntryCertifiedAdapter.ViewHolder target;

  private View view2131297095;

  @UiThread
  public MerchantEntryCertifiedAdapter$ViewHolder_ViewBinding(
      final MerchantEntryCertifiedAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.showImage = Utils.findRequiredViewAsType(source, R.id.merchant_entry_certified_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.merchant_entry_certified_list_item_show_name, "field 'showName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", GlideImageView.class);
    target.rlImage = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImage'");
    target.tvCancelShop = Utils.findRequiredViewAsType(source, R.id.img_cancel_shop, "field 'tvCancelShop'", TextView.class);
    // The adapter's onBindViewHolder later sets its own click listener on this same view,
    // replacing the one installed here; clickParentLayout is then reached through that listener
    // instead.
    view = Utils.findRequiredView(source, R.id.merchant_entry_certified_list_item_parent_layout, "field 'contertView' and method 'clickParentLayout'");
    target.contertView = view;
    view2131297095 = view;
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
    MerchantEntryCertifiedAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showName = null;
    target.imgIcon = null;
    target.rlImage = null;
    target.tvCancelShop = null;
    target.contertView = null;

    // This clears whatever listener is on the view at that moment, including one set by the
    // adapter.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
