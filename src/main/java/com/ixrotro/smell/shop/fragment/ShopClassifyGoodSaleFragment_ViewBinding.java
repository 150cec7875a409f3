/*
 * Binds the sale-goods fragment's five views to its fields, and makes the empty layout a click
 * target that calls reLoadData. Each lookup by id throws if the view is missing or has the wrong
 * type. The empty layout is kept in showNullLayoutView, so unbind can still remove its listener
 * after the fragment's fields are nulled. unbind works once, and a second call throws.
 */
package com.ixrotro.smell.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class ShopClassifyGoodSaleFragment_ViewBinding implements Unbinder {
  private ShopClassifyGoodSaleFragment target;

  private View showNullLayoutView;

  @UiThread
  public ShopClassifyGoodSaleFragment_ViewBinding(final ShopClassifyGoodSaleFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_sale_frag_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_sale_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_classify_good_sale_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.shop_classify_good_sale_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutView = view;
    // Butter Knife's debouncing listener ignores a click that comes too soon after one it has just
    // handled, so a quick double tap does not run reLoadData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyGoodSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Removing the listener means the view no longer holds a path back to the fragment through
    // reLoadData.
    showNullLayoutView.setOnClickListener(null);
    showNullLayoutView = null;
  }
}
