/*
 * Handles broadcasts to the app by reading the "APP_RECEIVER_TAG" string extra and switching on
 * it. The one tag handled posts a clean-unread event addressed to MainShopActivity through
 * EventBusManager.
 */
package com.ixrotro.smell.shop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.activity.MainShopActivity;

/**
 * 应用消息接收者
 */
public class AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing or empty tag ends handling with no effect.
        if (intent == null){
            return;
        }

        String tag = intent.getStringExtra("APP_RECEIVER_TAG");
        if (ProductUtil.isNull(tag)){
            return;
        }

        // Tags other than the one case below fall through the switch and are ignored.
        switch (tag){
            case "APP_RECEIVER_CLEAN_IM_ALL_UNREAD":{
                // 移除自定义通知,IM清除所有消息
                EventBusManager.getInstance().post(new MainThreadBean(MainShopActivity.class, "MAIN_SHOP_ACTIVITY_CLEAN_UNREAD"));
                break;
            }
        }
    }
}
