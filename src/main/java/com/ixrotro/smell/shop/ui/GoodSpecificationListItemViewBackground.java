/*
 * Draws a filled rectangle over the whole view with a circle cut out at its right edge; the paint
 * colour defaults to white. Every background setter except setBackgroundColor is disabled.
 * setBackgroundColor leaves the real background transparent and recolours the paint instead, so
 * the colour only appears inside the drawn shape.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixrotro.smell.shop.R;

public class GoodSpecificationListItemViewBackground extends View {
    private Paint paint = null;
    /**
     * Used as the circle's full diameter in draw, since offset is half of it.
     */
    private int ovalRadius = 0; //半圆的大小
    /**
     * Shifts the circle's centre to the right of the view's right edge.
     */
    private int marginLeft = 0; //半圆的左边距

    public GoodSpecificationListItemViewBackground(Context context) {
        super(context);
        init();
    }

    public GoodSpecificationListItemViewBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.WHITE);


        Resources res = getContext().getResources();
        if (res != null) {
            // Both sizes stay 0 if the resources are missing, which gives an empty oval and no
            // cut-out.
            ovalRadius = res.getDimensionPixelSize(R.dimen.good_specification_list_item_round_size);
            marginLeft = res.getDimensionPixelSize(R.dimen.good_specification_list_item_round_margin_left);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(Color.TRANSPARENT);

        if (paint != null) {
            paint.setColor(color);
        }
        // The background setters that would redraw are discarded, so the redraw is asked for here.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        int h = height / 2;
        int offset = ovalRadius / 2;

        Path path = new Path();
        // The rectangle is clockwise and the oval counter-clockwise, so under the path's default
        // winding fill their overlap nets to zero and stays unfilled, leaving a notch.
        path.addRect(0,0,width,height, Path.Direction.CW);
        // Example: width 100, height 40, ovalRadius 20, marginLeft 0 gives an oval from (90,10) to
        // (110,30), so a half circle of radius 10 is cut from the right edge.
        path.addOval(width - offset + marginLeft, h - offset, width + offset + marginLeft, h + offset, Path.Direction.CCW);

        canvas.drawPath(path,paint);
    }

    //region 不可用的背景设置

    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    @Override
    public void setBackgroundTintList(@Nullable ColorStateList tint) {
    }
    //endregion
}
