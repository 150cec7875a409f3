/*
 * Shows the subject, legal representative and special qualification sections of a store that is
 * being opened or modified. It opens each section's form and enables the next-step button only
 * when every required section is filled in or approved. init takes the store id and the mode from
 * the intent or from OpenShopData, and in modify mode updateData loads the section states from the
 * server. Each update…State call stores a state, restyles its label and rechecks the button, and
 * results from the forms arrive through onActivityResult as QUAL_FILL_IN. clickNextStep sends a
 * check request, then either notifies the merchant-entry fragments and closes, or moves on to
 * CertificationContractActivity.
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

public class QualificationInformationActivity extends BaseActivity {
    @BindView(R.id.qualification_information_act_show_subject_qualification_state)
    public TextView showSubjectQualificationState;
    @BindView(R.id.qualification_information_act_show_legal_representative_state)
    public TextView showLegalRepresentativeState;
    @BindView(R.id.qualification_information_act_show_special_qualification_state)
    public TextView showSpecialQualificationState;
    @BindView(R.id.qualification_information_act_special_qualification_layout)
    public ViewGroup specialQualificationLayout;
    @BindView(R.id.qualification_information_act_click_next_step)
    public TextView clickNextStep;

    /**
     * Section states hold OpenShopData QUAL_ values. They start at 0 and are changed only through
     * the update…State methods, which also restyle the labels and the button.
     */
    private int subjectQualification = 0;
    private int legalRepresentative = 0;
    private int specialQualification = 0;
    /**
     * Created on the first tap and reused on later taps.
     */
    private SpecialQualificationExplainDialog explainDialog = null;

    /**
     * init fills this from the intent or from OpenShopData, and the screen finishes if it is still
     * empty.
     */
    private String storeId = "";
    /**
     * True when the intent carried a store id. It makes init load states from the server and makes
     * the button read "提交" (submit) instead of "下一步".
     */
    private boolean isModify = false;
    /**
     * Set from the STORE_IS_SPECIAL extra in init; after that it is only ORed with the server
     * reply, so it never goes back to false.
     */
    private boolean isSpecial = false;

    @OnClick({R.id.qualification_information_act_back, R.id.qualification_information_act_title})
    public void actBack() {
        finish();
    }

    /**
     * 主体资质
     */
    @OnClick(R.id.qualification_information_act_subject_qualification_layout)
    public void clickSubjectQualificationLayout() {
        // An approved section cannot be reopened, so the tap is ignored.
        if (subjectQualification == OpenShopData.QUAL_SUCCESS) return;

        Intent intent = new Intent(this, SubjectQualificationActivity.class);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("STORE_IS_MODIFY", isModify);
        // True for any state other than QUAL_NULL, which includes rejected states and unknown
        // server values.
        intent.putExtra("STORE_IS_FILL_IN", subjectQualification != OpenShopData.QUAL_NULL);
        // onActivityResult matches this request code to mark the section as filled in.
        startActivityForResult(intent, AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SUBJECT_QUALIFICATION_BACK);
    }

    /**
     * 法人代表
     */
    @OnClick(R.id.qualification_information_act_legal_representative_layout)
    public void clickLegalRepresentativeLayout() {
        if (legalRepresentative == OpenShopData.QUAL_SUCCESS) return;

        Intent intent = new Intent(this, LegalRepresentativeActivity.class);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("STORE_IS_MODIFY", isModify);
        intent.putExtra("STORE_IS_FILL_IN", legalRepresentative != OpenShopData.QUAL_NULL);
        startActivityForResult(intent, AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_LEGAL_REPRESENTATIVE_BACK);
    }

    /**
     * 特殊资质
     */
    @OnClick(R.id.qualification_information_act_special_qualification_layout)
    public void clickSpecialQualificationLayout() {
        // The special section opens only when it applies, from the caller, the server reply or
        // OpenShopData.
        if (!isSpecial && !OpenShopData.getInstance().isNeedSpecialQualification()) return;

        // An approved special section is locked in the same way as the other two.
        if (specialQualification == OpenShopData.QUAL_SUCCESS) return;

        Intent intent = new Intent(this, SpecialQualificationActivity.class);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("STORE_IS_MODIFY", isModify);
        // Only the special form receives isSpecial.
        intent.putExtra("STORE_IS_SPECIAL", isSpecial);
        intent.putExtra("STORE_IS_FILL_IN", specialQualification != OpenShopData.QUAL_NULL);
        startActivityForResult(intent, AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SPECIAL_QUALIFICATION_BACK);
    }

    /**
     * 下一步
     */
    @OnClick(R.id.qualification_information_act_click_next_step)
    public void clickNextStep() {
        // Recomputes the button from the current states, including OpenShopData's special
        // requirement, before the enabled check reads it.
        updateNextUI();

        if (!clickNextStep.isEnabled()) return;

        chackAptitudeInfo();
    }

    /**
     * 特殊资质说明
     */
    @OnClick(R.id.qualification_information_act_special_qualification_explain)
    public void clickSpecialQualificationExplain() {
        // The dialog is created on first use only.
        if (explainDialog == null)
            explainDialog = new SpecialQualificationExplainDialog(this);

        explainDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SUBJECT_QUALIFICATION_BACK:
                // Only a result that carries data and the matching success code marks the section;
                // a cancel or any other code leaves the state unchanged.
                if (data != null && resultCode == AppStr.SUBJECT_QUALIFICATION_SUCCESS_BACK)
                    updateSubjectQualificationState(OpenShopData.QUAL_FILL_IN);

                break;
            case AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_LEGAL_REPRESENTATIVE_BACK:
                if (data != null && resultCode == AppStr.LEGAL_REPRESENTATIVE_SUCCESS_BACK)
                    updateLegalRepresentativeState(OpenShopData.QUAL_FILL_IN);

                break;
            case AppStr.QUALIFICATION_INFORMATION_ACTIVITY_TO_SPECIAL_QUALIFICATION_BACK:
                if (data != null && resultCode == AppStr.SPECIAL_QUALIFICATION_SUCCESS_BACK)
                    updateSpecialQualificationState(OpenShopData.QUAL_FILL_IN);

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_information);
        // Views must be bound before init, because init writes to the labels and the button.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);

        String functionFlag = bean.getFunctionFlag();
        switch (functionFlag) {
            // This screen finishes whenever this flag is posted.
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
            // Modify mode depends only on whether the caller passed a store id, and is decided
            // before the fallback below fills one in.
            isModify = !ProductUtil.isNull(storeId);
        } else isModify = false;

        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        // With no store id there is nothing to load or submit, so the screen closes before any
        // view is touched.
        if (ProductUtil.isNull(storeId)) {
            finish();

            return;
        }

        // In modify mode the special section starts hidden, and updateData shows it once isSpecial
        // or the reply says it applies; otherwise OpenShopData decides at once.
        if (isModify) {
            updateSpecial(false);
            updateData();
        } else
            updateSpecial(OpenShopData.getInstance().isNeedSpecialQualification());

        // These calls style the labels with the current values; the updateData reply overwrites
        // them when it arrives.
        updateSubjectQualificationState(subjectQualification);
        updateLegalRepresentativeState(legalRepresentative);
        updateSpecialQualificationState(specialQualification);
        updateNextUI();

        updateModify();
    }

    private void updateSpecial(boolean show) {
        if (show) UiUtil.visible(specialQualificationLayout);
        else UiUtil.gone(specialQualificationLayout);
    }

    private void updateModify() {
        clickNextStep.setText(isModify ? "提交" : "下一步");
    }

    private void updateData() {
        // The reply's data object carries subjectInfo, legalInfo and specialInfo as QUAL_ state
        // ints.
        HttpUtil.getApitudeState(this, storeId, new OnHttpCallBack(new HttpHelper(this, "查询资质信息")) {
            @Override
            public void success(Call call, Response response, JSONObject result, String message) {
                super.success(call, response, result, message);

                JSONObject data = result.getJSONObject("data");
                // A missing or empty data object leaves every state unchanged.
                if (data == null || data.size() <= 0) return;

                // fastjson's getIntValue returns 0 for a missing key.
                updateSubjectQualificationState(data.getIntValue("subjectInfo"));
                updateLegalRepresentativeState(data.getIntValue("legalInfo"));

                // The store is special when the caller said so (STORE_IS_SPECIAL: specialInfo is
                // then 0 until the licence is filled) or specialInfo is positive; else the section hides.
                isSpecial = isSpecial || data.getIntValue("specialInfo") > 0;
                updateSpecial(isSpecial);

                // specialInfo is applied only when the section is shown, so a hidden section keeps
                // its earlier state.
                if (isSpecial) updateSpecialQualificationState(data.getIntValue("specialInfo"));
                updateNextUI();
            }
        });
    }

    private void updateSubjectQualificationState(int state) {
        subjectQualification = state;

        Resources resources = getResources();
        // Unknown values blank the label but are still stored, so they also keep the next button
        // disabled.
        switch (subjectQualification) {
            case OpenShopData.QUAL_NULL:
                showSubjectQualificationState.setText(resources.getString(R.string.fill_immediately_hint_str));
                showSubjectQualificationState.setTextColor(ContextCompat.getColor(this, R.color.text_color));

                break;
            case OpenShopData.QUAL_FILL_IN:
                showSubjectQualificationState.setText(resources.getString(R.string.fill_in_hint_str));
                showSubjectQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));

                break;
            case OpenShopData.QUAL_SUCCESS:
                showSubjectQualificationState.setText(resources.getString(R.string.qual_successa_hint_str));
                showSubjectQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));

                break;
            // A rejected section is shown in the assistant colour, not in the main colour used for
            // filled in and approved.
            case OpenShopData.QUAL_ERROR:
                showSubjectQualificationState.setText(resources.getString(R.string.qual_error_hint_str));
                showSubjectQualificationState.setTextColor(ContextCompat.getColor(this, R.color.app_assistant_color));

                break;
            default:
                showSubjectQualificationState.setText("");
                showSubjectQualificationState.setTextColor(ContextCompat.getColor(this, R.color.text_color));

                break;
        }

        // Every state change rechecks the next button.
        updateNextUI();
    }

    private void updateLegalRepresentativeState(int state) {
        legalRepresentative = state;

        Resources resources = getResources();
        // Same mapping of states to text and colour as the subject label.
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

    private void updateSpecialQualificationState(int state) {
        specialQualification = state;

        Resources resources = getResources();
        // Same mapping again, for the special label.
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
     * Example: subject FILL_IN, legal SUCCESS and need false gives enabled. With need true and
     * special QUAL_NULL the button stays disabled until special becomes FILL_IN or SUCCESS.
     */
    private void updateNextUI() {
        boolean enable = false;
        // Special is required if the caller or the server marked the store special, or if
        // OpenShopData requires it.
        boolean need = isSpecial || OpenShopData.getInstance().isNeedSpecialQualification();
        if ((subjectQualification == OpenShopData.QUAL_FILL_IN || subjectQualification == OpenShopData.QUAL_SUCCESS)
                && (legalRepresentative == OpenShopData.QUAL_FILL_IN || legalRepresentative == OpenShopData.QUAL_SUCCESS))
            if (need) {
                if (need && (specialQualification == OpenShopData.QUAL_FILL_IN || specialQualification == OpenShopData.QUAL_SUCCESS))
                    enable = true;
            } else enable = true;

        // setEnabled is called only when the value actually changes.
        if (clickNextStep.isEnabled() != enable) clickNextStep.setEnabled(enable);
    }

    private void chackAptitudeInfo() {
        HttpUtil.chackAptitudeInfo(this, storeId, new OnHttpCallBack(new HttpHelper(this, "校验资质信息")) {
            @Override
            public void success(Call call, Response response, JSONObject result, String message) {
                super.success(call, response, result, message);

                // This local storeId hides the field, which is not updated. An empty value is
                // handled as a failed check and shows the error alert.
                String storeId = result.getString("data");
                if (ProductUtil.isNull(storeId))
                    showErrorAlert();
                else {
                    // In modify mode, both merchant-entry fragments receive the store id with
                    // aptitudeInfo true and this screen closes. In the new-shop flow the contract
                    // screen opens and this one stays underneath it.
                    if (isModify) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("storeId", storeId);
                        jsonObject.put("aptitudeInfo", true);

                        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION").setJsonObject(jsonObject));
                        EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryInAuditFragment.class, "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION").setJsonObject(jsonObject));

                        QualificationInformationActivity.this.finish();
                    } else {
                        Intent intent = new Intent(QualificationInformationActivity.this, CertificationContractActivity.class);

                        QualificationInformationActivity.this.startActivity(intent);
                    }
                }
            }
        });
    }
}
