/*
 * Holds a good's analytics on top of the name, image, price and sales volume kept by ShopGoodBean.
 * These analytics are visitor and collection counts, conversion rate and turnover, plus display
 * strings for growth rates and stay time. Turnover is derived as price times sales volume: the
 * seven-argument constructor and the overridden price and volume setters each recompute it after
 * the superclass has stored the new value. setTurnover writes the field directly, and that value
 * lasts only until the next price or volume change.
 */
package com.ixrotro.smell.shop.bean;

/**
 * @title: 店铺商品数据分析
 */

public class GoodAnalysisBean extends ShopGoodBean {
    /**
     * 带有数据的 商品 数据分析 信息
     */
//    商品访客量
    private int visitors = 0;
//    商品收藏量
    private int collectionNum = 0;
//    商品销售额
    private double turnover = 0;
//    商品转化率
    private double conversionRate = 0;

//新增收藏量的 百分比
    private String collectionOfRate = "";
//平均停留时间
    private String stayTime = "";
//    新增访客量的百分比
    private String visitorsOfRate = "";
//    流失转化率
    private int loss = 0;
//    去引导量
    private int toLead = 0;

    public GoodAnalysisBean() {
    }

    /**
     * The access argument is stored as visitors and change as conversionRate. Turnover is computed
     * last from the stored price and volume, so price 12.5 with volume 4 gives 50.0.
     */
    public GoodAnalysisBean(String goodName, String goodImage, double price, int salesVolume, int access, int collectionNum, double change) {
        super(goodName, goodImage, price, salesVolume);
        this.visitors = access;
        this.collectionNum = collectionNum;
        this.conversionRate = change;
        updateTurnover();
    }

    @Override
    public void setSalesVolume(int salesVolume) {
        // The superclass must store the volume first, because updateTurnover reads it back through
        // getSalesVolume.
        super.setSalesVolume(salesVolume);
        updateTurnover();
    }

    @Override
    public void setPrice(double price) {
        // Same order as for volume: the price is stored before the turnover is recomputed from it.
        super.setPrice(price);
        updateTurnover();
    }

    public int getVisitors() {
        return visitors;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    //商品销售额（计算方式为该商品价格*销量）
    private void updateTurnover() {
        // Runs on every price or volume change, so any turnover written earlier through
        // setTurnover is replaced.
        this.turnover = getPrice() * getSalesVolume();
    }


    public double getTurnover() {
        return turnover;
    }

    /**
     * This value is not checked against price times volume.
     */
    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public String getCollectionOfRate() {
        return collectionOfRate;
    }

    public void setCollectionOfRate(String collectionOfRate) {
        this.collectionOfRate = collectionOfRate;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public String getVisitorsOfRate() {
        return visitorsOfRate;
    }

    public void setVisitorsOfRate(String visitorsOfRate) {
        this.visitorsOfRate = visitorsOfRate;
    }

    public int getLoss() {
        return loss;
    }

    public void setLoss(int loss) {
        this.loss = loss;
    }

    public int getToLead() {
        return toLead;
    }

    public void setToLead(int toLead) {
        this.toLead = toLead;
    }
}
