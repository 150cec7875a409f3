/*
 * Lets the children above the list-holding child scroll out of view by scrolling this whole
 * layout, up to maxScrollY. onLayout sets maxScrollY to the height those children take. onMeasure
 * makes the content child tall enough to fill the view once they are gone. onInterceptTouchEvent
 * takes over a vertical drag only when shouldDrag says the header can move; onTouchEvent then
 * splits each movement between header and list in scrollContent. A fast enough release starts
 * fling, whose flingRunnable moves the header frame by frame and passes any remaining speed to
 * scrollHelper.
 */
package com.ixrotro.smell.shop.ui.headerBar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可收起头部的纵向布局
 *
 * 包含 setScrollView 传入的列表的那个子 View 是内容，它上面的子 View 都是头部。
 * 内容的高度撑满头部收起后剩下的空间；上滑先收起头部再滚动列表，
 * 下滑时列表已到顶（HeaderScrollHelper.isTop）才展开头部。
 */
public class HeaderLinearLayout extends LinearLayout {
    /**
     * Holds the list as its scrollable container. Its isTop and smoothScrollBy decide and carry
     * out the list's part of each move and fling.
     */
    private HeaderScrollHelper scrollHelper = null;
    /**
     * Used only to find the content child. It is null until setScrollView; while it is null,
     * maxScrollY stays 0 and nothing collapses.
     */
    private RecyclerView scrollView = null;
    /**
     * 头部总高度，也就是本布局最多能滚动的距离
     */
    private int maxScrollY = 0;

    /**
     * The Scroller drives flings of the header alone. The tracker exists only from the first
     * tracked event of a gesture until endDrag.
     */
    private Scroller scroller = null;
    private VelocityTracker velocityTracker = null;
    /**
     * The slop is in pixels and the fling limits in pixels per second, all scaled to the screen
     * density by ViewConfiguration.
     */
    private int touchSlop = 0;
    private int minFlingVelocity = 0;
    private int maxFlingVelocity = 0;

    private boolean isDragging = false;
    /**
     * downX and downY mark where the gesture began and feed the slop test. lastY marks where the
     * last scrolled move ended, so each move scrolls only by the new distance.
     */
    private float downX = 0f;
    private float downY = 0f;
    private float lastY = 0f;
    /**
     * 头部向上惯性滚动中：收起到底后把剩余速度交给列表
     */
    private boolean isFlingUp = false;

