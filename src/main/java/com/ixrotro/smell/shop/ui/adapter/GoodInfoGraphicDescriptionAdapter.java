/*
 * Feeds a RecyclerView of product description entries held in a fastjson JSONArray, rendering each
 * entry either as a text block or as an image. onCreateViewHolder inflates the same row layout for
 * every position, and ViewHolder binds its two views through Butter Knife. onBindViewHolder then
 * picks which of the two views is visible from the keys the entry contains. updateList swaps in a
 * whole new array and asks for a full rebind.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

/**
 *
 * 商品详情 图文介绍 对应的adapter
 *
 */
public class GoodInfoGraphicDescriptionAdapter extends RecyclerView.Adapter<GoodInfoGraphicDescriptionAdapter.ViewHolder> {

    private Context context;
    private JSONArray jsonArray = new JSONArray();
    private OnAdapterItemClickListener mClickListener = null;

    public GoodInfoGraphicDescriptionAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        // The array may be null; getItemCount then reports zero rows.
        this.jsonArray = jsonArray;
    }

    public Context getContext() {
        return context;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_info_graphic_description_list_item, parent, false);
        return new ViewHolder(view);
    }

    public OnAdapterItemClickListener getOnAdapterItemClickListener() {
        return mClickListener;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject jsonObject = jsonArray.getJSONObject(position);
        if(jsonObject == null || holder == null) return;
        // The "text" key is checked first, so an entry holding both "text" and "image" shows only
        // its text. Holders are recycled, so every branch also clears the view it hides; otherwise
        // an image or string from a row bound earlier could reappear.
        if(jsonObject.containsKey("text")){
            UiUtil.gone(holder.showImage);
            UiUtil.visible(holder.showText);
            holder.showText.setText(jsonObject.getString("text"));
            holder.showImage.setImageBitmap(null);
        }else if(jsonObject.containsKey("image")){
            UiUtil.visible(holder.showImage);
            UiUtil.gone(holder.showText);
            holder.showText.setText("");
            GlideUtil.show(context, holder.showImage, jsonObject.getString("image"));
        }else{
            UiUtil.gone(holder.showImage);
            UiUtil.gone(holder.showText);
            holder.showText.setText("");
            holder.showImage.setImageBitmap(null);
        }
    }

    @Override
    public int getItemCount() {
        return (null != jsonArray) ? jsonArray.size() : 0;
    }
    public void updateList(JSONArray jsonArray){
        // Only the reference is stored, so later edits to the caller's array appear only after
        // another notify call.
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_info_frag_recommend_item_show_image)
        public ImageView showImage;
        @BindView(R.id.good_info_frag_recommend_item_show_text)
        public TextView showText;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
