/*
 * Displays a list of image strings with one ImageView per row, passing each entry to GlideUtil for
 * loading. A tap on the image is forwarded to the OnAdapterItemClickListener together with the
 * holder's adapter position. The listener is handed to each holder when the holder is created, so
 * it must be set before rows are created.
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
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.bumptech.glide.Glide;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PreviewPicturesAdapter extends RecyclerView.Adapter<PreviewPicturesAdapter.ViewHolder> {
    private Context context;
    private List<String> list = new ArrayList<String>();
    private OnAdapterItemClickListener onClickItemListener = null;


    public PreviewPicturesAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public PreviewPicturesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.preview_pictures_list_item, parent, false);
        // The listener is copied into the holder here, so a listener set after holders exist only
        // reaches holders created later.
        PreviewPicturesAdapter.ViewHolder viewHolder = new PreviewPicturesAdapter.ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewPicturesAdapter.ViewHolder holder, int position) {
        String bean = list.get(position);
        // Entries that ProductUtil.isNull rejects are not loaded; clearing cancels the recycled
        // view's last load and empties it.
        if (!ProductUtil.isNull(bean) && holder != null) {
            GlideUtil.show(context, holder.showImage, bean);
        } else if (holder != null) {
            Glide.with(context).clear(holder.showImage);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps in the given list by reference and redraws every row; a null list shows nothing
     * because getItemCount then returns 0.
     */
    public void updateList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnAdapterItemClickListener onClickItemListener = null;


        @BindView(R.id.preview_pictures_list_item_show_image)
        public ImageView showImage;


        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.preview_pictures_list_item_show_image)
        public void clickParentLayout() {
            if (null != onClickItemListener) {
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }
}
