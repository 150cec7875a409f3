/*
 * Displays a list of ShopGoodBean items as rows showing the good's image, its name and a price
 * prefixed by a string resource. Taps on each row's delete view are reported to an optional
 * listener with the row's adapter position. The listener is handed to each holder when it is
 * created, so setOnClickDeleteItemListener only affects holders created afterwards. The adapter
 * keeps the caller's list by reference, and updateList swaps in a new list and redraws every row.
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
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品适配器
 */
public class SelectGoodAdapter extends RecyclerView.Adapter<SelectGoodAdapter.ViewHolder> {
    private Context context;

    private List<ShopGoodBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickDeleteItemListener = null;

    /**
     * Read once in the constructor; the price text is this prefix followed directly by the
     * AppUtil.formatPrice result, with no separator.
     */
    private String priceStr="";

    public SelectGoodAdapter(Context mContext, List<ShopGoodBean> mList) {
        this.context = mContext;
        this.list = mList;
        priceStr=context.getResources().getString(R.string.price_str);
    }

    public OnAdapterItemClickListener getOnClickDeleteItemListener() {
        return onClickDeleteItemListener;
    }

    public void setOnClickDeleteItemListener(OnAdapterItemClickListener onClickDeleteItemListener) {
        this.onClickDeleteItemListener = onClickDeleteItemListener;
    }

    /**
     * Returns the live list, so edits made through it appear only after the caller notifies the
     * adapter.
     */
    public List<ShopGoodBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_discount_select_list_item, parent, false);
        return new SelectGoodAdapter.ViewHolder(view,onClickDeleteItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // list is non-null here because getItemCount reports 0 for a null list; a null bean
        // returns early and leaves the recycled row showing whatever it last displayed.
        ShopGoodBean bean = list.get(position);
        if (bean == null || holder == null) {
            return;
        }
        GlideUtil.show(context,holder.showGoodImage,bean.getImage());
        holder.showGoodName.setText(bean.getGoodName());
        holder.showGoodPrice.setText(priceStr+ AppUtil.formatPrice(bean.getPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor or updateList can store, counts as empty.
        return list != null ? list.size() : 0;
    }

    public void updateList(List<ShopGoodBean> newDatas) {
        this.list = newDatas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_discount_select_list_item_show_good_image)
        public ImageView showGoodImage;
        @BindView(R.id.add_discount_select_list_item_show_good_name)
        public TextView showGoodName;
        @BindView(R.id.add_discount_select_list_item_show_good_price)
        public TextView showGoodPrice;
        private OnAdapterItemClickListener onClickDeleteItemListener = null;

        public ViewHolder(View itemView,OnAdapterItemClickListener onClickDeleteItemListener) {
            super(itemView);
            this.onClickDeleteItemListener=onClickDeleteItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.add_discount_select_list_item_click_delete)
        public void clickDelete(){
            if(onClickDeleteItemListener!=null){
                onClickDeleteItemListener.onItemClick(itemView,getAdapterPosition());
            }
        }
    }
}
