/*
 * Shows a list of shop-entry audit records, one row each, with the record's creation stamp split
 * into a date and a time line above its content text. Rows whose status equals the audit-error
 * constant get a highlight colour and a warning icon, and tapping their text opens a dialog with
 * the record's remarks. Other rows get plain styling and a do-nothing click. setList and
 * updateList swap in a new list and redraw every row.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.MerchantEntryExamineInfoBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.OpenShopData;

import java.util.ArrayList;
import java.util.List;

public class MerchantEntryExamineInfoAdapter extends RecyclerView.Adapter<MerchantEntryExamineInfoAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor overwrites this default, so the list may be null; getItemCount treats null
     * as empty.
     */
    private List<MerchantEntryExamineInfoBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Both patterns format the same createTime, so one timestamp fills two text views with its
     * date and time parts.
     */
    private final String patternDate = "yyyy-MM-dd";
    private final String patternTime = "HH:mm:ss";

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<MerchantEntryExamineInfoBean> getList() {
        return list;
    }

    public void setList(List<MerchantEntryExamineInfoBean> list) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds all visible
        // rows rather than animating changes.
        this.list = list;
        notifyDataSetChanged();
    }

    public MerchantEntryExamineInfoAdapter(Context context, List<MerchantEntryExamineInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.merchant_entry_examine_info_list_item_show_date)
        public TextView showDate;
        @BindView(R.id.merchant_entry_examine_info_list_item_show_time)
        public TextView showTime;
        @BindView(R.id.merchant_entry_examine_info_list_item_show_info)
        public TextView showInfo;

        /**
         * Copied when the holder is created, so a listener set later on the adapter does not reach
         * holders that already exist.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_entry_examine_info_list_item, parent, false);
        ViewHolder vh = new ViewHolder(view, onClickItemListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MerchantEntryExamineInfoBean item = list.get(position);
        if (item != null && holder != null) {
            holder.showDate.setText(AppUtil.stampToPattern(patternDate, item.getCreateTime()));
            holder.showTime.setText(AppUtil.stampToPattern(patternTime, item.getCreateTime()));
            holder.showInfo.setText(item.getContent());
            // Both branches set colour, icon and click listener because holders are reused;
            // skipping any of them would carry a previous row's warning styling onto a normal row.
            if (item.getStatus() == OpenShopData.AUDIT_ERROR){
                holder.showInfo.setTextColor(ContextCompat.getColor(context, R.color.app_assistant_color));
                holder.showInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_in_audit_warning), null);
                holder.showInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so the listener can read this row's remarks when tapped,
                        // with the button label as the dialog's confirm text.
                        PopWindowUtil.buildInfoDialog(context, item.getRemarks(), "确定", null).show();
                    }
                });
            } else {
                holder.showInfo.setTextColor(ContextCompat.getColor(context, R.color.auxiliary_text_color));
                holder.showInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                // The empty listener replaces a dialog listener left by an earlier bind of this
                // recycled holder.
                holder.showInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public void updateList(List<MerchantEntryExamineInfoBean> item) {
        this.list = item;
        notifyDataSetChanged();
    }

    /**
     * The id is just the position, so it follows the slot in the list, not the record held there.
     */
    public long getItemId(int position) {
        return position;
    }
}
