/*
 * Dialog-style screen that collects a price, a stock count and one image and hands them back to
 * the caller. Tapping the image slot opens a one-picture picker when no image is set, otherwise a
 * preview of imageList. Picked paths are uploaded, and the first returned URL becomes imageUrl and
 * is displayed. Delete clears imageUrl. Confirm returns price, stock and imageUrl when at least
 * one is non-empty. Cancel, or a confirm with all three empty, closes without setting a result.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.PreviewPicturesActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class DealSetActivity extends BaseActivity {
    private ImageView imgAdd;
    private ImageView imgDelete;
    private EditText edtPrice;
    private EditText edtStock;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Local paths right after picking, replaced by the uploaded URLs once the upload succeeds.
     * This is also the list shown in preview.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Chosen image URL. Null or empty means no image, which decides between the picker and the
     * preview when the slot is tapped.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unify_set);
        initView();
    }

    private void initView() {
        imgAdd = findViewById(R.id.img_add);
        imgDelete = findViewById(R.id.img_delete);
        edtPrice = findViewById(R.id.edt_price);
        edtStock = findViewById(R.id.edt_stock_num);
        // Stays hidden until an upload succeeds.
        imgDelete.setVisibility(View.GONE);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(DealSetActivity.this, PhotoActivity.class);
                    // 图片选择器 限制显示image个数
                    intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
                    // 启动图片选择器 并获取返回值
                    startActivityForResult(intent, 262);
                } else {
                    Intent intent = new Intent(DealSetActivity.this, PreviewPicturesActivity.class);
                    // Passing a presized array makes toArray return a String[], which putExtra
                    // stores as a string-array extra.
                    String[] tmp = new String[imageList.size()];
                    tmp = imageList.toArray(tmp);
                    intent.putExtra("RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT", tmp);
                    startActivityForResult(intent, AppStr.PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK);
                }

            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only imageUrl and the icon are reset here. imageList keeps its entries until the
                // next pick clears it.
                imageUrl = "";
                GlideUtil.show(DealSetActivity.this, imgAdd, R.drawable.ic_specification_add_img);
                imgDelete.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = edtPrice.getEditableText().toString().trim();
                String stock = edtStock.getEditableText().toString().trim();
                // Any single field is enough. For example, price "12" with stock and image empty
                // still returns a result, with stock as "".
                if (!TextUtils.isEmpty(price) || !TextUtils.isEmpty(stock) || !TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("price", price);
                    intent.putExtra("stock", stock);
                    // A URL that was never set is sent as "" instead of null.
                    intent.putExtra("imageUrl", imageUrl == null ? "" : imageUrl);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The branch is chosen by resultCode alone, and the picker signals its outcome through
        // this code.
        if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
            // 图片选择器 -> 用户点击 完成 选择之后
            JSONArray jsonArray = JSONArray.parseArray(data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR"));

            // 将 网络图片URL集合 清空
            imageList.clear();
            // Entries that ProductUtil.isNull rejects are skipped before the upload.
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    String imgPath = jsonArray.getString(i);
                    if (!ProductUtil.isNull(imgPath)) {
                        imageList.add(imgPath);
                    }
                }
            }
            // 根据 网络图片URL集合 进行 网络图片上传
            HttpUtil.uploadReleaseGoodImage(this, imageList, "上传商品图片", new OnUploadSuccessListener() {
                @Override
                public void uploadSuccess(String uploadedUrl, JSONObject data, String content) {
                    Log.d("uploadLog", content);
                    imageList.clear();
                    imageList.addAll(JSON.parseArray(data.getString("data"), String.class));
                    GlideUtil.show(DealSetActivity.this, imgAdd, imageList.get(0));
                    imgDelete.setVisibility(View.VISIBLE);
                    imageUrl = imageList.get(0);

                }
            });

        } else if (data != null &&
                resultCode == AppStr.PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK) {
            // 图片查看器返回
            String jsonStr = data.getStringExtra("PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR");
            // The list returned from preview replaces imageList. Only when it comes back empty do
            // the slot, delete button and imageUrl reset. A non-empty list leaves imageUrl
            // unchanged.
            if (!ProductUtil.isNull(jsonStr)) {
                JSONArray jsonArray = JSONArray.parseArray(jsonStr);
                // 将 网络图片URL集合 清空
                imageList.clear();
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String imgPath = jsonArray.getString(i);
                        if (!ProductUtil.isNull(imgPath)) {
                            imageList.add(imgPath);
                        }
                    }
                }
                if (imageList == null || imageList.size() == 0) {
                    GlideUtil.show(this, imgAdd, R.drawable.ic_specification_add_img);
                    imgDelete.setVisibility(View.INVISIBLE);
                    imageUrl = "";
                }
            }
        }
    }
}
