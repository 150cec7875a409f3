/*
 * Collects a shop's legal-representative identity details, checks them and submits them to the
 * server. Values arrive three ways: a server fetch when the launching intent asks for fill-in,
 * recognition results returned after each ID photo upload, and user input through edit texts, a
 * type picker and date dialogs. Most updates go through a set of update methods that store the
 * value in a field, repaint the matching view and call updateNextUI, which enables the submit
 * button once every required item holds a value. Submitting checks everything again and posts it.
 * On success it may copy the data into the shared OpenShopData singleton, then finishes with a
 * result code.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.content.res.Resources;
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

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.ui.dialog.SelectDateDialog;
import com.ixrotro.smell.shop.ui.dialog.SelectPickerDialog;
import com.ixrotro.smell.shop.ui.dialog.ShopOpeningProcessExampleDiagramDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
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
 * The fields use sentinels. Long.MIN_VALUE in the three date fields means no date has been chosen,
 * and empty strings mean no document type or photo. selectSex starts at -2 so that the first
 * updateSex(-1) from init differs from it and paints both sex options as unselected. The picker
 * dialog and the three date dialogs are built on first click and then reused, so each keeps the
 * listener it was given at creation.
 */
public class LegalRepresentativeActivity extends BaseActivity {
    // 提示对话框
    private ShopOpeningProcessExampleDiagramDialog exampleDiagramDialog = null;
    // 选择性别状态
    private int selectSex = -2;
    // 有效起始时间
    private long validityPeriodStartTimeInMillis = Long.MIN_VALUE;
    // 有效结束时间
    private long validityPeriodEndTimeInMillis = Long.MIN_VALUE;
    // 出生日期
    private long dateOfBirthInMillis = Long.MIN_VALUE;
    // 证件类型
    private String documentTypeStr = "";
    // 手持正面照
    private String handFrontPhotoStr = "";
    // 手持反面照
    private String reverseSideFrontPhotoStr = "";
    // 证件类型集合
    private List<SelectBean> documentTypeList = new ArrayList<>();
    // 证件类型Dialog
    private SelectPickerDialog documentTypeDialog = null;
    // 开始日期Dialog
    private SelectDateDialog startDateDialog = null;
    // 结束日期Dialog
    private SelectDateDialog endDateDialog = null;
    // 出生日期Dialog
    private SelectDateDialog dateOfBirthDialog = null;
    // 店铺Id
    private String storeId = "";
    // 是否是修改版本
    private boolean isModify = false;
    // 是否是填充版本
    private boolean isFillIn = false;
    // 布局
    @BindView(R.id.legal_representative_act_show_document_type_text)
    public TextView showDocumentTypeText;
    /**
     * The views bound below exist only after ButterKnife.bind in onCreate. Update methods that
     * touch them therefore cannot run before that call.
     */
    @BindView(R.id.legal_representative_act_hand_front_photo_add_icon)
    public View handFrontPhotoAddIcon;
    @BindView(R.id.legal_representative_act_show_hand_front_photo_layout)
    public ViewGroup showHendFrontPhotoLayout;
    @BindView(R.id.legal_representative_act_show_hand_front_photo)
    public ImageView showHandFrontPhoto;
    @BindView(R.id.legal_representative_act_reverse_side_front_photo_add_icon)
    public View reverseSideFrontPhotoAddIcon;
    @BindView(R.id.legal_representative_act_show_reverse_side_front_photo_layout)
    public ViewGroup showReverseSideFrontPhotoLayout;
    @BindView(R.id.legal_representative_act_show_reverse_side_front_photo)
    public ImageView showReverseSideFrontPhoto;
    @BindView(R.id.legal_representative_act_legal_representative_name_edit)
    public EditText legalRepresentativeNameEdit;
    @BindView(R.id.legal_representative_act_identity_card_number_edit)
    public EditText identityCardNumberEdit;
    @BindView(R.id.legal_representative_act_click_sex_man_state)
    public ImageView sexManState;
    @BindView(R.id.legal_representative_act_click_sex_man_text)
    public TextView sexManText;
    @BindView(R.id.legal_representative_act_click_sex_woman_state)
    public ImageView sexWomanState;
    @BindView(R.id.legal_representative_act_click_sex_woman_text)
    public TextView sexWomanText;
    @BindView(R.id.legal_representative_act_nation_edit)
    public EditText nationEdit;
    @BindView(R.id.legal_representative_act_date_of_birth)
    public TextView showDateOfBirth;
    @BindView(R.id.legal_representative_act_identity_card_address_edit)
    public EditText identityCardAddressEdit;
    @BindView(R.id.legal_representative_act_signing_and_issuing_organization_edit)
    public EditText signingAndIssuingOrganizationEdit;
    @BindView(R.id.legal_representative_act_validity_period_start_time)
    public TextView showValidityPeriodStartTime;
    @BindView(R.id.legal_representative_act_validity_period_end_time)
    public TextView showValidityPeriodEndTime;
    /**
     * Its enabled state is the readiness flag kept by updateNextUI, and clickSubmintButtom reads
     * it back to decide whether to submit.
     */
    @BindView(R.id.legal_representative_act_click_submit_buttom)
    public TextView submitButtom;
    /**
     * 点击返回
     */
    @OnClick({R.id.legal_representative_act_back_layout, R.id.legal_representative_act_back_buttom})
    public void actBack() {
        // Finishes without calling setResult, so the caller never receives the success code from
        // this path.
        finish();
    }

