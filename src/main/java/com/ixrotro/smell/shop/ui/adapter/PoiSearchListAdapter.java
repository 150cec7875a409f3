/*
 * Shows PoiItem search results as a single-choice list in which each row displays the item's title
 * and snippet. The row whose position equals selectPosition gets a taller icon, the app main
 * colour and the select drawable, and every other row gets the unselect style. Tapping a row's
 * parent layout stores its adapter position in selectPosition and redraws all rows, so the old
 * highlight goes and the new one appears. Callers read the choice through getSelectPosition and
 * can swap the data with updateList.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.amap.api.services.core.PoiItem;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchListAdapter extends RecyclerView.Adapter<PoiSearchListAdapter.ViewHolder> {
    private Context context;
    private List<PoiItem> list = new ArrayList<PoiItem>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * -1 matches no adapter position, so every row binds unselected until a row is tapped or
     * setSelectPosition is called.
     */
    private int selectPosition = -1;
    private int selectHeight = 0;
    private int unselectHeight = 0;
    private int selectColor = 0;
    private int unselectColor = 0;


    public PoiSearchListAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;

        // Icon heights from 15 and 10 dp and both text colours are resolved once here, so binding
        // only assigns stored values.
        selectHeight = ProductUtil.dpToPxInt(context, 15);
        unselectHeight = ProductUtil.dpToPxInt(context, 10);
        selectColor = ContextCompat.getColor(context, R.color.app_main_color);
        unselectColor = ContextCompat.getColor(context, R.color.text_color);
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<PoiItem> getList() {
        return list;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not notify the adapter, so rows keep their current style until they are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public PoiSearchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.poi_search_list_item, parent, false);
        PoiSearchListAdapter.ViewHolder viewHolder = new PoiSearchListAdapter.ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PoiSearchListAdapter.ViewHolder holder, int position) {
        PoiItem bean = list.get(position);
        if (bean != null && holder != null) {
            holder.showPoiName.setText(bean.getTitle());
            holder.showStreetName.setText(bean.getSnippet());

            // Both branches set height, colour and drawable because a recycled holder may still
            // carry another row's styling; for example, with selectPosition 2 only the holder
            // bound at position 2 gets the 15 dp height and select icon.
            if (selectPosition == position) {
                UiUtil.setViewHeight(holder.showIcon, selectHeight);
                holder.showPoiName.setTextColor(selectColor);
                GlideUtil.show(context, holder.showIcon, R.drawable.poi_search_list_item_select_icon);
            } else {
                UiUtil.setViewHeight(holder.showIcon, unselectHeight);
                holder.showPoiName.setTextColor(unselectColor);
                GlideUtil.show(context, holder.showIcon, R.drawable.poi_search_list_item_unselect_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list set to null through the constructor or updateList reports zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list by reference and redraws every row; selectPosition is kept, so it may now
     * point at a different item in the new list.
     */
    public void updateList(List<PoiItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnAdapterItemClickListener onClickItemListener = null;


        @BindView(R.id.poi_search_list_item_show_icon)
        public ImageView showIcon;
        @BindView(R.id.poi_search_list_item_show_poi_name)
        public TextView showPoiName;
        @BindView(R.id.poi_search_list_item_show_street_name)
        public TextView showStreetName;


        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.poi_search_list_item_parent_layout)
        public void clickParentLayout() {
            int posi = getAdapterPosition();
            final int postion;
            // Positions outside 0..size-1, such as RecyclerView.NO_POSITION (-1) while a layout
            // change is pending, end the method so the tap changes nothing.
            if (posi >= 0 && posi < list.size()) {
                postion = posi;
            } else
                return;

            selectPosition = postion;
            // A full refresh is used because two rows change at once: the previous selection loses
            // its style and the new one gains it.
            notifyDataSetChanged();
        }

    }
}
