/*
 * Lets a user set a new password for the phone number passed in the launching Intent, confirmed by
 * an SMS verification code. onCreate binds the views and runs init, which rejects a missing or
 * malformed number, hides both password fields and starts a 60-second resend countdown. The
 * countdown ticks on a java.util.Timer thread and posts each remaining value through
 * EventBusManager. onEventBus hands it to updateVerifcationNum, which draws the label and puts
 * verificationTime back to 60 when the count ends; clickRegainVerificationCode checks that value
 * before sending a new code. Submitting validates the three fields in a fixed order and calls
 * HttpUtil.resetPassword, finishing the screen on success.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.PasswordEditText;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.change_password_act_click_submit_buttom)
    public TextView submitButtom;

    @BindView(R.id.change_password_act_verification_code_edit)
    public EditText verificationCodeEdit;

    /**
     * setPasswordEdit and confirmPasswordEdit are PasswordEditText views; switchVisible toggles
     * them and isVisiblePsd is read back to pick the matching eye icon.
     */
    @BindView(R.id.change_password_act_set_password_edit)
    public PasswordEditText setPasswordEdit;

    @BindView(R.id.change_password_act_confirm_password_edit)
    public PasswordEditText confirmPasswordEdit;

    //倒计时重新发送验证码
    @BindView(R.id.change_password_act_regain_verification_code)
    public TextView verificationCode;

    //是否可见密码图标
    @BindView(R.id.change_password_act_set_password_edit_visible_icon)
    public IconView setPasswordEditVisible;

    @BindView(R.id.change_password_act_confirm_password_edit_visible_icon)
    public IconView confirmPasswordEditVisible;

    //用户输入的电话号码
    private String phoneNumber = "";
    //认证时间
    private int verificationTime = 60;
    //倒计时定时器
    private Timer countdownTimer;

    /**
     * An edit in the code, new-password or confirm field re-evaluates whether submit may be
     * enabled; the change positions are ignored.
     */
    @OnTextChanged({R.id.change_password_act_verification_code_edit, R.id.change_password_act_set_password_edit,
            R.id.change_password_act_confirm_password_edit})
    public void onEditOnTextChanged(CharSequence s, int start, int before, int count) {
        updateNextUI();
    }

    //点击返回键
    @OnClick({R.id.change_password_act_back, R.id.change_password_act_title})
    public void actBack() {
        finish();
    }

    //点击重新获取验证码
    @OnClick({R.id.change_password_act_regain_verification_code})
    public void clickRegainVerificationCode() {
        // verificationTime equals 60 only when no countdown is running, because
        // updateVerifcationNum sets it back to 60 once a tick reports 0. Any other value means a
        // countdown is in progress, so the click is ignored.
        if (verificationTime != 60) {
            return;
        }
        // A new code is sent first; the countdown starts again only once the send succeeds.
        HttpUtil.smsSend(this, phoneNumber, new OnHttpCallBack(new HttpHelper(this, "发送短信验证码")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String message) {
                super.success(call, response, json, message);
                startTimeOver();
            }
        });
    }

    @OnClick({R.id.change_password_act_set_password_edit_visible_icon})
    public void clickSetPasswordEditVisibleIcon() {
        // switchVisible flips the field's mode first, so the icon is redrawn from the new state.
        setPasswordEdit.switchVisible();
        updateSetPasswordEdit();
    }

    @OnClick({R.id.change_password_act_confirm_password_edit_visible_icon})
    public void clickConfirmPasswordEditVisibleIcon() {
        confirmPasswordEdit.switchVisible();
        updateConfirmPasswordEdit();
    }

    @OnClick({R.id.change_password_act_click_submit_buttom})
    public void clickSubmitButtom() {
        // Emptiness is re-checked here so the button state matches the current text; if any field
        // is still empty the button stays disabled and nothing is sent.
        updateNextUI();
        if (!submitButtom.isEnabled()) {
            return;
        }

        changePassword();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        // Views must be bound before init, which reads and writes them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //获取传递过来的参数
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("CHANGE_PASSWORD_ACTIVITY_INPUT_PHONE_NUMBER");
        }
        //判断用户手机号码是否合法
        if (ProductUtil.isNull(phoneNumber) || !PatternUtil.isPhoneNum(phoneNumber)) {
            // An absent or invalid number clears the stored user phone and closes the screen
            // before any countdown starts.
            MemoryDataUtil.getInstance().cleanUserPhone();
            finish();
            return;
        }

        // Both fields start hidden, and their icons are drawn to match.
        setPasswordEdit.notVisiblePsd();
        confirmPasswordEdit.notVisiblePsd();
        updateSetPasswordEdit();
        updateConfirmPasswordEdit();
        //定时更新时间
        startTimeOver();
    }

    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);
        // Only the countdown flag is handled here; every bean also reaches the base class first.
        switch (bean.getFunctionFlag()) {
            //更新验证码界面
            case "CHANGE_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE":
                updateVerifcationNum(bean.getNum());
                break;
        }
    }

    public void updateSetPasswordEdit() {
        // A visible password shows the visible-icon glyph at size 12; a hidden one shows the other
        // glyph at size 9.
        if (setPasswordEdit.isVisiblePsd()) {
            setPasswordEditVisible.setText(getResources().getString(R.string.visible_password_icon));
            setPasswordEditVisible.setTextSize(12);
        } else {
            setPasswordEditVisible.setText(getResources().getString(R.string.not_visible_password_icon));
            setPasswordEditVisible.setTextSize(9);
        }
    }

    public void updateConfirmPasswordEdit() {
        if (confirmPasswordEdit.isVisiblePsd()) {
            confirmPasswordEditVisible.setText(getResources().getString(R.string.visible_password_icon));
            confirmPasswordEditVisible.setTextSize(12);
        } else {
            confirmPasswordEditVisible.setText(getResources().getString(R.string.not_visible_password_icon));
            confirmPasswordEditVisible.setTextSize(9);
        }
    }

    private void updateNextUI() {
        boolean isEnabled = false;

        // Each field must be bound and non-empty according to ProductUtil.isNull. For example, a
        // filled code and password with an empty confirm field leave isEnabled false.
        if (verificationCodeEdit != null && !ProductUtil.isNull(verificationCodeEdit.getText().toString())
                && setPasswordEdit != null && !ProductUtil.isNull(setPasswordEdit.getText().toString())
                && confirmPasswordEdit != null && !ProductUtil.isNull(confirmPasswordEdit.getText().toString())) {
            isEnabled = true;
        }

        // setEnabled is called only when the state actually changes.
        if (submitButtom.isEnabled() != isEnabled) {
            submitButtom.setEnabled(isEnabled);
        }
    }

    private void startTimeOver() {
        // The previous timer is cancelled so that two countdowns never decrement the same counter.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        verificationTime = 60;
        final Timer timer = new Timer();
        countdownTimer = timer;
        // The first tick comes after one second, then one every second, so 60 becomes 59, 58 and
        // so on. The tick that reaches 0 cancels both the task and the timer, which makes 60 ticks
        // in all.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                verificationTime--;
                if (verificationTime <= 0) {
                    this.cancel();
                    timer.cancel();
                }
                // The tick runs on the Timer's background thread and does not touch views. Every
                // value, including the final 0, is posted for onEventBus to apply.
                EventBusManager.getInstance().post(new MainThreadBean(
                        "CHANGE_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE",
                        verificationTime));
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks and posts once the screen is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    private void updateVerifcationNum(int time) {
        // A count of 0 (the end) or of 60 and above restores the label text and resets
        // verificationTime to 60, which allows a resend. Counts from 1 to 59 show as, for example,
        // "42s".
        if (60 <= time || time <= 0) {
            verificationCode.setText(getResources().getString(R.string.change_password_act_verifcation_code));
            verificationTime = 60;
        } else {
            verificationCode.setText(time + "s");
        }
    }

    private void changePassword() {
        String verificationCodeText = verificationCodeEdit.getText().toString();
        String setPasswordText = setPasswordEdit.getText().toString();
        String confirmPasswordText = confirmPasswordEdit.getText().toString();

        // This guard keeps the request from being sent without a valid number, matching the check
        // in init.
        if (ProductUtil.isNull(phoneNumber) || !PatternUtil.isPhoneNum(phoneNumber)) {
            return;
        }

        // Checks run in a fixed order: empty fields, then format via PatternUtil, then equality.
        // The first failure shows its alert and stops, so each tap shows at most one message.
        if (ProductUtil.isNull(verificationCodeText)) {
            UiUtil.alert(this, "请输入验证码");
            return;
        } else if (ProductUtil.isNull(setPasswordText)) {
            UiUtil.alert(this, "请输入登录密码");
            return;
        } else if (ProductUtil.isNull(confirmPasswordText)) {
            UiUtil.alert(this, "请输入确认密码");
            return;
        }

        if (!PatternUtil.isVerificationCode(verificationCodeText)) {
            UiUtil.alert(this, "请输入有效验证码");
            return;
        } else if (!PatternUtil.isPassword(setPasswordText)) {
            UiUtil.alert(this, "请输入有效登录密码");
            return;
        } else if (!PatternUtil.isPassword(confirmPasswordText)) {
            UiUtil.alert(this, "请输入有效确认密码");
            return;
        }

        // String.equals is case-sensitive, so passwords that differ only in letter case are
        // rejected here.
        if (!setPasswordText.equals(confirmPasswordText)) {
            UiUtil.alert(this, "两次密码不一致");
            return;
        }

        // Only the phone number, the code and the new password are sent; the confirm field is used
        // only locally. The success override adds the alert and finish after the base
        // OnHttpCallBack handling.
        HttpUtil.resetPassword(this, phoneNumber, verificationCodeText, setPasswordText, new OnHttpCallBack(new HttpHelper(this, "重置密码")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String dataJson) {
                super.success(call, response, json, dataJson);
                UiUtil.alert(ChangePasswordActivity.this, "重置密码成功");
                finish();
            }
        });
    }
}
