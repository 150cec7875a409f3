/*
 * Shows customer activity entries, such as browsing, collecting or adding to the cart, each with
 * its source (web or app), its time, and a date header that appears only when the day differs from
 * the previous entry. For add-to-cart entries with product data, a product block with image, name
 * and price is filled in from a JSON object. Labels are loaded once in the constructor, and the
 * item click listener is handed to each holder when it is created. The holder's updateDate reads
 * the adapter's current list to compare with the neighbouring entry, so headers depend on how the
 * list is ordered.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.CustomerDynamicsBean;
import com.ixrotro.smell.shop.bean.CustomerDynamicsOperationSourceType;
import com.ixrotro.smell.shop.bean.CustomerDynamicsOperationType;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户动态列表
 */

public class CustomerDynamicsAdapter extends RecyclerView.Adapter<CustomerDynamicsAdapter.ViewHolder> {
    
    private List<CustomerDynamicsBean> list = new ArrayList<>();
    private Context context;
    private OnAdapterItemClickListener onClickItemListener = null;
    
    /**
     * Labels are resolved once here and reused for every bind, so a later change of resources is
     * not picked up by this adapter.
     */
    private String priceStr = "";
    private String browseStr = "";
    private String collectionStr = "";
    private String shoppingCartStr = "";
    private String webStr = "";
    private String appStr = "";
    
    /**
     * Keeps the caller's list by reference and needs a non-null context to read the label strings.
     */
    public CustomerDynamicsAdapter(Context context, List<CustomerDynamicsBean> list) {
        this.context = context;
        this.list = list;
        
        Resources resources = context.getResources();
        this.priceStr = resources.getString(R.string.price_str);
        this.browseStr = resources.getString(R.string.customer_dynamics_operation_type_browse);
        this.collectionStr = resources.getString(R.string.customer_dynamics_operation_type_collection);
        this.shoppingCartStr = resources.getString(R.string.customer_dynamics_operation_type_add_shopping_cart);
        
        this.webStr = resources.getString(R.string.customer_dynamics_operation_source_type_web);
        this.appStr = resources.getString(R.string.customer_dynamics_operation_source_type_app);
    }
    
    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }
    
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
    
    public List<CustomerDynamicsBean> getList() {
        return list;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_dynamics_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null item returns early, leaving a recycled row showing its previous entry.
        CustomerDynamicsBean item = list.get(position);
        if(item == null || holder == null) {
            return;
        }
    
        // 1:浏览 2:收藏 3:添加购物车
        switch (item.getOperationType()) {
            // Unknown operation types clear the label, so a recycled row never shows a stale one.
            case CustomerDynamicsOperationType.BROWSE:
                holder.showOperationType.setText(browseStr);
                break;
            case CustomerDynamicsOperationType.COLLECTION:
                holder.showOperationType.setText(collectionStr);
                break;
            case CustomerDynamicsOperationType.ADD_SHOPPING_CART:
                holder.showOperationType.setText(shoppingCartStr);
                break;
            default:
                holder.showOperationType.setText("");
                break;
        }
    
        // 1:网页 2:APP
        switch (item.getOperationSourceType()) {
            case CustomerDynamicsOperationSourceType.WEB:
                holder.showOperationSourceType.setText(webStr);
                break;
            case CustomerDynamicsOperationSourceType.APP:
                holder.showOperationSourceType.setText(appStr);
                break;
            default:
                holder.showOperationSourceType.setText("");
                break;
        }
        
        // 商品数据
        JSONObject obj = item.getDateJSON();
        // The product block is shown only for add-to-cart entries with a non-empty JSON object,
        // read through the keys good_image, good_name and good_price; getDoubleValue yields 0 for
        // a missing price, so the row shows the price prefix followed by the formatted zero.
        if(item.getOperationType() == CustomerDynamicsOperationType.ADD_SHOPPING_CART && obj != null && obj.size() > 0) {
            UiUtil.visible(holder.showGoodLayout);
            GlideUtil.show(context, holder.showGoodImage, obj.getString("good_image"));
            holder.showGoodName.setText(obj.getString("good_name"));
            holder.showGoodPrice.setText(this.priceStr +
                    AppUtil.formatPrice(obj.getDoubleValue("good_price")));
        } else {
            // Every product view is reset on the hidden path so a recycled row cannot keep an
            // earlier product's image or text.
            UiUtil.gone(holder.showGoodLayout);
            holder.showGoodImage.setImageBitmap(null);
            holder.showGoodName.setText("");
            holder.showGoodPrice.setText("");
        }
    
        // The position is passed along so updateDate can compare this entry with the one just
        // above it.
        holder.updateDate(item, position);
        holder.updateTime(item);
    }
    
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
    
    public void updateList(List<CustomerDynamicsBean> listDate) {
        // A full redraw also matters here because each row's date header depends on its neighbour.
        list = listDate;
        notifyDataSetChanged();
    }
    
    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id shifts when the list changes before it.
        return position;
    }
    
    /**
     * An inner class so updateDate can read the adapter's list to find the previous entry.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.customer_dynamics_list_item_show_date)
        public TextView showDate;
        @BindView(R.id.customer_dynamics_list_item_show_time)
        public TextView showTime;
        @BindView(R.id.customer_dynamics_list_item_show_operation_type)
        public TextView showOperationType;
        @BindView(R.id.customer_dynamics_list_item_show_operation_source_type)
        public TextView showOperationSourceType;
        @BindView(R.id.customer_dynamics_list_item_show_good_layout)
        public ViewGroup showGoodLayout;
        @BindView(R.id.customer_dynamics_list_item_show_good_image)
        public ImageView showGoodImage;
        @BindView(R.id.customer_dynamics_list_item_show_good_name)
        public TextView showGoodName;
        @BindView(R.id.customer_dynamics_list_item_show_good_price)
        public TextView showGoodPrice;
    
        private OnAdapterItemClickListener onClickItemListener = null;
    
        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
            // The click listener captures the constructor parameter, which holds the same listener
            // as the field, and forwards the row and its adapter position (possibly NO_POSITION).
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    
        /**
         * Shows an MM-dd header for position 0 and for any entry whose day differs from the
         * previous one; for example, a previous entry at 23:50 and this one at 00:10 the next day
         * fall on different days, so the header appears, while two entries on the same day hide
         * it. Only adjacent entries are compared, so a day is grouped under one header only when
         * its entries sit next to each other in the list.
         */
        public void updateDate(CustomerDynamicsBean item, int position) {
            if(item == null) {
                return;
            }
        
            long milliseconds = item.getTime();
            if(position == 0) {
                UiUtil.visible(showDate);
                showDate.setText(AppUtil.stampToPattern("MM-dd", milliseconds));
            }
            else {
                CustomerDynamicsBean bean = list.get(position - 1);
                long temp = bean.getTime();
            
                if(!AppUtil.isSameDay(temp, milliseconds)) {
                    UiUtil.visible(showDate);
                    showDate.setText(AppUtil.stampToPattern("MM-dd", milliseconds));
                }
                else {
                    UiUtil.gone(showDate);
                    showDate.setText("");
                }
            }
        }
    
        /**
         * Always shows the entry's time as HH:mm, independent of whether the date header is
         * visible.
         */
        public void updateTime(CustomerDynamicsBean item) {
            if (item == null) {
                return;
            }
        
            long milliseconds = item.getTime();
            showTime.setText(AppUtil.stampToPattern("HH:mm", milliseconds));
        }
    }
}
