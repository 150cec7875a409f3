/*
 * A FrameLayout with no behaviour beyond its parent class, offering the code and XML constructors.
 */
package cn.brinobex.product.ui.badge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Description: 徽章管理
 */
public class BadgeLayout extends FrameLayout {

    public BadgeLayout(@NonNull Context context) {
        super(context);
    }

    public BadgeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
