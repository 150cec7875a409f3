/*
 * Lists image paths as thumbnails: each row loads its path through GlideUtil and offers a delete
 * icon. A click on the icon is only reported, calling the delete listener with the row view and
 * its adapter position, and the adapter itself never changes the list on delete. The path list is
 * held by reference and replaced as a whole by updateList, which redraws all rows.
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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialQualificationShowImageAdapter extends RecyclerView.Adapter<SpecialQualificationShowImageAdapter.ViewHolder>{
    private Context context;
    private List<String> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemDeleteListener = null;
    public SpecialQualificationShowImageAdapter(Context context , List<String> list){
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemDeleteListener() {
        return onClickItemDeleteListener;
    }

    public void setOnClickItemDeleteListener(OnAdapterItemClickListener onClickItemDeleteListener) {
        this.onClickItemDeleteListener = onClickItemDeleteListener;
    }

    public List<String> getList(){
        return list;
    }

    @NonNull
    @Override
    public SpecialQualificationShowImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.special_qualification_show_image_list_item,viewGroup,false);
        // Each holder keeps the listener it was created with, so the delete listener must be set
        // before the first layout, or rows that already exist will not report deletes.
        ViewHolder vh = new ViewHolder(view,onClickItemDeleteListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialQualificationShowImageAdapter.ViewHolder viewHolder, int position) {
        String imagePath = list.get(position);
        // A null path is still handed to Glide, which cancels the row's last load and clears it.
        if(viewHolder != null){
            GlideUtil.show(context , viewHolder.showLicenseImage , imagePath);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return ((null != list)?list.size():0);
    }

    public void updateList(List<String> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.special_qualification_show_image_list_item_show_license_image)
        public ImageView showLicenseImage;

        private OnAdapterItemClickListener onClickItemDeleteListener = null;
        public ViewHolder(@NonNull View itemView, OnAdapterItemClickListener onClickItemDeleteListener) {
            super(itemView);
            this.onClickItemDeleteListener = onClickItemDeleteListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.special_qualification_show_image_list_item_click_license_image_delete_icon)
        public void clickDelete(){
            if(null != this.onClickItemDeleteListener){
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or right after a data reset, so the listener should check for it.
                this.onClickItemDeleteListener.onItemClick(itemView,getAdapterPosition());
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids shift whenever a path is removed from the middle of
        // the list.
        return position;
    }
}
