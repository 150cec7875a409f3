/*
 * Lists top-level shop categories. Each row shows a name, an optional goods count and, when the
 * bean has sub-categories, a nested RecyclerView driven by a ShopChildClassifyAdapter.
 * onBindViewHolder either reuses the child adapter already attached to a recycled row, pointing it
 * at the new parent position and list, or creates a new one with the shared isShowNum flag and the
 * child-item listener. Clicks on a row go to the OnAdapterItemClickListener with the row position,
 * and clicks inside the nested list go to the child listener with both positions. Both listeners
 * are read when holders or child adapters are created, so they need to be set before the list is
 * shown.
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

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopClassifyAdapter extends RecyclerView.Adapter<ShopClassifyAdapter.ViewHolder> {

    private Context context;

    private List<ShopClassifyBean> list = new ArrayList<>();

    private OnAdapterItemClickListener onClickItemListener = null;

    /**
     * Handed to each ShopChildClassifyAdapter when it is first created; a child adapter that
     * already exists keeps the listener it got at that time.
     */
    private OnAdapterItemClickChildListener onClickChildItemListener = null;

    /**
     * Shared with every child adapter this adapter creates, so parent and child rows hide or show
     * counts together.
     */
    private boolean isShowNum = true;

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public OnAdapterItemClickChildListener getOnClickChildItemListener() {
        return onClickChildItemListener;
    }

    public void setOnClickChildItemListener(OnAdapterItemClickChildListener onClickChildItemListener) {
        this.onClickChildItemListener = onClickChildItemListener;
    }

    public List<ShopClassifyBean> getList() {
        return list;
    }

    public ShopClassifyAdapter(Context context, List<ShopClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    public ShopClassifyAdapter(Context context, boolean isShowNum, List<ShopClassifyBean> list) {
        this.context = context;
        this.isShowNum = isShowNum;
        this.list = list;
    }

    @Override
    public long getItemId(int i) {
        // A position-based id, not tied to the bean.
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_classify_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopClassifyBean bean = list.get(position);
        if (bean != null && holder != null) {
            holder.showName.setText(bean.getName());
            List<ShopChildClassifyBean> zyClassificationTows = bean.getZyClassificationTows();
            // The nested list is shown only when ProductUtil.isNull rejects the sub-category list.
            if (!ProductUtil.isNull(zyClassificationTows)) {
                UiUtil.visible(holder.recyclerViewLayout);
                if (holder.recyclerView.getAdapter() != null && holder.recyclerView.getAdapter() instanceof ShopChildClassifyAdapter) {
                    ShopChildClassifyAdapter adapter = ((ShopChildClassifyAdapter) holder.recyclerView.getAdapter());
                    // A recycled holder keeps the child adapter of its previous row
                    adapter.setParentPosition(position);
                    // updateList replaces the child list by reference and redraws every child row.
                    adapter.updateList(zyClassificationTows);
                } else {
                    // A fresh row gets its child adapter here, and the position stored in it is
                    // the one reported back on child clicks.
                    ShopChildClassifyAdapter adapter = new ShopChildClassifyAdapter(context, isShowNum, zyClassificationTows, position);
                    adapter.setOnClickItemListener(onClickChildItemListener);
                    holder.recyclerView.setAdapter(adapter);
                    holder.recyclerView.setLayoutManager(new ShowLinearLayoutManager(context));
                    // setHasFixedSize tells the nested RecyclerView that its own size does not
                    // depend on its adapter contents.
                    holder.recyclerView.setHasFixedSize(true);
                }
            } else {
                UiUtil.gone(holder.recyclerViewLayout);
                // A hidden nested list also drops its child views, so nothing from an earlier bind
                // is left in it.
                holder.recyclerView.removeAllViews();
            }
            if (isShowNum) {
                UiUtil.visible(holder.showGoodSum);
                // For example, getGoodsNum() of 12 gives "12件商品". The hidden branch empties the
                // text so that recycled rows carry no old count.
                holder.showGoodSum.setText(bean.getGoodsNum() + "件商品");
            } else {
                UiUtil.gone(holder.showGoodSum);
                holder.showGoodSum.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called.
        return null != list ? list.size() : 0;
    }

    public void updateList(List<ShopClassifyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_classify_list_item_show_name)
        public TextView showName;

        @BindView(R.id.good_classify_list_item_show_good_sum)
        public TextView showGoodSum;

        @BindView(R.id.good_classify_list_item_recycler_view_layout)
        public ViewGroup recyclerViewLayout;

        @BindView(R.id.good_classify_list_item_recycler_view)
        public RecyclerView recyclerView;

        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.good_classify_list_item_parent_layout)
        public void clickParentLayout(View parentLayout) {
            if (onClickItemListener != null) {
                // Reports only the row position; getAdapterPosition is NO_POSITION (-1) when the
                // row no longer has a valid position.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
