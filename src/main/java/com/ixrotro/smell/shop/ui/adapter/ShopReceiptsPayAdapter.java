/*
 * Rows are created once per visible slot and rebound with new entries as the list scrolls. Each
 * holder gets its views from ButterKnife.bind in its constructor.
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
import com.ixrotro.smell.shop.bean.ShopReceiptsPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺-收支列表
 * <p>
 * Each row shows the entry's label and its amount as given (the sign is part of the string).
 */
public class ShopReceiptsPayAdapter extends RecyclerView.Adapter<ShopReceiptsPayAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for the rows.
     */
    private Context context;

    /**
     * The list is kept by reference, not copied.
     */
    private List<ShopReceiptsPayBean> list = new ArrayList<>();

    /**
     * A null list is accepted: getItemCount then reports 0, so onBindViewHolder is never called.
     */
    public ShopReceiptsPayAdapter(Context context, List<ShopReceiptsPayBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_receipts_pay_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopReceiptsPayBean bean = list.get(position);
        // A null entry leaves the row's views as they are.
        if (bean == null) {
            return;
        }
        holder.showTitle.setText(bean.getReceiptsPayStr());
        holder.showNum.setText(bean.getReceiptsPayNum());
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_receipts_pay_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.shop_receipts_pay_list_item_show_num)
        public TextView showNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills showTitle and showNum through ShopReceiptsPayAdapter$ViewHolder_ViewBinding;
            // the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
