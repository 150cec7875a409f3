/*
 * Shows warehouse-goods search results in a RecyclerView. Each row displays the good's image,
 * name, price with a prefix read from resources, stock and warehousing time. A not-shelved good
 * shows a shelving layout; an off-shelf good shows sales, views and a "more" button. In
 * multi-select mode a selection marker is shown as well. Each ViewHolder takes the adapter's three
 * click listeners when it is created, so the setters must run before rows are created to reach
 * them. updateList and setMultipleSelection refresh through updateAdapter, which first closes an
 * open swipe menu when the list is a SwipeRecyclerView.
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
import com.ixrotro.smell.shop.bean.WarehouseGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库商品列表item检索结果Adapter
 */

public class WarehouseGoodSearchAdapter extends RecyclerView.Adapter<WarehouseGoodSearchAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read the price prefix and load images; the constructor reads resources
     * from it, so it must be non-null.
     */
    private Context context = null;

    /**
     * Holds the caller's list object itself; updateList swaps the reference, and getItemCount
     * treats null as empty.
     */
    private List<WarehouseGoodBean> list = new ArrayList<>();

    @Override
    public long getItemId(int position) {
        // The id is the slot's position, not anything from the good, so ids follow positions when
        // the list changes.
        return position;
    }

    public WarehouseGoodSearchAdapter(Context context, List<WarehouseGoodBean> list){
        this.context = context;

        this.list = list;

        // Read once here; later locale or resource changes are not picked up by this adapter
        // instance.
        priceStr = context.getResources().getString(R.string.price_str);
    }

    public interface OnClickMoreListener {

        /**
         * pos comes from getAdapterPosition, so it can be RecyclerView.NO_POSITION (-1) if the row
         * is being removed.
         */
        void onClick(ImageView v, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //商品图片
        @BindView(R.id.warehouse_good_search_list_item_show_good_image)
        public ImageView showGoodImage;
        //商品名称
        @BindView(R.id.warehouse_good_search_list_item_show_good_name)
        public TextView showGoodName;
        //商品价格
        @BindView(R.id.warehouse_good_search_list_item_show_good_price)
        public TextView showGoodPrice;
        //库存
        @BindView(R.id.warehouse_good_search_list_item_show_good_inventory)
        public TextView showGoodInventory;
        //销量
        @BindView(R.id.warehouse_good_search_list_item_show_good_sales_volume)
        public TextView showGoodSalesVolume;
        //浏览量
        @BindView(R.id.warehouse_good_search_list_item_show_good_page_views)
        public TextView showGoodPageViews;
        //入库时间
        @BindView(R.id.warehouse_good_search_list_item_show_good_warehousing_time)
        public TextView showGoodWarehousingTime;

        @BindView(R.id.warehouse_good_search_list_item_click_select_item)
        public ImageView clickSelectItem;

        @BindView(R.id.warehouse_good_search_list_item_not_shelves_layout)
        public ViewGroup notShelvesLayout;

        @BindView(R.id.warehouse_good_search_list_item_click_more)
        public View clickMore;

        /**
         * The three listeners are copied from the adapter when the holder is created; setting new
         * adapter listeners later does not update existing holders.
         */
        private OnClickMoreListener onClickMoreListerner = null;

        private OnAdapterItemClickListener clickUpperShelfGoodListener = null;

        private OnAdapterItemClickListener clickEditModificationListener = null;

        public ViewHolder(View itemView, OnClickMoreListener onClickMoreListerner, OnAdapterItemClickListener clickUpperShelfGoodListener, OnAdapterItemClickListener clickEditModificationListener) {
            super(itemView);

            this.onClickMoreListerner = onClickMoreListerner;

            this.clickUpperShelfGoodListener = clickUpperShelfGoodListener;

            this.clickEditModificationListener = clickEditModificationListener;

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.warehouse_good_search_list_item_click_upper_shelf_good)
        public void clickUpperShelfGood(View v){
            if (clickUpperShelfGoodListener == null){
                return;
            }

            // getAdapterPosition is read at click time, so it reflects inserts and removals since
            // binding, or -1 while the row is being removed.
            clickUpperShelfGoodListener.onItemClick(itemView, getAdapterPosition());
        }

        @OnClick(R.id.warehouse_good_search_list_item_click_edit_modification)
        public void clickEditModification(View v){
            if (clickEditModificationListener == null){
                return;
            }

            clickEditModificationListener.onItemClick(itemView, getAdapterPosition());
        }

        @OnClick(R.id.warehouse_good_search_list_item_click_more)
        public void clickMore(ImageView v){
            if(onClickMoreListerner == null){
                return;
            }

            onClickMoreListerner.onClick(v, getAdapterPosition());
        }

    }

    //报价字符串
    private String priceStr = "";

    //上架商品点击事件
    private OnAdapterItemClickListener onClickUpperShelfGoodListener = null;

    /**
     * Affects only holders created after this call, since onCreateViewHolder hands the current
     * value to each new holder.
     */
    public void setOnClickUpperShelfGoodListener(OnAdapterItemClickListener onClickUpperShelfGoodListener) {
        this.onClickUpperShelfGoodListener = onClickUpperShelfGoodListener;
    }

    //编辑修改事件
    private OnAdapterItemClickListener onClickEditModificationListener = null;

    public void setOnClickEditModificationListener(OnAdapterItemClickListener onClickEditModificationListener) {
        this.onClickEditModificationListener = onClickEditModificationListener;
    }

    //更多事件
    private OnClickMoreListener onClickMoreListerner = null;

    public void setOnClickMoreListerner(OnClickMoreListener onClickMoreListerner) {
        this.onClickMoreListerner = onClickMoreListerner;
    }

    /**
     * Returns the adapter's own list, so changes made through it show up only after updateAdapter
     * or another notify.
     */
    public List<WarehouseGoodBean> getList() {

        return list;
    }

    //是否为多选操作
    private boolean isMultipleSelection = false;

    public boolean isMultipleSelection() {

        return isMultipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {

        // Skips the full refresh and swipe-menu close when the mode does not actually change.
        if (isMultipleSelection == multipleSelection) {
            return;
        }

        isMultipleSelection = multipleSelection;

        updateAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View parentView = LayoutInflater.from(context).inflate(R.layout.warehouse_good_search_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(parentView, onClickMoreListerner, onClickUpperShelfGoodListener, onClickEditModificationListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        WarehouseGoodBean bean = list.get(position);

        // A null bean leaves the row showing whatever the recycled holder last displayed.
        if (bean == null || holder == null){
            return;
        }

        //封面图片
        GlideUtil.show(context, holder.showGoodImage, bean.getImage());
        //商品名称
        holder.showGoodName.setText(bean.getGoodName());
        //报价
        holder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(bean.getPrice()));
        //库存
        holder.showGoodInventory.setText("库存：" + AppUtil.formatInt(bean.getStock()) + "件");
        //入库时间
        holder.showGoodWarehousingTime.setText("入库时间：" + AppUtil.timeToDay(bean.getDifferenceTime()));

        // For any good type other than these two, the sales, views, shelving layout and "more"
        // views keep the visibility and text left by the holder's previous binding.
        switch (bean.getGoodType()){

            case NOT_SHELVES:
                //未上架

                UiUtil.gone(holder.showGoodSalesVolume);

                UiUtil.gone(holder.showGoodPageViews);

                UiUtil.visible(holder.notShelvesLayout);

                UiUtil.gone(holder.clickMore);

                
                // The hidden fields are cleared as well so stale numbers do not appear if a later
                // binding makes them visible without setting text.
                holder.showGoodSalesVolume.setText("");

                holder.showGoodPageViews.setText("");

                break;
            case OFF_SHELF:
                //已下架

                UiUtil.visible(holder.showGoodSalesVolume);

                UiUtil.visible(holder.showGoodPageViews);

                UiUtil.gone(holder.notShelvesLayout);

                UiUtil.visible(holder.clickMore);

                //销量
                holder.showGoodSalesVolume.setText("销量：" + AppUtil.formatInt(bean.getSalesVolume()));
                //浏览量
                holder.showGoodPageViews.setText("浏览量：" + AppUtil.formatInt(bean.getBrowse()));

                break;
            default:
                break;
        }

        // The marker image comes from the bean's isSelect flag, so toggling a selection needs a
        // rebind to show.
        if (isMultipleSelection){
            //多选

            UiUtil.visible(holder.clickSelectItem);

            if (bean.isSelect()){
                //已选

                GlideUtil.show(context, holder.clickSelectItem, R.drawable.multiple_selection_select_background);

            } else {
                //未选

                GlideUtil.show(context, holder.clickSelectItem, R.drawable.multiple_selection_unselect_background);
            }

        } else {

            // Outside multi-select mode the marker is hidden whatever the bean's select flag says.
            UiUtil.gone(holder.clickSelectItem);
        }
    }

    @Override
    public int getItemCount() {

        // A null list, for example after updateList(null), counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public void updateList(List<WarehouseGoodBean> list){

        // The new list replaces the old one by reference; the caller keeps sharing it with the
        // adapter.
        this.list = list;

        updateAdapter();
    }

    /**
     * Set only when the adapter is attached to a SwipeRecyclerView; otherwise it stays null and
     * the menu closing is skipped.
     */
    private SwipeRecyclerView showRecyclerView = null;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (recyclerView instanceof SwipeRecyclerView) {

            showRecyclerView = (SwipeRecyclerView) recyclerView;
        }
    }

    public void updateAdapter(){

        // Any open swipe menu is closed before the full refresh so that it does not stay open on a
        // row now showing different data.
        closeRecyclerViewMenu();

        notifyDataSetChanged();
    }

    private void closeRecyclerViewMenu(){

        if (showRecyclerView == null){
            return;
        }

        // When swipe menus are disabled on the view there is nothing to close.
        if (!showRecyclerView.isSwipeItemMenuEnabled()){
            return;
        }

        showRecyclerView.smoothCloseMenu();
    }
}
