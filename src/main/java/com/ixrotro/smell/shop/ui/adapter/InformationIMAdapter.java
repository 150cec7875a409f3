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

import cn.brinobex.product.ui.badge.BadgeView;
import cn.brinobex.product.ui.badge.OnBadgeChangeListener;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.InformationIMBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息会话列表适配器
 */

public class InformationIMAdapter extends RecyclerView.Adapter<InformationIMAdapter.ViewHolder> {

    private Context context;
    private List<InformationIMBean> list = new ArrayList();
    private OnAdapterItemClickListener onClickItemListener = null;//需要此点击item的监听
    private OnAdapterItemClickListener onCancleBadgeItemListener = null;//需要此点击清空未读数的监听

    public InformationIMAdapter(Context context, List<InformationIMBean> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public OnAdapterItemClickListener getOnCancleBadgeItemListener() {
        return onCancleBadgeItemListener;
    }

    public void setOnCancleBadgeItemListener(OnAdapterItemClickListener onCancleBadgeItemListener) {
        this.onCancleBadgeItemListener = onCancleBadgeItemListener;
    }

    public List<InformationIMBean> getList() {
        return list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.information_im_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener, onCancleBadgeItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InformationIMBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        GlideUtil.show(context, holder.showImage, bean.getImage());
        holder.showNickName.setText(bean.getNickName());
        holder.showLastInformationStr.setText(bean.getLastInformationStr());
        holder.updateTime(bean.getLastInformationTime());
        int unreadSum = bean.getUnreadSum();
        if (unreadSum > 0) {
            holder.showBadge.setText(unreadSum + "");
            UiUtil.visible(holder.showBadge);
        } else {
            holder.showBadge.setText("");
            UiUtil.gone(holder.showBadge);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void updateList(List<InformationIMBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.information_im_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.information_im_list_item_show_nick_name)
        public TextView showNickName;
        @BindView(R.id.information_im_list_item_show_last_information_time)
        public TextView showLastInformationTime;
        @BindView(R.id.information_im_list_item_show_last_information_str)
        public TextView showLastInformationStr;
        @BindView(R.id.information_im_list_item_show_badge)
        public BadgeView showBadge;

        private OnAdapterItemClickListener onClickItemListener = null;//需要此点击item的监听
        private OnAdapterItemClickListener onCancleBadgeItemListener = null;//需要此点击清空未读数的监听

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener,
                          OnAdapterItemClickListener onCancleBadgeItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            this.onCancleBadgeItemListener = onCancleBadgeItemListener;
            ButterKnife.bind(this, itemView);
            showBadge.setOnBadgeChangeListener(new OnBadgeChangeListener() {
                @Override
                public void onDragChanged() {

                }

                @Override
                public void onHide() {

                }

                @Override
                public void onCancle() {
                    if (null != onCancleBadgeItemListener) {
                        onCancleBadgeItemListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }

        @OnClick(R.id.information_im_list_item_parent_layout)
        public void clickParentLayout() {
            if (null != onClickItemListener) {
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        /**
         * 更新时间
         *
         * @param time
         */
        public void updateTime(long time) {
            if (time < 0) {
                return;
            }
            String result;
            boolean isSameDay = AppUtil.isSameDay(System.currentTimeMillis(), time);
            if (isSameDay) {
                result = AppUtil.stampToPattern("HH:mm", time);
            } else {
                result = AppUtil.stampToPattern("MM-dd", time);
            }
            showLastInformationTime.setText(result);
        }
    }

}
