/*
 * Collects a store's business-license details, prefills them from an uploaded license photo, and
 * submits them for the store id. PhotoActivity returns a chosen image, which is uploaded; any
 * recognised fields in the upload response fill the form through setDateUI. The user also picks a
 * validity type (long-term or a fixed start/end range) and the establishment and approval dates
 * from date dialogs. All form state sits in activity fields: the dates are millisecond stamps with
 * Long.MIN_VALUE meaning not chosen, and the validity type counts as chosen only when it is 0 or
 * 1. Every update method ends in updateNextUI, which enables the submit button only when every
 * required value is present. A successful submit may cache the values in OpenShopData, sets a
 * success result and closes the screen.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.ixrotro.smell.shop.ui.dialog.SelectDateDialog;
import com.ixrotro.smell.shop.ui.dialog.SubjectQualificationActUploadRequestDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Butter Knife binds the views in onCreate, so no view field may be used before that. The
 * fixed-date update methods return early unless validityTime is 1, so callers must set the
 * validity type before setting the fixed dates.
 */
public class SubjectQualificationActivity extends BaseActivity {
	//营业执照提示
	@BindView(R.id.subject_qualification_act_business_license_hint)
	public TextView businessLicenseHint;
	//营业执照图片布局
	@BindView(R.id.subject_qualification_act_show_business_license_photo_layout)
	public ViewGroup showShopBusinessLicenseLayout;
	//营业执照图片
	@BindView(R.id.subject_qualification_act_show_business_license_photo)
	public ImageView showShopBusinessLicense;
	//添加营业执照图标
	@BindView(R.id.subject_qualification_act_photo_add_icon)
	public View showShopBusinessLicenseAddIcon;
	//注册编号输入框
	@BindView(R.id.subject_qualification_act_registration_number_edit)
	public EditText registrationNumberEdit;
	//单位名称输入框
	@BindView(R.id.subject_qualification_act_unit_name_edit)
	public EditText unitNameEdit;
	//注册地址输入框
	@BindView(R.id.subject_qualification_act_registered_area_edit)
	public EditText registeredAreaEdit;
	//法人代表姓名输入框
	@BindView(R.id.subject_qualification_act_legal_representative_edit)
	public EditText legalRepresentativeEdit;
	//固定日期布局
	@BindView(R.id.subject_qualification_act_show_validity_time_fixed_time_layout)
	public ViewGroup showValidityTimeFixedTimeLayout;
	//长期状态图
	@BindView(R.id.subject_qualification_act_show_validity_time_long_time_state)
	public ImageView showLongTimeState;
	//固定日期状态图
	@BindView(R.id.subject_qualification_act_show_validity_time_fixed_time_state)
	public ImageView showFixedTimeState;
	//长期文本
	@BindView(R.id.subject_qualification_act_show_validity_time_long_time_text)
	public TextView showLongTimeText;
	//固定日期文本
	@BindView(R.id.subject_qualification_act_show_validity_time_fixed_time_text)
	public TextView showFixedTimeText;
	//固定日期开始时间
	@BindView(R.id.subject_qualification_act_show_fixed_time_start_time)
	public TextView showFixedTimeStartTime;
	//固定日期结束时间
	@BindView(R.id.subject_qualification_act_show_fixed_time_end_time)
	public TextView showFixedTimeEndTime;
	//成立时间
	@BindView(R.id.subject_qualification_act_show_establishment_time)
	public TextView showEstablishmentTime;
	//发证/登记机关输入框
	@BindView(R.id.subject_qualification_act_registration_authority_edit)
	public EditText registrationAuthorityEdit;
	//核准时间
	@BindView(R.id.subject_qualification_act_show_approval_time)
	public TextView showApprovalTime;
	//提交按钮
	@BindView(R.id.subject_qualification_act_click_submit_buttom)
	public TextView submitButtom;
	//有效期类型（0=长期，1=固定日期，其他=未选择）
	private int validityTime = -1;
	//营业执照图片链接
	private String shopBusinessLicenseStr = "";
	//固定日期开始时间，时间戳
	private long fixedTimeStartTimeInMillis = Long.MIN_VALUE;
	//固定日期结束时间，时间戳
	private long fixedTimeEndTimeInMillis = Long.MIN_VALUE;
	//成立时间，时间戳（默认最小值）
	private long establishmentTimeInMillis = Long.MIN_VALUE;
	//核准时间，时间戳（默认最小值）
	private long approvalTimeInMillis = Long.MIN_VALUE;
	//开始日期
	private SelectDateDialog startDateDialog = null;
	//结束日期
	private SelectDateDialog endDateDialog = null;
	//成立时间
	private SelectDateDialog establishmentTimeDialog = null;
	//核准时间
	private SelectDateDialog approvalTimeDialog = null;
	//上传要求弹窗
	private SubjectQualificationActUploadRequestDialog uploadRequestDialog = null;
	//店铺id
	private String storeId = "";
	//是否修改状态
	private boolean isModify = false;
	//是否填写状态
	private boolean isFillIn = false;
	//OCR token
	private String ocrToken = "";

