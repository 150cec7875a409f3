/*
 * Shows an image with rounded corners: ImageView drawing is clipped in onDraw to a rounded path,
 * the background becomes a GradientDrawable with the same per-corner radii, and touches starting
 * outside the path are refused. Radii come from XML attributes or the setters. Each change goes
 * through initDate, which clamps the radii and packs radiusf, then clipRadius, which rebuilds the
 * background, then clipPath, which rebuilds mClipPath and mAreaRegion from the current size and
 * padding. Layout, attach and each invalidate rebuild the path, so the clip follows size changes.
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
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.brinobex.product.R;

/**
 * 圆角ImageView
 */

public class RadiusImageView extends AppCompatImageView {

    /**
     * Rounded rectangle inside the padding that the image is clipped to; clipPath rebuilds it.
     */
    public Path mClipPath;
    /**
     * Zero doubles as the default and as "not given" when attributes are read, so a corner given 0
     * in XML still takes radius.
     */
    private int defaultRadius = 0;
    /**
     * Eight floats: an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, the order GradientDrawable and Path both take.
     */
    private float radiusf[];
    /**
     * 弧度
     */
    private int radius = defaultRadius,
            leftTopRadius = defaultRadius,
            rightTopRadius = defaultRadius,
            leftBottomRadius = defaultRadius,
            rightBottomRadius = defaultRadius;

    float width;
    float height;

    private int defBackgroundColor = Color.WHITE;
    /**
     * Color for the rounded background when no ColorDrawable supplies one; init sets it to
     * transparent first, which becomes the background_color default.
     */
    private int backgroundColor = defBackgroundColor;

    /**
     * Touchable area: the rounded path limited to the padded rectangle, tested on ACTION_DOWN.
     */
    public Region mAreaRegion;


    public RadiusImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        // This triggers updateUi before mClipPath and mAreaRegion are assigned, so clipPath
        // creates them itself.
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
            if (typedArray != null) {

                radius = typedArray.getDimensionPixelOffset(R.styleable.RadiusImageView_radius, defaultRadius);

                leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusImageView_left_top_radius, defaultRadius);
                rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusImageView_right_top_radius, defaultRadius);
                rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusImageView_right_bottom_radius, defaultRadius);
                leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusImageView_left_bottom_radius, defaultRadius);

                backgroundColor = typedArray.getColor(R.styleable.RadiusImageView_background_color, backgroundColor);

                // Unset or 0 corners inherit radius: radius 16px with left_bottom_radius 6px
                // yields 16, 16, 16, 6 for top-left, top-right, bottom-right and bottom-left.
                if (defaultRadius == leftTopRadius) {
                    leftTopRadius = radius;
                }
                if (defaultRadius == rightTopRadius) {
                    rightTopRadius = radius;
                }
                if (defaultRadius == rightBottomRadius) {
                    rightBottomRadius = radius;
                }
                if (defaultRadius == leftBottomRadius) {
                    leftBottomRadius = radius;
                }

                typedArray.recycle();
            }

        }

        // The new Path and Region are empty until layout or an invalidate rebuilds them, and an
        // empty region refuses every ACTION_DOWN.
        initDate();
        mClipPath = new Path();
        mAreaRegion = new Region();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // Negative values clamp to 0, so setRadius(-10) leaves square corners.
        leftTopRadius = leftTopRadius < 0 ? 0 : leftTopRadius;
        rightTopRadius = rightTopRadius < 0 ? 0 : rightTopRadius;
        rightBottomRadius = rightBottomRadius < 0 ? 0 : rightBottomRadius;
        leftBottomRadius = leftBottomRadius < 0 ? 0 : leftBottomRadius;

        radiusf = new float[]{
                leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
        };
    }


    /**
     * 裁剪为圆角
     */
    private void clipRadius() {

        // Used unchanged only when the current background is neither a ColorDrawable nor a
        // GradientDrawable, such as null.
        GradientDrawable gradientDrawable = new GradientDrawable();

        Drawable drawable = getBackground();

        // A color background set through setBackground is replaced by a rounded, fully opaque
        // drawable, and its color is stored in backgroundColor.
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            gradientDrawable.setColor(colorDrawable.getColor());
            gradientDrawable.setAlpha(255);
            backgroundColor = colorDrawable.getColor();
        } else {
            if (drawable instanceof GradientDrawable) {
                // Reuses the GradientDrawable from a previous call; mutate stops the edits from
                // reaching drawables that share its state.
                gradientDrawable = (GradientDrawable) drawable.mutate();
            }
            gradientDrawable.setColor(backgroundColor);
        }

        if (null != radiusf && radiusf.length > 0) {
            gradientDrawable.setCornerRadii(radiusf);
        }

        // The path is rebuilt right after so the image clip matches the background's corners.
        setBackground(gradientDrawable);
        clipPath();

    }

    private void clipPath() {

        // Needed on the first pass, which comes from setBackgroundColor in init while these fields
        // are still null.
        if (null == mClipPath) {
            mClipPath = new Path();
        }
        if (null == mAreaRegion) {
            mAreaRegion = new Region();
        }

        if (null != radiusf && radiusf.length > 0) {

            mClipPath.reset();

            // For example, a 100x100 image with 5px padding gets the rectangle (5,5)-(95,95) for
            // both the path and the region bounds.
            int width = getWidth();
            int height = getHeight();

            RectF r = new RectF();

            r.left = getPaddingLeft();
            r.top = getPaddingTop();
            r.right = width - getPaddingRight();
            r.bottom = height - getPaddingBottom();
            mClipPath.addRoundRect(r, radiusf, Path.Direction.CW);

            //设置区域
            Region clip = new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);

            //设置路径上的有效区域为可点击区域
            mAreaRegion.setPath(mClipPath, clip);

        }

    }


    private void updateUi() {
        // Radii are clamped and repacked first so that clipRadius and clipPath use the new values.
        initDate();
        clipRadius();
        invalidate();
    }


    @Override
    public void invalidate() {
        // Every invalidate rebuilds the path for the current size and padding before the redraw.
        clipPath();
        super.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout supplies the final size, so the background and the clip are rebuilt here.
        clipRadius();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clipRadius();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's version, so no ColorDrawable is set; the color fills the rounded
        // GradientDrawable instead.
        backgroundColor = color;
        updateUi();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();
        // A down in a cut-off corner or in the padding returns false, so the image never receives
        // the gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            if (!mAreaRegion.contains((int) ev.getX(), (int) ev.getY())) {
                return false;
            }
        }

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancel drops the pressed state and refreshes the drawable state to match.
            setPressed(false);//设置为非点击状态
            refreshDrawableState();
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // This clip cuts the image ImageView draws in onDraw to the rounded rectangle.
        if (null != mClipPath) {
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }


    public void setRadius(int radius) {
        // Gives every corner the same radius, overriding any per-corner values.
        this.radius = radius;
        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.leftBottomRadius = radius;
        this.rightBottomRadius = radius;
        updateUi();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        // Sets one corner; updateUi clamps it and rebuilds the background and the clip.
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
