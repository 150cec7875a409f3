/*
 * Text view that loads iconfont.ttf from the assets and centres its text, so characters set on it
 * render as glyphs of that font.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

public class IconView extends ClickTextView {
    private Typeface iconFont = null;

    public IconView(Context context) {
        super(context);
        init(context,null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // A new Typeface is created from the asset for each instance; nothing is cached between
        // views.
        iconFont = Typeface.createFromAsset(getContext().getAssets(),"iconfont.ttf");
        setTypeface(iconFont);
        setGravity(Gravity.CENTER);
    }
}
