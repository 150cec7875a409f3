/*
 * Tells whether the scrollable view of the registered container is at its top, and flings that
 * view with a given velocity. The caller registers a ScrollableContainer first; each call asks it
 * for its view afresh, so results follow whatever view it returns at that moment. With no
 * container or a null view, isTop returns false and smoothScrollBy does nothing.
 */
package com.ixrotro.smell.shop.ui.headerBar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;
    /**
     * Read once at construction and used only to choose between fling and smoothScrollBy for list
     * views.
     */
    private int sysVersion = Build.VERSION.SDK_INT;

    /**
     * Supplies the view that isTop checks and smoothScrollBy scrolls.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * 如果滚动视图在顶部返回true，否则返回false
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return false;
        }

        // Dispatch on view type; a view of any type not listed here counts as not at the top.
        if (scrollableView instanceof ScrollView) {
            return isScrollViewTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof AdapterView) {
            return isAdapterViewTop((AdapterView) scrollableView);
        }else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewTop((WebView) scrollableView);
        } else if (scrollableView instanceof HeaderLinearLayout){
            return isHeaderLinearLayoutViewTop((HeaderLinearLayout) scrollableView);
        }

        return false;
    }

    private boolean isHeaderLinearLayoutViewTop(HeaderLinearLayout view){
        boolean isTop = false;
        if (view != null)
            isTop = view.getScrollY() <= 0;
        return isTop;
    }

    private boolean isRecyclerViewTop(RecyclerView view) {
        boolean isTop = false;
        // canScrollVertically(-1) is false when no content remains above, so its negation means
        // the view is at the top.
        if (view != null)
            isTop = !view.canScrollVertically(-1);
        return isTop;
    }

    private boolean isAdapterViewTop(AdapterView view){
        boolean isTop = false;
        if (view != null)
            isTop = !view.canScrollVertically(-1);
        return isTop;
    }

    private boolean isScrollViewTop(ScrollView view) {
        boolean isTop = false;
        if (view != null)
        {
            int scroll = view.getScrollY();
            // An offset of 0 is the top; the <= also treats a negative offset as top.
            isTop = scroll <= 0;
        }
        return isTop;
    }

    private boolean isWebViewTop(WebView view){
        boolean isTop = false;

        if (view != null)
        {
            int scroll = view.getScrollY();
            isTop = scroll <= 0;
        }

        return isTop;
    }

    //滚动当前的可滚动视图
    @SuppressLint("NewApi")
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        // Every branch uses velocityY except the older list path, which uses distance and
        // duration; HeaderLinearLayout and other types are not scrolled.
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            // AbsListView.fling exists only from API 21, hence this check and the NewApi
            // suppression; older systems scroll by a fixed amount instead, e.g. distance 300 and
            // duration 250 move the list 300 pixels over 250 ms.
            if(sysVersion >= 21) {
                absListView.fling(velocityY); // 开启惯性滚动
            }else {
                absListView.smoothScrollBy(distance, duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
