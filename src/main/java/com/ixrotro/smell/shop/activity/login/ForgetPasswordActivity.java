/*
 * Runs a two-step password reset screen. The first step takes a phone number and an SMS code.
 * clickVerificationCode requests the code and, on success, starts a once-per-second Timer whose
 * ticks post events that onEventBus turns into button label updates. clickNextView checks the
 * inputs and calls updateNext, which swaps the phone layout and Next button for the password
 * layout and Done button. clickOverView checks every input again, sends the reset request and
 * closes the screen on success. verificationTime is shared by the timer thread and the UI thread,
 * and reads as VERIFICATION_TIME_MAX when no countdown is in progress.
 */
package com.ixrotro.smell.shop.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.PasswordEditText;
import com.ixrotro.smell.shop.util.AppStatusUtil;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能: 忘记密码.(展示)
 */
public class ForgetPasswordActivity extends BaseActivity {
	/**
	 * All four item images get the same background drawable in init and are not touched again.
	 */
	@BindView(R.id.forget_password_act_item_01)
	public ImageView item01;
	@BindView(R.id.forget_password_act_item_02)
	public ImageView item02;
	@BindView(R.id.forget_password_act_item_03)
	public ImageView item03;
	@BindView(R.id.forget_password_act_item_04)
	public ImageView item04;
	//展示手机号的layout
	@BindView(R.id.forget_password_act_show_phone_layout)
	public ViewGroup showPhoneLayout;
	//展示输入面的layout
	@BindView(R.id.forget_password_act_show_password_layout)
	public ViewGroup showPasswordLayout;
	@BindView(R.id.forget_password_act_click_next)
	public View clickNext;
	@BindView(R.id.forget_password_act_click_over)
	public TextView clickOver;
	//输入手机号
	@BindView(R.id.forget_password_act_input_phone_num)
	public EditText inputPhoneNum;
	//输入验证码
	@BindView(R.id.forget_password_act_input_verification_code)
	public EditText inputVerificationCode;
	//输入重置密码
	@BindView(R.id.forget_password_act_input_reset_password)
	public PasswordEditText inputResetPassword;
	//输入重置密码显示/隐藏
	@BindView(R.id.forget_password_act_click_input_reset_password_visible)
	public ImageView clickInputResetPasswordVisible;
	//再次输入重置密码
	@BindView(R.id.forget_password_act_reinput_reset_password)
	public PasswordEditText reinputResetPassword;
	//再次输入重置密码显示/隐藏
	@BindView(R.id.forget_password_act_click_reinput_reset_password_visible)
	public ImageView clickReinputResetPasswordVisible;
	//点击获取验证码按钮
	@BindView(R.id.forget_password_act_click_verification_code)
	public TextView clickVerificationCode;

	//验证码重发倒计时(秒)
	private final int VERIFICATION_TIME_MAX = 60;
	/**
	 * Read and written by both the timer thread and the UI thread. A value below
	 * VERIFICATION_TIME_MAX means a countdown is in progress, and clickVerificationCode refuses to
	 * send while it is.
	 */
	private volatile int verificationTime = VERIFICATION_TIME_MAX;
	/**
	 * False while the phone/code step is shown and true once the password step is shown.
	 */
	private boolean isNext = false;
	/**
	 * Null when no countdown Timer exists. It is created in startVerificationTime and cancelled
	 * and nulled in cancleVerificationTime.
	 */
	private Timer timer = null;
	@OnClick(R.id.forget_password_act_click_next)
	public void clickNextView(){
		//校验输入
		String phoneNum = inputPhoneNum.getText().toString();
		String verificationCode = inputVerificationCode.getText().toString();
		// The empty checks for both fields run before the format checks, so an empty code reports
		// "请输入验证码" even when the phone number is also malformed.
		if(ProductUtil.isNull(phoneNum)){
			UiUtil.alert(this,"请输入手机号码");
			return;
		}
		if(ProductUtil.isNull(verificationCode)){
			UiUtil.alert(this,"请输入验证码");
			return;
		}
		if(!PatternUtil.isPhoneNum(phoneNum)){
			UiUtil.alert(this,"请输入有效手机号码");
			return;
		}
		if(!PatternUtil.isVerificationCode(verificationCode)){
			UiUtil.alert(this,"请输入有效验证码");
			return;
		}
		//展示通过/输入新密码的layout
		isNext = true;
		// Only switches the visible layout. Nothing is sent to the server in this step, so the
		// code is first checked by the server in clickOverView.
		updateNext(isNext);
	}

