/*
 * Fills ConfirmDialog's title field and its two button fields from the layout. It sends clicks on
 * the buttons to the dialog's cancle and confirm methods. Each button view is stored both in the
 * dialog's field and here, so that unbind can still remove its listener after the dialog's fields
 * are nulled.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the title text and the two buttons, each of which is both a field and a click target.
 */
public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View confirmView;

  private View canelView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Looks in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_layout_show_title, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_dialog_layout_cancle, "field 'clickCanel' and method 'cancle'");
    // Checks that the view is a TextView and throws if it is not. The same view is the dialog's
    // label target for setCanel and the click target below.
    target.clickCanel = Utils.castView(view, R.id.confirm_dialog_layout_cancle, "field 'clickCanel'", TextView.class);
    canelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_layout_confirm, "field 'clickConfirm' and method 'confirm'");
    target.clickConfirm = Utils.castView(view, R.id.confirm_dialog_layout_confirm, "field 'clickConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.clickCanel = null;
    target.clickConfirm = null;

    // Removed through the copies held here, since the dialog's fields are already null.
    canelView.setOnClickListener(null);
    canelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
