/*
 * Holds one discount-package list row: id, name, product count, base price, discount fraction,
 * start and end times, product image URLs, a DiscountState status, and a day count toward the next
 * change. Every field has a plain getter and setter, and the price shown is derived from two of
 * them.
 */
package com.ixrotro.smell.shop.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠套餐（列表项）。
 */
public class DiscountPackageBean {

    /**
     * -1 marks an id that has not been set.
     */
    private long id = -1;
    private String name = "";
    private int countProduct = 0;//商品件数
    /**
     * Holds the base price despite its name; with 200 here and discount 0.8, the shown price is
     * 200 * 0.8 = 160.
     */
    private double mealIsDiscounted = 0;//套餐原价
    /**
     * A fraction: the price shown is mealIsDiscounted * discount.
     */
    private double discount = 0;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Starts as an empty list; setImgUrls can replace it with any list, null included.
     */
    private List<String> imgUrls = new ArrayList<>();//商品图片
    /**
     * 0 not started, 1 running, 2 ended, as in DiscountState.
     */
    private int status = DiscountState.NOT_YET_BEGUN;
    /**
     * Days until the start (status 0) or until the end (status 1).
     */
    private int mark = 0;

    public DiscountPackageBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCountProduct() {
        return countProduct;
    }

    public void setCountProduct(int countProduct) {
        this.countProduct = countProduct;
    }

    public double getMealIsDiscounted() {
        return mealIsDiscounted;
    }

    public void setMealIsDiscounted(double mealIsDiscounted) {
        this.mealIsDiscounted = mealIsDiscounted;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * With mark 3 and status 0 the package starts in 3 days; with status 1 it ends in 3 days.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
