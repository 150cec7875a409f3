/*
 * Text view that always draws its text underlined, set once in each constructor.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 下划线textview
 */
public class UnderlineTextView extends AppCompatTextView {
    public UnderlineTextView(Context context) {
        super(context);

        init();
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        getPaint().setAntiAlias(true);// 抗锯齿
        // setFlags replaces all paint flags, so anti-aliasing must be included with the underline
        // flag.
        getPaint().setFlags(Paint.ANTI_ALIAS_FLAG| Paint.UNDERLINE_TEXT_FLAG);
    }
}
