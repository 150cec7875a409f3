/*
 * Shows first-level BusinessBean categories as rows and highlights at most one of them, tracked by
 * index in selectPosition. The selected row shows its left marker and the selected background
 * colour, and every other row hides the marker and uses the unselected colour. Taps are only
 * forwarded to onClickItemListener with the row position and do not change the selection. The
 * owner must call setSelectPosition, which validates the index, informs
 * OnUpdateSelectPositionListener and redraws all rows. updateList replaces the data but keeps
 * selectPosition as it was.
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
import com.ixrotro.smell.shop.bean.BusinessBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营商品一级分类适配器
 */
public class SelectMainBusinessFirstClassifyAdapter extends RecyclerView.Adapter<SelectMainBusinessFirstClassifyAdapter.ViewHolder> {
    private Context context;

    private List<BusinessBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    private OnUpdateSelectPositionListener onUpdateSelectPositionListener = null;

    /**
     * -1 means no row is highlighted; setSelectPosition rejects negative values, so once a row is
     * selected the selection cannot return to -1 through it.
     */
    private int selectPosition = -1;

    public SelectMainBusinessFirstClassifyAdapter(Context mContext, List<BusinessBean> mList) {
        this.context = mContext;
        this.list = mList;
    }


    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    public OnUpdateSelectPositionListener getOnUpdateSelectPositionListener() {
        return onUpdateSelectPositionListener;
    }

    public void setOnUpdateSelectPositionListener(OnUpdateSelectPositionListener onUpdateSelectPositionListener) {
        this.onUpdateSelectPositionListener = onUpdateSelectPositionListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Re-selecting the current index returns early, so the listener and the redraw run only on
        // a real change.
        if(this.selectPosition==selectPosition){
            return;
        }

        if (list == null || list.size() <= 0) {
            return;
        }
        // With list size 3 and selectPosition 1: setSelectPosition(1) already stopped above,
        // setSelectPosition(3) or (-1) stops here, and setSelectPosition(2) stores 2, calls
        // updateSelect(2) and redraws.
        if (selectPosition < 0 || selectPosition >= list.size()) {
            return;
        }
        this.selectPosition = selectPosition;
        if (onUpdateSelectPositionListener != null) {
            onUpdateSelectPositionListener.updateSelect(this.selectPosition);
        }
        // A full redraw is used because both the previously highlighted row and the new one must
        // be rebound.
        notifyDataSetChanged();
    }

    public List<BusinessBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_main_business_first_classify_list_item, parent, false);
        return new SelectMainBusinessFirstClassifyAdapter.ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BusinessBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        holder.showClassifyName.setText(bean.getBusinessName());
        // Both branches set the marker and the background because holders are recycled, and a
        // holder last bound to the selected row would otherwise keep its highlight. A
        // selectPosition left over from an older, longer list matches no row here, so nothing is
        // highlighted.
        if (selectPosition == position) {
            UiUtil.visible(holder.showLeftView);
            holder.parentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.select_main_business_first_classify_select_color));
        } else {
            UiUtil.invisible(holder.showLeftView);
            holder.parentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.select_main_business_first_classify_unselect_color));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void updateList(List<BusinessBean> newDatas) {
        this.list = newDatas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_main_business_first_classify_list_item_show_classify_name)
        public TextView showClassifyName;
        @BindView(R.id.select_main_business_first_classify_list_item_parent_layout)
        public View parentLayout;
        @BindView(R.id.select_main_business_first_classify_list_item_show_left_view)
        public View showLeftView;
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.select_main_business_first_classify_list_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // The position may be -1 (NO_POSITION) during a pending data change or removal.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the new index each time setSelectPosition accepts a change, before the rows are
     * redrawn.
     */
    public interface OnUpdateSelectPositionListener {
        void updateSelect(int position);
    }
}
