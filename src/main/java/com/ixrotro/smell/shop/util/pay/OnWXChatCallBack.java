package com.ixrotro.smell.shop.util.pay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 描    述：微信回调
 */
public interface OnWXChatCallBack {

    /**
     * 支付、分享 成功
     * @param resp          成功参数集合
     */
    void success(BaseResp resp, String openId);

    /**
     * 支付、分享 失败
     * @param errorCode     错误码
     */
    void fail(int errorCode, String openId);

    /**
     * 支付、分享 取消
     */
    void cancle();
}
