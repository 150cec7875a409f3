/*
 * Lists chosen categories as text labels. Each SelectClassifyBean is shown as its parent name,
 * followed by a dash and its business name when one is present. Every label takes one text colour,
 * either the R.color.text_color resource or a colour passed to the constructor, and it is applied
 * once when each holder is created. Clicking a label passes the row position to the
 * OnAdapterItemClickListener that the holder got when it was created.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopIntroductionShowClassifyAdapter extends RecyclerView.Adapter<ShopIntroductionShowClassifyAdapter.ViewHolder> {

    private Context context;

    private List<SelectClassifyBean> list = new ArrayList<>();

    private OnAdapterItemClickListener onClickItemListener = null;

    /**
     * Replaced by each constructor before any holder exists, so the initial value never reaches a
     * row.
     */
    private int textColor = -100;

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<SelectClassifyBean> getList() {
        return list;
    }

    public ShopIntroductionShowClassifyAdapter(Context context, List<SelectClassifyBean> list) {
        this.context = context;
        this.list = list;
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    public ShopIntroductionShowClassifyAdapter(Context context, List<SelectClassifyBean> list, @ColorInt int textColor) {
        this.context = context;
        this.list = list;
        this.textColor = textColor;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_introduction_show_classify_list_item, parent, false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectClassifyBean bean = list.get(position);
        if (bean != null && holder != null) {
            // A parent name "A" with business name "B" gives "A-B"; if ProductUtil.isNull accepts
            // the business name, the label is just "A".
            holder.showClassify.setText(bean.getParentName() + (ProductUtil.isNull(bean.getBusinessName()) ? "" : "-" + bean.getBusinessName()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called.
        return null != list ? list.size() : 0;
    }

    public void updateList(List<SelectClassifyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_introduction_show_classify_list_item_show_classify)
        public TextView showClassify;

        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View view, OnAdapterItemClickListener onClickItemListener) {
            super(view);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, view);
            // The colour is set once per holder because every row shares it; the inner class reads
            // the adapter's textColor directly.
            showClassify.setTextColor(textColor);
        }

        @OnClick(R.id.shop_introduction_show_classify_list_item_show_classify)
        public void clickParentLayout() {
            if (onClickItemListener != null) {
                // getAdapterPosition is NO_POSITION (-1) if the row is not currently bound to a
                // valid position.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
