package com.ixrotro.smell.shop.ui;

import android.content.Context;

import cn.brinobex.product.ui.itemDecoration.RecyclerViewItemDecoration;

/**
 * 列表分隔线，复用 RecyclerViewItemDecoration：每个 item 下方留出指定高度并填充颜色，最后一个 item 下方不留。
 */
public class CommItemDecoration extends RecyclerViewItemDecoration {

    private CommItemDecoration(int decorationSize, int decorationColor) {
        super(decorationSize, decorationColor);
    }

    /**
     * 纵向列表的分隔线
     *
     * @param context 上下文
     * @param color   分隔线颜色
     * @param height  分隔线高度（px）
     */
    public static CommItemDecoration createVertical(Context context, int color, int height) {
        return new CommItemDecoration(height, color);
    }
}
