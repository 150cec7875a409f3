/*
 * Fills CouponChartDialog's nine figure views from its layout: name, rule, dates, the four counts,
 * the progress bar and the rate text. It calls the dialog's clickClose when the close view is
 * tapped. The dialog's updateUi writes to these fields, so binding has to have run in onCreate
 * before the first show fills them. unbind nulls them all again and removes the close listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the coupon's figure views and the close button.
 */
public class CouponChartDialog_ViewBinding implements Unbinder {
  private CouponChartDialog target;

  private View closeView;

  @UiThread
  public CouponChartDialog_ViewBinding(CouponChartDialog target) {
    // Uses the window's decor view, which holds the dialog's content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChartDialog_ViewBinding(final CouponChartDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has the wrong type. The error names the
    // field.
    target.showName = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_name, "field 'showName'", TextView.class);
    target.showRule = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_rule, "field 'showRule'", TextView.class);
    target.showEffectiveDate = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_effective_date, "field 'showEffectiveDate'", TextView.class);
    target.showNumber = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_number, "field 'showNumber'", TextView.class);
    target.showReceiveNumber = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_receive_number, "field 'showReceiveNumber'", TextView.class);
    target.showSurplusQuantity = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_surplus_quantity, "field 'showSurplusQuantity'", TextView.class);
    target.showRecipientsNumber = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_recipients_number, "field 'showRecipientsNumber'", TextView.class);
    // Checked as a ProgressBar because the dialog calls setMax and setProgress on it.
    target.receiveProgress = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_receive_progress, "field 'receiveProgress'", ProgressBar.class);
    target.showReceiveRate = Utils.findRequiredViewAsType(source, R.id.coupon_chart_dialog_layout_show_receive_rate, "field 'showReceiveRate'", TextView.class);
    // The close view has no field in the dialog. It is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.coupon_chart_dialog_layout_close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChartDialog target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showRule = null;
    target.showEffectiveDate = null;
    target.showNumber = null;
    target.showReceiveNumber = null;
    target.showSurplusQuantity = null;
    target.showRecipientsNumber = null;
    target.receiveProgress = null;
    // After this point updateUi would find every view null, so no further show(CouponBean) can
    // follow.
    target.showReceiveRate = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
