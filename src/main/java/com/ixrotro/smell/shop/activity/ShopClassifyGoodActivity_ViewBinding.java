/*
 * Binds a ShopClassifyGoodActivity's tab layout, view pager and title text view from a view tree,
 * and routes clicks on the title and back views to actBack. The one-argument constructor searches
 * the window's decor view, so it needs the activity's content view to be set first. Each lookup
 * throws if its id is missing or the view has the wrong type. unbind clears the target first,
 * detaches both click listeners and drops the saved views, so a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;

public class ShopClassifyGoodActivity_ViewBinding implements Unbinder {
  private ShopClassifyGoodActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on the title view.
   */
  private View view2131297520;

  private View view2131297517;

  @UiThread
  public ShopClassifyGoodActivity_ViewBinding(ShopClassifyGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassifyGoodActivity_ViewBinding(final ShopClassifyGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_classify_good_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_classify_good_act_title, "field 'actTitle' and method 'actBack'");
    target.actTitle = Utils.castView(view, R.id.shop_classify_good_act_title, "field 'actTitle'", TextView.class);
    view2131297520 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls actBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_classify_good_act_back, "method 'actBack'");
    view2131297517 = view;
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
    ShopClassifyGoodActivity target = this.target;
    // Nulling target before clearing fields makes unbind single-use, so it fails fast on a repeat
    // call instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.actTitle = null;

    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
