/*
 * Lists goods for the discount-goods selection screen, grouped into pages by each bean's pageNum.
 * The first row of each page is a HeadHolder, which adds a page "select all" marker and a count of
 * the page's selected goods on top of the normal goods row; every other row is a ContentHolder.
 * getItemViewType picks the row kind through isHeadPosi, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills the goods fields and, for header rows, computes the page
 * totals with getPageInfo. Taps on a row and on a page header go to two separate listeners, which
 * the adapter hands to each holder when it creates it.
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
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特卖商品管理 选择 商品 页面
 */
public class SelectDiscountGoodAdapter extends RecyclerView.Adapter<SelectDiscountGoodAdapter.ContentHolder> {

    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_discount_good_list_item_show_good_image)
        public ImageView showGoodImage;
        @BindView(R.id.select_discount_good_list_item_show_good_name)
        public TextView showGoodName;
        @BindView(R.id.select_discount_good_list_item_show_good_price)
        public TextView showGoodPrice;
        // 商品的库存
        @BindView(R.id.select_discount_good_list_item_show_good_inventory)
        public TextView showGoodInventory;
        // 销量
        @BindView(R.id.select_discount_good_list_item_show_good_sales_volume)
        public TextView showGoodSalesVolume;
        // 商品的入库时间
        @BindView(R.id.select_discount_good_list_item_show_good_warehousing_time)
        public TextView showGoodWarehousingTime;
        //是否 选中
        @BindView(R.id.select_discount_good_list_show_select)
        public ImageView showSelect;


        /**
         * Captured at construction, so changing the adapter's listener later does not update
         * existing holders.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ContentHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.select_discount_good_list_item_content_parent_layout)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // Passes the position exactly as getAdapterPosition returns it, which can be
                // RecyclerView.NO_POSITION while updates are pending.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public class HeadHolder extends ContentHolder {

        // 当前页选中商品的数量
        @BindView(R.id.select_discount_good_head_list_show_page_select_sum)
        public TextView showPageSum;
        // 当前页 是否 全选
        @BindView(R.id.select_discount_good_head_list_show_page_select)
        public ImageView showPageSelect;

        /**
         * Receives taps on the page header area, separately from the item listener inherited from
         * ContentHolder.
         */
        private OnAdapterItemClickListener onClickPageListener = null;

        public HeadHolder(View itemView, OnAdapterItemClickListener onClickItemListener, OnAdapterItemClickListener onClickPageListener) {
            super(itemView, onClickItemListener);
            this.onClickPageListener = onClickPageListener;

            // Binds the HeadHolder's fields after the superclass constructor has already bound the
            // shared fields.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.select_discount_good_head_list_click_page_layout)
        public void clickPageLayout() {
            if (onClickPageListener != null) {
                onClickPageListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }

    private Context context;
    private List<ShopGoodBean> list = new ArrayList<ShopGoodBean>();

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int HEAD_VIEW = 1;
    private final int CONTENT_VIEW = 2;

    /**
     * Both listeners must be set before rows are created, because holders copy them in
     * onCreateViewHolder.
     */
    private OnAdapterItemClickListener onClickItemListener = null;
    private OnAdapterItemClickListener onClickPageListener = null;

    private String priceStr = "";


    public SelectDiscountGoodAdapter(Context context, List<ShopGoodBean> list) {
        this.context = context;
        // Keeps the caller's list object as is; later changes to it show only after updateList or
        // notifyDataSetChanged.
        this.list = list;

        priceStr = context.getResources().getString(R.string.price_str);
    }


    public OnAdapterItemClickListener getOnClickPageListener() {
        return onClickPageListener;
    }

    public void setOnClickPageListener(OnAdapterItemClickListener onClickPageListener) {
        this.onClickPageListener = onClickPageListener;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<ShopGoodBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentHolder holder = null;

        View contentView = null;
        // viewType is one of the two constants from getItemViewType; any other value leaves holder
        // null.
        switch (viewType) {
            case HEAD_VIEW:
                contentView = LayoutInflater.from(context).inflate(R.layout.select_discount_head_good_list_item, parent, false);
                holder = new HeadHolder(contentView, onClickItemListener, onClickPageListener);
                break;
            case CONTENT_VIEW:
                contentView = LayoutInflater.from(context).inflate(R.layout.select_discount_good_list_item, parent, false);
                holder = new ContentHolder(contentView, onClickItemListener);

                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // A null bean returns early, so a recycled holder keeps the previous row's content.
        ShopGoodBean bean = list.get(position);
        if (bean == null) {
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

        // 商品入库的时间
        holder.showGoodWarehousingTime.setText("入库时间：" + AppUtil.timeToDay(bean.getDifferenceTime()));

        // 是否 选中
        if (bean.isSelect()) {
            // Both branches set the marker, so a recycled holder never keeps another bean's
            // selection state.
            GlideUtil.show(context, holder.showSelect, R.drawable.multiple_selection_select_background);
        } else {
            GlideUtil.show(context, holder.showSelect, R.drawable.multiple_selection_unselect_background);
        }

        // 当前页相关信息
        if (holder instanceof HeadHolder) {
            // Only header rows show page totals. These are computed from every bean on the
            // header's page, so a selection change anywhere on the page needs the header rebound
            // before it shows.
            HeadHolder headHolder = (HeadHolder) holder;
            Map<String, Object> map = getPageInfo(bean.getPageNum());
            if (map != null) {
                // The keys must match those written in getPageInfo; unboxing a missing key would
                // throw.
                int pageSelectSum = (int) map.get("pageSelectSum");

                boolean pageIsSelectAll = (boolean) map.get("pageIsSelectAll");
                if (pageIsSelectAll) {
                    GlideUtil.show(context, headHolder.showPageSelect, R.drawable.multiple_selection_select_background);
                } else {
                    GlideUtil.show(context, headHolder.showPageSelect, R.drawable.multiple_selection_unselect_background);
                }

                headHolder.showPageSum.setText("当前页已选" + pageSelectSum);
            }else{
                GlideUtil.show(context, headHolder.showPageSelect, R.drawable.multiple_selection_unselect_background);
                headHolder.showPageSum.setText("当前页已选" + 0);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isHeadPosi(position)) {
            return HEAD_VIEW;
        }

        return CONTENT_VIEW;
    }

    /**
     * Example with page numbers [1, 1, 2, 2, 2]: position 0 is always a head, and position 1
     * matches its predecessor so it is not. Position 2 changes from 1 to 2, so it is a head. After
     * position 0, a page number of 0 or less never starts a head. Exceptions, such as a null bean
     * or an out-of-range position, are logged and treated as not a head.
     */
    private boolean isHeadPosi(int position) {
        if (position < 0) {
            return false;
        }

        if (position == 0) {
            return true;
        }

        try {
            int page = list.get(position).getPageNum();
            int prePage = list.get(position - 1).getPageNum();

            if (page > 0 && page != prePage) {
                return true;
            }
        } catch (Exception e) {
            Clog.e(e);
        }


        return false;
    }

    /**
     * Counts the selected beans on the given page and checks whether all of them are selected,
     * skipping null beans and other pages. A page of three beans with two selected gives
     * pageSelectSum 2 and pageIsSelectAll false; a page with no beans gives 0 and true.
     */
    private Map<String, Object> getPageInfo(int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();

        int pageSelectSum = 0;
        boolean pageIsSelectAll = true;
        for (int i = 0; i < list.size(); i++) {
            ShopGoodBean bean = list.get(i);
            if (bean == null) {
                continue;
            }

            if (bean.getPageNum() != pageNum) {
                continue;
            }

            if (bean.isSelect()) {
                pageSelectSum++;
            }

            if (pageIsSelectAll && !bean.isSelect()) {
                pageIsSelectAll = false;
            }
        }

        // Stored boxed under string keys that onBindViewHolder reads back by the same names.
        map.put("pageSelectSum", pageSelectSum);
        map.put("pageIsSelectAll", pageIsSelectAll);

        return map;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<ShopGoodBean> list) {
        this.list = list;

        // Rebinds every row, so header rows recompute their page totals against the new list.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than a particular bean.
        return position;
    }

}
