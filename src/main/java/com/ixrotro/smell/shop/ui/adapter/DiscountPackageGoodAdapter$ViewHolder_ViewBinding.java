/*
 * Binds the single image view of a package goods cell to a DiscountPackageGoodAdapter.ViewHolder.
 * The constructor looks the view up by id, and unbind nulls it once, throwing on a second call.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class DiscountPackageGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountPackageGoodAdapter.ViewHolder target;

  @UiThread
  public DiscountPackageGoodAdapter$ViewHolder_ViewBinding(DiscountPackageGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell lacks the id or it is not an ImageView, and names showImage in the
    // message.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.discount_package_good_list_item_show_image, "field 'showImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageGoodAdapter.ViewHolder target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
  }
}
