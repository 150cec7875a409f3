/*
 * Feeds a RecyclerView grid of photos, each drawn from a PhotoBean. onCreateViewHolder inflates an
 * item and hands it the current click listener. onBindViewHolder loads the image path and paints
 * the selected or unselected state, and a tap on an item calls back with the item view and its
 * adapter position. The adapter holds the caller's list itself rather than a copy, and updateList
 * refills that same list before refreshing every row.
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
import com.ixrotro.smell.shop.bean.PhotoBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivityImageListAdapter extends RecyclerView.Adapter<PhotoActivityImageListAdapter.ViewHolder> {


    private Context context;   //CONTEXT

    /**
     * Replaced by the constructor argument, so the adapter reads, and in updateList changes, the
     * caller's list directly.
     */
    private List<PhotoBean> list = new ArrayList<>();  //数据列表

    private OnAdapterItemClickListener mClickListener = null;

    public PhotoActivityImageListAdapter(Context context, List<PhotoBean> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public List<PhotoBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public PhotoActivityImageListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_act_image_list_item,viewGroup,false);
        // The listener is captured when the holder is created, so a listener set after rows exist
        // reaches only holders created afterwards.
        PhotoActivityImageListAdapter.ViewHolder vh = new PhotoActivityImageListAdapter.ViewHolder(view,mClickListener);
        return vh;
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener(){
        return this.mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener itemClickListener){
        this.mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoActivityImageListAdapter.ViewHolder holder, int position) {
        PhotoBean bean = list.get(position);
        if(bean == null||holder==null) return;
        GlideUtil.show(getContext(), holder.showImage, bean.getImagePath());
        // Both branches reset every selection view, since recycled holders may still show another
        // photo's state; a bean with selectPosition 3 shows the text "3".
        if(bean.isSelect()){
            holder.showSelect.setBackgroundResource(R.drawable.photo_act_image_item_select_background);
            UiUtil.visible(holder.showSelectNum);
            holder.showSelectNum.setText(""+bean.getSelectPosition());
        } else {
            holder.showSelect.setBackgroundResource(R.drawable.photo_act_image_item_unselect_background);
            UiUtil.gone(holder.showSelectNum);
            holder.showSelectNum.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    public void updateList(List<PhotoBean> list) {
        // Copying first keeps the data when the argument is this same list, for example one
        // obtained from getList(), because clearing it before addAll would leave it empty.
        List<PhotoBean> items = new ArrayList<>(list);
        this.list.clear();
        this.list.addAll(items);
        notifyDataSetChanged();
    }


    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {//初始化view

        private OnAdapterItemClickListener mListener = null;

        @BindView(R.id.photo_act_image_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.photo_act_image_list_item_show_select)
        public ViewGroup showSelect;
        @BindView(R.id.photo_act_image_list_item_show_select_num)
        public TextView showSelectNum;

        public ViewHolder(View itemView,OnAdapterItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            ButterKnife.bind(this,itemView);
            // Each new holder starts unselected until onBindViewHolder sets its state.
            showSelect.setBackgroundResource(R.drawable.photo_act_image_item_unselect_background);
            UiUtil.gone(showSelectNum);
            showSelectNum.setText("");
        }

        @OnClick(R.id.photo_act_image_list_item_parent_layout)
        public void clickParent(){
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before the layout was recalculated; the value is passed on unchecked.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
