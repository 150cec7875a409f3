/*
 * Supplies share-option rows to a RecyclerView from a list of ShareBean. onCreateViewHolder
 * inflates one item layout per row and hands the listener set at that moment to the new
 * ViewHolder. The holder's ButterKnife bindings then report taps on the item's parent layout to
 * that listener, along with the row's adapter position. onBindViewHolder writes the bean's title,
 * then sets an icon size in dp and an icon drawable chosen by share type. updateList replaces the
 * whole list and redraws every row.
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
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * APP分享中间名称显示Adapter
 */
public class AppShareAdapter extends RecyclerView.Adapter<AppShareAdapter.ViewHolder> {
    private Context context;

    /**
     * 数据集合
     */
    private List<ShareBean> list = new ArrayList<>();

    /**
     * 点击事件
     */
    private OnAdapterItemClickListener mClickListener = null;

    /**
     * Keeps the caller's list itself, replacing the empty ArrayList from the field initializer. A
     * null list is accepted and counts as zero rows.
     */
    public AppShareAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 返回数据
     *
     * @return List
     */
    public List<ShareBean> getList() {
        return list;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   RecyclerView
     * @param viewType type
     * @return RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item layout params from
        // the RecyclerView, while the RecyclerView itself attaches the view later.
        View view = LayoutInflater.from(context).inflate(R.layout.fish_push_share_item, parent, false);
        // The listener is read here, once per holder. Holders created before a later
        // setOnAdapterItemClickListener call keep the listener they were given.
        return new ViewHolder(view, mClickListener);
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener() {
        return mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must lie inside the list for get to succeed. A null element only skips writing
        // the row.
        ShareBean bean = list.get(position);
        if (bean != null && holder != null) {
            //显示分享标题
            holder.showTitle.setText(bean.getTitle());
            // 根据类型来设置不同的图标
            switch (bean.getShareType()) {
                // Each listed type sets both the view size and the drawable, so a recycled holder
                // does not keep the size of the type it showed before. For example, a REPORT row
                // is sized 27 by 24 dp.
                case WE_CHAT_FRIENDS:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 30, 25);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_we_chat_friends_icon);
                    break;
                case WE_CHAT_FRIENDS_SHIP:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 27, 27);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_we_chat_friends_ship_icon);
                    break;
                case QQ_FRIENDS:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 26, 27);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_qq_friends_icon);
                    break;
                case QQ_ZONE:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 29, 27);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_qq_zone_icon);
                    break;
                case REPORT:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 27, 24);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_report_icon);
                    break;
                case REPLICATION_LINK:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 26, 26);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_replication_link_icon);
                    break;
                case SHARE_PICTURES:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 24, 21);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_share_share_pictures_icon);
                    break;
                case DOWNLOAD_PICTURE:
                    //设置图片大小
                    UiUtil.setViewDpWidthHeight(holder.showImage, 30, 26);
                    //显示图标
                    GlideUtil.show(context, holder.showImage, R.drawable.fish_push_download_pictures_icon);
                    break;
            }
        }
    }

    /**
     * 获取数量
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from updateList, reports zero rows, so no
        // row is bound.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids follow positions rather than beans.
        return position;
    }

    public void updateList(List<ShareBean> list) {
        // The new list is kept by reference. notifyDataSetChanged then rebinds every visible row,
        // without per-item change animations.
        this.list = list;
        this.notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Copied once in the constructor from the adapter's listener at the moment this holder was
         * created.
         */
        private OnAdapterItemClickListener mListener = null;
        /**
         * 创建UI空间ButterKnife
         */
        @BindView(R.id.fish_push_share_item_show_image)
        public ImageView showImage;
        @BindView(R.id.fish_push_share_item_show_title)
        public TextView showTitle;

        public ViewHolder(View itemView, OnAdapterItemClickListener listener) {
            super(itemView);
            mListener = listener;
            // bind runs after the listener is stored. It fills showImage and showTitle and
            // attaches clickParent to the parent layout's clicks.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.fish_push_share_item_parent_layout)
        public void clickParent() {
            // 根据绑定的点击事件，来设置ItemView的点击事件
            if (mListener != null) {
                // getAdapterPosition gives the row's current position. This can be NO_POSITION
                // when the row has been removed but is still on screen, and the listener receives
                // that value unchanged.
                mListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
