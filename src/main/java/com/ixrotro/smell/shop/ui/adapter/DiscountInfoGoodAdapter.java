/*
 * Shows the goods of one discount as rows with an image, a name, new and old prices, a discount
 * rate and a delete control. The adapter keeps a context, the bean list, one discount state fixed
 * at construction and two click listeners. onCreateViewHolder hands the current listeners to each
 * new ViewHolder, and the holder's bound click methods report the row view and adapter position to
 * them. Deleting is possible only while the state equals DiscountState.NOT_YET_BEGUN: the delete
 * text is enabled only then, and clickDeleteGood checks the same state again before it calls back.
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
import com.ixrotro.smell.shop.bean.DiscountInfoGoodBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Describe
 * {@link DiscountInfoGoodBean} 适配器
 */
public class DiscountInfoGoodAdapter extends RecyclerView.Adapter<DiscountInfoGoodAdapter.ViewHolder> {

    private Context context;
    private List<DiscountInfoGoodBean> list = new ArrayList<>();
    /**
     * A single state for the whole list, not one per bean, so it allows or blocks deleting for
     * every row together.
     */
    private int state = -1;
    private OnAdapterItemClickListener onClickItemListener = null;
    private OnAdapterItemClickListener onClickDeleteListener = null;
    /**
     * Price prefix, loaded from a string resource in init because that needs the context; it is
     * empty until the constructor runs init.
     */
    private CharSequence priceBef = "";

    public DiscountInfoGoodAdapter(Context context, List<DiscountInfoGoodBean> list, int state) {
        this.context = context;
        this.list = list;
        this.state = state;
        init();
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    /**
     * Each holder copies the listener when it is created, so set this before rows are first laid
     * out; holders that already exist keep the old listener.
     */
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public OnAdapterItemClickListener getOnClickDeleteListener() {
        return onClickDeleteListener;
    }

    /**
     * The same timing rule as setOnClickItemListener applies: only holders created after this call
     * see the new delete listener.
     */
    public void setOnClickDeleteListener(OnAdapterItemClickListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear only after a
     * notify call.
     */
    public List<DiscountInfoGoodBean> getList() {
        return list;
    }

    /**
     * 功能描述:
     * 默认初始化
     */
    private void init() {
        // getText keeps the resource as a CharSequence, but the string concatenation in
        // onBindViewHolder turns it into plain text and drops any styling.
        priceBef = context.getResources().getText(R.string.price_str);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_info_good_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener, onClickDeleteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountInfoGoodBean bean = list.get(position);
        // A null bean returns before any view is touched.
        if (bean == null || holder == null) return;
        GlideUtil.show(context, holder.showImage, bean.getImgUrl());
        holder.showName.setText(bean.getProductName());
        // Both prices use the same prefix in front of the AppUtil-formatted amount, so the two
        // rows line up.
        holder.showNewPrice.setText(priceBef + AppUtil.formatPrice(bean.getDiscountPrice()));
        holder.showOldPrice.setText(priceBef + AppUtil.formatPrice(bean.getOriginalPrice()));
        // 折 is added after the formatted rate.
        holder.showDiscount.setText(AppUtil.formatDiscount(bean.getDiscount()) + "折");
        // The enabled state is set both ways on every bind, because holders are recycled and would
        // otherwise keep the previous row's setting.
        if (state == DiscountState.NOT_YET_BEGUN) {
            holder.clickDeleteGood.setEnabled(true);
        } else {
            holder.clickDeleteGood.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return list != null ? list.size() : 0;
    }

    public void updateList(List<DiscountInfoGoodBean> list) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

    /**
     * An inner, non-static class, so clickDeleteGood reads the adapter's state at the moment of
     * the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private OnAdapterItemClickListener onClickItemListener = null, onClickDeleteListener = null;

        @BindView(R.id.discount_info_good_list_item_show_image)
        public ImageView showImage;

        @BindView(R.id.discount_info_good_list_item_show_name)
        public TextView showName;

        @BindView(R.id.discount_info_good_list_item_show_new_price)
        public TextView showNewPrice;

        @BindView(R.id.discount_info_good_list_item_show_old_price)
        public TextView showOldPrice;

        @BindView(R.id.discount_info_good_list_item_show_discount)
        public TextView showDiscount;

        @BindView(R.id.discount_info_good_list_item_click_delete_good)
        public TextView clickDeleteGood;

        @OnClick({R.id.discount_info_good_list_item_parent_layout})
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row removed
                // before layout has caught up, and the listener gets that value as it is.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @OnClick({R.id.discount_info_good_list_item_click_delete_good})
        public void clickDeleteGood() {
            // A second check next to the disabled view: even if a click gets through, nothing is
            // reported unless the discount has not yet begun.
            if (state != DiscountState.NOT_YET_BEGUN) return;
            if (onClickDeleteListener != null) {
                onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener, OnAdapterItemClickListener onClickDeleteListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            this.onClickDeleteListener = onClickDeleteListener;
            // Binding runs last, so the click methods can fire only after both listeners are
            // stored.
            ButterKnife.bind(this, view);
        }
    }
}
