/*
 * Shows a list of fish posts, one row per FishInforBean. Each row holds the post time, the
 * sender's avatar and nickname, a count of linked shop goods, a nested list of those goods' names,
 * a cover image, a video marker, and the title and content. The adapter keeps the caller's list
 * itself rather than a copy, and updateList swaps it and redraws all rows. Each bind builds a
 * fresh FishInformationGoodListAdapter for the nested RecyclerView. Row clicks reach the listener
 * that was set when the holder was created.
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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.FishInforBean;
import com.ixrotro.smell.shop.bean.GoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

//鱼推送相关列表适配器
public class FishInformationAdapter extends RecyclerView.Adapter<FishInformationAdapter.ViewHolder> {
    /**
     * Date pattern for the row's main time; the send time below uses a shorter month-day pattern
     * without the year.
     */
    private final String part = "yyyy-MM-dd HH:mm";         //时间格式
    private Context context;                                //上下文
    private List<FishInforBean> list = new ArrayList<>();   //相关鱼信息集合
    private OnAdapterItemClickListener onClickItemListener = null;//点击条目监听器

    //实例化相关鱼推送列表适配器构造器
    public FishInformationAdapter(Context context, List<FishInforBean> list) {
        this.context = context;
        // Stored by reference, so the next bind sees changes the caller makes to the same list,
        // though nothing redraws until notify is called. A null list gives zero rows.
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

    //得到相关信息集合
    public List<FishInforBean> getList() {
        return list;
    }

    //创建容器
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fish_information_list_item, parent, false);
        // The listener is captured now; a later setOnClickItemListener call does not reach holders
        // already created.
        return new ViewHolder(view, onClickItemListener);
    }

    //绑定容器
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Throws if position is outside the list; getItemCount keeps RecyclerView within it.
        FishInforBean item = list.get(position);
        if ((item == null) || (holder == null)) return;
        holder.showTime.setText(AppUtil.stampToPattern(part, item.getInforTime()));                                  //显示时间
        GlideUtil.show(context, holder.showUserImage, item.getSendUserImage());      //显示用户图片
        holder.showUserNickName.setText(item.getSendUserNickName());              //显示用户昵称
        holder.showFishTime.setText(AppUtil.stampToPattern("MM-dd HH:mm", item.getSendFishTime()) + "发布了鱼+种草");       //显示鱼发送时间
        List<GoodBean> tempList = item.getGoodList();//得到商品集合
        // A null goods list counts as 0; a list of 3 goods puts 3 into the sentence.
        holder.showGoodSum.setText("并链接了你店铺内" + (tempList == null ? 0 : tempList.size()) + "个商品");                  //显示商品数量
        holder.showGoodList.removeAllViews();
        if (tempList != null) {
            // A new adapter and layout manager are made on every bind, because the holder may have
            // shown another post's goods before.
            FishInformationGoodListAdapter adapter = new FishInformationGoodListAdapter(context, tempList);    //实例化相关鱼信息商品适配器
            holder.showGoodList.setAdapter(adapter);
            holder.showGoodList.setLayoutManager(new ShowLinearLayoutManager(context));
        } else {
            // Without this, a reused holder would keep listing the previous post's goods.
            holder.showGoodList.setAdapter(null);
        }
        GlideUtil.show(context, holder.showFishImage, item.getFishImage());          //显示鱼相关图片
        // Both branches set visibility, so a reused holder does not keep the marker from an
        // earlier post.
        if (item.isFishIsVideo()) {//鱼相关是视频
            UiUtil.visible(holder.showFishIsVideo);             //显示视频图标
        } else {
            UiUtil.gone(holder.showFishIsVideo);
        }
        holder.showFishTitle.setText(item.getFishTitle());                           //显示鱼相关标题
        holder.showFishContent.setText(item.getFishContent());                       //显示鱼相关内容
    }

    //得到条目长度
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //更新相关鱼信息列表
    public void updateList(List<FishInforBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are inserted or removed.
        return position;
    }

    //容器
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fish_information_list_item_show_time) public TextView showTime;                             //显示时间
        @BindView(R.id.fish_information_list_item_show_user_image) public ImageView showUserImage;                 //显示用户图片
        @BindView(R.id.fish_information_list_item_show_user_nick_name) public TextView showUserNickName;           //显示用户名称
        @BindView(R.id.fish_information_list_item_show_fish_time) public TextView showFishTime;                    //显示鱼相关时间
        @BindView(R.id.fish_information_list_item_show_good_sum) public TextView showGoodSum;                      //显示关联商品数量
        @BindView(R.id.fish_information_list_item_show_good_list) public RecyclerView showGoodList;                //显示关联商品列表
        @BindView(R.id.fish_information_list_item_show_fish_image) public ImageView showFishImage;                 //显示鱼相关图片
        @BindView(R.id.fish_information_list_item_show_fish_is_video) public View showFishIsVideo;                 //显示鱼相关是否是视频
        @BindView(R.id.fish_information_list_item_show_fish_title) public TextView showFishTitle;                  //显示鱼相关标题
        @BindView(R.id.fish_information_list_item_show_fish_content) public TextView showFishContent;              //显示鱼相关内容
        private OnAdapterItemClickListener onClickItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
            super(itemView);
            this.onClickItemListener = onClickItemListener;
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. getAdapterPosition may be
            // RecyclerView.NO_POSITION (-1) during a pending update and is passed on unchecked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
