/*
 * A LinearLayoutManager that reports no vertical scrolling until setScrollEnabled(true) is called.
 * The flag starts false, and horizontal scrolling follows the superclass unchanged.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class ShowLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = false;

    public ShowLinearLayoutManager(Context context) {
        super(context);
    }

    public ShowLinearLayoutManager(Context context, int orientation) {
        // This constructor never reverses the layout.
        super(context, orientation, false);
    }

    public ShowLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The flag is read on every canScrollVertically call, so it can be toggled at any time.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        //super.canScrollVertically默认返回true ，当设置为false时，就可以禁止recyclerview滑动；
        return isScrollEnabled && super.canScrollVertically();
    }
}