    public HeaderLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public HeaderLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        scrollHelper = new HeaderScrollHelper();
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置头部下面滚动的列表
     */
    public void setScrollView(final RecyclerView recyclerView) {
        this.scrollView = recyclerView;
        scrollHelper.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return recyclerView;
            }
        });
        // The new layout pass recomputes the content height and maxScrollY for the new list.
        requestLayout();
    }

    /**
     * 包含列表的直接子 View；列表不在本布局内时返回 null（此时不收起头部）
     */
    private View findContentChild() {
        if (scrollView == null) {
            return null;
        }
        // Walks up from the list to this layout's direct child. For example, a list inside a
        // FrameLayout that is a child of this layout yields that FrameLayout. Reaching null or a
        // parent that is not a View means the list is outside this layout.
        View view = scrollView;
        ViewParent parent = view.getParent();
        while (parent != null && parent != this) {
            if (!(parent instanceof View)) {
                return null;
            }
            view = (View) parent;
            parent = view.getParent();
        }
        return parent == this ? view : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = findContentChild();
        // An UNSPECIFIED height, for example inside a ScrollView, gives no fixed height to fill,
        // so the plain LinearLayout measurement stands.
        if (content == null || content.getVisibility() == View.GONE || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // 内容高度 = 本布局高度 - 内容下方子 View 的高度，头部收起后内容正好铺满
        int below = 0;
        boolean afterContent = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                afterContent = true;
                continue;
            }
            if (afterContent && child.getVisibility() != View.GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                below += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Example: a measured height of 800, no padding or margins and one 100-high child below
        // the content give 700. With the header scrolled away, content and that child then fill
        // the 800 exactly. The layout's own measured height is left unchanged, so its children add
        // up taller than the view, which is what leaves room to scroll.
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin - below;
        // The width keeps the content's own layout rule; only the height is forced.
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        content.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View content = findContentChild();
        if (content == null || content.getVisibility() == View.GONE) {
            maxScrollY = 0;
        } else {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            // The header height is the content's top edge less its top margin and the padding. For
            // example, header children 150 and 50 high with no padding give 200.
            maxScrollY = Math.max(0, content.getTop() - lp.topMargin - getPaddingTop());
        }
        // A header that shrank since the last layout could leave the scroll position past the new
        // limit.
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll of this view is clamped to 0..maxScrollY and kept vertical. With maxScrollY
        // 200, a request for 250 stops at 200 and one for -30 stops at 0.
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY)));
    }

    private boolean shouldDrag(float dy) {
        // dy is the finger's travel since the down event, so a negative value means the finger
        // moved up.
        if (dy < 0) {
            // 上滑：头部还没收起
            return getScrollY() < maxScrollY;
        }
        // 下滑：头部没完全展开，且列表已到顶
        return dy > 0 && getScrollY() > 0 && scrollHelper.isTop();
    }

    private void addMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * lastY is set to the point where the drag is recognised, so the slop distance itself is never
     * scrolled. Asking the parent not to intercept keeps an outer scrolling container from taking
     * the gesture.
     */
    private void startDrag(float y) {
        isDragging = true;
        lastY = y;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no header to collapse, the layout never takes touches from its children.
        if (maxScrollY <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                isFlingUp = false;
                // A touch stops a running fling. The posted flingRunnable then gets false from
                // computeScrollOffset and stops posting itself.
                scroller.forceFinished(true);
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                addMovement(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mainly vertical move past the slop, in a direction the header can still
                // take, is taken over. Returning true sends the children ACTION_CANCEL and routes
                // later events to onTouchEvent.
                if (!isDragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && shouldDrag(dy)) {
                    startDrag(ev.getY());
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            default:
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (maxScrollY <= 0) {
            return super.onTouchEvent(ev);
        }
        // The tracker is filled before the switch, so it is non-null when ACTION_UP reads it
        // below.
        addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子 View 不处理按下时由这里接收后续事件
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                isFlingUp = false;
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!isDragging) {
                    float dy = y - downY;
                    // No horizontal test here: once this layout has the touch, no child competes
                    // for it.
                    if (Math.abs(dy) > touchSlop && shouldDrag(dy)) {
                        startDrag(y);
                    }
                }
                if (isDragging) {
                    // lastY - y is positive when the finger moved up. Going from 500 to 470 gives
                    // 30, moving the content up 30 pixels.
                    scrollContent((int) (lastY - y));
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // A unit of 1000 gives pixels per second, capped at maxFlingVelocity. A finger
                    // moving up gives a negative value, so it is negated to the "positive means
                    // content up" sense that fling expects.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling((int) -velocityY);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without a fling.
                endDrag();
                return true;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        isDragging = false;
        if (velocityTracker != null) {
            // The tracker is recycled at the end of each gesture, and addMovement obtains a new
            // one on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 手指拖动：delta 大于 0 内容上移（先收起头部，再滚动列表），小于 0 内容下移（先把列表滚到顶，再展开头部）
     */
    private void scrollContent(int delta) {
        View scrollable = scrollHelper.getScrollableView();
        if (delta > 0) {
            // Example: with maxScrollY 200, scroll 180 and delta 50, the header takes 20 and
            // reaches 200, and the list scrolls the other 30.
            int consumed = Math.min(delta, maxScrollY - getScrollY());
            scrollTo(0, getScrollY() + consumed);
            if (delta > consumed && scrollable != null) {
                scrollable.scrollBy(0, delta - consumed);
            }
        } else if (delta < 0) {
            // Moving down, one event's delta goes either to the list while it is not at the top or
            // to the header, never split between them. scrollTo stops the header once it is fully
            // shown.
            if (!scrollHelper.isTop() && scrollable != null) {
                scrollable.scrollBy(0, delta);
            } else {
                scrollTo(0, getScrollY() + delta);
            }
        }
    }

    /**
     * @param velocityY 大于 0 内容向上
     */
    private void fling(int velocityY) {
        if (velocityY > 0) {
            if (getScrollY() < maxScrollY) {
                isFlingUp = true;
                // The upper bound is left open so the fling does not stop at maxScrollY.
                // flingRunnable notices when it passes that point and hands the rest on.
                scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
                // Removing any posted run first keeps only one flingRunnable chain going.
                removeCallbacks(flingRunnable);
                postOnAnimation(flingRunnable);
            } else {
                // With the header already collapsed, the whole fling goes to scrollHelper.
                scrollHelper.smoothScrollBy(velocityY, 0, 0);
            }
        } else {
            // A downward fling moves the header, bounded by 0 and maxScrollY, only if the list is
            // at the top. Otherwise it goes to scrollHelper.
            if (scrollHelper.isTop()) {
                isFlingUp = false;
                scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollY);
                removeCallbacks(flingRunnable);
                postOnAnimation(flingRunnable);
            } else {
                scrollHelper.smoothScrollBy(velocityY, 0, 0);
            }
        }
    }

    /**
     * 惯性滚动：每帧按 Scroller 的位置滚动头部
     */
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns false once the fling has ended or a new touch has stopped it, which also
            // ends the per-frame posting.
            if (!scroller.computeScrollOffset()) {
                return;
            }
            int currY = scroller.getCurrY();
            if (isFlingUp && currY >= maxScrollY) {
                // 头部已收起，剩余速度交给列表
                int velocity = (int) scroller.getCurrVelocity();
                // The hand-off passes on what the header fling had left: its current speed, the
                // distance still to go and the remaining time. For example, a fling heading for
                // 900 that is now at 200 leaves 700.
                int distance = scroller.getFinalY() - currY;
                int duration = scroller.getDuration() - scroller.timePassed();
                scroller.abortAnimation();
                // The position is pinned at full collapse because currY may have passed maxScrollY
                // in this frame.
                scrollTo(0, maxScrollY);
                isFlingUp = false;
                if (velocity > 0) {
                    scrollHelper.smoothScrollBy(velocity, distance, Math.max(0, duration));
                }
                return;
            }
            scrollTo(0, currY);
            // The runnable reposts itself every animation frame until the Scroller finishes.
            // scrollTo clamps each step, so a downward fling that overshoots rests at 0.
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            }
        }
    };
}
