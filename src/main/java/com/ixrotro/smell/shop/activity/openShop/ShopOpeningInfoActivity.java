/*
 * Collects a shop's contact name, phone number, map location, detailed address, delivery mode and
 * two photos, then submits them to the server as one step of opening a shop or editing an existing
 * one. Taps open pickers (a location activity, a photo activity, a delivery-mode dialog), whose
 * results come back through onActivityResult or a dialog listener. Photos are uploaded first, and
 * only the URL the upload returns is kept in a field. Every change to an input or a stored value
 * calls updateNextUI, which enables the button only when all required values are non-empty. The
 * store id comes from the STORE_ID extra, which also switches the screen into edit mode and
 * preloads the saved shop. Otherwise it comes from the shared OpenShopData singleton, and with
 * neither the activity closes.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.ui.dialog.SelectPickerDialog;
import com.ixrotro.smell.shop.ui.dialog.ShopOpeningProcessExampleDiagramDialog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.PatternUtil;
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
 * 开店流程-> 提交信息
 */
public class ShopOpeningInfoActivity extends BaseActivity {

    public ShopOpeningInfoActivity() {
    }

    /**
     * 配送方式
     */
    private String distributionMode = "0";

    /**
     * 标示
     */
    private int mFlag;

    /**
     * 门店照片 Str
     */
    private String shopDoorwayPhotoStr = "";

    /**
     * 环境照片 Str
     */
    private String shopEnvironmentPhotoStr = "";

    /**
     * 选择配送方式
     */
    private SelectPickerDialog distributionModeDialog = null;
    /**
     * 选择Str颜色
     */
    private int showSelectStrTextColor = -1;
    /**
     * 未选择Str颜色
     */
    private int showUnselectStrTextColor = -1;

    /**
     * 商家ID
     */
    private String storeId = "";

    /**
     * 配送方式数据
     */
    private List<SelectBean> distributionModeList = new ArrayList<>();
    /**
     * 选择的位置
     */
    private PoiSaveBean saveLocation = null;
    /**
     * 是否是修改
     */
    private boolean isModify = false;

    /**
     * 示例图片弹框
     */
    private ShopOpeningProcessExampleDiagramDialog exampleDiagramDialog = null;

    /**
     * 联系人姓名
     */
    @BindView(R.id.shop_opening_info_act_shop_contact_name_edit)
    public EditText shopContactNameEdit;
    /**
     * 联系人号码
     */
    @BindView(R.id.shop_opening_info_act_shop_contact_number_edit)
    public EditText shopContactNumberEdit;
    /**
     * 门店地址
     */
    @BindView(R.id.shop_opening_info_act_region_of_origin)
    public TextView regionOfOrigin;
    /**
     * 详细地址
     */
    @BindView(R.id.shop_opening_info_act_shop_detailed_address_edit)
    public EditText shopDetailedAddressEdit;
    /**
     * 配送方式
     */
    @BindView(R.id.shop_opening_info_act_select_distribution_mode)
    public TextView showDistributionMode;
    /**
     * 门店照片
     */
    @BindView(R.id.shop_opening_info_act_show_shop_doorway_photo)
    public ImageView showShopDoorwayPhoto;
    /**
     * 门店照片 - 添加照片图标
     */
    @BindView(R.id.shop_opening_info_act_show_shop_doorway_photo_add_icon)
    public View showShopDoorwayPhotoAddIcon;
    /**
     * 门店照片 根布局
     */
    @BindView(R.id.shop_opening_info_act_show_shop_doorway_photo_layout)
    public ViewGroup showShopDoorwayPhotoLayout;
    /**
     * 店内环境照片
     */
    @BindView(R.id.shop_opening_info_act_show_shop_environment_photo)
    public ImageView showShopEnvironmentPhoto;
    /**
     * 店内环境照片 - 添加照片图标
     */
    @BindView(R.id.shop_opening_info_photo_add_icon)
    public View showShopEnvironmentPhotoAddIcon;
    /**
     * 店内环境照片 根布局
     */
    @BindView(R.id.shop_opening_info_act_show_shop_environment_photo_layout)
    public ViewGroup showShopEnvironmentPhotoLayout;
    /**
     * 下一步
     */
    @BindView(R.id.shop_opening_info_act_click_next_step)
    public TextView nextStep;

