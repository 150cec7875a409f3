/*
 * Mutable message record holding two long times, the sender's nickname and image, a list of
 * GoodBean items, a video flag, an image, a title and content. A default instance starts goodList
 * as an empty ArrayList, while the nine-argument constructor replaces it with whatever list is
 * passed, including null.
 */
package com.ixrotro.smell.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class FishInforBean {

    /**
     * 钓鱼时间
     */
    private long inforTime = 0;

    /**
     * 发送钓鱼信时间
     */
    private long sendFishTime = 0;

    /**
     * 发送用户的昵称
     */
    private String sendUserNickName = "";

    /**
     * 发送用户的图片
     */
    private String sendUserImage = "";

    /**
     * 商品列表
     */
    private List<GoodBean> goodList = new ArrayList<>();

    /**
     * 鱼信是否是视频
     */
    private boolean fishIsVideo = false;

    /**
     * 鱼信的图片（如果是视频地址则是视频截屏）
     */
    private String fishImage = "";

    /**
     * 钓鱼信的标题
     */
    private String fishTitle = "";

    /**
     * 钓鱼信的内容
     */
    private String fishContent = "";

    /**
     * Leaves goodList as a new empty ArrayList, so getGoodList on a default instance returns a
     * list that can be added to.
     */
    public FishInforBean() {
    }

    /**
     * Stores the passed goodList reference itself, so later changes the caller makes to that list
     * show through getGoodList.
     */
    public FishInforBean(long inforTime, long sendFishTime, String sendUserNickName, String sendUserImage, List<GoodBean> goodList, boolean fishIsVideo, String fishImage, String fishTitle, String fishContent) {
        this.inforTime = inforTime;
        this.sendFishTime = sendFishTime;
        this.sendUserNickName = sendUserNickName;
        this.sendUserImage = sendUserImage;
        this.goodList = goodList;
        this.fishIsVideo = fishIsVideo;
        this.fishImage = fishImage;
        this.fishTitle = fishTitle;
        this.fishContent = fishContent;
    }

    public long getInforTime() {
        return inforTime;
    }

    public void setInforTime(long inforTime) {
        this.inforTime = inforTime;
    }

    public long getSendFishTime() {
        return sendFishTime;
    }

    public void setSendFishTime(long sendFishTime) {
        this.sendFishTime = sendFishTime;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getSendUserImage() {
        return sendUserImage;
    }

    public void setSendUserImage(String sendUserImage) {
        this.sendUserImage = sendUserImage;
    }

    /**
     * Returns the held list itself; adding to it changes this bean.
     */
    public List<GoodBean> getGoodList() {
        return goodList;
    }

    /**
     * A null argument replaces the list, after which getGoodList returns null.
     */
    public void setGoodList(List<GoodBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * Getter named isFishIsVideo for the boolean fishIsVideo, so under JavaBean naming the
     * property is called fishIsVideo.
     */
    public boolean isFishIsVideo() {
        return fishIsVideo;
    }

    public void setFishIsVideo(boolean fishIsVideo) {
        this.fishIsVideo = fishIsVideo;
    }

    public String getFishImage() {
        return fishImage;
    }

    public void setFishImage(String fishImage) {
        this.fishImage = fishImage;
    }

    public String getFishTitle() {
        return fishTitle;
    }

    public void setFishTitle(String fishTitle) {
        this.fishTitle = fishTitle;
    }

    public String getFishContent() {
        return fishContent;
    }

    public void setFishContent(String fishContent) {
        this.fishContent = fishContent;
    }
}
