/*
 * Backs a RecyclerView of picked feedback images followed by an add cell. The constructor and
 * updateList copy the caller's list into a new list and append one default SelectImageBean as an
 * add placeholder unless maxSelectSum is reached. onBindViewHolder shows the add layout for beans
 * whose isNull() is true and the image layout for the rest. The ViewHolder forwards clicks on a
 * row's add or delete icon to the listeners held when that holder was created. getRealImageList
 * returns the picked images without placeholders.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectImageBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

//编辑反馈选择图片适配器
public class FeedbackSelectImageAdapter extends RecyclerView.Adapter<FeedbackSelectImageAdapter.ViewHolder> {
    private Context context;                                                                  //上下文
    private List<SelectImageBean> list = new ArrayList<>();                                             //相关图片集合
    private OnAdapterItemClickListener onClickAddListener = null;                             //点击添加监听器
    private OnAdapterItemClickListener onClickDeleteItemListener = null;                      //点击删除条目监听器
    /**
     * At 0 or below there is no limit, and the placeholder is always appended after a non-null
     * list.
     */
    private int maxSelectSum = 0;

    //实例化编辑反馈选择图片适配器构造器
    public FeedbackSelectImageAdapter(Context context, List<SelectImageBean> list, int maxSelectSum) {
        this.context = context;
        // Must be set before updateRealList, which reads it to decide on the placeholder.
        this.maxSelectSum = maxSelectSum;
        updateRealList(list);
    }

    //得到点击添加监听器
    public OnAdapterItemClickListener getOnClickAddListener() {
        return onClickAddListener;
    }

    //设置点击添加监听器
    public void setOnClickAddListener(OnAdapterItemClickListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    //得到点击删除条目监听器
    public OnAdapterItemClickListener getOnClickDeleteItemListener() {
        return onClickDeleteItemListener;
    }

    //设置点击删除条目监听器
    public void setOnClickDeleteItemListener(OnAdapterItemClickListener onClickDeleteItemListener) {
        this.onClickDeleteItemListener = onClickDeleteItemListener;
    }

    //得到相关图片集合
    public List<SelectImageBean> getList() {
        return list;
    }

    //创建容器
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_select_image_list_item, parent, false);
        // The holder keeps the listeners current at this moment; a listener set later only reaches
        // holders created afterwards.
        return new ViewHolder(view, onClickAddListener, onClickDeleteItemListener);
    }

    //绑定容器
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectImageBean item = list.get(position);
        if ((item == null) || (holder == null)) return;
        if (item.isNull()) {
            UiUtil.gone(holder.showImageLayout);
            UiUtil.visible(holder.showAddLayout);
            // Clears any image left from the holder's earlier binding, since holders are reused
            // for other positions.
            holder.showImage.setImageBitmap(null);
        } else {
            UiUtil.visible(holder.showImageLayout);
            UiUtil.gone(holder.showAddLayout);
            GlideUtil.show(context, holder.showImage, item.getSelectImage());
        }
    }

    //得到条目长度
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //更新列表
    public void updateList(List<SelectImageBean> list) {
        updateRealList(list);
        notifyDataSetChanged();
    }

    //更新相关图片集合
    private void updateRealList(List<SelectImageBean> list) {
        // A new list, not a cleared one, so the list from getList can be passed back in.
        this.list = new ArrayList<>();
        // A null input leaves the list empty, so no rows are shown, not even the add cell.
        if (list == null) return;
        this.list.addAll(list);
        // With maxSelectSum 3, two images give three rows (two images plus the add cell), while
        // three images give three rows and no add cell.
        if ((maxSelectSum <= 0) || (list.size() < maxSelectSum)) {
            this.list.add(new SelectImageBean());
        }
    }

    //得到真实图片集合
    public List<SelectImageBean> getRealImageList() {
        List<SelectImageBean> result = new ArrayList<>();
        if (!ProductUtil.isNull(list)) {
            // Walks backwards and inserts at the front, so the images keep their order; the
            // adapter's own list, add placeholder included, is left as it is.
            for (int i = list.size() - 1; i >= 0; i--) {
                SelectImageBean bean = list.get(i);
                if ((bean != null) && !bean.isNull()) {
                    // For the list [A, B, placeholder], index 2 is skipped, B gives [B], and A is
                    // put in front, giving [A, B].
                    result.add(0, bean);
                }
            }
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are removed.
        return position;
    }

    //容器
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_select_image_list_item_show_image_layout) public ViewGroup showImageLayout;
        @BindView(R.id.feedback_select_image_list_item_show_add_layout) public ViewGroup showAddLayout;
        @BindView(R.id.feedback_select_image_list_item_show_image) public ImageView showImage;
        private OnAdapterItemClickListener onClickAddListener = null;
        private OnAdapterItemClickListener onClickDeleteItemListener = null;

        //实例化容器构造器
        public ViewHolder(View itemView, OnAdapterItemClickListener onClickAddListener, OnAdapterItemClickListener onClickDeleteItemListener) {
            super(itemView);
            this.onClickAddListener = onClickAddListener;
            this.onClickDeleteItemListener = onClickDeleteItemListener;
            // The binding fills the three view fields here, so they are usable once this returns.
            ButterKnife.bind(this, itemView);
        }

        //点击添加
        @OnClick(R.id.feedback_select_image_list_item_show_add_icon) public void clickAdd() {
            if (onClickAddListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending; the value is passed on unchecked.
                onClickAddListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        //点击删除条目
        @OnClick(R.id.feedback_select_image_list_item_delete_icon) public void clickDeleteItem() {
            if (onClickDeleteItemListener != null) {
                onClickDeleteItemListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
