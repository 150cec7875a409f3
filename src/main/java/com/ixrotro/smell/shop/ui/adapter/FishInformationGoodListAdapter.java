/*
 * Lists goods by name only, one row per GoodBean, for the nested list inside each fish post row.
 * It keeps the caller's list by reference, and updateList swaps in a new one and redraws every
 * row.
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
import com.ixrotro.smell.shop.bean.GoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

//鱼信息商品适配器
public class FishInformationGoodListAdapter extends RecyclerView.Adapter<FishInformationGoodListAdapter.ViewHolder> {
    private Context context;                                                            //上下文
    private List<GoodBean> list = new ArrayList<>();                                    //商品集合
    private OnAdapterItemClickListener onClickItemListener = null;                      //点击条目监听器

    //实例化鱼信息商品适配器构造器
    public FishInformationGoodListAdapter(Context context, List<GoodBean> list) {
        this.context = context;
        // No copy is made; a null list gives zero rows through getItemCount.
        this.list = list;
    }

    //得到点击条目监听器
    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    //设置点击条目监听器
    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    //得到商品集合
    public List<GoodBean> getList() {
        return list;
    }

    //创建容器
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fish_information_good_list_item, parent, false);
        // The holder receives the listener that is current at creation time.
        return new ViewHolder(view, onClickItemListener);
    }

    //绑定容器
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean item = list.get(position);
        // A null bean returns early, so the row keeps the text from its previous binding.
        if ((item == null) || (holder == null)) return;
        holder.showGoodName.setText(item.getName());
    }

    //取得条目长度
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //更新商品列表
    public void updateList(List<GoodBean> list) {
        this.list = list;
        // Redraws all rows, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the goods item.
        return position;
    }

    //容器
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fish_information_good_list_item_show_good_name) public TextView showGoodName;//显示商品名称
        private OnAdapterItemClickListener onClickItemListener = null;

        //实例化容器构造器
        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            // ButterKnife fills showGoodName here; the view is not set before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
