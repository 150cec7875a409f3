/*
 * Shows the last screen of shop opening. Leaving it by the back view, the title, the finish button
 * or the hardware back key goes through actBack, which posts three events through EventBusManager
 * and then finishes. The first event tells the pending-disposal fragment to delete the entry for
 * this store id, the second tells the in-audit fragment to update, and the third asks every
 * receiver of OPEN_SHOP_FINISH_ALL to close.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class ShopOpeningSuccessActivity extends BaseActivity {

    // Store id taken from the STORE_ID extra; it becomes null when the extra is absent, since
    // getStringExtra returns null in that case.
    private String storeId = "";

    @OnClick({R.id.shop_opening_success_act_back, R.id.shop_opening_success_act_title, R.id.shop_opening_success_act_click_over})
    public void actBack() {
        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_PENDING_DISPOSAL_FRAGMENT_DELETE_VALUE")
                .setStr(this.storeId));
        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_IN_AUDIT_FRAGMENT_UPDATE_VALUE"));
        EventBusManager.getInstance().post(new MainThreadBean("OPEN_SHOP_FINISH_ALL").setRuningMode(MainThreadBean.RunMode.ALL));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_opening_success);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            this.storeId = intent.getStringExtra("STORE_ID");
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key up so that it goes through actBack and posts the same
        // events instead of only finishing.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                actBack();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

}