	@OnClick(R.id.forget_password_act_click_input_reset_password_visible)
	public void clickInputResetPasswordVisible(View view){
		// The field flips its own visibility state first, so updateInputResetPassword reads the
		// new state when it picks the icon.
		inputResetPassword.switchVisible();
		updateInputResetPassword();
	}

	@OnClick(R.id.forget_password_act_click_reinput_reset_password_visible)
	public void clickReinputResetPasswordVisible(View view){
		reinputResetPassword.switchVisible();
		updateReinputResetPassword();
	}

	@OnClick(R.id.forget_password_act_click_verification_code)
	public void clickVerificationCode(View view){
		// While a countdown is running, a second tap sends nothing.
		if(verificationTime != VERIFICATION_TIME_MAX){//以防万一.
			return;
		}
		String phoneNum = inputPhoneNum.getText().toString();
		if (ProductUtil.isNull(phoneNum)) {
			UiUtil.alert(this,"请输入手机号码");
			return;
		}
		if(!PatternUtil.isPhoneNum(phoneNum)){
			UiUtil.alert(this,"请输入有效手机号码");
			return;
		}
		// Shown before the request starts. The countdown starts only in the success callback, so a
		// failed send leaves the button usable at once.
		UiUtil.alert(this,"发送短信验证码中...");
		HttpUtil.smsSend(this, phoneNum, new OnHttpCallBack(new HttpHelper(this,"发送短信验证码",false)) {
			@Override
			public void success(Call call, Response response, JSONObject jsonObject, String result) {
				super.success(call, response, jsonObject, result);
				// Setting the value here and again inside startVerificationTime means each tick
				// counts down from 60, whatever value was left before.
				verificationTime = VERIFICATION_TIME_MAX;
				startVerificationTime();
				UiUtil.alert(ForgetPasswordActivity.this,"发送短信验证码成功");
			}
		});
	}
	/**更新输入新密码显示隐藏按钮*/
	private void updateInputResetPassword() {
		// The icon height changes with the state: 12dp for the visible icon and 9dp for the hidden
		// icon.
		if(inputResetPassword.isVisiblePsd()){
			GlideUtil.show(this,clickInputResetPasswordVisible,R.drawable.visible_password_icon);
			UiUtil.setViewDpHeight(clickInputResetPasswordVisible,12);
		}else{
			GlideUtil.show(this,clickInputResetPasswordVisible,R.drawable.not_visible_password_icon);
			UiUtil.setViewDpHeight(clickInputResetPasswordVisible,9);
		}
	}

	/**更新再次输入新密码显示隐藏按钮*/
	private void updateReinputResetPassword() {
		if(reinputResetPassword.isVisiblePsd()){
			GlideUtil.show(this,clickReinputResetPasswordVisible,R.drawable.visible_password_icon);
			UiUtil.setViewDpHeight(clickReinputResetPasswordVisible,12);
		}else{
			GlideUtil.show(this,clickReinputResetPasswordVisible,R.drawable.not_visible_password_icon);
			UiUtil.setViewDpHeight(clickReinputResetPasswordVisible,9);
		}
	}

	@OnClick({R.id.forget_password_act_arror_left_back,R.id.forget_password_act_title})
	public void actBack(){
		// Both the back arrow and the title close the screen.
		finish();
	}

