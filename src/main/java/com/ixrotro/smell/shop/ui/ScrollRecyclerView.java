/*
 * Adds two things to RecyclerView: a smooth scroll that lands a chosen item at the top edge, and a
 * callback whenever the first visible item changes. smoothMoveToPosition scrolls straight there
 * when the target is visible. Otherwise it starts a smooth scroll and sets mShouldScroll, and the
 * scroll listener added on attach retries the move once a frame's dy drops to 50 pixels or less.
 * The same listener keeps isScroll in step with the scroll state and reports each new top
 * position.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollRecyclerView extends android.support.v7.widget.RecyclerView {
    /**
     * Pixel limit on a frame's dy; at or below it the smooth scroll has slowed enough to retry a
     * pending move.
     */
    private final int MIN_SCROLL_HEIGHT = 50;
    private boolean mShouldScroll = false;
    /**
     * Target for the retry in onScrolled. It is set by setTopPosition, or by smoothMoveToPosition
     * when the target is past the last visible item.
     */
    private int topPosition = -1;

    /**
     * Starts at -2 so the first scroll always reports, even when getTopItemPosition returns -1.
     */
    private int scrollTopPosition = -2;
    private boolean isScroll = false;
    private OnScrollTopItemListener onScrollTopItemListener = null;

    public ScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTopPosition(int position) {
        this.topPosition = position;
    }

    public void setOnScrollTopItemListener(OnScrollTopItemListener listener) {
        this.onScrollTopItemListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; only the idle state clears it.
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mShouldScroll && Math.abs(dy) <= MIN_SCROLL_HEIGHT) {
                    smoothMoveToPosition(topPosition);
                }

                // The listener is called only when the value changes, so a long scroll over the
                // same top item reports once.
                int firstVisibleItemPosition = getTopItemPosition();
                if (scrollTopPosition != firstVisibleItemPosition) {
                    scrollTopPosition = firstVisibleItemPosition;
                    if (onScrollTopItemListener != null) {
                        onScrollTopItemListener.scrollTop(scrollTopPosition);
                    }
                }
            }
        });
    }

    private int getTopItemPosition() {
        // Only linear layout managers, GridLayoutManager included as a subclass, give a first
        // visible position; any other manager yields -1.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            return firstVisibleItemPosition;
        }
        return -1;
    }

    public void smoothMoveToPosition(int position) {
        // Clearing the flag first means a retry from onScrolled runs once and is armed again only
        // if the target is still out of view.
        mShouldScroll = false;
        View firstVisibleView = getChildAt(0);
        int firstVisibleItem = getChildLayoutPosition(firstVisibleView);
        View lastVisibleView = getChildAt(getChildCount() - 1);
        int lastVisibleItem = getChildLayoutPosition(lastVisibleView);
        if (position < firstVisibleItem) {
            smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // With first visible 3 and target 5, the child index is 2. Scrolling by that child's
            // top, say 400 pixels, brings its top to the list's top edge.
            int movePosition = position - firstVisibleItem;
            if (movePosition >= 0 && movePosition < getChildCount()) {
                View child = getChildAt(movePosition);
                int top = child.getTop();
                smoothScrollBy(0, top);
            }
        } else {
            smoothScrollToPosition(position);
            topPosition = position;
            mShouldScroll = true;
        }
    }

    public boolean isScroll() {
        return isScroll;
    }

    public interface OnScrollTopItemListener {
        void scrollTop(int topPosition);
    }
}
