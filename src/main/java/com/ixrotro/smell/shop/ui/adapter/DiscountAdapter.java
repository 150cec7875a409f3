/*
 * Lists discounts in a RecyclerView. Each row shows a name with its discount figure, a validity
 * date range, a status badge, a days-remaining note, and edit and delete buttons. Three separate
 * listeners report taps on the whole row, on edit and on delete, and each holder copies them when
 * it is created. onBindViewHolder chooses the badge and which controls are visible from the
 * status: not-yet-started discounts show edit and delete, ongoing ones show neither, and ended
 * ones show only delete. The caller supplies the list and replaces it with updateList.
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
import com.ixrotro.smell.shop.bean.DiscountBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor and by updateList, and a null list counts as empty in
     * getItemCount.
     */
    private List<DiscountBean> list = new ArrayList<>();

    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Edit and delete taps each go to their own listener, which is called with the row view and
     * adapter position just like the row-tap listener.
     */
    private OnAdapterItemClickListener onClickEditListener = null;
    private OnAdapterItemClickListener onClickDeleteListener = null;

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public OnAdapterItemClickListener getOnClickEditListener() {
        return onClickEditListener;
    }

    public void setOnClickEditListener(OnAdapterItemClickListener onClickEditListener) {
        this.onClickEditListener = onClickEditListener;
    }

    public OnAdapterItemClickListener getOnClickDeleteListener() {
        return onClickDeleteListener;
    }

    public void setOnClickDeleteListener(OnAdapterItemClickListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * Returns the adapter's own list reference, so edits to it show only after the adapter is
     * notified.
     */
    public List<DiscountBean> getList() {
        return list;
    }

    public DiscountAdapter(Context context, List<DiscountBean> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount_list_item_show_discount_volume_state)
        public TextView discountVolumeState;
        @BindView(R.id.discount_list_item_show_name)
        public TextView showName;
        @BindView(R.id.discount_list_item_show_effective_date)
        public TextView showEffectiveDate;
        @BindView(R.id.discount_list_item_show_days_remaining_layout)
        public ViewGroup showDaysRemainingLayout;
        @BindView(R.id.discount_list_item_show_days_remaining)
        public TextView showDaysRemaining;
        @BindView(R.id.discount_list_item_show_days_remaining_background)
        public ImageView showDaysRemainingBackground;
        @BindView(R.id.discount_list_item_click_edit)
        public View clickEdit;
        @BindView(R.id.discount_list_item_click_operation_line)
        public View clickOperationLine;
        @BindView(R.id.discount_list_item_click_delete)
        public View clickDelete;

        /**
         * Copied from the adapter at creation; any of them may be null, in which case the matching
         * tap does nothing.
         */
        private OnAdapterItemClickListener onClickItemListener = null;
        private OnAdapterItemClickListener onClickEditListener = null;
        private OnAdapterItemClickListener onClickDeleteListener = null;

        public ViewHolder(View v, OnAdapterItemClickListener clickItemListener, OnAdapterItemClickListener clickEditListener,
                          OnAdapterItemClickListener clickDeleteListener) {
            super(v);
            this.onClickItemListener = clickItemListener;
            this.onClickEditListener = clickEditListener;
            this.onClickDeleteListener = clickDeleteListener;
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.discount_list_item_parent_layout)
        public void clickParentLayout() {
            if (null != onClickItemListener) {
                // The position may be -1 (RecyclerView.NO_POSITION) if the row is tapped while
                // updates are pending.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @OnClick(R.id.discount_list_item_click_edit)
        public void clickEdit() {
            if (null != onClickEditListener) {
                onClickEditListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @OnClick(R.id.discount_list_item_click_delete)
        public void clickDelete() {
            if (null != onClickDeleteListener) {
                onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_list_item, parent, false);
        // Passes the three listeners as they are now, so set them before any rows are created.
        return new ViewHolder(view, onClickItemListener, onClickEditListener, onClickDeleteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DiscountBean bean = list.get(position);
        if (null != bean && null != holder) {

            // Scales the stored value by ten before formatting. For example, 0.85 becomes 8.5, and
            // AppUtil.formatDiscount turns that into the text placed inside 【…折】 after the name.
            double discount = bean.getDiscount() * 10.0;
            String displayName = bean.getName() + "【" + AppUtil.formatDiscount(discount) + "折】";
            holder.showName.setText(displayName);

            // Both timestamps go through AppUtil.stampToDate and are joined into a single
            // '有效日期：start至end' line.
            String startTimes = AppUtil.stampToDate(bean.getStartTimes());
            String endTimes = AppUtil.stampToDate(bean.getEndTimes());
            String effectiveDate = "有效日期：" + startTimes + "至" + endTimes;
            holder.showEffectiveDate.setText(effectiveDate);

            // Every case sets the badge, the days text and the visibility of the days layout and
            // all three action views, so a recycled holder never keeps settings from its previous
            // row.
            switch (bean.getStatus()) {
                case DiscountState.NOT_YET_BEGUN: //未生效
                    holder.discountVolumeState.setText("未开始");
                    holder.discountVolumeState.setBackgroundResource(R.drawable.state_not_yet_begun_background);
                    // getMark supplies the day count, so a mark of 3 gives '3天后开始'.
                    holder.showDaysRemaining.setText(bean.getMark() + "天后开始");
                    GlideUtil.show(context, holder.showDaysRemainingBackground,
                            R.drawable.discount_list_item_show_days_background_remaining_not_yet_begun);
                    UiUtil.visible(holder.showDaysRemainingLayout);
                    UiUtil.visible(holder.clickEdit);
                    // The divider between edit and delete is visible only when edit is visible.
                    UiUtil.visible(holder.clickOperationLine);
                    UiUtil.visible(holder.clickDelete);
                    break;
                case DiscountState.HAVE_IN_HAND: //生效中
                    holder.discountVolumeState.setText("进行中");
                    holder.discountVolumeState.setBackgroundResource(R.drawable.state_have_in_hand_background);
                    holder.showDaysRemaining.setText(bean.getMark() + "天后到期");
                    GlideUtil.show(context, holder.showDaysRemainingBackground,
                            R.drawable.discount_list_item_show_days_background_remaining_have_in_hand);
                    UiUtil.visible(holder.showDaysRemainingLayout);
                    UiUtil.invisible(holder.clickEdit);
                    UiUtil.invisible(holder.clickOperationLine);
                    UiUtil.invisible(holder.clickDelete);
                    break;
                case DiscountState.HAS_ENDED: //已经过期
                    holder.discountVolumeState.setText("已结束");
                    holder.discountVolumeState.setBackgroundResource(R.drawable.state_has_ended_background);
                    // Cleared so that no earlier day count stays on a recycled holder, even though
                    // the layout holding it is hidden.
                    holder.showDaysRemaining.setText("");
                    // The background image is left unchanged here because its whole layout is
                    // hidden.
                    UiUtil.invisible(holder.showDaysRemainingLayout);
                    UiUtil.invisible(holder.clickEdit);
                    UiUtil.invisible(holder.clickOperationLine);
                    UiUtil.visible(holder.clickDelete);
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        return null != list ? list.size() : 0;
    }

    public void updateList(List<DiscountBean> list) {
        this.list = list;
        // Redraws every row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id shifts when items are inserted or removed
        // before it.
        return position;
    }

}
