/*
 * Lists the specifications of a product in a RecyclerView, one row per GoodSpecificationsBean
 * showing name, price and stock. The price prefix is read from resources once in the constructor
 * and reused for every row. onBindViewHolder fills a recycled row from the bean at that position
 * and decides whether the divider under the row is shown, which depends on the list size.
 * updateList replaces the list and rebinds all rows.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.GoodSpecificationsBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 规格介绍 对应的adapter
 */
public class GoodInfoSpecificationAdapter extends RecyclerView.Adapter<GoodInfoSpecificationAdapter.ViewHolder> {

    private Context context;
    private List<GoodSpecificationsBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;

    //价格前缀
    private String priceStr = "";

    public GoodInfoSpecificationAdapter(Context context, List<GoodSpecificationsBean> list){
        this.context = context;
        this.list = list;
        // Needs a non-null context. The string is looked up once here rather than on every bind.
        priceStr = this.context.getResources().getString(R.string.price_str);
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<GoodSpecificationsBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_info_specification_list_item, parent, false);
        // The listener is handed over at creation time, so holders built before
        // setOnClickItemListener is called keep a null listener.
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodSpecificationsBean goodSpecificationsBean = list.get(position);
        if(goodSpecificationsBean == null || holder == null) return;
        String name = goodSpecificationsBean.getName();
        // When ProductUtil.isNull reports the name as absent, the whole name layout is hidden and
        // its text cleared, so a recycled row does not show a previous name.
        if(!ProductUtil.isNull(name)){
            holder.showSpecificationName.setText(name);
            UiUtil.visible(holder.showSpecificationNameLayout);
        }else{
            holder.showSpecificationName.setText("");
            UiUtil.gone(holder.showSpecificationNameLayout);
        }
        // The text is the prefix directly followed by the formatted price, with no separator added
        // here.
        holder.showSpecificationPrice.setText(priceStr+ AppUtil.formatPrice(goodSpecificationsBean.getPrice()));
        // Appending an empty string turns the stock into a String. An int passed straight to
        // setText would be taken as a string resource id.
        holder.showSpecificationStock.setText(goodSpecificationsBean.getStock() + "");
        // Only the last row hides its divider: with three specifications, position 2 hides it
        // while positions 0 and 1 show it. The check reads list.size() on each bind, so after
        // items are appended the old last row must be rebound, which updateList does through
        // notifyDataSetChanged.
        if(position == (list.size() - 1)){
            UiUtil.gone(holder.showLine);
        }else{
            UiUtil.visible(holder.showLine);
        }
    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }
    public void updateList(List<GoodSpecificationsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_info_specification_list_item_show_specification_name_layout)
        public ViewGroup showSpecificationNameLayout;
        @BindView(R.id.good_info_specification_list_item_show_specification_name)
        public TextView showSpecificationName;
        @BindView(R.id.good_info_specification_list_item_show_specification_price)
        public TextView showSpecificationPrice;
        @BindView(R.id.good_info_specification_list_item_show_specification_stock)
        public TextView showSpecificationStock;
        @BindView(R.id.good_info_specification_list_item_show_line)
        public View showLine;

        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);

            this.onClickItemListener = onClickItemListener;

            ButterKnife.bind(this, view);
        }
    }
}
