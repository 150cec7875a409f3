/*
 * Holds one product specification row, with name, image, price and stock, and can tell whether the
 * row is still blank.
 */
package com.ixrotro.smell.shop.bean;

import cn.brinobex.product.util.ProductUtil;

/**
 * 商品的一个规格：名称、图片、价格、库存（商品详情 detailsVOS 的元素，也是发布商品时的一行规格）。
 */
public class GoodSpecificationsBean {

    private String name = "";
    private String image = "";
    private double price = 0;
    private int stock = 0;

    public GoodSpecificationsBean() {
    }

    /**
     * Fills all four fields at once, for example when a row is built from entered values.
     */
    public GoodSpecificationsBean(String name, String image, double price, int stock) {
        this.name = name;
        this.image = image;
        this.price = price;
        this.stock = stock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * 是否是空规格：名称和图片为空，价格和库存都不大于0。
     * An empty row can be deleted without asking.
     */
    public boolean beanNull() {
        // A row with empty name and image, price 0 and stock 0 is blank; the same row with stock 5
        // or price 12.5 is not.
        return ProductUtil.isNull(name) && ProductUtil.isNull(image) && price <= 0 && stock <= 0;
    }
}
