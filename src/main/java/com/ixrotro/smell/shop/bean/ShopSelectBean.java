/*
 * Holds a store's id, head image, name and a selection flag for one selectable entry. The
 * accessors read and write the fields without any checks.
 */
package com.ixrotro.smell.shop.bean;

public class ShopSelectBean {

    /**
     * 商家id
     * */
    private long storeId;
    /**
     * 商家头像
     * */
    private String headImg;
    /**
     * 商家名字
     * */
    private String storeName;
    /**
     * 是否选中
     * */
    private boolean isSelect;

    /**
     * Sets the id to -1 and the strings to empty. isSelect keeps the Java default of false.
     */
    public ShopSelectBean() {
        storeId = -1;
        headImg = "";
        storeName="";
    }

    /**
     * Leaves isSelect false; use the four-argument constructor to start an entry as selected.
     */
    public ShopSelectBean(long storeId, String headImg, String storeName) {
        this.storeId = storeId;
        this.headImg = headImg;
        this.storeName = storeName;
    }

    public ShopSelectBean(long storeId, String headImg, String storeName, boolean isSelect) {
        this.storeId = storeId;
        this.headImg = headImg;
        this.storeName = storeName;
        this.isSelect = isSelect;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