	//返回
	@OnClick({R.id.act_back_buttom, R.id.act_back_image})
	public void actBack() {
		// No setResult call is made here, so the caller receives the activity's default result
		// rather than SUBJECT_QUALIFICATION_SUCCESS_BACK.
		finish();
	}

	//点击营业执照图
	@OnClick({R.id.subject_qualification_act_photo_add_icon, R.id.subject_qualification_act_show_business_license_photo_layout})
	public void clickPhotoAddIcon() {
		// Asks PhotoActivity for at most one image with preview off. The pick comes back through
		// onActivityResult under the SUBJECT_QUALIFICATION_ACTIVITY_SELECT_BUSINESS_LICENSE_BACK
		// request code.
		Intent intent = new Intent(this, PhotoActivity.class);
		intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
		intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
		startActivityForResult(intent, AppStr.SUBJECT_QUALIFICATION_ACTIVITY_SELECT_BUSINESS_LICENSE_BACK);
	}

	//点击长期
	@OnClick(R.id.subject_qualification_act_show_validity_time_long_time_layout)
	public void clickValidityTimeLongTimeLayout() {
		// 0 selects long-term and hides the fixed-date row. Any start and end stamps already
		// stored stay in their fields.
		updateValidityTime(0);
	}

	//点击固定日期
	@OnClick(2131297760)
	public void clickValidityTimeFixedTimeLayout() {
		// 1 selects fixed date and shows the start/end row. The start and end pickers do nothing
		// unless this option is selected.
		updateValidityTime(1);
	}

	//上传要求弹窗
	@OnClick(R.id.subject_qualification_act_click_upload_request_dialog)
	public void clickUploadRequestDialog() {
		// The dialog is created on the first tap and the same instance is reused after that.
		if (uploadRequestDialog == null) uploadRequestDialog = new SubjectQualificationActUploadRequestDialog(this);
		uploadRequestDialog.show();
	}

	//点击下一步
	@OnClick(R.id.subject_qualification_act_click_next_buttom)
	public void clickNextStep() {
		// Recomputes the enabled state from the current fields and submits only when that state is
		// enabled. The checks inside submitSubjectQualification still guard each value on their
		// own.
		updateNextUI();
		if (!submitButtom.isEnabled()) return;
		submitSubjectQualification();
	}

