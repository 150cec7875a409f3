/*
 * RecyclerView whose height is capped by a dimension read from layout attributes: when that value
 * is positive, measuring uses it as an upper bound.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixrotro.smell.shop.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        init(context,null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedAry = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);
            if (typedAry != null) {
                // Index 0 of R.styleable.MaxHeightRecyclerView. Layout sizes such as match_parent
                // (-1) and wrap_content (-2) are not positive, so they leave the height uncapped,
                // as does the default of 0.
                mMaxHeight = typedAry.getLayoutDimension(0,mMaxHeight);
                typedAry.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {//限制最大高度
            // Replaces the parent's spec entirely. For example, with a cap of 300 px, an exact 500
            // px from the parent becomes at most 300 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
