/*
 * Shows photo thumbnails in a RecyclerView, each sized from a side length computed once from the
 * display width in the constructor. onCreateViewHolder builds a holder that binds its views,
 * resizes its parent layout to that side, and keeps the listener current at creation.
 * onBindViewHolder loads the image and switches only the background frame between selected and
 * unselected. Tapping a thumbnail reports the item view and its adapter position.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.PhotoBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewListAdapter extends RecyclerView.Adapter<PhotoPreviewListAdapter.ViewHolder> {


    private Context context;   //CONTEXT

    private List<PhotoBean> list = new ArrayList<>();  //数据列表

    private OnAdapterItemClickListener mClickListener = null;

    private int imageSize = 0;

    // item edge length as a fraction of the display width
    private float itemTag = 0.15f;

    public PhotoPreviewListAdapter(Context context, List<PhotoBean> list) {
        this.context = context;
        this.list = list;
        // Truncated to whole pixels: a display width of 1080 gives 1080 × 0.15 = 162, and 720
        // gives 108. It is computed only here, so a later width change does not resize items.
        imageSize = (int) (ProductUtil.getDisplayWidth(context) * itemTag);
    }

    public Context getContext() {
        return context;
    }

    public List<PhotoBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_preview_list_item,viewGroup,false);
        // The holder receives the listener set at this moment; setting one later does not reach
        // existing holders.
        ViewHolder vh = new ViewHolder(view,mClickListener);
        return vh;
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener(){
        return this.mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener itemClickListener){
        this.mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoBean bean = list.get(position);
        if(bean == null||holder==null) return;
        GlideUtil.show(this.getContext(), holder.showImage, bean.getImagePath());
        // Selection changes only the background of showBackground; this list has no number to
        // show.
        if(bean.isSelect()){
            holder.showBackground.setBackgroundResource(R.drawable.photo_preview_list_item_select_background);
        }else {
            holder.showBackground.setBackgroundResource(R.drawable.photo_preview_list_item_unselect_background);
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * As a non-static inner class, each holder reads the adapter's imageSize.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{//初始化view

        private OnAdapterItemClickListener mListener = null;

        @BindView(R.id.photo_preview_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.photo_preview_list_item_parent_layout)
        public View parentLayout;
        @BindView(R.id.photo_preview_list_item_show_background)
        public View showBackground;

        public ViewHolder(View itemView,OnAdapterItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            ButterKnife.bind(this,itemView);
            showImage = itemView.findViewById(R.id.photo_preview_list_item_show_image);
            showBackground = itemView.findViewById(R.id.photo_preview_list_item_show_background);
            // This must run after bind, which is what fills parentLayout; reordering these lines
            // would pass a null view to the resize.
            UiUtil.setViewWidthHeight(parentLayout,imageSize,imageSize);

        }

        @OnClick(R.id.photo_preview_list_item_parent_layout)
        public void clickParentLayout(){
            if (mListener != null) {
                // The position may be RecyclerView.NO_POSITION if the item is removed before the
                // click is handled.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
