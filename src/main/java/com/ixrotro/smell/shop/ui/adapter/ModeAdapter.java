/*
 * Lists ShopGoodBean items in a RecyclerView, each row inflated from the
 * warehouse_good_not_shelves_good_list_item layout. Rows are created by position from the list
 * given to the constructor or to updateList. The click listener set on the adapter is handed to
 * each ViewHolder when the holder is created, so it must be set before rows are created if it is
 * to reach them.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架/立即上架 本店商品
 */

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> {

    private Context context = null;

    private List<ShopGoodBean> list = new ArrayList<>();

    /**
     * Each ViewHolder captures this at creation; changing it later affects only holders created
     * afterwards.
     */
    private OnAdapterItemClickListener onClickItemListener = null;

    public ModeAdapter(Context context, List<ShopGoodBean> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ShopGoodBean> getList() {
        return list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.warehouse_good_not_shelves_good_list_item, parent, false);
        // Passes the listener as it is at this moment, not a link to the adapter field.
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopGoodBean bean = list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces the list by reference and redraws every row, with no per-item change notification.
     */
    public void updateList(List<ShopGoodBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it does not follow an item that moves.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private OnAdapterItemClickListener onClickItemListener = null;


        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, view);
        }

    }


}
