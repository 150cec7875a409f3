/*
 * Bottom-anchored picker dialog that lets the user choose a province and a city, and optionally a
 * district, from three JSON assets, and returns the names through
 * OnClickSelectAddressBackListener. onCreate binds the views and places the window. init then
 * loads the assets with getAddressList, checks them, wires the wheels and calls update to fill the
 * dependent pickers. Moving the province wheel runs update, which refills the city and region
 * wheels; moving the city wheel refills only the region wheel. The three lists are index-aligned:
 * cityList.get(p) holds the cities of province p, and regionList.get(p).get(c) holds the districts
 * of city c in that province.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.picker.StringPicker;
import com.ixrotro.smell.shop.ui.picker.WheelPicker;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产地弹窗
 */
public class SelectRegionOfOriginDialog extends BaseDialog {

    //省市弹窗类型
    public static final int PROVINCE_CITY_TYPE = 1;
    //省市区弹窗类型
    public static final int PROVINCE_CITY_REGION_TYPE = 2;


    @BindView(R.id.select_region_of_origin_dialog_layout_province_picker)
    public StringPicker provincePicker;
    @BindView(R.id.select_region_of_origin_dialog_layout_city_picker)
    public StringPicker cityPicker;
    @BindView(R.id.select_region_of_origin_dialog_layout_region_picker)
    public StringPicker regionPicker;

    /**
     * Four divider lines that init places at fixed fractions of the province wheel's height once
     * that wheel is laid out.
     */
    @BindView(R.id.select_region_of_origin_dialog_layout_picker_line_01)
    public View pickerLine01;
    @BindView(R.id.select_region_of_origin_dialog_layout_picker_line_02)
    public View pickerLine02;
    @BindView(R.id.select_region_of_origin_dialog_layout_picker_line_03)
    public View pickerLine03;
    @BindView(R.id.select_region_of_origin_dialog_layout_picker_line_04)
    public View pickerLine04;

    /**
     * Receives the selection on confirm; when it is null, confirming only closes the dialog.
     */
    private OnClickSelectAddressBackListener onClickSelectAddressBackListener = null;

    //省
    private List<String> provinceList = new ArrayList<>();
    //城市
    private List<List<String>> cityList = new ArrayList<>();
    //地区
    private List<List<List<String>>> regionList = new ArrayList<>();
    //城市的位置
    private int cityPosi = 0;
    //地区的位置
    private int regionPosi = 0;

    //显示类型
    private int showType = PROVINCE_CITY_REGION_TYPE;

    /**
     * Uses the default PROVINCE_CITY_REGION_TYPE, so all three wheels are shown.
     */
    public SelectRegionOfOriginDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * PROVINCE_CITY_TYPE hides the region wheel; a value of zero or below makes init show an error
     * toast and close the dialog.
     */
    public SelectRegionOfOriginDialog(@NonNull Context context, int showType) {
        super(context);
        this.showType = showType;
    }

    @OnClick(R.id.select_region_of_origin_dialog_layout_click_cancle)
    public void clickCancle(View v) {
        dismiss();
    }

