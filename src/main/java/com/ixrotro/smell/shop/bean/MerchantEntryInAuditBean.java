/*
 * Holds a store's merchant-entry record while it is under review. It carries the store's identity
 * (type flag, id, head image, name), its business types as a fastjson JSONArray, and the list of
 * review log entries. Five integer codes follow: store content, store info, qualification info,
 * review state and overall store status. State comes in through the ten-argument constructor or
 * the setters. Getters return the stored references, so changes made to the returned array or list
 * are seen by this bean.
 */
package com.ixrotro.smell.shop.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * @title: 正在审核中
 */

public class MerchantEntryInAuditBean {
    /**
     * 门店类型标识
     */
    private int storeFlag;
    /**
     * Identity strings start empty, while storeFlag starts at 0.
     */
    private String storeId = "";
    private String headImg = "";
    private String storeName = "";
    //业务类型
    private JSONArray businessList = new JSONArray();
    //入店认证日志
    private List<MerchantEntryExamineInfoBean> openingProcessLogs = new ArrayList<>();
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
    //店铺状态
    private int status = 0;

    /**
     * Leaves businessList and openingProcessLogs as empty, non-null containers, so callers can
     * iterate them before any data arrives.
     */
    public MerchantEntryInAuditBean() {
    }

    /**
     * storeFlag is not among the parameters; it stays 0 unless setStoreFlag is called. The
     * collections are stored as passed, so a null argument replaces the empty default.
     */
    public MerchantEntryInAuditBean(String storeId, String headImg, String storeName, JSONArray businessList, List<MerchantEntryExamineInfoBean> openingProcessLogs, int storeContent, int storeInfo, int aptitudeInfo, int checkStatus, int status) {
        this.storeId = storeId;
        this.headImg = headImg;
        this.storeName = storeName;
        this.businessList = businessList;
        this.openingProcessLogs = openingProcessLogs;
        this.storeContent = storeContent;
        this.storeInfo = storeInfo;
        this.aptitudeInfo = aptitudeInfo;
        this.checkStatus = checkStatus;
        this.status = status;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(int storeFlag) {
        this.storeFlag = storeFlag;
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

    public List<MerchantEntryExamineInfoBean> getOpeningProcessLogs() {
        return openingProcessLogs;
    }

    /**
     * Stores the reference itself, so the caller's list and this bean share later changes.
     */
    public void setOpeningProcessLogs(List<MerchantEntryExamineInfoBean> openingProcessLogs) {
        this.openingProcessLogs = openingProcessLogs;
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

    /**
     * status and checkStatus are separate fields, and setting one leaves the other unchanged.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
