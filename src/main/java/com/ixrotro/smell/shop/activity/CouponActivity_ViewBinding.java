/*
 * Connects CouponActivity to its layout. It looks up the tab layout and pager in the root view and
 * stores them on the activity. It then hooks the back and title views to actBack and the add
 * button to addCoupon through debouncing listeners. Each clickable view is also kept in a field so
 * that unbind can detach its listener, and unbind clears the activity's two view fields.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View backView;

  private View titleView;

  private View addCouponView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The single-argument form uses the window's decor view as the root, so setContentView must
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.coupon_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.coupon_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.coupon_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    // The title shares the back action, so tapping either view closes the screen.
    view = Utils.findRequiredView(source, R.id.coupon_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_act_add_coupon, "method 'addCoupon'");
    addCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Binding can be undone only once: target is cleared on the first call, so a second call
    // throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    addCouponView.setOnClickListener(null);
    addCouponView = null;
  }
}
