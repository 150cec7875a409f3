/*
 * Lays out all children stacked at the top-left and shifts them together by a signed offset:
 * positive pulls content down for refresh, negative pushes it up for load more.
 * onInterceptTouchEvent takes over a mainly vertical gesture only when the touched content cannot
 * scroll further that way; onTouchEvent then turns finger travel into offset through dragTo(),
 * which also sets the swiping or release status, and release() on lift either starts the action or
 * resets. Drags and the public setters start only from STATUS_DEFAULT. dispatchDraw paints the
 * status text into the exposed gap after drawing the children.
 */
package com.ixrotro.smell.shop.ui.swipetoloadlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.brinobex.product.util.ProductUtil;

/**
 * 下拉刷新、上拉加载更多布局
 *
 * 子 View（一般是列表）叠放在布局内，下拉或上拉时整体跟手位移，露出的区域绘制提示文字。
 * 内容已到顶（或到底）时才接管手势，松手超过触发距离进入刷新（或加载更多）状态并回调监听，
 * 调用方请求结束后用 setRefreshing(false) / setLoadingMore(false) / stopAll() 复位。
 * 同一时间只处于一种状态：空闲时才能开始刷新或加载更多。
 * 设置了对应的监听才响应下拉 / 上拉手势，上拉还要求 setLoadMoreEnabled(true)（默认开启）。
 * setRefreshing(true) / setLoadingMore(true) 在方法内直接回调监听。
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * Signs match offset: negative states belong to load more, positive ones to refresh, and 0 is
     * idle; only REFRESHING and LOADING_MORE remain after the finger lifts.
     */
    private static final int STATUS_LOADING_MORE = -3;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;

    /**
     * 手指移动距离与内容位移的比例（阻尼）
     */
    private static final float DRAG_RATIO = 0.5f;

    private OnRefreshListener onRefreshListener = null;
    private OnLoadMoreListener onLoadMoreListener = null;
    private boolean loadMoreEnabled = true;

    private int status = STATUS_DEFAULT;
    /**
     * 内容当前位移：大于 0 露出顶部（刷新），小于 0 露出底部（加载更多）
     */
    private int offset = 0;
    /**
     * 刷新头高度，也是触发距离和刷新中停留的位置
     */
    private int headerHeight = 0;
    /**
     * 加载更多尾部高度，也是触发距离和加载中停留的位置
     */
    private int footerHeight = 0;
    /**
     * 最大拖动距离
     */
    private int maxDragDistance = 0;
    private int touchSlop = 0;

    /**
     * True once this layout owns the gesture; returning it from onInterceptTouchEvent cancels the
     * child and routes the rest of the gesture to onTouchEvent.
     */
    private boolean isBeingDragged = false;
    /**
     * Pointer whose y drives the drag; -1 between gestures.
     */
    private int activePointerId = -1;
    /**
     * Drag baseline, reset to the current point when a drag starts or the pointer changes, so
     * offset = dragStartOffset + (y - initialDownY) * DRAG_RATIO never jumps.
     */
    private float initialDownY = 0f;
    private float initialDownX = 0f;
    private int dragStartOffset = 0;
    /**
     * 本次拖动的方向：1 下拉刷新，-1 上拉加载更多
     */
    private int dragDirection = 0;

    private Paint textPaint = null;

    public SwipeToLoadLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeToLoadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeToLoadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Header and footer heights double as trigger distances; maxDragDistance of three header
        // heights caps the pull, e.g. 180px headers allow 540px.
        headerHeight = ProductUtil.dpToPxInt(context, 60);
        footerHeight = ProductUtil.dpToPxInt(context, 60);
        maxDragDistance = headerHeight * 3;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /*********************************************** 对外方法 ***********************************************/

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 关闭后不能再上拉加载更多；不影响正在进行的加载
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true：空闲时进入刷新状态、显示刷新头并回调 onRefresh（其他状态下忽略）；
     * false：正在刷新时结束刷新并复位。
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == STATUS_DEFAULT) {
                startRefreshing();
            }
        } else if (status == STATUS_REFRESHING) {
            reset();
        }
    }

    /**
     * true：允许加载更多且空闲时进入加载更多状态并回调 onLoadMore（其他情况忽略）；
     * false：正在加载更多时结束并复位。
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == STATUS_DEFAULT && loadMoreEnabled) {
                startLoadingMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            reset();
        }
    }

    /**
     * 结束刷新和加载更多
     */
    public void stopAll() {
        if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
            reset();
        }
    }

    /*********************************************** 状态切换 ***********************************************/

    private void startRefreshing() {
        // 先改状态再回调，回调里调用 isRefreshing()/setRefreshing(false) 能拿到正确结果
        status = STATUS_REFRESHING;
        // Parks the content one header height down so the refresh text stays visible until reset.
        moveTo(headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadingMore() {
        status = STATUS_LOADING_MORE;
        // Mirrors startRefreshing: status first, then the footer is exposed, then the callback
        // runs.
        moveTo(-footerHeight);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void reset() {
        status = STATUS_DEFAULT;
        // Both finishing paths end here: idle status and content back at offset 0.
        moveTo(0);
    }

    /**
     * 整体移动所有子 View 到指定位移
     */
    private void moveTo(int newOffset) {
        // Children are moved by the difference only; onLayout also adds offset, so a relayout
        // keeps them in the same place.
        int delta = newOffset - offset;
        offset = newOffset;
        if (delta != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(delta);
            }
        }
        // Invalidates even when the delta is 0, so a status change on its own still redraws the
        // text.
        invalidate();
    }

    /*********************************************** 手势 ***********************************************/

    private boolean canRefreshByTouch() {
        // A touch refresh needs a listener and idle status, whereas setRefreshing(true) needs only
        // idle status.
        return onRefreshListener != null && status == STATUS_DEFAULT;
    }

    private boolean canLoadMoreByTouch() {
        return onLoadMoreListener != null && loadMoreEnabled && status == STATUS_DEFAULT;
    }

    /**
     * 触点下的子 View（含其内部）能否继续往 direction 方向滚动；-1 向上（内容未到顶），1 向下（内容未到底）
     */
    private boolean canChildScroll(View view, int direction, float x, float y) {
        // Hidden views never block the pull.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The pull is blocked if this view can still scroll, or if a child under the touch point
        // can.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, the reverse of drawing order, with the
            // point moved into each child's coordinates, including the parent's scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft();
                float childY = y + view.getScrollY() - child.getTop();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                        && canChildScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canContentScroll(int direction, float x, float y) {
        // Same hit test at the top level; child.getLeft and getTop already include the current
        // offset.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float childX = x - child.getLeft();
            float childY = y - child.getTop();
            if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                    && canChildScroll(child, direction, childX, childY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled or empty, the layout never takes events from its children.
        if (!isEnabled() || getChildCount() <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point in case the gesture turns into a pull; nothing is
                // intercepted yet.
                activePointerId = ev.getPointerId(0);
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                // The tracked pointer is missing from this event, so nothing is read from another
                // pointer.
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                float x = ev.getX(index);
                float dy = y - initialDownY;
                float dx = x - initialDownX;
                // Only a move that is mainly vertical and past the slop may start a pull; dy 30
                // with dx 40 stays with the child.
                if (!isBeingDragged && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    tryStartDrag(dy, y);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Once this is true the child gets a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return isBeingDragged;
    }

    /**
     * 下拉时内容已到顶、上拉时内容已到底才开始拖动
     */
    private void tryStartDrag(float dy, float y) {
        // The edge test uses the original down point, i.e. the content the finger first touched.
        if (dy > 0 && canRefreshByTouch() && !canContentScroll(-1, initialDownX, initialDownY)) {
            startDrag(y, 1);
        } else if (dy < 0 && canLoadMoreByTouch() && !canContentScroll(1, initialDownX, initialDownY)) {
            startDrag(y, -1);
        }
    }

    private void startDrag(float y, int direction) {
        isBeingDragged = true;
        dragDirection = direction;
        dragStartOffset = offset;
        // Moving the baseline to the current y keeps the slop distance from adding to the offset.
        initialDownY = y;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Stops an outer scrolling container from taking over mid-pull.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子 View 不处理按下时由这里接收后续事件
                activePointerId = ev.getPointerId(0);
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                isBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                if (!isBeingDragged) {
                    float dy = y - initialDownY;
                    // Reached when no child consumed the down; the same slop and edge rules apply,
                    // but without the horizontal check.
                    if (Math.abs(dy) > touchSlop) {
                        tryStartDrag(dy, y);
                    }
                }
                if (isBeingDragged) {
                    // dragStartOffset 0 and 200px of finger travel give offset 100, which dragTo
                    // then clamps.
                    dragTo(dragStartOffset + (int) ((y - initialDownY) * DRAG_RATIO));
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // 换手指后从当前位置继续跟手
                int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                initialDownX = ev.getX(index);
                initialDownY = ev.getY(index);
                dragStartOffset = offset;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real drag ends in release(); a tap just clears the pointer.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    release();
                }
                activePointerId = -1;
                return true;
            default:
                break;
        }
        return true;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // When the active pointer lifts, the other of the first two pointers takes over, and
            // its point and the current offset become the new baseline.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            initialDownX = ev.getX(newPointerIndex);
            initialDownY = ev.getY(newPointerIndex);
            dragStartOffset = offset;
        }
    }

    /**
     * 拖动中：按本次拖动方向更新位移和状态
     */
    private void dragTo(int newOffset) {
        // A refresh drag cannot cross zero into load more, or the reverse, because each branch
        // clamps to its own side.
        if (dragDirection > 0) {
            newOffset = Math.max(0, Math.min(newOffset, maxDragDistance));
            if (newOffset == 0) {
                // Dragged back to the start: idle again, so release() does nothing.
                status = STATUS_DEFAULT;
            } else {
                // With a 180px header, offset 100 is SWIPING and 180 or more is RELEASE.
                status = newOffset >= headerHeight ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
            }
        } else {
            newOffset = Math.min(0, Math.max(newOffset, -maxDragDistance));
            if (newOffset == 0) {
                status = STATUS_DEFAULT;
            } else {
                // Same rule upward: offset -200 with a 180px footer is RELEASE_TO_LOAD_MORE.
                status = -newOffset >= footerHeight ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
            }
        }
        moveTo(newOffset);
    }

    /**
     * 松手：超过触发距离开始刷新/加载更多，否则复位
     */
    private void release() {
        switch (status) {
            case STATUS_RELEASE_TO_REFRESH:
                startRefreshing();
                break;
            case STATUS_RELEASE_TO_LOAD_MORE:
                startLoadingMore();
                break;
            case STATUS_SWIPING_TO_REFRESH:
            case STATUS_SWIPING_TO_LOAD_MORE:
                reset();
                break;
            // DEFAULT, reached by dragging back to zero, needs nothing because the content is
            // already at 0.
            default:
                break;
        }
    }

    /*********************************************** 测量布局 ***********************************************/

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured as in a frame: the size is the largest child plus its margins,
        // plus padding.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));

        // 子 View 的 match_parent 按本布局最终尺寸重新测量
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Only match_parent dimensions get an EXACTLY spec from the final size; e.g. a width
            // of 1080 with 16px padding on each side gives 1048. The other dimension is measured
            // as before.
            if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                int childWidthSpec = lp.width == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // All children share the top-left corner; adding offset keeps the pull shift across
            // relayouts.
            int top = getPaddingTop() + lp.topMargin + offset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Text is drawn over the children, and only while the content is shifted.
        if (offset == 0) {
            return;
        }
        String text = getStatusText();
        if (text == null) {
            return;
        }
        // 提示文字画在露出的区域正中
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float centerX = getWidth() / 2f;
        float centerY;
        // Centre of the exposed gap: offset -120 on a 1000px view without padding puts the text at
        // y 940.
        if (offset > 0) {
            centerY = getPaddingTop() + offset / 2f;
        } else {
            centerY = getHeight() - getPaddingBottom() + offset / 2f;
        }
        canvas.drawText(text, centerX, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    private String getStatusText() {
        switch (status) {
            case STATUS_SWIPING_TO_REFRESH:
                return "下拉刷新";
            case STATUS_RELEASE_TO_REFRESH:
                return "释放立即刷新";
            case STATUS_REFRESHING:
                return "正在刷新...";
            case STATUS_SWIPING_TO_LOAD_MORE:
                return "上拉加载更多";
            case STATUS_RELEASE_TO_LOAD_MORE:
                return "释放立即加载";
            case STATUS_LOADING_MORE:
                return "正在加载...";
            default:
                // Idle status has no text, so nothing is drawn when idle.
                return null;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Accepting only MarginLayoutParams keeps the casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
