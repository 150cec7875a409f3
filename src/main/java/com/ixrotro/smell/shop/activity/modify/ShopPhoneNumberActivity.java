/*
 * Lets the user change the store's contact phone number: an SMS code is requested for the number
 * typed in newPhoneNumber, then that code and number are submitted together. After a successful
 * send, a Timer counts verificationTime down once a second under the activity's lock and posts
 * each value through EventBusManager. onEventBus hands that value to updateVerifcationTime, which
 * relabels the send button and restores the idle value. Any text change in the two fields
 * re-checks whether the next-step button is enabled, and a successful submit stores the number
 * through UserUtil and closes the screen.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ShopPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.shop_phone_number_act_old_phone_number_verification_code)
    public EditText  oldPhoneNumberVerificationCode;
    @BindView(R.id.shop_phone_number_act_new_phone_number)
    public EditText  newPhoneNumber;
    @BindView(R.id.shop_phone_number_act_click_next_step)
    public TextView    nextStep;
    @BindView(R.id.shop_phone_number_act_click_verification_code)
    public TextView        clickVerificationCode;
    /**
     * Idle value of the countdown; verificationTime equal to this means no countdown is running.
     */
    private final int VERIFICATION_TIME_MAX = 60;
    /**
     * Decremented on the Timer thread and read on click handlers, so it is volatile; writes on the
     * timer side happen inside synchronized blocks on the activity.
     */
    private volatile int verificationTime = VERIFICATION_TIME_MAX;
    /**
     * Created lazily in startVerificationTime and discarded (cancelled and nulled) by
     * cancleVerificationTime.
     */
    private Timer timer = null;

    @OnClick({R.id.shop_phone_number_act_back, R.id.shop_phone_number_act_title})
    public void actBack() {
        finish();
    }


    @OnClick(R.id.shop_phone_number_act_click_next_step)
    public void clickNextStep() {
         // Re-checks the fields before acting, so the button's enabled state reflects the current
         // text even if a text event was missed.
         updateNextUI();
        if (!nextStep.isEnabled())
            return;
        submitPhoneNumber();
    }

    @OnClick(R.id.shop_phone_number_act_click_verification_code)
    public void clickVerificationCode(View v) {
        // Any value other than the idle 60 means a countdown is active, so repeated taps cannot
        // send another SMS until it finishes.
        if (verificationTime != VERIFICATION_TIME_MAX)
            return;
        String phoneNumber = newPhoneNumber.getText().toString();
        if (ProductUtil.isNull(phoneNumber)) {
            UiUtil.alert(this, "请输入新号码");
            return;
        }
        if (!PatternUtil.isPhoneNum(phoneNumber)) {
            UiUtil.alert(this, "请输入有效手机号码");
            return;
        }

        HttpUtil.smsSend(this, phoneNumber, new OnHttpCallBack(new HttpHelper(this, "发送短信验证码")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String message) {
                super.success(call, response, json, message);
                // Resets to idle before starting, because startVerificationTime cancels any
                // previous timer and the first tick must begin from 60.
                verificationTime = VERIFICATION_TIME_MAX;
                startVerificationTime();
                UiUtil.alert(ShopPhoneNumberActivity.this,"发送短信验证码成功");
            }
        });
    }


    /**
     * Both inputs share this handler; only the during-change callback is used, so every keystroke
     * updates the next-step button.
     */
    @OnTextChanged(value = {R.id.shop_phone_number_act_old_phone_number_verification_code, R.id.shop_phone_number_act_new_phone_number},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        updateNextUI();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so it no longer posts countdown events after the screen is gone.
        cancleVerificationTime();
    }

    @Override
    public void onEventBus(MainThreadBean thread) {
        super.onEventBus(thread);
        switch (thread.getFunctionFlag()) {
            // The flag must match the string posted by the timer task exactly, or the countdown
            // label never changes.
            case "FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE":

                updateVerifcationTime(thread.getNum());

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_phone_number);
        // Must follow setContentView, since binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {


    }


    private void updateVerifcationTime(int v) {
        // Only values strictly between 0 and 60 show a countdown label; 60 (posted when the
        // countdown ends) or anything out of range restores the label and marks the countdown
        // idle.
        if (v < VERIFICATION_TIME_MAX && v > 0) {
            clickVerificationCode.setText(v + "秒后重发");
        } else {
            clickVerificationCode.setText("重新获取");
            verificationTime = VERIFICATION_TIME_MAX;
        }
    }

    private void startVerificationTime() {
        verificationTime = VERIFICATION_TIME_MAX;

        // Cancels and nulls any earlier timer so two tasks never decrement the same counter at
        // once; it also sets verificationTime back to 60.
        cancleVerificationTime();

        if (timer == null)
            timer = new Timer();

        // First tick after 1 ms, then every 1000 ms: the first tick posts 59, and after 59 ticks
        // the value 1 drops to 0, so the task cancels itself, resets to 60 and posts 60, which
        // restores the button label.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int current;
                // Same lock as cancleVerificationTime, so a cancel and a tick cannot interleave;
                // the value is copied to current so the post outside the lock sends a consistent
                // number.
                synchronized (ShopPhoneNumberActivity.this) {
                    verificationTime--;

                    if (verificationTime <= 0) {  // 倒计时结束
                        this.cancel();
                        verificationTime = VERIFICATION_TIME_MAX;
                    }
                    current = verificationTime;
                }
                EventBusManager.getInstance().post(new MainThreadBean("FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE", current));
            }
        }, 1, 1000);
    }

    private synchronized void cancleVerificationTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        verificationTime = VERIFICATION_TIME_MAX;
    }

    private void updateNextUI() {

        boolean is = true;
        // Null checks cover the moment after unbind clears the view fields; the button is enabled
        // only when both the code and the number are non-empty per ProductUtil.isNull.
        if (oldPhoneNumberVerificationCode == null ||ProductUtil.isNull(oldPhoneNumberVerificationCode.getText().toString()) ||
                newPhoneNumber == null || ProductUtil.isNull(newPhoneNumber.getText().toString())) {
            is = false;
        }

        // Calls setEnabled only when the state actually changes.
        if (nextStep.isEnabled() != is)
            nextStep.setEnabled(is);

    }

    private void submitPhoneNumber() {
        final String code = oldPhoneNumberVerificationCode.getText().toString();
        final String number = newPhoneNumber.getText().toString();

        // Validation repeats the send-code checks and adds the code check, so a number typed after
        // the SMS was sent is still format-checked before submission.
        if (ProductUtil.isNull(code)) {
            UiUtil.alert(this, "请输入验证码");
            return;
        }
        if (ProductUtil.isNull(number)) {
            UiUtil.alert(this, "请输入新号码");
            return;
        }

        if (!PatternUtil.isPhoneNum(number)) {
            UiUtil.alert(this, "请输入有效手机号码");
            return;
        }

        HttpUtil.updateStorePhoneNumber(this, code, number, new OnHttpCallBack(new HttpHelper(this, "修改联系电话")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String message) {
                super.success(call, response, json, message);
                UiUtil.toast(ShopPhoneNumberActivity.this, "修改联系电话成功");
                // The local copy of the number is updated only after the server accepts it; finish
                // follows so the caller sees the new value.
                UserUtil.setStorePhoneNumber(number);
                ShopPhoneNumberActivity.this.finish();
            }
        });
    }

}
