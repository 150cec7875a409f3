/*
 * Collects up to six special-qualification images for a store and submits them. Local paths picked
 * in PhotoActivity are filtered against images already present and uploaded. The returned image
 * strings are appended to showImageList, and the local paths go to showImagePathList; images
 * loaded from the server go to both lists. showImageList drives the adapter, the add icon's
 * visibility and whether submit is enabled, while showImagePathList is used to spot duplicates. On
 * a successful submit the returned id goes into OpenShopData unless the store is being modified,
 * and the activity finishes with a success result code.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.ui.adapter.SpecialQualificationShowImageAdapter;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("NotifyDataSetChanged")
public class SpecialQualificationActivity extends BaseActivity {

    @BindView(R.id.special_qualification_act_scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.special_qualification_act_scroll_layout)
    public ViewGroup scrollLayout;

    @BindView(R.id.special_qualification_act_show_image_list)
    public RecyclerView recyclerView;

    @BindView(R.id.special_qualification_act_click_license_image_add_icon)
    public View addImageIcon;

    @BindView(R.id.special_qualification_act_click_submit_buttom)
    public TextView submitButtom;

    /**
     * Image strings that are shown in the list and sent on submit; the adapter is created with
     * this same list object.
     */
    private List<String> showImageList = new ArrayList<>();
    /**
     * Local paths of uploaded images, plus the server strings of loaded ones, checked against new
     * picks to skip duplicates. clickDelete removes from it at the same index as from
     * showImageList.
     */
    private List<String> showImagePathList = new ArrayList<>();

    private SpecialQualificationShowImageAdapter showImageAdapter = null;

    /**
     * init finishes the activity at once when ProductUtil.isNull reports this empty.
     */
    private String storeId = "";
    /**
     * When true, a successful submit leaves OpenShopData unchanged.
     */
    private boolean isModify = false;
    /**
     * When true, init loads the existing qualification images from the server.
     */
    private boolean isFillIn = false;
    /**
     * When true, the screen opens even if OpenShopData says no special qualification is needed.
     */
    private boolean isSpecial = false;

    @OnClick({R.id.special_qualification_act_back, R.id.special_qualification_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.special_qualification_act_click_license_image_add_icon)
    public void clickLicenseImageAddIconView() {
        // Example: with four images shown, number is 2, so PhotoActivity may return at most two
        // more; with six it is 0 and only a toast is shown.
        final int maxNumber = 6;
        final int number = maxNumber - this.showImageList.size();
        if (number > 0) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", number);
            intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
            startActivityForResult(intent, AppStr.SPECIAL_QUALIFICATION_SELECT_LICENSE_IMAGE_BACK);
        } else {
            UiUtil.toast(this, "添加图片已达最大数量");
        }

    }

    @OnClick(R.id.special_qualification_act_click_submit_buttom)
    public void clickSubmitButtom() {
        // Recomputes the button state from the current list first, so submit never proceeds with
        // an empty list, even if the button was still enabled.
        updateNextUI();
        if (!this.submitButtom.isEnabled()) {
            return;
        }
        submitSpecialQualification();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful selection from PhotoActivity that carries data is handled; other
        // request or result codes are ignored.
        switch (requestCode) {
            case AppStr.SPECIAL_QUALIFICATION_SELECT_LICENSE_IMAGE_BACK:
                if (data != null) {
                    switch (resultCode) {
                        case AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK:
                            String imageListStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                            if (!ProductUtil.isNull(imageListStr)) {
                                // The result is a JSON array of local paths; empty entries and
                                // paths already in showImagePathList are dropped before upload.
                                JSONArray imageArray = JSONArray.parseArray(imageListStr);
                                if (imageArray != null && imageArray.size() > 0) {
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < imageArray.size(); i++) {
                                        String imgUrl = imageArray.getString(i);
                                        if (!ProductUtil.isNull(imgUrl) && !isHaveImage(imgUrl)) {
                                            list.add(imgUrl);
                                        }
                                    }
                                    // Nothing is uploaded when every picked path was empty or
                                    // already present.
                                    if (!ProductUtil.isNull(list)) {
                                        uploadImageList(list);
                                    }
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_qualification);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            this.storeId = intent.getStringExtra("STORE_ID");
            this.isModify = intent.getBooleanExtra("STORE_IS_MODIFY", false);
            this.isFillIn = intent.getBooleanExtra("STORE_IS_FILL_IN", false);
            this.isSpecial = intent.getBooleanExtra("STORE_IS_SPECIAL", false);
        }
        // The screen needs a store id, and it opens only when the caller marks it special or
        // OpenShopData says a special qualification is needed; otherwise it closes before any
        // request is made.
        boolean isFailed = false;
        if (ProductUtil.isNull(this.storeId)) {
            isFailed = true;
        } else {
            if (!this.isSpecial) {
                if (!OpenShopData.getInstance().isNeedSpecialQualification()) {
                    isFailed = true;
                }
            }
        }
        if (isFailed) {
            finish();
            return;
        }

        // Both lists start empty on every init, so loaded and uploaded images are their only
        // content.
        if (this.showImageList == null) {
            this.showImageList = new ArrayList<>();
        }
        this.showImageList.clear();
        if (this.showImagePathList == null) {
            this.showImagePathList = new ArrayList<>();
        }
        this.showImagePathList.clear();

        if (this.isFillIn) {
            // 查询特殊资质
            updateData();
        }

        // The load is asynchronous, so this runs first and disables submit until a response or an
        // upload adds images.
        updateNextUI();
    }
    // 查询特殊资质
    private void updateData(){
        HttpUtil.getSpecialInfo(this, this.storeId, new OnHttpCallBack(
                new HttpHelper(this, "查询特殊资质")
        ){

            @Override
            public void success(Call call, Response response, JSONObject result, String message) {
                super.success(call, response, result, message);

                // Only a non-empty data object is read. specialInfo is a JSON string array, added
                // to both lists because loaded images have no separate local path.
                JSONObject data = result.getJSONObject("data");
                if (data != null && data.size() > 0) {
                    List<String> list = JSONArray.parseArray(data.getString("specialInfo"), String.class);
                    if (!ProductUtil.isNull(list)) {
                        SpecialQualificationActivity.this.showImageList.addAll(list);
                        SpecialQualificationActivity.this.showImagePathList.addAll(list);
                        SpecialQualificationActivity.this.updateRecyclerView();
                    }
                }
            }
        });
    }

    private void getSpecialInfoError(){
        UiUtil.alert(this, "查询特殊资质失败");
    }


    private void updateRecyclerView() {
        // The adapter and layout manager are created on the first change only, and later calls
        // just notify. This works because the lists are edited in place and never reassigned after
        // init.
        if (this.showImageAdapter == null) {
            this.showImageAdapter = new SpecialQualificationShowImageAdapter(this, this.showImageList);
            this.recyclerView.setAdapter(this.showImageAdapter);
            this.recyclerView.setLayoutManager(new ShowLinearLayoutManager(this));
            this.showImageAdapter.setOnClickItemDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    clickDelete(index);
                }
            });
        } else {
            this.showImageAdapter.notifyDataSetChanged();
        }

        // Every list change passes through here, so the add icon and the submit button follow the
        // current count.
        updateAddImageState();
        updateNextUI();
    }

    private void clickDelete(int index) {
        // Each list is bounds-checked separately, so an index past either list's end leaves that
        // list unchanged.
        if (index >= 0 && index < this.showImageList.size()) {
            showImageList.remove(index);
        }
        if (index >= 0 && index < this.showImagePathList.size()) {
            showImagePathList.remove(index);
        }
        updateRecyclerView();
    }

    private void updateNextUI() {
        boolean isClick = false;
        // Submit is enabled only when at least one image is shown, and setEnabled is skipped when
        // the state already matches.
        if (this.showImageList != null && this.showImageList.size() > 0) {
            isClick = true;
        }
        if (this.submitButtom.isEnabled() != isClick) {
            this.submitButtom.setEnabled(isClick);
        }
    }


    private boolean isHaveImage(String str) {
        boolean isHave = false;
        // Membership is checked by serializing the path list to JSON and searching for the path in
        // quotes. For example, the list [a.jpg] becomes ["a.jpg"], so a.jpg matches, while a.jp
        // does not because a closing quote must follow it.
        String isStr = JSON.toJSONString(this.showImagePathList);
        if ((isStr.indexOf("\"" + str + "\"")) > -1) {
            isHave = true;
        }
        return isHave;
    }

    private void uploadImageList(List<String> pathList) {

        if (ProductUtil.isNull(pathList)) {
            return;
        }
        HttpUtil.uploadImage(this, pathList, "上传特殊资质图片", 7, new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String imgArrayJsonStr, JSONObject result, String message) {
                // The response lists the uploaded image strings. They go to showImageList, while
                // the picked local paths go to showImagePathList for later duplicate checks.
                List<String> imageList = JSONArray.parseArray(imgArrayJsonStr, String.class);
                if (!ProductUtil.isNull(imageList)) {
                    SpecialQualificationActivity.this.showImageList.addAll(imageList);
                    SpecialQualificationActivity.this.showImagePathList.addAll(pathList);
                    SpecialQualificationActivity.this.updateRecyclerView();
                }
            }
        });

    }

    private void submitSpecialQualification() {

        // Guards direct calls; clickSubmitButtom already stops when the list is empty.
        if (ProductUtil.isNull(this.showImageList)) {
            UiUtil.alert(this, "请先上传图片");
            return;
        }
        HttpUtil.addSpecialInfo(this, this.storeId, this.showImageList, new OnHttpCallBack(
                new HttpHelper(this, "提交特殊资质")) {
            @Override
            public void success(Call call, Response response, JSONObject result, String message) {
                super.success(call, response, result, message);
                // The response's data field is the id; when it is empty an error is shown and the
                // screen stays open.
                String id = result.getString("data");
                if (ProductUtil.isNull(id)) {
                    showErrorAlert();
                } else {
                    // When an existing store is being modified, the shared OpenShopData is left as
                    // it is; otherwise it takes the returned id as its store id and the current
                    // image list as its special info.
                    if (!SpecialQualificationActivity.this.isModify) {
                        OpenShopData data = OpenShopData.getInstance();
                        data.setStoreId(id);
                        data.setSpecialInfo(SpecialQualificationActivity.this.showImageList);
                    }
                    Intent intent = SpecialQualificationActivity.this.getIntent();
                    // Returns the original launch intent with the success code, so the caller gets
                    // back the extras it sent.
                    SpecialQualificationActivity.this.setResult(AppStr.SPECIAL_QUALIFICATION_SUCCESS_BACK, intent);
                    SpecialQualificationActivity.this.finish();
                }
            }
        });

    }

    private void updateAddImageState() {
        // Uses the same limit of six as the add click: at six or more images the add icon is
        // hidden, and below that it is shown.
        int number = 6 - this.showImageList.size();
        if (number <= 0) {
            UiUtil.gone(this.addImageIcon);
        } else {
            UiUtil.visible(this.addImageIcon);
        }
    }
}
