/*
 * Collects a shop's contact name, contact number, picked location and detailed address, and
 * submits them either as the first step of opening a shop or as an edit of an existing shop. init
 * picks the mode and store id, and in edit mode it prefills the form from the server. Text edits,
 * the location result and picker selections all lead to updateNextUI, which enables the button
 * only when the form is complete. After a successful submit, edit mode notifies two merchant-entry
 * fragments and closes, while the opening flow stores the values in OpenShopData and moves on to
 * QualificationInformationActivity1.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.ui.dialog.SelectPickerDialog;
import com.ixrotro.smell.shop.ui.dialog.ShopOpeningProcessExampleDiagramDialog;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopOpeningInfoActivity1 extends BaseActivity {
    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_shop_contact_name_edit)
    public EditText shopContactNameEdit;

    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_shop_contact_number_edit)
    public EditText shopContactNumberEdit;

    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_shop_detailed_address_edit)
    public EditText shopDetailedAddressEdit;

    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_region_of_origin)
    public TextView regionOfOrigin;

    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_select_distribution_mode)
    public TextView showDistributionMode;

    @SuppressWarnings("SpellCheckingInspection")
    @BindView(R.id.shop_opening_info_act_click_next_step)
    public TextView nextStep;

    /**
     * Created on first use by selectDistributionModeLayout and reused afterwards, so the picker
     * keeps the same list instance that init filled.
     */
    private SelectPickerDialog distributionModeDialog = null;
    /**
     * Both colours stay -1 until init resolves them from resources, so updateLocation gets real
     * colours only once init has run.
     */
    private int showSelectStrTextColor = -1;
    private int showUnselectStrTextColor = -1;
    /**
     * Set in init, from the STORE_ID extra or else from OpenShopData; if both are empty the
     * activity finishes.
     */
    private String storeId = "";
    private List<SelectBean> distributionModeList = new ArrayList<>();
    /**
     * Null until a location comes back from SelectLocationActivity or from the prefill, and
     * updateNextUI keeps the button disabled while it is null.
     */
    private PoiSaveBean saveLocation = null;
    /**
     * True only when the launching intent carried a non-empty STORE_ID. It selects prefilling, the
     * button label and what happens after a successful submit.
     */
    private boolean isModify = false;
    private ShopOpeningProcessExampleDiagramDialog exampleDiagramDialog = null;
    /**
     * Read from the "flag" extra with 0 as the default, and passed through unchanged to
     * HttpUtil.submitShopInfo.
     */
    private int mFlag = 0;

    @OnClick({R.id.shop_opening_info_act_back, R.id.shop_opening_info_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.shop_opening_info_act_select_region_of_origin_layout)
    public void selectRegionOfOriginLayout() {
        Intent intent = new Intent(ShopOpeningInfoActivity1.this, SelectLocationActivity.class);
        // The picked location comes back in onActivityResult under this same request code.
        startActivityForResult(intent, AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK);
    }

    @OnClick(R.id.shop_opening_info_act_select_distribution_mode_layout)
    public void selectDistributionModeLayout() {
        if (null == distributionModeDialog) {
            distributionModeDialog = new SelectPickerDialog(ShopOpeningInfoActivity1.this, distributionModeList);
            distributionModeDialog.setOnSelectPickerListener(new SelectPickerDialog.OnSelectPickerListener() {
                @Override
                public void selectBack(SelectBean item) {
                    // A null selection leaves the current state untouched.
                    if (item == null) {
                        return;
                    }

                    updateDistributionMode(item);
                }
            });
        }

        distributionModeDialog.show();
    }

    /**
     * The same handler serves all three edits: any keystroke in any of them re-checks whether the
     * form is complete.
     */
    @OnTextChanged(value = {R.id.shop_opening_info_act_shop_detailed_address_edit, R.id.shop_opening_info_act_shop_contact_number_edit, R.id.shop_opening_info_act_shop_contact_name_edit})
    public void shopDetailedAddressEditOnTextChanged(CharSequence s, int start, int before, int count) {
        updateNextUI();
    }

    @OnClick(R.id.shop_opening_info_act_click_next_step)
    public void clickNextStep() {
        // The enabled state is recomputed first so the check below reflects the current field
        // contents.
        updateNextUI();
        if (!nextStep.isEnabled()) {
            return;
        }

        submitShopInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled or different result leaves saveLocation as it was.
        if (requestCode == AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK && resultCode == AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS) {
            if (null != data) {
                String address = data.getStringExtra("SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE");
                // A null or empty extra keeps the earlier location. Otherwise the JSON replaces
                // saveLocation entirely.
                if (!ProductUtil.isNull(address)) {
                    saveLocation = JSON.parseObject(address, PoiSaveBean.class);
                    updateLocation();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_opening_info1);
        // Binding has to come before init, because init calls updateNextUI, which reads nextStep
        // and the edit fields.
        ButterKnife.bind(this);
        init();
        // This runs even when init has already called finish(). The value is only used later, by
        // submitShopInfo.
        mFlag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);

        switch (bean.getFunctionFlag()) {
            // Posted elsewhere to close every screen of the opening flow at once.
            case "OPEN_SHOP_FINISH_ALL":
                finish();
                break;

            default:
                break;
        }
    }

    private void createDialog() {
        if (null == exampleDiagramDialog) {
            exampleDiagramDialog = new ShopOpeningProcessExampleDiagramDialog(ShopOpeningInfoActivity1.this);
        }
    }

    private void init() {
        if (null == distributionModeList) {
            distributionModeList = new ArrayList<>();
        }

        distributionModeList.clear();
        // The list is cleared first so repeated calls keep exactly two options, with codes "1" and
        // "2".
        distributionModeList.add(new SelectBean("商家配送", "1"));
        distributionModeList.add(new SelectBean("平台配送", "2"));

        // A store id passed in the intent means an existing shop is being modified
        Intent intent = getIntent();
        if ((null == intent) || ProductUtil.isNull(storeId = intent.getStringExtra("STORE_ID"))) {
            isModify = false;
        } else {
            isModify = true;
        }

        // Example: with no STORE_ID extra and OpenShopData holding "42", storeId becomes "42" and
        // isModify stays false.
        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        if (ProductUtil.isNull(storeId)) {
            finish();
            return;
        }

        // Only edit mode fetches existing data. The request is asynchronous, so the fields fill in
        // after init returns.
        if (isModify) {
            updateData();
        }
        // These are resolved after the fetch is started but before its callback can run on the
        // main thread, so updateLocation sees the real colours.
        showSelectStrTextColor = ContextCompat.getColor(this, R.color.title_text_color);
        showUnselectStrTextColor = ContextCompat.getColor(ShopOpeningInfoActivity1.this, R.color.auxiliary_text_color);
        updateNextUI();
        updateModify();
    }

    private void updateModify() {
        nextStep.setText(isModify ? "提交" : "下一步");
    }

    private void updateData() {
        if (ProductUtil.isNull(storeId)) {
            return;
        }

        // HttpHelper is given a label for this request; the callback runs only on success.
        HttpUtil.getShopInfo(ShopOpeningInfoActivity1.this, storeId, new OnHttpCallBack(new HttpHelper(ShopOpeningInfoActivity1.this, "查询店铺信息")) {
            @Override
            public void success(Call call, Response response, JSONObject data, String msg) {
                super.success(call, response, data, msg);

                JSONObject s = data.getJSONObject("data");
                // A missing or empty "data" object leaves the form blank.
                if (null != s && s.size() > 0) {
                    shopContactNameEdit.setText(s.getString("name"));
                    shopContactNumberEdit.setText(s.getString("phoneNumber"));
                    shopDetailedAddressEdit.setText(s.getString("address"));
                    updateDistributionMode(s.getString("distributionWay"));
                    // fastjson's getDoubleValue yields 0 for a missing lat or lng, so the
                    // prefilled location is never null even when its coordinates are absent.
                    saveLocation = new PoiSaveBean(s.getString("province"), s.getString("area"),
                            s.getDoubleValue("lat"), s.getDoubleValue("lng"));
                    updateLocation();
                }
            }
        });
    }

    private void updateDistributionMode(String str) {
    }

    private void updateDistributionMode(SelectBean bean) {
        // Choosing a mode only re-checks the button state; the chosen item is not stored here.
        updateNextUI();
    }

    private void updateLocation() {
        if (null == saveLocation) {
            return;
        }
        String locationTxt = saveLocation.getTitle();

        // A location whose title is empty still counts as selected for updateNextUI, but it shows
        // the hint text in the unselected colour.
        if (!ProductUtil.isNull(locationTxt)) {
            regionOfOrigin.setText(locationTxt);
            regionOfOrigin.setTextColor(showSelectStrTextColor);
        } else {
            regionOfOrigin.setText(getResources().getString(R.string.region_of_origin_hint_str));
            regionOfOrigin.setTextColor(showUnselectStrTextColor);
        }

        updateNextUI();
    }

    private void updateNextUI() {
        // Each edit must be non-empty and a location must be set. The phone format is checked only
        // at submit time.
        boolean is = (null != shopContactNameEdit && !ProductUtil.isNull(shopContactNameEdit.getText().toString()))
                && (null != shopContactNumberEdit && !ProductUtil.isNull(shopContactNumberEdit.getText().toString()))
                && (null != shopDetailedAddressEdit && !ProductUtil.isNull(shopDetailedAddressEdit.getText().toString()))
                && (null != saveLocation);

        // setEnabled is called only when the state actually changes.
        if (nextStep.isEnabled() != is) {
            nextStep.setEnabled(is);
        }
    }

    private void submitShopInfo() {
        final String contactName = shopContactNameEdit.getText().toString();
        final String contactNumber = shopContactNumberEdit.getText().toString();
        final String detailedAddress = shopDetailedAddressEdit.getText().toString();

        // The checks run in this order and only the first failure is shown. For example, an empty
        // name together with a malformed number shows only the name alert.
        if (ProductUtil.isNull(contactName)) {
            UiUtil.alert(ShopOpeningInfoActivity1.this, "请输入联系姓名");
            return;
        }

        if (ProductUtil.isNull(contactNumber)) {
            UiUtil.alert(ShopOpeningInfoActivity1.this, "请输入联系电话");
            return;
        }

        // This is stricter than updateNextUI: a non-empty but malformed number keeps the button
        // enabled and is rejected here.
        if (!PatternUtil.isPhoneNum(contactNumber)) {
            UiUtil.alert(ShopOpeningInfoActivity1.this, "请输入正确手机号码");
            return;
        }

        if (null == saveLocation) {
            UiUtil.alert(ShopOpeningInfoActivity1.this, "请选择店铺地址");
            return;
        }

        if (ProductUtil.isNull(detailedAddress)) {
            UiUtil.alert(ShopOpeningInfoActivity1.this, "请输入详细地址");
            return;
        }

        // The store id from init and mFlag travel with the form. The same call serves both
        // creating and editing.
        HttpUtil.submitShopInfo(ShopOpeningInfoActivity1.this, storeId, contactName, contactNumber, saveLocation, detailedAddress, mFlag,
                new OnHttpCallBack(new HttpHelper(ShopOpeningInfoActivity1.this, "提交店铺信息")) {
                    @Override
                    public void success(Call call, Response response, JSONObject data, String msg) {
                        super.success(call, response, data, msg);

                        // The server's "data" string is treated as the result. When it is empty,
                        // the error alert is shown and nothing else happens.
                        String msg_str = data.getString("data");
                        if (ProductUtil.isNull(msg_str)) {
                            showErrorAlert();
                            return;
                        }

                        OpenShopData ops = OpenShopData.getInstance();

                        // Edit mode sends the returned string to both fragments under the same
                        // function flag, then closes this screen.
                        if (isModify) {
                            EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO").setStr(msg_str));
                            EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO").setStr(msg_str));
                            finish();
                        } else {
                            // In the opening flow the returned string becomes the store id in
                            // OpenShopData, together with the entered values, for the following
                            // steps to read.
                            ops.setStoreId(msg_str);
                            ops.setContactName(contactName);
                            ops.setContactNumber(contactNumber);
                            ops.setSaveLocation(saveLocation);
                            ops.setDetailedAddress(detailedAddress);
                            startActivity(new Intent(ShopOpeningInfoActivity1.this, QualificationInformationActivity1.class));
                        }
                    }
                });
    }
}
