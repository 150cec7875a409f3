/*
 * Mutable review record combining the reviewer's nickname and image, a long time, the review text,
 * a star count with a separate string, four int sub-ratings, the reviewed good's image, name and
 * price, and an isOpen flag. No method derives one rating from another, so the sub-ratings and
 * evaluateNum agree only if whoever sets them keeps them consistent.
 */
package com.ixrotro.smell.shop.bean;

public class EvaluateInfoBean {

    private String userNickName = "";
    private String userImage = "";
    /**
     * 0 until a value is supplied; the class stores it without any unit conversion.
     */
    private long time = 0;
    private String evaluateContent = "";
    /**
     * Kept independently of evaluateNum; setting one never updates the other.
     */
    private String evaluateStr = "";
    /**
     * Any int is accepted; nothing clamps it to a star range.
     */
    private int evaluateNum = 0;//评价星级

    /**
     * These four scores are set only by the full constructor or their setters, and
     * comprehensiveEvaluate is not computed from the other three.
     */
    private int comprehensiveEvaluate = 0;
    private int descriptionCoincidence = 0;
    private int serviceAttitude = 0;
    private int commodityQuality = 0;
    private String goodImage = "";
    private String goodName = "";
    /**
     * Held as a double, so decimal prices such as 0.10 are binary approximations and need rounding
     * before display or summing.
     */
    private double goodPrice = 0.00;
    /**
     * No constructor sets this; only setOpen changes it, so every new instance starts with it
     * false.
     */
    private boolean isOpen = false;


    public EvaluateInfoBean() {
    }

    /**
     * Takes every field except isOpen, in field order, and stores each value as given.
     */
    public EvaluateInfoBean(String userNickName, String userImage, long time, String evaluateContent, String evaluateStr, int evaluateNum, int comprehensiveEvaluate, int descriptionCoincidence, int serviceAttitude, int commodityQuality, String goodImage, String goodName, double goodPrice) {
        this.userNickName = userNickName;
        this.userImage = userImage;
        this.time = time;
        this.evaluateContent = evaluateContent;
        this.evaluateStr = evaluateStr;
        this.evaluateNum = evaluateNum;
        this.comprehensiveEvaluate = comprehensiveEvaluate;
        this.descriptionCoincidence = descriptionCoincidence;
        this.serviceAttitude = serviceAttitude;
        this.commodityQuality = commodityQuality;
        this.goodImage = goodImage;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getEvaluateStr() {
        return evaluateStr;
    }

    public void setEvaluateStr(String evaluateStr) {
        this.evaluateStr = evaluateStr;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getComprehensiveEvaluate() {
        return comprehensiveEvaluate;
    }

    public void setComprehensiveEvaluate(int comprehensiveEvaluate) {
        this.comprehensiveEvaluate = comprehensiveEvaluate;
    }

    public int getDescriptionCoincidence() {
        return descriptionCoincidence;
    }

    public void setDescriptionCoincidence(int descriptionCoincidence) {
        this.descriptionCoincidence = descriptionCoincidence;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public int getCommodityQuality() {
        return commodityQuality;
    }

    public void setCommodityQuality(int commodityQuality) {
        this.commodityQuality = commodityQuality;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    /**
     * Boolean getter isOpen paired with setOpen, so under JavaBean naming the property is called
     * open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
