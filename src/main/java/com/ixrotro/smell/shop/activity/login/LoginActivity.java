/*
 * Runs the merchant login screen as two ViewPager pages: phone plus SMS code, and phone plus
 * password. Each page is bound into an inner holder whose fields the activity reads. The login
 * button picks the page by index, validates its input, and sends it with one shared HTTP callback,
 * which opens merchant entry or the main shop and then finishes the activity. Requesting a code
 * starts a Timer whose ticks are posted as events and handled on the main thread by onEventBus,
 * which rewrites the code button's label. verificationTime marks whether a countdown is running
 * and is changed under the activity's monitor.
 */
package com.ixrotro.smell.shop.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.PasswordEditText;
import com.ixrotro.smell.shop.ui.adapter.ViewPagerViewAdapter;
import com.ixrotro.smell.shop.util.AppStatusUtil;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.push.AliPushUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_act_operation_tab)
    public SlidingTabLayout tabLayout;

    @BindView(R.id.login_act_show_view_pager)
    public ViewPager viewPager;

    @BindView(R.id.login_act_click_login)
    public TextView clickLogin;

    @OnClick(R.id.login_act_click_login)
    public void clickLogin() {
        // The page index follows the order in which init adds the pages: 0 is the phone/code page
        // and 1 is the password page. The null checks skip the action if init has not built the
        // holders yet.
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (phoneHolder != null) {
                    loginVerificationCode(phoneHolder.phoneEdit.getText().toString(), phoneHolder.verificationCodeEdit.getText().toString());
                }
                break;

            case 1:
                if (passwordHolder != null) {
                    loginPassword(passwordHolder.inputPhone.getText().toString(), passwordHolder.inputPassword.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must follow setContentView because it looks views up under the window's decor
        // view, and init relies on tabLayout and viewPager being set.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onHide() {
        super.onHide();
        AppUtil.hideSoftKeyBoard(this);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so that no countdown events keep being posted after the
        // screen is gone.
        cancleVerificationTime();
        super.onDestroy();
    }

    /**
     * verificationTime equals VERIFICATION_TIME_MAX when no countdown is showing, and
     * clickVerificationCode sends a new SMS only in that state. The field is volatile because the
     * timer thread writes it while the main thread reads it.
     */
    private final int VERIFICATION_TIME_MAX = 60;
    private volatile int verificationTime = 60;
    private OnHttpCallBack loginBack = null;
    private Timer timer = null;
    /**
     * Titles pair with pages by index, so their order must match the order in which init adds the
     * views.
     */
    private final String[] tabTitle = {"手机快捷登录", "账号密码登录"};
    private List<View> viewList = new ArrayList<>();

    private void init() {
        AppStatusUtil.whiteFont(this);

        // Entering the login screen first clears the current login and the cached store info.
        UserUtil.loginOut();

        MemoryDataUtil.getInstance().cleanStoreInfo();

        verificationTime = VERIFICATION_TIME_MAX;

        phoneHolder = new PhoneHolder();
        passwordHolder = new PasswordHolder();

        if (viewList == null) {
            viewList = new ArrayList<>();
        }

        viewList.clear();

        View phoneLoginView = LayoutInflater.from(this).inflate(R.layout.login_act_view_pager_phone_login, null);
        // Binding a holder against its own page root fills its fields and click handlers. Both
        // binds must run before the GlideUtil calls and passwordHolder.init below, which use those
        // fields.
        ButterKnife.bind(phoneHolder, phoneLoginView);
        viewList.add(phoneLoginView);

        View passwordLoginView = LayoutInflater.from(this).inflate(R.layout.login_act_view_pager_password_login, null);
        ButterKnife.bind(passwordHolder, passwordLoginView);
        viewList.add(passwordLoginView);

        // The pager and tabs are set up only if there is one title per page, which holds here
        // because exactly two pages are added.
        if (viewList.size() == tabTitle.length) {
            viewPager.setAdapter(new ViewPagerViewAdapter(this, viewList));
            // With the limit equal to the page count (2), the pager never asks the adapter to
            // destroy the page that is out of view.
            viewPager.setOffscreenPageLimit(viewList.size());

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Switching pages closes the keyboard that may have been left open by the
                    // other page's fields.
                    AppUtil.hideSoftKeyBoard(LoginActivity.this);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            tabLayout.setViewPager(viewPager, tabTitle);
            tabLayout.setCurrentTab(0);
        }

        GlideUtil.show(this, phoneHolder.item01, R.drawable.login_forget_password_act_item_background);
        GlideUtil.show(this, phoneHolder.item02, R.drawable.login_forget_password_act_item_background);
        GlideUtil.show(this, passwordHolder.item03, R.drawable.login_forget_password_act_item_background);
        GlideUtil.show(this, passwordHolder.item04, R.drawable.login_forget_password_act_item_background);

        // Starts the password field hidden and sets the eye icon to match; passwordHolder must
        // already be bound.
        passwordHolder.init();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);

        // Only the countdown flag is handled here; other flags get only the base class handling
        // above.
        switch (mainThreadBean.getFunctionFlag()) {
            case "LOGIN_ACTIVITY_UPDATE_VERIFCATION_CODE":
                updateVerifcationTime(mainThreadBean.getNum());
                break;

            default:
                break;
        }
    }

    private void startVerificationTime() {
        verificationTime = VERIFICATION_TIME_MAX;

        // Cancelling first drops any earlier Timer so that two countdowns never run at once; it
        // also resets verificationTime to the maximum.
        cancleVerificationTime();

        if (timer == null) {
            timer = new Timer();
        }

        // Counts down once per second and posts the remaining time to the main thread
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int current;
                // Locks on the activity, the same monitor that cancleVerificationTime holds, so a
                // decrement or reset cannot interleave with a cancel.
                synchronized (LoginActivity.this) {
                    verificationTime -= 1;

                    // Starting from 60, ticks post 59 down to 1, and on the 60th tick the value
                    // reaches 0. The task then stops and resets the value to 60, so the last event
                    // carries 60 and updateVerifcationTime restores the default label. Only this
                    // task is cancelled; the Timer stays in the field until the next start or
                    // onDestroy.
                    if (verificationTime <= 0) {
                        this.cancel();

                        verificationTime = VERIFICATION_TIME_MAX;
                    }
                    current = verificationTime;
                }

                // The value is copied inside the lock, so the event carries this tick's number
                // even if a cancel resets the field right after.
                EventBusManager.getInstance().post(new MainThreadBean("LOGIN_ACTIVITY_UPDATE_VERIFCATION_CODE", current));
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

    private void updateVerifcationTime(int sencond) {
        if (phoneHolder == null) {
            return;
        }

        // Values strictly between 0 and 60 show the seconds left; for example, 42 shows "42秒后重发".
        // A value of 60 or anything outside that range shows the default label and marks the
        // countdown as stopped.
        if (sencond < VERIFICATION_TIME_MAX && sencond > 0) {
            phoneHolder.verificationCode.setText(sencond + "秒后重发");
        } else {
            phoneHolder.verificationCode.setText("获取验证码");
            verificationTime = VERIFICATION_TIME_MAX;
        }
    }

    private void loginVerificationCode(String phone, String verificationCode) {
        // Checks run in this order: empty phone, empty code, phone format, code format. The first
        // failure shows an alert and stops.
        if (ProductUtil.isNull(phone)) {
            UiUtil.alert(this, "请输入手机号码");
            return;
        }

        if (ProductUtil.isNull(verificationCode)) {
            UiUtil.alert(this, "请输入验证码");
            return;
        }

        if (!PatternUtil.isPhoneNum(phone)) {
            UiUtil.alert(this, "请输入有效手机号码");
            return;
        }

        if (!PatternUtil.isVerificationCode(verificationCode)) {
            UiUtil.alert(this, "请输入有效验证码");
            return;
        }

        // Both login paths share one lazily built callback.
        if (loginBack == null) {
            createHttpBack();
        }

        HttpUtil.loginVerificationCode(this, phone, verificationCode, loginBack);
    }

    private void loginPassword(String phone, String password) {
        if (ProductUtil.isNull(phone)) {
            UiUtil.alert(this, "请输入手机号码");

            return;
        }

        if (ProductUtil.isNull(password)) {
            UiUtil.alert(this, "请输入密码");

            return;
        }

        // Only the password's format is checked here; the phone number is checked only for being
        // empty.
        if (!PatternUtil.isPassword(password)) {
            UiUtil.alert(this, "请输入8-16位有效密码");

            return;
        }

        if (loginBack == null) {
            createHttpBack();
        }

        HttpUtil.loginPassword(this, phone, password, loginBack);
    }

    private void createHttpBack() {
        if (loginBack == null) {
            loginBack = new OnHttpCallBack(new HttpHelper(this, "登录")) {
                @Override
                public void success(Call call, Response response, JSONObject responseObject, String responseString) {
                    super.success(call, response, responseObject, responseString);

                    loginSuccess(responseObject, responseString);
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject responseObject, String responseString, int code, String message) {
                    super.operationFail(call, response, responseObject, responseString, code, message);

                    String targetId = "";

                    // targetId stays empty unless the failure response carries a data object.
                    JSONObject dataObject = responseObject.getJSONObject("data");
                    if (!ProductUtil.isNull(dataObject)) {
                        targetId = dataObject.getString("targetId");
                    }

                    switch (code) {
                        // Code 20001 sends the user on to merchant entry
                        case AppStr.NULL_STORE_ID:
                            // On this code the user is sent to merchant entry with the flag extra
                            // set to true, the push account is bound when targetId is present, and
                            // the login screen finishes. Other failure codes get only the base
                            // class handling.
                            Intent merchantEntryIntent = new Intent(LoginActivity.this, MerchantEntryActivity.class);
                            merchantEntryIntent.putExtra("MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE", true);
                            startActivity(merchantEntryIntent);

                            if (!ProductUtil.isNull(targetId)) {
                                AliPushUtil.getInstance().bindAccount(targetId);
                            }

                            finish();
                            break;

                        default:
                            break;
                    }
                }
            };
        }
    }

    private void loginSuccess(JSONObject responseObject, String responseString) {
        String storeId = "";
        String targetId = "";

        JSONObject dataObject = responseObject.getJSONObject("data");
        if (!ProductUtil.isNull(dataObject)) {
            storeId = dataObject.getString("storeId");
            targetId = dataObject.getString("targetId");
        }

        // The store id is saved even when it is empty. An empty id sends the user to merchant
        // entry and a non-empty one to the main shop, and the login screen finishes in both cases.
        UserUtil.setStoreId(storeId);

        if (!ProductUtil.isNull(targetId)) {
            AliPushUtil.getInstance().bindAccount(targetId);
        }

        if (ProductUtil.isNull(storeId)) {
            Intent merchantEntryIntent = new Intent(LoginActivity.this, MerchantEntryActivity.class);
            merchantEntryIntent.putExtra("MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE", true);
            startActivity(merchantEntryIntent);
        } else {
            startActivity(new Intent(LoginActivity.this, MainShopActivity.class));
        }

        LoginActivity.this.finish();
    }

    @Override
    public int getOutAnimRes() {
        return R.anim.act_null_anim;
    }

    private PhoneHolder phoneHolder = null;

    public class PhoneHolder {
        @BindView(R.id.login_act_item_01)
        public ImageView item01;

        @BindView(R.id.login_act_item_02)
        public ImageView item02;

        @BindView(R.id.login_act_click_verification_code)
        public TextView verificationCode;

        @BindView(R.id.login_act_phone_login_phone_edit)
        public EditText phoneEdit;

        @BindView(R.id.login_act_phone_login_verification_code_edit)
        public EditText verificationCodeEdit;

        @OnClick(R.id.login_act_click_verification_code)
        public void clickVerificationCode(View view) {
            // Ignored while a countdown is running, that is, while verificationTime differs from
            // the maximum.
            if (verificationTime != VERIFICATION_TIME_MAX) {
                return;
            }

            String phoneNum = phoneEdit.getText().toString();

            if (ProductUtil.isNull(phoneNum)) {
                UiUtil.alert(LoginActivity.this, "请输入手机号码");

                return;
            }

            if (!PatternUtil.isPhoneNum(phoneNum)) {
                UiUtil.alert(LoginActivity.this, "请输入有效手机号码");

                return;
            }

            UiUtil.alert(LoginActivity.this, "发送短信验证码中...");

            HttpUtil.smsSend(LoginActivity.this, phoneNum, new OnHttpCallBack(new HttpHelper(LoginActivity.this, "发送短信验证码", false)) {
                @Override
                public void success(Call call, Response response, JSONObject responseObject, String responseString) {
                    super.success(call, response, responseObject, responseString);

                    verificationTime = VERIFICATION_TIME_MAX;

                    // The countdown starts only after the server accepts the SMS request, so a
                    // failed send leaves the button usable again.
                    startVerificationTime();

                    UiUtil.alert(LoginActivity.this, "发送短信验证码成功");
                }
            });
        }
    }

    private PasswordHolder passwordHolder = null;

    public class PasswordHolder {
        @BindView(R.id.login_act_item_03)
        public ImageView item03;

        @BindView(R.id.login_act_item_04)
        public ImageView item04;

        @BindView(R.id.login_act_input_phone)
        public EditText inputPhone;

        @BindView(R.id.login_act_input_password)
        public PasswordEditText inputPassword;

        @BindView(R.id.login_act_click_visible_password)
        public ImageView clickVisiblePassword;

        @OnClick(R.id.login_act_forget_password)
        public void toForgetPassword(View view) {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        }

        @OnClick(R.id.login_act_click_visible_password)
        public void clickVisiblePassword(View view) {
            // Toggles visibility, then redraws the eye icon from the field's new state.
            inputPassword.switchVisible();

            updatePsdUi();
        }

        public void init() {
            inputPassword.notVisiblePsd();

            updatePsdUi();
        }

        public void updatePsdUi() {
            // The visible-state icon is shown 12 dp tall and the hidden-state icon 9 dp tall.
            if (inputPassword.isVisiblePsd()) {
                GlideUtil.show(LoginActivity.this, clickVisiblePassword, R.drawable.visible_password_icon);
                UiUtil.setViewDpHeight(clickVisiblePassword, 12);
            } else {
                GlideUtil.show(LoginActivity.this, clickVisiblePassword, R.drawable.not_visible_password_icon);
                UiUtil.setViewDpHeight(clickVisiblePassword, 9);
            }
        }
    }
}
