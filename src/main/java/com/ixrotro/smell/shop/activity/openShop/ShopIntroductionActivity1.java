/*
 * Runs the first step of opening a shop, or edits an existing shop's introduction: the shop name,
 * a head image and up to three main businesses. In edit mode, where a store id comes in the
 * intent, it first loads the saved introduction from the server. The picker screens send their
 * results back through onActivityResult. A picked photo is uploaded, and only the returned URL is
 * kept as the head image. The next button stays enabled only while all three inputs are set. On
 * submit, new shops go on to ShopOpeningInfoActivity1 and edited shops notify two merchant-entry
 * fragments and close.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ChildBusinessBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopIntroductionShowClassifyAdapter;
import com.ixrotro.smell.shop.util.GlideUtil;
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

/**
 * 功能描述: 第一步，店铺介绍界面
 */

public class ShopIntroductionActivity1 extends BaseActivity {

    @BindView(R.id.shop_introduction_act_show_select_camera_icon)
    public ImageView showSelectCameraIcon;
    @BindView(R.id.shop_introduction_act_show_select_head_image)
    public ImageView showSelectHeadImage;
    @BindView(R.id.shop_introduction_act_show_select_main_business_list)
    public RecyclerView showSelectMainBusinessList;  //展示主营业务列表
    @BindView(R.id.shop_introduction_act_shop_name_edit)
    public EditText shopNameEidt;    //店铺名称
    @BindView(R.id.shop_introduction_act_click_next_step)
    public TextView nextStep;    //下一步

