/*
 * Extends ShopGoodBean with a shelf state taken from WarehouseGoodType, so one product record can
 * be marked as not yet listed or as taken off the shelf.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 仓库中的商品信息
 */

public class WarehouseGoodBean extends ShopGoodBean{

    public enum WarehouseGoodType{
        NOT_SHELVES,// 未上架
        OFF_SHELF,// 已下架
    }

    private WarehouseGoodType goodType;

    /**
     * Defaults to OFF_SHELF, and the inherited fields keep ShopGoodBean's initializer values.
     */
    public WarehouseGoodBean() {
        goodType = WarehouseGoodType.OFF_SHELF;
    }

    public WarehouseGoodBean(WarehouseGoodType goodType) {
        this.goodType = goodType;
    }

    public WarehouseGoodBean(String image, String goodName, double price, int stock, int salesVolume, int browse, WarehouseGoodType goodType) {
        super(image, goodName, price, stock, salesVolume, browse);
        this.goodType = goodType;
    }

    public WarehouseGoodType getGoodType() {
        return goodType;
    }

    public void setGoodType(WarehouseGoodType goodType) {
        this.goodType = goodType;
    }
}