	//点击开始时间
	@OnClick(R.id.subject_qualification_act_show_fixed_time_start_time_layout)
	public void clickFixedTimeStartTime() {
		// The start date only applies to the fixed-date validity type.
		if (validityTime != 1) return;
		// The dialog and its listener are built once. The listener reads fixedTimeEndTimeInMillis
		// on each pick, so it always compares against the current end date.
		if (startDateDialog == null) {
			startDateDialog = new SelectDateDialog(this);
			startDateDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
				@Override
				public boolean clickBack(String year, String month, String day) {
					long stamp = AppUtil.getDateStamp(year, month, day);
					// A start may equal the end but not pass it. With the end on 1 June, a start
					// of 2 June is rejected with a toast, while 1 June is accepted. Returning true
					// skips the update, and false follows a stored value.
					if (fixedTimeEndTimeInMillis != Long.MIN_VALUE && stamp > fixedTimeEndTimeInMillis) {
						UiUtil.toast(SubjectQualificationActivity.this, "\u5f00\u59cb\u675f\u65f6\u95f4\u9700\u8981\u5c0f\u4e8e\u7ed3\u675f\u65f6\u95f4");
						return true;
					}
					updateFixedTimeStartTime(AppUtil.getDateStamp(year, month, day));
					return false;
				}
			});
		}
		startDateDialog.show();
	}

	//点击结束时间
	@OnClick(R.id.subject_qualification_act_show_fixed_time_end_time_layout)
	public void clickFixedTimeEndTime() {
		if (validityTime != 1) return;
		if (endDateDialog == null) {
			endDateDialog = new SelectDateDialog(this);
			endDateDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
				@Override
				public boolean clickBack(String year, String month, String day) {
					long stamp = AppUtil.getDateStamp(year, month, day);
					// The end must be strictly later than the start. If the start is 1 June, an
					// end of 1 June is rejected, while 2 June is stored.
					if (fixedTimeStartTimeInMillis != Long.MIN_VALUE && stamp <= fixedTimeStartTimeInMillis) {
						UiUtil.toast(SubjectQualificationActivity.this, "结束时间需要大于开始时间");
						return true;
					}
					updateFixedTimeEndTime(stamp);
					return false;
				}
			});
		}
		endDateDialog.show();
	}

	//点击成立时间
	@OnClick(R.id.subject_qualification_act_show_establishment_time_layout)
	public void clickEstablishmentTimeLayout() {
		// The establishment date has no ordering rule against any other date.
		if (establishmentTimeDialog == null) {
			establishmentTimeDialog = new SelectDateDialog(this);
			establishmentTimeDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
				@Override
				public boolean clickBack(String year, String month, String day) {
					updateEstablishmentTime(AppUtil.getDateStamp(year, month, day));
					return false;
				}
			});
		}
		establishmentTimeDialog.show();
	}

	//点击核准时间
	@OnClick(R.id.subject_qualification_act_show_approval_time_layout)
	public void clickApprovalTimeLayout() {
		// Like the establishment date, the approval date accepts any picked day.
		if (approvalTimeDialog == null) {
			approvalTimeDialog = new SelectDateDialog(this);
			approvalTimeDialog.setOnClickSelectBackListener(new SelectDateDialog.OnClickSelectBackListener() {
				@Override
				public boolean clickBack(String year, String month, String day) {
					updateApprovalTime(AppUtil.getDateStamp(year, month, day));
					return false;
				}
			});
		}
		approvalTimeDialog.show();
	}

	//输入变化
	@OnTextChanged({
			// Any edit in these five inputs re-evaluates whether submit may be enabled.
			R.id.subject_qualification_act_registration_number_edit,
			R.id.subject_qualification_act_unit_name_edit,
			R.id.subject_qualification_act_registered_area_edit,
			R.id.subject_qualification_act_legal_representative_edit,
			R.id.subject_qualification_act_registration_authority_edit
	})
	public void onEditOnTextChanged(CharSequence s, int start, int before, int count) {
		updateNextUI();
	}

	//返回事件
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only a successful pick for the license request code is handled. Other result codes and
		// requests are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		//选择图片返回
		if (requestCode == AppStr.SUBJECT_QUALIFICATION_ACTIVITY_SELECT_BUSINESS_LICENSE_BACK) {
			if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
				if (data == null) return;
				// The extra holds a JSON array of image paths. Each missing or empty step returns
				// without changing the form, and only the first path is uploaded.
				String photoStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
				if (ProductUtil.isNull(photoStr)) return;
				JSONArray photoArray = JSONArray.parseArray(photoStr);
				if (photoArray == null || photoArray.size() <= 0) return;
				photoStr = photoArray.getString(0);
				if (ProductUtil.isNull(photoStr)) return;
				uploadShopBusinessLicense(photoStr);
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_qualification);
		// Binding must happen before init, because init reaches the bound views through
		// updateValidityTime and updateNextUI.
		ButterKnife.bind(this);
		init();
	}



	//初始化
	private void init() {
		Intent intent = getIntent();
		if (intent != null) {
			// The extras decide the store id and the mode. Without an intent, both flags stay
			// false.
			storeId = intent.getStringExtra("STORE_ID");
			isModify = intent.getBooleanExtra("STORE_IS_MODIFY",false);
			isFillIn = intent.getBooleanExtra("STORE_IS_FILL_IN",false);
		}
		// An id passed in the intent takes priority over the one kept in OpenShopData. When
		// neither has an id, the screen closes at once.
		storeId = ProductUtil.isNull(storeId) ? OpenShopData.getInstance().getStoreId() : storeId;
		if (ProductUtil.isNull(storeId)) {
			finish();
			return;
		}
		// Only in fill-in mode are saved values fetched from the server. The call at 306 then uses
		// -2, which falls into the default branch, so neither validity option shows as selected.
		if (isFillIn)updateData();
		updateValidityTime(-2);
		updateNextUI();
	}

	/**
	 * 更新数据
	 */
	private void updateData(){
		HttpUtil.getBusinessLicense(this, storeId, new OnHttpCallBack(new HttpHelper(this, "查询主体资质")) {
			@Override
			public void success(Call call, Response response, JSONObject json, String msg) {
				super.success(call, response, json, msg);
				// A missing or empty "data" object leaves the form unchanged.
				JSONObject data = json.getJSONObject("data");
				if(data!=null&&data.size()>0){
					updateShopBusinessLicense(data.getString("idenPhoto"));
					registrationNumberEdit.setText(data.getString("registrationNumber"));
					unitNameEdit.setText(data.getString("companyName"));
					registeredAreaEdit.setText(data.getString("registerAddress"));
					legalRepresentativeEdit.setText(data.getString("legalUser"));
					registrationAuthorityEdit.setText(data.getString("certifyingAuthority"));
					// fastjson getIntValue yields 0 for a missing key, so a record without
					// validityType shows as long-term.
					int validityType=data.getIntValue("validityType");
					// The type is set first because updateFixedTimeStartTime and
					// updateFixedTimeEndTime ignore input unless validityTime is already 1.
					updateValidityTime(validityType);
					if(validityType==1){
						updateFixedTimeStartTime(data.getLongValue("validityStartTime"));
						updateFixedTimeEndTime(data.getLongValue("validityEndTime"));
					}else{
						// Non-fixed records reset the stored range to the not-chosen sentinel
						// directly, without touching the start and end labels.
						fixedTimeStartTimeInMillis=Long.MIN_VALUE;
						fixedTimeEndTimeInMillis=Long.MIN_VALUE;
					}
					// A missing key is kept as the "not chosen" sentinel rather than shown as a date.
					Long establishTime = data.getLong("establishTime");
					Long approvalTime = data.getLong("approvalTime");
					updateEstablishmentTime(establishTime != null ? establishTime : Long.MIN_VALUE);
					updateApprovalTime(approvalTime != null ? approvalTime : Long.MIN_VALUE);
				}
			}
		});
	}

	/**
	 * 查询主体资质失败
	 */
	private void getApitudeStateError(){
		UiUtil.alert(this,"查询主体资质失败");
	}

	/**
	 * 用识别结果填充表单
	 *
	 * @param registrationNumber
	 * @param unitName
	 * @param registeredArea
	 * @param legalRepresentative
	 * @param validityTime
	 * @param validityEndTime
	 * @param establishTime
	 */
	private void setDateUI(String registrationNumber, String unitName, String registeredArea, String legalRepresentative,int validityTime,long validityEndTime, long establishTime) {
		// Fills the form from recognised license text, overwriting whatever was typed. The
		// registration-authority and approval-date fields are not touched.
		registrationNumberEdit.setText(registrationNumber);
		unitNameEdit.setText(unitName);
		registeredAreaEdit.setText(registeredArea);
		legalRepresentativeEdit.setText(legalRepresentative);
		// A type of -1 from the recognition path takes the default branch, leaving validity
		// unselected and the fixed-date row hidden.
		updateValidityTime(validityTime);
		if(validityTime==1){
			updateFixedTimeStartTime(establishTime);
			updateFixedTimeEndTime(validityEndTime);
		}
		// A negative establishTime is turned into Long.MIN_VALUE inside updateEstablishmentTime,
		// so the hint text shows.
		updateEstablishmentTime(establishTime);
	}


	//上传图片
	private void uploadShopBusinessLicense(String photoBitmap) {
		// An empty path is never uploaded.
		if (ProductUtil.isNull(photoBitmap)) return;
		HttpUtil.uploadImage(this, photoBitmap, "上传营业执照", 4, new OnUploadSuccessListener() {
			@Override
			public void uploadSuccess(String path, JSONObject data, String msg) {
				// The uploaded path is applied before the recognition data is checked. A photo
				// therefore counts for submission even when no fields are recognised. This call
				// also clears the hint, which updataOCRUI then sets again.
				updateShopBusinessLicense(path);
				// The upload response's "data" object carries the recognition result. Without it,
				// the failure hint is shown.
				JSONObject jsonObject = data.getJSONObject("data");
				if (ProductUtil.isNull(jsonObject)) {
					updataOCRUI(false);
					return;
				}
				JSONObject businessLicense = new JSONObject();
				// The recognised fields sit under businessLicense.words_result. If businessLicense
				// is absent, the chained call throws, the error is logged, and the empty object
				// created above is kept for the check below.
				try {
					businessLicense = jsonObject.getJSONObject("businessLicense").getJSONObject("words_result");
				} catch (Exception e) {
					Clog.e(e);
				}
				if (ProductUtil.isNull(businessLicense)) {
					updataOCRUI(false);
					return;
				}

				try {
					// Each field is read from its key's "words" value. A missing key makes the
					// chained getString throw, and the catch at the end of this block shows the
					// failure hint.
					JSONObject socialCreditCode = businessLicense.getJSONObject("社会信用代码");
					JSONObject companyName = businessLicense.getJSONObject("单位名称");
					JSONObject address = businessLicense.getJSONObject("地址");
					JSONObject legalUser = businessLicense.getJSONObject("法人");
					JSONObject term = businessLicense.getJSONObject("有效期");
					JSONObject date = businessLicense.getJSONObject("成立日期");
					String code = socialCreditCode.getString("words");
					String name = companyName.getString("words");
					String add = address.getString("words");
					String user = legalUser.getString("words");
					String validityTime = term.getString("words");
					String fixedTimeStartTime = date.getString("words");
					// The literal "无" the recogniser returns for an absent value is blanked, so
					// that field stays empty in the form.
					code = code.equals("无") ? "" : code;
					name = name.equals("无") ? "" : name;
					add = add.equals("无") ? "" : add;
					user = user.equals("无") ? "" : user;
					validityTime = validityTime.equals("无") ? "" : validityTime;
					fixedTimeStartTime = fixedTimeStartTime.equals("无") ? "" : fixedTimeStartTime;

					// Recognition only counts as failed when all six values are blank. Partial
					// results still fill the fields that were found.
					if (ProductUtil.isNull(code) && ProductUtil.isNull(name) && ProductUtil.isNull(add) && ProductUtil.isNull(user) && ProductUtil.isNull(validityTime) && ProductUtil.isNull(fixedTimeStartTime)) updataOCRUI(false);
					else {

						// Both dates are parsed with AppUtil.fixedDateToStamp. The validity text
						// "长期" selects long-term (type 0). Any other text is parsed as an end
						// date, and only a non-negative stamp selects fixed date (type 1). A
						// negative stamp leaves type -1, so nothing is selected.
						long fixedTimeStartTimeStamp=AppUtil.fixedDateToStamp(fixedTimeStartTime);
						int type=-1;
						long fixedValidityTimeStamp=-1;
						if(validityTime.equals("长期")){
							type=0;
						}else{
							fixedValidityTimeStamp=AppUtil.fixedDateToStamp(validityTime);
							if(fixedValidityTimeStamp>=0)type=1;
						}

						setDateUI(code,name,add,user,type,fixedValidityTimeStamp,fixedTimeStartTimeStamp);
						// The success hint is set after setDateUI, so it replaces the hint that
						// updateShopBusinessLicense cleared at 383.
						updataOCRUI(true);
					}
				} catch (Exception e) {
					updataOCRUI(false);
				}
			}
		});
	}

	//更新营业执照照片
	private void updateShopBusinessLicense(String photo) {
		// Null is ignored. A repeated path returns early, leaving the hint and image untouched.
		if (photo == null) return;
		if (photo.equals(this.shopBusinessLicenseStr)) return;
		this.shopBusinessLicenseStr = photo;
		// A non-empty path shows the image and hides the add icon. An empty one restores the add
		// icon and clears the image.
		if (!ProductUtil.isNull(shopBusinessLicenseStr)) {
			UiUtil.visible(showShopBusinessLicenseLayout);
			UiUtil.gone(showShopBusinessLicenseAddIcon);
			GlideUtil.show(this, showShopBusinessLicense, shopBusinessLicenseStr);
		} else {
			UiUtil.gone(showShopBusinessLicenseLayout);
			UiUtil.visible(showShopBusinessLicenseAddIcon);
			showShopBusinessLicense.setImageBitmap(null);
		}
		// Any earlier recognition hint is reset to an empty text in the normal colour whenever the
		// photo changes.
		businessLicenseHint.setText("");
		businessLicenseHint.setTextColor(ContextCompat.getColor(this, R.color.text_color));
		updateNextUI();
	}

	//更新有效期
	private void updateValidityTime(int mValidityTime) {
		// Any value is stored. Only 0 and 1 render as a selection and count as chosen in
		// updateNextUI and submitSubjectQualification.
		validityTime = mValidityTime;
		switch (validityTime) {
			case 0://长期
				UiUtil.gone(showValidityTimeFixedTimeLayout);
				GlideUtil.show(this, showLongTimeState, R.drawable.subject_qualification_act_radio_select_background);
				GlideUtil.show(this, showFixedTimeState, R.drawable.subject_qualification_act_radio_unselect_background);
				showLongTimeText.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
				showFixedTimeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
				break;
			case 1://固定日期
				UiUtil.visible(showValidityTimeFixedTimeLayout);
				GlideUtil.show(this, showLongTimeState, R.drawable.subject_qualification_act_radio_unselect_background);
				GlideUtil.show(this, showFixedTimeState, R.drawable.subject_qualification_act_radio_select_background);
				showLongTimeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
				showFixedTimeText.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
				break;
			default://未选择
				UiUtil.gone(showValidityTimeFixedTimeLayout);
				GlideUtil.show(this, showLongTimeState, R.drawable.subject_qualification_act_radio_unselect_background);
				GlideUtil.show(this, showFixedTimeState, R.drawable.subject_qualification_act_radio_unselect_background);
				showLongTimeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
				showFixedTimeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
				break;
		}
		updateNextUI();
	}

	//更新固定日期开始时间
	private void updateFixedTimeStartTime(long mFixedTimeStartTimeInMillis) {
		// Start dates are dropped unless fixed date is selected, which is why every caller sets
		// the validity type first.
		if (validityTime != 1) return;
		// The same stamp returns early, skipping the redraw and the enabled-state check.
		if (fixedTimeStartTimeInMillis == mFixedTimeStartTimeInMillis) return;
		fixedTimeStartTimeInMillis = mFixedTimeStartTimeInMillis;
		// Zero and positive stamps are shown as a date. A negative stamp such as Long.MIN_VALUE
		// restores the start hint in the auxiliary colour.
		if (fixedTimeStartTimeInMillis >= 0) {
			showFixedTimeStartTime.setText(AppUtil.stampToDate(fixedTimeStartTimeInMillis));
			showFixedTimeStartTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
		} else {
			showFixedTimeStartTime.setText(getResources().getString(R.string.start_time_hint_str));
			showFixedTimeStartTime.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
		}
		updateNextUI();
	}

	//更新固定日期结束时间
	private void updateFixedTimeEndTime(long mFixedTimeEndTimeInMillis) {
		// Like the start date, the end date is ignored unless the fixed-date type is active, and a
		// negative stamp restores the end hint.
		if (validityTime != 1) return;
		if (fixedTimeEndTimeInMillis == mFixedTimeEndTimeInMillis) return;
		fixedTimeEndTimeInMillis = mFixedTimeEndTimeInMillis;
		if (fixedTimeEndTimeInMillis >= 0) {
			showFixedTimeEndTime.setText(AppUtil.stampToDate(fixedTimeEndTimeInMillis));
			showFixedTimeEndTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
		} else {
			showFixedTimeEndTime.setText(getResources().getString(R.string.end_time_hint_str));
			showFixedTimeEndTime.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
		}
		updateNextUI();
	}

	//更新成立时间
	private void updateEstablishmentTime(long mEstablishmentTimeInMillis) {
		// Equal values return early. A negative stamp shows the hint text and counts as not
		// chosen.
		if (mEstablishmentTimeInMillis < 0) mEstablishmentTimeInMillis = Long.MIN_VALUE;
		if (establishmentTimeInMillis == mEstablishmentTimeInMillis) return;
		establishmentTimeInMillis = mEstablishmentTimeInMillis;
		if (establishmentTimeInMillis >= 0) {
			showEstablishmentTime.setText(AppUtil.stampToDate(establishmentTimeInMillis));
			showEstablishmentTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
		} else {
			showEstablishmentTime.setText(getResources().getString(R.string.found_date_hint_str));
			showEstablishmentTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
		}
		updateNextUI();
	}

	//更新核准时间
	private void updateApprovalTime(long mApprovalTimeInMillis) {
		// The same value returns early. Zero or above shows the date, while Long.MIN_VALUE shows
		// the approval hint in the auxiliary colour.
		if (approvalTimeInMillis == mApprovalTimeInMillis) return;
		approvalTimeInMillis = mApprovalTimeInMillis;
		if (approvalTimeInMillis >= 0) {
			showApprovalTime.setText(AppUtil.stampToDate(approvalTimeInMillis));
			showApprovalTime.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
		} else {
			showApprovalTime.setText(getResources().getString(R.string.approval_date_hint_str));
			showApprovalTime.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
		}
		updateNextUI();
	}

	//更新下一步状态
	private void updateNextUI() {
		// The button is enabled only when all of these hold: a license path, five non-empty
		// inputs, a validity type of 0 or 1, and both dates above Long.MIN_VALUE. The null checks
		// cover views that are not yet bound.
		boolean isEnabled = false;
		if (!ProductUtil.isNull(shopBusinessLicenseStr) && registrationNumberEdit != null && !ProductUtil.isNull(registrationNumberEdit.getText().toString()) && unitNameEdit != null && !ProductUtil.isNull(unitNameEdit.getText().toString()) && registeredAreaEdit != null && !ProductUtil.isNull(registeredAreaEdit.getText().toString()) && legalRepresentativeEdit != null && !ProductUtil.isNull(legalRepresentativeEdit.getText().toString()) && registrationAuthorityEdit != null && !ProductUtil.isNull(registrationAuthorityEdit.getText().toString()) && (validityTime == 0 || validityTime == 1) && establishmentTimeInMillis > Long.MIN_VALUE && approvalTimeInMillis > Long.MIN_VALUE)
			isEnabled = true;
		// Fixed date also needs both range stamps. For example, long-term with no range picked
		// passes, while fixed date with only a start picked stays disabled. Range order is not
		// checked here; submit checks it.
		if (validityTime == 1)
			isEnabled = isEnabled && fixedTimeStartTimeInMillis > Long.MIN_VALUE && fixedTimeEndTimeInMillis > Long.MIN_VALUE;
		// setEnabled is only called when the state actually changes.
		if (submitButtom.isEnabled() != isEnabled) submitButtom.setEnabled(isEnabled);
	}

	//提交资质认证
	private void submitSubjectQualification() {
		String registrationNumber = registrationNumberEdit.getText().toString();
		String unitName = unitNameEdit.getText().toString();
		String registeredArea = registeredAreaEdit.getText().toString();
		String legalRepresentative = legalRepresentativeEdit.getText().toString();
		String registrationAuthority = registrationAuthorityEdit.getText().toString();
		Resources resources = getResources();

		// The checks run in a fixed order, and the first missing value stops submission with an
		// alert naming it.
		if (ProductUtil.isNull(shopBusinessLicenseStr)) {
			UiUtil.alert(this, "请选择营业执照图片");
			return;
		}

		if (ProductUtil.isNull(registrationNumber)){
			UiUtil.alert(this, "请填写注册号");
			return;
		}

		if (ProductUtil.isNull(unitName)){
			UiUtil.alert(this, "请填写证件上的单位名称");
			return;
		}

		if (ProductUtil.isNull(registeredArea)){
			UiUtil.alert(this, "请填写证件对应地址");
			return;
		}

		if (ProductUtil.isNull(legalRepresentative)){
			UiUtil.alert(this, "请填写证件上的法人代表姓名");
			return;
		}

		if (validityTime != 0 && validityTime != 1){
			UiUtil.alert(this, "请选择有效期");
			return;
		}

		if (validityTime == 1) {
			if (fixedTimeStartTimeInMillis <= Long.MIN_VALUE){
				UiUtil.alert(this, "请选择固定日期的开始时间");
				return;
			}
			if (fixedTimeEndTimeInMillis <= Long.MIN_VALUE){
				UiUtil.alert(this, "请选择固定日期的结束时间");
				return;
			}
			// A range whose end is not strictly after its start is refused, so equal start and end
			// stamps fail here.
			if (fixedTimeEndTimeInMillis <= fixedTimeStartTimeInMillis) {
				UiUtil.toast(this, "结束时间需要大于开始时间");
				return;
			}
		}

		if (establishmentTimeInMillis <= Long.MIN_VALUE) {
			// The alert text is built from the same string resource as the date hint.
			UiUtil.alert(this, "请选择" + resources.getString(R.string.found_date_hint_str));
			return;
		}


		if (ProductUtil.isNull(registrationAuthority)) {
			UiUtil.alert(this, "请填写证件发证/登记机关");
			return;
		}

		if (approvalTimeInMillis <= Long.MIN_VALUE) {
			UiUtil.alert(this, "请选择" + resources.getString(R.string.approval_date_hint_str));
			return;
		}

		// The fixed-range stamps are sent whatever the validity type. For long-term they hold
		// Long.MIN_VALUE unless a range was stored earlier.
		HttpUtil.submitSubjectQualification(this, storeId, shopBusinessLicenseStr, registrationNumber, unitName, registeredArea, legalRepresentative, validityTime, fixedTimeStartTimeInMillis, fixedTimeEndTimeInMillis, establishmentTimeInMillis, registrationAuthority, approvalTimeInMillis, new OnHttpCallBack(new HttpHelper(this, "提交主体资质")) {
			@Override
			public void success(Call call, Response response, JSONObject data, String msg) {
				super.success(call, response, data, msg);
				// The response's "data" field carries the store id. A missing or empty id shows an
				// error alert and keeps the screen open.
				String id = data.getString("data");
				Log.i("TAG",data.toJSONString());
				if (ProductUtil.isNull(id)) {
					showErrorAlert();
					return;
				}
				// Only a first-time submission writes the id and every value to the shared
				// OpenShopData instance. Modify mode leaves it unchanged.
				if(!isModify){
					OpenShopData openShopData = OpenShopData.getInstance();
					openShopData.setStoreId(id);
					openShopData.setIdenPhoto(shopBusinessLicenseStr);
					openShopData.setRegistrationNumber(registrationNumber);
					openShopData.setCompanyName(unitName);
					openShopData.setRegisterAddress(registeredArea);
					openShopData.setLegalUser(legalRepresentative);
					openShopData.setValidityType(validityTime);
					openShopData.setValidityStartTime(fixedTimeStartTimeInMillis);
					openShopData.setValidityEndTime(fixedTimeEndTimeInMillis);
					openShopData.setEstablishTime(establishmentTimeInMillis);
					openShopData.setCertifyingAuthority(registrationAuthority);
					openShopData.setApprovalTime(approvalTimeInMillis);
				}
				// The launching intent is returned with the success code, so the caller can tell
				// that submission finished.
				Intent intent = getIntent();
				setResult(AppStr.SUBJECT_QUALIFICATION_SUCCESS_BACK,intent);
				finish();
			}

			@Override
			public void fail(Call call, Response response, int code) {
				// A failed submit only runs the base callback's handling, and the form stays as it
				// is.
				super.fail(call, response, code);
			}
		});
	}

	/**
	 * 更新OCR提示UI
	 *
	 * @param state true=拍照识别成功,false=拍照识别失败
	 */
	private void updataOCRUI(boolean state) {
		Resources resource = getResources();
		// On success, the selection hint is shown in the main colour. On failure, the error hint
		// is shown in the assistant colour.
		if (state) {
			businessLicenseHint.setText(resource.getString(R.string.select_business_license_hint_str));
			businessLicenseHint.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
		} else {
			businessLicenseHint.setText(resource.getString(R.string.select_business_license_error_hint_str));
			businessLicenseHint.setTextColor(ContextCompat.getColor(this,R.color.app_assistant_color));
		}
	}
}
