/*
 * Reads up to three gradient colors from XML attributes into an int array once, at construction.
 * On each frame onDraw builds a new LinearGradient across the measured width from that array. The
 * gradient goes on the TextView's own paint as its shader, and the text is then drawn once by
 * hand, centered from its measured bounds, instead of through the normal TextView drawing.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.brinobex.product.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its text with a horizontal gradient from the start, center and end color attributes.
 * onDraw falls back to super.onDraw when colors is empty; only the two-argument constructor
 * fills colors.
 */
public class GradientColorTextView extends AppCompatTextView {
    private  int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;

    private Rect mTextBound = new Rect();

    /**
     * -1 is the unset marker for the three color fields: getColor returns it when an attribute is
     * absent, and the constructor skips any color equal to it.
     */
    private int startColor = -1;

    private int centerColor = -1;
    private int endColor = -1;

    private int[] colors;

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        startColor = typedArray.getColor(R.styleable.GradientColorTextView_start_color, -1);
        centerColor = typedArray.getColor(R.styleable.GradientColorTextView_center_color, -1);
        endColor = typedArray.getColor(R.styleable.GradientColorTextView_end_color, -1);
        typedArray.recycle();

        List<Integer> colorList = new ArrayList<>();
        if (startColor!=-1){
            colorList.add(startColor);
        }
        if (centerColor!=-1){
            colorList.add(centerColor);
        }
        if (endColor!=-1){
            colorList.add(endColor);
        }
        // LinearGradient needs at least two colors, so a single color is doubled; with only
        // end_color set, colors becomes {end, end}, a solid fill.
        if (colorList.size()==1){
            colorList.add(colorList.get(0));
        }
        if (colorList.size()>0){
            colors = new int[colorList.size()];
            for (int i=0; i<colorList.size();i++){
                colors[i] = colorList.get(i);
            }
        }
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (colors!=null && colors.length>0){
            mViewWidth = getMeasuredWidth();
            mPaint = getPaint();
            String mTipText = getText().toString();
//        getTextBounds()获取字符串在矩形区域，
//        这里的mTextBound就是一个矩形区域，xy是起始坐标，高宽是最大高度和字体长度
            mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
//        参数大概意思就是x0,y0是渐变开始的坐标，x1,y1是渐变结束的坐标
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                    colors, null, Shader.TileMode.REPEAT);

            mPaint.setShader(mLinearGradient);

            // Centering uses integer math on the text bounds: a 200x60 view with 80x20 bounds
            // gives x = 100-40 = 60 and baseline y = 30+10 = 40.
            canvas.drawText(mTipText, getMeasuredWidth()/2-mTextBound.width()/2,
                    getMeasuredHeight()/2+mTextBound.height()/2, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }

}
