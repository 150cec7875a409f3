/*
 * An AppCompatTextView whose three constructors all call init, so setup added there applies to
 * code-built and XML-inflated instances alike.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ClickTextView extends AppCompatTextView {
    public ClickTextView(Context context) {
        super(context);
        init();
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

    }

}
