/*
 * A ViewPager whose paging can be switched off. While isScroll is false, the default, it neither
 * handles nor intercepts touches, so swipes leave the page unchanged and reach the children. Page
 * changes made in code then jump without animation. setScroll(true) restores normal behaviour.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollViewPager extends ViewPager {
    private boolean isScroll = false;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.isScroll) {
            return super.onTouchEvent(ev);
        }
        // Returning false means the pager consumes no touch events.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.isScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.isScroll) {
            return super.dispatchTouchEvent(ev);
        }
        // Both branches dispatch normally; the blocking is done in onTouchEvent and
        // onInterceptTouchEvent.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void setCurrentItem(int item) {
        if (this.isScroll) {
            super.setCurrentItem(item);
        } else {
            // The one-argument setter would smooth-scroll, so it is forced to an instant switch
            // here.
            super.setCurrentItem(item, false);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (this.isScroll) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            super.setCurrentItem(item, false);
        }
    }
}
