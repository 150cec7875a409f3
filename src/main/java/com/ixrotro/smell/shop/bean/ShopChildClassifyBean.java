/*
 * Holds one entry in the middle level of a three-level classification tree: a ShopClassifyBean
 * lists these, and each can list ShopGrandsonClassifyBean children. Its fields carry a name, an
 * id, a selection flag, a count, a special-qualification flag and an image URL, and the accessors
 * read and write them with no checks.
 */
package com.ixrotro.smell.shop.bean;

import java.util.List;

public class ShopChildClassifyBean {

    private String name = "";
    /**
     * -1 means no id has been assigned yet. The StoreClassificationTowId accessors read and write
     * this same field.
     */
    private long classificationTowId = -1;
    private boolean isSelect = false;
    private int num = 0;
    private boolean isNeedSpecialQualification = false;
    /**
     * This list stays null unless setZyClassificationThrees is called, because no constructor
     * assigns it, so callers must check for null before iterating.
     */
    private List<ShopGrandsonClassifyBean> zyClassificationThrees;
    private String imgUrl = "";

    /**
     * Resets every field except the child list to the values the field initializers already give.
     */
    public ShopChildClassifyBean() {
        this.name = "";
        this.classificationTowId = -1;
        isSelect = false;
        this.num = 0;
        this.isNeedSpecialQualification=false;
        this.imgUrl = "";
    }

    /**
     * Fields not passed here keep their initializer values: not selected, a count of 0, no special
     * qualification, an empty image URL and a null child list.
     */
    public ShopChildClassifyBean(String name, long classificationTowId) {
        this.name = name;
        this.classificationTowId = classificationTowId;
    }

    /**
     * Unlike the shorter constructors, this one sets every field except the child list from its
     * arguments. Passing a null url leaves imgUrl null.
     */
    public ShopChildClassifyBean(String name, long classificationTowId, boolean isSelect, int num,boolean isNeedSpecialQualification,String url) {
        this.name = name;
        this.classificationTowId = classificationTowId;
        this.isSelect = isSelect;
        this.num = num;
        this.isNeedSpecialQualification=isNeedSpecialQualification;
        this.imgUrl=url;
    }

    public ShopChildClassifyBean(String name, long classificationTowId, int num, boolean isNeedSpecialQualification) {
        this.name = name;
        this.classificationTowId = classificationTowId;
        this.num = num;
        this.isNeedSpecialQualification=isNeedSpecialQualification;
        this.imgUrl= "";
    }

    public ShopChildClassifyBean(String name, long classificationTowId, int num ) {
        this.name = name;
        this.classificationTowId = classificationTowId;
        this.num = num;
        this.isNeedSpecialQualification=false;
        this.imgUrl= "";
    }

        public List<ShopGrandsonClassifyBean> getZyClassificationThrees() {
        return zyClassificationThrees;
    }

    public void setZyClassificationThrees(List<ShopGrandsonClassifyBean> zyClassificationThrees) {
        this.zyClassificationThrees = zyClassificationThrees;
    }

    /**
     * Only the name is set, so the id stays -1.
     */
    public ShopChildClassifyBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getClassificationTowId() {
        return classificationTowId;
    }

    public void setClassificationTowId(long classificationTowId) {
        this.classificationTowId = classificationTowId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isNeedSpecialQualification() {
        return isNeedSpecialQualification;
    }

    public void setNeedSpecialQualification(boolean needSpecialQualification) {
        isNeedSpecialQualification = needSpecialQualification;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * This is an alias of getClassificationTowId, and both return the same field, so setting
     * through either name changes what the other returns.
     */
    public long getStoreClassificationTowId() {
        return classificationTowId;
    }

    public void setStoreClassificationTowId(long storeClassificationTowId) {
        this.classificationTowId = storeClassificationTowId;
    }
}
