/*
 * Connects DiscountSelectDateDialog to its layout. It finds the required picker and the cancel and
 * confirm views, writes the picker into the dialog's field, and routes clicks on the two views to
 * clickCancle and clickConfirm. The view references are kept so that unbind can detach the
 * listeners and clear the field.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.picker.date.MonthDayPicker;

public class DiscountSelectDateDialog_ViewBinding implements Unbinder {
  private DiscountSelectDateDialog target;

  private View cancleView;

  private View confirmView;

  @UiThread
  public DiscountSelectDateDialog_ViewBinding(DiscountSelectDateDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountSelectDateDialog_ViewBinding(final DiscountSelectDateDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing from the layout or is not a MonthDayPicker.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.select_date_dialog_layout_date_picker, "field 'datePicker'", MonthDayPicker.class);
    view = Utils.findRequiredView(source, R.id.select_date_dialog_layout_click_cancle, "method 'clickCancle'");
    cancleView = view;
    // The debouncing listener swallows a rapid second tap, so one quick double tap cannot run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_dialog_layout_click_confirm, "method 'clickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountSelectDateDialog target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
