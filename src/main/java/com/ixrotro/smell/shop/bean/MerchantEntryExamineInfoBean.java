/*
 * Holds one step of a merchant-entry review log: when it happened, what it says, its status code,
 * and the reviewer's remarks.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 商家入驻审核进度中的一条记录（openingProcessLogs 的元素）。
 */
public class MerchantEntryExamineInfoBean {

    /**
     * Stored as a long and read back through getCreateTime.
     */
    private long createTime = 0;
    private String content = "";
    /**
     * 3 marks a rejection; its remarks are shown when the row is tapped.
     */
    private int status = 0;
    /**
     * Only read for a row whose status is 3.
     */
    private String remarks = "";//审核备注

    public MerchantEntryExamineInfoBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
