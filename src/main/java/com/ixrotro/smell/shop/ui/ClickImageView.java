/*
 * Extends RadiusImageView and adds nothing to it yet. All three constructors call init, so any
 * setup placed there runs however the view is created.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.brinobex.product.ui.RadiusImageView;

/**
 * 点击状态图片
 */
public class ClickImageView extends RadiusImageView {
    public ClickImageView(Context context) {
        super(context);
        init();
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

    }

}
