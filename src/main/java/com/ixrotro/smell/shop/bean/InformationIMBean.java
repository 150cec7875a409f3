/*
 * Holds one row of an instant-message conversation list: avatar image, nickname, last message
 * text, unread count and the time of the last message. The fields are plain values with getters
 * and setters. String fields start empty and numbers start at zero, so a default-constructed row
 * has no null text.
 */
package com.ixrotro.smell.shop.bean;

public class InformationIMBean {
    private String image = "";
    //昵称
    private String nickName = "";
    //最后一条消息
    private String lastInformationStr = "";
    //未读消息数量
    private int unreadSum = 0;
    /**
     * Stored as a long with no conversion here, and it stays 0 until it is set.
     */
    private long lastInformationTime = 0;

    public InformationIMBean() {
    }

    /**
     * Arguments are stored exactly as given, so passing null replaces the empty-string defaults.
     */
    public InformationIMBean(String image, String nickName, String lastInformationStr, int unreadSum, long lastInformationTime) {
        this.image = image;
        this.nickName = nickName;
        this.lastInformationStr = lastInformationStr;
        this.unreadSum = unreadSum;
        this.lastInformationTime = lastInformationTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLastInformationStr() {
        return lastInformationStr;
    }

    public void setLastInformationStr(String lastInformationStr) {
        this.lastInformationStr = lastInformationStr;
    }

    public int getUnreadSum() {
        return unreadSum;
    }

    public void setUnreadSum(int unreadSum) {
        this.unreadSum = unreadSum;
    }

    public long getLastInformationTime() {
        return lastInformationTime;
    }

    public void setLastInformationTime(long lastInformationTime) {
        this.lastInformationTime = lastInformationTime;
    }
}
