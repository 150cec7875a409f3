/*
 * An animator that slides a badge back to an end point. Its interpolator serves as a per-frame
 * hook that hands the badge a position. When the run ends, the badge's backTouch is called.
 */
package cn.brinobex.product.ui.badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.animation.Interpolator;

/**
 * Description: 移动回归中心的动画
 */

public class BadgeMoveBackAnim extends ValueAnimator {

    private BadgeView badgeView = null;

    private Point animEnd = new Point();

    private Point distance = new Point();

    public BadgeMoveBackAnim(BadgeView view, Point end, Point dis) {
        badgeView = view;
        animEnd   = end;
        distance  = dis;
        init();
    }

    private void init() {
        setFloatValues(0, 1);
        setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                if(badgeView != null && animEnd != null && distance != null) {
                    // The position starts at end plus distance and reaches end at input 1, e.g.
                    // end (100,100), distance (40,-20) and input 0.25 give (130,85).
                    int x = (int) (animEnd.x + distance.x * (1 - input));
                    int y = (int) (animEnd.y + distance.y * (1 - input));
                    badgeView.moveBackAnimInterpolator(x, y);
                }
                // Input is returned unchanged, so the timing stays linear.
                return input;
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if(badgeView != null) {
                    badgeView.backTouch();
                }
            }
        });
    }

    public void setAnimEnd(Point end) {
        this.animEnd = end;
    }

    public void setDistance(Point distance) {
        this.distance = distance;
    }
}
