/*
 * Binds a followed-shop row to its ViewHolder with ButterKnife. The constructor looks up four
 * required views into the holder's fields and sends debounced parent-layout clicks to
 * clickParentLayout. unbind clears them and detaches the listener.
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

public class FollowShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowShopAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View parentLayoutView;

  @UiThread
  public FollowShopAdapter$ViewHolder_ViewBinding(final FollowShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the row layout or the view is not a TextView.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.follow_shop_list_item_show_time, "field 'showTime'", TextView.class);
    target.showUserNickName = Utils.findRequiredViewAsType(source, R.id.follow_shop_list_item_show_user_nick_name, "field 'showUserNickName'", TextView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.follow_shop_list_item_show_shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.follow_shop_list_item_show_shop_name, "field 'shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_shop_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    // Debouncing drops repeat taps until the previous one is re-enabled.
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
    FollowShopAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.showUserNickName = null;
    target.shopImage = null;
    target.shopName = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
