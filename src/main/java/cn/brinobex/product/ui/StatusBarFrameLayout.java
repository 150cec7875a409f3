/*
 * Lets the layout clear the system status bar: when the in_status_bar attribute is false, the
 * first attach to a window pushes its content down by the status bar height. Type 0 adds the
 * height to the top padding and grows a fixed layout height by the same amount; any other type
 * adds it to the top margin. The original top padding, margin and height are recorded on every
 * attach, just before the adjustment uses them.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.brinobex.product.R;
import cn.brinobex.product.util.ProductUtil;

/**
 * Description: 可以自动跟随系统状态栏高度的 FrameLayout
 */

public class StatusBarFrameLayout extends FrameLayout {

    /**
     * 设置当前控件的padding，随系统状态栏的高度自动改变
     */
    private final int PADDING = 0;

    /**
     * 设置当前控件的margin，随系统状态栏的高度自动改变
     */
    private final int MARGIN = 0;

    /**
     * 设置是否在系统状态栏内，默认为true
     * true=在状态栏内（不做调整）
     * false=不在状态栏内（沉浸式请使用false）
     */
    private boolean  inStatusBar   = true;

    /**
     * inStatusBar为false时使用，设置自动适应系统状态栏的方式
     * 0=addPadding=添加padding
     * 其他=addMargin=添加margin
     */
    private int      inStatusBarType = 0;

    /**
     * 当前控件的顶部padding
     */
    private int      thisPaddingTop = 0;

    /**
     * 当前控件的顶部margin
     */
    private int      thisMarginTop = 0;

    /**
     * 当前控件的高度
     */
    private int thisHeight = 0;

    public StatusBarFrameLayout(Context context) {
        // Reads no attributes, so inStatusBar stays true and the layout is never adjusted.
        super(context);
    }

    public StatusBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public StatusBarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 获取并设置自定义属性
     * @param ctx   Context
     * @param attrs Array
     */
    private void init(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.StatusBarFrameLayout);

        if (typedArray != null) {
            inStatusBar     = typedArray.getBoolean(R.styleable.StatusBarFrameLayout_in_status_bar, inStatusBar);
            inStatusBarType = typedArray.getInt(R.styleable.StatusBarFrameLayout_in_status_bar_type, inStatusBarType);
            typedArray.recycle();
        }
    }

    /**
     * 更新控件的padding，margin，height
     */
    private void updateMarginPadding() {
        // 更新控件的padding
        thisPaddingTop = getPaddingTop();

        // 更新控件的margin 高度
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // The cast requires the parent's layout params to be MarginLayoutParams; it runs on every
        // attach, even when no adjustment follows.
        thisMarginTop = params.topMargin;
        thisHeight = params.height;
    }

    /**
     * 更新StatusBar状态栏
     */
    private void updateStatusBar() {
        if (!inStatusBar) {
            if (inStatusBarType  == PADDING) {
                int height = ProductUtil.getStatusBarHeight(getContext());
                int left   = getPaddingLeft();
                int right  = getPaddingRight();
                int bottom = getPaddingBottom();
                setPadding(left,  thisPaddingTop + height, right,  bottom);
                // Only a fixed pixel height is grown; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
                // skipped. For example, a height of 48 with a status bar of 24 becomes 72, keeping
                // the content area at 48 below the new 24 of padding.
                if(thisHeight > 0) {
                    MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
                    params.height = thisHeight + height;
                    setLayoutParams(params);
                }
            } else {
                MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();

                params.setMargins(params.leftMargin,
                    thisMarginTop + ProductUtil.getStatusBarHeight(getContext()),
                    params.rightMargin,
                    params.bottomMargin);

                setLayoutParams(params);
            }
            // Marks the adjustment done so a later detach and reattach does not add the status bar
            // height again; isInStatusBar reports true from then on.
            inStatusBar = true;
        }
    }

    public int getInStatusBarType() {
        return inStatusBarType;
    }

    public boolean isInStatusBar() {
        return inStatusBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must run first, so the adjustment adds to the values the layout had before it.
        updateMarginPadding();
        updateStatusBar();
    }
}
