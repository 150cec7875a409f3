/*
 * Looks up each of the fragment's annotated views in the inflated layout and assigns them to its
 * fields. It sends clicks on the empty layout to reLoadData, and unbind reverses all of this. A
 * missing or mistyped id throws an exception naming the field.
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

public class ShopClassifyGoodWarehouseFragment_ViewBinding implements Unbinder {
  private ShopClassifyGoodWarehouseFragment target;

  private View view7f0904f2;

  @UiThread
  public ShopClassifyGoodWarehouseFragment_ViewBinding(final ShopClassifyGoodWarehouseFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_sale_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_sale_frag_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_classify_good_sale_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.shop_classify_good_sale_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    // Keeps the empty-layout view so unbind can remove its click listener.
    view7f0904f2 = view;
    // A DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // does not start reLoadData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyGoodWarehouseFragment target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Clearing the listener stops the view from holding the fragment through the anonymous
    // listener.
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
  }
}
