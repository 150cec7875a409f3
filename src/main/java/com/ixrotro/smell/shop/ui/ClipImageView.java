/*
 * Lets the user pan and pinch an image behind a fixed crop box, then renders what the box covers.
 * resetMatrix computes boxRect and a starting drawMatrix whenever the size, the image or the box
 * settings change. Touch events feed translateBy and scaleBy, and both end in fixBounds, which
 * pushes the image back over the box. onDraw paints the mask and border over the ImageView's own
 * drawing, and clip() replays drawMatrix onto a box-sized bitmap. drawMatrix maps into the content
 * area inside the padding while boxRect is in view coordinates, so padding is added or subtracted
 * wherever the two meet.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import cn.brinobex.product.util.ProductUtil;

/**
 * 裁剪图片控件
 *
 * 控件中间固定一个裁剪框（圆形或矩形），框外半透明遮罩；图片可以单指拖动、双指缩放，
 * 图片始终铺满裁剪框。clip() 返回裁剪框内的图片（圆形框时框外部分透明）。
 */
public class ClipImageView extends AppCompatImageView {
    /**
     * 裁剪框为圆形（与 ClipImageActivity.CLIP_TYPE_CIRCLE_CLIP_BOX 一致）
     */
    private static final int CLIP_BOX_TYPE_CIRCLE = 1;
    /**
     * 裁剪框为矩形（与 ClipImageActivity.CLIP_TYPE_RECT_CLIP_BOX 一致）
     */
    private static final int CLIP_BOX_TYPE_RECT = 2;
    /**
     * 最大可放大到铺满裁剪框时的倍数
     */
    private static final float MAX_SCALE_TIMES = 4f;

    /**
     * Any value other than 1 is treated as a rectangle throughout.
     */
    private int clipBoxType = CLIP_BOX_TYPE_RECT;
    /**
     * 圆形裁剪框的尺寸（px）：ClipImageActivity 传入的 CLIP_IMAGE_SIZE 按显示宽度限制，
     * 这里作为圆的直径使用，圆不会超出控件
     */
    private int circleRadii = 0;
    private int rectWidth = 0;
    private int rectHeight = 0;

    private Matrix drawMatrix = null;
    /**
     * 裁剪框在控件中的位置
     */
    private RectF boxRect = null;
    /**
     * Scratch rect that fixBounds reuses for the image's mapped bounds, so no allocation happens
     * on each touch move.
     */
    private RectF tempRect = null;
    /**
     * Scale at which the image just covers the box, with an upper limit of MAX_SCALE_TIMES times
     * that. resetMatrix recomputes both and scaleBy enforces them.
     */
    private float minScale = 1f;
    private float maxScale = MAX_SCALE_TIMES;

    private ScaleGestureDetector scaleGestureDetector = null;
    /**
     * The pointer whose movement drives panning, or -1 when no finger is down; lastX and lastY
     * hold its previous position.
     */
    private int activePointerId = -1;
    private float lastX = 0f;
    private float lastY = 0f;

    private Paint maskPaint = null;
    private Paint borderPaint = null;
    private Path maskPath = null;

