/*
 * Created by ButterKnife.bind in the holder's constructor, it assigns the head image, name and
 * check views and routes clicks on the row's parent layout to clickParent. unbind() nulls those
 * fields and removes the click listener from the saved parent view, and it throws if called twice.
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

/**
 * Fills the holder's fields and the row's click handler from the item view by id.
 */
public class ShopSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSelectAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View parentLayoutView;

  @UiThread
  public ShopSelectAdapter$ViewHolder_ViewBinding(final ShopSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showHeadImg = Utils.findRequiredViewAsType(source, R.id.shop_frag_user_list_item_show_head_img, "field 'showHeadImg'", ImageView.class);
    target.showStoreName = Utils.findRequiredViewAsType(source, R.id.shop_frag_user_list_item_show_store_name, "field 'showStoreName'", TextView.class);
    target.showSelect = Utils.findRequiredViewAsType(source, R.id.shop_frag_user_list_item_show_select, "field 'showSelect'", ImageView.class);
    // A plain View is enough here because it is only used to attach the listener.
    view = Utils.findRequiredView(source, R.id.shop_frag_user_list_item_parent_layout, "method 'clickParent'");
    parentLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a quick double tap reaches clickParent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showHeadImg = null;
    target.showStoreName = null;
    target.showSelect = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
