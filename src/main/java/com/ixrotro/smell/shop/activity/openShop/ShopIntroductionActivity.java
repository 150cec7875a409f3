/*
 * Collects a shop's name, head image and main businesses during opening a shop, and keeps the
 * next-step button enabled only while all three are filled. When started with a non-empty STORE_ID
 * extra it runs in modify mode: it loads the current values from the server, labels the button
 * "提交", and on a successful submit posts the new data to two merchant-entry fragments and closes
 * itself. Otherwise a successful submit stores the values in the OpenShopData singleton and opens
 * ShopOpeningInfoActivity. Picker screens return their results through onActivityResult; a picked
 * image is uploaded first, and only the returned URL becomes headImage. An OPEN_SHOP_FINISH_ALL
 * event closes the screen.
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
 * 开店 平台入驻 店铺介绍
 */
public class ShopIntroductionActivity extends BaseActivity {

    @BindView(R.id.shop_introduction_act_shop_name_edit)
    public EditText shopNameEidt;  // 店铺名称
    @BindView(R.id.shop_introduction_act_show_select_main_business_list)
    public RecyclerView showSelectMainBusinessList; // 已选主营业务
    @BindView(R.id.shop_introduction_act_show_select_head_image)
    public ImageView showSelectHeadImage; // 已选头像
    @BindView(R.id.shop_introduction_act_show_select_camera_icon)
    public ImageView showSelectCameraIcon; // 摄像头图标
    @BindView(R.id.shop_introduction_act_click_next_step)
    public TextView nextStep; // 下一步

    /**
     * Created on the first call to updateSelectClassifyList with selectClassifyList passed in, and
     * later calls only call notifyDataSetChanged. For that reason every update clears and refills
     * the same list object instead of assigning a new one.
     */
    private ShopIntroductionShowClassifyAdapter showClassifyAdapter = null; // 展示 选中行业的 列表

    private List<SelectClassifyBean> selectClassifyList = new ArrayList<>(); // 已选中的 行业列表

