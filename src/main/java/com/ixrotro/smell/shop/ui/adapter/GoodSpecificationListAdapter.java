/*
 * Backs a RecyclerView of a good's specifications, where each row edits a specification's name,
 * price and stock and shows either an add-image icon or the chosen image. The inner ViewHolder
 * writes typed text straight into the bean at its adapter position, so the list is the form's
 * state and getList returns it with edits applied. Clicks on the image, the image delete and the
 * row delete go to listeners that the adapter hands to each holder when it creates it.
 * onBindViewHolder fills the fields from the bean, and those setText calls can also run the text
 * handlers.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.GoodSpecificationsBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品
 */

public class GoodSpecificationListAdapter extends RecyclerView.Adapter<GoodSpecificationListAdapter.ViewHolder> {
    /**
     * Inner, not static, so the text handlers read the adapter's current list field; after
     * updateList they write into the new list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.release_good_act_specification_image_icon)
        public View specificationImageIcon;
        @BindView(R.id.release_good_act_specification_name_edit)
        public EditText specificationNameEdit;
        @BindView(R.id.release_good_act_specification_price_edit)
        public EditText specificationPriceEdit;
        @BindView(R.id.release_good_act_specification_stock_edit)
        public EditText specificationStockEdit;
        @BindView(R.id.release_good_act_show_specification_image_layout)
        public ViewGroup showSpecificationImageLayout;
        @BindView(R.id.release_good_act_show_specification_image)
        public ImageView showSpecificationImage;

        /**
         * Copied from the adapter at construction; a later setter on the adapter doesn't reach
         * holders already created.
         */
        private OnAdapterItemClickListener onClickDeleteItemListener = null;
        private OnAdapterItemClickListener onClickSelectImageItemListener = null;
        private OnAdapterItemClickListener onClickDeleteImageItemListener = null;

