/*
 * Holds one help article's HTML title and HTML content as plain strings, each starting empty.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 帮助中心的一篇文章，标题和内容都是 HTML。
 */
public class HelpBean {

    private String title = "";
    private String content = "";

    public HelpBean() {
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
