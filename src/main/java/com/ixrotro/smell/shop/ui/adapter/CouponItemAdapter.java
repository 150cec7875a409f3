/*
 * Shows a list of coupons in a RecyclerView, with each row carrying the discount amount, the spend
 * threshold, the name, the remaining count, the validity range and a look picked by the coupon's
 * status. The three click listeners set on the adapter are handed to each ViewHolder when it is
 * created, and ButterKnife wires the row's views to the holder's click methods, which forward the
 * row view and its adapter position. The list is held by reference, and updateList swaps it and
 * redraws every row. During each bind, the status switch chooses the drawables, the text colours
 * and whether the operation area is shown.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.ixrotro.smell.shop.bean.CouponBean;
import com.ixrotro.smell.shop.bean.CouponState;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷列表
 */

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.ViewHolder> {
    
    /**
     * The initial empty list is replaced by the constructor argument, which may be null;
     * getItemCount treats a null list as empty.
     */
    private List<CouponBean> list = new ArrayList<>();
    private Context context;
    /**
     * These three listeners are read only in onCreateViewHolder, so a listener set after rows
     * exist reaches only the holders created later.
     */
    private OnAdapterItemClickListener onClickItemListener = null;
    private OnAdapterItemClickListener onClickChartListener = null;
    private OnAdapterItemClickListener onClickDeleteListener = null;
    private Resources resources = null;
    
    /**
     * Keeps the caller's list instance rather than a copy, and needs a non-null context because it
     * reads resources straight away.
     */
    public CouponItemAdapter(Context context, List<CouponBean> listValue) {
        this.context = context;
        this.list = listValue;
        this.resources = this.context.getResources();
    }
    
    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }
    
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
    
    /**
     * Like the other setters, this affects only holders created after the call, so set it before
     * the list is first laid out.
     */
    public void setOnClickChartListener(OnAdapterItemClickListener onClickChartListener) {
        this.onClickChartListener = onClickChartListener;
    }
    
    public void setOnClickDeleteListener(OnAdapterItemClickListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }
    
    /**
     * Returns the same instance the adapter draws from, so changes made through it appear only
     * after a notify call.
     */
    public List<CouponBean> getList() {
        return list;
    }
    
    @NonNull
    @Override
    public CouponItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_item_list_item, parent, false);
        return new CouponItemAdapter.ViewHolder(view, onClickItemListener, onClickChartListener, onClickDeleteListener);
    }
    
    @Override
    public void onBindViewHolder(@NonNull CouponItemAdapter.ViewHolder holder, int position) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous bind put in it.
        CouponBean item = list.get(position);
        if(item == null || holder == null) {
            return;
        }
        
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used whatever removalInvalidDouble returns.
        holder.showSubtract.setText(AppUtil.removalInvalidDouble(item.getReductionOf()) + "");
        // Builds the threshold text as 满, the amount, then 可用, around the same formatted value
        // used for the discount.
        holder.showSatisfyConsumption.setText("满" + AppUtil.removalInvalidDouble(item.getFull()) + "可用");
        holder.showName.setText(item.getName());
        
        // 剩余数量
        holder.showSurplusQuantity.setText("剩余" + item.getSurplusQuantity() + "张");
        
        // 生效时间
        holder.showEffectiveDate.setText(AppUtil.stampToTime(item.getStartTime()) +
                "至" + AppUtil.stampToTime(item.getEndTime()));
        
        if(this.resources == null) this.resources = context.getResources();
        
        // 图标右边的图片
        GlideUtil.show(context, holder.showSubtractRightBackground,
                R.drawable.coupon_item_list_item_subtract_right_background);
        
        // 0-未开始 1-进行中 2-已结束
        switch(item.getStatus()) {
            // Every branch sets all the status-dependent properties, because rows are recycled and
            // would otherwise keep another coupon's look; a status matching none of the three
            // cases leaves these properties as they were from the previous bind.
            case CouponState.NOT_YET_BEGUN:
                // 剩余数量背景
                holder.showSurplusQuantity.setBackgroundResource(R.drawable.state_not_yet_begun_background);
                // 状态图标
                GlideUtil.show(context, holder.showState, R.drawable.coupon_item_list_item_not_yet_begun_state);
                // 左边图标背景
                GlideUtil.show(context, holder.showSubtractBackground,
                        R.drawable.coupon_item_list_item_subtract_not_yet_begun_background);
                // 是否显示操作图标
                UiUtil.visible(holder.deleteLayout);
                
                // 名称
                holder.showName.setTextColor(
                   ContextCompat.getColor(context, R.color.coupon_item_list_item_name_unexpired));
                // 有效期
                holder.showEffectiveDate.setTextColor(ContextCompat.getColor(context,
                        R.color.coupon_item_list_item_text_unexpired));
    
                // 操作按钮 图表
                holder.clickChart.setTextColor(ContextCompat.getColor(context,
                        R.color.coupon_item_list_item_icon_unexpired));
    
                // 删除
                holder.clickDelete.setTextColor(ContextCompat.getColor(context,
                        R.color.coupon_item_list_item_icon_unexpired));
                break;
            // This branch uses the same name, date and icon colours as not-yet-begun and differs
            // only in its drawables and in hiding deleteLayout.
            case CouponState.HAVE_IN_HAND: // 进行中
                // 剩余数量背景
                holder.showSurplusQuantity.setBackgroundResource(R.drawable.state_have_in_hand_background);
                // 状态图标
                GlideUtil.show(context, holder.showState, R.drawable.coupon_item_list_item_have_in_hand_state);
                // 左边图标背景
                GlideUtil.show(context, holder.showSubtractBackground,
                        R.drawable.coupon_item_list_item_subtract_have_in_hand_background);
                // 是否显示操作图标
                UiUtil.gone(holder.deleteLayout);
                
                // 名称
                holder.showName.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_name_unexpired));
                // 有效期
                holder.showEffectiveDate.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_text_unexpired));
    
                // 操作按钮 图表
                holder.clickChart.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_icon_unexpired));
    
                // 删除
                holder.clickDelete.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_icon_unexpired));
                break;
            // Expired coupons keep deleteLayout visible but switch the name and the date to the
            // expired text colour and both icons to the expired icon colour.
            case CouponState.EXPIRED:
                // 剩余数量背景
                holder.showSurplusQuantity.setBackgroundResource(R.drawable.state_has_ended_background);
                // 状态图标
                GlideUtil.show(context, holder.showState, R.drawable.coupon_item_list_item_expired_state);
                // 左边图标背景
                GlideUtil.show(context, holder.showSubtractBackground,
                        R.drawable.coupon_item_list_item_subtract_expired_background);
                // 是否显示操作图标
                UiUtil.visible(holder.deleteLayout);
    
                // 名称
                holder.showName.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_text_expired));
                // 有效期
                holder.showEffectiveDate.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_text_expired));
    
                // 操作按钮 图表
                holder.clickChart.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_icon_expired));
    
                // 删除
                holder.clickDelete.setTextColor(
                        ContextCompat.getColor(context, R.color.coupon_item_list_item_icon_expired));
                break;
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list, from the constructor or from updateList, shows as zero rows rather than
        // throwing.
        return list != null ? list.size() : 0;
    }
    
    /**
     * Swaps the reference and redraws everything, so there are no per-item change animations.
     */
    public void updateList(List<CouponBean> listDate) {
        list = listDate;
        notifyDataSetChanged();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * An inner class, so each holder is tied to the adapter instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.coupon_list_item_show_subtract)
        public TextView showSubtract;
        @BindView(R.id.coupon_list_item_show_satisfy_consumption)
        public TextView showSatisfyConsumption;
        @BindView(R.id.coupon_list_item_show_name)
        public TextView showName;
        @BindView(R.id.coupon_list_item_show_surplus_quantity)
        public TextView showSurplusQuantity;
        @BindView(R.id.coupon_list_item_show_effective_date)
        public TextView showEffectiveDate;
        @BindView(R.id.coupon_list_item_show_state)
        public ImageView showState;
        @BindView(R.id.coupon_list_item_show_subtract_background)
        public ImageView showSubtractBackground;
        @BindView(R.id.coupon_list_item_click_chart)
        public IconView clickChart;
        @BindView(R.id.coupon_list_item_click_delete)
        public IconView clickDelete;
        @BindView(R.id.coupon_list_item_show_subtract_right_background)
        public ImageView showSubtractRightBackground;
        @BindView(R.id.coupon_list_item_delete_layout)
        public ViewGroup deleteLayout;
        
        /**
         * Copies of the adapter's listeners taken at construction; a null entry makes the matching
         * click do nothing.
         */
        private OnAdapterItemClickListener onClickItemListener = null;
        private OnAdapterItemClickListener onClickChartListener = null;
        private OnAdapterItemClickListener onClickDeleteListener = null;
        
        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener,
                          OnAdapterItemClickListener onClickChartListener,
                          OnAdapterItemClickListener onClickDeleteListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            this.onClickChartListener = onClickChartListener;
            this.onClickDeleteListener = onClickDeleteListener;
            // Fields are assigned before binding, and binding attaches the click listeners that
            // call the three methods below.
            ButterKnife.bind(this, itemView);
        }
        
        @OnClick(R.id.coupon_list_item_parent_layout)
        public void clickParentLayout() {
            if(this.onClickItemListener != null) {
                this.onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    
        @OnClick(R.id.coupon_list_item_click_chart)
        public void clickChart() {
            if(this.onClickChartListener != null) {
                this.onClickChartListener.onItemClick(itemView, getAdapterPosition());
            }
        }
        
        @OnClick(R.id.coupon_list_item_click_delete)
        public void clickDelete() {
            if(this.onClickDeleteListener != null) {
                this.onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
