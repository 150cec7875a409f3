/*
 * Fills the view with a solid colour and cuts a half-circle notch into the left and right edges
 * near the bottom. The view's own background stays transparent, so the notches show whatever lies
 * behind it. setBackgroundColor changes only the fill paint, and every other background setter is
 * ignored. Each draw builds a path from the full rectangle plus two ovals wound in the opposite
 * direction, so the areas where they overlap are left unfilled.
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
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixrotro.smell.shop.R;

/**
 * 折扣列表背景: 两边圆形缺失
 */
public class DiscountListItemBackground extends View{

    private Paint paint = null;
    /**
     * Used as the full width and height of each notch oval, so the notch reaching into the view
     * has a radius of half this value.
     */
    private int ovalRadius = 0;
    /**
     * Distance from the bottom edge of the view to the bottom of each notch.
     */
    private int marginBottom = 0;

    public DiscountListItemBackground(@NonNull Context context) {
        super(context);
        init();
    }

    public DiscountListItemBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscountListItemBackground(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        Resources resources = getContext().getResources();
        if (resources != null) {
            ovalRadius = resources.getDimensionPixelSize(R.dimen.discount_list_item_background_round_size);
            marginBottom = resources.getDimensionPixelSize(R.dimen.discount_list_item_background_round_margin_bottom);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(Color.TRANSPARENT);
        if (paint != null)
            paint.setColor(color);
        // The background setters that would redraw are ignored, so the redraw is asked for here.
        invalidate();
    }

    @Override
    public void setBackgroundTintList(@Nullable ColorStateList tint) {
        // Don't allow
    }

    @Override
    public void setBackground(Drawable background) {
        // Don't allow
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Don't allow
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Don't allow
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        Path path = new Path();
        // The rectangle is wound clockwise while both ovals are counter-clockwise. Under the
        // default non-zero fill rule their overlap adds up to zero winding, so it is not filled.
        path.addRect(0,0, width, height, Path.Direction.CW);

        // 右侧缺失 -> 原作用区域 -> 取反作用区域
        path.addOval(width - ovalRadius / 2, height - marginBottom - ovalRadius, width + ovalRadius / 2, height - marginBottom, Path.Direction.CCW);
        // 左侧缺失 -> 原作用区域 -> 取反作用区域
        path.addOval(0 - ovalRadius / 2, height - marginBottom - ovalRadius, 0 + ovalRadius / 2, height - marginBottom, Path.Direction.CCW);

        canvas.drawPath(path,paint);
    }
}
