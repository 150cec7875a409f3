/*
 * Feeds a RecyclerView with goods submitted for review. Each row shows the submission time, image,
 * name, price, stock and storage date, plus a status label. The status comes from one examineType
 * fixed when the adapter is built, so every row in an adapter shows the same state. Only the
 * not-passed state can reveal a reason row, and only when the bean has a reason. Holders copy the
 * item listener when they are created, and that listener reports row taps by adapter position.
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

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ExamineGoodBean;
import com.ixrotro.smell.shop.bean.ExamineGoodType;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamineGoodAdapter extends RecyclerView.Adapter<ExamineGoodAdapter.ViewHolder> {
    private Context context;
    private List<ExamineGoodBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;
    private String priceStr = "";
    /**
     * Starts at -1 and is overwritten by the constructor. Any value that matches no
     * ExamineGoodType case falls to the default branch, which blanks the status.
     */
    private int examineType = -1;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ExamineGoodBean> getList() {
        return list;
    }

    /**
     * @param  examineType 取值是 1、2、3，分别表示“审核中”、“审核通过”、“审核未通过” ,来决定此item布局应该显示何种界面
     * @param list 送审商品集合
     */
    public ExamineGoodAdapter(Context context,int examineType, List<ExamineGoodBean> list ) {
        this.context = context;
        this.list = list;
        this.examineType = examineType;
        // Reads a resource, so context must be non-null when the adapter is built.
        priceStr = context.getResources().getString(R.string.price_str);
    }

    @NonNull
    @Override
    public ExamineGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.check_pending_layout, parent, false);
        // The holder receives the item listener that is current at creation; later
        // setOnClickItemListener calls only affect holders created afterwards.
        ExamineGoodAdapter.ViewHolder holder = new ExamineGoodAdapter.ViewHolder(view, onClickItemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamineGoodAdapter.ViewHolder holder, int position) {
        // position is within getItemCount, so list is non-null here.
        ExamineGoodBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        // 1、送审商品的送审时间差
        String differenceTime = bean.getDifferenceTime();
        // The time difference is reformatted by AppUtil.timeToTime and placed after a fixed label.
        holder.showExamineTime.setText("送审时间：" + AppUtil.timeToTime(differenceTime));
        // 2、商品主图
        String url = bean.getUrl();
        GlideUtil.show(context, holder.showGoodImage, url);
        // 3、商品名称
        holder.showGoodName.setText(bean.getGoodName());
        // 4、商品价格
        holder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(bean.getPrice()));
        // 5、商品库存
        holder.showGoodInvientory.setText("库存：" + AppUtil.formatInt(bean.getStock()) + "件");
        // 6、商品入库时间
        holder.showWarehousingTime.setText("入库时间：" + AppUtil.timeToDay(bean.getTime()));
        // 7、根据送审类型来更新界面
        switch (examineType) {
            // Every branch sets the status text, the reason row's visibility and the reason text.
            // This is needed because a recycled holder would otherwise keep the previous row's
            // reason.
            case ExamineGoodType.IN_AUDIT://“审核中”
                holder.showExamineStr.setText("审核中");
                UiUtil.gone(holder.notPasslayout);
                holder.showNotPassStr.setText("");
                break;
            case ExamineGoodType.IS_PASS://“审核通过”
                holder.showExamineStr.setText("已通过");
                UiUtil.gone(holder.notPasslayout);
                holder.showNotPassStr.setText("");
                break;
            case ExamineGoodType.NOT_PASS://“审核未通过”
                holder.showExamineStr.setText("未通过");
                String reason = bean.getReason();
                // The reason row is shown only when ProductUtil.isNull rejects the reason;
                // otherwise the row is hidden as in the other states.
                if (!ProductUtil.isNull(reason)) {
                    UiUtil.visible(holder.notPasslayout);
                    holder.showNotPassStr.setText("原因: " + reason);
                } else {
                    UiUtil.gone(holder.notPasslayout);
                    holder.showNotPassStr.setText("");
                }
                break;
            // An unknown type shows an empty status label and no reason.
            default:
                holder.showExamineStr.setText("");
                UiUtil.gone(holder.notPasslayout);
                holder.showNotPassStr.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size;
    }

    /**
     * Replaces the list reference and rebinds every visible row.
     */
    public void updateList(List<ExamineGoodBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_pending_layout_item_show_examine_time)
        public TextView showExamineTime;

        @BindView(R.id.check_pending_layout_item_show_examine_str)
        public TextView showExamineStr;

        @BindView(R.id.check_pending_layout_item_show_good_image)
        public ImageView showGoodImage;

        @BindView(R.id.check_pending_layout_item_show_good_name)
        public TextView showGoodName;

        @BindView(R.id.check_pending_layout_item_show_good_price)
        public TextView showGoodPrice;

        @BindView(R.id.check_pending_layout_item_show_good_inventory)
        public TextView showGoodInvientory;

        @BindView(R.id.check_pending_layout_item_show_good_warehousing_time)
        public TextView showWarehousingTime;

        @BindView(R.id.check_pending_layout_item_not_pass_layout)
        public ViewGroup notPasslayout;

        @BindView(R.id.check_pending_layout_item_show_not_pass_str)
        public TextView showNotPassStr;

        /**
         * Copied from the adapter when the holder is created; null means taps are ignored.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.check_pending_layout_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
