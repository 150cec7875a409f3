/*
 * Shows image paths passed in as a JSON array in a large paged view, kept in step with a
 * horizontal thumbnail strip. init parses the intent extra into imagePathList, and onCreate builds
 * one PhotoBean per path for the strip. Swiping the pager calls updateBottomPosition to mark the
 * selected thumbnail, and tapping a thumbnail calls updateViewPagerPosition to move the pager.
 * Both paths end in updateUi, which shows the page number counting from 1.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PhotoBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.photo.PhotoPreviewListAdapter;
import com.ixrotro.smell.shop.ui.adapter.photo.PhotoPreviewViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.photo_preview_act_show_image_preview_list)
    public RecyclerView imagePreviewList;

    @BindView(R.id.photo_preview_act_show_image_pager)
    public ViewPager imagePager;

    @BindView(R.id.photo_preview_act_show_image_position)
    public TextView showImagePosition;

    private PhotoPreviewListAdapter previewListAdapter = null;

    private PhotoPreviewViewPagerAdapter photoPreviewViewPagerAdapter = null;

    /**
     * Feeds the pager; imagePreviewShowList holds the same paths in the same order, so an index
     * refers to the same image in both lists.
     */
    private JSONArray imagePathList = new JSONArray();

    private List<PhotoBean> imagePreviewShowList = new ArrayList<>();

    @OnClick(R.id.photo_preview_act_back)
    public void actBack (View view) {
        this.finish();
    }

    @OnClick(R.id.photo_preview_act_click_over)
    public void clickOver () {
        // Returns the launching intent unchanged with result code
        // PHOTO_ACTIVITY_START_OVER_BACK_TWO, whereas the back button finishes without setting a
        // result.
        this.setResult(AppStr.PHOTO_ACTIVITY_START_OVER_BACK_TWO, this.getIntent());
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ButterKnife.bind(this);

        // Must run before the loop below, which builds the thumbnail list from the parsed paths.
        this.init();

        for (int i = 0; i < imagePathList.size(); ++i) {
            imagePreviewShowList.add(new PhotoBean(imagePathList.getString(i)));
        }

        // 初始化列表
        previewListAdapter = new PhotoPreviewListAdapter(this, imagePreviewShowList);
        imagePreviewList.setAdapter(previewListAdapter);
        imagePreviewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewListAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PhotoPreviewActivity.this.updateViewPagerPosition(position);
            }
        });

        // 初始化viewpager
        photoPreviewViewPagerAdapter = new PhotoPreviewViewPagerAdapter(this, imagePathList);
        imagePager.setAdapter(photoPreviewViewPagerAdapter);
        imagePager.setCurrentItem(0);
        // Keeps every page alive, so swiping back and forth never reloads an image.
        imagePager.setOffscreenPageLimit(imagePathList.size());
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PhotoPreviewActivity.this.updateBottomPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No page-change event fires for the first page, so the first thumbnail is marked
        // directly.
        this.updateBottomPosition(0);
    }

    private void init () {
        imagePathList.clear();
        String listJson = this.getIntent().getStringExtra("PHOTO_ACTIVITY_TO_PREVIEW_LIST");
        // A missing extra is replaced with an empty JSON array, so the screen opens with no pages
        // instead of failing to parse.
        listJson = (ProductUtil.isNull(listJson) ? new JSONArray().toJSONString() : listJson);
        imagePathList = JSONArray.parseArray(listJson);
    }

    private void updateBottomPosition(int position) {
        // Out-of-range positions change nothing; with an empty list, every position is out of
        // range.
        if (position < 0 || position >= imagePreviewShowList.size()) {
            return;
        }
        // Leaves exactly one thumbnail selected; for position 2 of five images, index 2 becomes
        // true and the other four false.
        for (int i = 0; i < imagePreviewShowList.size(); ++i) {
            PhotoBean photoBean = imagePreviewShowList.get(i);
            if (i == position) {
                photoBean.setSelect(true);
            } else {
                photoBean.setSelect(false);
            }
        }
        previewListAdapter.notifyDataSetChanged();

        this.updateUi(position);
    }

    private void updateViewPagerPosition(int position) {
        if (position < 0 || position >= imagePathList.size()) {
            return;
        }

        // When the page actually changes, this also triggers onPageSelected, which updates the
        // thumbnail selection.
        imagePager.setCurrentItem(position);

        this.updateUi(position);
    }

    private void updateUi(int position) {
        // Turns the index, which counts from 0, into the number shown, so position 0 displays "1".
        showImagePosition.setText((position + 1) + "");
    }
}
