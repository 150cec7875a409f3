/*
 * Holds a store's merchant-entry record while it is waiting to be handled. It carries the store's
 * identity (type flag, id, head image, name), its business types as a fastjson JSONArray and an
 * update time. It also holds integer codes for store content, store info, qualification info and
 * review state, plus a flag for a special industry. Values come in through the ten-argument
 * constructor or the setters. The getters hand back the stored references, so the business array
 * is shared with callers.
 */
package com.ixrotro.smell.shop.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * @title: 入驻认证，待处理
 */

public class MerchantEntryPendingDisposalBean  {
    /**
     * 门店类型标识
     */
    private int storeFlag;
    private String storeId = "";
    private String headImg = "";
    private String storeName = "";
    //业务类型
    private JSONArray businessList = new JSONArray();
    //更新时间
    private long updateTime = 0;
    /**
     * 入店认证 的状态key  status大类的 子类 或者属性
     */
    //店铺内容
    private int storeContent = 0;
    //店铺信息
    private int storeInfo = 0;
    //资质信息
    private int aptitudeInfo = 0;

    //审核状态标识
    private int checkStatus = 0;
    /**
     * 是否是 特殊行业
     */
    private boolean isSpecial = false;

    /**
     * Keeps the field defaults: an empty JSONArray, an updateTime of 0, status codes of 0, and
     * isSpecial false.
     */
    public MerchantEntryPendingDisposalBean() {
    }

    /**
     * storeFlag is not among the parameters and stays 0 until setStoreFlag is called. A null
     * businessList argument replaces the empty default.
     */
    public MerchantEntryPendingDisposalBean(String storeId, String headImg, String storeName, JSONArray businessList, long updateTime, int storeContent, int storeInfo, int aptitudeInfo, int checkStatus, boolean isSpecial) {
        this.storeId = storeId;
        this.headImg = headImg;
        this.storeName = storeName;
        this.businessList = businessList;
        this.updateTime = updateTime;
        this.storeContent = storeContent;
        this.storeInfo = storeInfo;
        this.aptitudeInfo = aptitudeInfo;
        this.checkStatus = checkStatus;
        this.isSpecial = isSpecial;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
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

    public JSONArray getBusinessList() {
        return businessList;
    }

    public void setBusinessList(JSONArray businessList) {
        this.businessList = businessList;
    }

    /**
     * Returned as stored, with no unit conversion in this class.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStoreContent() {
        return storeContent;
    }

    public void setStoreContent(int storeContent) {
        this.storeContent = storeContent;
    }

    public int getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(int storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getAptitudeInfo() {
        return aptitudeInfo;
    }

    public void setAptitudeInfo(int aptitudeInfo) {
        this.aptitudeInfo = aptitudeInfo;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * The accessors follow the boolean bean pattern, so JavaBeans introspection sees the property
     * as special rather than isSpecial.
     */
    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(int storeFlag) {
        this.storeFlag = storeFlag;
    }
}
