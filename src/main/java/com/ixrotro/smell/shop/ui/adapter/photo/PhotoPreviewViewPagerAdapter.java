/*
 * Pages through full-size previews of image paths held in a fastjson JSONArray. The constructor
 * inflates one page view per path up front and keeps them for the adapter's lifetime.
 * instantiateItem loads the path's image into that page's view and adds it to the ViewPager, and
 * destroyItem removes it. The same view objects return when the user pages back.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewViewPagerAdapter extends PagerAdapter{

    private Context context;

    private List<View> viewList = new ArrayList<>();

    private JSONArray imagePathList = new JSONArray();

    public PhotoPreviewViewPagerAdapter(Context context, JSONArray imagePathList) {
        this.context = context;
        this.imagePathList = imagePathList;
        viewList.clear();
        // one page view per image path
        for (int index = 0; index < imagePathList.size(); index++) {
            // Inflated without a parent, so the item root's layout attributes are not applied when
            // the view is created.
            viewList.add(LayoutInflater.from(this.context).inflate(R.layout.photo_preview_view_pager_item,null));
        }
    }

    @Override
    public int getCount() {
        // The count follows the views made in the constructor, so later edits to imagePathList do
        // not change it.
        return viewList!=null?viewList.size():0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager)container).removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This matches because instantiateItem returns the page view itself as the page's key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // The image is loaded again each time a page is instantiated.
        setView(view, imagePathList.getString(position));
        ((ViewPager)container).addView(view);
        return view;
    }

    private void setView(View view,String imagePath) {
        GlideUtil.show(view, view.<ImageView>findViewById(R.id.photo_preview_view_pager_item_show_image), imagePath);
    }
}
