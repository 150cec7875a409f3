/*
 * Mutable record of a good under review: product and goods-details ids, an image url, a name, a
 * price, stock, a time string and a difference-time string, an examine type code, a reason, and
 * browse and sales counts. Three constructors cover the full set, a seven-value subset without
 * ids, reason or counts, and that subset plus reason. getProductName and setProductName are a
 * second name for the goodName field.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 审核商品
 */
public class ExamineGoodBean {

    /**
     * -1 marks an unset id; only the twelve-argument constructor or the setters assign productId
     * and goodsDetailsId.
     */
    private long productId = -1;
    private long goodsDetailsId = -1;
    /**
     * 图片
     */
    private String url = "";

    /**
     * 商品名
     */
    private String goodName = "";

    /**
     * 价格
     */
    private double price = 0;

    /**
     * 库存
     */
    private int stock = 0;

    /**
     * 时间
     */
    private String time = "";

    /**
     * 差值时间
     */
    private String differenceTime = "";

    /**
     * 审核类型
     */
    private int examineType = 0;

    /**
     * 理由
     */
    private String reason = "";

    /**
     * 浏览量
     */
    private long browse = 0;

    /**
     * 销量
     */
    private long salesVolume = 0;

    /**
     * Leaves every field at its default: ids -1, price, stock and counts 0, strings empty, and
     * examineType 0, which is outside ExamineGoodType's codes 1 to 3.
     */
    public ExamineGoodBean() {
    }

    /**
     * Stores all twelve values as given, with no range or null checks.
     */
    public ExamineGoodBean(long productId, long goodsDetailsId, String url, String goodName, double price, int stock, String time, String differenceTime, int examineType, String reason, long browse, long salesVolume) {
        this.productId = productId;
        this.goodsDetailsId = goodsDetailsId;
        this.url = url;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.time = time;
        this.differenceTime = differenceTime;
        this.examineType = examineType;
        this.reason = reason;
        this.browse = browse;
        this.salesVolume = salesVolume;
    }

    /**
     * Leaves reason at "", both ids at -1 and browse and salesVolume at 0.
     */
    public ExamineGoodBean(String url, String goodName, double price, int stock, String time, String differenceTime, int examineType) {
        this.url = url;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.time = time;
        this.differenceTime = differenceTime;
        this.examineType = examineType;
    }

    /**
     * Same as the seven-argument form but also sets reason.
     */
    public ExamineGoodBean(String url, String goodName, double price, int stock, String time, String differenceTime, int examineType, String reason) {
        this.url = url;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.time = time;
        this.differenceTime = differenceTime;
        this.examineType = examineType;
        this.reason = reason;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    /**
     * Reads goodName, so getProductName and getGoodName return the same value.
     */
    public String getProductName() {
        return goodName;
    }

    /**
     * Writes goodName, replacing any value set through setGoodName or a constructor.
     */
    public void setProductName(String productName) {
        this.goodName = productName;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getExamineType() {
        return examineType;
    }

    /**
     * Any int is stored; nothing checks it against the ExamineGoodType constants.
     */
    public void setExamineType(int examineType) {
        this.examineType = examineType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * A preformatted string kept separately from time; nothing here derives one from the other.
     */
    public String getDifferenceTime() {
        return differenceTime;
    }

    public void setDifferenceTime(String differenceTime) {
        this.differenceTime = differenceTime;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getGoodsDetailsId() {
        return goodsDetailsId;
    }

    public void setGoodsDetailsId(long goodsDetailsId) {
        this.goodsDetailsId = goodsDetailsId;
    }

    public long getBrowse() {
        return browse;
    }

    public void setBrowse(long browse) {
        this.browse = browse;
    }

    public long getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(long salesVolume) {
        this.salesVolume = salesVolume;
    }
}
