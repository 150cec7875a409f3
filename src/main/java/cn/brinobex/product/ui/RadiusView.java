/*
 * Plain view with a separate radius for each corner. It paints a rounded GradientDrawable
 * background, clips drawing to the same outline and refuses presses that start outside it.
 * Attributes or setters supply the corners, which initDate clamps into radiusf. clipRadius
 * rebuilds the background from the current one and then calls clipPath, which derives the Path and
 * the hit-test Region from size and padding. Attachment, layout, size changes and each
 * invalidate() rerun this, so the outline tracks the view's bounds.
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.brinobex.product.R;

public class RadiusView extends View {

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
     * Hit-test area for presses, built with the outline; empty until a real size is known, so
     * presses before that are refused.
     */
    public Region mAreaRegion;

    public RadiusView(Context context) {
        super(context);
        init(context, null);
    }

    public RadiusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds the outline from the padded bounds: for example, a 100x100 view with 5px padding uses
     * (5,5)-(95,95) with the radiusf corners. The Region is that outline limited to the same rect.
     * The objects are created on demand in case they are still null.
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

            // Without reset, each call would add another rounded rect to the same path.
            mClipPath.reset();

            int viewWidth = getWidth();
            int viewHeight = getHeight();

            RectF rect = new RectF();
            rect.left = getPaddingLeft();
            rect.top = getPaddingTop();
            rect.right = viewWidth - getPaddingRight();
            rect.bottom = viewHeight - getPaddingBottom();

            mClipPath.addRoundRect(rect, radiusf, Path.Direction.CW);
            // The bounding region for setPath is the padded rect, truncated to int.
            Region tmpAreaRegion = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            mAreaRegion.setPath(mClipPath, tmpAreaRegion);
        }
    }

    /**
     * Turns the current background into a rounded GradientDrawable and rebuilds the clip. A
     * ColorDrawable supplies its color, which is saved in backgroundColor. A GradientDrawable,
     * typically the one installed by a previous call, is mutated, reused and filled with
     * backgroundColor. Anything else gets a new drawable with backgroundColor.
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
                // mutate keeps color and radius changes local to this view's drawable.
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
     * The overridden setBackgroundColor runs first and already installs a transparent rounded
     * background, keeping the color of an XML ColorDrawable if one is set; background_color then
     * defaults to that saved color.
     */
    private void init(Context context, AttributeSet attributeSet) {
        //背景设置透明
        setBackgroundColor(Color.TRANSPARENT);
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RadiusView);

            if (array != null) {
                radius = array.getDimensionPixelOffset(R.styleable.RadiusView_radius, defaultRadius);
                leftTopRadius = array.getDimensionPixelOffset(R.styleable.RadiusView_left_top_radius, defaultRadius);
                rightTopRadius = array.getDimensionPixelOffset(R.styleable.RadiusView_right_top_radius, defaultRadius);
                rightBottomRadius = array.getDimensionPixelOffset(R.styleable.RadiusView_right_bottom_radius, defaultRadius);
                leftBottomRadius = array.getDimensionPixelOffset(R.styleable.RadiusView_left_bottom_radius, defaultRadius);

                backgroundColor = array.getColor(R.styleable.RadiusView_background_color, backgroundColor);

                // Corners still at 0 take the shared radius, so radius 12px with
                // left_bottom_radius 6px yields 12,12,12,6 in top-left, top-right, bottom-right,
                // bottom-left order.
                if (defaultRadius == leftTopRadius)
                    leftTopRadius = radius;

                if (defaultRadius == rightTopRadius)
                    rightTopRadius = radius;

                if (defaultRadius == rightBottomRadius)
                    rightBottomRadius = radius;

                if (defaultRadius == leftBottomRadius)
                    leftBottomRadius = radius;

                array.recycle();
            }
        }
        initDate();

        mClipPath = new Path();
        mAreaRegion = new Region();
    }

    /**
     * Negative corners become 0, and each corner is written twice as its x and y radius, in the
     * order addRoundRect and setCornerRadii expect; for example, 5,5,5,5 becomes eight 5s.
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
     * Each setter ends here: new radii, new background, then invalidate, which rebuilds the
     * outline and requests a redraw.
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

            // A DOWN that lands inside the shape falls into this case and refreshes the drawable
            // state too.
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;

        }
        // Events not refused above go to the default dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void invalidate() {
        // The outline is rebuilt before every invalidate() redraw request.
        clipPath();
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapply background and outline after attachment, layout and size changes; each uses the
        // current width and height.
        clipRadius();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipRadius();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new size changes the padded rect, so the background and outline are rebuilt here as
        // well.
        super.onSizeChanged(w, h, oldw, oldh);
        clipRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is clipped before super.onDraw; the background, drawn earlier by View, gets
        // its rounding from the GradientDrawable instead.
        if (mClipPath != null)
            canvas.clipPath(mClipPath);

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores the color and rebuilds the rounded background instead of calling super, which
        // would install a square ColorDrawable.
        backgroundColor = color;
        updateUi();
    }

    /**
     * One value for all four corners; earlier per-corner values are lost.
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
     * Single-corner setters leave the other corners and radius unchanged; negatives are drawn as
     * 0.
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
