/*
 * Holds one tab's display data: selected and unselected image ids stored as ints, a label, an
 * always-selected flag and an unread count.
 */
package com.ixrotro.smell.shop.bean;

public class ShowTabBean {
    /**
     * 选中的图片
     * */
    private int selectImage;
    /**
     * 未选中的图片
     * */
    private int unselectImage;
    /**
     * 图片底部的文字
     * */
    private String tabTile;

    /**
     * 是否一直选中
     * */
    private boolean isWork;
    /**
     * 未读消息条数
     * */
    private int unreadSum = 0;

    /**
     * -1 stands for no image, and unreadSum keeps its initializer value of 0.
     */
    public ShowTabBean() {
        this.selectImage = -1;
        this.unselectImage = -1;
        this.tabTile = "";
        isWork = false;
    }

    /**
     * Leaves isWork false; the four-argument constructor sets it.
     */
    public ShowTabBean(int selectImage, int unselectImage, String tabTile) {
        this.selectImage = selectImage;
        this.unselectImage = unselectImage;
        this.tabTile = tabTile;
    }

    public ShowTabBean(int selectImage, int unselectImage, String tabTile, boolean isWork) {
        this.selectImage = selectImage;
        this.unselectImage = unselectImage;
        this.tabTile = tabTile;
        this.isWork = isWork;
    }

    public int getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(int selectImage) {
        this.selectImage = selectImage;
    }

    public int getUnselectImage() {
        return unselectImage;
    }

    public void setUnselectImage(int unselectImage) {
        this.unselectImage = unselectImage;
    }

    public String getTabTile() {
        return tabTile;
    }

    public void setTabTile(String tabTile) {
        this.tabTile = tabTile;
    }

    public boolean isWork() {
        return isWork;
    }

    public void setWork(boolean work) {
        isWork = work;
    }

    public int getUnreadSum() {
        return unreadSum;
    }

    /**
     * The count is stored exactly as given, with no range check.
     */
    public void setUnreadSum(int unreadSum) {
        this.unreadSum = unreadSum;
    }
}
