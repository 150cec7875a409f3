/*
 * Describes one sorting tab over a goods list: a title, an up or down direction flag that starts
 * at up, and an integer operation tag that defaults to 0. Callers read and change these values
 * through plain accessors.
 */
package com.ixrotro.smell.shop.bean;

public class SaleGoodTabBean {
    //标题
    private String title = "";
    //false 为down,true为 up
    private boolean isUp = true;
    private int operationTag = 0;

    public SaleGoodTabBean() {
    }

    public SaleGoodTabBean(String title) {
        this.title = title;
    }

    /**
     * The one-argument constructor leaves operationTag at 0; this one sets it as well.
     */
    public SaleGoodTabBean(String title, int operationTag) {
        this.title = title;
        this.operationTag = operationTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * By boolean bean naming, this property is exposed as up.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    public int getOperationTag() {
        return operationTag;
    }

    public void setOperationTag(int operationTag) {
        this.operationTag = operationTag;
    }
}
