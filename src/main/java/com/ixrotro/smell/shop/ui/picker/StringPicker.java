/*
 * Plain String wheel that adds nothing to WheelPicker, so each row draws the string's toString()
 * and null entries draw as empty rows.
 */
package com.ixrotro.smell.shop.ui.picker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 字符串滚轮选择器
 */
public class StringPicker extends WheelPicker<String> {

    public StringPicker(Context context) {
        super(context);
    }

    public StringPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StringPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
