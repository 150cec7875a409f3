package com.ixrotro.smell.shop.ui.swipetoloadlayout;

/**
 * 上拉加载更多回调
 */
public interface OnLoadMoreListener {
    /**
     * 开始加载更多：上拉松手超过触发距离，或者调用 {@link SwipeToLoadLayout#setLoadingMore(boolean)} 传 true
     */
    void onLoadMore();
}
