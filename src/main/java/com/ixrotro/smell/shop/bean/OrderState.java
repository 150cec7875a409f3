/*
 * Integer codes for an order's state: a new order or a refunded one.
 */
package com.ixrotro.smell.shop.bean;

public class OrderState {

    /**
     * 1: 新订单  2: 已退款
     */
    public static final int NEW = 1;
    public static final int REFUND = 2;
}
