/*
 * Pairs two strings, receiptsPayStr and receiptsPayNum. The no-argument constructor starts both as
 * empty strings instead of null.
 */
package com.ixrotro.smell.shop.bean;

public class ShopReceiptsPayBean {
    private String receiptsPayStr;
    /**
     * Stored as a String rather than a number, so no parsing or arithmetic is done on it here.
     */
    private String receiptsPayNum;

    public ShopReceiptsPayBean() {
        receiptsPayStr = "";
        receiptsPayNum = "";
    }

    public ShopReceiptsPayBean(String receiptsPayStr, String receiptsPayNum) {
        this.receiptsPayStr = receiptsPayStr;
        this.receiptsPayNum = receiptsPayNum;
    }

    public String getReceiptsPayStr() {
        return receiptsPayStr;
    }

    public void setReceiptsPayStr(String receiptsPayStr) {
        this.receiptsPayStr = receiptsPayStr;
    }

    public String getReceiptsPayNum() {
        return receiptsPayNum;
    }

    public void setReceiptsPayNum(String receiptsPayNum) {
        this.receiptsPayNum = receiptsPayNum;
    }
}
