/*
 * Holds a shop's operating figures for today (turnover, orders, shop visitors, product visitors,
 * new fans, new product collections) and its all-time totals (visitors, fans, collections).
 * Besides the standard accessors, a second set of getters and setters with other names reads and
 * writes the same fields. todayAccess maps to todayShopVisitors, todayAmount to todayNewFans,
 * todaycCollection to todayMerchandiseCollection, todayProductAccess to todayCommodityVisitors,
 * totalAccess to totalNumberVisitors and totalAmount to numberFans. totalCollection has no second
 * name. A write through either name is seen through both.
 */
package com.ixrotro.smell.shop.bean;

/**
 * @title:  店铺运营数据
 */

public class OperateBean {
//    今日营业额
    private double todayTurnover = 0;
//    今日订单数
    private int todayOrder = 0;
//    今日店铺访客量
    private int todayShopVisitors = 0;
//    今日商品访客量
    private int todayCommodityVisitors = 0;
//    今日新增粉丝
    private int todayNewFans = 0;
//    今日商品收藏
    private int todayMerchandiseCollection = 0;
//    历史总访客量
    private int totalNumberVisitors = 0;
//    历史粉丝总量
    private int numberFans = 0;
//    店铺累计收藏
    private int totalCollection = 0;

    public OperateBean() {
    }

    /**
     * Parameters follow field order. Eight of the nine are ints, so swapping two of them still
     * compiles and silently stores the counts in the wrong fields.
     */
    public OperateBean(double todayTurnover, int todayOrder, int todayShopVisitors, int todayCommodityVisitors, int todayNewFans, int todayMerchandiseCollection, int totalNumberVisitors, int numberFans, int totalCollection) {
        this.todayTurnover = todayTurnover;
        this.todayOrder = todayOrder;
        this.todayShopVisitors = todayShopVisitors;
        this.todayCommodityVisitors = todayCommodityVisitors;
        this.todayNewFans = todayNewFans;
        this.todayMerchandiseCollection = todayMerchandiseCollection;
        this.totalNumberVisitors = totalNumberVisitors;
        this.numberFans = numberFans;
        this.totalCollection = totalCollection;
    }

    /**
     * The only floating-point figure here; all the counts are ints.
     */
    public double getTodayTurnover() {
        return todayTurnover;
    }

    public void setTodayTurnover(double todayTurnover) {
        this.todayTurnover = todayTurnover;
    }

    public int getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        this.todayOrder = todayOrder;
    }

    public int getTodayShopVisitors() {
        return todayShopVisitors;
    }

    public void setTodayShopVisitors(int todayShopVisitors) {
        this.todayShopVisitors = todayShopVisitors;
    }

    public int getTodayCommodityVisitors() {
        return todayCommodityVisitors;
    }

    public void setTodayCommodityVisitors(int todayCommodityVisitors) {
        this.todayCommodityVisitors = todayCommodityVisitors;
    }

    public int getTodayNewFans() {
        return todayNewFans;
    }

    public void setTodayNewFans(int todayNewFans) {
        this.todayNewFans = todayNewFans;
    }

    public int getTodayMerchandiseCollection() {
        return todayMerchandiseCollection;
    }

    public void setTodayMerchandiseCollection(int todayMerchandiseCollection) {
        this.todayMerchandiseCollection = todayMerchandiseCollection;
    }

    public int getTotalNumberVisitors() {
        return totalNumberVisitors;
    }

    public void setTotalNumberVisitors(int totalNumberVisitors) {
        this.totalNumberVisitors = totalNumberVisitors;
    }

    public int getNumberFans() {
        return numberFans;
    }

    public void setNumberFans(int numberFans) {
        this.numberFans = numberFans;
    }

    public int getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(int totalCollection) {
        this.totalCollection = totalCollection;
    }

    /**
     * 通过变量改名称
     */
    //    今日总访问量
    public int getTodayAccess() {
        // Reads the same field as getTodayShopVisitors, so the two getters always return the same
        // value.
        return todayShopVisitors;
    }

    /**
     * Writing through this name also changes what getTodayShopVisitors returns.
     */
    public void setTodayAccess(int todayShopVisitors) {
        this.todayShopVisitors = todayShopVisitors;
    }

    //    今日新增粉丝量
    public int getTodayAmount() {
        // Reads todayNewFans, the same field as getTodayNewFans.
        return todayNewFans;
    }

    /**
     * Writing here also updates getTodayNewFans.
     */
    public void setTodayAmount(int todayNewFans) {
        this.todayNewFans = todayNewFans;
    }

    //    今日新增收藏量
    public int getTodaycCollection() {
        // Reads todayMerchandiseCollection; the method name is spelled as it stands.
        return todayMerchandiseCollection;
    }

    /**
     * Writing here also updates getTodayMerchandiseCollection.
     */
    public void setTodaycCollection(int todayMerchandiseCollection) {
        this.todayMerchandiseCollection = todayMerchandiseCollection;
    }

    //    今日商品访客
    public int getTodayProductAccess() {
        // Reads todayCommodityVisitors, the same field as getTodayCommodityVisitors.
        return todayCommodityVisitors;
    }

    /**
     * Writing here also updates getTodayCommodityVisitors.
     */
    public void setTodayProductAccess(int todayCommodityVisitors) {
        this.todayCommodityVisitors = todayCommodityVisitors;
    }

    //    总访客量
    public int getTotalAccess() {
        // Reads totalNumberVisitors, the same field as getTotalNumberVisitors.
        return totalNumberVisitors;
    }

    /**
     * Writing here also updates getTotalNumberVisitors.
     */
    public void setTotalAccess(int totalNumberVisitors) {
        this.totalNumberVisitors = totalNumberVisitors;
    }

    //    总粉丝量
    public int getTotalAmount() {
        // Reads numberFans, the same field as getNumberFans.
        return numberFans;
    }

    /**
     * Writing here also updates getNumberFans; totalCollection has no alias of this kind.
     */
    public void setTotalAmount(int numberFans) {
        this.numberFans = numberFans;
    }
}
