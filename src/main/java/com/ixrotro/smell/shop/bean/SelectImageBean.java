/*
 * Holds one image slot, either picked or entered, along with an isNull flag. The no-arg
 * constructor marks an empty placeholder slot, and the string constructor marks a filled one.
 */
package com.ixrotro.smell.shop.bean;

/**
 * @title: 保存选择图片和输入添加图片
 */

public class SelectImageBean {
    private String selectImage = "";
    //是否是空
    private boolean isNull = false;

    public SelectImageBean() {
        // Overrides the false field default, so a bean built without an image reports itself as
        // empty.
        this.isNull = true;
    }

    public SelectImageBean(String selectImage) {
        this.selectImage = selectImage;
        this.isNull = false;
    }

    public String getSelectImage() {
        return selectImage;
    }

    /**
     * Does not update isNull; callers that fill a placeholder must also call setNull(false).
     */
    public void setSelectImage(String selectImage) {
        this.selectImage = selectImage;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}
