/*
 * Pairs the text shown to the user with a separate value that is submitted and saved, for choices
 * where the two differ. Both strings start empty.
 */
package com.ixrotro.smell.shop.bean;

public class SelectBean {
    /**
     * @title 用于数据显示和提交保存，不一致的一些操作
     */
    private String showStr = "";
    private String saveStr = "";

    public SelectBean() {
    }

    /**
     * Both values are stored as given, and nothing here checks that they relate to each other.
     */
    public SelectBean(String showStr, String saveStr) {
        this.showStr = showStr;
        this.saveStr = saveStr;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getSaveStr() {
        return saveStr;
    }

    public void setSaveStr(String saveStr) {
        this.saveStr = saveStr;
    }
}
