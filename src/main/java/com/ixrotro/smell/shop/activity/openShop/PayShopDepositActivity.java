/*
 * Runs the deposit flow. The pay button stays disabled until the protocol option is ticked, and
 * then it opens RechargeCenterActivity for a fixed amount. Results come back through
 * onActivityResult in two stages: a recharge result of 306 opens PayDepositSuccessActivity, and
 * that screen's result of 308 is passed on to this activity's own caller before it finishes. init
 * and updateProtocolState keep isProtocolState and the button's enabled flag in step.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.RechargeCenterActivity;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;

// 支付保证金
public class PayShopDepositActivity extends BaseActivity {
  @OnClick({R.id.pay_shop_deposit_act_back, R.id.pay_shop_deposit_act_title})
  public void actBack() {
    finish();
  }

  @OnClick(2131297211)
  public void clickProtocolLayout() {
    // Each click flips the state. Starting from false, the first click passes true, which differs,
    // so the button is enabled; a second click passes false and disables it again.
    updateProtocolState(!isProtocolState);
  }

  @OnClick(R.id.pay_shop_deposit_act_click_to_pay_deposit)
  public void clickToPayDeposit() {
    Intent intent = new Intent(this, RechargeCenterActivity.class);
    // The amount appears twice, as the int 1000 in RECHARGE_NUMBER and as 1000.0 inside the
    // description text, so both must change together.
    intent.putExtra("RECHARGE_TYPE", "FIXED_AMOUNT");
    intent.putExtra("RECHARGE_NUMBER", 1000);
    intent.putExtra("RECHARGE_TITLE", "交纳保证金");
    intent.putExtra("RECHARGE_DESCRIPTION", "保证金金额为"+ AppUtil.formatPrice(1000.0)+"元整");
    // 307 is the request code matched in onActivityResult; any other request code is ignored
    // there.
    startActivityForResult(intent, 307);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 307:
        // Only a result of 306 with data moves on to the success screen; a cancel or any other
        // result leaves the user on this screen.
        if (data != null && resultCode == 306) {
          Intent intent = new Intent(this, PayDepositSuccessActivity.class);
          // Started for a result under request code 309 so that its exit can be relayed.
          startActivityForResult(intent, 309);
        }
        break;
      case 309:
        // PayDepositSuccessActivity returns 308 with its starting intent as data, so leaving it
        // this way closes this screen too and forwards 308 to the caller.
        if (data != null && resultCode == 308) {
          setResult(308, getIntent());
          finish();
        }
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_shop_deposit);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    // Disabled here to match the initial false of isProtocolState; if the two disagreed, the early
    // return in updateProtocolState could skip a needed change.
    toPayDeposit.setEnabled(false);
  }

  private void updateProtocolState(boolean isProtocolState) {
    // Returns early when the state does not change, so the button and drawable are updated only on
    // a real toggle.
    if (isProtocolState == this.isProtocolState) return;
    this.isProtocolState = isProtocolState;
    if (this.isProtocolState) {
      toPayDeposit.setEnabled(true);
      GlideUtil.show(this, showProtocolState, R.drawable.multiple_selection_select_background);
    } else {
      toPayDeposit.setEnabled(false);
      GlideUtil.show(this, showProtocolState, R.drawable.shop_opening_act_unselect_protocol_background);
    }
  }

  /**
   * These fields are public because ButterKnife assigns them from its binding class, which cannot
   * reach private fields.
   */
  @BindView(R.id.pay_shop_deposit_act_show_protocol_state) public ImageView showProtocolState;
  @BindView(R.id.pay_shop_deposit_act_click_to_pay_deposit) public TextView toPayDeposit;

  private boolean isProtocolState = false;
}
