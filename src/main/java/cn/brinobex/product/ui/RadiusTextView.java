/*
 * Text view that draws a background with its own radius for each corner, and clips its drawn text
 * and its touch area to that same rounded rectangle. Corner sizes come from XML attributes or the
 * setters. initDate clamps them and packs them into radiusf. clipRadius then turns the current
 * background into a GradientDrawable with those radii, and clipPath rebuilds the matching Path and
 * Region from the view's size and padding. The path clips onDraw, and the region decides in
 * dispatchTouchEvent whether a press starts inside the shape. Attachment, layout and each
 * invalidate() rebuild the shape, so it follows size changes.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.brinobex.product.R;

public class RadiusTextView extends AppCompatTextView {

    float width;
    float height;

    /*----------------------- 圆角相关 --------------------*/
    private float[] radiusf;
    //默认圆角弧度
    private int defaultRadius = 0;
    //全部角的圆角弧度
    private int radius = 0;
    //左上角的圆角弧度
    private int leftTopRadius = 0;
    //右上角的圆角弧度
    private int rightTopRadius = 0;
    //左下角的圆角弧度
    private int leftBottomRadius = 0;
    //右下角的圆角弧度
    private int rightBottomRadius = 0;

    //默认背景色
    private int defBackgroundColor = Color.WHITE;
    //背景填充色
    private int backgroundColor = defBackgroundColor;
    //绘制的轮廓
    public Path mClipPath;
    /**
     * Touch area: the rounded path rasterised inside the padded bounds. It stays empty until
     * clipPath runs with a laid-out size, so presses are refused before layout.
     */
    public Region mAreaRegion;

    public RadiusTextView(Context context) {
        super(context);
        init(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Rebuilds mClipPath as a rounded rectangle inside the padding, using getWidth and getHeight,
     * so it only matches the view after layout. For example, a 200x80 view with 10px padding gets
     * the rect (10,10)-(190,70). The null checks let it run even if called before init has created
     * the objects.
     */
    private void clipPath() {
        if (mClipPath == null) {
            mClipPath = new Path();
        }
        if (mAreaRegion == null) {
            mAreaRegion = new Region();
        }
        //只有圆角矩形可以得到这个值
        if (radiusf != null && radiusf.length > 0) {

            // reset drops the previous outline so repeated calls do not stack shapes on one path.
            mClipPath.reset();

            int viewWidth = getWidth();
            int viewHeight = getHeight();

            RectF rect = new RectF();
            rect.left = getPaddingLeft();
            rect.top = getPaddingTop();
            rect.right = viewWidth - getPaddingRight();
            rect.bottom = viewHeight - getPaddingBottom();

            mClipPath.addRoundRect(rect, radiusf, Path.Direction.CW);
            // Region.setPath needs a clip region; the padded rect bounds the outline, with float
            // edges truncated to int.
            Region tmpAreaRegion = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            mAreaRegion.setPath(mClipPath, tmpAreaRegion);
        }
    }

    /**
     * Replaces the background with a GradientDrawable carrying the corner radii, then rebuilds the
     * clip. A ColorDrawable background donates its color, which is also kept in backgroundColor. A
     * GradientDrawable, such as one a previous call installed, is mutated, reused and filled with
     * backgroundColor. Any other background is replaced by a fresh drawable filled with
     * backgroundColor.
     */
    private void clipRadius() {
        GradientDrawable mBackgroundDrawable = new GradientDrawable();

        //根据当前背景重新生成带圆角的背景
        Drawable drawable = getBackground();
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            mBackgroundDrawable.setColor(colorDrawable.getColor());
            backgroundColor = colorDrawable.getColor();
        } else {
            if (drawable instanceof GradientDrawable) {
                // mutate gives this view its own drawable state, so recoloring does not change
                // other drawables sharing the same constant state.
                mBackgroundDrawable = (GradientDrawable) drawable.mutate();
            }
            mBackgroundDrawable.setColor(backgroundColor);
        }

        if (radiusf != null && radiusf.length > 0) {
            mBackgroundDrawable.setCornerRadii(radiusf);
        }
        setBackground(mBackgroundDrawable);

        clipPath();
    }

    /**
     * Order matters. setBackgroundColor runs the overridden setter, which already installs a
     * rounded transparent GradientDrawable, or takes the color of an XML ColorDrawable background
     * if present. The background_color attribute then falls back to whatever color that left in
     * backgroundColor.
     */
    private void init(Context context, AttributeSet attributeSet) {
        //背景设置透明
        setBackgroundColor(Color.TRANSPARENT);
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RadiusTextView);

            if (array != null) {
                radius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_radius, defaultRadius);
                leftTopRadius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_left_top_radius, defaultRadius);
                rightTopRadius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_right_top_radius, defaultRadius);
                rightBottomRadius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_right_bottom_radius, defaultRadius);
                leftBottomRadius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_left_bottom_radius, defaultRadius);

                backgroundColor = array.getColor(R.styleable.RadiusTextView_background_color, backgroundColor);

                // A corner left at defaultRadius (0) inherits the shared radius. So radius 8px
                // with only right_top_radius 4px gives corners 8,4,8,8, and a corner explicitly
                // set to 0 also takes radius.
                if (defaultRadius == leftTopRadius)
                    leftTopRadius = radius;

                if (defaultRadius == rightTopRadius)
                    rightTopRadius = radius;

                if (defaultRadius == rightBottomRadius)
                    rightBottomRadius = radius;

                if (defaultRadius == leftBottomRadius)
                    leftBottomRadius = radius;

                // recycle returns the TypedArray; it must not be read after this.
                array.recycle();
            }
        }
        initDate();

        mClipPath = new Path();
        mAreaRegion = new Region();
    }

    /**
     * Clamps each corner to at least 0 and packs the corners as x/y pairs in the order top-left,
     * top-right, bottom-right, bottom-left, the order both Path.addRoundRect and
     * GradientDrawable.setCornerRadii read. For example, corners 8,4,-2,0 become
     * {8,8,4,4,0,0,0,0}.
     */
    private void initDate() {
        leftTopRadius = leftTopRadius < 0 ? 0 : leftTopRadius;
        rightTopRadius = rightTopRadius < 0 ? 0 : rightTopRadius;
        rightBottomRadius = rightBottomRadius < 0 ? 0 : rightBottomRadius;
        leftBottomRadius = leftBottomRadius < 0 ? 0 : leftBottomRadius;

        radiusf = new float[]{leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
        };
    }

    /**
     * Shared by every setter: rebuild the radii array, reapply the background, then invalidate,
     * which rebuilds the clip again and schedules a redraw.
     */
    private void updateUi() {
        initDate();
        clipRadius();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的点不在圆角形状内时不处理，交给父view
                if (!mAreaRegion.contains((int) ev.getX(), (int) ev.getY())) {
                    return false;
                }

            // A DOWN inside the shape falls through here without a break, so it also refreshes the
            // drawable state before the default handling.
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;

        }
        // Every event not refused above, including other action types, gets the default handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void invalidate() {
        clipPath();
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the rounded background and clip once attached; onLayout repeats this after
        // each layout, so the outline uses the final width and height.
        clipRadius();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only what super.onDraw draws, the text and compound drawables, is clipped. The
        // background is drawn before onDraw and gets its rounding from the GradientDrawable radii.
        if (mClipPath != null)
            canvas.clipPath(mClipPath);

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so a new color goes into the rounded GradientDrawable instead of a square
        // ColorDrawable; super.setBackgroundColor is never called.
        backgroundColor = color;
        updateUi();
    }

    /**
     * Sets all four corners to one value, discarding per-corner values; a negative value becomes 0
     * in initDate.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        leftTopRadius = radius;
        rightTopRadius = radius;
        leftBottomRadius = radius;
        rightBottomRadius = radius;
        updateUi();
    }

    /**
     * Changes one corner and leaves radius alone; a negative value draws as 0.
     */
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        updateUi();
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        updateUi();
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        updateUi();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        updateUi();
    }

}
