/*
 * Butter Knife binding for InformationActivity. The constructor writes the tab layout and view
 * pager into the activity's fields, and makes both the back button and the title call actBack
 * through debouncing click listeners. It keeps the two clicked views so unbind can detach their
 * listeners and clear every reference. unbind works once; a second call throws
 * IllegalStateException.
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

/**
 * Binds InformationActivity's tab bar and pager, and the back and title clicks.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View backView;

  private View titleView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is not
    // found under source.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.information_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.information_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.information_act_back, "method 'actBack'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has finished posting, so a quick double tap does not call actBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title closes the screen just as the back button does.
    view = Utils.findRequiredView(source, R.id.information_act_title, "method 'actBack'");
    titleView = view;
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
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
