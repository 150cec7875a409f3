/*
 * Gives a frame layout rounded corners in three places: a GradientDrawable background with the
 * corner radii, a clip on its own onDraw, and a region that rejects touches starting outside the
 * rounded area. Setters go through updateUi, which rebuilds radiusf from the clamped corners,
 * replaces the background and invalidates. The overridden invalidate then rebuilds mClipPath and
 * mAreaRegion from the current size and padding. Attach and each layout pass rebuild background
 * and clip too, so the shapes follow size changes.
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
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.brinobex.product.R;

public class RadiusClipFrameLayout extends StatusBarFrameLayout {

    public Path mClipPath;
    public Region mAreaRegion;

    private int defaultRadius = 0;
    private int radius = 0;
    private float[] radiusf;
    private int leftTopRadius = 0;
    private int rightTopRadius = 0;
    private int leftBottomRadius = 0;
    private int rightBottomRadius = 0;
    /**
     * init's setBackgroundColor call sets this to transparent, unless clipRadius then finds a
     * ColorDrawable background and takes its color instead; whatever results is the default for
     * the background_color attribute.
     */
    private int defBackgroundColor = -1;
    private int backgroundColor=defBackgroundColor;

    public RadiusClipFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RadiusClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadiusClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 更新区域
     */
    private void clipPath() {
        // Both objects are created on demand so that this can run from updateUi inside init,
        // before init assigns them.
        if (mClipPath==null){
            mClipPath = new Path();
        }
        if (mAreaRegion==null){
            mAreaRegion = new Region();
        }

      if (radiusf!=null&& radiusf.length>0){
          mClipPath.reset();

          int w = getWidth();
          int h = getHeight();
          RectF rectF = new RectF();
          rectF.left = getPaddingLeft();
          rectF.top =getPaddingTop();
          rectF.right =  (w-getPaddingRight());
          rectF.bottom   = (h-getPaddingBottom());

          mClipPath.addRoundRect(rectF,radiusf,Path.Direction.CW);

          // The region is the rounded path limited to the padded rectangle: a 100x100 view with
          // padding 10 gives the rect (10, 10, 90, 90) with its corners cut by radiusf.
          Region clip = new Region((int)rectF.left,(int)rectF.top,(int) rectF.right,(int)rectF.bottom);
          mAreaRegion.setPath(mClipPath,clip);

      }
    }

    /**
     * 设置背景
     */
    private void clipRadius(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        Drawable background = getBackground();
        // A plain color background is replaced by a new GradientDrawable, and its color is kept in
        // backgroundColor. After the first pass the background is that GradientDrawable, so later
        // passes take the else branch and reuse backgroundColor.
        if (background instanceof ColorDrawable){
            ColorDrawable backgroundColor = (ColorDrawable)background;
            gradientDrawable.setColor(backgroundColor.getColor());
            this.backgroundColor = backgroundColor.getColor();
        }else {
            if (background instanceof GradientDrawable) {
                // mutate lets the corner and color changes apply to this drawable alone, not to
                // others sharing its state.
                gradientDrawable = (GradientDrawable) background.mutate();
            }
            gradientDrawable.setColor(backgroundColor);
        }

         if ( radiusf!=null&& radiusf.length>0){
             gradientDrawable.setCornerRadii(radiusf);
         }

        setBackground(gradientDrawable);
        clipPath();
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs!=null){

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusClipFrameLayout);
            if (typedArray!=null){
                radius = typedArray.getDimensionPixelOffset(R.styleable.RadiusClipFrameLayout_radius,
                        defaultRadius);
                leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusClipFrameLayout_left_top_radius,
                        defaultRadius);
                rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusClipFrameLayout_right_top_radius,
                        defaultRadius);
                rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusClipFrameLayout_right_bottom_radius,
                        defaultRadius);
                leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusClipFrameLayout_left_bottom_radius,
                        defaultRadius);
                backgroundColor = typedArray.getColor(R.styleable.RadiusClipFrameLayout_background_color,
                        backgroundColor);

                // A corner equal to the default 0, whether unset or set to 0, falls back to
                // radius: with radius 8px, left_top_radius 4px stays 4, while left_top_radius 0
                // becomes 8.
                if (defaultRadius==leftTopRadius){
                    leftTopRadius = radius;
                }
                if (defaultRadius==rightTopRadius){
                    rightTopRadius = radius;
                }
                if (defaultRadius==rightBottomRadius){
                    rightBottomRadius = radius;
                }
                if (defaultRadius==leftBottomRadius){
                    leftBottomRadius = radius;
                }

                typedArray.recycle();

            }

        }

        initDate();

        mClipPath =   new Path();
        mAreaRegion =  new Region();
    }

    private void initDate(){
        // Negative corner radii are clamped to 0 before radiusf is rebuilt; radius itself is not
        // clamped.
        leftTopRadius = leftTopRadius<0?0:leftTopRadius;
        rightTopRadius = rightTopRadius<0?0:rightTopRadius;
        rightBottomRadius = rightBottomRadius<0?0:rightBottomRadius;
        leftBottomRadius = leftBottomRadius<0?0:leftBottomRadius;
        radiusf=new float[]{leftTopRadius,leftTopRadius,rightTopRadius,rightTopRadius,
                rightBottomRadius,rightBottomRadius,leftBottomRadius,leftBottomRadius};
    }

    /**
     * 更新UI
     */
    private void updateUi(){

        initDate();
        clipRadius();
        invalidate();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            // The region stays empty until clipPath runs with a real size, so until then every
            // press is rejected. Returning false keeps the whole gesture from this layout and its
            // children; a press inside the region falls through to the ACTION_UP case.
            case MotionEvent.ACTION_DOWN:
                // 按下位置在圆角区域之外时不处理
                if (!mAreaRegion.contains((int)ev.getX(),(int) ev.getY())){
                    return false;
                }
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;
        }

        return  super.dispatchTouchEvent(ev);
    }

    @Override
    public void invalidate() {
        // Every invalidate, including the one updateUi sends, rebuilds the clip path and touch
        // region from the current size and padding.
        clipPath();
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clipRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mClipPath!=null){
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipRadius();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {

        // The superclass method is not called; the color reaches the screen only as the fill of
        // the GradientDrawable built in clipRadius.
        backgroundColor = color;
        updateUi();
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        updateUi();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        updateUi();
    }

    public void setRadius(int radius) {

        // setRadius overwrites all four corners, so per-corner values set before it are lost.
        this.radius = radius;

        leftTopRadius = radius;
        rightTopRadius = radius;
        leftBottomRadius = radius;
        rightBottomRadius = radius;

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
