/*
 * Shows a vertical list of SelectBean descriptions, one text row each, with no top margin on the
 * first row and a dimension-based margin on every other row. The list is stored by reference, and
 * updateList swaps it and redraws every row. onCreateViewHolder inflates a row and hands it the
 * current click listener. onBindViewHolder then fills in the text and the margin for each
 * position.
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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialQualificationExplainAdapter extends  RecyclerView.Adapter<SpecialQualificationExplainAdapter.ViewHolder>{
    private Context context;
    private List<SelectBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListener = null;
    private int marginVertical = 0;
    public SpecialQualificationExplainAdapter(Context context , List<SelectBean> list){
        this.context = context;
        this.list = list;
        // Converted to pixels once here, so each bind reuses the value instead of querying
        // resources per row.
        marginVertical = context.getResources().getDimensionPixelSize(R.dimen.special_qualification_explain_list_item_margin_vertical);
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public List<SelectBean> getList(){
        return list;
    }

    @NonNull
    @Override
    public SpecialQualificationExplainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.special_qualification_explain_list_item,viewGroup,false);
        // The listener is copied into the holder when the holder is created, so
        // setOnClickItemListener must be called before rows are first created if it is to reach
        // them.
        ViewHolder vh = new ViewHolder(view,onClickItemListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialQualificationExplainAdapter.ViewHolder viewHolder, int position) {
        SelectBean cn = list.get(position);
        if((cn != null)&&(viewHolder != null)){
            //设置显示的描述
            viewHolder.showText.setText(cn.getShowStr());
            //如果是第一个则间距不一样设置
            if(0 == position){
                // The margin is set on both branches because rows are recycled: a former first row
                // that is rebound lower down would otherwise keep a top margin of 0.
                UiUtil.setMarginTop(viewHolder.parentLayout , 0);
            }else{
                UiUtil.setMarginTop(viewHolder.parentLayout ,marginVertical);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        return ((null != list)?list.size():0);
    }

    public void updateList(List<SelectBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.special_qualification_explain_list_item_parent_layout)
        public ViewGroup parentLayout;
        @BindView(R.id.special_qualification_explain_list_item_show_text)
        public TextView showText;
        private OnAdapterItemClickListener onClickItemListener = null;
        public ViewHolder(@NonNull View itemView , OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id follows the slot rather than the bean, and ids
        // change when items move.
        return position;
    }
}
