/*
 * Mutable coupon record: a long id, a name, long start and end times, two double amounts full and
 * reductionOf, an issued number, an int status, and two counters. getSurplusQuantity derives the
 * remaining count from number and receiveNumber, and the applyBye accessors read and write the
 * same name field as getName and setName.
 */
package com.ixrotro.smell.shop.bean;

public class CouponBean {

    private long couponsId = -1;
    private String name = "";
    private long startTime = 0;
    private long endTime = 0;
    private double full = 0.00;
    private double reductionOf = 0.00;
    private int number = 0;//优惠券数量
    /**
     * Starts at CouponState.NOT_YET_BEGUN (0); setStatus accepts any int, so nothing limits it to
     * the CouponState constants.
     */
    private int status = CouponState.NOT_YET_BEGUN;

    /**
     * receiveNumber feeds getSurplusQuantity, while recipientsNumber is only stored and returned.
     */
    private int receiveNumber = 0;
    private int recipientsNumber = 0;

    public CouponBean() {
    }

    /**
     * Stores all ten arguments as given, with no check that endTime follows startTime or that the
     * counts are non-negative.
     */
    public CouponBean(long couponsId, String name, long startTime, long endTime, double full, double reductionOf, int number, int status, int receiveNumber, int recipientsNumber) {
        this.couponsId = couponsId;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.full = full;
        this.reductionOf = reductionOf;
        this.number = number;
        this.status = status;
        this.receiveNumber = receiveNumber;
        this.recipientsNumber = recipientsNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getFull() {
        return full;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public double getReductionOf() {
        return reductionOf;
    }

    public void setReductionOf(double reductionOf) {
        this.reductionOf = reductionOf;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns number minus receiveNumber, floored at 0: with number 10 and receiveNumber 3 it
     * returns 7, and with number 5 and receiveNumber 8 the raw -3 is clamped to 0.
     */
    public int getSurplusQuantity() {
        int surplusQuantity = number - receiveNumber;
        return surplusQuantity < 0 ? 0: surplusQuantity;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getRecipientsNumber() {
        return recipientsNumber;
    }

    public void setRecipientsNumber(int recipientsNumber) {
        this.recipientsNumber = recipientsNumber;
    }

    /**
     * Reads the name field, so getApplyBye and getName return the same value.
     */
    public String getApplyBye() {
        return name;
    }

    /**
     * Writes the name field, replacing whatever setName or the constructor stored.
     */
    public void setApplyBye(String name) {
        this.name = name;
    }

    public long getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(long couponsId) {
        this.couponsId = couponsId;
    }
}
