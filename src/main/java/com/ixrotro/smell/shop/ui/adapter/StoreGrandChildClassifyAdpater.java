/*
 * Draws grandchild categories as a single-choice list backed by ShopGrandsonClassifyBean objects,
 * whose own select flags hold the selection state. Binding shows the name, shows the marker for a
 * flagged bean and hides the divider on the last row. setSelectPosition sets exactly one flag and
 * redraws only when the chosen row was not already selected, while getSelectPosition finds the
 * first flagged index. A row tap does not select anything by itself; it reports the row view and
 * adapter position to the listener.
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
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopGrandsonClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreGrandChildClassifyAdpater extends RecyclerView.Adapter<StoreGrandChildClassifyAdpater.ViewHolder>{
    private Context context = null;
    private List<ShopGrandsonClassifyBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickItemListerner = null;

    public StoreGrandChildClassifyAdpater(Context context , List<ShopGrandsonClassifyBean> list){
        this.context = context;
        this.list = list;
    }

    public List<ShopGrandsonClassifyBean> getList(){
        return list;
    }

    public OnAdapterItemClickListener getOnClickItemListerner() {
        return onClickItemListerner;
    }

    public void setOnClickItemListerner(OnAdapterItemClickListener onClickItemListerner) {
        this.onClickItemListerner = onClickItemListerner;
    }

    public int getSelectPosition(){
        // A result of -1 means there is no selection: it is returned for a null or empty list and
        // when no flag is set.
        if((null == list)||(list.size() <= 0)) return -1;
        for(int i = 0 ; i < list.size() ; i ++){
            ShopGrandsonClassifyBean scc = list.get(i);
            if(scc.isSelect()) return i;
        }
        return -1;
    }
    public void setSelectPosition(int position){
        if((null == list)||(list.size() <= 0)) return;
        // A position outside 0..size-1 returns early, so no flag changes.
        if((position < 0)||(position >= list.size())) return ;
        boolean hasChangeSelect = false;
        for(int i = 0 ; i < list.size() ; i ++){
            ShopGrandsonClassifyBean scc = list.get(i);
            if(i == position){
                // Example: with flags [false,true], position 0 sets hasChangeSelect to true,
                // clears index 1 and redraws. Calling it again with 0 finds the flag already set
                // and skips the redraw.
                hasChangeSelect = !scc.isSelect();
                scc.setSelect(true);
            }else{
                scc.setSelect(false);
            }
        }
        if(hasChangeSelect){
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public StoreGrandChildClassifyAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_classify_layout_item,viewGroup,false);
        // The listener is passed into each new holder, so changing it later reaches only holders
        // created afterwards.
        ViewHolder vh = new ViewHolder(view,onClickItemListerner);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreGrandChildClassifyAdpater.ViewHolder holder, int position) {
        ShopGrandsonClassifyBean cn = list.get(position);
        if((cn != null)&&(holder != null)){
            //设置显示的名称
            holder.showName.setText(cn.getName());
            //设置是否选中
            if(cn.isSelect()){
                UiUtil.visible(holder.isSelect);
            }else{
                UiUtil.invisible(holder.isSelect);
            }
            //如果是最后一个则不显示分割线
            if((position) == (list.size() -1)){
                UiUtil.gone(holder.showLine);
            }else{
                UiUtil.visible(holder.showLine);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return ((null != list)?list.size():0);
    }

    public void updateList(List<ShopGrandsonClassifyBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.store_classify_layout_item_show_name)
        public TextView showName;
        @BindView(R.id.store_classify_layout_item_is_select)
        public View isSelect;
        @BindView(R.id.store_classify_layout_item_show_line)
        public View showLine;
        private OnAdapterItemClickListener onClickItemListerner = null;
        public ViewHolder(@NonNull View itemView, OnAdapterItemClickListener onClickItemListerner) {
            super(itemView);
            this.onClickItemListerner = onClickItemListerner;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.store_classify_layout_item_parent_layout)
        public void parentLayout(View view){
            if(null != onClickItemListerner){
                // Passes itemView rather than the clicked view, together with a position that can
                // be NO_POSITION (-1) during removal or a pending reset.
                onClickItemListerner.onItemClick(itemView,getAdapterPosition());
            }
        }

    }
}
