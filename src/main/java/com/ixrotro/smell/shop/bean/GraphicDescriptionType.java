/*
 * Integer codes marking a graphic-description entry as either an image or text.
 */
package com.ixrotro.smell.shop.bean;

public class GraphicDescriptionType {
    /**
     * 图片详情 的 图片或者文字
     */
    public static final int IMAGE = 1;
    public static final int TEXT = 2;
}
