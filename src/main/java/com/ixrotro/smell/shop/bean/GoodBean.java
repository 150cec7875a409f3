/*
 * Holds the name of one product linked from a 鱼+种草 message.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 鱼+种草消息里链接的一个商品。
 */
public class GoodBean {

    private String name = "";

    public GoodBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
