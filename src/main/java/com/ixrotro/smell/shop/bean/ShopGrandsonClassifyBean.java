/*
 * Holds one leaf entry kept in a ShopChildClassifyBean's list: its own id, a name, a
 * classificationTwoId, an image URL and a selection flag. Accessors read and write these fields
 * directly.
 */
package com.ixrotro.smell.shop.bean;

public class ShopGrandsonClassifyBean {

    /**
     * With no constructor and no initializer, both ids start at 0 and name and imgUrl start as
     * null, unlike the sibling beans, which use -1 and empty strings.
     */
    private long classificationThreeId;
    private String name;
    private long classificationTwoId;
    private String imgUrl;
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getClassificationThreeId() {
        return classificationThreeId;
    }

    public void setClassificationThreeId(long classificationThreeId) {
        this.classificationThreeId = classificationThreeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getClassificationTwoId() {
        return classificationTwoId;
    }

    public void setClassificationTwoId(long classificationTwoId) {
        this.classificationTwoId = classificationTwoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
