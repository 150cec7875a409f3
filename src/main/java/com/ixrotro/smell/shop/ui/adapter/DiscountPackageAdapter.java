/*
 * Lists discount packages as cards that show a name, an item count, the discounted and original
 * price, the period of validity, a small grid of product images and a status badge.
 * onBindViewHolder fills each card from a DiscountPackageBean and then styles it by status. Cards
 * not yet started or in progress show a day countdown at full opacity with the delete control
 * hidden. Ended cards turn grey, fade and show the delete control. Card and delete clicks go
 * through the ViewHolder to the listeners the adapter held when that holder was created.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.ixrotro.smell.shop.bean.DiscountPackageBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowGridLayoutManager;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Describe
 * {@link DiscountPackageAdapter} 列表适配器
 */
public class DiscountPackageAdapter extends RecyclerView.Adapter<DiscountPackageAdapter.ViewHolder> {

    private Context context;
    private List<DiscountPackageBean> list = new ArrayList<>();
    /**
     * Price prefix from a string resource, read in init once the context is set.
     */
    private String priceBef = "";
    private OnAdapterItemClickListener onClickItemListener = null;
    private OnAdapterItemClickListener onClickDeleteListener = null;

    /**
     * The list is used as given, not copied, and init runs last because it needs the context.
     */
    public DiscountPackageAdapter(Context context, List<DiscountPackageBean> list) {
        this.context = context;
        this.list = list;
        init();
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    /**
     * Holders copy both listeners when they are created, so set these before rows are first laid
     * out.
     */
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickDeleteListener(OnAdapterItemClickListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * Returns the live list, so edits made through it appear only after a notify call.
     */
    public List<DiscountPackageBean> getList() {
        return list;
    }

    /**
     * 功能描述:
     * 默认初始化
     */
    private void init() {
        priceBef = context.getResources().getString(R.string.price_str);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_package_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener, onClickDeleteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountPackageBean bean = list.get(position);
        // A null bean returns and leaves the card as it is.
        if (bean == null || holder == null) return;
        holder.showName.setText(bean.getName());
        // The count is wrapped in full-width parentheses with the 件商品 suffix; for example 3 gives
        // （3件商品）.
        holder.showGoodCount.setText("（" + bean.getCountProduct() + "件商品）");
        // The discounted price is worked out, not read from the bean: the package price times the
        // discount. For example, 100 with a discount of 0.8 formats 80.
        holder.showDiscountPrice.setText(priceBef + AppUtil.formatPrice(bean.getMealIsDiscounted() * bean.getDiscount()));
        // The original price is the same package value as above, without the multiplication.
        holder.showOriginalPrice.setText("原价：" + priceBef + AppUtil.formatPrice(bean.getMealIsDiscounted()));
        // Both timestamps go through AppUtil.stampToTime and are joined by 至 after the 有效日期 label.
        holder.showEffectiveDate.setText("有效日期：" + AppUtil.stampToTime(bean.getStartTime()) + "至" + AppUtil.stampToTime(bean.getEndTime()));
        // A new inner adapter on each bind, built over this bean's image URLs, so a recycled card
        // gets its own package's images.
        DiscountPackageGoodAdapter goodAdapter = new DiscountPackageGoodAdapter(context, bean.getImgUrls());
        holder.showGoodList.setAdapter(goodAdapter);
        // A grid of four images per row.
        holder.showGoodList.setLayoutManager(new ShowGridLayoutManager(context, 4));
        // Each branch sets every styled view, because holders are recycled: an ended card's fading
        // and visible delete control would otherwise carry over to the next card bound to that
        // holder.
        switch (bean.getStatus()) {
            case DiscountState.NOT_YET_BEGUN:
                holder.discountVolumeState.setText("未开始");
                holder.discountVolumeState.setBackgroundResource(R.drawable.state_not_yet_begun_background);
                holder.showDaysRemainingBackground.setBackgroundColor(Color.parseColor("#EF976A"));
                // For a package that has not started, the mark is shown as the number of days
                // until it starts.
                holder.showDaysRemaining.setText(bean.getMark() + "天后开始");
                // Hidden here and in the in-progress branch, so only ended packages offer
                // deletion.
                UiUtil.invisible(holder.clickDelete);
                //设置未开始的透明度值
                holder.showName.setAlpha(1.0f);
                holder.showGoodCount.setAlpha(1.0f);
                holder.showGoodList.setAlpha(1.0f);
                holder.showDiscountPriceBef.setAlpha(1.0f);
                holder.showDiscountPrice.setAlpha(1.0f);
                holder.showOriginalPrice.setAlpha(1.0f);
                holder.showEffectiveDate.setAlpha(1.0f);
                break;
            case DiscountState.HAVE_IN_HAND:
                holder.discountVolumeState.setText("进行中");
                holder.discountVolumeState.setBackgroundResource(R.drawable.state_have_in_hand_background);
                holder.showDaysRemainingBackground.setBackgroundColor(Color.parseColor("#EF976A"));
                // Here the same mark counts the days left until the package expires.
                holder.showDaysRemaining.setText(bean.getMark() + "天后到期");
                UiUtil.invisible(holder.clickDelete);
                //设置进行中的透明度值
                holder.showName.setAlpha(1.0f);
                holder.showGoodCount.setAlpha(1.0f);
                holder.showGoodList.setAlpha(1.0f);
                holder.showDiscountPriceBef.setAlpha(1.0f);
                holder.showDiscountPrice.setAlpha(1.0f);
                holder.showOriginalPrice.setAlpha(1.0f);
                holder.showEffectiveDate.setAlpha(1.0f);
                break;
            case DiscountState.HAS_ENDED:
                holder.discountVolumeState.setText("已结束");
                holder.discountVolumeState.setBackgroundResource(R.drawable.state_has_ended_background);
                holder.showDaysRemainingBackground.setBackgroundColor(Color.parseColor("#CACACA"));
                // An ended package has no day count, so fixed text replaces it.
                holder.showDaysRemaining.setText("活动已结束");
                UiUtil.visible(holder.clickDelete);
                //设置已结束的透明度值
                holder.showName.setAlpha(0.75f);
                holder.showGoodCount.setAlpha(0.75f);
                holder.showGoodList.setAlpha(0.5f);
                holder.showDiscountPriceBef.setAlpha(0.65f);
                holder.showDiscountPrice.setAlpha(0.65f);
                holder.showOriginalPrice.setAlpha(0.65f);
                holder.showEffectiveDate.setAlpha(0.65f);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void updateList(List<DiscountPackageBean> list) {
        // Keeps the given list itself and rebinds every card, which builds each inner grid adapter
        // again.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when packages move.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * onClickItemListener is read by the root-view click listener set in the constructor, and
         * onClickDeleteListener by clickDelete.
         */
        private OnAdapterItemClickListener onClickItemListener = null, onClickDeleteListener = null;

        @BindView(R.id.discount_package_list_item_show_name)
        public TextView showName;

        @BindView(R.id.discount_package_list_item_show_good_count)
        public TextView showGoodCount;

        @BindView(R.id.discount_package_list_item_show_good_list)
        public RecyclerView showGoodList;

        @BindView(R.id.discount_package_list_item_show_set_discount_price_bef)
        public TextView showDiscountPriceBef;

        @BindView(R.id.discount_package_list_item_show_set_discount_price)
        public TextView showDiscountPrice;

        @BindView(R.id.discount_package_list_item_show_original_price)
        public TextView showOriginalPrice;

        @BindView(R.id.discount_package_list_item_show_effective_date)
        public TextView showEffectiveDate;

        @BindView(R.id.discount_package_list_item_show_days_remaining_background)
        public ImageView showDaysRemainingBackground;

        @BindView(R.id.discount_package_list_item_show_days_remaining)
        public TextView showDaysRemaining;

        @BindView(R.id.discount_package_list_item_show_state)
        public TextView discountVolumeState;

        @BindView(R.id.discount_package_list_item_click_delete)
        public View clickDelete;

        @OnClick({R.id.discount_package_list_item_click_delete})
        public void clickDelete() {
            if (onClickDeleteListener != null) {
                // The position may be RecyclerView.NO_POSITION for a row being removed, and it is
                // passed on as it is.
                onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener, OnAdapterItemClickListener onClickDeleteListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            this.onClickDeleteListener = onClickDeleteListener;
            ButterKnife.bind(this, view);
            // The whole-card click goes on the row's root view after binding, because the binding
            // handles only the delete control.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Qualified with ViewHolder.this so it reads the field; an unqualified name
                    // would capture the constructor parameter of the same name.
                    if (ViewHolder.this.onClickItemListener != null) {
                        ViewHolder.this.onClickItemListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
