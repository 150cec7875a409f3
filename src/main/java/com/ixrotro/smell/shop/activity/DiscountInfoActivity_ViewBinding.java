/*
 * Binds DiscountInfoActivity to its views. The constructor finds each bound view by id under a
 * root view and stores it in the activity's fields, then wires the back and title views to actBack
 * through debouncing click listeners. unbind undoes all of this and may succeed only once.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.headerBar.HeaderLinearLayout;

public class DiscountInfoActivity_ViewBinding implements Unbinder {
  private DiscountInfoActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View backView;

  private View titleView;

  @UiThread
  public DiscountInfoActivity_ViewBinding(DiscountInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountInfoActivity_ViewBinding(final DiscountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.discount_info_act_header_linear_layout, "field 'headerLinearLayout'", HeaderLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discount_info_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.showRemainingDate = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_date, "field 'showRemainingDate'", TextView.class);
    target.showRemainingDay = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_day, "field 'showRemainingDay'", TextView.class);
    target.showRemainingHour = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_hour, "field 'showRemainingHour'", TextView.class);
    target.showRemainingMinute = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_minute, "field 'showRemainingMinute'", TextView.class);
    target.showRemainingSecond = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_second, "field 'showRemainingSecond'", TextView.class);
    target.remainingLayout = Utils.findRequiredViewAsType(source, R.id.discount_info_act_remaining_layout, "field 'remainingLayout'", ViewGroup.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.discount_info_act_show_name, "field 'showName'", TextView.class);
    target.showDiscount = Utils.findRequiredViewAsType(source, R.id.discount_info_act_show_discount, "field 'showDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_info_act_back, "method 'actBack'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the current
    // one has been posted through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_info_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountInfoActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLinearLayout = null;
    target.recyclerView = null;
    target.showRemainingDate = null;
    target.showRemainingDay = null;
    target.showRemainingHour = null;
    target.showRemainingMinute = null;
    target.showRemainingSecond = null;
    target.remainingLayout = null;
    target.showName = null;
    target.showDiscount = null;

    // Removing the listeners drops the views' references to the anonymous listeners that call the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
