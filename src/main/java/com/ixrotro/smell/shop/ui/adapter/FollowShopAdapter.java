/*
 * Lists followed shops in a RecyclerView, one row per FollowShopBean with time, nickname, shop
 * image and shop name. The caller's list is held by reference and read by onBindViewHolder.
 * updateList swaps in a new list and redraws. Row taps reach the OnAdapterItemClickListener
 * captured when each holder was made, with the row view and its adapter position.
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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.FollowShopBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowShopAdapter extends RecyclerView.Adapter<FollowShopAdapter.ViewHolder>
{
    /**
     * ButterKnife.bind in the constructor fills the public view fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.follow_shop_list_item_show_time)
        public TextView showTime;

        @BindView(R.id.follow_shop_list_item_show_user_nick_name)
        public TextView showUserNickName;

        @BindView(R.id.follow_shop_list_item_show_shop_image)
        public ImageView shopImage;

        @BindView(R.id.follow_shop_list_item_show_shop_name)
        public TextView shopName;

        /**
         * Set once at construction; a later setOnClickItemListener does not reach this holder.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener)
        {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.follow_shop_list_item_parent_layout)
        public void clickParentLayout()
        {
            // The position may be RecyclerView.NO_POSITION (-1) while an update is pending, and it
            // is passed through as is.
            if(onClickItemListener != null)
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
        }
    }

    private Context context = null;
    private List<FollowShopBean> list = new ArrayList<FollowShopBean>();
    private OnAdapterItemClickListener onClickItemListener = null;

    public FollowShopAdapter(Context context, List<FollowShopBean> list)
    {
        this.context = context;
        // Kept by reference, not copied, and may be null.
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener()
    {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener)
    {
        // Only holders created after this call get the new listener.
        this.onClickItemListener = onClickItemListener;
    }

    public List<FollowShopBean> getList()
    {
        return list;
    }

    @NonNull
    @Override
    public FollowShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // RecyclerView attaches the row itself, so attachToRoot is false.
        View view = LayoutInflater.from(this.context).inflate(R.layout.follow_shop_list_item, parent, false);
        FollowShopAdapter.ViewHolder viewHolder = new ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowShopAdapter.ViewHolder holder, int position)
    {
        FollowShopBean item = list.get(position);
        // A null entry leaves the holder's views as they were.
        if(item == null || holder == null)
            return;

        // The time is shown to the minute, with no seconds.
        holder.showTime.setText(AppUtil.stampToPattern("yyyy-MM-dd HH:mm", item.getTime()));
        holder.showUserNickName.setText(item.getUserNickName());
        // Unlike the goods rows, a drawable resource is passed as an extra argument.
        GlideUtil.show(context, holder.shopImage, item.getShopImage(), R.drawable.store_image_null);
        holder.shopName.setText(item.getShopName());
    }

    @Override
    public int getItemCount()
    {
        // Null list means zero rows, which keeps list.get from being reached.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<FollowShopBean> list)
    {
        this.list = list;
        // Every row rebinds, because no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position)
    {
        // The id follows the position, not the shop.
        return position;
    }
}
