/*
 * A GridLayoutManager whose vertical scrolling stays off until setScrollEnabled(true) is called;
 * horizontal scrolling is left to the superclass.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class ShowGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = false;

    public ShowGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ShowGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ShowGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so enabling has no effect on a horizontal grid, which the
        // superclass already reports as not vertically scrollable.
        return isScrollEnabled && super.canScrollVertically();
    }
}
