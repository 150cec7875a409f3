/*
 * Renders quick-reply groups as an expandable list in which each row shows the group name and,
 * when the group is open, a nested RecyclerView of its replies. Tapping a row's title reports the
 * row position to the OnAdapterItemClickListener. Nothing in this adapter changes isOpen, so the
 * caller must update the bean and rebind to expand or collapse a group. Edit taps inside a nested
 * list go to the OnAdapterItemClickChildListener with the group position and the reply index.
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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.QuickReplyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickReplySettingAdapter extends RecyclerView.Adapter<QuickReplySettingAdapter.ViewHolder> {
    private Context context;
    private List<QuickReplyBean> list = new ArrayList<QuickReplyBean>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Handed to each child adapter created during binding, so changing it only affects groups
     * bound afterwards.
     */
    private OnAdapterItemClickChildListener onClickChildEditListener = null;


    public QuickReplySettingAdapter(Context context, List<QuickReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public OnAdapterItemClickChildListener getOnClickChildEditListener() {
        return onClickChildEditListener;
    }

    public void setOnClickChildEditListener(OnAdapterItemClickChildListener onClickChildEditListener) {
        this.onClickChildEditListener = onClickChildEditListener;
    }

    public List<QuickReplyBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public QuickReplySettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quick_reply_setting_list_item, parent, false);
        // Only the item listener goes to the holder, and it is captured when the holder is
        // created.
        QuickReplySettingAdapter.ViewHolder viewHolder = new QuickReplySettingAdapter.ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickReplySettingAdapter.ViewHolder holder, int position) {
        QuickReplyBean bean = list.get(position);
        if (bean != null && holder != null) {
            holder.showTitle.setText(bean.getGroupName());

            // Clears views left over from the group this recycled holder showed before, so they
            // are gone before a new adapter is attached or the list is hidden.
            if (holder.recyclerView.getChildCount() > 0) {
                holder.recyclerView.removeAllViews();
            }

            // Rotation 0 marks an open group and 180 a closed one.
            if (bean.isOpen()) {
                UiUtil.visible(holder.recyclerView);
                holder.arrowIcon.setRotation(0);

                List<String> childList = bean.getReplyList();
                // A null or empty reply list clears the adapter, so the nested list shows no
                // replies.
                if (childList != null && childList.size() > 0) {
                    //设置适配器
                    QuickReplySettingChildAdapter childAdapter = new QuickReplySettingChildAdapter(context, childList, position);
                    // A new child adapter and layout manager are built on every bind of an open
                    // group. The group position is passed in so the child's edit clicks can name
                    // their group; for example, editing the second reply of group 3 reports (3,
                    // 1).
                    holder.recyclerView.setAdapter(childAdapter);

                    ShowLinearLayoutManager layoutManager = new ShowLinearLayoutManager(context);
                    holder.recyclerView.setLayoutManager(layoutManager);

                    childAdapter.setOnClickChildEditListener(onClickChildEditListener);
                } else {
                    holder.recyclerView.setAdapter(null);
                }
            } else {
                // A closed group keeps whatever adapter it already had; the nested list is only
                // hidden.
                UiUtil.gone(holder.recyclerView);
                holder.arrowIcon.setRotation(180);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list by reference and redraws all groups, which rebuilds the child adapter of
     * each open group.
     */
    public void updateList(List<QuickReplyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnAdapterItemClickListener onClickItemListener = null;


        @BindView(R.id.quick_reply_setting_list_item_arrow_icon)
        public View arrowIcon;
        @BindView(R.id.quick_reply_setting_list_item_show_title)
        public TextView showTitle;
        @BindView(R.id.quick_reply_setting_list_item_child_recycler_view)
        public RecyclerView recyclerView;


        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.quick_reply_setting_list_item_click_child_list_title)
        public void clickChildListTitle() {
            // The position may be RecyclerView.NO_POSITION (-1) while the row is being laid out
            // again, and it is passed on as is.
            if (null != onClickItemListener) {
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }
}
