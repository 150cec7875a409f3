/*
 * Shows a list of first-level shop categories, each row with its name and, when it has children, a
 * nested list drawn by ManageChildClassifyAdapter. Callers register click listeners through the
 * setters. onCreateViewHolder copies the four row listeners into each new ViewHolder, whose bound
 * click methods forward the row view and adapter position. The two child listeners go to a child
 * adapter each time a row is bound. updateList swaps the backing list and redraws everything, and
 * getList returns the same list object the adapter reads, so edits to it need a notify call before
 * they are redrawn.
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
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理分类的适配器
 */
public class ManageClassifyAdapter extends RecyclerView.Adapter<ManageClassifyAdapter.ViewHolder> {
    private Context                      context           = null;
    /**
     * Backing rows, replaced by the constructor or updateList; a null list is tolerated by
     * getItemCount.
     */
    private List<ShopClassifyBean>       list              = new ArrayList<>();
    /**
     * The four row listeners are read only when a holder is created, so they must be set before
     * the list first lays out rows; holders made earlier keep the values they were given.
     */
    private OnAdapterItemClickListener   onClickItemListener         = null;
    private OnAdapterItemClickListener   onClickEditListener         = null;
    private OnAdapterItemClickListener   onClickDeleteListener       = null;
    private OnAdapterItemClickListener   onClickAddChildListener     = null;
    /**
     * The child listeners are read on each bind and handed to a fresh child adapter, so a change
     * takes effect the next time a row is bound.
     */
    private OnAdapterItemClickChildListener onClickChildEditListener  = null;
    private OnAdapterItemClickChildListener onClickChildDeleteListener= null;

    public ManageClassifyAdapter(Context ctx, List<ShopClassifyBean> list) {
        this.context = ctx;
        this.list = list;
    }

    /**
     * 获取点击一级分类的监听器
     */
    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    /**
     * 设置点击一级分类的监听器
     */
    public void setOnClickItemListener(OnAdapterItemClickListener l) {
        this.onClickItemListener = l;
    }

    /**
     * 获取点击编辑一级分类的监听器
     */
    public OnAdapterItemClickListener getOnClickEditListener() {
        return onClickEditListener;
    }

    /**
     * 设置点击编辑一级分类的监听器
     */
    public void setOnClickEditListener(OnAdapterItemClickListener l) {
        this.onClickEditListener = l;
    }

    /**
     * 获取点击删除一级分类的监听器
     */
    public OnAdapterItemClickListener getOnClickDeleteListener() {
        return onClickDeleteListener;
    }

    /**
     * 设置点击删除一级分类的监听器
     */
    public void setOnClickDeleteListener(OnAdapterItemClickListener l) {
        this.onClickDeleteListener = l;
    }

    /**
     * 获取点击新增子分类的监听器
     */
    public OnAdapterItemClickListener getOnClickAddChildListener() {
        return onClickAddChildListener;
    }

    /**
     * 设置点击新增子分类的监听器
     */
    public void setOnClickAddChildListener(OnAdapterItemClickListener l) {
        this.onClickAddChildListener = l;
    }

    public OnAdapterItemClickChildListener getOnClickChildEditListener() {
        return onClickChildEditListener;
    }

    public void setOnClickChildEditListener(OnAdapterItemClickChildListener l) {
        this.onClickChildEditListener = l;
    }

    public OnAdapterItemClickChildListener getOnClickChildDeleteListener() {
        return onClickChildDeleteListener;
    }

    public void setOnClickChildDeleteListener(OnAdapterItemClickChildListener l) {
        this.onClickChildDeleteListener = l;
    }

