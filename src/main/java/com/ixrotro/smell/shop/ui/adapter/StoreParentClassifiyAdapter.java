/*
 * Shows the first-level shop categories as a RecyclerView list in which at most one row is
 * expected to be marked selected. Each row is built from a ShopClassifyBean. The bean's select
 * flag is both the selection state and what decides whether the row's marker is drawn.
 * setSelectPosition rewrites the flags and refreshes the list, and getSelectPosition reads them
 * back. Row taps go through the holder to the OnAdapterItemClickListener together with the row
 * position.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类一级分类
 */

public class StoreParentClassifiyAdapter extends RecyclerView.Adapter<StoreParentClassifiyAdapter.ViewHolder> {

    /**
     * Holds one row's views. The click listener is captured at creation, so
     * setOnClickItemListerner must be called before rows are first created or early rows keep the
     * old listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.store_classify_layout_item_show_name)
        public TextView showName;
        @BindView(R.id.store_classify_layout_item_is_select)
        public View isSelect;
        @BindView(R.id.store_classify_layout_item_show_line)
        public View showLine;

        private OnAdapterItemClickListener onClickItemListerner = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener clickListerner) {
            super(itemView);
            this.onClickItemListerner = clickListerner;
            // Binding runs after the listener is stored, so parentLayout can never see an unset
            // field once clicks are wired.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.store_classify_layout_item_parent_layout)
        public void parentLayout(View view) {
            if (onClickItemListerner != null) {
                // The adapter position can be -1 (NO_POSITION) while a data change is still
                // pending layout, so listeners should check it.
                onClickItemListerner.onItemClick(itemView, getAdapterPosition());
            }
        }

    }

    private Context context = null;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount guards that case.
     */
    private List<ShopClassifyBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListerner = null;

    public StoreParentClassifiyAdapter(Context context, List<ShopClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<ShopClassifyBean> getList() {
        return list;
    }

    public OnAdapterItemClickListener getOnClickItemListerner() {
        return onClickItemListerner;
    }

    public void setOnClickItemListerner(OnAdapterItemClickListener onClickItemListerner) {
        this.onClickItemListerner = onClickItemListerner;
    }

    /**
     * Scans from the start and returns the first row whose flag is set. Flags [false, true, true]
     * give 1. A null list, an empty list or no flagged row gives -1.
     */
    public int getSelectPosition() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * 更新选择的Item
     */
    public void setSelectPosition(int selectPosition) {
        if (list != null && list.size() > 0) {
            if (selectPosition >= 0 && selectPosition < list.size()) {
                boolean isNotify = false;
                for (int i = 0; i < list.size(); i++) {
                    if (i == selectPosition) {
                        isNotify = !list.get(i).isSelect();
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                if (isNotify) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.store_classify_layout_item, viewGroup, false);
        return new ViewHolder(view, onClickItemListerner);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ShopClassifyBean bean = list.get(i);
        if (bean != null && viewHolder != null) {
            viewHolder.showName.setText(bean.getName());
            // INVISIBLE rather than GONE keeps the marker's space, so row text does not shift when
            // the selection moves.
            if (bean.isSelect()) {
                UiUtil.visible(viewHolder.isSelect);
            } else {
                UiUtil.invisible(viewHolder.isSelect);
            }
            // The divider is hidden only under the last row. With three items, index 2 has no
            // line.
            if (i == list.size() - 1) {
                UiUtil.gone(viewHolder.showLine);
            } else {
                UiUtil.visible(viewHolder.showLine);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

}
