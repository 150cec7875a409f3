/*
 * Lists system information messages in a RecyclerView, one row per SystemInforBean showing a
 * formatted time, a title and content. The backing list can be swapped through updateList, which
 * redraws every row. A click listener can be set, but it is handed to holders only when they are
 * created, so it must be set before the first layout.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SystemInforBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemInforAdapter extends RecyclerView.Adapter<SystemInforAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.system_info_list_item_show_time)
        public TextView showTime;
        @BindView(R.id.system_info_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.system_info_list_item_show_content)
        public TextView showContent;

        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener listener) {
            super(itemView);
            this.onClickItemListener = listener;
            ButterKnife.bind(this, itemView);
        }

    }

    private Context context;
    private List<SystemInforBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    public SystemInforAdapter(Context context, List<SystemInforBean> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener listener) {
        this.onClickItemListener = listener;
    }

    public List<SystemInforBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.system_info_list_item, viewGroup, false);
        // Holders keep the listener current at creation time; later setOnClickItemListener calls
        // do not reach existing rows.
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SystemInforBean bean = list.get(i);
        if (bean != null && viewHolder != null) {
            // The bean's time is passed through AppUtil.stampToPattern with a minute-precision
            // date pattern.
            viewHolder.showTime.setText(AppUtil.stampToPattern("yyyy-MM-dd HH:mm", bean.getTime()));
            viewHolder.showTitle.setText(bean.getTitle());
            viewHolder.showContent.setText(bean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // A null list, allowed by the constructor and by updateList, counts as zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and redraws all rows. The caller's list is used directly, so
     * later changes to it show up on the next bind.
     */
    public void updateList(List<SystemInforBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it identifies a row slot rather than a particular
        // message.
        return i;
    }

}