    @OnClick(R.id.select_region_of_origin_dialog_layout_click_confirm)
    public void clickConfirm(View v) {
        // Any exception in the confirm step is logged through Clog and skips dismiss, so the
        // dialog stays open.
        try {
            if (onClickSelectAddressBackListener != null) {
                int provincePosi = provincePicker.getCurrentPosition();
                // cityPosi and regionPosi are overwritten here with the city and district wheel
                // positions; update and the city listener store the province and city indexes in
                // these same fields.
                cityPosi = cityPicker.getCurrentPosition();
                regionPosi = regionPicker.getCurrentPosition();
                // Rejects any index outside the nested lists. The district bound is checked only
                // while the region wheel is visible, because in PROVINCE_CITY_TYPE its position is
                // never read. On rejection no callback is made, but the dialog still closes.
                if (provincePosi < 0 || provincePosi >= cityList.size() || cityPosi < 0 || cityPosi >= cityList.get(provincePosi).size() || regionPosi < 0 || (regionPicker.getVisibility() == View.VISIBLE && regionPosi >= regionList.get(provincePosi).get(cityPosi).size())) {
                    //位置获取错误
                } else {
                    // A hidden wheel contributes an empty string. For example, in
                    // PROVINCE_CITY_TYPE with provinceList ["A","B"], cityList
                    // [["A1"],["B1","B2"]] and both wheels at 1, the callback gets ("B", "B2",
                    // "").
                    String province = provincePicker.getVisibility() == View.VISIBLE ? provinceList.get(provincePosi) : "";
                    String city = cityPicker.getVisibility() == View.VISIBLE ? cityList.get(provincePosi).get(cityPosi) : "";
                    String region = regionPicker.getVisibility() == View.VISIBLE ? regionList.get(provincePosi).get(cityPosi).get(regionPosi) : "";

                    onClickSelectAddressBackListener.clickBack(province, city, region);
                }
            }
            dismiss();
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * The listener is read only inside clickConfirm, so it must be set before the user confirms.
     */
    public void setOnClickSelectAddressBackListener(OnClickSelectAddressBackListener onClickSelectAddressBackListener) {
        this.onClickSelectAddressBackListener = onClickSelectAddressBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_region_of_origin_dialog_layout);
        // Binding must follow setContentView so that the pickers and lines exist before init uses
        // them.
        ButterKnife.bind(this);


        //获取当前窗口
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogInOutAnim);
        // Full-width, content-height window with a slide in/out animation style.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //获取属性并设置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            //底部
            lp.gravity = Gravity.BOTTOM;
            // The attributes are written back so that the bottom gravity takes effect.
            dialogWindow.setAttributes(lp);
        }

