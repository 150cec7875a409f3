/*
 * Lays out one child view per adapter position in a horizontal row, each given equal weight so the
 * widths split evenly. The adapter creates the views once in createTabs. Clicks go through
 * clickTab, which updates currentTab before rebinding so the adapter sees the new selection, and
 * only then notifies the listener. notifyDataSetChanged rebuilds the views only when the item
 * count differs from the number of holders already held.
 */
package com.ixrotro.smell.shop.ui.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 ViewTabLayoutAdapter 提供每个 tab 的 View 的 tab 栏，tab 横向等分宽度。
 *
 * 点击别的 tab：切换当前 tab，回调 onTabSelect(position, true)；
 * 点击当前 tab：回调 onTabSelect(position, false) 和 onTabReselect(position)。
 * 每次点击后都会重新绑定所有 tab，适配器在 onBindViewHolder 中读取 getCurrentTab() 决定选中样式。
 */
public class ViewCommonTabLayout extends LinearLayout {
    /**
     * Held as a raw type, which lets bindTabs pass base-typed holders to onBindViewHolder under an
     * unchecked warning.
     */
    private ViewTabLayoutAdapter adapter = null;
    /**
     * Holders in position order; its size is the number of tabs currently shown and bounds every
     * click.
     */
    private final List<ViewTabLayoutAdapter.ViewHolder> holderList = new ArrayList<>();
    /**
     * Index of the selected tab. createTabs resets it to 0 when it falls outside the new item
     * count, for example 3 after shrinking to 2 tabs.
     */
    private int currentTab = 0;
    private OnViewTabSelectListener onTabSelectListener = null;

    public ViewCommonTabLayout(Context context) {
        super(context);
        init();
    }

    public ViewCommonTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewCommonTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Replacing the adapter rebuilds every tab view at once; passing null leaves the row empty,
     * because createTabs removes the old views before its null check.
     */
    public void setAdapter(ViewTabLayoutAdapter<?> adapter) {
        this.adapter = adapter;
        createTabs();
    }

    public void setOnTabSelectListener(OnViewTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * tab 数量变化时重新创建所有 tab，否则只重新绑定
     */
    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }
        // A changed count means the holders no longer line up with the positions, so the views are
        // recreated; with the same count the existing views are only rebound.
        if (adapter.getItemCount() != holderList.size()) {
            createTabs();
        } else {
            bindTabs();
        }
    }

    private void createTabs() {
        removeAllViews();
        holderList.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (currentTab >= count) {
            currentTab = 0;
        }
        for (int i = 0; i < count; i++) {
            ViewTabLayoutAdapter.ViewHolder holder = adapter.onCreateViewHolder(this, i);
            // Copied into a final local so that each click listener captures its own index.
            final int position = i;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTab(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row; with 4 tabs, each
            // gets a quarter.
            addView(holder.itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            holderList.add(holder);
        }
        bindTabs();
    }

    @SuppressWarnings("unchecked")
    private void bindTabs() {
        for (int i = 0; i < holderList.size(); i++) {
            adapter.onBindViewHolder(holderList.get(i), i);
        }
    }

    private void clickTab(int position) {
        if (position < 0 || position >= holderList.size()) {
            return;
        }
        if (position == currentTab) {
            // Rebinding comes before the callbacks in both branches, so listeners run after the
            // views already show the current selection.
            bindTabs();
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(position, false);
                onTabSelectListener.onTabReselect(position);
            }
        } else {
            // currentTab must change before bindTabs, because the adapter reads getCurrentTab()
            // while binding.
            currentTab = position;
            bindTabs();
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(position, true);
            }
        }
    }
}
