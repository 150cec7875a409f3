/*
 * Describes one product in a store listing: id, image, name, price, stock, sales, browse count, a
 * selection flag, two time strings, a purchasing count and a page number. Its constructors fill
 * different subsets of these and leave the rest at their initializer values. Several accessor
 * pairs are aliases over a single field: image backs Url, ImgUrl and ProductImg; goodName backs
 * ProductName and ProductTitle; price backs OriginalPrice; salesVolume backs Sales; and id backs
 * ProductId. WarehouseGoodBean extends this class.
 */
package com.ixrotro.smell.shop.bean;

import java.io.Serializable;

/**
 * 商家自己店铺商品
 */

public class ShopGoodBean implements Serializable{

    /**
     * -1 means no product id has been assigned, and constructors that take no id keep that value.
     */
    private long id = -1;
    private String image = "";
    private String goodName = "";
    private double price = 0;
    private int stock = 0;
    private int salesVolume = 0;
    private int browse = 0;
    private boolean isSelect = false;
    private String time = "";
    private String differenceTime = "";
    /**
     * This field has no initializer, so it starts at 0. No constructor sets it; only setPurchasing
     * changes it.
     */
    private int purchasing;
    /**
     * -1 means no page number. Only setPageNum and the two constructors that take pageNum change
     * it.
     */
    private int pageNum = -1;

    /**
     * Repeats the initializer values for every field except purchasing and pageNum, which stay at
     * 0 and -1.
     */
    public ShopGoodBean() {
        this.id = -1;
        this.image = "";
        this.goodName = "";
        this.price = 0;
        this.stock = 0;
        this.salesVolume = 0;
        this.browse = 0;
        this.isSelect = false;
        this.time = "";
        this.differenceTime = "";
    }

    /**
     * Takes the basic product data and explicitly clears the selection flag, both time strings and
     * the page number.
     */
    public ShopGoodBean(long id, String image, String goodName, double price, int stock, int salesVolume, int browse) {
        this.id = id;
        this.image = image;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.salesVolume = salesVolume;
        this.browse = browse;
        this.isSelect = false;
        this.time = "";
        this.differenceTime = "";
        this.pageNum = -1;
    }

    public ShopGoodBean(long id, String image, String goodName, double price, int stock, int salesVolume, int browse, int pageNum) {
        this.id = id;
        this.image = image;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.salesVolume = salesVolume;
        this.browse = browse;
        this.isSelect = false;
        this.time = "";
        this.differenceTime = "";
        this.pageNum = pageNum;
    }

    /**
     * This full constructor sets every field from its arguments except purchasing.
     */
    public ShopGoodBean(long id, String image, String goodName, double price, int stock, int salesVolume, int browse, boolean isSelect, String time, String differenceTime, int pageNum) {
        this.id = id;
        this.image = image;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.salesVolume = salesVolume;
        this.browse = browse;
        this.isSelect = isSelect;
        this.time = time;
        this.differenceTime = differenceTime;
        this.pageNum = pageNum;
    }

    /**
     * No id is given, so the id stays -1, and stock and browse stay 0.
     */
    public ShopGoodBean(String image, String goodName, double price, int salesVolume) {
        this.image = image;
        this.goodName = goodName;
        this.price = price;
        this.salesVolume = salesVolume;
    }


    /**
     * WarehouseGoodBean's constructor calls this one. The id and pageNum stay -1.
     */
    public ShopGoodBean(String image, String goodName, double price, int stock, int salesVolume, int browse) {
        this.image = image;
        this.goodName = goodName;
        this.price = price;
        this.stock = stock;
        this.salesVolume = salesVolume;
        this.browse = browse;
    }

    public ShopGoodBean(String image) {
        this.image = image;
    }

    public ShopGoodBean(String image, String goodName) {
        this.image = image;
        this.goodName = goodName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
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

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * An alias of getId, backed by the same field.
     */
    public long getProductId() {
        return id;
    }

    public void setProductId(long productId) {
        this.id = productId;
    }

    public String getProductName() {
        return goodName;
    }

    public void setProductName(String productName) {
        this.goodName = productName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDifferenceTime() {
        return differenceTime;
    }

    public void setDifferenceTime(String differenceTime) {
        this.differenceTime = differenceTime;
    }

    /**
     * getUrl, getImgUrl and getProductImg all return image, so setting any one of them changes all
     * three and also getImage.
     */
    public String getUrl() {
        return image;
    }

    public void setUrl(String url) {
        this.image = url;
    }

    public String getImgUrl() {
        return image;
    }

    public void setImgUrl(String imgUrl) {
        this.image = imgUrl;
    }

    /**
     * Uses the same field as price, so setOriginalPrice overwrites the value that getPrice
     * returns.
     */
    public double getOriginalPrice() {
        return price;
    }

    public void setOriginalPrice(double originalPrice) {
        this.price = originalPrice;
    }

    public int getPurchasing() {
        return purchasing;
    }

    public void setPurchasing(int purchasing) {
        this.purchasing = purchasing;
    }

    public String getProductImg() {
        return image;
    }

    public void setProductImg(String productImg) {
        this.image = productImg;
    }

    /**
     * An alias of getGoodName and getProductName; all three share the goodName field.
     */
    public String getProductTitle() {
        return goodName;
    }

    public void setProductTitle(String productTitle) {
        this.goodName = productTitle;
    }

    /**
     * An alias of getSalesVolume; both read salesVolume.
     */
    public int getSales() {
        return salesVolume;
    }

    public void setSales(int sales) {
        this.salesVolume = sales;
    }
}
