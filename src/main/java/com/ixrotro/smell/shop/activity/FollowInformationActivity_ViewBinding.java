/*
 * Ties FollowInformationActivity to its layout. The tab layout and the pager are looked up into
 * the activity's fields, and the back button and the title each get a click listener that calls
 * actBack. Both clickable views are kept in their own fields so unbind can remove their listeners
 * after nulling the activity's fields. A second unbind throws.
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

public class FollowInformationActivity_ViewBinding implements Unbinder {
  private FollowInformationActivity target;

  private View view2131296766;

  private View view2131296769;

  @UiThread
  public FollowInformationActivity_ViewBinding(FollowInformationActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowInformationActivity_ViewBinding(final FollowInformationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, and the message
    // names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.follow_information_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.follow_information_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.follow_information_act_back, "method 'actBack'");
    view2131296766 = view;
    // Debouncing keeps a fast double tap from calling actBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_information_act_title, "method 'actBack'");
    view2131296769 = view;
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
    FollowInformationActivity target = this.target;
    // A null target marks the binding as already cleared, so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
