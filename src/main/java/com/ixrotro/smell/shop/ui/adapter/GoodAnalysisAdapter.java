/*
 * Shows per-product sales figures in a RecyclerView, one row per GoodAnalysisBean: image, name,
 * price, visitors, collections, sales volume, turnover and conversion rate. The constructor reads
 * the price prefix and percent sign from resources. The label texts for the figures are fixed
 * strings in onBindViewHolder, and the AppUtil helpers format the numbers. The list is held by
 * reference and replaced through updateList. Row taps go to the OnAdapterItemClickListener
 * captured when each holder was created.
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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.GoodAnalysisBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodAnalysisAdapter extends RecyclerView.Adapter<GoodAnalysisAdapter.ViewHolder>
{
    /**
     * ButterKnife.bind fills the eight public view fields from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.good_analysis_list_item_show_good_image)
        public ImageView showGoodImage;

        @BindView(R.id.good_analysis_list_item_show_good_name)
        public TextView showGoodName;

        @BindView(R.id.good_analysis_list_item_show_good_price)
        public TextView showGoodPrice;

        @BindView(R.id.good_analysis_list_item_show_good_visitors_volume)
        public TextView showGoodVisitorsVolume;

        @BindView(R.id.good_analysis_list_item_show_good_collections_volume)
        public TextView showGoodCollectionsVolume;

        @BindView(R.id.good_analysis_list_item_show_good_sales_volume)
        public TextView showGoodSalesVolume;

        @BindView(R.id.good_analysis_list_item_show_good_turnover)
        public TextView showGoodTurnover;

        @BindView(R.id.good_analysis_list_item_show_good_transaction_conversion_rate)
        public TextView showGoodTransactionConversionRate;

        /**
         * Captured at construction, so changing the adapter's listener later affects only new
         * holders.
         */
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener)
        {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.good_analysis_list_item_parent_layout)
        public void clickParentLayout(View view)
        {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) during a pending update and
            // is passed on unchanged.
            if(onClickItemListener != null)
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
        }
    }

    private Context context = null;
    private List<GoodAnalysisBean> list = new ArrayList<GoodAnalysisBean>();
    private OnAdapterItemClickListener onClickItemListener = null;
    /**
     * Prefix placed before each formatted price.
     */
    private String priceStr = "";
    /**
     * Suffix placed after the formatted conversion rate.
     */
    private String percentSignStr = "";

    public GoodAnalysisAdapter(Context context, List<GoodAnalysisBean> list)
    {
        this.context = context;
        // Stored without copying, so the adapter sees whatever the caller later puts in it.
        this.list = list;
        Resources resources = context.getResources();
        priceStr = resources.getString(R.string.price_str);
        percentSignStr = resources.getString(R.string.percent_sign_str);
    }

    public OnAdapterItemClickListener getOnClickItemListener()
    {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener)
    {
        this.onClickItemListener = onClickItemListener;
    }

    public List<GoodAnalysisBean> getList()
    {
        return list;
    }

    @NonNull
    @Override
    public GoodAnalysisAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.good_analysis_list_item, parent, false);
        GoodAnalysisAdapter.ViewHolder viewHolder = new ViewHolder(view, onClickItemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodAnalysisAdapter.ViewHolder holder, int position)
    {
        GoodAnalysisBean item = list.get(position);
        // A null entry returns early, leaving the views as they were.
        if(item == null || holder == null)
            return;

        GlideUtil.show(context, holder.showGoodImage, item.getImage());
        holder.showGoodName.setText(item.getGoodName());
        // Built from the resource prefix plus AppUtil.formatPrice of the bean's price.
        holder.showGoodPrice.setText(priceStr + AppUtil.formatPrice(item.getPrice()));
        // Each figure is a fixed label followed by the formatted number; the labels are literals
        // here, not resources.
        holder.showGoodVisitorsVolume.setText("访客数：" + AppUtil.formatInt(item.getVisitors()));
        holder.showGoodCollectionsVolume.setText("收藏量：" + AppUtil.formatInt(item.getCollectionNum()));
        holder.showGoodSalesVolume.setText("销量：" + AppUtil.formatInt(item.getSalesVolume()));
        // Turnover uses formatDouble, unlike the three integer counts above.
        holder.showGoodTurnover.setText("成交额：" + AppUtil.formatDouble(item.getTurnover()));

        // The sign comes from percentSignStr, so formatPercentage is expected to return the number
        // without it.
        holder.showGoodTransactionConversionRate.setText("成交转化率：" + AppUtil.formatPercentage(item.getConversionRate()) + percentSignStr);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no row is bound.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<GoodAnalysisBean> list)
    {
        this.list = list;
        // Rebinds all rows, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids follow positions and change when items move.
        return position;
    }
}
