/*
 * Holds one specification combination as strings: image URL, code, stock, retail price and the
 * combination value. The getters and setters store and return values as given, with no checks or
 * conversion. Stock and price are kept as text, not numbers.
 */
package com.ixrotro.smell.shop.activity.shopManage;

/**
 * 商品规格参数
 */
public class ProductSpecJson {
    private String imgUrl;
    private String specfiCode;//    商品编号，
    private String productStock;//    商品库存，
    private String retailPrice;//     商品零售价
    private String productSpecs;//   商品规格组合设值

    public String getSpecfiCode() {
        return specfiCode;
    }

    public void setSpecfiCode(String specfiCode) {
        this.specfiCode = specfiCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductStock() {
        return productStock;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }
}
