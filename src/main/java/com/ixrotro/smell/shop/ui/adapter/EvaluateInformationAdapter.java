/*
 * Feeds a RecyclerView with evaluation entries. Each row shows the reviewer, the time, the text
 * and score, four star ratings and the evaluated goods, plus a detail section that is expanded or
 * collapsed according to the entry's open flag. onCreateViewHolder inflates a row and passes the
 * listeners set at that moment into the holder. onBindViewHolder then copies one bean into that
 * holder's views. The list is held by reference: getList returns it, and updateList swaps it and
 * redraws every row. Listeners should be set before rows are created, because holders keep the
 * values they received at construction.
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
import com.ixrotro.smell.shop.bean.EvaluateInfoBean;
import com.ixrotro.smell.shop.ui.EvaluateStarView;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateInformationAdapter extends RecyclerView.Adapter<EvaluateInformationAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this default with its argument, which may be null; getItemCount
     * then reports zero rows.
     */
    private List<EvaluateInfoBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Copied into each holder when the holder is created, so setting it later only reaches holders
     * created afterwards. The holder calls it when the comprehensive-evaluate layout is tapped.
     */
    private OnAdapterItemClickListener onClickOpenItemListener = null;

    /**
     * Date pattern passed to AppUtil.stampToPattern for the evaluation time. It has month, day,
     * hour and minute, but no year.
     */
    private final String part = "MM-dd HH:mm";
    /**
     * Price prefix read from R.string.price_str in the constructor and put in front of every
     * formatted price.
     */
    private String priceStr = "";

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it names a slot rather than a bean. For example, after
        // an insert at index 0, the bean that was at 2 now reports id 3.
        return position;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public OnAdapterItemClickListener getOnClickOpenItemListener() {
        return onClickOpenItemListener;
    }

    public void setOnClickOpenItemListener(OnAdapterItemClickListener onClickOpenItemListener) {
        this.onClickOpenItemListener = onClickOpenItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<EvaluateInfoBean> getList() {
        return list;
    }

    public EvaluateInformationAdapter(Context context, List<EvaluateInfoBean> list) {
        this.context = context;
        this.list = list;
        // Reads a resource here, so context must be non-null when the adapter is constructed.
        priceStr = context.getResources().getString(R.string.price_str);
    }

    @NonNull
    @Override
    public EvaluateInformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so its layout params apply, but with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.evaluate_info_list_item, parent, false);
        EvaluateInformationAdapter.ViewHolder holder = new EvaluateInformationAdapter.ViewHolder(view, onClickItemListener, onClickOpenItemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateInformationAdapter.ViewHolder holder, int position) {
        // position is below getItemCount, so the list is non-null whenever this runs.
        EvaluateInfoBean bean = list.get(position);
        // A null bean returns early, and the recycled row then keeps whatever an earlier bind put
        // in it.
        if (bean == null || holder == null) {
            return;
        }
        // 1、用户头像
        GlideUtil.show(context, holder.showUserImage, bean.getUserImage());
        // 2、用户昵称
        holder.showUserNickName.setText(bean.getUserNickName());
        // 3、发表评价时间
        long longTime = bean.getTime();
        // The formatted time is followed by a fixed suffix, so the field reads as "time + posted
        // an evaluation".
        holder.showEvaluateTime.setText((AppUtil.stampToPattern(part, longTime) + "发表了评价"));
        // 4、评价书写内容
        holder.showEvaluateContent.setText("并评价说：" + bean.getEvaluateContent());
        // 5、评价分数
        holder.showEvaluateNum.setText((bean.getEvaluateNum() + "分"));
        // 6、评价分数描述词
        holder.showEvaluateStr.setText(bean.getEvaluateStr());
        // 7、综合评价
        holder.comprehensiveEvaluate.setStar(bean.getComprehensiveEvaluate());
        // 8、描述相符
        holder.descriptionCoincidence.setStar(bean.getDescriptionCoincidence());
        // 9、服务态度
        holder.serviceAttitude.setStar(bean.getServiceAttitude());
        // 10、商品质量
        holder.commodityQuality.setStar(bean.getCommodityQuality());
        // 11、商品主图
        GlideUtil.show(context, holder.showGoodImage, bean.getGoodImage());
        // 12、商品名称
        holder.showGoodName.setText(bean.getGoodName());
        // 13、商品价格
        holder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(bean.getGoodPrice()));
        // 14、更新item
        holder.updateEvaluateItem(bean.isOpen());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size;
    }

    /**
     * Replaces the reference and rebinds all visible rows. Passing the same list after changing it
     * in place also refreshes the screen.
     */
    public void updateList(List<EvaluateInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluate_info_list_item_show_user_image)
        public ImageView showUserImage;

        @BindView(R.id.evaluate_info_list_item_show_user_nick_name)
        public TextView showUserNickName;

        @BindView(R.id.evaluate_info_list_item_show_ecaluate_time)
        public TextView showEvaluateTime;

        @BindView(R.id.evaluate_info_list_item_show_ecaluate_content)
        public TextView showEvaluateContent;

        @BindView(R.id.evaluate_info_list_item_show_ecaluate_str)
        public TextView showEvaluateStr;

        @BindView(R.id.evaluate_info_list_item_show_ecaluate_num)
        public TextView showEvaluateNum;

        @BindView(R.id.evaluate_info_list_item_comprehensive_evaluate)
        public EvaluateStarView comprehensiveEvaluate;

        @BindView(R.id.evaluate_info_list_item_description_coincidence)
        public EvaluateStarView descriptionCoincidence;

        @BindView(R.id.evaluate_info_list_item_service_attitude)
        public EvaluateStarView serviceAttitude;

        @BindView(R.id.evaluate_info_list_item_commodity_quality)
        public EvaluateStarView commodityQuality;

        @BindView(R.id.evaluate_info_list_item_show_good_image)
        public ImageView showGoodImage;

        @BindView(R.id.evaluate_info_list_item_show_good_name)
        public TextView showGoodName;

        @BindView(R.id.evaluate_info_list_item_show_good_price)
        public TextView showGoodPrice;

        @BindView(R.id.evaluate_info_list_item_show_evaluate_item_layout)
        public ViewGroup evaluateItemLayout;

        @BindView(R.id.evaluate_info_list_item_click_arrow_down)
        public View clickArrowDown;

        private OnAdapterItemClickListener onClickItemListener = null;
        private OnAdapterItemClickListener onClickOpenItemListener = null;

        /**
         * Stores the listeners before bind, so they are already in place when ButterKnife wires
         * the click handler to clickEvaluateItemLayout.
         */
        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener, OnAdapterItemClickListener onClickOpenItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            this.onClickOpenItemListener = onClickOpenItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.evaluate_info_list_item_click_comprehensive_evaluate_layout)
        public void clickEvaluateItemLayout() {
            if (onClickOpenItemListener != null) {
                onClickOpenItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        /**
         * 更新item
         *
         * @param isOpen 是否展开评价详情
         */
        public void updateEvaluateItem(boolean isOpen) {
            // Open shows the detail layout and turns the arrow to 270 degrees. Closed hides the
            // layout with UiUtil.gone and sets the arrow to 90.
            if (isOpen) {
                UiUtil.visible(evaluateItemLayout);
                clickArrowDown.setRotation(270);
            } else {
                UiUtil.gone(evaluateItemLayout);
                clickArrowDown.setRotation(90);
            }
        }
    }
}
