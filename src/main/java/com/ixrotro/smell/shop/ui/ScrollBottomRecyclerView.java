/*
 * Scrolls a RecyclerView to its last item in two phases: a smooth scroll first, then a second move
 * once scrolling stops. moveBottom stores the target in mToPosition and sets mShouldScroll. The
 * listener added in init waits for the idle state, clears the flag and calls smoothMoveToPosition.
 * That call may set the flag again if the target is still below the visible items.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollBottomRecyclerView extends android.support.v7.widget.RecyclerView {
    /**
     * Adapter position for the follow-up move; it is read only while mShouldScroll is true.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    public ScrollBottomRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScrollBottomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollBottomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clearing the flag before the call means each idle event triggers at most one
                // follow-up, unless smoothMoveToPosition sets the flag again.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void moveBottom() {
        Adapter adapter = getAdapter();
        // Without an adapter or laid-out children there is nothing to measure, so the call is
        // ignored.
        if (adapter == null || getChildCount() == 0) {
            return;
        }

        int finalPosition = adapter.getItemCount() - 1;

        View firstVisibleView = getChildAt(0);
        int firstVisibleItem = getChildLayoutPosition(firstVisibleView);
        View lastVisibleView = getChildAt(getChildCount() - 1);
        int lastVisibleItem = getChildLayoutPosition(lastVisibleView);
        // A target above the first visible item needs only one smooth scroll. Otherwise a
        // follow-up is armed for when scrolling goes idle.
        if (finalPosition < firstVisibleItem) {
            smoothScrollToPosition(finalPosition);
        } else {
            smoothScrollToPosition(finalPosition);
            mToPosition = finalPosition;
            mShouldScroll = true;
        }
    }

    private void smoothMoveToPosition(int position) {
        View firstVisibleView = getChildAt(0);
        int firstVisibleItem = getChildLayoutPosition(firstVisibleView);
        View lastVisibleView = getChildAt(getChildCount() - 1);
        int lastVisibleItem = getChildLayoutPosition(lastVisibleView);
        if (position < firstVisibleItem) {
            smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // Visible children are indexed from the first visible item: with first visible 10 and
            // target 13, the child index is 3.
            int movePosition = position - firstVisibleItem;
            if (movePosition >= 0 && movePosition < getChildCount()) {
                View child = getChildAt(movePosition);
                // Scrolling by the child's bottom edge moves that child up past the top, revealing
                // the items after it.
                int top = child.getBottom();
                scrollBy(0, top);
            }
        } else {
            // The target is still below the visible range, so scroll toward it and try again on
            // the next idle.
            smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
