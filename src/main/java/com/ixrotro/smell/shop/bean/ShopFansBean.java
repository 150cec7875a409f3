/*
 * Holds an image string and a name string for one entry. The no-argument constructor starts both
 * as empty strings rather than null, while the two-argument constructor stores whatever values it
 * is given.
 */
package com.ixrotro.smell.shop.bean;

public class ShopFansBean {
    private String image;
    private String niceName;

    public ShopFansBean() {
        this.image = "";
        this.niceName = "";
    }

    public ShopFansBean(String image, String niceName) {
        this.image = image;
        this.niceName = niceName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }
}
