/*
 * Screen shown once the deposit is paid. Every exit it wires, the three clickable views and the
 * back key, goes through actBack, which reports result 308 to the caller and closes the screen.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

// 支付保证金成功
public class PayDepositSuccessActivity extends BaseActivity {

  @OnClick({R.id.pay_deposit_success_act_back, R.id.pay_deposit_success_act_title, R.id.pay_deposit_success_act_click_back})
  public void actBack() {
    // PayShopDepositActivity only reacts to result 308 when data is non-null, so returning the
    // starting intent as data meets that check.
    setResult(308, getIntent());
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_deposit_success);
    ButterKnife.bind(this);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Handles back on key release and returns true without calling super, so the superclass's own
    // back handling does not also run.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      actBack();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }
}
