/*
 * Holds one order message: the order number, a time stored as a long, and an OrderState code.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 订单消息：订单号、时间和订单状态（OrderState）。
 */
public class OrderInfoBean {

    private String orderNumber = "";
    private long time = 0;
    /**
     * A new bean reads as OrderState.NEW until setState is called.
     */
    private int state = OrderState.NEW;

    public OrderInfoBean() {
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
