/*
 * Holds one share-panel item: the title it shows and the ShareType that chooses the action. Both
 * are set once in the constructor and have no setters.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 分享面板中的一项：显示的标题和分享方式。
 */
public class ShareBean {

    /**
     * 分享方式
     */
    public enum ShareType {
        WE_CHAT_FRIENDS,//微信好友
        WE_CHAT_FRIENDS_SHIP,//微信朋友圈
        QQ_FRIENDS,//QQ好友
        QQ_ZONE,//QQ空间
        MOBILE_CONTACTS,//手机联系人
        REPLICATION_LINK,//复制链接
        REPORT,//举报
        SHARE_PICTURES,//生成分享图
        DOWNLOAD_PICTURE//下载图片
    }

    private String title = "";
    /**
     * Any value, null included, passed to the constructor is kept as given.
     */
    private ShareType shareType = null;

    public ShareBean(String title, ShareType shareType) {
        this.title = title;
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public ShareType getShareType() {
        return shareType;
    }
}