    /**
     * 返回
     */
    @OnClick({R.id.shop_opening_info_act_top_back, R.id.shop_opening_info_act_back_icon})
    public void actBack() {
        // Both back controls share this handler and close the screen without saving anything
        // entered.
        finish();
    }

    /**
     * 选择店铺地址
     */
    @OnClick(R.id.shop_opening_info_act_top_back_location_layout)
    public void selectRegionOfOriginLayout() {
        // The chosen location comes back in onActivityResult under this same request code, as a
        // JSON string.
        startActivityForResult(new Intent(this, SelectLocationActivity.class), AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK);
    }

    /**
     * 点击门店照片示例图
     */
    @OnClick(R.id.shop_opening_info_act_shop_photo_layout)
    public void clickDoorFacePhoto() {
        // createDialog must run first, because the example dialog is created lazily and is null
        // until the first tap.
        createDialog();
        exampleDiagramDialog.show("门店照片示例图", R.drawable.shop_opening_process_act_frag_shop_photo_image);
    }

    /**
     * 点击环境照片示例图
     */
    @OnClick(R.id.shop_opening_info_act_environment_photos_layout)
    public void clickEnvironmentPhoto() {
        createDialog();
        exampleDiagramDialog.show("店内环境照片示例图", R.drawable.shop_opening_process_act_frag_environment_photos_image);
    }

    /**
     * 选择配送方式 - 显示弹框
     */
    @OnClick(R.id.shop_opening_info_act_select_distribution_mode_layout)
    public void selectDistributionModeLayout() {
        // The picker is built on the first tap and then reused, so later taps reopen it over the
        // same list that init filled.
        if (null == distributionModeDialog) {
            distributionModeDialog = new SelectPickerDialog(this, distributionModeList);
            distributionModeDialog.setOnSelectPickerListener(new SelectPickerDialog.OnSelectPickerListener() {
                @Override
                public void selectBack(SelectBean selectBean) {
                    // A null selection is ignored, so the previous delivery mode stays.
                    if (null == selectBean) {
                        return;
                    }
                    updateDistributionMode(selectBean);
                }
            });
        }
        distributionModeDialog.show();
    }

    /**
     * 输入内容变化
     */
    @OnTextChanged({R.id.shop_opening_info_act_shop_detailed_address_edit, R.id.shop_opening_info_act_shop_contact_number_edit, R.id.shop_opening_info_act_shop_contact_name_edit})
    public void shopDetailedAddressEditOnTextChanged(CharSequence s, int start, int before, int count) {
        // All three text fields share this handler, so the button state follows each keystroke;
        // the typed values themselves are read only at submit.
        updateNextUI();
    }

    /**
     * 选择门店照片
     */
    @OnClick(R.id.shop_opening_info_act_show_shop_doorway_photo_layout)
    public void clickSelectShopDoorwayPhotoLayout() {
        // The picker is limited to one photo with preview off. Its result is a JSON array of local
        // paths, and onActivityResult takes only the first.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.SHOP_INFO_ACT_SELECT_SHOP_DOORWAY_PHOTO_IMAGE);
    }

    /**
     * 删除门店照片
     */
    @OnClick(R.id.shop_opening_info_act_show_shop_doorway_photo_delete)
    public void clickDeleteShopDoorwayPhoto() {
        // An empty string clears the photo and disables the button again. If no photo was set, the
        // field already holds "" and the call returns early with nothing changed.
        updateShopDoorwayPhoto("");
    }

    /**
     * 选择店内环境照片
     */
    @OnClick(R.id.shop_opening_info_act_show_shop_environment_photo_layout)
    public void clickSelectShopEnvironmentPhotoLayout() {
        // This uses its own request code, so environment and doorway results never land in each
        // other's field.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.SHOP_INFO_ACT_SELECT_SHOP_ENVIRONMENT_PHOTO_IMAGE);
    }

