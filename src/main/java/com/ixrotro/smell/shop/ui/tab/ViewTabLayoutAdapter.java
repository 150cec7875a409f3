package com.ixrotro.smell.shop.ui.tab;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewCommonTabLayout 的适配器：每个 tab 的 View 由 onCreateViewHolder 创建，由 onBindViewHolder 刷新显示。
 * onCreateViewHolder 的 viewType 传入的是 tab 的位置。
 */
public abstract class ViewTabLayoutAdapter<VH extends ViewTabLayoutAdapter.ViewHolder> {

    public static class ViewHolder {
        public final View itemView;
        /**
         * 这个 ViewHolder 对应的 tab 位置
         */
        public final int tabPosition;

        public ViewHolder(@NonNull View itemView, int tabPosition) {
            this.itemView = itemView;
            this.tabPosition = tabPosition;
        }
    }

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, int position);

    public abstract int getItemCount();
}
