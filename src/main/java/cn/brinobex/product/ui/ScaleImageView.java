/*
 * Image view whose onMeasure can derive one side from the other with a fixed ratio. With scale
 * type 1, an exact width sets the height; with type 2, an exact height sets the width. Ratio and
 * type come from the scale_radio and scale_type attributes in init or from the setters, and any
 * other case falls back to NiceImageView's own measuring.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.brinobex.product.R;

public class ScaleImageView extends NiceImageView {

    /**
     * Multiplier applied to the known side; 0 turns scaling off.
     */
    private float mScaleRadio;
    private int mScaleType = 0;

    /**
     * scale_type values read from XML are compared against these, so 1 means width drives height,
     * 2 the reverse, and 0 disables scaling.
     */
    private static final int WIDTH  = 0x001;
    private static final int HEIGHT = 0x002;

    public enum ImageScaleType {
        WIDTH,
        HEIGHT
    }

    public ScaleImageView(Context context) {
        // Delegates to the two-argument constructor, so init runs once.
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
            if (typedArray != null) {
                mScaleRadio = typedArray.getFloat(R.styleable.ScaleImageView_scale_radio, 0);
                mScaleType = typedArray.getInt(R.styleable.ScaleImageView_scale_type, 0);
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mScaleType != 0 && mScaleRadio != 0) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // Only an EXACTLY spec with a nonzero size on the driving side is used; wrap_content
            // or an unset ratio falls through to the default measuring.
            if (mScaleType == WIDTH && widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
                // The result is truncated: width 300 with ratio 0.5 gives height 150, and with
                // 0.333 gives 99.
                int height = (int) (widthSize * mScaleRadio);
                setMeasuredDimension(widthSize, height);
            } else if (mScaleType == HEIGHT && heightMode == MeasureSpec.EXACTLY && heightSize != 0) {
                int width = (int) (heightSize * mScaleRadio);
                setMeasuredDimension(width, heightSize);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The new ratio is used on the next measure pass.
     */
    public void setScaleRadio(float scaleRadio) {
        mScaleRadio = scaleRadio;
        invalidate();
    }

    public void setScaleType(ImageScaleType type) {
        // Case labels are the enum constants, while the assignments use the int fields of the same
        // names.
        switch (type) {
            case WIDTH:
                mScaleType = WIDTH;
                break;
            case HEIGHT:
                mScaleType = HEIGHT;
                break;
        }
        invalidate();
    }
}
