/*
 * Shows second-level ChildBusinessBean categories as rows, and marks each row whose bean reports
 * isSelect with a visible tick and the app's main text colour. Several rows can be marked at once
 * because the state lives on the beans, not in the adapter. Taps on a row's parent layout are
 * forwarded with the row position to onClickItemListener, which each holder captures when it is
 * created. The adapter itself never changes isSelect, so the owner must update the bean and then
 * notify the adapter for the row to redraw.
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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ChildBusinessBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营商品二级分类适配器
 */
public class SelectMainBusinessSecondClassifyAdapter extends RecyclerView.Adapter<SelectMainBusinessSecondClassifyAdapter.ViewHolder> {
    private Context context;

    /**
     * Replaced by the constructor argument; a null list is treated as empty by getItemCount, so no
     * row is bound.
     */
    private List<ChildBusinessBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    public SelectMainBusinessSecondClassifyAdapter(Context mContext, List<ChildBusinessBean> mList) {
        this.context = mContext;
        this.list = mList;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ChildBusinessBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_main_business_second_classify_list_item, parent, false);
        return new SelectMainBusinessSecondClassifyAdapter.ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChildBusinessBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        holder.showClassifyName.setText(bean.getBusinessName());
        // Both branches set the tick and the colour because a recycled holder keeps whatever the
        // previous bean left on it.
        if (bean.isSelect()) {
            UiUtil.visible(holder.showRightHook);
            holder.showClassifyName.setTextColor(ContextCompat.getColor(context,R.color.app_main_color));
        } else {
            UiUtil.gone(holder.showRightHook);
            holder.showClassifyName.setTextColor(ContextCompat.getColor(context,R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Redraws every row, so it is also how isSelect flags changed on the existing beans become
     * visible when the same list is passed back in.
     */
    public void updateList(List<ChildBusinessBean> newDatas) {
        this.list = newDatas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when rows before an item are added or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_main_business_second_classify_list_item_show_classify_name)
        public TextView showClassifyName;
        @BindView(R.id.select_main_business_second_classify_list_item_show_right_hook)
        public View showRightHook;
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.select_main_business_second_classify_list_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition may be -1 (NO_POSITION) during a pending data change, and it
                // is passed on as is.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
