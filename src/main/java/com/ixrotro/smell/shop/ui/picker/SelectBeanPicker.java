/*
 * Wheel of SelectBean items that keeps all scrolling, drawing and selection from WheelPicker and
 * changes only the text drawn for each row.
 */
package com.ixrotro.smell.shop.ui.picker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ixrotro.smell.shop.bean.SelectBean;

/**
 * SelectBean 滚轮选择器，显示 showStr
 */
public class SelectBeanPicker extends WheelPicker<SelectBean> {

    public SelectBeanPicker(Context context) {
        super(context);
    }

    public SelectBeanPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectBeanPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getItemText(SelectBean item) {
        // A null item or a null getShowStr() result draws an empty row instead of throwing; this
        // same text also sets the measured width.
        return item == null || item.getShowStr() == null ? "" : item.getShowStr();
    }
}
