/*
 * Keeps the latest third-party push token in a lazily created singleton and hands it to the IM SDK
 * as the offline push token. setThirdPushToken only stores the value. setPushTokenToTIM must be
 * called afterwards to send it, and it skips sending while the token counts as null to
 * ProductUtil. The result of the IM call is only logged.
 */
package com.ixrotro.smell.shop.util.push;

import cn.brinobex.product.util.ProductUtil;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.ixrotro.smell.shop.util.Clog;

/**
 * 第三方推送（华为、vivo）token 管理：保存 token，交给IM作离线推送
 */
public class ThirdPushTokenMgr {

    private static ThirdPushTokenMgr instance;

    /**
     * 最近一次收到的第三方推送token
     */
    private String thirdPushToken = "";

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ThirdPushTokenMgr.class) {
                if (instance == null) {
                    instance = new ThirdPushTokenMgr();
                }
            }
        }
        return instance;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.thirdPushToken = thirdPushToken;
    }

    /**
     * 把token设置为IM的离线推送token。IM未登录时失败，IM登录成功后会再调用一次。
     */
    public void setPushTokenToTIM() {
        if (ProductUtil.isNull(thirdPushToken)) {
            Clog.i("第三方推送token为空，暂不上报IM");
            return;
        }
        // The token is read when the call is made, so a later setThirdPushToken call needs another
        // setPushTokenToTIM call to reach IM.
        IMStandIn.setOfflinePushToken(thirdPushToken, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Clog.i("IM离线推送token设置失败 code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                Clog.i("IM离线推送token设置成功");
            }
        });
    }
}
