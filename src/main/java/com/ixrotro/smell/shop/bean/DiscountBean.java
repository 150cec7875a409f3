package com.ixrotro.smell.shop.bean;

import java.io.Serializable;

/**
 * 限时折扣（列表项）。
 * Passed between screens as a Serializable extra.
 */
public class DiscountBean implements Serializable {

    private long discountId = -1;
    private String name = "";
    /**
     * A fraction in the list (0.85 is shown as 8.5折).
     */
    private double discount = 0;
    /**
     * Holds a DiscountState code.
     */
    private int status = DiscountState.NOT_YET_BEGUN;
    private long startTimes = 0;
    private long endTimes = 0;
    /**
     * Days until the start (status 0) or until the end (status 1).
     */
    private int mark = 0;

    public DiscountBean() {
    }

    public long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(long startTimes) {
        this.startTimes = startTimes;
    }

    public long getEndTimes() {
        return endTimes;
    }

    public void setEndTimes(long endTimes) {
        this.endTimes = endTimes;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
