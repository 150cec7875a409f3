/*
 * Shows a horizontal row of IconView stars. The first showStar stars use the selected icon text
 * and the rest use the unselected one. The number of stars (maxStar) and the initial count can
 * come from XML attributes. Children are created once in init, and setStar afterwards only changes
 * their text, so the number of stars is fixed after construction.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;

/**
 * 评价星
 */

public class EvaluateStarView extends LinearLayout {
    private int maxStar = 5;
    private int showStar = 0;
    /**
     * Passed to setTextSize, which treats the value as scaled pixels.
     */
    private int starSize = 13; // 字体大小
    private int marginLeft = 0;
    private String unselectIcon = "";
    private String selectIcon = "";

    public EvaluateStarView(Context context) {
        super(context);
        init(context, null);
    }

    public EvaluateStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // An 8dp gap is put before every star except the first.
        marginLeft = ProductUtil.dpToPxInt(context, 8);
        Resources resources = context.getResources();
        // 加载
        unselectIcon = resources.getString(R.string.unselect_stars_icon);
        selectIcon = resources.getString(R.string.select_stars_icon);

        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvaluateStarView);
            if (typedArray != null){
                // Reads the attributes by position, so maxStar must be entry 0 of the
                // EvaluateStarView styleable array and showStar entry 1. Missing attributes keep
                // the field defaults of 5 and 0.
                int num = 0;
                maxStar = typedArray.getInt(num++, maxStar);
                showStar = typedArray.getInt(num++, showStar);
                typedArray.recycle();
            }
        }

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        removeAllViews();

        for (int i=0; i < maxStar; i++){
            IconView iconView = new IconView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconView.setLayoutParams(params);
            iconView.setTextColor(ContextCompat.getColor(context, R.color.app_assistant_color));
            iconView.setTextSize(starSize);
            // For example, with maxStar 5 and showStar 3, stars 0 to 2 are selected and stars 3
            // and 4 are not. A showStar above maxStar selects all of them, and 0 or less selects
            // none.
            if (showStar > 0 && i < showStar){
                iconView.setText(selectIcon);
            }else {
                iconView.setText(unselectIcon);
            }

            if (i > 0)
                params.leftMargin = marginLeft;

            addView(iconView, params);
        }
    }

    /**
     * Any int is accepted. Values at or below zero clear every star, and values above the child
     * count fill every star.
     */
    public void setStar(int star){
        showStar = star;
        updateStar();
    }

    private void updateStar(){
        // With no children, for example when maxStar was 0 or less, there is nothing to update.
        if (getChildCount() <= 0){
            return;
        }

        for (int i=0; i < getChildCount(); i++){
            View child = getChildAt(i);
            if (child != null && child instanceof IconView){
                IconView iconView = (IconView)child;
                if (showStar > 0 && i < showStar){
                    iconView.setText(selectIcon);
                }else {
                    iconView.setText(unselectIcon);
                }
            }
        }
    }
}
