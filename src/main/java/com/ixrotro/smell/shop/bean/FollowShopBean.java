/*
 * Mutable record of a shop follow holding the follower's user id and nickname, the shop's image
 * and name, fan and goods counts, and a long time. Two accessor pairs share fields: getCreateTime
 * and setCreateTime use the same time as getTime and setTime, and setNickName writes the same
 * userNickName as setUserNickName.
 */
package com.ixrotro.smell.shop.bean;

public class FollowShopBean {
    /**
     * userId starts at -1 and only setUserId changes it, because the six-argument constructor does
     * not take it.
     */
    private long userId = -1, time = 0;
    private String userNickName = "", shopImage = "", shopName = "";
    private int shopFansSum = 0, goodSum = 0;

    public FollowShopBean() {
    }

    public FollowShopBean(long time, String userNickName, String shopImage, String shopName, int shopFansSum, int goodSum) {
        this.time = time;
        this.userNickName = userNickName;
        this.shopImage = shopImage;
        this.shopName = shopName;
        this.shopFansSum = shopFansSum;
        this.goodSum = goodSum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Reads time, so getCreateTime and getTime return the same value.
     */
    public long getCreateTime() {
        return time;
    }

    /**
     * Writes time, overwriting whatever setTime or the constructor stored.
     */
    public void setCreateTime(long time) {
        this.time = time;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Setter-only alias with no matching getter; the value is read back through getUserNickName.
     */
    public void setNickName(String nickName) {
        this.userNickName = nickName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public int getShopFansSum() {
        return shopFansSum;
    }

    public void setShopFansSum(int shopFansSum) {
        this.shopFansSum = shopFansSum;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
