/*
 * Text view whose text is always drawn struck through; each constructor sets the paint flags once.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class StrikethroughTextView extends AppCompatTextView {
    public StrikethroughTextView(Context context) {
        super(context);

        init();
    }

    public StrikethroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }
	
	private void init(){
        getPaint().setAntiAlias(true);// 抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing is listed again alongside
        // strike-through.
        getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
	}
}
