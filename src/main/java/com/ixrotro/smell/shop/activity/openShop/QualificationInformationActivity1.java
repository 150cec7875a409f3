/*
 * Shows the review status of a store's legal-representative and special-qualification sections,
 * opens each section's editor, and submits once the required sections are filled in. init resolves
 * the store id and the mode, either a new application or a modification, from the intent or the
 * OpenShopData singleton. The two update*State methods store a status code, repaint its label and
 * then call updateNextUI, which decides whether the submit button is enabled. In modify mode
 * updateData loads the statuses from the server; otherwise they change only when an editor
 * activity returns success. Pressing the button re-checks that rule, then asks the server to
 * validate, and the reply either notifies two fragments and closes the screen or opens the
 * contract screen.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.ui.dialog.SpecialQualificationExplainDialog;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 资质信息
 */
public class QualificationInformationActivity1 extends BaseActivity {

    /**
     * Label repainted by updateLegalRepresentativeState; the ViewBinding class assigns it.
     */
    @BindView(R.id.qualification_information_act_show_legal_representative_state)
    public TextView showLegalRepresentativeState;
    @BindView(R.id.qualification_information_act_show_special_qualification_state)
    public TextView showSpecialQualificationState;
    /**
     * Shown or hidden only through updateSpecial; when it is hidden, its click handler would also
     * refuse to open the editor.
     */
    @BindView(R.id.qualification_information_act_special_qualification_layout)
    public ViewGroup specialQualificationLayout;

    /**
     * updateNextUI is the only code that enables or disables it, and clickNextStep uses its
     * enabled state as the gate for submitting.
     */
    @BindView(R.id.qualification_information_act_click_next_step)
    public TextView clickNextStep;//下一步
    /**
     * Last status code applied to the legal representative section, compared against the
     * OpenShopData.QUAL_* constants; it stays 0 until a server reply or an editor result changes
     * it.
     */
    private int legalRepresentative = 0;
    /**
     * Same as legalRepresentative, for the special qualification section; updateNextUI ignores it
     * when no special qualification is required.
     */
    private int specialQualification = 0;
    /**
     * Created on the first tap of the question mark and reused for later taps.
     */
    private SpecialQualificationExplainDialog explainDialog = null;

    /**
     * Replaced in init by the STORE_ID extra, or by OpenShopData's store id when the extra is
     * empty; init closes the screen if both are empty.
     */
    private String storeId = "";
    /**
     * Controls three things: whether updateData runs, the button label, and whether a passed check
     * closes the screen or opens the contract screen.
     */
    private boolean isModify = false;//是否为修改资料 false为提交申请

