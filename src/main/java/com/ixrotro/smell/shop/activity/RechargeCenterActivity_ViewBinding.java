/*
 * Connects a RechargeCenterActivity to its layout by storing seven views in the activity's fields.
 * It forwards text changes in the amount box to moneyEditOnTextChanged. It routes clicks on the
 * title, back, pay and two payment-option views to the activity's handlers, and both the title and
 * back views call actBack. The constructor must run after the content view is set, because each
 * lookup is required. unbind reverses everything once and throws if it is called again.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.MoneyEditText;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  private View moneyEditView;

  /**
   * Kept so that unbind can remove this same listener instance from the edit box.
   */
  private TextWatcher moneyEditTextWatcher;

  private View titleView;

  private View payNowView;

  private View backView;

  private View weChatPaymentLayoutView;

  private View alipayPaymentLayoutView;

  @UiThread
  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.showReminder = Utils.findRequiredViewAsType(source, R.id.recharge_center_act_show_reminder, "field 'showReminder'", TextView.class);
    // One lookup serves both the field and the text listener, so its description names both;
    // castView then checks that the view is a MoneyEditText.
    view = Utils.findRequiredView(source, R.id.recharge_center_act_money_edit, "field 'moneyEdit' and method 'moneyEditOnTextChanged'");
    target.moneyEdit = Utils.castView(view, R.id.recharge_center_act_money_edit, "field 'moneyEdit'", MoneyEditText.class);
    moneyEditView = view;
    moneyEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.moneyEditOnTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moneyEditTextWatcher);
    target.weChatPaymentState = Utils.findRequiredViewAsType(source, R.id.recharge_center_act_select_we_chat_payment_state, "field 'weChatPaymentState'", ImageView.class);
    target.alipayPaymentState = Utils.findRequiredViewAsType(source, R.id.recharge_center_act_select_alipay_payment_state, "field 'alipayPaymentState'", ImageView.class);
    // The title view is both a bound field and a click target that closes the screen through
    // actBack.
    view = Utils.findRequiredView(source, R.id.recharge_center_act_title, "field 'showTitle' and method 'actBack'");
    target.showTitle = Utils.castView(view, R.id.recharge_center_act_title, "field 'showTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    target.showDescription = Utils.findRequiredViewAsType(source, R.id.recharge_center_act_description, "field 'showDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_center_act_pay_now, "field 'payNow' and method 'clickPayNow'");
    target.payNow = Utils.castView(view, R.id.recharge_center_act_pay_now, "field 'payNow'", TextView.class);
    payNowView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on pay normally reaches clickPayNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_center_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_center_act_select_we_chat_payment_layout, "method 'selectWeChatPaymentLayout'");
    weChatPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWeChatPaymentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_center_act_select_alipay_payment_layout, "method 'selectAlipayPaymentLayout'");
    alipayPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAlipayPaymentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets updatePayNow's null check see that moneyEdit is gone.
    target.showReminder = null;
    target.moneyEdit = null;
    target.weChatPaymentState = null;
    target.alipayPaymentState = null;
    target.showTitle = null;
    target.showDescription = null;
    target.payNow = null;

    ((TextView) moneyEditView).removeTextChangedListener(moneyEditTextWatcher);
    moneyEditTextWatcher = null;
    moneyEditView = null;
    // Each click view drops its listener, so later clicks no longer reach the released activity.
    titleView.setOnClickListener(null);
    titleView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    backView.setOnClickListener(null);
    backView = null;
    weChatPaymentLayoutView.setOnClickListener(null);
    weChatPaymentLayoutView = null;
    alipayPaymentLayoutView.setOnClickListener(null);
    alipayPaymentLayoutView = null;
  }
}
