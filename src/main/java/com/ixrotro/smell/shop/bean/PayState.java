/*
 * Integer codes for the payment method used: WeChat or Alipay.
 */
package com.ixrotro.smell.shop.bean;

public class PayState {
    /**
     * 1: 微信支付  2: 支付宝支付
     */
    public static final int WE_CHAT_PAYMENT = 1;
    public static final int ALIPAY_PAYMENT = 2;
}
