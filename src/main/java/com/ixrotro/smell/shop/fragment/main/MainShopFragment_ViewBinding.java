/*
 * Connects MainShopFragment to its inflated layout: the constructor looks up each required view,
 * fills the fragment's five view fields, and attaches DebouncingOnClickListener instances that
 * forward clicks to the fragment's handlers. Where a handler takes a view, the clicked view is
 * passed to it. The six clicked views are kept in fields so unbind can detach their listeners;
 * unbind works once and throws IllegalStateException on a repeat.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MainShopFragment target;

  /**
   * Each field holds one clicked view from the constructor, so unbind can remove its listener and
   * then drop it.
   */
  private View view2131297557;
  private View view2131297556;
  private View view2131297560;
  private View view2131297575;
  private View view2131297559;
  private View view2131297568;

  @UiThread
  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    View view;
    target.warehouseImage = Utils.findRequiredViewAsType(source, R.id.shop_frag_warehouse_image, "field 'warehouseImage'", ImageView.class); // 仓库

    // The shop name view is both a field and a click target, so one lookup serves both and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.shop_frag_top_show_shop_name, "field 'showShopName' and method 'clickShowShopName'");
    target.showShopName = Utils.castView(view, R.id.shop_frag_top_show_shop_name, "field 'showShopName'", TextView.class); // 店铺名称
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickShowShopName();}});

    target.statusBarLayout = Utils.findRequiredViewAsType(source, R.id.shop_frag_status_bar_layout, "field 'statusBarLayout'", ViewGroup.class); // 状态栏布局
    // These two are stored as plain View, so no type cast is checked for them.
    target.viewRotateIcon = Utils.findRequiredView(source, R.id.shop_frag_top_rotate_icon, "field 'viewRotateIcon'");
    target.haveHandImage = Utils.findRequiredView(source, R.id.shop_frag_have_hand_image, "field 'haveHandImage'");

    // Like the other handlers below, this one receives the clicked view p0 because the fragment
    // method takes a View parameter.
    view = Utils.findRequiredView(source, R.id.shop_frag_sale_layout, "method 'clickSaleLayout'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickSaleLayout(p0);}});

    view = Utils.findRequiredView(source, R.id.shop_frag_warehouse_layout, "method 'clickWarehouseLayout'");
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickWarehouseLayout(p0);}});

    view = Utils.findRequiredView(source, R.id.shop_frag_examine_layout, "method 'clickExamineLayout'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickExamineLayout(p0);}});

    view = Utils.findRequiredView(source, R.id.shop_frag_release_good_layout, "method 'clickReleaseGood'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickReleaseGood(p0);}});

    view = Utils.findRequiredView(source, R.id.shop_frag_good_classify_layout, "method 'clickGoodClassify'");
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickGoodClassify(p0);}});
  }

  /**
   * Clears target first, then the fragment's five fields and each listener; afterwards the
   * fragment's methods that touch these views must not run until it binds again.
   */
  @CallSuper @Override public void unbind() {
    MainShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseImage = null;
    target.showShopName = null;
    target.statusBarLayout = null;
    target.viewRotateIcon = null;
    target.haveHandImage = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // back to the fragment.
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
  }
}
