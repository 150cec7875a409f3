/*
 * Carries the store shown once a merchant entry is certified: store id, head image, store name,
 * and a boolean that controls showing a cancel option. The values are plain fields with getters
 * and setters.
 */
package com.ixrotro.smell.shop.bean;

/**
 * @title: 入驻认证，认证成功
 */

public class MerchantEntryCertifiedBean {
    //店铺id
    private String storeId;
    private String headImg = "";
    private String storeName = "";
    private boolean showCancel = false;

    public MerchantEntryCertifiedBean() {
    }

    /**
     * Sets only the image and the name. storeId has no initializer, so it stays null until
     * setStoreId is called, and showCancel stays false.
     */
    public MerchantEntryCertifiedBean(String headImg, String storeName) {
        this.headImg = headImg;
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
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
}