    /**
     * Set from the STORE_IS_SPECIAL extra and the server reply in modify mode. In a new application
     * it stays false and OpenShopData's flag is used instead.
     */
    private boolean isSpecial = false;//是否为特殊资质商家

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before init, which
     * writes to the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_information1);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Both the back arrow and the title close the screen without saving anything.
     */
    @OnClick({R.id.qualification_information_act_back, R.id.qualification_information_act_title})
    public void actBack() {
        finish();
    }

    /**
     * Recomputes the enabled state first, so a stale state cannot let a submit through. For
     * example, if legal is QUAL_FILL_IN but special is required and still QUAL_NULL, the button
     * turns disabled here and the server check is skipped.
     */
    @OnClick(R.id.qualification_information_act_click_next_step)
    public void clickNextStep() {//提交或下一步的点击
        updateNextUI();
        if (clickNextStep.isEnabled() == false) return;

        chackAptitudeInfo();
    }

    /**
     * Does nothing once the section is approved (QUAL_SUCCESS). STORE_IS_FILL_IN is true for every
     * status except QUAL_NULL, which tells the editor that data already exists; the editor's
     * result comes back in onActivityResult.
     */
    @OnClick(R.id.qualification_information_act_legal_representative_layout)
    public void clickLegalRepresentativeLayout() {//点击法人代表
        if (legalRepresentative == OpenShopData.QUAL_SUCCESS) return;
        Intent intent = new Intent(this, LegalRepresentativeActivity.class);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("STORE_IS_MODIFY", isModify);
        intent.putExtra("STORE_IS_FILL_IN", legalRepresentative == OpenShopData.QUAL_NULL ? false : true);
        startActivityForResult(intent, AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_LEGAL_REPRESENTATIVE_BACK);
    }


    /**
     * Ignored when neither isSpecial nor OpenShopData's flag requires a special qualification, or
     * when the section is already approved.
     */
    @OnClick(R.id.qualification_information_act_special_qualification_layout)
    public void clickSpecialQualificationLayout() {
        if ((isSpecial == false && OpenShopData.getInstance().isNeedSpecialQualification() == false) || specialQualification == OpenShopData.QUAL_SUCCESS)
            return;
        Intent intent = new Intent(this, SpecialQualificationActivity.class);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("STORE_IS_MODIFY", isModify);
        intent.putExtra("STORE_IS_SPECIAL", isSpecial);
        intent.putExtra("STORE_IS_FILL_IN", specialQualification == OpenShopData.QUAL_NULL ? false : true);
        startActivityForResult(intent, AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SPECIAL_QUALIFICATION_BACK);
    }


    @OnClick(R.id.qualification_information_act_special_qualification_explain)
    public void clickSpecialQualificationExplain() {//问号说明
        if (explainDialog == null)
            explainDialog = new SpecialQualificationExplainDialog(this);

        explainDialog.show();
    }


    /**
     * A section is marked QUAL_FILL_IN only when data is non-null and the matching success code is
     * returned; a cancel or any other code leaves its status unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SPECIAL_QUALIFICATION_BACK://特殊资质
                if (data != null) {
                    if (resultCode == AppStr.SPECIAL_QUALIFICATION_SUCCESS_BACK) {
                        updateSpecialQualificationState(OpenShopData.QUAL_FILL_IN);
                    }
                }
                break;

            case AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_LEGAL_REPRESENTATIVE_BACK://法人代表
                if (data != null) {
                    if (resultCode == AppStr.LEGAL_REPRESENTATIVE_SUCCESS_BACK) {
                        updateLegalRepresentativeState(OpenShopData.QUAL_FILL_IN);
                    }
                }
                break;
        }
    }


    @Override
    public void onEventBus(MainThreadBean eventBus) {
        super.onEventBus(eventBus);
        switch (eventBus.getFunctionFlag()) {
            case "OPEN_SHOP_FINISH_ALL":
                finish();
                break;
        }
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("STORE_ID");
            isSpecial = intent.getBooleanExtra("STORE_IS_SPECIAL", false);
            // The mode comes from the extra alone, before the fallback below, so a store id taken
            // from OpenShopData still counts as a new application.
            isModify = ProductUtil.isNull(storeId) ? false : true;
        } else {
            isModify = false;
        }
        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        if (ProductUtil.isNull(storeId)) {
            finish();
            return;
        }
        // The request in updateData is asynchronous, so the calls below first paint the initial 0
        // statuses with the section hidden. The reply then repaints them and decides whether the
        // section is shown.
        if (isModify) {
          updateSpecial(false);
          updateData();
        }else {
            updateSpecial(OpenShopData.getInstance().isNeedSpecialQualification());
        }
        // Each of these calls also runs updateNextUI, so the button matches the painted statuses
        // before the label is set.
        updateLegalRepresentativeState(legalRepresentative);
        updateSpecialQualificationState(specialQualification);
        updateNextUI();
        updateModify();
    }

    /**
     * The parameter shadows the isSpecial field; only the argument decides visibility, and the
     * field is left unchanged.
     */
    private void updateSpecial(boolean isSpecial){
        if (isSpecial){
            UiUtil.visible(this.specialQualificationLayout);
        }else {
            UiUtil.gone(this.specialQualificationLayout);
        }
    }

    private void updateModify(){
        clickNextStep.setText(this.isModify?"提交":"下一步");
    }


    /**
     * Loads both statuses for storeId. A missing or empty data object leaves the current statuses
     * untouched, and fastjson's getIntValue gives 0 for an absent key.
     */
    private void updateData(){
        HttpUtil.getApitudeState(this, this.storeId, new OnHttpCallBack(new HttpHelper(this, "查询资质信息")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String message) {
                super.success(call, response, json, message);
                JSONObject data = json.getJSONObject("data");
                if (data != null && data.size() > 0){
                    updateLegalRepresentativeState(data.getIntValue("legalInfo"));
                    // The store is special when the caller said so (STORE_IS_SPECIAL) or
                    // specialInfo is positive; specialInfo also becomes that section's state.
                    isSpecial = isSpecial || data.getIntValue("specialInfo") > 0;
                    updateSpecial(isSpecial);
                    // When the store is not special, the special status keeps its old value;
                    // updateNextUI does not check it in that case.
                    if (isSpecial){
                        updateSpecialQualificationState(data.getIntValue("specialInfo"));
                    }
                    updateNextUI();
                }
            }
        });
    }


    //更新 法人代表 的状态
    private void updateLegalRepresentativeState(int status){
        this.legalRepresentative = status;
        Resources resources = getResources();
        switch (legalRepresentative) {
            case OpenShopData.QUAL_NULL:
                showLegalRepresentativeState.setText(resources.getString(R.string.fill_immediately_hint_str));
                showLegalRepresentativeState.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
            case OpenShopData.QUAL_FILL_IN:
                showLegalRepresentativeState.setText(resources.getString(R.string.fill_in_hint_str));
                showLegalRepresentativeState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                break;
            case OpenShopData.QUAL_SUCCESS:
                showLegalRepresentativeState.setText(resources.getString(R.string.qual_successa_hint_str));
                showLegalRepresentativeState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                break;
            case OpenShopData.QUAL_ERROR:
                showLegalRepresentativeState.setText(resources.getString(R.string.qual_error_hint_str));
                showLegalRepresentativeState.setTextColor(ContextCompat.getColor(this, R.color.app_assistant_color));
                break;
            default:
                showLegalRepresentativeState.setText("");
                showLegalRepresentativeState.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
        }
        updateNextUI();
    }

    //更新 特殊资质 的状态
    private void updateSpecialQualificationState(int status){
        this.specialQualification = status;
        Resources resources = getResources();
        switch (specialQualification) {
            case OpenShopData.QUAL_NULL:
                showSpecialQualificationState.setText(resources.getString(R.string.fill_immediately_hint_str));
                showSpecialQualificationState.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
            case OpenShopData.QUAL_FILL_IN:
                showSpecialQualificationState.setText(resources.getString(R.string.fill_in_hint_str));
                showSpecialQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                break;
            case OpenShopData.QUAL_SUCCESS:
                showSpecialQualificationState.setText(resources.getString(R.string.qual_successa_hint_str));
                showSpecialQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                break;
            case OpenShopData.QUAL_ERROR:
                showSpecialQualificationState.setText(resources.getString(R.string.qual_error_hint_str));
                showSpecialQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_assistant_color));
                break;
            default:
                showSpecialQualificationState.setText("");
                showSpecialQualificationState.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
        }
        updateNextUI();
    }

    /**
     * Legal must be QUAL_FILL_IN or QUAL_SUCCESS; when a special qualification is required,
     * special must be one of those too. Example: isSpecial false, flag false, legal QUAL_SUCCESS
     * gives enabled whatever special holds, while QUAL_ERROR in a required section keeps the
     * button disabled.
     */
    private void updateNextUI() {//下一步
        boolean isSubmit = (isSpecial || OpenShopData.getInstance().isNeedSpecialQualification()) ? true : false;
        boolean isEnabled = false;
        if ((legalRepresentative == OpenShopData.QUAL_FILL_IN || legalRepresentative == OpenShopData.QUAL_SUCCESS)) {
            if (isSubmit == false) {
                isEnabled = true;
            }
            else if (isSubmit) {
                if (specialQualification == OpenShopData.QUAL_FILL_IN || specialQualification == OpenShopData.QUAL_SUCCESS) {
                    isEnabled = true;
                }
            }
        }
        // Only touches the view when the computed state differs from the current one.
        if (clickNextStep.isEnabled() != isEnabled){
            clickNextStep.setEnabled(isEnabled);
        }
    }

    /**
     * Asks the server to validate the store's qualification data. An empty data string in the
     * reply shows the error alert; otherwise the returned store id, which shadows the field, goes
     * into the event payload.
     */
    private void chackAptitudeInfo(){
        HttpUtil.chackAptitudeInfo(this, this.storeId, new OnHttpCallBack(new HttpHelper(this, "校验资质信息")){
            @Override
            public void success(Call call, Response response, JSONObject json, String message) {
                super.success(call, response, json, message);
                String storeId = json.getString("data");
                if (ProductUtil.isNull(storeId)){
                    showErrorAlert();
                }else {
                    // Both fragments get the same payload, storeId plus aptitudeInfo true, before
                    // the screen closes.
                    if (isModify){//修改并提交
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("storeId", storeId);
                        jsonObject.put("aptitudeInfo", true);
                        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION").setJsonObject(jsonObject));
                        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION").setJsonObject(jsonObject));
                        finish();
                    }else {//添加并认证
                        // This screen is not finished here and stays on the back stack behind the
                        // contract screen.
                        startActivity(new Intent(QualificationInformationActivity1.this, CertificationContractActivity.class));
                    }
                }

            }
        });
    }


}
