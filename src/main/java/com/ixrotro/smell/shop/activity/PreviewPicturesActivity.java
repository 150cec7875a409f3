/*
 * Shows the non-empty image strings passed in by the launching intent in two views fed the same
 * imageList: a swipeable large-image preview and a horizontal thumbnail strip. Tapping a thumbnail
 * jumps the preview to that index through showPosition. Delete removes the preview's current index
 * from the shared list and refreshes both views. Save serialises whatever remains as a JSON array
 * into the result intent. Back and title close without calling setResult, so the caller gets
 * Android's default cancelled result.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.ImagePreviewView;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.PreviewPicturesAdapter;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片预览：大图翻页查看，底部缩略图点击切换，可删除当前图片。
 * 保存后以结果码264返回剩余图片（JSON数组字符串，PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR）；直接返回不改动。
 */
public class PreviewPicturesActivity extends BaseActivity {

    /**
     * Both views are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.preview_pictures_act_recycler_view)
    public SwipeRecyclerView recyclerView;

    @BindView(R.id.preview_pictures_act_image_preview_view)
    public ImagePreviewView imagePreviewView;

    /**
     * 当前的图片列表，大图和缩略图共用
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Created in init, so clickDeleteItem depends on init having run first.
     */
    private PreviewPicturesAdapter previewPicturesAdapter = null;

    @OnClick({R.id.preview_pictures_act_back, R.id.preview_pictures_act_title})
    public void actBack() {
        finish();
    }

    /**
     * 保存，返回剩余的图片
     */
    @OnClick(R.id.preview_pictures_act_save)
    public void clickSave() {
        Intent intent = new Intent();
        // The remaining strings go out as a JSON array; if every image was deleted the extra is
        // "[]".
        intent.putExtra("PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR", JSON.toJSONString(imageList));
        setResult(AppStr.PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK, intent);
        finish();
    }

    /**
     * 删除当前显示的图片
     */
    @OnClick(R.id.preview_pictures_act_delete_item)
    public void clickDeleteItem() {
        // The bounds check also covers an empty list, where every index is out of range. With
        // three images and the preview on index 2, removing it leaves two, and both views are
        // refreshed from the same list.
        int position = imagePreviewView.getCurrentItem();
        if (position < 0 || position >= imageList.size()) {
            return;
        }
        imageList.remove(position);
        imagePreviewView.updateDate(imageList);
        previewPicturesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_pictures);
        // Binding must come before init, which uses both bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Clearing first means init always rebuilds the list from the intent alone.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.clear();
        Intent intent = getIntent();
        // A missing intent or extra leaves the list empty. The key must match the sender's string
        // character for character.
        String[] images = intent != null ? intent.getStringArrayExtra("RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT") : null;
        if (images != null) {
            for (String image : images) {
                // Entries that ProductUtil.isNull rejects are skipped, so indexes in both views
                // count only the kept images.
                if (!ProductUtil.isNull(image)) {
                    imageList.add(image);
                }
            }
        }

        // 大图
        imagePreviewView.setImageLoader(new ImagePreviewView.ImageLoader() {
            @Override
            public void displayImageView(Context context, String url, ImageView imageView) {
                // Each large image is loaded by GlideUtil.show, using the context, view and url
                // the preview hands to the loader.
                GlideUtil.show(context, imageView, url);
            }
        });
        imagePreviewView.setImageDate(imageList);

        // 缩略图
        previewPicturesAdapter = new PreviewPicturesAdapter(this, imageList);
        // A thumbnail tap passes its adapter position, which indexes the same list the preview
        // shows.
        previewPicturesAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                showPosition(position);
            }
        });
        // Horizontal and not reversed, so thumbnails run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(previewPicturesAdapter);
    }

    /**
     * 大图翻到指定位置。ImagePreviewView没有设置位置的方法，它唯一的子控件就是翻页的ViewPager
     */
    private void showPosition(int position) {
        // Guards against a stale position, for example a thumbnail tap that lands after deletions
        // have shortened the list.
        if (position < 0 || position >= imageList.size()) {
            return;
        }
        // Child 0 must be a ViewPager; if it is anything else, the instanceof check makes the tap
        // do nothing.
        View pager = imagePreviewView.getChildAt(0);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setCurrentItem(position);
        }
    }
}
