/*
 * Shows one level of sub-categories as a RecyclerView list, with one row per ShopChildClassifyBean
 * showing its name and, when isShowNum is true, its goods count. Holders are built in
 * onCreateViewHolder with whatever item listener is set at that moment, so setOnClickItemListener
 * must be called before rows are created. A row click reports the adapter's parentPosition
 * together with the row position, so the listener can tell which parent category the tapped child
 * belongs to. updateList swaps the backing list and redraws every row.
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
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopChildClassifyAdapter extends RecyclerView.Adapter<ShopChildClassifyAdapter.ViewHolder> {

    private Context context;

    private List<ShopChildClassifyBean> list = new ArrayList<>();

    private OnAdapterItemClickChildListener onClickItemListener = null;

    /**
     * Position of the parent category in the outer list, passed back on every click; it stays -1
     * only until a constructor or setParentPosition sets it.
     */
    private int parentPosition = -1;

    private boolean isShowNum = true;

    public OnAdapterItemClickChildListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickChildListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ShopChildClassifyBean> getList() {
        return list;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public ShopChildClassifyAdapter(Context context, List<ShopChildClassifyBean> list, int parentPosition) {
        this.context = context;
        this.list = list;
        this.parentPosition = parentPosition;
    }

    public ShopChildClassifyAdapter(Context context, boolean isShowNum, List<ShopChildClassifyBean> list, int parentPosition) {
        this.context = context;
        this.isShowNum = isShowNum;
        this.list = list;
        this.parentPosition = parentPosition;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not tied to the bean and changes if items shift.
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_child_classify_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopChildClassifyBean bean = list.get(position);
        if (bean != null && holder != null) {
            holder.showName.setText(bean.getName());
            if (isShowNum) {
                UiUtil.visible(holder.showGoodSum);
                // With getNum() of 3 the text is "3件商品". When counts are hidden, the view is gone
                // and its text is emptied, so a recycled row shows no stale count.
                holder.showGoodSum.setText(bean.getNum() + "件商品");
            } else {
                UiUtil.gone(holder.showGoodSum);
                holder.showGoodSum.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return null != list ? list.size() : 0;
    }

    public void updateList(List<ShopChildClassifyBean> list) {
        this.list = list;
        // The new list is held by reference, not copied, and every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * This is an inner class, not a static one, so clickParentLayout reads the adapter's current
     * parentPosition at the moment of the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_child_classify_list_item_show_name)
        public TextView showName;

        @BindView(R.id.shop_child_classify_list_item_show_good_sum)
        public TextView showGoodSum;

        private OnAdapterItemClickChildListener onClickItemListener = null;

        public ViewHolder(View view, OnAdapterItemClickChildListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.shop_child_classify_list_item_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed or the data changed before the next layout.
                onClickItemListener.onItemClick(itemView, parentPosition, getAdapterPosition());
            }
        }
    }
}
