package com.ixrotro.smell.shop.ui.swipetoloadlayout;

/**
 * 下拉刷新回调
 */
public interface OnRefreshListener {
    /**
     * 开始刷新：下拉松手超过触发距离，或者调用 {@link SwipeToLoadLayout#setRefreshing(boolean)} 传 true
     */
    void onRefresh();
}
