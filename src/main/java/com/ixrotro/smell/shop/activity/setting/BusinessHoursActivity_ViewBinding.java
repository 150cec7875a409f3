/*
 * Connects BusinessHoursActivity to its layout by attaching a click listener to the back view and
 * the title view, both calling actBack; no fields of the activity are filled. The two views are
 * kept so that unbind can remove their listeners, and unbind throws if the binding was already
 * released.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class BusinessHoursActivity_ViewBinding implements Unbinder {
  private BusinessHoursActivity target;

  private View view2131296270;

  private View view2131296271;

  @UiThread
  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    // Looks views up under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessHoursActivity_ViewBinding(final BusinessHoursActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business_hours_act_back, "method 'actBack'");
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_hours_act_title, "method 'actBack'");
    view2131296271 = view;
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
    BusinessHoursActivity target = this.target;
    // Nulling target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}
