/*
 * Shows a list of ShopGoodBean sale goods in a RecyclerView, one sale_good_list_item row per bean,
 * with image, name, price, stock, sales, views and stocking time. ViewHolder gets its views
 * through ButterKnife. It reports taps on the row's "more" icon, with the row position, to the
 * listener the adapter held when that holder was created. A multiple-selection flag decides
 * whether each row shows a selected or unselected marker taken from bean.isSelect(). Whole-list
 * changes go through updateAdapter, which first closes any open swipe menu on the attached
 * SwipeRecyclerView and then rebinds every row.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特卖商品
 */
public class SaleGoodAdapter extends RecyclerView.Adapter<SaleGoodAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sale_good_list_item_show_good_image)
        public ImageView showGoodImage;
        @BindView(R.id.sale_good_list_item_show_good_name)
        public TextView showGoodName;
        @BindView(R.id.sale_good_list_item_show_good_price)
        public TextView showGoodPrice;
        @BindView(R.id.sale_good_list_item_show_good_inventory)
        public TextView showGoodInventory;
        // 销量
        @BindView(R.id.sale_good_list_item_show_good_sales_volume)
        public TextView showGoodSalesVolume;
        // 商品的入库时间
        @BindView(R.id.sale_good_list_item_show_good_warehousing_time)
        public TextView showGoodWarehousingTime;
        @BindView(R.id.sale_good_list_item_show_good_page_views)
        public TextView showGoodPageViews;

        // 多选时的选中标记
        @BindView(R.id.sale_good_list_item_click_select_item)
        public ImageView clickSelectItem;

        /**
         * Copied from the adapter at creation, so a later setOnClickMoreListerner call does not
         * reach this holder.
         */
        private OnClickMoreListener onClickMoreListerner = null;

        public ViewHolder(View itemView, OnClickMoreListener onClickMoreListerner) {
            super(itemView);
            this.onClickMoreListerner = onClickMoreListerner;
            // Binding runs after the listener is stored; the view fields cannot be used before
            // this line.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.sale_good_list_item_click_more)
        public void clickMore(ImageView clickView) {
            if (onClickMoreListerner != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while adapter
                // changes are pending, so a listener should check the value before indexing the
                // list.
                onClickMoreListerner.onClick(clickView, getAdapterPosition());
            }
        }

    }

    public interface OnClickMoreListener {
        void onClick(ImageView clickView, int position);
    }

    private Context context;
    /**
     * Replaced by the constructor argument. The caller's list object is kept as is, so outside
     * changes appear only after updateAdapter or updateList.
     */
    private List<ShopGoodBean> list = new ArrayList<ShopGoodBean>();

    private OnClickMoreListener onClickMoreListerner = null;

    // 是否为多选
    private boolean isMultipleSelection = false;
    /**
     * Set only when the adapter is attached to a SwipeRecyclerView; otherwise menu closing is
     * skipped.
     */
    private SwipeRecyclerView showRecyclerView = null;

    /**
     * Read once from resources in the constructor and placed in front of each formatted price.
     */
    private String priceStr = "";

    public SaleGoodAdapter(Context context, List<ShopGoodBean> list) {
        this.context = context;
        this.list = list;

        priceStr = context.getResources().getString(R.string.price_str);
    }

    /**
     * Must be called before rows are created, because each holder captures the listener in
     * onCreateViewHolder.
     */
    public void setOnClickMoreListerner(OnClickMoreListener onClickMoreListerner) {
        this.onClickMoreListerner = onClickMoreListerner;
    }

    public List<ShopGoodBean> getList() {
        return list;
    }

    public boolean isMultipleSelection() {
        return isMultipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        // Returning early when the mode is unchanged avoids a needless full rebind and menu close.
        if (isMultipleSelection == multipleSelection) {
            return;
        }

        isMultipleSelection = multipleSelection;

        updateAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.sale_good_list_item, parent, false);
        ViewHolder vh = new ViewHolder(contentView, onClickMoreListerner);


        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early, so a recycled holder keeps showing the previous row's
        // content.
        ShopGoodBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        if(holder == null) {
            return;
        }

        // 商品图片
        GlideUtil.show(context, holder.showGoodImage, bean.getImage());
        // 商品名称
        holder.showGoodName.setText(bean.getGoodName());

        //商品价格
        holder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(bean.getPrice()));
        //库存
        holder.showGoodInventory.setText("库存：" + AppUtil.formatInt(bean.getStock()) + "件");
        //销量
        holder.showGoodSalesVolume.setText("销量：" + AppUtil.formatInt(bean.getSalesVolume()));
        //浏览量
        holder.showGoodPageViews.setText("浏览量：" + AppUtil.formatInt(bean.getBrowse()));


        // 商品入库的时间
        holder.showGoodWarehousingTime.setText("入库时间：" + AppUtil.timeToDay(bean.getDifferenceTime()));

        // Recycled holders keep the marker's last visibility, so both branches set it explicitly.
        if (isMultipleSelection) {
            UiUtil.visible(holder.clickSelectItem);
            if (bean.isSelect()) {
                GlideUtil.show(context, holder.clickSelectItem, R.drawable.multiple_selection_select_background);
            } else {
                GlideUtil.show(context, holder.clickSelectItem, R.drawable.multiple_selection_unselect_background);
            }
        } else {
            UiUtil.gone(holder.clickSelectItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<ShopGoodBean> list) {
        this.list = list;

        updateAdapter();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (recyclerView instanceof SwipeRecyclerView) {
            showRecyclerView = (SwipeRecyclerView) recyclerView;
        }
    }

    public void updateAdapter() {
        // Closing the open swipe menu first keeps a slid-open menu from staying on a row whose
        // data has just changed.
        closeRecyclerViewMenu();

        notifyDataSetChanged();
    }

    private void closeRecyclerViewMenu() {
        if (showRecyclerView != null) {
            if (showRecyclerView.isSwipeItemMenuEnabled()) {
                showRecyclerView.smoothCloseMenu();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it names a slot rather than a particular bean.
        return position;
    }

}
