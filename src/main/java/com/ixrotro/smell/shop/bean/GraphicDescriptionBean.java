/*
 * Holds one item of an image-and-text description: a type code, an image path used by images, text
 * used by text items, and a cached width-to-height ratio.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 图文描述中的一项：图片（type 1）或文字（type 2），见 GraphicDescriptionType。
 */
public class GraphicDescriptionBean {

    /**
     * Defaults to an image item, so the no-argument constructor builds one.
     */
    private int type = GraphicDescriptionType.IMAGE;
    private String imagePath = "";//图片地址，type 1 用
    private String text = "";//文字，type 2 用
    /**
     * Width divided by height. 0 means not measured yet; GraphicDescriptionAdapter measures the
     * row and stores it.
     */
    private float aspectRatio = 0;

    public GraphicDescriptionBean() {
    }

    /**
     * Both strings stay empty, and the ratio stays 0 until measured.
     */
    public GraphicDescriptionBean(int type) {
        this.type = type;
    }

    public GraphicDescriptionBean(int type, String imagePath, String text) {
        this.type = type;
        this.imagePath = imagePath;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * For example, an image 1080 wide and 720 high stores 1.5; a ratio of 0 makes the adapter
     * measure again.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
