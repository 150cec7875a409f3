/*
 * Looks up every widget of one coupon list row inside the row view and stores each on the given
 * ViewHolder, then hooks the chart icon, the delete icon and the whole row to the holder's click
 * methods through debounced listeners. The constructor does all of the binding in one pass, and
 * unbind undoes it by nulling each holder field and detaching the three listeners. The three
 * clickable views are kept in fields here only so that unbind can reach them later. An instance
 * can be unbound once; a second unbind throws.
 */
package com.ixrotro.smell.shop.ui.adapter;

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
import com.ixrotro.smell.shop.ui.IconView;

/**
 * Implements ButterKnife's Unbinder so that whoever owns the holder can release the row's views
 * through one call.
 */
public class CouponItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks a binding that has already been cleared.
   */
  private CouponItemAdapter.ViewHolder target;

  /**
   * Holds the chart icon view only so unbind can remove its click listener.
   */
  private View view2131296541;

  private View view2131296542;

  private View view2131296544;

  /**
   * Must run on the UI thread; each required lookup fails with an exception that quotes the
   * description string when the id is missing from source or the view has a different type.
   */
  @UiThread
  public CouponItemAdapter$ViewHolder_ViewBinding(final CouponItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showSubtract = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_subtract, "field 'showSubtract'", TextView.class);
    target.showSatisfyConsumption = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_satisfy_consumption, "field 'showSatisfyConsumption'", TextView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_name, "field 'showName'", TextView.class);
    target.showSurplusQuantity = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_surplus_quantity, "field 'showSurplusQuantity'", TextView.class);
    target.showEffectiveDate = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_effective_date, "field 'showEffectiveDate'", TextView.class);
    target.showState = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_state, "field 'showState'", ImageView.class);
    target.showSubtractBackground = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_subtract_background, "field 'showSubtractBackground'", ImageView.class);
    // The chart view is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.coupon_list_item_click_chart, "field 'clickChart' and method 'clickChart'");
    target.clickChart = Utils.castView(view, R.id.coupon_list_item_click_chart, "field 'clickChart'", IconView.class);
    view2131296541 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls clickChart once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChart();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_list_item_click_delete, "field 'clickDelete' and method 'clickDelete'");
    target.clickDelete = Utils.castView(view, R.id.coupon_list_item_click_delete, "field 'clickDelete'", IconView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    target.showSubtractRightBackground = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_show_subtract_right_background, "field 'showSubtractRightBackground'", ImageView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.coupon_list_item_delete_layout, "field 'deleteLayout'", ViewGroup.class);
    // The parent layout is bound only for its click method and has no holder field, so it is
    // looked up but never cast or assigned to target.
    view = Utils.findRequiredView(source, R.id.coupon_list_item_parent_layout, "method 'clickParentLayout'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout();
      }
    });
  }

  /**
   * Clears everything the constructor set so the holder and its listeners stop keeping the row's
   * views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponItemAdapter.ViewHolder target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // holder while later calls still see the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showSubtract = null;
    target.showSatisfyConsumption = null;
    target.showName = null;
    target.showSurplusQuantity = null;
    target.showEffectiveDate = null;
    target.showState = null;
    target.showSubtractBackground = null;
    target.clickChart = null;
    target.clickDelete = null;
    target.showSubtractRightBackground = null;
    target.deleteLayout = null;

    // Removing each listener breaks the path from the view back to the holder through the
    // anonymous listener classes.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
