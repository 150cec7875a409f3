/*
 * Shows merchant store entries, each row with an image and a store name, and lets a row switch
 * into a cancel mode. A long press sets the item's showCancel flag and redraws. In that mode the
 * image and name are hidden and a cancel text is shown, whose tap calls the CancelListner given to
 * the constructor, while a tap elsewhere on the row clears the flag. Outside cancel mode a row tap
 * goes to the OnAdapterItemClickListener, which is copied into each holder when it is created.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.ixrotro.smell.shop.bean.MerchantEntryCertifiedBean;
import com.ixrotro.smell.shop.ui.GlideImageView;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻认证列表的适配器
 */
public class MerchantEntryCertifiedAdapter extends RecyclerView.Adapter<MerchantEntryCertifiedAdapter.ViewHolder> {
    private Context        context         = null;
    private List<MerchantEntryCertifiedBean> list            = new ArrayList<>();
    /**
     * Copied into holders when they are created, so it must be set before rows are first created.
     */
    private OnAdapterItemClickListener onClickItemListener  = null;
    private CancelListner cancelListner;

    public MerchantEntryCertifiedAdapter(Context context
            , List<MerchantEntryCertifiedBean> list, CancelListner cancelListner) {
        this.context = context;
        this.list = list;
        this.cancelListner = cancelListner;
    }

    public OnAdapterItemClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    public List<MerchantEntryCertifiedBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_entry_certified_list_item, parent,false);
        return new ViewHolder(view, onClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MerchantEntryCertifiedBean item = list.get(position);
        if (item == null || holder == null) return;
        // The image load starts even in cancel mode, where showImage is then hidden.
        GlideUtil.show(context, holder.showImage, item.getHeadImg());
        holder.showName.setText(item.getStoreName());

        // The cancel flag lives on the bean rather than the holder, so it survives recycling and
        // is applied again on every bind.
        if (item.isShowCancel()) {
            holder.showImage.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.GONE);
            holder.showName.setVisibility(View.INVISIBLE);
            holder.tvCancelShop.setVisibility(View.VISIBLE);
            holder.rlImage.setVisibility(View.GONE);
            holder.contertView.setBackgroundColor(Color.parseColor("#706969"));
        } else {
            holder.showImage.setVisibility(View.VISIBLE);
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.showName.setVisibility(View.VISIBLE);
            holder.rlImage.setVisibility(View.VISIBLE);
            holder.tvCancelShop.setVisibility(View.GONE);
            holder.contertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The callback receives the position captured when this row was bound, not
        // getAdapterPosition, so the value stays as it was bound until the next rebind.
        holder.tvCancelShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListner != null) {
                    cancelListner.cancel(position);
                }
            }
        });

        // This listener replaces the one the binding class set on contertView, which is why
        // clickParentLayout is called directly in the else branch.
        holder.contertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isShowCancel()) {
                    item.setShowCancel(false);
                    // notifyDataSetChanged rebinds every row, so the visibility and background
                    // choices above are applied again from the updated flag.
                    notifyDataSetChanged();
                } else {
                    holder.clickParentLayout();
                }
            }
        });

        holder.contertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!item.isShowCancel()) {
                    item.setShowCancel(true);
                    notifyDataSetChanged();
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire for it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it does not follow a given merchant through list changes.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private OnAdapterItemClickListener onClickItemListener   = null;

        @BindView(R.id.merchant_entry_certified_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.merchant_entry_certified_list_item_show_name)
        public TextView  showName;
        @BindView(R.id.img_icon)
        public GlideImageView imgIcon;
        @BindView(R.id.rl_img)
        public View rlImage;
        @BindView(R.id.img_cancel_shop)
        public TextView tvCancelShop;
        @BindView(R.id.merchant_entry_certified_list_item_parent_layout)
        public View contertView;

        public ViewHolder(View itemView, OnAdapterItemClickListener clickItem) {
            super(itemView);
            this.onClickItemListener = clickItem;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.merchant_entry_certified_list_item_parent_layout)
        public void clickParentLayout(){
            if (onClickItemListener!=null) {
                // The adapter position may be RecyclerView.NO_POSITION (-1) during pending updates
                // and is passed on as it is.
                onClickItemListener.onItemClick(itemView, getAdapterPosition());
            }
        };
    }

    /**
     * Implemented by the owner to act on a cancel tap; position is the row index in list at the
     * time the row was bound.
     */
    public interface CancelListner {
        void cancel(int position);
    }

    public void updateList(List<MerchantEntryCertifiedBean> list) {
        // Swaps the list reference and redraws all rows; null empties the view.
        this.list = list;
        notifyDataSetChanged();
    }
}