    public List<ShopClassifyBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.manage_classify_list_item, parent,false);
        return new ViewHolder(view, onClickItemListener, onClickEditListener, onClickDeleteListener, onClickAddChildListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this get is reached only when list is
        // non-null; a null element returns early and leaves the reused row showing what it last
        // displayed.
        ShopClassifyBean bean = list.get(position);
        if (bean == null || holder == null) return;
        holder.showClassifyName.setText(bean.getName());

        // 处理子分类的内容
        List<ShopChildClassifyBean> childList = bean.getZyStoreClassificationTowVOS();
        if (childList != null && childList.size()>0) {
            UiUtil.visible(holder.recyclerViewLayout);
            // 给Child的RecyclerView设置适配器
            ManageChildClassifyAdapter childAdapter = new ManageChildClassifyAdapter(context, childList, position);
            childAdapter.setOnClickChildEditListener(onClickChildEditListener);
            childAdapter.setOnClickChildDeleteListener(onClickChildDeleteListener);
            holder.recyclerView.setAdapter(childAdapter);
            ShowLinearLayoutManager showLinearLayoutManager = new ShowLinearLayoutManager(context);
            holder.recyclerView.setLayoutManager(showLinearLayoutManager);
            holder.recyclerView.setHasFixedSize(true);
        } else {
            // With no children, or a null child list, the nested container is hidden and its old
            // child views are removed, so a recycled row does not keep children from the row it
            // showed before.
            UiUtil.gone(holder.recyclerViewLayout);
            holder.recyclerView.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not tied to a category and shifts when rows are
        // inserted or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Copies of the adapter's row listeners taken at construction; a null one makes the
         * matching click do nothing.
         */
        private OnAdapterItemClickListener   onClickItemListener    = null;
        private OnAdapterItemClickListener   onClickEditListener    = null;
        private OnAdapterItemClickListener   onClickDeleteListener  = null;
        private OnAdapterItemClickListener   onClickAddChildListener= null;
        // 第一级分类的名称
        @BindView(R.id.manage_classify_list_item_show_classify_name)
        public TextView showClassifyName;
        // 子分类的父容器
        @BindView(R.id.manage_classify_list_item_recycler_view_layout)
        public ViewGroup  recyclerViewLayout;
        @BindView(R.id.manage_classify_list_item_recycler_view)
        public RecyclerView recyclerView;

        public ViewHolder(View itemView,
                          OnAdapterItemClickListener clickItem,
                          OnAdapterItemClickListener clickEdit,
                          OnAdapterItemClickListener clickDelete,
                          OnAdapterItemClickListener clickChildAdd) {
                            super(itemView);
            this.onClickItemListener     = clickItem;
            this.onClickEditListener     = clickEdit;
            this.onClickDeleteListener   = clickDelete;
            this.onClickAddChildListener = clickChildAdd;
            // Binding runs after the listeners are stored, and fills the annotated fields and
            // click methods through ManageClassifyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 点击一级分类控件
         */
        @OnClick(R.id.manage_classify_list_item_parent_layout)
        public void clickItemParent(){
            if (onClickItemListener!=null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending updates, and that value is passed on unchanged, so listeners must handle
                // it before indexing the list.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        };

        /**
         * 点击编辑一级分类
         */
        @OnClick(R.id.manage_classify_list_item_click_edit)
        public void clickEdit(){
            if (onClickEditListener!=null) {
                // The same position rule as in clickItemParent applies here and in the delete and
                // add-child handlers.
                onClickEditListener.onItemClick(itemView, getAdapterPosition());
            }
        };

        /**
         * 点击删除一级分类
         */
        @OnClick(R.id.manage_classify_list_item_click_delete)
        public void clickDelete(){
            if (onClickDeleteListener!=null) {
                onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
            }
        };

        /**
         * 点击新增子分类
         */
        @OnClick(R.id.manage_classify_list_item_click_add_child_layout)
        public void clickAddChild(){
            if (onClickAddChildListener!=null) {
                onClickAddChildListener.onItemClick(itemView, getAdapterPosition());
            }
        };
    }

    public void updateList(List<ShopClassifyBean> list) {
        // Replaces the list reference itself, not its contents, then rebinds every row; passing
        // null empties the view because getItemCount then returns 0.
        this.list = list;
        notifyDataSetChanged();
    }
}
