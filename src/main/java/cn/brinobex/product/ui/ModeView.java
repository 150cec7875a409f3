/*
 * A bare View that stores its latest size in width and height from onSizeChanged, before calling
 * the superclass; every constructor calls init with the context and attributes, and init has no
 * body.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ModeView extends View {
    private int width =0;
    private int height = 0;

    public ModeView(Context context) {
        super(context);
        init(context, null);
    }

    public ModeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public ModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }



    private void init(Context context, AttributeSet attrs){
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

}
