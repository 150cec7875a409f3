/*
 * Holds one top-level classification entry: a name, an id, a selection flag, a goods count and its
 * list of ShopChildClassifyBean children. Two pairs of alias accessors expose the id and the child
 * list under second names, and each pair is backed by the same field as the original.
 */
package com.ixrotro.smell.shop.bean;

import java.util.List;

public class ShopClassifyBean {
    private String name = "";
    private long classificationOneId = -1;
    /**
     * This list is null until a setter is called, since neither constructor fills it, so readers
     * must handle a missing child list.
     */
    private List<ShopChildClassifyBean> zyClassificationTows = null;
    private boolean isSelect = false;
    private int goodsNum = 0;

    public ShopClassifyBean() {
        this.name = "";
        this.classificationOneId = -1;
        this.zyClassificationTows = null;
        isSelect = false;
        this.goodsNum = 0;
    }


    /**
     * Leaves the id at -1 and the child list null.
     */
    public ShopClassifyBean(String name, int goodsNum) {
        this.name = name;
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getClassificationOneId() {
        return classificationOneId;
    }

    public void setClassificationOneId(long classificationOneId) {
        this.classificationOneId = classificationOneId;
    }

    public List<ShopChildClassifyBean> getZyClassificationTows() {
        return zyClassificationTows;
    }

    public void setZyClassificationTows(List<ShopChildClassifyBean> zyClassificationTows) {
        this.zyClassificationTows = zyClassificationTows;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Uses the same field as getClassificationOneId, so writing through either accessor changes
     * both.
     */
    public long getStoreClassificationOneId() {
        return classificationOneId;
    }

    public void setStoreClassificationOneId(long storeClassificationOneId) {
        this.classificationOneId = storeClassificationOneId;
    }

    /**
     * Returns the same list object as getZyClassificationTows, not a copy of it.
     */
    public List<ShopChildClassifyBean> getZyStoreClassificationTowVOS() {
        return zyClassificationTows;
    }

    public void setZyStoreClassificationTowVOS(List<ShopChildClassifyBean> zyStoreClassificationTowVOS) {
        this.zyClassificationTows = zyStoreClassificationTowVOS;
    }

}
