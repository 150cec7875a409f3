/*
 * Holds one system message: a time stored as a long, a title and its content, with every field
 * starting at 0 or empty.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 系统消息：时间、标题、内容。
 */
public class SystemInforBean {

    private long time = 0;
    private String title = "";
    private String content = "";

    public SystemInforBean() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
