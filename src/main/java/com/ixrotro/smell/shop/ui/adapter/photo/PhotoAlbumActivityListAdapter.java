/*
 * Lists photo albums in a RecyclerView, one PhotoPathBean per row showing a cover image, the album
 * name and its photo count. Rows are inflated in onCreateViewHolder with the listener current at
 * that moment, and they are filled in onBindViewHolder. A tap on a row reports the row view and
 * its adapter position. Unlike the photo grid adapter, updateList swaps in the given list
 * reference instead of copying into the held one.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.PhotoPathBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivityListAdapter extends RecyclerView.Adapter<PhotoAlbumActivityListAdapter.ViewHolder> {


    private Context context;   //CONTEXT

    private List<PhotoPathBean> list = new ArrayList<>();  //数据列表

    private OnAdapterItemClickListener mClickListener = null;

    public PhotoAlbumActivityListAdapter(Context context, List<PhotoPathBean> list) {
        this.context = context;
        // The caller's list is kept as is, so later changes to it show up here only after a notify
        // call.
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public List<PhotoPathBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public PhotoAlbumActivityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_album_list_item,viewGroup,false);
        PhotoAlbumActivityListAdapter.ViewHolder vh = new PhotoAlbumActivityListAdapter.ViewHolder(view,mClickListener);
        return vh;
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener(){
        return this.mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener itemClickListener){
        this.mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAlbumActivityListAdapter.ViewHolder holder, int position) {
        PhotoPathBean bean = list.get(position);
        if(bean == null||holder==null) return;
        GlideUtil.show(this.getContext(), holder.showImage, bean.getImagePath());
        holder.showTitle.setText(bean.getName());
        // Concatenating with an empty string turns the count into text, so a sum of 12 displays
        // "12" and is not taken as a string resource id.
        holder.showImgaeSum.setText(""+bean.getSum());
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    public void updateList(List<PhotoPathBean> list) {
        // After this swap the adapter and the caller share the new list; passing null makes
        // getItemCount return 0.
        this.list = list;
        notifyDataSetChanged();
    }


    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {//初始化view

        private OnAdapterItemClickListener mListener = null;

        @BindView(R.id.photo_album_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.photo_album_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.photo_album_list_item_show_image_sum)
        public TextView showImgaeSum;

        public ViewHolder(View itemView,OnAdapterItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            ButterKnife.bind(this,itemView);
            // These lookups repeat the ids the binding has just filled, so the fields end up
            // pointing at the same views either way.
            showImage = itemView.findViewById(R.id.photo_album_list_item_show_image);
            showTitle = itemView.findViewById(R.id.photo_album_list_item_show_title);
            showImgaeSum = itemView.findViewById(R.id.photo_album_list_item_show_image_sum);
        }

        @OnClick(R.id.photo_album_list_item_parent_layout)
        public void clickParentLayout(){
            if (mListener != null) {
                // The position may be RecyclerView.NO_POSITION while the row is being removed; the
                // listener receives it unchecked.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }
}
