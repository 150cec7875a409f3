/*
 * Lists warehouse goods that are not yet on the shelf, in a RecyclerView that may be a
 * SwipeRecyclerView with swipe menus. Each row shows a ShopGoodBean's image, name, price, stock
 * and warehousing time. In multiple-selection mode it also shows a select icon that reflects the
 * bean's flag. Edit and put-on-shelf taps reach two separate listeners with the row position.
 * Every full refresh goes through updateAdapter, which first closes any open swipe menu and then
 * redraws.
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
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库商品数据适配器
 */

public class WarehouseGoodNotShelvesGoodAdapter extends RecyclerView.Adapter<WarehouseGoodNotShelvesGoodAdapter.ViewHolder> {

    /**
     * Holds one row's views and the two click listeners it was given when created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.warehouse_good_not_shelves_good_list_item_show_good_image)
        public ImageView showGoodImage;
        @BindView(R.id.warehouse_good_not_shelves_good_list_item_show_good_name)
        public TextView showGoodName;
        @BindView(R.id.warehouse_good_not_shelves_good_list_item_show_good_price)
        public TextView showGoodPrice;
        @BindView(R.id.warehouse_good_not_shelves_good_list_item_show_good_inventory)
        public TextView showGoodInventory;
        @BindView(R.id.warehouse_good_not_shelves_good_list_item_show_good_warehousing_time)
        public TextView showGoodWarehousingTime;
        @BindView(R.id.warehouse_good_not_shelves_good_list_item_click_select_item)
        public ImageView clickSelectItem;

        private OnAdapterItemClickListener clickUpperShelfGoodListener = null;
        private OnAdapterItemClickListener clickEditModificationListener = null;

        /**
         * Listeners are copied in before binding, so they must be set on the adapter before rows
         * are created.
         */
        public ViewHolder(View itemView, OnAdapterItemClickListener listener, OnAdapterItemClickListener editModificationListener) {
            super(itemView);
            this.clickUpperShelfGoodListener = listener;
            this.clickEditModificationListener = editModificationListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports itemView and the adapter position, which can be -1 while a data change is
         * pending layout.
         */
        @OnClick(R.id.warehouse_good_not_shelves_good_list_item_click_edit_modification)
        public void clickEditModification(View view) {
            if (clickEditModificationListener != null) {
                clickEditModificationListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        /**
         * Same contract as the edit handler, but goes to the put-on-shelf listener.
         */
        @OnClick(R.id.warehouse_good_not_shelves_good_list_item_click_upper_shelf_good)
        public void clickUpperShelfGood(View view) {
            if (clickUpperShelfGoodListener != null) {
                clickUpperShelfGoodListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }

    private Context context;
    private List<ShopGoodBean> list = new ArrayList<>();
    /**
     * Decides whether rows show the select icon. Changing it needs a full redraw, which
     * setMultipleSelection performs.
     */
    private boolean isMultipleSelection = false;
    /**
     * Set only when the adapter is attached to a SwipeRecyclerView; it stays null for a plain
     * RecyclerView, and menu closing is then skipped.
     */
    private SwipeRecyclerView showRecyclerView = null;
    /**
     * A price prefix read once from resources in the constructor and put before every formatted
     * price.
     */
    private String priceStr = "";

    private OnAdapterItemClickListener onClickUpperShelfGoodListener = null;
    private OnAdapterItemClickListener onClickEditModificationListener = null;

    public WarehouseGoodNotShelvesGoodAdapter(Context context, List<ShopGoodBean> list) {
        this.context = context;
        this.list = list;
        // The context must be non-null here, because the constructor reads a string resource
        // through it.
        priceStr = context.getResources().getString(R.string.price_str);
    }

    public List<ShopGoodBean> getList() {
        return list;
    }

    public boolean isMultipleSelection() {
        return isMultipleSelection;
    }

    public void setMultipleSelection(boolean isMultipleSelection) {
        // Setting the same mode again returns early, so it causes no redraw and does not close an
        // open swipe menu.
        if (this.isMultipleSelection == isMultipleSelection) {
            return;
        }
        this.isMultipleSelection = isMultipleSelection;
        updateAdapter();
    }

    public void setOnClickUpperShelfGoodListener(OnAdapterItemClickListener listener) {
        this.onClickUpperShelfGoodListener = listener;
    }

    public void setOnClickEditModificationListener(OnAdapterItemClickListener listener) {
        this.onClickEditModificationListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.warehouse_good_not_shelves_good_list_item, viewGroup, false);
        // Both listener fields are read at this moment; setters called later affect only rows
        // created afterwards.
        return new ViewHolder(view, onClickUpperShelfGoodListener, onClickEditModificationListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ShopGoodBean bean = list.get(i);
        if (bean != null && viewHolder != null) {
            // The image is loaded through GlideUtil using the bean's image value and the adapter's
            // context.
            GlideUtil.show(context, viewHolder.showGoodImage, bean.getImage());
            viewHolder.showGoodName.setText(bean.getGoodName());
            // The price text is priceStr followed by AppUtil.formatPrice of the bean's price.
            viewHolder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(bean.getPrice()));
            // The stock line wraps AppUtil.formatInt of the stock count in fixed label text.
            viewHolder.showGoodInventory.setText("库存：" + AppUtil.formatInt(bean.getStock()) + "件");
            // The warehousing line shows AppUtil.timeToDay applied to the bean's difference time.
            viewHolder.showGoodWarehousingTime.setText("入库时间：" + AppUtil.timeToDay(bean.getDifferenceTime()));
            // Outside selection mode the icon is GONE, so it takes no space. Inside, it is visible
            // and loads the select or unselect drawable from the bean's flag.
            if (isMultipleSelection) {
                UiUtil.visible(viewHolder.clickSelectItem);
                if (bean.isSelect()) {
                    GlideUtil.show(context, viewHolder.clickSelectItem, R.drawable.multiple_selection_select_background);
                } else {
                    GlideUtil.show(context, viewHolder.clickSelectItem, R.drawable.multiple_selection_unselect_background);
                }
            } else {
                UiUtil.gone(viewHolder.clickSelectItem);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, allowed by the constructor and by updateList, counts as zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Swaps the list reference and refreshes through updateAdapter, so an open swipe menu closes
     * before rows change.
     */
    public void updateList(List<ShopGoodBean> list) {
        this.list = list;
        updateAdapter();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it identifies a row slot rather than a particular good.
        return i;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a SwipeRecyclerView is remembered; attaching to any other RecyclerView leaves the
        // previous value unchanged.
        if (recyclerView instanceof SwipeRecyclerView) {
            showRecyclerView = (SwipeRecyclerView) recyclerView;
        }
    }

    public void updateAdapter() {
        // The open menu is closed before notifyDataSetChanged so that a swiped menu is not left
        // open on a row that now shows different data.
        closeRecyclerViewMenu();
        notifyDataSetChanged();
    }

    /**
     * 关闭展开的ItemMenu
     */
    private void closeRecyclerViewMenu() {
        // smoothCloseMenu is called only when a SwipeRecyclerView is known and its item menus are
        // enabled.
        if (showRecyclerView != null && showRecyclerView.isSwipeItemMenuEnabled()) {
            showRecyclerView.smoothCloseMenu();
        }
    }

}
