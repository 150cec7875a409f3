/*
 * Lets the user change the shop's region and detailed street address, then submits both to the
 * server. The current values are loaded from UserUtil on creation. Picking a region opens
 * SelectLocationActivity, and its JSON result replaces the selected location; the detail text is
 * cleared whenever the region title changes. Every text edit and region change recomputes whether
 * the next-step button is enabled, which needs both a location and non-empty detail text.
 * Submitting rejects an unchanged address, and on success writes the new values back through
 * UserUtil and closes the screen.
 */
package com.ixrotro.smell.shop.activity.modify;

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

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.openShop.SelectLocationActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ShopAddressActivity extends BaseActivity {
    @BindView(R.id.shop_address_act_region_of_origin)
    public TextView regionOfOrigin;
    @BindView(R.id.shop_address_act_shop_detailed_address_edit)
    public EditText detailedAddressEdit;
    @BindView(R.id.shop_address_act_click_next_step)
    public TextView nextStep;

    /**
     * Label colors for a chosen region and for the hint; they stay -1 until init resolves them
     * from resources, which init does before its first updateLocation call.
     */
    private int showSelectStrTextColor = -1, showUnselectStrTextColor = -1;
    /**
     * Detailed address as loaded at start; submitAddress compares the edit's text against it to
     * detect an unchanged address.
     */
    private String detaileAddressStr = "";
    /**
     * Location loaded at start, kept for the same unchanged check; saveLocation holds the current
     * pick and starts equal to it.
     */
    private PoiSaveBean oldLocation = null;
    private PoiSaveBean saveLocation = null;

    @OnClick({R.id.shop_address_act_back, R.id.shop_address_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.shop_address_act_select_region_of_origin_layout)
    public void selectRegionOfOriginLayout() {
        // The picked location comes back in onActivityResult under this same request code.
        startActivityForResult(new Intent(this, SelectLocationActivity.class), AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK);
    }

    @OnClick(R.id.shop_address_act_click_next_step)
    public void clickNextStep() {
        // Recomputes the enabled state before reading it, so a click only submits when the current
        // text and location allow it.
        updateNextUI();
        if (!nextStep.isEnabled()) {
            return;
        }
        submitAddress();
    }

    @OnTextChanged(R.id.shop_address_act_shop_detailed_address_edit)
    public void shopDetailedAddressEditOnTextChanged(CharSequence s, int start, int before, int count) {
        updateNextUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK) {
            switch (resultCode) {
                case AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS://选择位置成功
                    if (data != null) {
                        // The picker returns the location as a JSON string; a missing or empty
                        // extra leaves the previous selection untouched.
                        String resultStr = data.getStringExtra("SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE");
                        if (!ProductUtil.isNull(resultStr)) {
                            // The parsed bean replaces the selection outright; if parsing yields
                            // null, saveLocation becomes null and next step is disabled.
                            saveLocation = JSON.parseObject(resultStr, PoiSaveBean.class);
                            if (saveLocation != null) {
                                // Going through updateLocation clears the detail text when the
                                // title differs from the shown region. For example, shown "A" and
                                // picked "B" empties the edit, so next step stays disabled until
                                // new text is typed.
                                updateLocation(saveLocation.getTitle());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        showSelectStrTextColor = ContextCompat.getColor(this, R.color.title_text_color);
        showUnselectStrTextColor = ContextCompat.getColor(this, R.color.auxiliary_text_color);
        // The region is shown before the detail text is set, because updateLocation may clear the
        // edit; loading the text afterwards keeps it. saveLocation is still null at this point, so
        // the button starts disabled.
        updateLocation(UserUtil.getStoreArea());
        detaileAddressStr = UserUtil.getStoreAddress();
        detailedAddressEdit.setText(detaileAddressStr);
        oldLocation = UserUtil.getStoreAddressBean();
        saveLocation = oldLocation;
        // Setting the text above also fires the bound text watcher, but only this call runs after
        // saveLocation is assigned, so the button reflects both loaded values.
        updateNextUI();
    }

    private void updateLocation(String area) {
        if (!ProductUtil.isNull(area)) {
            // Comparing against the label's current text means re-picking the same region keeps
            // the typed detail address.
            if (!area.equals(regionOfOrigin.getText().toString())) {
                detailedAddressEdit.setText("");
            }
            regionOfOrigin.setText(area);
            regionOfOrigin.setTextColor(showSelectStrTextColor);
        } else {
            // An empty area restores the hint in the unselected color and always clears the detail
            // text.
            detailedAddressEdit.setText("");
            regionOfOrigin.setText(getResources().getString(R.string.region_of_origin_hint_str));
            regionOfOrigin.setTextColor(showUnselectStrTextColor);
        }
        updateNextUI();
    }

    private void updateNextUI() {
        // Enabled only with non-empty detail text and a selected location; the null check on the
        // edit lets this run even when the edit is not bound.
        boolean enable = detailedAddressEdit != null && !ProductUtil.isNull(detailedAddressEdit.getText().toString()) && saveLocation != null;

        // setEnabled is called only when the state actually changes.
        if (nextStep.isEnabled() == enable) {
            return;
        }
        nextStep.setEnabled(enable);
    }

    private void submitAddress() {
        String addres = detailedAddressEdit.getText().toString();
        // Checks run in order: region, then detail text, then change against the loaded values.
        // Each failure shows a toast and sends nothing.
        if (saveLocation == null || saveLocation.isNull()) {
            UiUtil.toast(this, "请选择地区");
            return;
        }
        if (ProductUtil.isNull(addres)) {
            UiUtil.toast(this, "请输入详细地址");
            return;
        }
        // Only an equal location (by PoiSaveBean.equals) together with identical text counts as
        // unchanged; changing either one alone is submitted.
        if (this.saveLocation.equals(this.oldLocation) && detaileAddressStr.equals(addres)) {
            UiUtil.toast(this, "请选择新地址");
            return;
        }

        HttpUtil.updateStoreAddress(this, saveLocation, addres, new OnHttpCallBack(new HttpHelper(this, "修改店铺地址")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                super.success(call, response, jsonObject, msg);
                // The local copy is written only inside the success callback, after the request's
                // success is reported.
                UserUtil.setStoreAddressInfo(saveLocation, addres);
                UiUtil.toast(ShopAddressActivity.this, "修改店铺地址成功");
                finish();
            }
        });
    }

}
