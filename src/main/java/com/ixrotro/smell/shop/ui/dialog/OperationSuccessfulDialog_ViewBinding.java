/*
 * Finds the title text view in OperationSuccessfulDialog's window and assigns it to showTitle.
 * unbind nulls that field and throws if called a second time.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class OperationSuccessfulDialog_ViewBinding implements Unbinder {
  private OperationSuccessfulDialog target;

  @UiThread
  public OperationSuccessfulDialog_ViewBinding(OperationSuccessfulDialog target) {
    // Uses the window's decor view as the lookup root; getWindow() must not return null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationSuccessfulDialog_ViewBinding(OperationSuccessfulDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.operation_successful_dialog_layout_show_title, "field 'showTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationSuccessfulDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
  }
}
