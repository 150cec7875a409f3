/*
 * Gives a linear layout rounded-corner backgrounds, clips its own drawing and its touch area to
 * the same rounded shape, and can space its visible children evenly. init reads the radii, fill
 * color and head/tail mode from XML, and initDate turns the four radii into the eight-value array
 * that drawRadius and clipPath share. onLayout caches the size, then runs drawRadius,
 * autoSetMargin and clipPath. invalidate reruns the clip and the margins, and the radius setters
 * go through updateUi. dispatchTouchEvent refuses any ACTION_DOWN that falls outside the region
 * clipPath builds.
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
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.brinobex.product.R;

/**
 * @类描述：四个角的弧度设置、背景色设置
 */
public class AutoRadiusLinearLayout extends StatusBarLinearLayout {

    /**
     * Set on each layout; autoSetMargin compares the children's total size against it.
     */
    float width, height;
    private Path mClipPath;
    /**
     * 顶部、底部、头部、尾部，是否不显示这些元素，如果不显示就不留边距
     */
    private final int NO_MARGIN = 0x01;
    /**
     * 顶部、底部、头部、尾部，是否留出边距，如果显示就等间距留出
     */
    private final int MARGIN = 0x02;

    private Region mAreaRegion;
    private int radius, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius;
    private float[] radiusf;
    /**
     * headTailMode 0 (defHeadTailMode) turns automatic spacing off, 1 selects NO_MARGIN and 2
     * selects MARGIN.
     */
    private int backgroundColor, headTailMode;
    private int defaultRadius = 0;
    private int defBackgroundColor = Color.WHITE, defHeadTailMode = 0;

    /**
     * Defaults are set before init because init uses them as fallbacks for missing attributes.
     */
    public AutoRadiusLinearLayout(Context context) {
        super(context, null);
        radius = leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = defaultRadius;
        backgroundColor = defBackgroundColor;
        headTailMode = defHeadTailMode;
        init(context, null);
    }

