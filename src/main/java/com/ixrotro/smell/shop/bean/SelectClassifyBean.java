/*
 * Carries a chosen classification of up to three levels. Level one is parentName and parentId,
 * level two is businessName and businessId with a special-qualification flag, and level three is
 * grandChildName and grandChildId. The static create factories build it either from a BusinessBean
 * and ChildBusinessBean pair or from a ShopClassifyBean chain. Each factory skips a null argument,
 * leaving that level at its defaults. The class implements Serializable so instances can go
 * through Java serialization.
 */
package com.ixrotro.smell.shop.bean;

import java.io.Serializable;

/**
 * @title 选择 分类 中间数据bean,包含 一级 二级 三级
 */

public class SelectClassifyBean implements Serializable {
    private String parentName = "";
    private long parentId = 0;
    private String businessName = "";
    private long businessId = 0;
    private boolean isSpecial = false;

    public long getGrandChildId() {
        return grandChildId;
    }

    public void setGrandChildId(long grandChildId) {
        this.grandChildId = grandChildId;
    }

    /**
     * Has no initializer, so it defaults to 0 like the other ids.
     */
    private long grandChildId;

    public String getGrandChildName() {
        return grandChildName;
    }

    public void setGrandChildName(String grandChildName) {
        this.grandChildName = grandChildName;
    }

    /**
     * Unlike parentName and businessName, this field starts as null rather than empty until it is
     * set.
     */
    private String grandChildName;

    public SelectClassifyBean() {
    }

    /**
     * Fills level one only; the other levels keep their defaults.
     */
    public SelectClassifyBean(String parentName, long parentId) {
        this.parentName = parentName;
        this.parentId = parentId;
    }

    public SelectClassifyBean(String parentName, long parentId, String businessName, long businessId) {
        this.parentName = parentName;
        this.parentId = parentId;
        this.businessName = businessName;
        this.businessId = businessId;
    }

    public SelectClassifyBean(String parentName, long parentId, String businessName, long businessId, boolean isSpecial) {
        this.parentName = parentName;
        this.parentId = parentId;
        this.businessName = businessName;
        this.businessId = businessId;
        this.isSpecial = isSpecial;
    }

    /**
     * The six-argument constructor sets all three levels but leaves isSpecial false.
     */
    public SelectClassifyBean(String parentName, long parentId, String businessName, long businessId, long grandChildId, String grandChildName) {
        this.parentName = parentName;
        this.parentId = parentId;
        this.businessName = businessName;
        this.businessId = businessId;
        this.grandChildId = grandChildId;
        this.grandChildName = grandChildName;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    /**
     * Reads the same field as isSpecial, so code using either accessor name sees one value.
     */
    public boolean getIsSpecial(){
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    /**
     * Level one comes from bean and level two from childBean, together with its special flag.
     * Level three is never set. A null bean leaves parentName empty and parentId 0.
     */
    public static SelectClassifyBean create(BusinessBean bean, ChildBusinessBean childBean) {
        SelectClassifyBean result = new SelectClassifyBean();
        if (bean != null) {
            result.setParentName(bean.getBusinessName());
            result.setParentId(bean.getBusinessId());
        }

        if (childBean != null) {
            result.setBusinessName(childBean.getBusinessName());
            result.setBusinessId(childBean.getBusinessId());
            result.setSpecial(childBean.getIsSpecial());
        }

        return result;
    }

    /**
     * Only level one is filled, using getName and getClassificationOneId.
     */
    public static SelectClassifyBean create(ShopClassifyBean bean) {
        SelectClassifyBean result = new SelectClassifyBean();
        if (bean != null) {
            result.setParentName(bean.getName());
            result.setParentId(bean.getClassificationOneId());
        }
        return result;
    }

    /**
     * The ids come from getClassificationOneId and getClassificationTowId. The special flag comes
     * from isNeedSpecialQualification.
     */
    public static SelectClassifyBean create(ShopClassifyBean bean, ShopChildClassifyBean childBean) {
        SelectClassifyBean result = new SelectClassifyBean();
        if (bean != null) {
            result.setParentName(bean.getName());
            result.setParentId(bean.getClassificationOneId());
        }
        if (childBean != null) {
            result.setBusinessName(childBean.getName());
            result.setBusinessId(childBean.getClassificationTowId());
            result.setSpecial(childBean.isNeedSpecialQualification());
        }
        return result;
    }

    /**
     * Each level is filled independently. With a null childBean and a non-null grandsonBean,
     * levels one and three are set, while level two stays empty with id 0 and special false.
     */
    public static SelectClassifyBean create(ShopClassifyBean bean, ShopChildClassifyBean childBean, ShopGrandsonClassifyBean grandsonBean) {
        SelectClassifyBean result = new SelectClassifyBean();
        if (bean != null) {
            result.setParentName(bean.getName());
            result.setParentId(bean.getClassificationOneId());
        }
        if (childBean != null) {
            result.setBusinessName(childBean.getName());
            result.setBusinessId(childBean.getClassificationTowId());
            result.setSpecial(childBean.isNeedSpecialQualification());
        }
        if (grandsonBean != null) {
            result.setGrandChildName(grandsonBean.getName());
            result.setGrandChildId(grandsonBean.getClassificationThreeId());
        }
        return result;
    }
}
