/*
 * Binds ShopFansActivity's swipe layout and recycler view from a view tree. It attaches click
 * listeners that call clickToSearchShopFans for the search view and actBack for both the back and
 * title views. The one-argument constructor searches the window's decor view, so the content view
 * must already be set, and a missing id or wrong type makes the lookup throw. unbind nulls the
 * target first, removes all three listeners and clears the saved views, and a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class ShopFansActivity_ViewBinding implements Unbinder {
  private ShopFansActivity target;

  /**
   * Each saved view here exists only so unbind can detach its click listener.
   */
  private View view2131297529;

  private View view2131297528;

  private View view2131297534;

  @UiThread
  public ShopFansActivity_ViewBinding(ShopFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFansActivity_ViewBinding(final ShopFansActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.shop_fans_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_fans_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_fans_act_click_to_search_shop_fans, "method 'clickToSearchShopFans'");
    view2131297529 = view;
    // Debouncing drops a click that arrives before the previous one has finished dispatching, so
    // one quick double tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSearchShopFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fans_act_back, "method 'actBack'");
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fans_act_title, "method 'actBack'");
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansActivity target = this.target;
    // Nulling target before anything else makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;

    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
  }
}
