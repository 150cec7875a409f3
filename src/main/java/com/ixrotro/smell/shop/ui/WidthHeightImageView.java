/*
 * Rounded image view that is measured square, taking its height constraint from the width.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.brinobex.product.ui.RadiusImageView;

/**
 * 控制宽度和高度一样imageview
 */
public class WidthHeightImageView extends RadiusImageView {
    public WidthHeightImageView(Context context) {
        super(context);
    }

    public WidthHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so height gets the same constraint as
        // width. invalidate() then asks for a redraw after every measure.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        invalidate();
    }
}
