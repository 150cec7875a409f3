/*
 * Lists orders in a RecyclerView, one row per OrderInfoBean showing its number, time and a state
 * label. The two state labels are loaded from resources once, in the constructor. onBindViewHolder
 * picks a label by matching the bean's state against OrderState.NEW and OrderState.REFUND. The
 * rows are built from whatever list the constructor or updateList supplied last.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.OrderInfoBean;
import com.ixrotro.smell.shop.bean.OrderState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单信息 适配器
 */

public class OrderInformationAdapter extends RecyclerView.Adapter<OrderInformationAdapter.ViewHolder> {

    private Context context = null;

    private List<OrderInfoBean> list = new ArrayList<>();

    private OnAdapterItemClickListener onClickItemListener = null;

    /**
     * Minute-precision pattern, with no seconds, passed to AppUtil.stampToPattern for the order
     * time.
     */
    private final String timePattern = "yyyy-MM-dd HH:mm";

    private String newStateStr = "";
    private String refundStateStr = "";


    public OrderInformationAdapter(Context context, List<OrderInfoBean> list) {
        this.context = context;
        this.list = list;

        // Resolving the strings here avoids a resource lookup on every bind; context must be
        // non-null because getResources is called on it immediately.
        Resources resources = context.getResources();
        newStateStr = resources.getString(R.string.order_info_list_item_new_state_str);
        refundStateStr = resources.getString(R.string.order_info_list_item_refund_state_str);
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<OrderInfoBean> getList() {
        return list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_info_list_item, parent, false);
        // The listener is passed as it is now, so a later setOnClickItemListener reaches only
        // holders created after that call.
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderInfoBean bean = list.get(position);

        // A null bean skips binding, leaving the recycled holder's previous texts in place.
        if (bean == null || holder == null) {
            return;
        }
        holder.showOrderNumber.setText(bean.getOrderNumber());
        holder.showOrderTime.setText(AppUtil.stampToPattern(timePattern, bean.getTime()));

        // Any state other than NEW or REFUND falls through the switch and shows an empty label,
        // which also clears a label left over from recycling.
        String stateStr = "";
        switch (bean.getState()){
            case OrderState.NEW:{
                stateStr = newStateStr;
                break;
            }
            case OrderState.REFUND:{
                stateStr = refundStateStr;
                break;
            }
        }
        holder.showOrderState.setText(stateStr);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void updateList(List<OrderInfoBean> storeList) {
        this.list = storeList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it is not tied to a particular order.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnAdapterItemClickListener onClickItemListener = null;
        @BindView(R.id.order_info_list_item_show_order_number)
        public TextView showOrderNumber;
        @BindView(R.id.order_info_list_item_show_order_time)
        public TextView showOrderTime;
        @BindView(R.id.order_info_list_item_show_order_state)
        public TextView showOrderState;


        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, view);
        }
    }
}
