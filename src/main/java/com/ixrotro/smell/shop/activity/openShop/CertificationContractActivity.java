/*
 * Shows the shop details a merchant confirms before signing: store name, address, main business
 * categories, and the legal representative's name and number. It then sends a signing request.
 * init takes the store id from the launching intent or falls back to the shared OpenShopData
 * instance. An id from the intent means the details are fetched from the server (updateData);
 * otherwise they are read locally (getOpenShopData). Both paths end in showOpenShopData, which
 * fills the text views and refills selectClassifyList for the RecyclerView adapter, and the screen
 * closes when no store id is found, loading fails, or an OPEN_SHOP_FINISH_ALL event arrives.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.ui.OnDialogClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopIntroductionShowClassifyAdapter;
import com.ixrotro.smell.shop.ui.dialog.PayDepositDialog;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CertificationContractActivity extends BaseActivity {

    //主营类别列表
    @BindView (R.id.certification_contract_act_show_main_business_list)public RecyclerView showSelectMainBusinessList;

    @BindView (R.id.certification_contract_act_show_shop_name)public TextView showShopName;

    @BindView (R.id.certification_contract_act_show_shop_address)public TextView showShopAddress;

    @BindView (R.id.certification_contract_act_show_shop_legal_representative_name)public TextView showShopLegalRepresentativeName;

    @BindView (R.id.certification_contract_act_show_shop_legal_representative_number)public TextView showShopLegalRepresentativeNumber;

    @OnClick({R.id.certification_contract_act_back,R.id.certification_contract_act_title})
    public void actBack(){finish();}

    @OnClick(R.id.certification_contract_act_submit_buttom)
    public void clickSubmitButtom(){checkSigning();}

    //主营类别列表adapter
    private ShopIntroductionShowClassifyAdapter showClassifyAdapter = null;
    /**
     * Given to the adapter when it is created; later updates clear and refill this same instance
     * instead of reassigning it, then notify the adapter.
     */
    private List<SelectClassifyBean> selectClassifyList = new ArrayList<>();

    //店铺保证金支付dialog
    private PayDepositDialog payDepositDialog = null;

    //店铺id
    private String storeId = "";
    //是否是修改
    private boolean isModify = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 310, the one started from the deposit dialog's pay action, is handled;
        // a result of 308 that carries data dismisses the dialog if it is still showing.
        if (requestCode == 310) {
            if ((data != null) && (resultCode == 308)) {
                if (payDepositDialog != null && payDepositDialog.isShowing()) {
                    payDepositDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_contract);
        // Views must be bound before init, because init can reach updateSelectClassifyList and the
        // text views straight away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        // Only this flag is acted on here; every other flag gets just the base class handling
        // above.
        switch (mainThreadBean.getFunctionFlag()) {
            case "OPEN_SHOP_FINISH_ALL" :
                finish();
                break;
        }
    }

    /**
     * 初始化信息
     */
    private void init () {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("STORE_ID");
            // isModify is true only when the intent carries a non-empty STORE_ID, which selects
            // the server path below.
            isModify = !ProductUtil.isNull(storeId);
        }else {
            isModify = false;
        }
        // Without an id from the intent, the id held by OpenShopData is used; with neither, the
        // screen closes before any view or network work.
        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        if (ProductUtil.isNull(storeId)) {
            finish();
            return;
        }
        if (selectClassifyList == null) {
            selectClassifyList = new ArrayList<>();
        }
        selectClassifyList.clear();
        if (isModify) {//如果是修改
            updateData();
        }else {
            getOpenShopData();
        }
        // Creates the adapter if the chosen path has not done so, for example when
        // showOpenShopData rejected the data; otherwise it only notifies the adapter.
        updateSelectClassifyList();
    }

    /**
     * 刷新数据
     */
    private void updateData () {
        HttpUtil.getCertificationContract(this, storeId, new OnHttpCallBack(new
                                              HttpHelper(this,"查询认证签约信息")) {
            @Override
            public void success(Call call, Response response,
                                JSONObject jsonObject, String showMessage) {
                super.success(call, response, jsonObject, showMessage);
                JSONObject data = jsonObject.getJSONObject("data");
                if (!ProductUtil.isNull(data)) {
                    // The address parts are joined with no separator: province "A", area "B" and
                    // address "C" show as "ABC". businessList arrives as a JSON string and is
                    // parsed into SelectClassifyBean items.
                    showOpenShopData(
                            data.getString("storeName"),
                            data.getString("province")+ data.getString("area") + data.getString("address"),
                            JSONArray.parseArray(data.getString("businessList"), SelectClassifyBean.class),
                            data.getString("name"),
                            data.getString("card"));
                }else {
                    // A response without a data object counts as a failure, so an alert is shown
                    // and the screen closes.
                    showErrorAlert();
                    finish();
                }
            }

            @Override
            public void operationFail(Call call, Response response,
                                      JSONObject jsonObject, String showMessage, int errorCode,
                                      String errorMessage) {
                // Server-reported failures and transport errors both close the screen once the
                // base callback has run.
                super.operationFail(call, response, jsonObject, showMessage, errorCode, errorMessage);
                finish();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                finish();
            }
        });
    }

    /**
     * 查询认证签约信息失败
     */
    private void getCertificationContractError () {
        // Reached from showOpenShopData when any required field is empty; shows a fixed message
        // and closes the screen.
        UiUtil.alert(this,"查询认证签约信息失败");
        finish();
    }

    /**
     * 获取开店数据
     */
    private void getOpenShopData () {
        OpenShopData openShopData = OpenShopData.getInstance();
        PoiSaveBean saveLocation = openShopData.getSaveLocation();
        // The address is the provincial text plus the location title plus the detailed address,
        // with no separators; without a saved location only the detailed address remains.
        String address = saveLocation != null ? saveLocation.getProvincial() + saveLocation.getTitle() : "";
        address += openShopData.getDetailedAddress();
        showOpenShopData(openShopData.getStoreName(),address,openShopData.getStoreMainBusinesses(),openShopData.getName(),openShopData.getCard());
    }

    /**
     * 显示开店信息
     * @param storeName 店名
     * @param address 店铺地址
     * @param classifyList 主营类别
     * @param name 法人姓名
     * @param number 法人号码
     */
    private void showOpenShopData (String storeName,String address,List<SelectClassifyBean> classifyList,String name,String number) {
        // Every field is required, the category list included; if any one is empty an alert is
        // shown, the activity finishes, and the views keep their old content.
        if (ProductUtil.isNull(storeName) || ProductUtil.isNull(address) || ProductUtil.isNull(classifyList) || ProductUtil.isNull(name) || ProductUtil.isNull(number)) {
            getCertificationContractError();
            return;
        }

        //店铺名称
        showShopName.setText(storeName);
        //店铺地址
        showShopAddress.setText(address);

        // Copies the items into the shared list rather than assigning classifyList, so the adapter
        // built over selectClassifyList sees them after the update below.
        selectClassifyList.clear();
        selectClassifyList.addAll(classifyList);
        updateSelectClassifyList();

        //法人姓名
        showShopLegalRepresentativeName.setText(name);
        showShopLegalRepresentativeNumber.setText(number);
    }

    /**
     * 更新主营类别列表
     */
    private void updateSelectClassifyList () {
        // The adapter is built once, on the first call, using the title text colour and a vertical
        // linear layout; later calls only report that selectClassifyList changed.
        if (showClassifyAdapter == null) {
            showClassifyAdapter = new ShopIntroductionShowClassifyAdapter(this,selectClassifyList,ContextCompat.getColor(this, R.color.title_text_color));
            showSelectMainBusinessList.setAdapter(showClassifyAdapter);
            showSelectMainBusinessList.setLayoutManager(new LinearLayoutManager(this));
            showSelectMainBusinessList.setHasFixedSize(true);
        }else {
            showClassifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建dialog
     */
    private void createDialog () {
        // The dialog and its listener are built once and then reused; the pay action uses request
        // code 310, which onActivityResult checks before dismissing the dialog.
        if (payDepositDialog == null) {
            payDepositDialog = new PayDepositDialog(this);
            payDepositDialog.setOnClickImmediatePaymentListener(new OnDialogClickListener() {
                @Override
                public void onClick() {
                    startActivityForResult(new Intent(CertificationContractActivity.this,PayShopDepositActivity.class),310);
                }
            });
        }
    }

    /**
     * 签约
     */
    private void checkSigning () {
        // Sends the signing request for the current storeId. On success it opens
        // ShopOpeningSuccessActivity with the same STORE_ID extra and does not finish this screen
        // itself; failures get only the default handling of OnHttpCallBack.
        HttpUtil.userGetUserSig(this, storeId, new OnHttpCallBack(new HttpHelper(this,"签约")){
            @Override
            public void success(Call call,Response response,JSONObject object,String showMessage) {
                super.success(call,response,object,showMessage);
                Intent successIntent = new Intent(CertificationContractActivity.this,ShopOpeningSuccessActivity.class);
                successIntent.putExtra("STORE_ID",storeId);
                startActivity(successIntent);
            }
        });
    }

    /**
     * 签约失败
     */
    private void checkSigningError () {
        // Shows a fixed failure message and, unlike getCertificationContractError, leaves the
        // screen open.
        UiUtil.alert(this,"签约失败");
    }
}
