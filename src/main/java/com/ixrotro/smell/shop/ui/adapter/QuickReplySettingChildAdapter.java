/*
 * Lists the reply strings of one quick-reply group inside that group's row, with one TextView per
 * reply. The group's position is fixed at construction in parentPosi. Each edit click reports that
 * group position together with the reply's own adapter position, so the listener can locate the
 * reply by group and then by reply. The parent adapter creates a new instance on each bind of an
 * open group, which keeps parentPosi in step with the group row.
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
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;

import java.util.ArrayList;
import java.util.List;

public class QuickReplySettingChildAdapter extends RecyclerView.Adapter<QuickReplySettingChildAdapter.ViewHolder> {
    private Context context;
    private List<String> list = new ArrayList<String>();
    private OnAdapterItemClickChildListener onClickChildEditListener = null;
    /**
     * -1 is only the field's initial value; the sole constructor always overwrites it with the
     * group position.
     */
    private int parentPosi = -1;


    public QuickReplySettingChildAdapter(Context context, List<String> list, int posi) {
        this.context = context;
        this.list = list;
        this.parentPosi = posi;
    }

    public OnAdapterItemClickChildListener getOnClickChildEditListener() {
        return onClickChildEditListener;
    }

    public void setOnClickChildEditListener(OnAdapterItemClickChildListener onClickChildEditListener) {
        this.onClickChildEditListener = onClickChildEditListener;
    }

    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public QuickReplySettingChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quick_reply_setting_child_list_item, parent, false);
        // The edit listener is captured per holder at creation, so setOnClickChildEditListener
        // must be called before holders are laid out for them to receive it.
        QuickReplySettingChildAdapter.ViewHolder viewHolder = new QuickReplySettingChildAdapter.ViewHolder(view, onClickChildEditListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickReplySettingChildAdapter.ViewHolder holder, int position) {
        String bean = list.get(position);
        if (bean != null && holder != null) {
            holder.showChild.setText(bean);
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
     * Replaces the replies by reference; parentPosi stays unchanged.
     */
    public void updateList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnAdapterItemClickChildListener onClickItemListener = null;


        @BindView(R.id.quick_reply_setting_child_list_item_show_child)
        public TextView showChild;


        public ViewHolder(View itemView, OnAdapterItemClickChildListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.quick_reply_setting_child_list_item_click_edit)
        public void clickEdit() {
            if (null != onClickItemListener) {
                // For example, with parentPosi 2 and the third reply tapped, the listener receives
                // (itemView, 2, 2).
                onClickItemListener.onItemClick(itemView, parentPosi, getAdapterPosition());
            }
        }

    }
}