    /**
     * 删除环境照片
     */
    @OnClick(R.id.shop_opening_info_act_show_shop_environment_photo_delete)
    public void clickDeleteShopEnvironmentPhoto() {
        // The empty string takes the same clearing path as the doorway delete.
        updateShopEnvironmentPhoto("");
    }

    /**
     * 下一步
     */
    @OnClick(R.id.shop_opening_info_act_click_next_step)
    public void clickNextStep() {
        // The state is recomputed rather than trusted. submitShopInfo then runs its own checks,
        // including the phone-number pattern that the button state never tests.
        updateNextUI();
        if (!nextStep.isEnabled()) {
            return;
        }
        submitShopInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 320 is the location picker, SHOP_INFO_ACT_SELECT_SHOP_DOORWAY_PHOTO_IMAGE
        // is the doorway photo and SHOP_INFO_ACT_SELECT_SHOP_ENVIRONMENT_PHOTO_IMAGE is the
        // environment photo. Each case only accepts its own success result code
        // together with data. Any other result, such as a cancel, leaves the current value
        // unchanged.
        switch (requestCode) {
            case AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK:
                if (AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS == resultCode && null != data) {
                    // The location arrives as a JSON string and is parsed into a PoiSaveBean. An
                    // empty string leaves saveLocation as it was.
                    String str = data.getStringExtra("SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE");
                    if (!ProductUtil.isNull(str)) {
                        saveLocation = JSON.parseObject(str, PoiSaveBean.class);
                        updateLocation();
                    }
                }
                break;
            case AppStr.SHOP_INFO_ACT_SELECT_SHOP_DOORWAY_PHOTO_IMAGE:
                if (AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK == resultCode && null != data) {
                    String imgStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                    if (!ProductUtil.isNull(imgStr)) {
                        // Only the first array entry is used, matching the one-photo limit. The
                        // local path is uploaded, and the field changes only when the upload
                        // reports a URL, so the form never holds a local path.
                        JSONArray objects = JSONArray.parseArray(imgStr);
                        if (null != objects && objects.size() > 0) {
                            String photo = objects.getString(0);
                            if (!ProductUtil.isNull(photo)) {
                                uploadShopDoorwayPhoto(photo);
                            }
                        }
                    }
                }
                break;
            case AppStr.SHOP_INFO_ACT_SELECT_SHOP_ENVIRONMENT_PHOTO_IMAGE:
                if (AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK == resultCode && null != data) {
                    String imgStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                    if (!ProductUtil.isNull(imgStr)) {
                        // Same parsing as the doorway case, but the path goes to the environment
                        // upload.
                        JSONArray objects = JSONArray.parseArray(imgStr);
                        if (null != objects && objects.size() > 0) {
                            String photo = objects.getString(0);
                            if (!ProductUtil.isNull(photo)) {
                                uploadShopEnvironmentPhoto(photo);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_opening_info);
        // Views must be bound before init, because init and the update methods it calls read and
        // write them.
        ButterKnife.bind(this);
        init();
        // mFlag is only passed along at submit. If init already finished the activity for lack of
        // a store id, this value goes unused.
        mFlag = getIntent().getIntExtra("flag", 0);
    }

    /**
     * 主线程消息处理
     */
    @Override
    public void onEventBus(MainThreadBean message) {
        super.onEventBus(message);
        // The flow-wide finish event also closes this screen. In first-time mode it stays under
        // the qualification screen until this event arrives.
        switch (message.getFunctionFlag()) {
            case "OPEN_SHOP_FINISH_ALL":// 开店流程 - 完成
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 示例图片弹框
     */
    private void createDialog() {
        // One dialog serves both example taps, which differ only in the title and image passed to
        // show.
        if (null == exampleDiagramDialog) {
            exampleDiagramDialog = new ShopOpeningProcessExampleDiagramDialog(this);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The list is cleared and rebuilt, so a repeated init never duplicates entries. Each entry
        // pairs a label with the save value "1" or "2", which becomes distributionMode when
        // picked.
        if (null == distributionModeList) {
            distributionModeList = new ArrayList<>();
        }
        distributionModeList.clear();
        distributionModeList.add(new SelectBean("商家配送", "1"));
        distributionModeList.add(new SelectBean("平台配送", "2"));
        Intent intent = getIntent();
        // Only a non-empty STORE_ID extra puts the screen in edit mode. Without it, the id falls
        // back to the one an earlier opening step stored in OpenShopData.
        if (null != intent) {
            storeId = intent.getStringExtra("STORE_ID");
            isModify = !ProductUtil.isNull(storeId);
        } else {
            isModify = false;
        }
        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        // With no id from either source there is nothing to submit against, so the screen closes.
        // The return also skips the color setup and the button setup below.
        if (ProductUtil.isNull(storeId)) {
            finish();
            return;
        }
        // Edit mode fills the form from the server's saved copy of the shop.
        if (isModify) {
            updateData();
        }
        // updateLocation uses these two colors to tell the hint apart from a chosen address.
        showSelectStrTextColor = ContextCompat.getColor(this, R.color.title_text_color);
        showUnselectStrTextColor = ContextCompat.getColor(this, R.color.auxiliary_text_color);
        // The button starts out in the state that matches the still-empty or preloading form.
        updateNextUI();
        updateModify();
    }

    /**
     * 修改店铺信息相关参数更新
     */
    private void updateModify() {
        // In edit mode the button is labelled as a submit, since a successful edit ends on this
        // screen instead of moving to the next step.
        nextStep.setText(isModify ? "提交" : "下一步");
    }

    /**
     * 加载店铺信息
     */
    private void updateData() {
        if (ProductUtil.isNull(storeId)) {
            return;
        }
        HttpUtil.getShopInfo(this, storeId, new OnHttpCallBack(new HttpHelper(this, "查询店铺信息")) {
            @Override
            public void success(Call call, Response response, JSONObject data, String msg) {
                super.success(call, response, data, msg);
                // The shop fields sit in the nested "data" object. A missing or empty object
                // leaves the form untouched.
                JSONObject item = data.getJSONObject("data");
                if (null == item || item.size() <= 0) {
                    return;
                }
                // setText fires the text-change handler, so the button state is rechecked as each
                // field is filled.
                shopContactNameEdit.setText(item.getString("name"));
                shopContactNumberEdit.setText(item.getString("phoneNumber"));
                shopDetailedAddressEdit.setText(item.getString("address"));
                /**
                 * 门店照片
                 */
                updateShopDoorwayPhoto(item.getString("storeFace"));
                /**
                 * 环境照片
                 */
                updateShopEnvironmentPhoto(item.getString("storePrice"));

                /**
                 * 配送方式
                 */
                updateDistributionMode(item.getString("distributionWay"));

                Double lat = item.getDouble("lat");
                Double lng = item.getDouble("lng");
                // A missing coordinate becomes 0, so null is never passed on; a response without
                // "lat" gives a latitude of 0.
                lat = null == lat ? 0 : lat;
                lng = null == lng ? 0 : lng;
                saveLocation = new PoiSaveBean(
                        item.getString("province")
                        , item.getString("area")
                        , lat
                        , lng);
                updateLocation();
            }
        });
    }

    /**
     * 地址更新
     */
    private void updateLocation() {
        // Until a location is chosen or loaded, the label keeps whatever it already shows.
        if (null == saveLocation) {
            return;
        }
        String title = saveLocation.getTitle();
        // An empty title shows the hint string in the unselected color. Any other title is shown
        // in the selected color. Either way, the button state is rechecked afterwards.
        if (ProductUtil.isNull(title)) {
            regionOfOrigin.setText(getResources().getString(R.string.region_of_origin_hint_str));
            regionOfOrigin.setTextColor(showUnselectStrTextColor);
        } else {
            regionOfOrigin.setText(title);
            regionOfOrigin.setTextColor(showSelectStrTextColor);
        }
        updateNextUI();
    }

    /**
     * 配送方式更新
     */
    private void updateDistributionMode(SelectBean item) {
        // The entry's save value, "1" or "2" from init, is what submitShopInfo sends.
        distributionMode = item.getSaveStr();
        updateNextUI();
    }

    /**
     * 配送方式更新（暂无操作）
     */
    private void updateDistributionMode(String selectedStr) {
    }

    /**
     * 更新门店照片
     */
    private void updateShopDoorwayPhoto(String shopDoorwayPhotoStr) {
        // null is ignored, so a field missing from loaded shop data never clears a photo already
        // set; only "" clears.
        if (null == shopDoorwayPhotoStr) {
            return;
        }
        // An unchanged value returns early, which skips reloading the same image and rechecking
        // the button.
        if (shopDoorwayPhotoStr.equals(this.shopDoorwayPhotoStr)) {
            return;
        }
        this.shopDoorwayPhotoStr = shopDoorwayPhotoStr;
        // Empty hides the photo layout, shows the add icon and drops the bitmap. A URL does the
        // reverse and loads the image through GlideUtil.
        if (ProductUtil.isNull(this.shopDoorwayPhotoStr)) {
            UiUtil.gone(showShopDoorwayPhotoLayout);
            UiUtil.visible(showShopDoorwayPhotoAddIcon);
            showShopDoorwayPhoto.setImageBitmap(null);
        } else {
            UiUtil.visible(showShopDoorwayPhotoLayout);
            UiUtil.gone(showShopDoorwayPhotoAddIcon);
            GlideUtil.show(this, showShopDoorwayPhoto, this.shopDoorwayPhotoStr);
        }
        updateNextUI();
    }

    /**
     * 更新店内环境照片
     */
    private void updateShopEnvironmentPhoto(String shopEnvironmentPhotoStr) {
        // Mirrors updateShopDoorwayPhoto for the environment photo, with the same null, duplicate
        // and empty-string rules.
        if (null == shopEnvironmentPhotoStr) {
            return;
        }
        if (shopEnvironmentPhotoStr.equals(this.shopEnvironmentPhotoStr)) {
            return;
        }
        this.shopEnvironmentPhotoStr = shopEnvironmentPhotoStr;
        if (ProductUtil.isNull(this.shopEnvironmentPhotoStr)) {
            UiUtil.gone(showShopEnvironmentPhotoLayout);
            UiUtil.visible(showShopEnvironmentPhotoAddIcon);
            showShopEnvironmentPhoto.setImageBitmap(null);
        } else {
            UiUtil.visible(showShopEnvironmentPhotoLayout);
            UiUtil.gone(showShopEnvironmentPhotoAddIcon);
            GlideUtil.show(this, showShopEnvironmentPhoto, this.shopEnvironmentPhotoStr);
        }
        updateNextUI();
    }

    /**
     * 下一步UI相关
     */
    private void updateNextUI() {
        boolean isEnabled = true;

        // Each view is null-checked before its text is read. The location only has to be non-null
        // here; its title is not tested. Any single missing value disables the button, for example
        // a complete form whose environment photo was just deleted.
        boolean isNull = null == shopContactNameEdit
                || ProductUtil.isNull(shopContactNameEdit.getText().toString())
                || null == shopContactNumberEdit
                || ProductUtil.isNull(shopContactNumberEdit.getText().toString())
                || null == shopDetailedAddressEdit
                || ProductUtil.isNull(shopDetailedAddressEdit.getText().toString())
                || null == saveLocation
                || ProductUtil.isNull(distributionMode)
                || ProductUtil.isNull(shopDoorwayPhotoStr)
                || ProductUtil.isNull(shopEnvironmentPhotoStr);

        if (isNull) {
            isEnabled = false;
        }
        // setEnabled is called only when the state actually changes.
        if (nextStep.isEnabled() != isEnabled) {
            nextStep.setEnabled(isEnabled);
        }
    }

    /**
     * 上传门店照片
     */
    private void uploadShopDoorwayPhoto(String localPath) {
        // An empty path is ignored, so nothing is uploaded.
        if (ProductUtil.isNull(localPath)) {
            return;
        }
        // Only the success callback is handled. The field and preview change once a URL comes
        // back, and any earlier photo stays until then.
        HttpUtil.uploadImage(this, localPath, "上传门脸照片", 2, new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String url, JSONObject data, String msg) {
                updateShopDoorwayPhoto(url);
            }
        });
    }

    /**
     * 上传环境照片
     */
    private void uploadShopEnvironmentPhoto(String localPath) {
        if (ProductUtil.isNull(localPath)) {
            return;
        }
        // This uses its own label and upload type, and on success it writes the environment field
        // instead of the doorway one.
        HttpUtil.uploadImage(this, localPath, "上传店内环境照片", 3, new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String url, JSONObject data, String msg) {
                updateShopEnvironmentPhoto(url);
            }
        });
    }

    /**
     * 提交信息
     */
    private void submitShopInfo() {
        // The values are read once and held as finals, so the success callback stores exactly what
        // was submitted even if the fields change meanwhile.
        final String contactName = shopContactNameEdit.getText().toString();
        final String contactNumber = shopContactNumberEdit.getText().toString();
        final String detailedAddress = shopDetailedAddressEdit.getText().toString();
        // Checks run in form order, and the first failure shows its message and stops, so each tap
        // reports at most one problem.
        if (ProductUtil.isNull(contactName)) {
            UiUtil.alert(this, "请输入联系姓名");
            return;
        }
        if (ProductUtil.isNull(contactNumber)) {
            UiUtil.alert(this, "请输入联系电话");
            return;
        }
        // This is the only place the phone number's format is checked. A non-empty but malformed
        // number still enables the button and is rejected here.
        if (!PatternUtil.isPhoneNum(contactNumber)) {
            UiUtil.alert(this, "请输入正确手机号码");
            return;
        }
        if (null == saveLocation) {
            UiUtil.alert(this, "请选择店铺地址");
            return;
        }
        if (ProductUtil.isNull(detailedAddress)) {
            UiUtil.alert(this, "请输入详细地址");
            return;
        }

        if (ProductUtil.isNull(distributionMode)) {
            UiUtil.alert(this, "请选择配送方式");
            return;
        }
        if (ProductUtil.isNull(shopDoorwayPhotoStr)) {
            UiUtil.alert(this, "请选择店铺门脸照片");
            return;
        }
        if (ProductUtil.isNull(shopEnvironmentPhotoStr)) {
            UiUtil.alert(this, "请选择店内环境照片");
            return;
        }

        // The current storeId and the incoming mFlag are passed through unchanged alongside the
        // form values.
        HttpUtil.submitShopInfo(this
                , storeId
                , contactName
                , contactNumber
                , saveLocation
                , detailedAddress
                , distributionMode
                , this.shopDoorwayPhotoStr
                , this.shopEnvironmentPhotoStr
                , mFlag
                , new OnHttpCallBack(new HttpHelper(this, "提交店铺信息")) {
                    @Override
                    public void success(Call call, Response response, JSONObject data, String msg) {
                        super.success(call, response, data, msg);
                        // The server returns the store id in "data", and an empty id is treated as
                        // a failure even on a successful call. This local storeId shadows the
                        // field, so the returned id is the one broadcast or saved.
                        String storeId = data.getString("data");
                        if (ProductUtil.isNull(storeId)) {
                            showErrorAlert();
                            return;
                        }
                        OpenShopData openShopData = OpenShopData.getInstance();
                        // In edit mode, both merchant-entry fragments receive the returned id so
                        // they can refresh, and then this screen closes.
                        if (isModify) {
                            EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO").setStr(storeId));
                            EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO").setStr(storeId));
                            finish();
                        } else {
                            // In first-time mode, the values go into the singleton for the later
                            // steps, and a later init falls back to this id. This screen stays
                            // open until the flow-wide finish event.
                            openShopData.setStoreId(storeId);
                            openShopData.setContactName(contactName);
                            openShopData.setContactNumber(contactNumber);
                            openShopData.setSaveLocation(saveLocation);
                            openShopData.setDetailedAddress(detailedAddress);
                            openShopData.setShopDoorwayPhotoStr(shopDoorwayPhotoStr);
                            openShopData.setShopEnvironmentPhotoStr(shopEnvironmentPhotoStr);
                            startActivity(new Intent(ShopOpeningInfoActivity.this, QualificationInformationActivity.class));
                        }
                    }
                });
    }

}
