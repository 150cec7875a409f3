/*
 * Connects ExamineGoodActivity to its layout by looking up the tab layout and the pager into the
 * activity's fields. It also makes both the back button and the title call actBack with the
 * clicked view. unbind reverses this: it nulls the fields, removes both listeners, and throws if
 * called a second time.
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

public class ExamineGoodActivity_ViewBinding implements Unbinder {
  private ExamineGoodActivity target;

  private View view2131296689;

  private View view2131296692;

  @UiThread
  public ExamineGoodActivity_ViewBinding(ExamineGoodActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineGoodActivity_ViewBinding(final ExamineGoodActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, raises an exception whose message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.examine_good_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.examine_good_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.examine_good_act_back, "method 'actBack'");
    view2131296689 = view;
    // The debouncing listener ignores a click that follows another one too closely, so the screen
    // is not asked to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_good_act_title, "method 'actBack'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineGoodActivity target = this.target;
    // target is null after the first unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Both views drop their listeners so they stop referencing the activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
