/*
 * Binds a SelectDateDialog to its layout. It finds the DatePicker and two clickable views under a
 * root view, stores the picker in the dialog's datePicker field, and sends the clicks to
 * clickCancle and clickConfirm. unbind undoes these links once, and a second call throws.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.picker.date.DatePicker;

public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  private View viewClickCancle;

  private View viewClickConfirm;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target) {
    // The window's decor view is the search root, so setContentView must have run first, as it
    // does in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateDialog_ViewBinding(final SelectDateDialog target, View source) {
    this.target = target;

    View view;
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.select_date_dialog_layout_date_picker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.select_date_dialog_layout_click_cancle, "method 'clickCancle'");
    viewClickCancle = view;
    // The debouncing listener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap reaches the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_dialog_layout_click_confirm, "method 'clickConfirm'");
    viewClickConfirm = view;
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
    SelectDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field makes the dialog's null checks on datePicker treat the picker as unbound
    // again.
    target.datePicker = null;

    viewClickCancle.setOnClickListener(null);
    viewClickCancle = null;
    viewClickConfirm.setOnClickListener(null);
    viewClickConfirm = null;
  }
}
