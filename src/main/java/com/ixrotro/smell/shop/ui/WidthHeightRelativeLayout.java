/*
 * RelativeLayout measured square by reusing the width constraint for its height.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 控制宽度和高度一样的RelativeLayout
 */
public class WidthHeightRelativeLayout extends RelativeLayout {
    public WidthHeightRelativeLayout(Context context) {
        super(context);
    }

    public WidthHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec stands in for the height, so both the layout and its children are
        // measured against the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