    public AutoRadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        radius = leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = defaultRadius;
        backgroundColor = defBackgroundColor;
        headTailMode = defHeadTailMode;
        init(context, attrs);
    }

    public AutoRadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = defaultRadius;
        backgroundColor = defBackgroundColor;
        headTailMode = defHeadTailMode;
        init(context, attrs);
    }

    /**
     * 如果这个布局设置了头尾显示方式（NO_MARGIN或MARGIN），就根据不同布局样式、元素大小，来自动设置不同的margin值。让每个元素的间距保持一致
     */
    private void autoSetMargin() {
        // Any value other than 0, 1 or 2 gets past this check but matches no case in the final
        // switch, so margins stay untouched.
        if (headTailMode == defHeadTailMode) {
            return;
        }
        int allNode = 0;
        int width = 0;
        switch (getOrientation()) {
            case LinearLayout.HORIZONTAL:
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view.getVisibility() == View.GONE) {
                        continue;
                    }
                    allNode++;
                    // The measured size is used unless the child has not been measured yet.
                    // Existing margins are not counted, so margins set earlier do not shrink the
                    // next gap.
                    width += (view.getMeasuredWidth() <= 0) ? view.getWidth() : view.getMeasuredWidth();
                }
                break;
            case LinearLayout.VERTICAL:
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view.getVisibility() == View.GONE) {
                        continue;
                    }
                    allNode++;
                    width += (view.getMeasuredHeight() <= 0) ? view.getHeight() : view.getMeasuredHeight();
                }
                break;
        }
        if (width <= 0) {
            return;
        }
        if (allNode <= 0) {
            return;
        }
        float allWidth;
        switch (getOrientation()) {
            case LinearLayout.HORIZONTAL:
                // When the children already fill or overflow the view, there is no space left to
                // share out.
                if (width >= this.width){
                    return;
                }
                allWidth = this.width - getPaddingLeft() - getPaddingRight();
                break;
            case LinearLayout.VERTICAL:
                if (width >= this.height){
                    return;
                }
                allWidth = this.height - getPaddingTop() - getPaddingBottom();
                break;
            default:
                return;
        }
        if (allWidth <= 0) {
            return;
        }
        switch (headTailMode) {
            case MARGIN:
                // Example: 300 px wide, no padding, three visible 60 px children gives (300 - 180)
                // / 4 = 30, so 30+60+30+60+30+60+30 = 300. Integer division drops any remainder,
                // which is left after the last child.
                int averageWidth = (int) ((allWidth - width) / (allNode + 1));
                if (averageWidth > 0) {
                    boolean first = true;
                    for (int i = 0; i < getChildCount(); i++) {
                        View view = getChildAt(i);
                        if (view.getVisibility() == View.GONE) {
                            continue;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        int oldLeft = layoutParams.leftMargin, oldTop = layoutParams.topMargin;
                        int oldRight = layoutParams.rightMargin, oldBottom = layoutParams.bottomMargin;
                        switch (getOrientation()) {
                            case LinearLayout.HORIZONTAL:
                                if (first) {
                                    // The first visible child carries both the leading and the
                                    // trailing gap; every later child carries only a trailing one.
                                    layoutParams.setMargins(averageWidth, layoutParams.topMargin, averageWidth, layoutParams.bottomMargin);
                                } else {
                                    layoutParams.setMargins(0, layoutParams.topMargin, averageWidth, layoutParams.bottomMargin);
                                }
                                break;
                            case LinearLayout.VERTICAL:
                                if (first) {
                                    layoutParams.setMargins(layoutParams.leftMargin, averageWidth, layoutParams.rightMargin, averageWidth);
                                } else {
                                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, averageWidth);
                                }
                                break;
                        }
                        first = false;
                        // setLayoutParams requests a new layout, which leads back to onLayout and
                        // this method; applying only real changes lets that cycle stop once the
                        // margins settle.
                        if (layoutParams.leftMargin != oldLeft || layoutParams.topMargin != oldTop
                                || layoutParams.rightMargin != oldRight || layoutParams.bottomMargin != oldBottom) {
                            view.setLayoutParams(layoutParams);
                        }
                    }
                }
                break;
            case NO_MARGIN:
                // Gaps go only between children: 300 px with three 60 px children gives (300 -
                // 180) / 2 = 60, so the first child gets 0 and each later child a leading 60. A
                // single child gives 0, and nothing changes.
                averageWidth = allNode > 1 ? (int) ((allWidth - width) / (allNode - 1)) : 0;
                if (averageWidth > 0) {
                    boolean first = true;
                    for (int i = 0; i < getChildCount(); i++) {
                        View view = getChildAt(i);
                        if (view.getVisibility() == View.GONE) {
                            continue;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        int oldLeft = layoutParams.leftMargin, oldTop = layoutParams.topMargin;
                        int oldRight = layoutParams.rightMargin, oldBottom = layoutParams.bottomMargin;
                        switch (getOrientation()) {
                            case LinearLayout.HORIZONTAL:
                                if (first) {
                                    layoutParams.setMargins(0, layoutParams.topMargin, 0, layoutParams.bottomMargin);
                                } else {
                                    layoutParams.setMargins(averageWidth, layoutParams.topMargin, 0, layoutParams.bottomMargin);
                                }
                                break;
                            case LinearLayout.VERTICAL:
                                if (first) {
                                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
                                } else {
                                    layoutParams.setMargins(layoutParams.leftMargin, averageWidth, layoutParams.rightMargin, 0);
                                }
                                break;
                        }
                        first = false;
                        if (layoutParams.leftMargin != oldLeft || layoutParams.topMargin != oldTop
                                || layoutParams.rightMargin != oldRight || layoutParams.bottomMargin != oldBottom) {
                            view.setLayoutParams(layoutParams);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the rounded rectangle inside the padding and turns it into mAreaRegion for touch
     * tests. The bounding Region passed in is the same rectangle, so the region is the rounded
     * shape itself.
     */
    private void clipPath() {
        // radiusf stays null until initDate runs, which also keeps this from using mClipPath
        // before init has created it.
        if (radiusf == null || radiusf.length <= 0) {
            return;
        }
        mClipPath.reset();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        RectF rect = new RectF();
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = viewWidth - getPaddingRight();
        rect.bottom = viewHeight - getPaddingBottom();
        mClipPath.addRoundRect(rect, radiusf, Path.Direction.CW);
        mAreaRegion.setPath(
                mClipPath,
                new Region(
                        (int) rect.left,
                        (int) rect.top,
                        (int) rect.right,
                        (int) rect.bottom
                )
        );
    }

    private void drawRadius() {
        if (radiusf == null || radiusf.length <= 0) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();
        if (getBackground() instanceof ColorDrawable) {
            ColorDrawable drawable = ((ColorDrawable) getBackground());
            // The color is forced opaque and the drawable's alpha is applied once, through
            // setAlpha, instead of inside the color.
            gd.setColor(drawable.getColor() | 0xFF000000);
            gd.setAlpha(drawable.getAlpha());
        } else {
            gd.setColor(backgroundColor);
        }
        gd.setCornerRadii(radiusf);
        // From here on the background is a GradientDrawable, so later calls use backgroundColor
        // unless setBackgroundColor has put a new ColorDrawable in place.
        setBackground(gd);
    }

    private void init(Context context, AttributeSet attrs) {
        // A plain background color from the layout file becomes the default fill color.
        if (getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) getBackground()).getColor();
        }
        // The plain color is removed so that only the rounded GradientDrawable, made later, shows
        // it.
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoRadiusLinearLayout);
            if (ta != null) {
                radius = ta.getDimensionPixelOffset(R.styleable.AutoRadiusLinearLayout_radius, defaultRadius);
                leftTopRadius = ta.getDimensionPixelOffset(R.styleable.AutoRadiusLinearLayout_left_top_radius, defaultRadius);
                rightTopRadius = ta.getDimensionPixelOffset(R.styleable.AutoRadiusLinearLayout_right_top_radius, defaultRadius);
                rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.AutoRadiusLinearLayout_right_bottom_radius, defaultRadius);
                leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.AutoRadiusLinearLayout_left_bottom_radius, defaultRadius);
                backgroundColor = ta.getColor(R.styleable.AutoRadiusLinearLayout_background_color, backgroundColor);
                headTailMode = ta.getInteger(R.styleable.AutoRadiusLinearLayout_head_tail_mode, defHeadTailMode);
                // A corner left at 0 takes the overall radius: radius 16 px with only
                // right_top_radius 4 px gives corners 16, 4, 16, 16. An explicit 0 on a corner is
                // handled the same as a missing one.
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
                // radiusf is built during construction only here; a view created in code gets no
                // rounding until a radius setter runs updateUi.
                initDate();
                ta.recycle();
            }
        }
        mClipPath = new Path();
        mAreaRegion = new Region();
        if (attrs != null) {
            // Puts the color back as a ColorDrawable so that drawRadius, at the next layout, reads
            // it and rounds it.
            setBackgroundColor(backgroundColor);
        }
    }

    private void initDate() {
        // Negative radii from attributes or setters are clamped to 0.
        leftTopRadius = leftTopRadius < 0 ? 0 : leftTopRadius;
        rightTopRadius = rightTopRadius < 0 ? 0 : rightTopRadius;
        rightBottomRadius = rightBottomRadius < 0 ? 0 : rightBottomRadius;
        leftBottomRadius = leftBottomRadius < 0 ? 0 : leftBottomRadius;
        // Eight values, an x and a y radius per corner, in top-left, top-right, bottom-right,
        // bottom-left order; this is the layout that Path.addRoundRect and
        // GradientDrawable.setCornerRadii both use.
        radiusf = new float[]{
                leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
        };
    }

    private void updateUi() {
        initDate();
        drawRadius();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press that starts outside the rounded shape, for example in a cut-off corner, is
            // refused, so this view and its children get none of that gesture.
            if (radiusf != null && !mAreaRegion.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void invalidate() {
        // Each invalidation rebuilds the clip and reruns the spacing, so changes in size or
        // children are picked up before drawing.
        clipPath();
        autoSetMargin();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mClipPath != null) {
            // The clip is set on the canvas before the layout's own drawing.
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size must be cached before autoSetMargin, which compares against it.
        width=getWidth();
        height=getHeight();
        drawRadius();
        autoSetMargin();
        clipPath();
    }

    /**
     * A negative value is clamped to 0 when updateUi calls initDate.
     */
    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        updateUi();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        updateUi();
    }

    public void setRadius(int radius) {
        // Sets all four corners together, replacing any per-corner values.
        this.radius = leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = radius;
        updateUi();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        updateUi();
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        updateUi();
    }
}
