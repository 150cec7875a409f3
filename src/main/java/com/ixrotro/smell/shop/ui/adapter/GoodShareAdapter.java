/*
 * Shows share targets in a RecyclerView, one row per ShareBean with a title and a text-based icon
 * whose glyph, size and color depend on the bean's share type. The click listener set on the
 * adapter is passed to each ViewHolder when it is created. A tap on the row's parent layout then
 * reports the row view and its adapter position back through that listener. updateList replaces
 * the list and triggers a full rebind.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodShareAdapter extends RecyclerView.Adapter<GoodShareAdapter.ViewHolder> {

    private Context context;
    private List<ShareBean> list = new ArrayList<>();
    private OnAdapterItemClickListener mClickListener = null;

    public GoodShareAdapter(Context context, List<ShareBean> list){
        this.context = context;
        this.list = list;
    }

    public List<ShareBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_share_list_item, parent, false);
        // Holders capture the listener at creation, so setOnAdapterItemClickListener must be
        // called before the first rows are created for their clicks to be reported.
        return new ViewHolder(view, mClickListener);
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener() {
        return mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareBean shareBean = list.get(position);
        if(shareBean == null || holder == null) return;
        holder.showTitle.setText(shareBean.getTitle());
        Resources resources = context.getResources();
        // A switch on an enum reads its ordinal, so a null share type throws a
        // NullPointerException here. The default branch changes nothing, so a recycled row keeps
        // the icon of whatever type it showed before.
        switch (shareBean.getShareType()){
            case WE_CHAT_FRIENDS:
                // setTextSize with a single argument uses scaled pixels, so the icon follows the
                // user's font size setting. Each type sets its own size, between 24 and 27.
                holder.showIcon.setTextSize(25);
                holder.showIcon.setText(resources.getString(R.string.we_chat_friends_icon));
                // parseColor reads the "#RRGGBB" form, which gives a fully opaque color.
                holder.showIcon.setTextColor(Color.parseColor("#09BB07"));
                break;
            case WE_CHAT_FRIENDS_SHIP:
                holder.showIcon.setTextSize(27);
                holder.showIcon.setText(resources.getString(R.string.we_chat_friends_ship_icon));
                holder.showIcon.setTextColor(Color.parseColor("#BCD472"));
                break;
            case QQ_FRIENDS:
                holder.showIcon.setTextSize(27);
                holder.showIcon.setText(resources.getString(R.string.qq_friends_icon));
                holder.showIcon.setTextColor(Color.parseColor("#5FACF6"));
                break;
            case QQ_ZONE:
                holder.showIcon.setTextSize(27);
                holder.showIcon.setText(resources.getString(R.string.qq_zone_icon));
                holder.showIcon.setTextColor(Color.parseColor("#F7C649"));
                break;
            case MOBILE_CONTACTS:
                holder.showIcon.setTextSize(24);
                holder.showIcon.setText(resources.getString(R.string.mobile_contacts_icon));
                holder.showIcon.setTextColor(Color.parseColor("#EFA75A"));
                break;
            case REPLICATION_LINK:
                holder.showIcon.setTextSize(26);
                holder.showIcon.setText(resources.getString(R.string.replication_link_icon));
                holder.showIcon.setTextColor(Color.parseColor("#00CCCC"));
                break;
            default:break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for an item.
        return (null != list) ? list.size() : 0;
    }
    public void updateList(List<ShareBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fish_push_share_item_show_icon)
        public TextView showIcon;
        @BindView(R.id.fish_push_share_item_show_title)
        public TextView showTitle;

        private OnAdapterItemClickListener mListener = null;

        public ViewHolder(View view, OnAdapterItemClickListener onClickListener) {
            super(view);

            mListener = onClickListener;

            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.fish_push_share_item_parent_layout)
        public void clickParent(){
            if(mListener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row
                // has been removed or has adapter changes not yet laid out, so the listener may
                // receive -1.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
