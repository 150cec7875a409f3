/*
 * Holds one product's image URL, name, discounted and original price, and its 折 value as listed in
 * a limited-time discount's detail. Fields start as empty strings or 0, not null.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 限时折扣详情里的一个商品（discountProductVOS 的元素）。
 */
public class DiscountInfoGoodBean {

    private String imgUrl = "";
    private String productName = "";
    private double discountPrice = 0;//折后价
    private double originalPrice = 0;//原价
    /**
     * The typed 折 value here (8.5), not a fraction.
     */
    private double discount = 0;

    public DiscountInfoGoodBean() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Uses the 折 form, unlike the list beans' fraction: 8.5 here is the same rate as 0.85 there.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
