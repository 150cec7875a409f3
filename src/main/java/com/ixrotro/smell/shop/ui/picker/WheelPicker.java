/*
 * A single-column scrolling list View driven by a float scrollY offset, which feeds both onDraw,
 * where each row near the centre is painted with an alpha based on its distance, and
 * currentPosition, which scrollTo recomputes as the nearest row on every move. Touch events become
 * a drag, a fling (a Scroller stepped by a posted Runnable) or a tap; a drag release, the end of a
 * fling and a tap each finish in settle(), the only place that calls the listener.
 * notifiedPosition remembers the last reported row, so programmatic changes stay silent. Row
 * height is a fifth of the content height once laid out, so scroll distances must be recomputed
 * whenever the size changes.
 */
package com.ixrotro.smell.shop.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import cn.brinobex.product.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 *
 * 同时显示 5 行，中间一行为选中项。上下拖动、快速滑动后停在最近的一项，点击某一行直接选中该行；
 * 用户操作使选中项改变时回调 OnWheelChangeListener，setCurrentPosition 不回调。
 * 子类可重写 getItemText 决定每一项显示的文字（默认 toString）。
 */
public class WheelPicker<T> extends View {
    /**
     * 可见行数
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    /**
     * The selected row uses SELECTED_TEXT_COLOR and the others TEXT_COLOR; onDraw overrides the
     * alpha per row afterwards, so only the RGB part of these matters.
     */
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#222222");
    private static final int TEXT_COLOR = Color.parseColor("#999999");

    private List<T> dataList = new ArrayList<>();
    /**
     * Index of the row nearest the centre, updated live while dragging or flinging, so it can
     * differ from notifiedPosition until settle() runs; it stays 0 for an empty list.
     */
    private int currentPosition = 0;
    /**
     * 最后一次回调给监听的位置
     */
    private int notifiedPosition = 0;
    private OnWheelChangeListener<T> onWheelChangeListener = null;

    /**
     * 列表相对于“第 0 项居中”的滚动距离（px），停止时等于 currentPosition * itemHeight
     */
    private float scrollY = 0f;

    private Paint textPaint = null;
    /**
     * Unselected rows draw at textSize and the selected row at the larger selectedTextSize, both
     * computed from sp in init.
     */
    private float textSize = 0f;
    private float selectedTextSize = 0f;
    /**
     * Row height used before the view has a size, and the basis of the measured height.
     */
    private int defaultItemHeight = 0;
    private int itemHorizontalPadding = 0;

    private Scroller scroller = null;
    private VelocityTracker velocityTracker = null;
    /**
     * Vertical travel a touch must exceed before it counts as a drag rather than a tap.
     */
    private int touchSlop = 0;
    private int minFlingVelocity = 0;
    private int maxFlingVelocity = 0;
    private boolean isDragging = false;
    /**
     * downY is where the finger went down (used for the slop test); lastY is the previous move's
     * y, so each move scrolls only by the increment.
     */
    private float downY = 0f;
    private float lastY = 0f;

