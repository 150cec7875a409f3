/*
 * Shows a shop's fans, with one row per ShopFansBean containing an avatar loaded through GlideUtil
 * and a nickname. Clicks on a whole row are handled inside the holder itself rather than through a
 * binding. They go to the OnAdapterItemClickListener that was set when that holder was created, so
 * setOnClickItemListener must be called before rows are inflated. updateList replaces the backing
 * list and redraws everything.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopFansBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFansAdapter extends RecyclerView.Adapter<ShopFansAdapter.ViewHolder> {

    private Context context;

    private List<ShopFansBean> list = new ArrayList<>();

    private OnAdapterItemClickListener onClickItemListener = null;

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ShopFansBean> getList() {
        return list;
    }

    public ShopFansAdapter(Context context, List<ShopFansBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it changes whenever items shift.
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_fans_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopFansBean bean = list.get(position);
        if (bean != null && holder != null) {
            // Each bind reloads the image into the same ImageView, so a recycled row gets the new
            // fan's picture.
            GlideUtil.show(context, holder.showImage, bean.getImage());
            holder.showNickName.setText(bean.getNiceName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads from it.
        return null != list ? list.size() : 0;
    }

    public void updateList(List<ShopFansBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_fans_list_item_show_image)
        public ImageView showImage;

        @BindView(R.id.shop_fans_list_item_show_nick_name)
        public TextView showNickName;

        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
            // Attached to the whole row, so a tap anywhere on it counts; unlike the parent-layout
            // clicks in the other adapters, this listener is not debounced.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This reads the constructor parameter, which shadows the field; both hold the
                    // same listener.
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