	@OnClick(R.id.forget_password_act_click_over)
	public void clickOverView(View view){
		//校验输入
		String phoneNum = inputPhoneNum.getText().toString();
		String verificationCode = inputVerificationCode.getText().toString();
		String resetPassword = inputResetPassword.getText().toString();
		String reinputResetPassword = this.reinputResetPassword.getText().toString();
		// The empty checks for all four fields come before any format check, and the equality
		// check comes last. So two valid but different passwords are the only case that reaches
		// "两次密码不一致".
		if(ProductUtil.isNull(phoneNum)){
			UiUtil.alert(this,"请输入手机号码");
			return;
		}
		if(ProductUtil.isNull(verificationCode)){
			UiUtil.alert(this,"请输入验证码");
			return;
		}
		if(ProductUtil.isNull(resetPassword)){
			UiUtil.alert(this,"请输入登录密码");
			return;
		}
		if(ProductUtil.isNull(reinputResetPassword)){
			UiUtil.alert(this,"请输入确认密码");
			return;
		}
		if(!PatternUtil.isPhoneNum(phoneNum)){
			UiUtil.alert(this,"请输入有效手机号码");
			return;
		}
		if(!PatternUtil.isVerificationCode(verificationCode)){
			UiUtil.alert(this,"请输入有效验证码");
			return;
		}
		if(!PatternUtil.isPassword(resetPassword)){
			UiUtil.alert(this,"请输入有效登录密码");
			return;
		}
		if(!PatternUtil.isPassword(reinputResetPassword)){
			UiUtil.alert(this,"请输入有效确认密码");
			return;
		}
		if(!resetPassword.equals(reinputResetPassword)){
			UiUtil.alert(this,"两次密码不一致");
			return;
		}
		// The phone number and code are read from the fields again here, so edits made after the
		// Next step are what get sent.
		HttpUtil.resetPassword(this, phoneNum, verificationCode, resetPassword, new OnHttpCallBack(new HttpHelper(this,"重置密码")) {
			@Override
			public void success(Call call, Response response, JSONObject jsonObject, String result) {
				super.success(call, response, jsonObject, result);
				UiUtil.alert(ForgetPasswordActivity.this,"重置密码成功");
				// The screen closes only on success. On failure the entered values stay for
				// another try.
				ForgetPasswordActivity.this.finish();
			}
		});

    }

	/**软键盘发送监听*/
	@OnEditorAction(R.id.forget_password_act_input_verification_code)
	public boolean inputGroupEditOnEditorAction(TextView v, int actionId, KeyEvent event) {
		// The send key on the code field acts like tapping Next. Returning false leaves the event
		// unconsumed, so the IME's default handling still runs.
		if (actionId==EditorInfo.IME_ACTION_SEND) {
			clickNextView();
		}
		return false;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown Timer so no further ticks are posted after the screen is destroyed.
		cancleVerificationTime();
	}