    /**
     * Built once, over the selectClassifyList instance; later updates only notify it, so that list
     * must be changed in place and never swapped for a new one.
     */
    private ShopIntroductionShowClassifyAdapter showClassifyAdapter = null;
    /**
     * Holds the businesses last picked or loaded; it is cleared and refilled as a whole each time,
     * never appended to.
     */
    private List<SelectClassifyBean> selectClassifyList = new ArrayList<>(); //筛选出来进行显示的业务列表
    /**
     * Holds the server URL returned by the upload, not the local file path from the photo picker.
     */
    private String headImage = "";  //选择出的店铺头像
    /**
     * Comes from the STORE_ID extra; if empty at submit, it falls back to the id held in
     * OpenShopData.
     */
    private String storeId = "";    //店铺Id，有值时为修改
    /**
     * Decides whether the button reads 提交 and submit closes the screen, or it reads 下一步 and submit
     * moves on to the next step.
     */
    private boolean isModify = false;   //默认不是修改，有值那么就是修改

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_introduction);
        // Views must be bound before init(), which writes to them directly.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppStr.SHOP_INTRODUCTION_ACT_SELECT_MAIN_BUSINESS_BACK) {
            if (resultCode == AppStr.SELECT_MAIN_BUSINESS_SUCCESS_BACK) {
                if (data != null) {
                    String selectData = data.getStringExtra("SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA");
                    if (!ProductUtil.isNull(selectData)) {

                        if (selectClassifyList == null) {
                            selectClassifyList = new ArrayList<>();
                        }
                        // The list is cleared and refilled rather than reassigned, because the
                        // adapter keeps a reference to this same instance.
                        selectClassifyList.clear();
                        selectClassifyList.addAll(JSONArray.parseArray(selectData, SelectClassifyBean.class));
                        updateSelectClassifyList();
                    }
                }
            }
        } else if (requestCode == AppStr.SHOP_INTRODUCTION_ACT_SELECT_HEAD_IMAGE) {
            if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
                if (data != null) {
                    String selectData = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                    if (!ProductUtil.isNull(selectData)) {
                        JSONArray photoArray = JSONArray.parseArray(selectData);
                        if (photoArray != null && photoArray.size() > 0) {
                            // Only the first path is used, matching the maximum of 1 passed to the
                            // photo picker.
                            String headImage = photoArray.getString(0);
                            if (!ProductUtil.isNull(headImage)) {
                                // The head image is not set here; it is set only after the upload
                                // succeeds and returns a URL.
                                uploadShopImage(headImage);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        // OPEN_SHOP_FINISH_ALL closes this screen along with the rest of the open-shop flow; other
        // flags are ignored.
        switch (mainThreadBean.getFunctionFlag()) {
            case "OPEN_SHOP_FINISH_ALL": {
                finish();
                break;
            }
        }
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("STORE_ID");
            // Edit mode is on exactly when ProductUtil.isNull treats the STORE_ID extra as
            // present.
            isModify = !ProductUtil.isNull(storeId);
        } else {
            isModify = false;
        }
        if (!ProductUtil.isNull(storeId)) {
            updateData();
        }
        if (selectClassifyList == null) {
            selectClassifyList = new ArrayList<>();
        }
        selectClassifyList.clear();
        GlideUtil.show(this, showSelectCameraIcon, R.drawable.release_good_act_camera_icon);
        // Sets the button's enabled state from the current name, list and image before the user
        // touches anything.
        updateNextUI();
        updateModify();
    }

    private void updateModify() {
        nextStep.setText(isModify ? "提交" : "下一步");
    }

    /**
     * Fills the form from the response: data.zyStore supplies storeName and headImg, and each
     * object in data.zyStoreMainBusinesses becomes one SelectClassifyBean. Each part is applied
     * only when it is non-empty.
     */
    private void updateData() {
        if (ProductUtil.isNull(storeId)) {
            return;
        }
        HttpUtil.getShopIntroduction(
                this,
                storeId,
                new OnHttpCallBack(new HttpHelper(this, "查询店铺介绍")) {
                    @Override
                    public void success(Call call, Response response, JSONObject result, String data) {
                        super.success(call, response, result, data);
                        JSONObject jsonObject = result.getJSONObject("data");
                        if (jsonObject != null && jsonObject.size() > 0) {
                            JSONObject zyStore = jsonObject.getJSONObject("zyStore");
                            if (zyStore != null && zyStore.size() > 0) {
                                // Setting the text also fires the text watcher, which re-evaluates
                                // the button.
                                shopNameEidt.setText(zyStore.getString("storeName"));
                                // Uses the stored URL directly, with no upload, since it already
                                // comes from the server.
                                updateHeadImage(zyStore.getString("headImg"));
                            }
                            JSONArray storeBusiness = jsonObject.getJSONArray("zyStoreMainBusinesses");
                            if (storeBusiness != null && storeBusiness.size() > 0) {
                                if (selectClassifyList == null) {
                                    selectClassifyList = new ArrayList<>();
                                }
                                selectClassifyList.clear();
                                for (int i = 0; i < storeBusiness.size(); i++) {
                                    JSONObject object = storeBusiness.getJSONObject(i);
                                    if (object != null && object.size() > 0) {
                                        selectClassifyList.add(new SelectClassifyBean(
                                                object.getString("parentName"),
                                                object.getIntValue("parentId"),
                                                object.getString("businessName"),
                                                object.getIntValue("businessId"),
                                                object.getBooleanValue("isSpecial")
                                        ));
                                    }
                                }
                                // Runs only when at least one business came back; otherwise the
                                // list keeps its earlier contents.
                                updateSelectClassifyList();
                            }
                        }
                    }
                }
        );
    }

    @OnClick({R.id.shop_introduction_act_back, R.id.shop_introduction_act_title})
    public void actBack() {
        finish();
    }

    @OnClick({R.id.shop_introduction_act_click_select_main_business_layout, R.id.shop_introduction_act_show_select_main_business_list})
    public void clickSelectMainBusinessLayout() {
        Intent intent = new Intent(this, SelectMainBusinessActivity.class);
        intent.putExtra("SELECT_MAIN_BUSINESS_ACT_MAX_SUM", 3);
        if (selectClassifyList != null && selectClassifyList.size() > 0) {
            intent.putExtra("SHOP_INTRODUCTION_ACT_TO_SELECT_MAIN_BUSINESS_ACT_LAST_SELECT_DATA", JSON.toJSONString(selectClassifyList));
        }
        startActivityForResult(intent, AppStr.SHOP_INTRODUCTION_ACT_SELECT_MAIN_BUSINESS_BACK);
    }

    @OnClick(R.id.shop_introduction_act_click_select_head_image_layout)
    public void clickSelectHeadImageLayout() {
        // Asks for a single photo with preview turned off.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);    //是否可以预览图片，可以的话那么选择的图片可以预览得到
        startActivityForResult(intent, AppStr.SHOP_INTRODUCTION_ACT_SELECT_HEAD_IMAGE);
    }

    @OnTextChanged(R.id.shop_introduction_act_shop_name_edit)
    public void shopNameEditOnTextChanged(CharSequence s, int start, int befor, int count) {
        updateNextUI();
    }

    @OnClick(R.id.shop_introduction_act_click_next_step)
    public void clickNextStep() {
        // The state is re-evaluated here so the click acts on the current inputs.
        updateNextUI();
        if (!nextStep.isEnabled()) {
            return;
        }
        //提交资料到网络
        submitShopIntroduction();
    }

    /**
     * The first call creates the adapter, sets a linear layout and makes a tap on any row reopen
     * the picker. Later calls only refresh the existing adapter. Both paths end by re-checking the
     * button.
     */
    private void updateSelectClassifyList() {
        if (showClassifyAdapter == null) {
            showClassifyAdapter = new ShopIntroductionShowClassifyAdapter(this, selectClassifyList);
            showSelectMainBusinessList.setAdapter(showClassifyAdapter);
            showSelectMainBusinessList.setLayoutManager(new LinearLayoutManager(this));
            showSelectMainBusinessList.setHasFixedSize(true);
            showClassifyAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickSelectMainBusinessLayout();
                }
            });
        } else {
            showClassifyAdapter.notifyDataSetChanged();
        }
        updateNextUI();
    }

    /**
     * The button is enabled only when the name is non-empty, the list has at least one entry and
     * headImage is set. For example, name "A" with one business and an uploaded URL enables it,
     * and clearing the name disables it again. setEnabled is called only when the state actually
     * changes.
     */
    private void updateNextUI() {
        boolean isEnable = shopNameEidt != null &&       //店铺名称不空
                !ProductUtil.isNull(shopNameEidt.getText().toString()) &&
                selectClassifyList != null && selectClassifyList.size() > 0 &&  //选择业务列表至少有一个
                !ProductUtil.isNull(headImage);    //店铺头像不空
        boolean beenEnable = nextStep.isEnabled();
        if (beenEnable != isEnable) {
            nextStep.setEnabled(isEnable);
        }
    }

    /**
     * Sends the local path with the label 上传店铺头像 and a count of 1. On success the returned URL
     * goes through updateHeadImage, so the local path is never stored.
     */
    private void uploadShopImage(String headImage) {
        if (ProductUtil.isNull(headImage)) {
            return;
        }
        HttpUtil.uploadImage(
                this,
                headImage,
                "上传店铺头像",
                1,
                new OnUploadSuccessListener() {
                    @Override
                    public void uploadSuccess(String url, JSONObject jsonObjectBack, String content) {
                        updateHeadImage(url);
                    }
                }
        );
    }

    /**
     * An empty value is ignored and leaves the previous image in place. Otherwise the field is
     * stored, shown, and the button re-checked.
     */
    private void updateHeadImage(String headImage) {
        if (ProductUtil.isNull(headImage)) {
            return;
        }
        this.headImage = headImage;
        GlideUtil.show(this, showSelectHeadImage, this.headImage);
        updateNextUI();
    }

    /**
     * Checks the image, then the name, then the businesses, and the first one missing shows its
     * alert and stops. It then turns each selection into a ChildBusinessBean, dropping the parent
     * name and id, and posts everything as JSON.
     */
    private void submitShopIntroduction() {
        final String shopName = shopNameEidt.getText().toString();
        if (ProductUtil.isNull(headImage)) {
            UiUtil.alert(this, "请选择店铺头像");
            return;
        }
        if (ProductUtil.isNull(shopName)) { //店铺名称
            UiUtil.alert(this, "请填写店铺名称");
            return;
        }
        if (ProductUtil.isNull(selectClassifyList)) {
            UiUtil.alert(this, "请选择店铺主营业务");
            return;
        }

        //准备主营业务数据
        final List<ChildBusinessBean> storeMainBusinesses = new ArrayList<>();
        for (SelectClassifyBean bean : selectClassifyList) {
            storeMainBusinesses.add(
                    new ChildBusinessBean(
                            bean.getBusinessName(),
                            bean.getBusinessId(),
                            bean.isSpecial()
                    )
            );
        }

        // A new shop in progress may already have a store id from an earlier submit, which is held
        // in OpenShopData.
        if (ProductUtil.isNull(storeId)) {
            storeId = OpenShopData.getInstance().getStoreId();
        }

        HttpUtil.submitShopIntroduction(
                this,
                storeId,
                headImage,
                shopName,
                JSON.toJSONString(storeMainBusinesses),
                1,
                new OnHttpCallBack(new HttpHelper(this, "提交店铺介绍")) {
                    @Override
                    public void success(Call call, Response response, JSONObject result, String data) {
                        super.success(call, response, result, data);
                        // The response's data field holds the store id; if it is empty, an error
                        // alert is shown and nothing else happens.
                        String storeId = result.getString("data");
                        if (ProductUtil.isNull(storeId)) {
                            showErrorAlert();
                        } else {
                            OpenShopData openShopData = OpenShopData.getInstance();
                            // When editing, both fragments get the same flag and payload, then
                            // this screen closes. For a new shop, the values are saved in
                            // OpenShopData and the next step starts with flag 1, while this screen
                            // stays open until OPEN_SHOP_FINISH_ALL arrives.
                            if (isModify) {
                                //如果是修改，那么刷新值
                                JSONObject modifyData = new JSONObject();
                                modifyData.put("storeId", storeId);
                                modifyData.put("headImage", headImage);
                                modifyData.put("shopName", shopName);
                                modifyData.put("storeMainBusinesses", storeMainBusinesses);
                                EventBusManager
                                        .getInstance()
                                        .post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION")
                                                .setJsonObject(modifyData));
                                EventBusManager
                                        .getInstance()
                                        .post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION")
                                                .setJsonObject(modifyData));
                                ShopIntroductionActivity1.this.finish();
                            } else {
                                openShopData.setStoreId(storeId);
                                openShopData.setHeadImg(headImage);
                                openShopData.setStoreName(shopName);
                                openShopData.setStoreMainBusinesses(selectClassifyList);

                                //启动开店信息界面
                                Intent intent = new Intent(ShopIntroductionActivity1.this, ShopOpeningInfoActivity1.class);
                                intent.putExtra("flag", 1);
                                ShopIntroductionActivity1.this.startActivity(intent);
                            }
                        }
                    }
                }
        );
    }
}
