/*
 * Lists followed goods in a RecyclerView, one row per FollowGoodBean showing time, nickname,
 * image, name and price. The adapter holds the caller's list by reference, inflates rows in
 * onCreateViewHolder and fills them in onBindViewHolder. updateList swaps in a new list. A row tap
 * goes from the holder to the OnAdapterItemClickListener it was given when created.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.ixrotro.smell.shop.bean.FollowGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowGoodAdapter extends RecyclerView.Adapter<FollowGoodAdapter.ViewHolder>
{
    /**
     * Inner class; ButterKnife.bind fills its public view fields from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.follow_good_list_item_show_time)
        public TextView showTime;

        @BindView(R.id.follow_good_list_item_show_user_nick_name)
        public TextView showUserNickName;

        @BindView(R.id.follow_good_list_item_show_good_image)
        public ImageView showGoodImage;

        @BindView(R.id.follow_good_list_item_show_good_name)
        public TextView showGoodName;

        @BindView(R.id.follow_good_list_item_show_good_price)
        public TextView showGoodPrice;

        /**
         * Captured once in the constructor, so a listener set on the adapter afterwards reaches
         * only holders created later.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener)
        {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.follow_good_list_item_parent_layout)
        public void clickParentLayout()
        {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row has no
            // current position, and that value is passed on unchanged.
            if(onClickItemListener != null)
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
        }
    }

    private Context context = null;
    /**
     * The constructor replaces this empty list, and a null argument stays null.
     */
    private List<FollowGoodBean> list = new ArrayList<FollowGoodBean>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Read once from resources and placed before each formatted price.
     */
    private String priceHead ="";

    public FollowGoodAdapter(Context context, List<FollowGoodBean> list)
    {
        this.context = context;
        // Stored, not copied, so the caller's later edits show only after a notify call.
        this.list = list;
        Resources resources = context.getResources();
        priceHead = resources.getString(R.string.price_str);
    }

    public OnAdapterItemClickListener getOnClickItemListener()
    {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener)
    {
        this.onClickItemListener = onClickItemListener;
    }

    public List<FollowGoodBean> getList()
    {
        return list;
    }

    @NonNull
    @Override
    public FollowGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params resolve.
        View view = LayoutInflater.from(this.context).inflate(R.layout.follow_good_list_item, parent, false);
        FollowGoodAdapter.ViewHolder viewHolder = new ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowGoodAdapter.ViewHolder holder, int position)
    {
        FollowGoodBean item = list.get(position);
        // A null entry returns before any view is touched.
        if(item == null || holder == null)
            return;

        holder.showTime.setText(AppUtil.stampToPattern("yyyy-MM-dd HH:mm", item.getTime()));
        holder.showUserNickName.setText(item.getUserNickName());
        GlideUtil.show(context, holder.showGoodImage, item.getGoodImage());
        holder.showGoodName.setText(item.getGoodName());
        holder.showGoodPrice.setText(priceHead + AppUtil.formatPrice(item.getGoodPrice()));
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no row is bound.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<FollowGoodBean> list)
    {
        this.list = list;
        // Rebinds every visible row, since the adapter cannot tell which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }
}