    public ClipImageView(Context context) {
        super(context);
        init(context);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        drawMatrix = new Matrix();
        boxRect = new RectF();
        tempRect = new RectF();
        maskPath = new Path();

        int defSize = ProductUtil.dpToPxInt(context, 200);
        circleRadii = defSize;
        rectWidth = defSize;
        rectHeight = defSize;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#99000000"));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(ProductUtil.dpToPxInt(context, 1));

        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step goes through scaleBy with the gesture focus in view coordinates.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });

        // MATRIX makes the ImageView draw with whatever is passed to setImageMatrix, and the rest
        // of the class depends on that.
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    /**
     * @param clipBoxType 1 圆形，2 矩形
     */
    public void setClipBoxType(int clipBoxType) {
        this.clipBoxType = clipBoxType;
        resetMatrix();
    }

    public void setCircleRadii(int circleRadii) {
        this.circleRadii = circleRadii;
        resetMatrix();
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        resetMatrix();
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
        resetMatrix();
    }

    /**
     * 裁剪：返回裁剪框内的图片，尺寸等于裁剪框在屏幕上的尺寸；没有图片时返回 null。
     * 只读取当前的显示状态，可以在子线程调用。
     */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawMatrix == null) {
            return null;
        }
        RectF box;
        Matrix matrix;
        // Copies the box and matrix under the same lock the gesture methods hold, so both copies
        // come from one state and not from the middle of an update.
        synchronized (this) {
            box = new RectF(boxRect);
            matrix = new Matrix(drawMatrix);
        }
        int width = Math.round(box.width());
        int height = Math.round(box.height());
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Rectangle boxes need no clip because the bitmap is already the size of the box.
        if (clipBoxType == CLIP_BOX_TYPE_CIRCLE) {
            Path path = new Path();
            path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            canvas.clipPath(path);
        }
        // Moves box.left and box.top to 0,0 and adds back the padding that drawMatrix's content
        // coordinates leave out; with padding 0 and box left 240, the image shifts 240 px left.
        canvas.translate(getPaddingLeft() - box.left, getPaddingTop() - box.top);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时还没有初始化
        if (drawMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // 不经过 setImageDrawable，需要单独重置
        super.setImageResource(resId);
        if (drawMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /**
     * 计算裁剪框位置，并把图片缩放到刚好铺满裁剪框（整张图片能放进控件且已铺满时按完整显示）后居中
     */
    private synchronized void resetMatrix() {
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Returns until layout has happened; onSizeChanged calls this again then, so earlier
        // setter calls still take effect.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float boxWidth;
        float boxHeight;
        if (clipBoxType == CLIP_BOX_TYPE_CIRCLE) {
            // The diameter is capped by the shorter content side: circleRadii 600 in a 1080×500
            // area gives a 500 px circle.
            boxWidth = Math.min(circleRadii, Math.min(viewWidth, viewHeight));
            boxHeight = boxWidth;
        } else {
            boxWidth = Math.min(rectWidth, viewWidth);
            boxHeight = Math.min(rectHeight, viewHeight);
        }
        float centerX = getPaddingLeft() + viewWidth / 2f;
        float centerY = getPaddingTop() + viewHeight / 2f;
        boxRect.set(centerX - boxWidth / 2f, centerY - boxHeight / 2f, centerX + boxWidth / 2f, centerY + boxHeight / 2f);

        drawMatrix.reset();
        Drawable drawable = getDrawable();
        int dw = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int dh = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (dw > 0 && dh > 0) {
            // Example: content 1080×1920, box 600×600 and drawable 2000×1000 give minScale
            // max(0.3, 0.6) = 0.6, maxScale 2.4 and fitScale min(0.54, 1.92) = 0.54. The scale is
            // therefore 0.6, and the image is moved by (540 - 600, 960 - 300) = (-60, 660) to
            // center it.
            minScale = Math.max(boxWidth / dw, boxHeight / dh);
            maxScale = minScale * MAX_SCALE_TIMES;
            float fitScale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
            float scale = Math.max(minScale, Math.min(fitScale, maxScale));
            drawMatrix.postScale(scale, scale);
            drawMatrix.postTranslate(viewWidth / 2f - dw * scale / 2f, viewHeight / 2f - dh * scale / 2f);
        }
        // With no drawable or a zero intrinsic size the matrix stays identity, and minScale and
        // maxScale keep their previous values.
        setImageMatrix(drawMatrix);
        invalidate();
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        drawMatrix.getValues(values);
        // drawMatrix is only ever scaled uniformly and translated here, so the X scale entry is
        // the whole scale.
        return values[Matrix.MSCALE_X];
    }

    private synchronized void scaleBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float scale = getCurrentScale();
        if (scale <= 0) {
            return;
        }
        // Clamps the target and applies only the ratio, around the focus moved into content space.
        // Scale 0.6 with factor 5 gives 3.0, clamped to 2.4, so the call is postScale(4, 4).
        float newScale = Math.max(minScale, Math.min(scale * factor, maxScale));
        drawMatrix.postScale(newScale / scale, newScale / scale, focusX - getPaddingLeft(), focusY - getPaddingTop());
        fixBounds();
    }

    private synchronized void translateBy(float dx, float dy) {
        if (getDrawable() == null) {
            return;
        }
        drawMatrix.postTranslate(dx, dy);
        fixBounds();
    }

    /**
     * 保证图片始终盖住裁剪框
     */
    private synchronized void fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's full bounds through drawMatrix and offsets them by the padding so
        // they compare with boxRect in view coordinates.
        tempRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(tempRect);
        tempRect.offset(getPaddingLeft(), getPaddingTop());
        float dx = 0f;
        float dy = 0f;
        // Each axis moves toward whichever box edge is uncovered; box left 240 with image left 260
        // gives dx -20. Scale never drops below minScale, so the image is at least box-sized and
        // only one side per axis can be uncovered.
        if (tempRect.left > boxRect.left) {
            dx = boxRect.left - tempRect.left;
        } else if (tempRect.right < boxRect.right) {
            dx = boxRect.right - tempRect.right;
        }
        if (tempRect.top > boxRect.top) {
            dy = boxRect.top - tempRect.top;
        } else if (tempRect.bottom < boxRect.bottom) {
            dy = boxRect.bottom - tempRect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first so it can track the second finger; panning is
        // skipped while a scale is in progress.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops an enclosing scroll container from taking over a drag that starts
                    // here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleGestureDetector.isInProgress()) {
                    translateBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // When the tracked finger lifts, tracking moves to the other of the first two
                    // fingers. Its position becomes the new reference, so the image does not jump.
                    int newIndex = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boxRect.width() <= 0 || boxRect.height() <= 0) {
            return;
        }
        // 裁剪框外的遮罩
        maskPath.reset();
        // EVEN_ODD leaves the overlap of the view rect and the box shape unfilled, which cuts the
        // box out of the mask.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (clipBoxType == CLIP_BOX_TYPE_CIRCLE) {
            maskPath.addCircle(boxRect.centerX(), boxRect.centerY(), boxRect.width() / 2f, Path.Direction.CW);
        } else {
            maskPath.addRect(boxRect, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);

        // 裁剪框边线
        if (clipBoxType == CLIP_BOX_TYPE_CIRCLE) {
            canvas.drawCircle(boxRect.centerX(), boxRect.centerY(), boxRect.width() / 2f, borderPaint);
        } else {
            canvas.drawRect(boxRect, borderPaint);
        }
    }
}
