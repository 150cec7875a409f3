/*
 * Connects AddCouponActivity's annotated fields and click methods to views found under a root
 * view. The constructor looks up each id, casts it into the activity's field, and attaches
 * debouncing click listeners that call the activity's handlers. The views that received listeners
 * are kept so unbind can detach them. unbind clears fields and listeners and throws if called a
 * second time.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  /**
   * Each saved view is one that got a click listener, held only so unbind can remove that
   * listener.
   */
  private View view2131296307;

  private View view2131296306;

  private View view2131296302;

  private View view2131296309;

  private View view2131296301;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the description string names the field and method involved.
    view = Utils.findRequiredView(source, R.id.add_coupon_act_select_start_date, "field 'selectStartDate' and method 'selectStartDate'");
    target.selectStartDate = Utils.castView(view, R.id.add_coupon_act_select_start_date, "field 'selectStartDate'", TextView.class);
    view2131296307 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_coupon_act_select_end_date, "field 'selectEndDate' and method 'selectEndDate'");
    target.selectEndDate = Utils.castView(view, R.id.add_coupon_act_select_end_date, "field 'selectEndDate'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndDate();
      }
    });
    // The edit fields get no listeners, so no view is saved for them.
    target.editName = Utils.findRequiredViewAsType(source, R.id.add_coupon_act_edit_name, "field 'editName'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.add_coupon_act_number_edit, "field 'numberEdit'", EditText.class);
    target.satisfyPriceEdit = Utils.findRequiredViewAsType(source, R.id.add_coupon_act_satisfy_price_edit, "field 'satisfyPriceEdit'", EditText.class);
    target.subtractPriceEdit = Utils.findRequiredViewAsType(source, R.id.add_coupon_act_subtract_price_edit, "field 'subtractPriceEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_coupon_act_back, "method 'actBack'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title is wired to the same actBack handler as the back control.
    view = Utils.findRequiredView(source, R.id.add_coupon_act_title, "method 'actBack'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_coupon_act_add_but, "method 'clickAddBut'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddBut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.selectStartDate = null;
    target.selectEndDate = null;
    target.editName = null;
    target.numberEdit = null;
    target.satisfyPriceEdit = null;
    target.subtractPriceEdit = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}
