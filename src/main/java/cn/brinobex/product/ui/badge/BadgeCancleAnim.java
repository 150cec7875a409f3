/*
 * A bare animator from 0 to 1 with the default duration and no listeners of its own.
 */
package cn.brinobex.product.ui.badge;

import android.animation.ValueAnimator;

/**
 * Description: 移除BadgeView的动画
 */

public class BadgeCancleAnim extends ValueAnimator {

    public BadgeCancleAnim() {
        init();
    }

    private void init() {
        setFloatValues(0, 1);
    }
}