    /**
     * 选择性别[男]
     */
    @OnClick(R.id.legal_representative_act_click_sex_man_layout)
    public void clickSexMan() {
        // updateSex ignores a repeat of the current value, so tapping an option that is already
        // selected changes nothing.
        updateSex(OpenShopData.SEX_MAN);
    }

    /**
     * 选择性别[女]
     */
    @OnClick(R.id.legal_representative_act_click_sex_woman_layout)
    public void clickSexWoman() {
        updateSex(OpenShopData.SEX_WOMAN);
    }

    /**
     * 点击手持身份证示例图
     */
    @OnClick(R.id.legal_representative_act_click_hand_id_card_buttom)
    public void clickHandIdCard() {
        // createDialog builds the example dialog on first use. Both example buttons then reuse
        // that one instance, each passing its own title and image.
        createDialog();
        exampleDiagramDialog.show(
                "手持正面照",
                R.drawable.shop_opening_process_act_frag_hand_id_card_image
        );
    }

    /**
     * 点击背面身份证示例图
     */
    @OnClick(R.id.legal_representative_act_click_back_id_card_buttom)
    public void clickBackIdCard() {
        createDialog();
        exampleDiagramDialog.show(
                "手持反面照",
                R.drawable.legal_representative_act_back_id_card_image
        );
    }

