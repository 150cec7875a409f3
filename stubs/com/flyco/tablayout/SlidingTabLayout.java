/*
 * Stand-in for FlycoTabLayout 2.x's com.flyco.tablayout.SlidingTabLayout (support-library era): a
 * horizontally scrolling row of title tabs bound to an android.support.v4.view.ViewPager. A tab click
 * turns the pager to that page; the pager's page changes select the tab and move the indicator line
 * under it. The titles array is kept as given, so notifyDataSetChanged() shows titles changed in it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int UNSELECTED_TEXT_COLOR = 0xFF666666;
    private static final int DEFAULT_SELECTED_COLOR = 0xFF333333;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int indicatorHeight;
    private final int tabPadding;

    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    /** 指示器在 currentTab 与下一个标签间的偏移，0~1 */
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            currentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike FlycoTabLayout, which reads its tl_ attributes (indicator and text colours, padding,
     * tab width) from attrs, this stub passes attrs and defStyleAttr only to HorizontalScrollView.
     * The indicator and the selected text take the theme's colorAccent, or dark grey when the
     * theme has none. Unselected text is a fixed grey, and the indicator height and tab padding
     * are fixed at 2dp and 16dp.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = themeAccentColor(context);
        indicatorPaint.setColor(selectedColor);
        indicatorHeight = dp(2);
        tabPadding = dp(16);
    }

    /** 绑定已设置 adapter 的 ViewPager，titles 与页面按下标对应 */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("setViewPager needs a ViewPager that has an adapter");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("setViewPager needs at least one title");
        }
        if (titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("one title per page is needed");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = vp;
        this.titles = titles;
        vp.addOnPageChangeListener(pageChangeListener);
        currentTab = vp.getCurrentItem();
        currentOffset = 0;
        notifyDataSetChanged();
    }

    /** 用 fragments 建立 ViewPager 的 adapter 后绑定 */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("setViewPager needs a ViewPager");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("setViewPager needs at least one title");
        }
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles);
    }

    /** 按 titles 重建标签 */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // the id the library's own tab layout gives its title view, so that a tab can be found by id
            tab.setId(com.ixrotro.smell.shop.R.id.tv_tab_title);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(currentTab);
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        currentTab = position;
        currentOffset = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : UNSELECTED_TEXT_COLOR);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || getWidth() == 0) {
            return;
        }
        int offset = (int) (currentOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int themeAccentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return a.getColor(0, DEFAULT_SELECTED_COLOR);
        } finally {
            a.recycle();
        }
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
