/*
 * Fills the small image grid inside a discount package card, with one cell for each image URL of
 * the package. Each bind passes the URL at that position to GlideUtil.show for the cell's
 * ImageView, which is the cell's only content. The adapter stores a click listener and passes it
 * to each new ViewHolder when that holder is created.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Describe 特价包列表里面的小商品列表适配器
 * 
 * {@link DiscountPackageGoodAdapter}
 */
public class DiscountPackageGoodAdapter extends RecyclerView.Adapter<DiscountPackageGoodAdapter.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    /**
     * Uses the given URL list itself; a null list shows no cells, because getItemCount then
     * returns zero.
     */
    public DiscountPackageGoodAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    /**
     * Holders copy the listener when they are created, so only holders made after this call
     * receive it.
     */
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getList() {
        return list;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_package_good_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always below getItemCount, so the list is non-null whenever this runs.
        String imgUrl = list.get(position);
        // A null URL is still handed to Glide, which cancels the cell's last load and clears it.
        if (holder == null) return;
        GlideUtil.show(context, holder.showImage, imgUrl);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void updateList(List<String> list) {
        // Replaces the list reference and redraws every cell.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when URLs are added or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private OnAdapterItemClickListener onClickItemListener = null;

        @BindView(R.id.discount_package_good_list_item_show_image)
        public ImageView showImage;

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            // Fills showImage from the inflated cell and throws right here if the layout lacks
            // that id.
            ButterKnife.bind(this, view);
        }
    }
}