	/*业务处理*/
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		// Must follow setContentView, because binding looks up the views in the content just set,
		// and init uses those bound fields.
		ButterKnife.bind(this);
		init();
	}

	@Override
	public void onHide() {
		super.onHide();
		AppUtil.hideSoftKeyBoard(this);
	}

	private void init(){
		AppStatusUtil.whiteFont(this);//状态栏文字颜色
		GlideUtil.show(this,item01,R.drawable.login_forget_password_act_item_background);
		GlideUtil.show(this,item02,R.drawable.login_forget_password_act_item_background);
		GlideUtil.show(this,item03,R.drawable.login_forget_password_act_item_background);
		GlideUtil.show(this,item04,R.drawable.login_forget_password_act_item_background);
		isNext = false;
		// Starts on the phone step with the Next button shown. Only the first password field is
		// forced hidden here.
		updateNext(isNext);
		inputResetPassword.notVisiblePsd();
		updateInputResetPassword();
		UiUtil.visibleListener(inputPhoneNum, new UiUtil.OnViewVisibleListener() {
			@Override
			public void visible(View view) {
				// A one-shot Timer that fires one millisecond after the activity_anim duration. It
				// cancels itself after posting, which ends its thread. The keyboard is shown in
				// onEventBus when the event arrives, not on this thread.
				final Timer showTimer = new Timer();
				showTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						EventBusManager.getInstance().post(new MainThreadBean("FORGET_PASSWORD_ACTIVITY_SHOW_SOFT_KEY"));
						showTimer.cancel();
					}
				},ForgetPasswordActivity.this.getResources().getInteger(R.integer.activity_anim)+1);
			}
		});
	}

	/*---------------------------------------- 展示更新 -----------------------------------------*/
	@Override
	public void onEventBus(MainThreadBean bean) {
		super.onEventBus(bean);
		// Any unknown flag is ignored. The countdown event carries the remaining seconds in
		// getNum.
		switch (bean.getFunctionFlag()){
			case "FORGET_PASSWORD_ACTIVITY_SHOW_SOFT_KEY":
				//展示输入法
				AppUtil.showSoftKeyBoard(inputPhoneNum);
				break;
			case "FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE":
				//更新 验证码倒计时
				updateVerifcationTime(bean.getNum());
				break;
			default:

				break;
		}
	}

	/**更新验证界面*/
	private void updateNext(boolean isNext) {
		// Only the password branch registers a visibility listener, which opens the keyboard on
		// the new-password field once that layout is shown. The keyboard hide at the end runs in
		// both branches.
		if(isNext){
			showLayout(showPasswordLayout);
			showView(clickOver);
			UiUtil.visibleListener(showPasswordLayout, new UiUtil.OnViewVisibleListener() {
				@Override
				public void visible(View view) {
					AppUtil.showSoftKeyBoard(inputResetPassword);
				}
			});
		}else{
			showLayout(showPhoneLayout);
			showView(clickNext);
		}
		AppUtil.hideSoftKeyBoard(this);
	}

	/**展示隐藏layout*/
	private void showLayout(ViewGroup viewGroup){
		// Exactly one layout is left visible and the other is made invisible, so it keeps its
		// space. If neither layout is passed, both are hidden.
		if(viewGroup==showPhoneLayout){
			UiUtil.visible(showPhoneLayout);
		}else{
			UiUtil.invisible(showPhoneLayout);
		}
		if(viewGroup==showPasswordLayout){
			UiUtil.visible(showPasswordLayout);
		}else{
			UiUtil.invisible(showPasswordLayout);
		}
	}

	/**展示隐藏 下一步按钮/完成按钮*/
	private void showView(View view) {
		// The buttons use gone rather than invisible, so the hidden button takes no space.
		if(view == clickNext){
			UiUtil.visible(clickNext);
		}else{
			UiUtil.gone(clickNext);
		}
		if(view == clickOver){
			UiUtil.visible(clickOver);
		}else{
			UiUtil.gone(clickOver);
		}
	}

	private void startVerificationTime(){
		// Cancelling first drops any older Timer, so only one countdown ticks at a time. That
		// cancel sets timer to null, so a fresh Timer is always made here.
		verificationTime = VERIFICATION_TIME_MAX;
		cancleVerificationTime();
		if(timer==null){
			timer = new Timer();
		}
		// The first tick comes after 1 ms and then every 1000 ms. The first tick turns 60 into 59
		// and posts "59秒后重发". On the tick that reaches 0, the value is put back to 60 and 60 is
		// posted, so the label returns to "获取验证码".
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				int current;
				// The decrement and reset run under the activity's lock, the same lock
				// cancleVerificationTime holds, so a cancel cannot interleave with a tick. The
				// event is posted outside the lock, using the copied value.
				synchronized (ForgetPasswordActivity.this) {
					verificationTime--;
					if(verificationTime<=0){
						// This cancels only this task. The Timer object stays in the field until
						// cancleVerificationTime runs.
						this.cancel();
						verificationTime = VERIFICATION_TIME_MAX;
					}
					current = verificationTime;
				}
				EventBusManager.getInstance().post(new MainThreadBean("FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE",current));
			}
		},1,1000);
	}

	private synchronized void cancleVerificationTime(){
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		verificationTime = VERIFICATION_TIME_MAX;
	}

	/**更新验证时间*/
	private void updateVerifcationTime(int verifcationTime){
		// Values from 1 to 59 show the countdown. A value of 60, or one at or below 0, puts back
		// the default label and resets the shared field.
		if(verifcationTime<VERIFICATION_TIME_MAX&&verifcationTime>0){
			clickVerificationCode.setText(verifcationTime+"秒后重发");
		}else{//重置用户验证
			clickVerificationCode.setText("获取验证码");
			verificationTime = VERIFICATION_TIME_MAX;
		}
	}
}
