/*
 * Shows quick-reply entries in a RecyclerView, each row with a selection icon and a title, and
 * reports row taps through a single click listener. The caller supplies the list and can later
 * replace it with updateList. onBindViewHolder styles a row as a parent when its parent id is -1
 * and as a child otherwise. The colours and top margin it uses are resolved once, in the
 * constructor.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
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

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.QuickReplyManageBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class DeleteQuickResponseAdapter extends RecyclerView.Adapter<DeleteQuickResponseAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced outright by the constructor and by updateList, so it may end up null, which
     * getItemCount treats as an empty list.
     */
    private List<QuickReplyManageBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it appear only after the
     * adapter is notified.
     */
    public List<QuickReplyManageBean> getList() {
        return list;
    }

    private int parentColor = 0;//父节点条目字体颜色
    private int childColor = 0;//子节点条目字体颜色
    /**
     * Holds 10 converted by ProductUtil.dpToPxInt, and is applied only to parent rows.
     */
    private int marginTop = 0;//间距

    public DeleteQuickResponseAdapter(Context context, List<QuickReplyManageBean> list) {
        this.context = context;
        this.list = list;
        init();
    }

    /**
     * Needs context to be set first, which is why it runs at the end of the constructor.
     */
    private void init() {
        parentColor = ContextCompat.getColor(context, R.color.title_text_color);
        childColor = ContextCompat.getColor(context, R.color.text_color);
        marginTop = ProductUtil.dpToPxInt(context, 10);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delete_quick_response_list_item_click_select_item)
        public ImageView clickSelect;
        @BindView(R.id.delete_quick_response_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.delete_quick_response_list_item_show_line)
        public View showLine;
        @BindView(R.id.delete_quick_response_list_item_parent_layout)
        public ViewGroup clickParentLayout;

        /**
         * Captured when the holder is created, so a listener set on the adapter afterwards reaches
         * only holders created after that.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View v, OnAdapterItemClickListener listener) {
            super(v);
            this.onClickItemListener = listener;
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.delete_quick_response_list_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while the adapter has
                // pending updates, and that value is passed on unchanged.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.delete_quick_response_list_item, parent, false);
        // Hands over the listener current at this moment, so set it before the list is first laid
        // out if every row should report taps.
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuickReplyManageBean bean = list.get(position);
        if (null != bean && null != holder) {
            //设置选择状态
            if (bean.isSelect()) {
                GlideUtil.show(context, holder.clickSelect, R.drawable.multiple_selection_select_background);
            } else {
                GlideUtil.show(context, holder.clickSelect, R.drawable.unselect_protocol_background);
            }

            holder.showTitle.setText(bean.getName());

            // Each branch sets line visibility, title colour and top margin together, so a
            // recycled holder keeps none of the former row's styling. For example, a top-level
            // item gets no line, parentColor and the 10 gap above it.
            if (bean.getParentId() == -1) {//父节点
                UiUtil.gone(holder.showLine);
                holder.showTitle.setTextColor(parentColor);
                UiUtil.setMarginTop(holder.clickParentLayout, marginTop);
            } else {//子节点
                UiUtil.visible(holder.showLine);
                holder.showTitle.setTextColor(childColor);
                UiUtil.setMarginTop(holder.clickParentLayout, 0);
            }

        }
    }

    @Override
    public int getItemCount() {
        return null != list ? list.size() : 0;
    }

    public void updateList(List<QuickReplyManageBean> list) {
        this.list = list;
        // Rebinds every visible row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when items move.
        return position;
    }

}
