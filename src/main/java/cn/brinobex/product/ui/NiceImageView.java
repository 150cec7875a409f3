/*
 * Draws its drawable clipped to a circle or a rounded rectangle by filling a path with a
 * BitmapShader made from that drawable. init reads the shape and corner attributes into the corner
 * fields and srcRadii. onSizeChanged stores the size and computes rectF and, in circle mode,
 * radius. onDraw turns the drawable into a bitmap, scales it to cover the view and fills the path;
 * without a drawable, normal ImageView drawing is used.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.brinobex.product.R;

public class NiceImageView extends AppCompatImageView {

    private BitmapShader mBitmapShader;
    private Matrix mMatrix;

    private boolean isCircle = false;

    /**
     * Each corner attribute falls back to cornerRadius, read just before them; setCornerRadius
     * sets all four corner fields as well.
     */
    private int cornerRadius = 0;
    private int leftTopRadius = 0;
    private int rightTopRadius = 0;
    private int leftBottomRadius = 0;
    private int rightBottomRadius = 0;

    private int width = 0;
    private int height = 0;
    /**
     * Set only by initSrcRectF in circle mode, as half the shorter side; it stays 0 until the
     * first size change.
     */
    private float radius = 0;


    /**
     * Eight values, as x and y radius pairs for top-left, top-right, bottom-right and bottom-left,
     * the order in which Path.addRoundRect reads them.
     */
    private float[] srcRadii;
    private RectF rectF;

    private Path path = new Path();
    private Paint paint = new Paint();

    public NiceImageView(Context context) {
        super(context);
        init(context, null);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    private void calculateRadii(){

        // In circle mode srcRadii keeps its old values, so corner changes made then don't show
        // until calculateRadii runs again outside circle mode.
        if (isCircle){
            return;
        }

        srcRadii[0] = srcRadii[1] = leftTopRadius;
        srcRadii[2] = srcRadii[3] = rightTopRadius;
        srcRadii[4] = srcRadii[5] = rightBottomRadius;
        srcRadii[6] = srcRadii[7] = leftBottomRadius;

    }

    private void calculateRadiiAndRectF(boolean isCleaCircle){

        // Only cornerRadius is zeroed here; the four corner fields, and so srcRadii, keep their
        // values.
        if (isCleaCircle){
            cornerRadius = 0;
        }

        calculateRadii();

        invalidate();
    }

    public static int dp2px(Context context, float dpVal)
    {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Bitmap drawableToBitamp(Drawable drawable)
    {
        if (drawable instanceof BitmapDrawable)
        {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }

        // Drawables with no intrinsic size, such as a plain color, report 0 or less and are
        // rendered at the view's current size instead.
        int w ;
        if (drawable.getIntrinsicWidth()<=0){
            w = getWidth();
        }else {
            w = drawable.getIntrinsicWidth();
        }

        int h ;
        if (drawable.getIntrinsicHeight() <= 0){
            h = getHeight();
        }else {
            h = drawable.getIntrinsicHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        return bitmap;
    }


    private void init(Context context, @Nullable AttributeSet attrs){
        if (attrs!=null){

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
            if (a!=null){

                isCircle = a.getBoolean(R.styleable.NiceImageView_is_circle, isCircle);
                cornerRadius = a.getDimensionPixelSize(R.styleable.NiceImageView_radius, cornerRadius);

                leftTopRadius = a.getDimensionPixelSize(R.styleable.NiceImageView_left_top_radius, cornerRadius);
                rightTopRadius = a.getDimensionPixelSize(R.styleable.NiceImageView_right_top_radius,cornerRadius);
                leftBottomRadius = a.getDimensionPixelSize(R.styleable.NiceImageView_left_bottom_radius,cornerRadius);
                rightBottomRadius = a.getDimensionPixelSize(R.styleable.NiceImageView_right_bottom_radius,cornerRadius);

            }

            a.recycle();
        }

        // These are created whether or not attrs is null, and srcRadii must exist before
        // calculateRadii writes into it.
        srcRadii = new float[8];
        rectF = new RectF();
        mMatrix = new Matrix();
        calculateRadii();

    }

    /**
     * Changes the same path and paint that onDraw uses; onDraw resets the path and sets the style
     * back to FILL before drawing.
     */
    private void initBorderPaint(int width, int color){
        path.reset();
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initSrcRectF(){

        if (isCircle){
            // The circle sits in a centered square whose side is the shorter view side: a 200x100
            // view gives radius 50 and rectF (50, 0, 150, 100).
            radius = Math.min(this.width,
                    this.height) / 2f;
            rectF.set(this.width/2f-radius,
                    this.height/2f-radius,
                     this.width/2f+radius,
                    this.height/2f+radius);

        }else {
            rectF.set(0, 0,
                    this.width, this.height);
        }
    }

    public void isCircle(boolean isCircle){
        this.isCircle = isCircle;
        // Only rectF and radius are recomputed, so srcRadii keeps the radii from the last
        // calculateRadii call.
        initSrcRectF();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable()==null){
            super.onDraw(canvas);
        }else {

            canvas.save();
            Bitmap bitmap = drawableToBitamp(getDrawable());
            mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            int w = bitmap.getWidth();

            float scale = 1f;
            // The larger of the two ratios makes the bitmap cover the whole view: 100x50 into
            // 200x200 gives max(2, 4) = 4, a 400x200 image anchored at the top-left whose part
            // past the right edge is not shown.
            if (w!=getWidth() || bitmap.getHeight()!=getHeight()){
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(),
                        getHeight() * 1.0f / bitmap.getHeight());
            }

            mMatrix.setScale(scale, scale);
            mBitmapShader.setLocalMatrix(mMatrix);
            paint.setShader(mBitmapShader);

            path.reset();
            if (isCircle){
                path.addCircle(width/2f, height/2f, radius, Path.Direction.CW);
            }else {
                path.addRoundRect(rectF, srcRadii, Path.Direction.CW);
            }

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawPath(path,paint);
            canvas.restore();

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {


        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        initSrcRectF();
    }

    public void setCornerRadius(int cornerRadius) {
        // The argument is in dp and is converted here; all four corners take the same pixel value
        // before srcRadii is rebuilt and the view is invalidated.
        this.cornerRadius = dp2px(getContext(), cornerRadius);
        leftTopRadius = rightTopRadius = leftBottomRadius = rightBottomRadius = this.cornerRadius;

        calculateRadiiAndRectF(false);
    }
}