    /**
     * URL of the uploaded or loaded head image. While it is empty the next-step button stays
     * disabled and submitting shows an alert.
     */
    private String headImage = "";
    /**
     * Comes from the STORE_ID extra, and a non-empty value means modify mode. In create mode it is
     * filled from OpenShopData when submitting, and later submits reuse it.
     */
    private String storeId = "";
    /**
     * Chooses the button label in updateModify and which branch runs after a successful submit.
     */
    private boolean isModify =false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_introduction);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because init reads and updates the bound views.
        init();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);

        // Only OPEN_SHOP_FINISH_ALL is acted on here, and any other flag is left to the base class
        // handling above.
        switch (mainThreadBean.getFunctionFlag()) {
            case "OPEN_SHOP_FINISH_ALL":
                // 关闭自己
                finish();
                break;
        }
    }

    // 返回按钮
    @OnClick({R.id.shop_introduction_act_back_layout, R.id.shop_introduction_act_title_back_icon})
    public void actBack() {
        finish();
    }

    private void init() {
        Intent intentData = getIntent();
        if (intentData != null) {
            storeId = intentData.getStringExtra("STORE_ID");
            // Modify mode only when the extra is present and not empty according to
            // ProductUtil.isNull.
            isModify = !ProductUtil.isNull(storeId);
        } else {
            isModify = false;
        }


        if (!ProductUtil.isNull(storeId)) {
            // 更新信息
            updateData();
        }

        if (selectClassifyList == null) {
            selectClassifyList = new ArrayList<>();
        }
        selectClassifyList.clear();
        GlideUtil.show(ShopIntroductionActivity.this, showSelectCameraIcon, R.drawable.release_good_act_camera_icon);
        // Name, business list and image all start empty, so this sets the button to its disabled
        // state.
        updateNextUI();
        updateModify();
    }

    // 设置UI
    private void updateModify() {
        nextStep.setText(isModify ? "提交" : "下一步");
    }

    private void updateData(){
        if (ProductUtil.isNull(storeId)) {
            return;
        }

        HttpUtil.getShopIntroduction(ShopIntroductionActivity.this, storeId, new OnHttpCallBack(new HttpHelper(ShopIntroductionActivity.this, "查询店铺介绍") ){
            @Override
            public void success(Call call, Response response,  JSONObject backJson, String dataStr) {
                super.success(call, response, backJson, dataStr);

                // The expected data object has a zyStore object with storeName and headImg, and a
                // zyStoreMainBusinesses array. Each part is skipped when it is missing or empty,
                // so a partial response fills in only what it contains.
                JSONObject dataJson = backJson.getJSONObject("data");
                if ((dataJson != null) && (dataJson.size() > 0)) {
                 JSONObject zyStoreJson = dataJson.getJSONObject("zyStore");
                    if ((zyStoreJson != null) && (zyStoreJson.size() > 0)) {
                        shopNameEidt.setText(zyStoreJson.getString("storeName"));
                        // updateHeadImage ignores an empty URL; otherwise it sets headImage, shows
                        // the image and re-checks the button.
                        updateHeadImage(zyStoreJson.getString("headImg"));
                    }
                    JSONArray mainBusinesses = dataJson.getJSONArray("zyStoreMainBusinesses");
                    if ((mainBusinesses != null) && (mainBusinesses.size() > 0)) {

                        if (selectClassifyList == null) {
                            selectClassifyList = new ArrayList<>();
                        }

                        selectClassifyList.clear();
                        // 解析
                        for( int i = 0; i < mainBusinesses.size(); i++) {
                            JSONObject businessJson =  mainBusinesses.getJSONObject(i);
                            // Null or empty entries are skipped. For missing keys, fastjson's
                            // getIntValue gives 0 and getBooleanValue gives false.
                            if ((businessJson != null) && (businessJson.size() > 0)) {

                                selectClassifyList.add(new SelectClassifyBean(businessJson.getString("parentName"),  businessJson.getIntValue("parentId")
                                        ,businessJson.getString("businessName"),  businessJson.getIntValue("businessId") ,  businessJson.getBooleanValue("isSpecial")));
                            }
                        }
                        // Creates the adapter or refreshes it, and then re-checks the next-step
                        // button.
                        updateSelectClassifyList();
                    }
                }
            }
        });

    }

    // 点击选择主营业务
    @OnClick({R.id.shop_introduction_act_click_select_main_business_layout, R.id.shop_introduction_act_show_select_main_business_list})
    public void clickSelectMainBusinessLayout() {
        Intent selectMainBusinessIntent = new Intent(ShopIntroductionActivity.this, SelectMainBusinessActivity.class);
        // Sends a maximum of 3 selections. When something is already chosen, it also sends the
        // current list as a JSON string so the picker can start from it.
        selectMainBusinessIntent.putExtra("SELECT_MAIN_BUSINESS_ACT_MAX_SUM", 3);
        if ((selectClassifyList != null) && (selectClassifyList.size() > 0)) {
            selectMainBusinessIntent.putExtra("SHOP_INTRODUCTION_ACT_TO_SELECT_MAIN_BUSINESS_ACT_LAST_SELECT_DATA", JSON.toJSONString(selectClassifyList));
        }
        // The result comes back in onActivityResult under this same request code.
        startActivityForResult(selectMainBusinessIntent, AppStr.SHOP_INTRODUCTION_ACT_SELECT_MAIN_BUSINESS_BACK);
    }

    // 点击选择头像
    @OnClick({R.id.shop_introduction_act_select_head_image_layout})
    public void clickSelectHeadImageLayout() {

        Intent intent = new Intent(ShopIntroductionActivity.this, PhotoActivity.class);
        // Asks for a single image with preview turned off; the chosen path comes back as a JSON
        // array string.
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.SHOP_INTRODUCTION_ACT_SELECT_HEAD_IMAGE);
    }

    // 监听 输入框
    @OnTextChanged({R.id.shop_introduction_act_shop_name_edit})
    public void shopNameEditOnTextChanged(CharSequence sequence, int start, int before, int count) {
        // Re-evaluates the button on every change to the name text.
        updateNextUI();
    }

    // 点击下一步
    @OnClick({R.id.shop_introduction_act_click_next_step})
    public void clickNextStep() {
        // The state is recomputed first because the button's enabled flag is the gate for
        // submitting.
        updateNextUI();

        if (!nextStep.isEnabled()) {
            return;
        }
        // 提交店铺介绍
        submitShopIntroduction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case AppStr.SHOP_INTRODUCTION_ACT_SELECT_MAIN_BUSINESS_BACK: // 返回 主营业务 选择请求

                // Any other result code, for example leaving the picker without confirming, keeps
                // the current selection.
                if (resultCode == AppStr.SELECT_MAIN_BUSINESS_SUCCESS_BACK) { // 确认了 主营业务的 选择

                    if (data != null) {
                        String backData = data.getStringExtra("SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA");
                        if (!ProductUtil.isNull(backData)) {
                            // 解析 返回的数据 并刷新 已选主营业务列表
                            if (selectClassifyList == null) {
                                selectClassifyList = new ArrayList<>();
                            }
                            selectClassifyList.clear();
                            // The returned JSON array replaces the whole selection. An empty array
                            // leaves the list empty, which disables the button.
                            selectClassifyList.addAll(JSONArray.parseArray(backData, SelectClassifyBean.class));
                            // 更新 选择主营业务的列表
                            updateSelectClassifyList();
                        }
                    }
                }
                break;
            case AppStr.SHOP_INTRODUCTION_ACT_SELECT_HEAD_IMAGE: // 返回 图片选择的请求
                if (AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK == resultCode) {
                    if (data != null) {
                        String selectBackData = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                        if (!ProductUtil.isNull(selectBackData)) {
                            JSONArray selectBackJson = JSONArray.parseArray(selectBackData);
                            if ((selectBackJson != null) && (selectBackJson.size() > 0)) {
                                // Only the first path is used. headImage does not change until the
                                // upload succeeds, so the button stays disabled until then.
                                String imagePath = selectBackJson.getString(0);
                                if (!ProductUtil.isNull(imagePath)) {
                                    // 上传头像
                                    uploadShopImage(imagePath);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    // 更新 选择主营业务 列表 UI
    private void updateSelectClassifyList() {
        // The first call binds the adapter and a vertical layout manager. Tapping an item reopens
        // the picker with the current selection.
        if (showClassifyAdapter == null) {
            // 创建 展示已选择主营业务的 列表
            showClassifyAdapter = new ShopIntroductionShowClassifyAdapter(ShopIntroductionActivity.this, selectClassifyList);
            showSelectMainBusinessList.setAdapter(showClassifyAdapter);
            showSelectMainBusinessList.setLayoutManager(new LinearLayoutManager(ShopIntroductionActivity.this));
            showSelectMainBusinessList.setHasFixedSize(true);
            showClassifyAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View clickView, int position) {
                   // 点击了条目 跳转到 选择页面
                   clickSelectMainBusinessLayout();
                }
            });
        } else {
            showClassifyAdapter.notifyDataSetChanged();
        }
        updateNextUI();
    }

    // 更新下一步 按钮
    private void updateNextUI() {
        boolean isEnable = true;

        // Checked in the order name, businesses, image, and any one missing disables the button.
        // For example, name "A" with one business but an empty headImage gives false.
        if ((shopNameEidt == null) || ProductUtil.isNull(shopNameEidt.getText().toString())) {
            isEnable = false;
        } else if ((selectClassifyList == null) || (selectClassifyList.size() < 1)) {
            isEnable = false;
        } else if (ProductUtil.isNull(headImage)) {
            isEnable = false;
        }

        // setEnabled is called only when the state actually changes.
        if (nextStep.isEnabled() != isEnable) {
            nextStep.setEnabled(isEnable);
        }
    }

    // 上传图片
    private void uploadShopImage(String imagePath) {
        if (ProductUtil.isNull(imagePath)) {
            return;
        }
        // 上传图片
        HttpUtil.uploadImage(ShopIntroductionActivity.this, imagePath, "上传店铺头像", 1, new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String allUrl, JSONObject backJson, String content) {
                // The full URL from the upload becomes headImage. If no success callback arrives,
                // the previous image stays.
                updateHeadImage(allUrl);
            }
        });
    }

    // 更新头像
    private void updateHeadImage(String allUrl) {
        if (ProductUtil.isNull(allUrl)) {
            return;
        }
        headImage = allUrl;
        GlideUtil.show(ShopIntroductionActivity.this, showSelectHeadImage, headImage);

        updateNextUI();
    }

    private void submitShopIntroduction() {
        final String shopName = shopNameEidt.getText().toString();
        // Repeats the button's checks, in the order image, name, businesses, showing an alert for
        // the first one that fails and stopping there.
        if (ProductUtil.isNull(headImage)) {
            UiUtil.alert(ShopIntroductionActivity.this, "请选择店铺头像");
            return;
        }
        if (ProductUtil.isNull(shopName)) {
            UiUtil.alert(ShopIntroductionActivity.this, "请填写店铺名称");
            return;
        }
        if (ProductUtil.isNull(selectClassifyList)) {
            UiUtil.alert(ShopIntroductionActivity.this, "请选择店铺主营业务");
            return;
        }

        // Each selection becomes a ChildBusinessBean holding only the business name, id and
        // special flag; the parent fields are dropped. The list is sent as a JSON string.
        final List<ChildBusinessBean> storeMainBusinesses = new ArrayList<>();
        for (SelectClassifyBean classify : selectClassifyList) {
            storeMainBusinesses.add(new ChildBusinessBean(classify.getBusinessName(), classify.getBusinessId(), classify.isSpecial()));
        }
        // In create mode the store id comes from the OpenShopData singleton.
        if (ProductUtil.isNull(storeId)) {
            storeId = OpenShopData.getInstance().getStoreId();
        }
        // 提交店铺介绍
        HttpUtil.submitShopIntroduction(ShopIntroductionActivity.this, storeId, headImage, shopName, JSON.toJSONString(storeMainBusinesses), 2, new OnHttpCallBack(new HttpHelper(ShopIntroductionActivity.this, "提交店铺介绍") ){
            @Override
            public void success(Call call, Response response,  JSONObject backJson, String dataStr) {
                super.success(call, response, backJson, dataStr);
                // The server returns the store id in data. When it is empty, an error is shown and
                // the screen stays open.
                String backStoreId = backJson.getString("data");
                if (ProductUtil.isNull(backStoreId)) {
                    showErrorAlert();
                    return;
                }
                // 提交成功 到 开店信息 界面
                OpenShopData openShopData = OpenShopData.getInstance();
                // Modify branch: both fragments receive the same
                // MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION payload, and then this screen
                // closes.
                if (isModify) {
                    JSONObject updateShopIntroductionData = new JSONObject();
                    updateShopIntroductionData.put("storeId", backStoreId);
                    updateShopIntroductionData.put("headImage", headImage);
                    updateShopIntroductionData.put("shopName", shopName);
                    updateShopIntroductionData.put("storeMainBusinesses", storeMainBusinesses);
                    // 更新EventBus 数据
                    EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION")
                            .setJsonObject(updateShopIntroductionData));


                    // 更新EventBus 数据
                    EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION")
                            .setJsonObject(updateShopIntroductionData));
                    // 关闭自己
                    ShopIntroductionActivity.this.finish();
                } else {
                    // Create branch: the values are kept in the singleton for the following steps.
                    // This screen is not finished here, so it stays in the back stack until
                    // OPEN_SHOP_FINISH_ALL arrives.
                    openShopData.setStoreId(backStoreId);
                    openShopData.setHeadImg(headImage);
                    openShopData.setStoreName(shopName);
                    openShopData.setStoreMainBusinesses(selectClassifyList);
                    Intent intent = new Intent(ShopIntroductionActivity.this, ShopOpeningInfoActivity.class);
                    intent.putExtra("flag", 2);
                    // 跳转到店铺信息 界面
                    ShopIntroductionActivity.this.startActivity(intent);
                }
            }
        });

    }
}
