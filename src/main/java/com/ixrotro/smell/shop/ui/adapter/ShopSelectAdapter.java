/*
 * Lists stores to switch between, one row per ShopSelectBean, and reports row clicks through
 * OnAdapterItemClickListener. The adapter's listener is handed to each holder in
 * onCreateViewHolder. ButterKnife wires the holder's clickParent to the row's parent layout, and
 * clickParent passes the row view and adapter position to that listener. The check mark comes only
 * from each bean's isSelect, which the adapter never changes, so moving the check means updating
 * the beans and refreshing the adapter.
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
import com.ixrotro.smell.shop.bean.ShopSelectBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店首页切换店铺列表
 * <p>
 * Each row shows a store's head image and name, with a check on the store currently selected.
 */
public class ShopSelectAdapter extends RecyclerView.Adapter<ShopSelectAdapter.ViewHolder> {
    /**
     * Used to inflate rows and as the context for loading images.
     */
    private Context context;

    /**
     * The list is kept by reference, not copied.
     */
    private List<ShopSelectBean> list = new ArrayList<>();

    /**
     * 点击事件
     */
    private OnAdapterItemClickListener mClickListener = null;

    public ShopSelectAdapter(Context context, List<ShopSelectBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Set before the list is first laid out: holders get the listener when they are created.
     */
    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_frag_user_list_item, parent, false);
        return new ViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this get only runs when a list is present.
        ShopSelectBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        GlideUtil.show(context, holder.showHeadImg, bean.getHeadImg());
        holder.showStoreName.setText(bean.getStoreName());
        // Both branches set the check's visibility because holders are recycled; without the else
        // branch, a row reused from a selected store would keep its check.
        if (bean.isSelect()) {
            UiUtil.visible(holder.showSelect);
        } else {
            UiUtil.invisible(holder.showSelect);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private OnAdapterItemClickListener mListener = null;

        @BindView(R.id.shop_frag_user_list_item_show_head_img)
        public ImageView showHeadImg;
        @BindView(R.id.shop_frag_user_list_item_show_store_name)
        public TextView showStoreName;
        @BindView(R.id.shop_frag_user_list_item_show_select)
        public ImageView showSelect;

        public ViewHolder(View itemView, OnAdapterItemClickListener listener) {
            super(itemView);
            mListener = listener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.shop_frag_user_list_item_parent_layout)
        public void clickParent() {
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is being
                // removed or the data changed before layout, and that value is passed on
                // unchanged.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