    public WheelPicker(Context context) {
        super(context);
        init(context);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes are computed once here from the context's display metrics; touch thresholds come from
     * ViewConfiguration so they scale with screen density.
     */
    private void init(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics());
        defaultItemHeight = ProductUtil.dpToPxInt(context, 40);
        itemHorizontalPadding = ProductUtil.dpToPxInt(context, 10);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置数据；原选中位置超出新数据时选中最后一项
     */
    public void setDataList(List<T> dataList) {
        // A null list becomes an empty one, so later size() calls need no null check; a non-null
        // list is stored as is.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        // Stops any fling, so its runnable finds the Scroller finished and cannot move the wheel
        // over the new data.
        scroller.forceFinished(true);
        isDragging = false;
        // Clamps the old position into the new range: position 7 with 3 new items becomes 2, and
        // an empty list gives max(0, -1) = 0.
        int position = Math.max(0, Math.min(currentPosition, this.dataList.size() - 1));
        currentPosition = position;
        // notifiedPosition moves with it, so this change is never reported to the listener.
        notifiedPosition = position;
        scrollY = position * getItemHeight();
        // requestLayout is needed because the measured width depends on the widest item text.
        requestLayout();
        invalidate();
    }

    /**
     * 直接选中某一项（不回调监听）
     */
    public void setCurrentPosition(int position) {
        // With no data there is no row to select, so the call is ignored and the position is not
        // kept for later data.
        if (dataList.isEmpty()) {
            return;
        }
        // Out-of-range input is clamped, e.g. -3 becomes 0 and 99 with 10 items becomes 9.
        position = Math.max(0, Math.min(position, dataList.size() - 1));
        scroller.forceFinished(true);
        isDragging = false;
        currentPosition = position;
        notifiedPosition = position;
        scrollY = position * getItemHeight();
        invalidate();
    }

    /**
     * 当前选中的位置，没有数据时返回 -1
     */
    public int getCurrentPosition() {
        if (dataList.isEmpty()) {
            return -1;
        }
        return currentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
    }

    /**
     * 每一项显示的文字
     */
    protected String getItemText(T item) {
        return item == null ? "" : item.toString();
    }

    /**
     * Before layout (content height 0) this falls back to defaultItemHeight; after it, a 400px
     * view with no padding gives 80px rows.
     */
    private float getItemHeight() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) {
            return contentHeight / (float) VISIBLE_ITEM_COUNT;
        }
        return defaultItemHeight;
    }

    /**
     * The scroll range is 0 to (size - 1) rows; max(0, …) keeps it 0 for an empty list instead of
     * negative.
     */
    private float getMaxScrollY() {
        return Math.max(0, dataList.size() - 1) * getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are measured at the larger selected size so the centre row is never clipped.
        textPaint.setTextSize(selectedTextSize);
        float maxTextWidth = 0f;
        for (int i = 0; i < dataList.size(); i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(getItemText(dataList.get(i))));
        }
        int width = (int) Math.ceil(maxTextWidth) + itemHorizontalPadding * 2 + getPaddingLeft() + getPaddingRight();
        // The request is five rows of defaultItemHeight; the real row height is then derived from
        // whatever height the parent grants.
        int height = defaultItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 行高随控件高度变化，停在当前项
        scroller.forceFinished(true);
        // Without this, scrollY would keep its old pixel value and a different row would sit in
        // the centre after a resize.
        scrollY = currentPosition * getItemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Rows within centerY above and below the centre are drawn, plus one extra on each side
        // for partly visible rows; e.g. itemHeight 80, centerY 200, scrollY 160 gives first =
        // max(0, floor(-0.5) - 1) = 0 and last = ceil(4.5) + 1 = 6, capped at size - 1.
        int first = Math.max(0, (int) Math.floor((scrollY - centerY) / itemHeight) - 1);
        int last = Math.min(dataList.size() - 1, (int) Math.ceil((scrollY + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            // Row i sits i rows below row 0 and is shifted up by scrollY, so the row at scrollY /
            // itemHeight lands exactly on centerY.
            float itemCenterY = centerY + i * itemHeight - scrollY;
            // 距离中间越远字越小、越淡
            float distance = Math.min(1f, Math.abs(itemCenterY - centerY) / (itemHeight * (VISIBLE_ITEM_COUNT / 2 + 1)));
            boolean isSelected = i == currentPosition;
            textPaint.setTextSize(isSelected ? selectedTextSize : textSize);
            textPaint.setColor(isSelected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            // Alpha runs from 255 at the centre down to about 76 (255 * 0.3) at three rows or
            // more, and is about 136 at distance 2/3; it must follow setColor, which resets the
            // alpha.
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifting the baseline by -(ascent + descent) / 2 centres the glyphs vertically on
            // itemCenterY, because ascent is negative.
            canvas.drawText(getItemText(dataList.get(i)), centerX, itemCenterY - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel falls back to default View handling, so nothing scrolls or
        // reports.
        if (!isEnabled() || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // One tracker per gesture: obtained lazily here and recycled on UP or CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching a flinging wheel stops it where it is; currentPosition has already been
                // kept up to date frame by frame.
                scroller.forceFinished(true);
                downY = event.getY();
                lastY = downY;
                isDragging = false;
                // Returning true claims the gesture so that the MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // lastY is reset at the point where the slop is passed, so the first scroll step
                // does not include the slop distance.
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                    lastY = y;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Keeps a scrolling parent from taking the gesture once the wheel is being
                        // dragged.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isDragging) {
                    // A finger moving up (y decreasing) raises scrollY and brings later rows to
                    // the centre.
                    scrollTo(scrollY + (lastY - y));
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity in px per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // The velocity is negated because scrollY grows against the finger's
                        // direction; the fling bounds keep it within 0 to getMaxScrollY().
                        scroller.fling(0, (int) scrollY, 0, (int) -velocityY, 0, 0, 0, (int) getMaxScrollY());
                        // Removing the runnable first ensures only one frame loop runs, even if an
                        // earlier one was still posted.
                        removeCallbacks(flingRunnable);
                        postOnAnimation(flingRunnable);
                    } else {
                        // Too slow to fling: snap to the nearest row now.
                        settle();
                    }
                } else {
                    // 点击：选中点击的那一行
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Maps the tap back to a row index: itemHeight 80, centerY 200, scrollY 160
                    // and a tap at y 40 give round((40 - 200 + 160) / 80) = 0.
                    int position = Math.round((event.getY() - centerY + scrollY) / getItemHeight());
                    // Scrolling to the tapped row first makes it currentPosition, so settle()
                    // reports it.
                    scrollTo(Math.max(0, Math.min(position, dataList.size() - 1)) * getItemHeight());
                    settle();
                    // performClick keeps click listeners and accessibility events working for
                    // taps.
                    performClick();
                }
                isDragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still snaps and reports; a cancelled tap changes nothing.
                if (isDragging) {
                    settle();
                }
                isDragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * 滚动到指定距离，并把最近的一项作为当前项
     */
    private void scrollTo(float newScrollY) {
        // Clamps to the scroll range, then takes the nearest row: scrollY 130 with 80px rows
        // rounds 1.625 to row 2.
        scrollY = Math.max(0f, Math.min(newScrollY, getMaxScrollY()));
        float itemHeight = getItemHeight();
        // Guards against a zero row height before dividing.
        if (itemHeight > 0) {
            currentPosition = Math.max(0, Math.min(Math.round(scrollY / itemHeight), dataList.size() - 1));
        }
        invalidate();
    }

    /**
     * 停在最近的一项上，选中项有变化时回调
     */
    private void settle() {
        // Snapping through scrollTo leaves scrollY an exact multiple of the row height, which the
        // rest of the class assumes when idle.
        scrollTo(currentPosition * getItemHeight());
        // The range check also blocks a callback when the list is empty.
        if (currentPosition != notifiedPosition && currentPosition >= 0 && currentPosition < dataList.size()) {
            notifiedPosition = currentPosition;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(dataList.get(currentPosition), currentPosition);
            }
        }
    }

    /**
     * 惯性滚动：每帧按 Scroller 的位置滚动，停下后对齐到最近的一项
     */
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // If a new touch or a data change force-finished the Scroller, the loop ends here
            // without settling.
            if (scroller.isFinished()) {
                return;
            }
            // computeScrollOffset advances the Scroller to the current time; when the fling has
            // just ended it snaps and reports, otherwise it reposts itself for the next animation
            // frame.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrY());
                if (scroller.isFinished()) {
                    settle();
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    /**
     * Called from settle() only when a drag, fling or tap leaves a different row selected than the
     * one last reported.
     */
    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }
}