    /**
     * 点击设置证件有效期开始时间
     */
    @OnClick(R.id.legal_representative_act_validity_period_start_time_layout)
    public void clickValidityPeriodStartTime() {
        // The listener reads validityPeriodEndTimeInMillis each time a date is picked. It
        // therefore compares against the current end date, not the one set when the dialog was
        // created.
        if (startDateDialog == null) {
            startDateDialog = new SelectDateDialog(this);
            startDateDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
                @Override
                public boolean clickBack(String year, String month, String day) {
                    // A start equal to the end passes, and only a strictly later start is
                    // rejected, with a toast, a true return and nothing stored. Example: with end
                    // 1000, picking 1000 is stored and picking 1001 is rejected. While the end is
                    // still Long.MIN_VALUE, any start is accepted.
                    long dateStamp = AppUtil.getDateStamp(year, month, day);
                    // 开始日期不能大于结束日期
                    if (validityPeriodEndTimeInMillis != Long.MIN_VALUE
                            && dateStamp > validityPeriodEndTimeInMillis) {
                        UiUtil.toast(LegalRepresentativeActivity.this, "开始束时间需要小于结束时间");
                        return true;
                    }
                    // Storing goes through updateValidityPeriodStartTime, which repaints the label
                    // and refreshes the submit flag. The listener returns false after storing and
                    // true after rejecting; SelectDateDialog decides what each return means.
                    updateValidityPeriodStartTime(AppUtil.getDateStamp(year, month, day));
                    return false;
                }
            });
        }
        startDateDialog.show();
    }

    /**
     * 点击设置证件有效期结束时间
     */
    @OnClick(R.id.legal_representative_act_validity_period_start_end_layout)
    public void clickValidityPeriodStartEnd() {
        if (endDateDialog == null) {
            endDateDialog = new SelectDateDialog(this);
            endDateDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
                @Override
                public boolean clickBack(String year, String month, String day) {
                    // The end rule is stricter than the start rule: an end equal to the start is
                    // also rejected. Example: with start 1000, picking 1000 toasts and returns
                    // true, while 1001 is stored. While no start is chosen, any end is accepted.
                    long dateStamp = AppUtil.getDateStamp(year, month, day);
                    // 判断结束日期需要大于开始日期
                    if (validityPeriodStartTimeInMillis != Long.MIN_VALUE
                            && dateStamp <= validityPeriodStartTimeInMillis) {
                        UiUtil.toast(LegalRepresentativeActivity.this, "结束时间需要大于开始时间");
                        return true;
                    }
                    updateValidityPeriodEndTime(dateStamp);
                    return false;
                }
            });
        }
        endDateDialog.show();
    }

    /**
     * 点击设置证件出生日期
     */
    @OnClick(R.id.legal_representative_act_date_of_birth_layout)
    public void clickDateOfBirthLayout() {
        if (dateOfBirthDialog == null) {
            // Unlike the two validity dialogs, this one is also given the current time as a
            // constructor argument.
            dateOfBirthDialog = new SelectDateDialog(this, System.currentTimeMillis());
            dateOfBirthDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
                @Override
                public boolean clickBack(String year, String month, String day) {
                    // The birth date has no ordering check: any picked date is stored and false is
                    // returned.
                    updateDateOfBirth(AppUtil.getDateStamp(year, month, day));
                    return false;
                }
            });
        }
        dateOfBirthDialog.show();
    }

    /**
     * 点击选择证件类型
     */
    @OnClick(R.id.legal_representative_act_document_type_layout)
    public void clickDocumentTypeLayout() {
        if (documentTypeDialog == null) {
            // The picker is handed documentTypeList. init fills that list during onCreate, before
            // any click can arrive, with one entry whose saved code is "0".
            documentTypeDialog = new SelectPickerDialog(this, documentTypeList);
            documentTypeDialog.setOnSelectPickerListener(new SelectPickerDialog.OnSelectPickerListener() {
                @Override
                public void selectBack(SelectBean selectBean) {
                    updateDocumentType(selectBean);
                }
            });
        }
        documentTypeDialog.show();
    }

    /**
     * 身份证件手持正面照
     */
    @OnClick(R.id.legal_representative_act_hand_front_photo_add_layout)
    public void clickHandFrontPhotoLayout() {
        // Opens the photo picker for a single image with preview off. The chosen path comes back
        // in onActivityResult under the hand-front request code.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.LEGAL_REPRESENTATIVE_SELECT_HAND_FRONT_PHOTO_BACK);
    }

    /**
     * 身份证件反面照
     */
    @OnClick(R.id.legal_representative_act_reverse_side_front_photo_add_layout)
    public void clickReverseSideFrontPhotoLayout() {
        // Same request as the front photo, but the reverse-side request code routes the returned
        // path to uploadReverseSideFront.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.LEGAL_REPRESENTATIVE_SELECT_REVERSE_SIDE_FRONT_BACK);
    }

    /**
     * 手持正面照删除
     */
    @OnClick(R.id.legal_representative_act_hand_front_photo_delete_icon)
    public void clickHandFrontPhotoDeleteIcon() {
        // An empty path clears the stored URL, hides the preview and shows the add icon again.
        // updateNextUI then disables submission, because this photo is required.
        updateHandFrontPhoto("");
    }

    /**
     * 反面照删除
     */
    @OnClick(R.id.legal_representative_act_reverse_side_front_photo_delete_icon)
    public void clickReverseSideFrontPhotoDeleteIcon() {
        updateReverseSideFront("");
    }

    // 执行变化
    @OnTextChanged(value = {
            R.id.legal_representative_act_legal_representative_name_edit,
            R.id.legal_representative_act_identity_card_number_edit,
            R.id.legal_representative_act_nation_edit,
            R.id.legal_representative_act_identity_card_address_edit,
            R.id.legal_representative_act_signing_and_issuing_organization_edit
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEditOnTextChanged(CharSequence s, int start, int before, int count) {
        // Any change in the five edit texts recomputes the submit flag. This also fires when code
        // calls setText, as in updateData and the recognition fill-ins.
        updateNextUI();
    }

    /**
     * 提交实名认证
     */
    @OnClick(R.id.legal_representative_act_click_submit_buttom)
    public void clickSubmintButtom() {
        // The flag is recomputed before it is read so that it matches the current state. Passing
        // it only proves each required item is non-empty. submitLegalRepresentative repeats the
        // checks with specific messages and adds the ID-number format check and the
        // end-after-start check.
        updateNextUI();
        if (!submitButtom.isEnabled()) {
            return;
        }
        // 提交法定代表人信息
        submitLegalRepresentative();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both photo request codes share one path. The result must carry the success code and a
        // JSON array string, and only the array's first element is used. A missing intent, another
        // result code, an empty string or an empty array is ignored without feedback.
        switch (requestCode) {
            case AppStr.LEGAL_REPRESENTATIVE_SELECT_HAND_FRONT_PHOTO_BACK:
            case AppStr.LEGAL_REPRESENTATIVE_SELECT_REVERSE_SIDE_FRONT_BACK:
                if (data != null && resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
                    String str = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                    if (!ProductUtil.isNull(str)) {
                        JSONArray array = JSONArray.parseArray(str);
                        if (array != null && array.size() > 0) {
                            String path = array.getString(0);
                            // The request code picks the upload. Each upload stores the returned
                            // URL and then tries to fill fields from the recognition data.
                            if (requestCode == AppStr.LEGAL_REPRESENTATIVE_SELECT_HAND_FRONT_PHOTO_BACK) {
                                uploadHandFrontPhoto(path);
                            } else if (requestCode == AppStr.LEGAL_REPRESENTATIVE_SELECT_REVERSE_SIDE_FRONT_BACK) {
                                uploadReverseSideFront(path);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_representative);
        // Binding must come before init, because init's updateSex, updateDocumentType and
        // updateNextUI write to bound views.
        ButterKnife.bind(this);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("STORE_ID");
            isModify = intent.getBooleanExtra("STORE_IS_MODIFY", false);
            isFillIn = intent.getBooleanExtra("STORE_IS_FILL_IN", false);
        }
        // A store id from the intent wins, and otherwise the singleton's id is used. With neither,
        // the activity finishes at once without setting a result.
        storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
        if (ProductUtil.isNull(storeId)) {
            finish();
            return;
        }
        // Fill-in mode requests the saved values from the server through updateData.
        if (isFillIn) {
            // 更新元素
            updateData();
        }
        if (documentTypeList == null) {
            documentTypeList = new ArrayList<>();
        }
        // With a single entry, the picker offers one type and updateDocumentType(String) can
        // resolve only the code "0". After this, updateSex(-1) differs from the initial -2 and
        // clears both options, the first entry becomes the default type, and updateNextUI sets the
        // button's starting state.
        documentTypeList.add(new SelectBean("身份证", "0"));
        // 默认不选择性别
        updateSex(-1);
        // 证件类型
        updateDocumentType(documentTypeList.get(0));
        // 更新界面
        updateNextUI();
    }

    /**
     * 更新填充的数据
     */
    private void updateData() {
        // Values are copied from the response's data object; a null or empty object leaves the
        // form untouched.
        HttpUtil.getUserCertification(
                this,
                storeId,
                new OnHttpCallBack(new HttpHelper(this, "查询法定代表人")) {
                    @Override
                    public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                        super.success(call, response, jsonObject, msg);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data == null || data.size() <= 0) {
                            return;
                        }
                        // cardType is matched by saved code, and an unmatched code leaves the
                        // current type in place. A null photo field is ignored by the photo
                        // updaters, and each setText below fires the text watchers.
                        updateDocumentType(data.getString("cardType"));
                        updateHandFrontPhoto(data.getString("cardPositive"));
                        updateReverseSideFront(data.getString("cardBack"));
                        legalRepresentativeNameEdit.setText(data.getString("name"));
                        identityCardNumberEdit.setText(data.getString("card"));
                        nationEdit.setText(data.getString("national"));
                        identityCardAddressEdit.setText(data.getString("address"));
                        signingAndIssuingOrganizationEdit.setText(data.getString("issuingAuthority"));
                        // fastjson's getIntValue and getLongValue return 0 for absent keys. For
                        // the dates, 0 passes the >= 0 test in the date updaters and is displayed
                        // as a formatted date.
                        updateSex(data.getIntValue("sex"));
                        updateDateOfBirth(data.getLongValue("birthDate"));
                        updateValidityPeriodStartTime(data.getLongValue("validityStartTime"));
                        updateValidityPeriodEndTime(data.getLongValue("validityEndTime"));
                    }
                }
        );
    }

    /**
     * 更新性别
     */
    private void updateSex(int sex) {
        // Repeats are skipped, so the views are repainted only on a change. Any value other than
        // the two constants, such as -1, selects neither option and keeps submission disabled.
        if (sex == selectSex) {
            return;
        }
        selectSex = sex;
        switch (selectSex) {
            case OpenShopData.SEX_MAN:
                GlideUtil.show(this, sexManState, R.drawable.subject_qualification_act_radio_select_background);
                GlideUtil.show(this, sexWomanState, R.drawable.subject_qualification_act_radio_unselect_background);
                sexManText.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                sexWomanText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
            case OpenShopData.SEX_WOMAN:
                GlideUtil.show(this, sexManState, R.drawable.subject_qualification_act_radio_unselect_background);
                GlideUtil.show(this, sexWomanState, R.drawable.subject_qualification_act_radio_select_background);
                sexManText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                sexWomanText.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
                break;
            default:
                GlideUtil.show(this, sexManState, R.drawable.subject_qualification_act_radio_unselect_background);
                GlideUtil.show(this, sexWomanState, R.drawable.subject_qualification_act_radio_unselect_background);
                sexManText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                sexWomanText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
        }
        updateNextUI();
    }

    /**
     * 更新证件有效期起始时间
     */
    private void updateValidityPeriodStartTime(long validityPeriodStartTimeInMillis) {
        // Equal values are skipped. A value of 0 or more is formatted with AppUtil.stampToDate in
        // the title colour. A negative value, including the Long.MIN_VALUE sentinel, shows the
        // hint string in the auxiliary colour.
        if (this.validityPeriodStartTimeInMillis == validityPeriodStartTimeInMillis) {
            return;
        }
        this.validityPeriodStartTimeInMillis = validityPeriodStartTimeInMillis;
        if (this.validityPeriodStartTimeInMillis >= 0) {
            showValidityPeriodStartTime.setText(AppUtil.stampToDate(this.validityPeriodStartTimeInMillis));
            showValidityPeriodStartTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        } else {
            showValidityPeriodStartTime.setText(getResources().getString(R.string.start_time_hint_str));
            showValidityPeriodStartTime.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
        updateNextUI();
    }

    /**
     * 更新证件有效期结束时间
     */
    private void updateValidityPeriodEndTime(long validityPeriodEndTimeInMillis) {
        // Same rules as the start-time updater: equal values are skipped, values of 0 or more are
        // shown as a date, and negative values show the end-time hint.
        if (this.validityPeriodEndTimeInMillis == validityPeriodEndTimeInMillis) {
            return;
        }
        this.validityPeriodEndTimeInMillis = validityPeriodEndTimeInMillis;
        if (this.validityPeriodEndTimeInMillis >= 0) {
            showValidityPeriodEndTime.setText(AppUtil.stampToDate(this.validityPeriodEndTimeInMillis));
            showValidityPeriodEndTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        } else {
            showValidityPeriodEndTime.setText(getResources().getString(R.string.end_time_hint_str));
            showValidityPeriodEndTime.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
        updateNextUI();
    }

    /**
     * 更新显示出生日期
     */
    private void updateDateOfBirth(long dateOfBirthInMillis) {
        // Same rules as the validity updaters, with the birth-date hint for negative values.
        if (this.dateOfBirthInMillis == dateOfBirthInMillis) {
            return;
        }
        this.dateOfBirthInMillis = dateOfBirthInMillis;
        if (this.dateOfBirthInMillis >= 0) {
            showDateOfBirth.setText(AppUtil.stampToDate(this.dateOfBirthInMillis));
            showDateOfBirth.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        } else {
            showDateOfBirth.setText(getResources().getString(R.string.date_of_birth_hint_str));
            showDateOfBirth.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
        updateNextUI();
    }

    /**
     * 更新显示证件类型
     */
    private void updateDocumentType(String type) {
        // Finds the entry whose saved code equals type; with no match, including a null type,
        // nothing changes. Example: "0" resolves to the single entry and "1" is ignored.
        if (documentTypeList == null || documentTypeList.size() <= 0) {
            return;
        }
        SelectBean bean = null;
        for (SelectBean selectBean : documentTypeList) {
            if (selectBean.getSaveStr().equals(type)) {
                bean = selectBean;
                break;
            }
        }
        if (bean != null) {
            updateDocumentType(bean);
        }
    }

    /**
     * 更新显示证件类型
     */
    private void updateDocumentType(SelectBean selectBean) {
        if (selectBean == null) {
            return;
        }
        // The saved code is what gets submitted. The show string only drives the label, which
        // falls back to the hint when the show string is empty.
        documentTypeStr = selectBean.getSaveStr();
        String showStr = selectBean.getShowStr();
        if (!ProductUtil.isNull(showStr)) {
            showDocumentTypeText.setText(showStr);
            showDocumentTypeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        } else {
            showDocumentTypeText.setText(getResources().getString(R.string.document_type_hint_str));
            showDocumentTypeText.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
        updateNextUI();
    }

    /**
     * 更新手持正面照
     */
    private void updateHandFrontPhoto(String path) {
        // null leaves the photo as it is (for example, a missing server field), while an empty
        // string clears it. A repeat of the current path is skipped.
        if (path == null) {
            return;
        }
        if (path.equals(handFrontPhotoStr)) {
            return;
        }
        handFrontPhotoStr = path;
        if (!ProductUtil.isNull(handFrontPhotoStr)) {
            // 显示图片
            UiUtil.visible(showHendFrontPhotoLayout);
            UiUtil.gone(handFrontPhotoAddIcon);
            GlideUtil.show(this, showHandFrontPhoto, handFrontPhotoStr);
        } else {
            UiUtil.gone(showHendFrontPhotoLayout);
            UiUtil.visible(handFrontPhotoAddIcon);
            showHandFrontPhoto.setImageBitmap(null);
        }
        updateNextUI();
    }

    /**
     * 更新背面照
     */
    private void updateReverseSideFront(String path) {
        // Mirrors updateHandFrontPhoto for the reverse-side photo: null is ignored, empty clears,
        // and repeats are skipped.
        if (path == null) {
            return;
        }
        if (path.equals(reverseSideFrontPhotoStr)) {
            return;
        }
        reverseSideFrontPhotoStr = path;
        if (!ProductUtil.isNull(reverseSideFrontPhotoStr)) {
            UiUtil.visible(showReverseSideFrontPhotoLayout);
            UiUtil.gone(reverseSideFrontPhotoAddIcon);
            GlideUtil.show(this, showReverseSideFrontPhoto, reverseSideFrontPhotoStr);
        } else {
            UiUtil.gone(showReverseSideFrontPhotoLayout);
            UiUtil.visible(reverseSideFrontPhotoAddIcon);
            showReverseSideFrontPhoto.setImageBitmap(null);
        }
        updateNextUI();
    }

    /**
     * 更新是否可以下一步
     */
    private void updateNextUI() {
        // Starts enabled and turns false at the first missing item. The order is the five edit
        // texts, then sex, the three dates, the document type and both photos. Example: with the
        // name filled but the ID number empty, the second check stops it. A date counts as missing
        // only at Long.MIN_VALUE, since nothing else satisfies <= Long.MIN_VALUE.
        boolean enabled = true;
        if (legalRepresentativeNameEdit == null
                || ProductUtil.isNull(legalRepresentativeNameEdit.getText().toString())) {
            enabled = false;
        } else if (identityCardNumberEdit == null
                || ProductUtil.isNull(identityCardNumberEdit.getText().toString())) {
            enabled = false;
        } else if (nationEdit == null
                || ProductUtil.isNull(nationEdit.getText().toString())) {
            enabled = false;
        } else if (identityCardAddressEdit == null
                || ProductUtil.isNull(identityCardAddressEdit.getText().toString())) {
            enabled = false;
        } else if (signingAndIssuingOrganizationEdit == null
                || ProductUtil.isNull(signingAndIssuingOrganizationEdit.getText().toString())) {
            enabled = false;
        } else if ((selectSex != OpenShopData.SEX_MAN && selectSex != OpenShopData.SEX_WOMAN)
                || validityPeriodStartTimeInMillis <= Long.MIN_VALUE
                || validityPeriodEndTimeInMillis <= Long.MIN_VALUE
                || dateOfBirthInMillis <= Long.MIN_VALUE
                || ProductUtil.isNull(documentTypeStr)
                || ProductUtil.isNull(handFrontPhotoStr)
                || ProductUtil.isNull(reverseSideFrontPhotoStr)) {
            enabled = false;
        }
        // setEnabled is called only when the flag actually changes.
        if (submitButtom.isEnabled() != enabled) {
            submitButtom.setEnabled(enabled);
        }
    }

    /**
     * 上传手持正面照
     */
    private void uploadHandFrontPhoto(String path) {
        // The path is uploaded with the fixed type argument 5. On success the returned URL is
        // stored first, so the photo stays even when recognition fails.
        if (ProductUtil.isNull(path)) {
            return;
        }
        HttpUtil.uploadImage(
                this,
                path,
                "上传手持正面照片",
                5,
                new OnUploadSuccessListener() {
                    @Override
                    public void uploadSuccess(String url, JSONObject json, String msg) {
                        updateHandFrontPhoto(url);
                        // Recognition data is read from data.cardPositive.words_result. If that
                        // lookup throws, the error is logged and the empty object created just
                        // before remains, which ProductUtil.isNull then judges.
                        JSONObject data = json.getJSONObject("data");
                        if (ProductUtil.isNull(data)) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                            return;
                        }
                        JSONObject cardPositive = new JSONObject();
                        try {
                            cardPositive = data.getJSONObject("cardPositive").getJSONObject("words_result");
                        } catch (Exception e) {
                            Clog.e(e);
                        }
                        if (ProductUtil.isNull(cardPositive)) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                            return;
                        }
                        try {
                            // Each of the six labelled entries must exist and have a words value.
                            // A missing one throws, and the catch below reports a failed
                            // recognition. A value of "无" is turned into an empty string.
                            String address = cardPositive.getJSONObject("住址").getString("words");
                            String birth = cardPositive.getJSONObject("出生").getString("words");
                            String name = cardPositive.getJSONObject("姓名").getString("words");
                            String identityCardNumber = cardPositive.getJSONObject("公民身份号码").getString("words");
                            String sex = cardPositive.getJSONObject("性别").getString("words");
                            String national = cardPositive.getJSONObject("民族").getString("words");
                            address = address.equals("无") ? "" : address;
                            birth = birth.equals("无") ? "" : birth;
                            name = name.equals("无") ? "" : name;
                            identityCardNumber = identityCardNumber.equals("无") ? "" : identityCardNumber;
                            sex = sex.equals("无") ? "" : sex;
                            national = national.equals("无") ? "" : national;

                            // 表示不能识别
                            if (ProductUtil.isNull(address)
                                    && ProductUtil.isNull(birth)
                                    && ProductUtil.isNull(name)
                                    && ProductUtil.isNull(identityCardNumber)
                                    && ProductUtil.isNull(sex)
                                    && ProductUtil.isNull(national)) {
                                // 弹出OCR没有成功提示
                                updataOCRUI(false);
                                return;
                            }

                            // Failure is reported only when all six values are empty. A partial
                            // result is applied, so an empty value overwrites its field with blank
                            // text.
                            uploadHandFrontPhotoUI(
                                    address,
                                    birth,
                                    name,
                                    identityCardNumber,
                                    sex,
                                    national
                            );
                            // 弹出OCR成功提示
                            updataOCRUI(true);
                        } catch (Exception e) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                        }
                    }
                }
        );
    }

    /**
     * 更新手持正面照后一些UI
     *
     * @param address             地址
     * @param birth               出生
     * @param name                姓名
     * @param identityCardNumber  身份证号码
     * @param sex                 性别
     * @param national            民族
     */
    private void uploadHandFrontPhotoUI(String address, String birth, String name, String identityCardNumber, String sex, String national) {
        // Each setText fires onEditOnTextChanged. The sex text maps "男" and "女" to the two
        // constants and anything else to -1, which clears the choice. The birth string is
        // converted with AppUtil.birthDateToStamp.
        legalRepresentativeNameEdit.setText(name);
        identityCardNumberEdit.setText(identityCardNumber);
        identityCardAddressEdit.setText(address);
        nationEdit.setText(national);
        int updateSex = sex.equals("男") ? OpenShopData.SEX_MAN : sex.equals("女") ? OpenShopData.SEX_WOMAN : -1;
        updateSex(updateSex);
        updateDateOfBirth(AppUtil.birthDateToStamp(birth));
    }

    /**
     * 上传手持反面照
     */
    private void uploadReverseSideFront(String path) {
        // Mirrors uploadHandFrontPhoto for the reverse side. It uses type argument 6 and reads
        // recognition data from data.cardBack.words_result.
        if (ProductUtil.isNull(path)) {
            return;
        }
        HttpUtil.uploadImage(
                this,
                path,
                "上传手持反面照片",
                6,
                new OnUploadSuccessListener() {
                    @Override
                    public void uploadSuccess(String url, JSONObject json, String msg) {
                        updateReverseSideFront(url);
                        JSONObject data = json.getJSONObject("data");
                        if (ProductUtil.isNull(data)) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                            return;
                        }
                        JSONObject cardBack = new JSONObject();
                        try {
                            cardBack = data.getJSONObject("cardBack").getJSONObject("words_result");
                        } catch (Exception e) {
                            Clog.e(e);
                        }
                        if (ProductUtil.isNull(cardBack)) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                            return;
                        }
                        try {
                            // Three labelled entries are read. A missing one throws and counts as
                            // a failure, and "无" becomes empty. Failure is reported only when all
                            // three values are empty.
                            String issuingAuthority = cardBack.getJSONObject("签发机关").getString("words");
                            String startDate = cardBack.getJSONObject("签发日期").getString("words");
                            String endDate = cardBack.getJSONObject("失效日期").getString("words");

                            issuingAuthority = issuingAuthority.equals("无") ? "" : issuingAuthority;
                            startDate = startDate.equals("无") ? "" : startDate;
                            endDate = endDate.equals("无") ? "" : endDate;

                            // 表示不能识别
                            if (ProductUtil.isNull(issuingAuthority)
                                    && ProductUtil.isNull(startDate)
                                    && ProductUtil.isNull(endDate)) {
                                // 弹出OCR没有成功提示
                                updataOCRUI(false);
                                return;
                            }
                            uploadReverseSideFrontUI(
                                    issuingAuthority,
                                    startDate,
                                    endDate
                            );
                            // 弹出OCR成功提示
                            updataOCRUI(true);
                        } catch (Exception e) {
                            // 弹出OCR没有成功提示
                            updataOCRUI(false);
                        }
                    }
                }
        );
    }

    /**
     * 更新反面照后一些UI
     *
     * @param issuingAuthority 签发机关
     * @param startDate        签发日期
     * @param endDate          失效日期
     */
    private void uploadReverseSideFrontUI(String issuingAuthority, String startDate, String endDate) {
        // Both validity strings are parsed with AppUtil.birthDateToStamp and stored directly, so
        // the date dialogs' ordering checks do not apply here. submitLegalRepresentative checks
        // that the end is after the start before sending.
        signingAndIssuingOrganizationEdit.setText(issuingAuthority);
        updateValidityPeriodStartTime(AppUtil.birthDateToStamp(startDate));
        updateValidityPeriodEndTime(AppUtil.birthDateToStamp(endDate));
    }

    /**
     * 提交法定代表人信息
     */
    private void submitLegalRepresentative() {
        // The edit text values are read once into finals. The success callback then stores exactly
        // what was sent.
        Resources resources = getResources();
        final String legalRepresentativeName = legalRepresentativeNameEdit.getText().toString();
        final String identityCardNumber = identityCardNumberEdit.getText().toString();
        final String nation = nationEdit.getText().toString();
        final String identityCardAddress = identityCardAddressEdit.getText().toString();
        final String signingAndIssuingOrganization = signingAndIssuingOrganizationEdit.getText().toString();
        // Checks stop at the first failure with an alert naming the missing item. Beyond
        // emptiness, PatternUtil.isICCard must accept the ID number, and the end date must be
        // strictly later than the start. Example: start 1000 with end 1000 is refused with a
        // toast.
        if (ProductUtil.isNull(documentTypeStr)) {
            UiUtil.alert(this, "请选择证件类型");
            return;
        } else if (ProductUtil.isNull(handFrontPhotoStr)) {
            UiUtil.alert(this, "请选择手持正面照");
            return;
        } else if (ProductUtil.isNull(reverseSideFrontPhotoStr)) {
            UiUtil.alert(this, "请选择手持反面照");
            return;
        } else if (ProductUtil.isNull(legalRepresentativeName)) {
            UiUtil.alert(this, "请输入证件上的姓名");
            return;
        } else if (ProductUtil.isNull(identityCardNumber)) {
            UiUtil.alert(this, "请输入证件上对应号码");
            return;
        } else if (!PatternUtil.isICCard(identityCardNumber)) {
            UiUtil.alert(this, "请输入正确身份证号码");
            return;
        } else if (selectSex != OpenShopData.SEX_MAN && selectSex != OpenShopData.SEX_WOMAN) {
            UiUtil.alert(this, "请选择性别");
            return;
        } else if (ProductUtil.isNull(nation)) {
            UiUtil.alert(this, "请输入证件上对应民族");
            return;
        } else if (dateOfBirthInMillis <= Long.MIN_VALUE) {
            UiUtil.alert(this, resources.getString(R.string.date_of_birth_hint_str));
            return;
        } else if (ProductUtil.isNull(identityCardAddress)) {
            UiUtil.alert(this, "请输入证件对应地址");
            return;
        } else if (ProductUtil.isNull(signingAndIssuingOrganization)) {
            UiUtil.alert(this, "请输入证件上对应的签发机关");
            return;
        } else if (validityPeriodStartTimeInMillis <= Long.MIN_VALUE) {
            UiUtil.alert(this, "请选择有效期限开始时间");
            return;
        } else if (validityPeriodEndTimeInMillis <= Long.MIN_VALUE) {
            UiUtil.alert(this, "请选择有效期限结束时间");
            return;
        } else if (validityPeriodEndTimeInMillis <= validityPeriodStartTimeInMillis) {
            UiUtil.toast(this, "结束时间需要大于开始时间");
            return;
        }
        HttpUtil.submitLegalRepresentative(
                this,
                storeId,
                documentTypeStr,
                handFrontPhotoStr,
                reverseSideFrontPhotoStr,
                legalRepresentativeName,
                identityCardNumber,
                selectSex,
                nation,
                dateOfBirthInMillis,
                identityCardAddress,
                signingAndIssuingOrganization,
                validityPeriodStartTimeInMillis,
                validityPeriodEndTimeInMillis,
                new OnHttpCallBack(new HttpHelper(this, "提交法定代表人")) {
                    @Override
                    public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                        super.success(call, response, jsonObject, msg);
                        // The response's data string is taken as the store id. An empty one shows
                        // the error alert and keeps the activity open.
                        String id = jsonObject.getString("data");
                        if (ProductUtil.isNull(id)) {
                            showErrorAlert();
                            return;
                        }
                        // Outside modify mode, the submitted values and the returned store id are
                        // copied into the OpenShopData singleton. In modify mode the singleton is
                        // left unchanged.
                        if (!isModify) {
                            OpenShopData openShopData = OpenShopData.getInstance();
                            openShopData.setStoreId(id);
                            openShopData.setCardType(documentTypeStr);
                            openShopData.setCardPositive(handFrontPhotoStr);
                            openShopData.setCardBack(reverseSideFrontPhotoStr);
                            openShopData.setName(legalRepresentativeName);
                            openShopData.setCard(identityCardNumber);
                            openShopData.setSex(selectSex);
                            openShopData.setNational(nation);
                            openShopData.setBirthDate(dateOfBirthInMillis);
                            openShopData.setAddress(identityCardAddress);
                            openShopData.setIssuingAuthority(signingAndIssuingOrganization);
                            openShopData.setLegalValidityStartTime(validityPeriodStartTimeInMillis);
                            openShopData.setLegalVvalidityEndTime(validityPeriodEndTimeInMillis);
                        }
                        // The launching intent is returned with the success code, so the caller
                        // can tell that the submission completed.
                        Intent intent = getIntent();
                        setResult(AppStr.LEGAL_REPRESENTATIVE_SUCCESS_BACK, intent);
                        finish();
                    }
                }
        );
    }

    /**
     * OCR是否成功提示
     */
    private void updataOCRUI(boolean isSuccess) {
        // Only a toast is shown. The uploaded photo has already been stored before either outcome
        // is reported.
        if (isSuccess) {
            // 弹出OCR成功提示
            UiUtil.toast(LegalRepresentativeActivity.this, "识别成功");
        } else {
            // 弹出OCR没有成功提示
            UiUtil.toast(LegalRepresentativeActivity.this, "识别失败");
        }
    }

    // 创建提示框
    private void createDialog() {
        if (exampleDiagramDialog == null) {
            exampleDiagramDialog = new ShopOpeningProcessExampleDiagramDialog(this);
        }
    }
}
