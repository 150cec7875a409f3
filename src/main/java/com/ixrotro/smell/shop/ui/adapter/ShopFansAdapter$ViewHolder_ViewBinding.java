/*
 * Binds a ShopFansAdapter.ViewHolder to its row by looking up the avatar ImageView and the
 * nickname TextView by id and storing them in the holder. unbind sets both fields to null and
 * throws if called a second time. No click handling is wired here.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopFansAdapter.ViewHolder target;

  @UiThread
  public ShopFansAdapter$ViewHolder_ViewBinding(ShopFansAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type ends in an exception carrying the quoted description.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.shop_fans_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showNickName = Utils.findRequiredViewAsType(source, R.id.shop_fans_list_item_show_nick_name, "field 'showNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showNickName = null;
  }
}
