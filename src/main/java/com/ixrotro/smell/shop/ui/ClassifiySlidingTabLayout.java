/*
 * Draws a row of text tabs for a paged view and keeps them in step with it. A tab click goes
 * through clickTab to setCurrentItem, and the pager then calls back onPageSelected, which recolors
 * the tabs. During a swipe, onPageScrolled feeds scrollPosition and currentPositionOffset to both
 * scrollToCurrentTab and onDraw. The tabs exist only after setViewPager has been called; until
 * then the container is empty and nothing is drawn.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brinobex.product.util.ProductUtil;

/**
 * 分类选择的滑动 tab 栏：与 ScrollViewPager 绑定，点击 tab 切换页面，页面切换时 tab 选中样式和下方指示线跟随。
 * tab 宽度等分（超出宽度时可横向滚动）。
 * 通过 OnCanTouchTabListener 拦截 tab 的点击：canTouch(position) 返回 true 时点击该 tab 不切换页面。
 */
public class ClassifiySlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#00CCCC");
    private static final int UNSELECT_TEXT_COLOR = Color.parseColor("#222222");
    private static final int INDICATOR_COLOR = Color.parseColor("#00CCCC");

    private LinearLayout tabsContainer = null;
    private ScrollViewPager viewPager = null;
    private String[] titles = null;
    private OnCanTouchTabListener onCanTouchTabListener = null;

    /**
     * Index of the selected tab, used only for text color; scrollPosition differs from it while a
     * swipe is in progress.
     */
    private int currentTab = 0;
    /**
     * 页面滑动中左侧页面的位置和它到下一页的进度（0~1），指示线据此定位
     */
    private int scrollPosition = 0;
    private float currentPositionOffset = 0f;

    private Paint indicatorPaint = null;
    private int indicatorHeight = 0;
    private int tabPadding = 0;
    private float textSize = 0f;

    public ClassifiySlidingTabLayout(Context context) {
        super(context);
        init(context);
    }

    public ClassifiySlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassifiySlidingTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Lets the container fill the viewport, so the weight-1 tabs split the visible width
        // equally.
        setFillViewport(true);
        // A scroll view skips onDraw by default, and the indicator is drawn there, so drawing must
        // be enabled.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        indicatorHeight = ProductUtil.dpToPxInt(context, 2);
        tabPadding = ProductUtil.dpToPxInt(context, 15);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(INDICATOR_COLOR);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager 并按标题创建 tab
     */
    public void setViewPager(ScrollViewPager viewPager, String[] titles) {
        // Detaches from the previous pager so it stops moving this tab bar after a rebind.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.titles = titles;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // With a null pager the previous currentTab is kept and the tabs are rebuilt with no
            // page to switch.
            currentTab = viewPager.getCurrentItem();
        }
        scrollPosition = currentTab;
        currentPositionOffset = 0f;
        createTabs();
    }

    public void setOnCanTouchTabListener(OnCanTouchTabListener onCanTouchTabListener) {
        this.onCanTouchTabListener = onCanTouchTabListener;
    }

    private void createTabs() {
        tabsContainer.removeAllViews();
        if (titles == null) {
            return;
        }
        // Each tab captures its own index for the click handler; zero width with weight 1 gives
        // every tab an equal share.
        for (int i = 0; i < titles.length; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tabView.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTab(position);
                }
            });
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void clickTab(int position) {
        // The listener is asked first, and a true result drops the click even when a pager is set.
        // Clicking the tab already shown does not call setCurrentItem.
        if (onCanTouchTabListener != null && onCanTouchTabListener.canTouch(position)) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? SELECT_TEXT_COLOR : UNSELECT_TEXT_COLOR);
            }
        }
    }

    /**
     * 把当前 tab 滚动到可见位置（尽量居中）
     */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(scrollPosition);
        // Returns before layout (width 0) or when scrollPosition has no child, since getChildAt
        // gives null out of range.
        if (tab == null || getWidth() <= 0) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Centers the swipe point: width 1080, tab left 540, tab width 270 and offset 0.5 give 540
        // + 135 - 405 = 270. Negative targets near the first tabs are clamped to 0.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        currentPositionOffset = positionOffset;
        // Runs on every swipe frame; invalidate() makes onDraw move the indicator along with the
        // page.
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        scrollPosition = position;
        currentPositionOffset = 0f;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Guards against having no tabs and against a scrollPosition left over from a longer title
        // list.
        if (count <= 0 || scrollPosition < 0 || scrollPosition >= count) {
            return;
        }
        // 指示线宽度与标题文字同宽，滑动时在相邻两个 tab 之间插值
        float[] current = getIndicatorBounds(scrollPosition);
        float left = current[0];
        float right = current[1];
        // Example: current bounds [100, 200], next [370, 450] and offset 0.25 give left 100 + 0.25
        // × 270 = 167.5 and right 200 + 0.25 × 250 = 262.5. The last tab has no next one, so its
        // own bounds are used.
        if (currentPositionOffset > 0f && scrollPosition + 1 < count) {
            float[] next = getIndicatorBounds(scrollPosition + 1);
            left += currentPositionOffset * (next[0] - left);
            right += currentPositionOffset * (next[1] - right);
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float[] getIndicatorBounds(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Fallback for a non-TextView child is the tab width less its side padding; a TextView
        // uses its measured title width instead.
        float textWidth = tab.getWidth() - tabPadding * 2;
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            textWidth = textView.getPaint().measureText(textView.getText().toString());
        }
        // These are content coordinates, which match onDraw's scrolled canvas, so the scroll
        // offset is not subtracted.
        float center = tabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        return new float[]{center - textWidth / 2f, center + textWidth / 2f};
    }

    public interface OnCanTouchTabListener {
        /**
         * 点击 tab 时询问
         *
         * @param position 点击的 tab
         * @return true 拦截这次点击（不切换页面），false 正常切换
         */
        boolean canTouch(int position);
    }
}