        public ViewHolder(View itemView, OnAdapterItemClickListener onClickDeleteItemListener, OnAdapterItemClickListener onClickSelectImageItemListener, OnAdapterItemClickListener onClickDeleteImageItemListener) {
            super(itemView);
            this.onClickDeleteItemListener = onClickDeleteItemListener;
            this.onClickSelectImageItemListener = onClickSelectImageItemListener;
            this.onClickDeleteImageItemListener = onClickDeleteImageItemListener;

            // Fills the @BindView fields and attaches the click and text handlers below.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 点击 规格 图片
         */
        @OnClick(R.id.release_good_act_specification_image_icon)
        public void clickSelectImageItem() {
            if (onClickSelectImageItemListener != null) {
                // The position is passed on unchecked, so a listener may receive -1 while the row
                // is being removed or data changes are pending.
                onClickSelectImageItemListener.onItemClick(this.itemView, getAdapterPosition());
            }
        }

        /**
         * 删除 规格 图片
         */
        @OnClick(R.id.release_good_act_delete_specification_image)
        public void clickDeleteSpecificationImage() {
            if (onClickDeleteImageItemListener != null) {
                onClickDeleteImageItemListener.onItemClick(this.itemView, getAdapterPosition());
            }
        }

        /**
         * 删除 规格 项
         */
        @OnClick(R.id.release_good_act_click_delete_item_specification)
        public void clickDeleteItemSpecification() {
            if (onClickDeleteItemListener != null) {
                onClickDeleteItemListener.onItemClick(this.itemView, getAdapterPosition());
            }
        }

        /**
         * 输入 规格 名字
         */
        @OnTextChanged(R.id.release_good_act_specification_name_edit)
        public void specificationNameOnTextChanged(CharSequence s, int start, int before, int count) {
            String name = s.toString();
            // Position comes from the adapter rather than the bind call, so a recycled holder
            // writes into the bean it currently shows.
            int position = getAdapterPosition();

            // Drops the edit when the holder has no position (-1) or the list shrank past it,
            // instead of failing on list.get.
            if (list == null || position < 0 || position >= list.size()) {
                return;
            }

            GoodSpecificationsBean bean = list.get(position);
            if (bean != null) {
                // Stored as typed, untrimmed; an emptied field stores "".
                bean.setName(name);
            }
        }

        /**
         * 输入 规格 价格
         */
        @OnTextChanged(R.id.release_good_act_specification_price_edit)
        public void specificationPriceOnTextChanged(CharSequence s, int start, int before, int count) {
            String price = s.toString();
            int position = getAdapterPosition();

            // An emptied price field puts the bean's price back to 0.
            if (ProductUtil.isNull(price)) {
                price = "0";
            }

            // Same guard as for the name.
            if (list == null || position < 0 || position >= list.size()) {
                return;
            }

            GoodSpecificationsBean bean = list.get(position);
            if (bean != null) {
                // The bean gets the parsed number, not the text; "12.50" is stored as 12.5. Text
                // that is not a number yet, such as ".", keeps the last price.
                try {
                    bean.setPrice(Double.parseDouble(price));
                } catch (NumberFormatException e) {
                }
            }
        }

        /**
         * 输入 规格 库存
         */
        @OnTextChanged(R.id.release_good_act_specification_stock_edit)
        public void specificationStockOnTextChanged(CharSequence s, int start, int before, int count) {
            String stock = s.toString();
            int position = getAdapterPosition();

            // An emptied stock field puts the bean's stock back to 0.
            if (ProductUtil.isNull(stock)) {
                stock = "0";
            }

            if (list == null || position < 0 || position >= list.size()) {
                return;
            }

            GoodSpecificationsBean bean = list.get(position);
            if (bean != null) {
                // Text that is not a whole number or is too large for an int keeps the last stock.
                try {
                    bean.setStock(Integer.parseInt(stock));
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    private Context context = null;
    /**
     * Replaced by the constructor's argument, which may be null; getItemCount then reports 0.
     */
    private List<GoodSpecificationsBean> list = new ArrayList<>();
    private OnAdapterItemClickListener onClickDeleteItemListener = null;
    private OnAdapterItemClickListener onClickSelectImageItemListener = null;
    private OnAdapterItemClickListener onClickDeleteImageItemListener = null;

    public GoodSpecificationListAdapter(Context c, List<GoodSpecificationsBean> l) {
        context = c;
        // The caller's list is kept, not copied, so row edits show up in the caller's list as
        // well.
        list = l;
    }

    public OnAdapterItemClickListener getOnClickDeleteItemListener() {
        return onClickDeleteItemListener;
    }

    /**
     * Set this before rows are created, since each holder copies the listener once in
     * onCreateViewHolder.
     */
    public void setOnClickDeleteItemListener(OnAdapterItemClickListener onClickDeleteItemListener) {
        this.onClickDeleteItemListener = onClickDeleteItemListener;
    }

    public OnAdapterItemClickListener getOnClickSelectImageItemListener() {
        return onClickSelectImageItemListener;
    }

    public void setOnClickSelectImageItemListener(OnAdapterItemClickListener onClickSelectImageItemListener) {
        this.onClickSelectImageItemListener = onClickSelectImageItemListener;
    }

    public OnAdapterItemClickListener getOnClickDeleteImageItemListener() {
        return onClickDeleteImageItemListener;
    }

    public void setOnClickDeleteImageItemListener(OnAdapterItemClickListener onClickDeleteImageItemListener) {
        this.onClickDeleteImageItemListener = onClickDeleteImageItemListener;
    }

    /**
     * Returns the same list object that the rows have been editing.
     */
    public List<GoodSpecificationsBean> getList() {
        return list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching applies the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.good_specification_list_item, parent, false);

        return new ViewHolder(view, onClickDeleteItemListener, onClickSelectImageItemListener, onClickDeleteImageItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean may be null, and such a row keeps whatever it showed before.
        GoodSpecificationsBean bean = list.get(position);

        if (bean == null || holder == null) {
            return;
        }

        double price = bean.getPrice();
        int stock = bean.getStock();
        String image = bean.getImage();

        // Setting text here can run specificationNameOnTextChanged, which writes the same name
        // back into the bean.
        holder.specificationNameEdit.setText(bean.getName());

        // A price of zero or less shows an empty field rather than "0". The watcher reads an empty
        // field as 0.
        if (price > 0) {
            // Setting this can run the price watcher, which parses the shown text back into the
            // bean. A stored -3 shows as "" and is then written back as 0.
            holder.specificationPriceEdit.setText("" + AppUtil.formatPriceRemovalInvalid(price));
        }
        else {
            holder.specificationPriceEdit.setText("");
        }

        // A stock of zero or less shows an empty field, which the watcher reads as 0.
        if (stock > 0) {
            holder.specificationStockEdit.setText("" + stock);
        }
        else {
            holder.specificationStockEdit.setText("");
        }

        // With no image the bitmap is cleared, so a recycled row doesn't keep the previous row's
        // picture.
        if (ProductUtil.isNull(image)) {
            UiUtil.visible(holder.specificationImageIcon);
            UiUtil.gone(holder.showSpecificationImageLayout);
            holder.showSpecificationImage.setImageBitmap(null);
        }
        else {
            UiUtil.gone(holder.specificationImageIcon);
            UiUtil.visible(holder.showSpecificationImageLayout);
            // Loads the image from the bean's string into the preview.
            GlideUtil.show(context, holder.showSpecificationImage, image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (list != null) ? list.size() : 0;
    }

    public void updateList(List<GoodSpecificationsBean> list) {
        this.list = list;
        // A full refresh rebinds every row, and the rows' setText calls then feed the shown values
        // back into the new list's beans.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions: removing row 0 gives the former row 1 the id 0.
        return position;
    }
}
