/*
 * Attaches PayDepositDialog's click handlers to four views in its window, each through a
 * debouncing listener. Pay-now goes to clickImmediatePayment, the parent layout and not-now both
 * go to clickDismiss, and the panel goes to clickPanelLayout. No dialog fields are assigned. Each
 * view is kept only so that unbind can remove its listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PayDepositDialog_ViewBinding implements Unbinder {
  private PayDepositDialog target;

  private View view2131297203;

  private View view2131297204;

  private View view2131297206;

  private View view2131297205;

  @UiThread
  public PayDepositDialog_ViewBinding(PayDepositDialog target) {
    // The window's decor view is the lookup root; getWindow() must not return null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositDialog_ViewBinding(final PayDepositDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.pay_deposit_dialog_layout_immediate_payment, "method 'clickImmediatePayment'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImmediatePayment();
      }
    });
    // The parent layout and not-now share clickDismiss. Each still gets its own listener and its
    // own stored view, so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.pay_deposit_dialog_layout_parent_layout, "method 'clickDismiss'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_deposit_dialog_layout_suspend_payment, "method 'clickDismiss'");
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismiss();
      }
    });
    // Registering a listener makes the panel clickable. Taps inside it are handled here instead of
    // reaching the parent layout's dismiss handler.
    view = Utils.findRequiredView(source, R.id.pay_deposit_dialog_layout_show_panel_layout, "method 'clickPanelLayout'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPanelLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    target = null;

    // Detaching the listeners means the views no longer reach the dialog through them.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
