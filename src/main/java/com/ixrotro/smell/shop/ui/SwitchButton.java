/*
 * Draws a two-state toggle entirely in onDraw; the track color and the thumb side follow
 * isChecked. A click reaches performClick, which flips the state through setChecked before the
 * normal click handling, so OnCheckedChangeListener fires ahead of any OnClickListener.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.brinobex.product.util.ProductUtil;

/**
 * 开关按钮：圆角底 + 圆形滑块，点击切换开关状态。
 * 状态改变（点击或 setChecked）时回调 OnCheckedChangeListener。
 */
public class SwitchButton extends View {
    private static final int CHECKED_COLOR = Color.parseColor("#00CCCC");
    private static final int UNCHECKED_COLOR = Color.parseColor("#DDDDDD");
    private static final int THUMB_COLOR = Color.WHITE;

    /**
     * Changed only through setChecked, which ties each change to a redraw and a listener call.
     */
    private boolean isChecked = false;
    private OnCheckedChangeListener onCheckedChangeListener = null;

    private Paint paint = null;
    private final RectF rectF = new RectF();
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    /**
     * 滑块与边框的间距
     */
    private int thumbPadding = 0;

    public SwitchButton(Context context) {
        super(context);
        init(context);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultWidth = ProductUtil.dpToPxInt(context, 50);
        defaultHeight = ProductUtil.dpToPxInt(context, 30);
        thumbPadding = ProductUtil.dpToPxInt(context, 2);
        // Makes the view accept touch clicks, so performClick runs even without an outside click
        // listener.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 状态有变化时重绘并回调监听
     */
    public void setChecked(boolean checked) {
        if (isChecked == checked) {
            return;
        }
        isChecked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick still runs, so a caller's OnClickListener also fires, after the state
        // has flipped.
        setChecked(!isChecked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the 50×30dp default plus padding; resolveSize lets an exact or smaller parent
        // spec override it.
        int width = resolveSize(defaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (right - left <= 0 || height <= 0) {
            return;
        }

        // 底
        float radius = height / 2f;
        rectF.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked ? CHECKED_COLOR : UNCHECKED_COLOR);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 滑块：开在右，关在左
        float thumbRadius = Math.max(0f, radius - thumbPadding);
        // The thumb center sits one radius in from the chosen end, so the thumb stays inside the
        // rounded end of the track.
        float cx = isChecked ? right - radius : left + radius;
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    /**
     * Called from setChecked after the redraw request, on every real change, whether it comes from
     * a click or from code.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
