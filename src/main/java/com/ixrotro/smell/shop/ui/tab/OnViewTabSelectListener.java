package com.ixrotro.smell.shop.ui.tab;

/**
 * ViewCommonTabLayout 点击 tab 的回调
 */
public interface OnViewTabSelectListener {
    /**
     * 点击 tab 后回调
     *
     * @param position 点击的 tab
     * @param isSelect true：由别的 tab 切换到这个 tab（新选中）；false：点击的是当前已选中的 tab
     */
    void onTabSelect(int position, boolean isSelect);

    /**
     * 再次点击当前已选中的 tab，在 onTabSelect(position, false) 之后回调
     */
    void onTabReselect(int position);
}
