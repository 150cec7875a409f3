/*
 * Shows the child categories of one parent category in a RecyclerView, one row per
 * ShopChildClassifyBean showing its name. Edit and delete taps on a row are reported to callbacks
 * along with the parent's position and the row's position. The adapter holds the list and the
 * three callbacks, and onCreateViewHolder copies the current callbacks into each new ViewHolder.
 * That holder's ButterKnife bindings route button taps to clickEdit and clickDelete, so the
 * callback setters should be called before the RecyclerView creates its rows. updateList swaps in
 * a new list and redraws every row.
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
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理商品子分类列表适配器
 */

public class ManageChildClassifyAdapter extends RecyclerView.Adapter<ManageChildClassifyAdapter.ViewHolder> {

    private Context context;
    private List<ShopChildClassifyBean> list = new ArrayList();
    private OnAdapterItemClickChildListener onClickItemListener = null;//需要此点击item的监听
    private OnAdapterItemClickChildListener onClickChildEditListener = null;//需要此编辑点击item的监听
    private OnAdapterItemClickChildListener onClickChildDeleteListener = null;//需要此删除点击item的监听
    /**
     * Index of the parent category this child list belongs to; passed unchanged as the second
     * argument of every edit and delete callback.
     */
    private int parentPosition;//父分类的位置

    /**
     * The list passed in is kept by reference, not copied, so later changes to it by the caller
     * appear only after a notify call such as updateList.
     */
    public ManageChildClassifyAdapter(Context context, List<ShopChildClassifyBean> list, int parentPosition) {
        this.parentPosition = -1;
        this.context = context;
        this.list = list;
        this.parentPosition = parentPosition;
    }

    public OnAdapterItemClickChildListener getOnClickChildEditListener() {
        return onClickChildEditListener;
    }

    public void setOnClickChildEditListener(OnAdapterItemClickChildListener onClickChildEditListener) {
        this.onClickChildEditListener = onClickChildEditListener;
    }

    public OnAdapterItemClickChildListener getOnClickChildDeleteListener() {
        return onClickChildDeleteListener;
    }

    public void setOnClickChildDeleteListener(OnAdapterItemClickChildListener onClickChildDeleteListener) {
        this.onClickChildDeleteListener = onClickChildDeleteListener;
    }

    public OnAdapterItemClickChildListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickChildListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Returns the adapter's own list, so edits made through it change what the adapter shows.
     */
    public List<ShopChildClassifyBean> getList() {
        return list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.manage_classify_child_list_item, parent, false);
        // Listeners are read at this moment, so a listener set after this holder exists never
        // reaches it.
        return new ViewHolder(view, onClickItemListener, onClickChildEditListener, onClickChildDeleteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopChildClassifyBean bean = list.get(position);
        // A null entry returns early, leaving a recycled row with whatever name it showed when
        // last bound.
        if (bean == null || holder == null) {
            return;
        }
        holder.showName.setText(bean.getName());
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, e.g. row 3 has id 3, so ids shift when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row in that case.
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces the reference and rebinds all rows; existing holders keep the listeners they were
     * created with.
     */
    public void updateList(List<ShopChildClassifyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class, so clickEdit and clickDelete read the adapter's parentPosition at
     * click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.manage_classify_child_list_item_show_classify_name)
        public TextView showName;

        private OnAdapterItemClickChildListener onClickItemListener = null;//需要此点击item的监听
        private OnAdapterItemClickChildListener onClickChildEditListener = null;//需要此编辑点击item的监听
        private OnAdapterItemClickChildListener onClickChildDeleteListener = null;//需要此删除点击item的监听

        public ViewHolder(View view, OnAdapterItemClickChildListener onClickItemListener,
                          OnAdapterItemClickChildListener onClickChildEditListener, OnAdapterItemClickChildListener onClickChildDeleteListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            this.onClickChildEditListener = onClickChildEditListener;
            this.onClickChildDeleteListener = onClickChildDeleteListener;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.manage_classify_child_list_item_click_edit)
        public void clickEdit() {
            if (null != onClickChildEditListener) {
                // Example: with parentPosition 2, tapping edit on the first child row calls
                // onItemClick(itemView, 2, 0); getAdapterPosition returns RecyclerView.NO_POSITION
                // (-1) if the row is pending removal.
                onClickChildEditListener.onItemClick(itemView, parentPosition, getAdapterPosition());
            }
        }

        @OnClick(R.id.manage_classify_child_list_item_click_delete)
        public void clickDelete() {
            if (null != onClickChildDeleteListener) {
                // Same arguments as clickEdit, sent to the delete callback; nothing happens when
                // no delete listener was set when this holder was created.
                onClickChildDeleteListener.onItemClick(itemView, parentPosition, getAdapterPosition());
            }
        }

    }

}
