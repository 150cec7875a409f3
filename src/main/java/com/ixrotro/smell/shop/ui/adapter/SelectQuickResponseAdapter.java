/*
 * Shows QuickReplyBean groups as rows with a title from getGroupName and a selection icon loaded
 * through GlideUtil from one of two drawables, chosen by isSelect. Each row shows a divider line
 * except the last. Row taps go to onClickItemListener with the adapter position. The adapter never
 * changes isSelect itself, so selection must be updated on the beans and then followed by a notify
 * call. updateList replaces the list reference and rebinds all rows.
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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.QuickReplyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择快捷回复适配器
 */
public class SelectQuickResponseAdapter extends RecyclerView.Adapter<SelectQuickResponseAdapter.ViewHolder> {
    private Context context;

    private List<QuickReplyBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    public SelectQuickResponseAdapter(Context mContext, List<QuickReplyBean> mList) {
        this.context = mContext;
        this.list = mList;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<QuickReplyBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public SelectQuickResponseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_quick_response_list_item, parent, false);
        return new SelectQuickResponseAdapter.ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectQuickResponseAdapter.ViewHolder holder, int position) {
        QuickReplyBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        // The icon is set in both branches because recycled holders keep the image from their
        // previous row.
        if(bean.isSelect()){
            GlideUtil.show(context,holder.clickSelect,R.drawable.multiple_selection_select_background);
        }else{
            GlideUtil.show(context,holder.clickSelect,R.drawable.unselect_protocol_background);
        }
        holder.showTitle.setText(bean.getGroupName());
        // With 4 items, position 3 hides the divider and positions 0 to 2 show it. Because the
        // test depends on the list size, a row that stops being last only regains its divider when
        // it is rebound, which updateList's full redraw does.
        if(position==list.size()-1){
            UiUtil.gone(holder.showLine);
        }else{
            UiUtil.visible(holder.showLine);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * newDatas may be null; getItemCount then reports 0 and no row is bound.
     */
    public void updateList(List<QuickReplyBean> newDatas) {
        this.list = newDatas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever earlier rows are added or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_quick_response_list_item_show_line)
        public View showLine;
        @BindView(R.id.select_quick_response_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.select_quick_response_list_item_click_select_item)
        public ImageView clickSelect;
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.select_quick_response_list_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition may be -1 (NO_POSITION) while a data change is pending, and
                // the listener receives it unchanged.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

}
