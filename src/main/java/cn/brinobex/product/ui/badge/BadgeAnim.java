/*
 * A half-second animator that shatters a badge bitmap into a grid of coloured circles which drift
 * and shrink. The constructor samples the bitmap into fragments centred on the given point and
 * recycles it. Each frame invalidates the badge, and draw, given a canvas, moves every fragment by
 * a random step and paints it with a radius shrinking to zero. A missing or hidden badge cancels
 * the run, and at the end the badge's cancle method is called.
 */
package cn.brinobex.product.ui.badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import cn.brinobex.product.util.ProductLog;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Description: BadgeView 消失时的碎片动画
 */

public class BadgeAnim extends ValueAnimator {

    private BitmapFragment[][] mFragments;

    /**
     * 持有 BadgeView 的弱引用
     */
    private WeakReference<BadgeView> mWeakBadge;

    public BadgeAnim(Bitmap bitmap, PointF point, BadgeView weakBadge) {
        // Held weakly so the running animation does not keep the badge alive.
        mWeakBadge = new WeakReference<BadgeView>(weakBadge);

        setFloatValues(0, 1);
        setDuration(500);

        mFragments = getFragments(bitmap, point);

        ProductLog.info("mFragments: " + mFragments.length);

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BadgeView badge = mWeakBadge.get();
                if (badge != null && badge.isShown()) {
                    badge.invalidate();
                } else {
                    // A cancel still reaches onAnimationEnd below.
                    cancel();
                }
            }
        });

        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BadgeView badge = mWeakBadge.get();
                if (badge != null) {
                    badge.cancle();
                }
                ProductLog.info("onAnimationEnd");
            }
        });
    }

    private BitmapFragment[][] getFragments(Bitmap bitmap, PointF point) {
        int[] size=new int[2];

        int w   = bitmap.getWidth();
        int h   = bitmap.getHeight();

        // 每个碎片的边长
        float s = Math.min(w, h) / 6f;

        float offsetX = point.x - bitmap.getWidth()  / 2f;
        float offsetY = point.y - bitmap.getHeight() / 2f;

        // Example: a 60x30 bitmap gives s = 5, so 6 rows and 12 columns.
        size[0] = (int) (h / s);
        size[1] = (int) (w / s);

        BitmapFragment[][] fragments = new BitmapFragment[size[0]][size[1]];

        for (int i = 0; i < fragments.length; i++) {
            for (int j = 0; j < fragments[i].length; j++) {
                BitmapFragment fragment = new BitmapFragment();

                float x = j * s;
                float y = i * s;
                // Each circle takes the colour of its cell's top-left pixel.
                fragment.color   = bitmap.getPixel((int) x, (int) y);

                fragment.x       = x + offsetX;
                fragment.y       = y + offsetY;

                fragment.size    = s;
                // maxSize must be positive for nextInt, which holds for any bitmap with non-zero
                // width and height.
                fragment.maxSize = Math.max(w, h);

                fragments[i][j] = fragment;

            }
        }
        // The bitmap is recycled here, so the caller must not use it afterwards.
        bitmap.recycle();

        return fragments;
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < mFragments.length; i++) {
            for (int j = 0; j < mFragments[i].length; j++) {
                float progress = Float.parseFloat(getAnimatedValue().toString());
                mFragments[i][j].updata(progress, canvas);
            }
        }
    }

    private class BitmapFragment {
        Paint paint = new Paint();
        int color;
        float size;
        float x;
        float y;
        int maxSize;
        Random random;

        public BitmapFragment() {
            paint.setAntiAlias(true);
            // 填充
            paint.setStyle(Paint.Style.FILL);

            random = new Random();
        }

        public void updata(float progress, Canvas canvas) {
            paint.setColor(color);

            // Steps accumulate over draws: each axis moves by less than a twentieth of maxSize
            // either way, so the scatter grows with the number of frames drawn.
            x += (random.nextInt(maxSize) * .1f * (random.nextFloat() - .5f));
            y += (random.nextInt(maxSize) * .1f * (random.nextFloat() - .5f));

            // The radius falls linearly, e.g. a 5px cell is drawn at 2.5px at progress 0.5.
            canvas.drawCircle(x, y, size - (size * progress), paint);
        }
    }

}