        // init needs the bound picker views, so it runs last; on bad data it dismisses the dialog
        // from within onCreate.
        init();


    }

    private void init() {
        if (showType <= 0) {
            //类型错误
            UiUtil.toast(getContext(), "省市区参数错误");
            dismiss();
            return;
        }
        //获取地址列表
        if (!getAddressList()) {
            UiUtil.toast(getContext(), "获取省市区信息失败");
            dismiss();
            return;
        }
        // An empty list means an asset parsed to nothing, for example a province.json holding an
        // empty array.
        if (provinceList == null || provinceList.size() <= 0 || cityList == null || cityList.size() <= 0 || regionList == null || regionList.size() <= 0) {
            UiUtil.toast(getContext(), "获取省市区信息失败");
            dismiss();
            return;
        }
        // Enforces the index alignment that update relies on: every province needs exactly one
        // city list and one district list, so three provinces with only two city lists are
        // rejected here.
        if (provinceList.size() != cityList.size() || cityList.size() != regionList.size()) {
            //错误
            UiUtil.toast(getContext(), "获取省市区信息错误");
            dismiss();
            return;
        }


        // The province wheel is filled once; only update and the city listener fill the city and
        // region wheels.
        provincePicker.setDataList(provinceList);
        provincePicker.setCurrentPosition(0);
        provincePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                update();
            }
        });
        cityPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // cityPosi still holds the province index stored by update, and regionPosi takes
                // the new city position. The district wheel therefore shows
                // regionList.get(province).get(city), reset to its first item.
                regionPosi = cityPicker.getCurrentPosition();
                if (regionPicker.getVisibility() == View.VISIBLE) {
                    regionPicker.setDataList(regionList.get(cityPosi).get(regionPosi));
                    regionPicker.setCurrentPosition(0);
                }
            }
        });
        // This must run before update, because update fills the region wheel only when it is
        // visible. Other positive showType values leave the wheels' visibility unchanged.
        switch (showType) {
            case PROVINCE_CITY_TYPE:
                UiUtil.visible(provincePicker);
                UiUtil.visible(cityPicker);
                UiUtil.gone(regionPicker);
                break;
            case PROVINCE_CITY_REGION_TYPE:
                UiUtil.visible(provincePicker);
                UiUtil.visible(cityPicker);
                UiUtil.visible(regionPicker);
                break;
        }

        // Initial fill for the province at position 0.
        update();


        // The height is read only once the wheel is visible, because it is zero before layout.
        UiUtil.visibleListener(provincePicker, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View v) {
                //高度
                int wheelHeight = v.getHeight();
                if (wheelHeight > 0) {
                    // Splits the wheel into five equal bands and shows the four lines on their
                    // borders. A 500 px wheel gets lines at 100, 200, 300 and 400 px. With a
                    // height of 0 the lines are left as they are.
                    int itemHeight = wheelHeight / 5;
                    UiUtil.visible(pickerLine01);
                    UiUtil.setMarginTop(pickerLine01, itemHeight * 1);
                    UiUtil.visible(pickerLine02);
                    UiUtil.setMarginTop(pickerLine02, itemHeight * 2);
                    UiUtil.visible(pickerLine03);
                    UiUtil.setMarginTop(pickerLine03, itemHeight * 3);
                    UiUtil.visible(pickerLine04);
                    UiUtil.setMarginTop(pickerLine04, itemHeight * 4);
                }
            }
        });
    }

    //获取地址列表
    private boolean getAddressList() {
        // Clearing stops repeated loads from appending to earlier data; provinceList is later
        // replaced outright by the parsed array.
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        }
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        if (regionList == null) {
            regionList = new ArrayList<>();
        }
        provinceList.clear();
        cityList.clear();
        regionList.clear();


        Context context = getContext();
        String provinceStr = AppUtil.getFromAssets(context, "province.json");
        String cityStr = AppUtil.getFromAssets(context, "city.json");
        String regionStr = AppUtil.getFromAssets(context, "region.json");
        // The load fails when ProductUtil.isNull reports any of the three asset strings.
        if (ProductUtil.isNull(provinceStr) || ProductUtil.isNull(cityStr) || ProductUtil.isNull(regionStr)) {
            return false;
        }
        // city.json is read as one array of names per province, and region.json as one array per
        // province holding one array of names per city.
        JSONArray cityArray = JSONArray.parseArray(cityStr);
        JSONArray regionArray = JSONArray.parseArray(regionStr);
        if (cityArray == null || cityArray.size() <= 0 || regionArray == null || regionArray.size() <= 0) {
            return false;
        }

        // province.json is parsed as a flat list of names; init, not this method, checks its size
        // against the other two lists.
        provinceList = JSONObject.parseArray(provinceStr, String.class);
        JSONArray regionItemArray = null;
        List<String> addressItemList = null;
        List<List<String>> addressItemSumList = null;
        int i = 0;
        for (i = 0; i < cityArray.size(); i++) {
            // Each element is taken back as JSON text with getString and parsed again as a list of
            // strings.
            addressItemList = JSONObject.parseArray(cityArray.getString(i), String.class);
            cityList.add(addressItemList);
        }
        for (i = 0; i < regionArray.size(); i++) {
            regionItemArray = regionArray.getJSONArray(i);
            addressItemSumList = new ArrayList<>();
            // Inner loop builds the per-city district lists for one province, in city order, so
            // that the indexes match cityList.
            for (int j = 0; j < regionItemArray.size(); j++) {
                addressItemList = JSONObject.parseArray(regionItemArray.getString(j), String.class);
                addressItemSumList.add(addressItemList);
            }
            regionList.add(addressItemSumList);
        }

        // Returns true even when province.json parsed to an empty list; init performs that check.
        return true;
    }

    private void update() {
        // cityPosi holds the province index here, which selects the city list to show.
        cityPosi = provincePicker.getCurrentPosition();

        // A negative wheel position leaves the dependent wheels untouched.
        if (cityPosi < 0) {
            return;
        }
        if (cityPosi < cityList.size()) {
            cityPicker.setDataList(cityList.get(cityPosi));
            // The city wheel resets to its first entry, so regionPosi reads 0 just below.
            cityPicker.setCurrentPosition(0);
            if (regionPicker.getVisibility() == View.VISIBLE) {
                regionPosi = cityPicker.getCurrentPosition();
                // Skips a province whose district list is empty; the district wheel then keeps its
                // previous data.
                if (regionPosi >= 0 && regionPosi < regionList.get(cityPosi).size()) {
                    regionPicker.setDataList(regionList.get(cityPosi).get(regionPosi));
                    regionPicker.setCurrentPosition(0);
                }
            }
        }
    }

    /**
     * Callback for a confirmed selection; hidden levels arrive as empty strings.
     */
    public interface OnClickSelectAddressBackListener {
        void clickBack(String province, String city, String region);
    }
}
