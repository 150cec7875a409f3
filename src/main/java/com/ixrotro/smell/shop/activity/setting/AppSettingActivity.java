/*
 * Runs the settings screen: it shows the app version, opens the about and notification message
 * screens, and drives the change-password flow. That flow reads the user's phone number from the
 * MemoryDataUtil singleton and fetches it from the server when it is missing. It then shows a
 * confirm dialog naming the number, and on confirmation requests an SMS code and opens
 * ChangePasswordActivity with that number. The phoneNumber field carries the number from
 * showChangePasswordDialog to sendVerCode.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.dialog.ConfirmContentDialog;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class AppSettingActivity extends BaseActivity {

    @BindView(R.id.app_setting_act_app_version)
    public TextView appVersion;

    /**
     * Created on first use and reused afterward; its message text includes the phone number known
     * when it was created.
     */
    private ConfirmContentDialog changePasswordDialog = null;

    private String phoneNumber = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({
            R.id.app_setting_act_back,
            R.id.app_setting_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.app_setting_act_click_about_smell)
    public void clickAboutSmell() {
        Intent thisIntent = new Intent(this, AppInfoActivity.class);
        startActivity(thisIntent);
    }

    @OnClick(R.id.app_setting_act_click_change_password)
    public void clickChangePassword() {
        phoneNumber = MemoryDataUtil.getInstance().getUserPhone();
        // When no number is cached, the dialog waits for the server reply. The success handler
        // stores the response's data field in the cache before showing the dialog, because
        // showChangePasswordDialog reads the number from the cache, not from the reply.
        if (ProductUtil.isNull(phoneNumber)) {
            HttpUtil.getUserPhone(this, new OnHttpCallBack(new HttpHelper(this, "获取账号手机号")) {
                @Override
                public void success(Call call, Response response, JSONObject jsonObject, String result) {
                    super.success(call, response, jsonObject, result);
                    MemoryDataUtil.getInstance().setUserPhone(jsonObject.getString("data"));
                    showChangePasswordDialog();
                }
            });
        } else {
            showChangePasswordDialog();
        }
    }

    @OnClick(R.id.app_setting_act_click_to_notification_message)
    public void clickToNotificationMessage() {
        Intent thisIntent = new Intent(this, NotificationMessageActivity.class);
        startActivity(thisIntent);
    }

    private void init() {
        appVersion.setText("版本v" + ProductUtil.getAppVersionName(this));
    }

    private void showChangePasswordDialog() {
        // Refreshes the field from the cache so that sendVerCode, run later from the dialog's
        // confirm button, sends the code to the same number.
        phoneNumber = MemoryDataUtil.getInstance().getUserPhone();
        if (changePasswordDialog == null) {
            changePasswordDialog = new ConfirmContentDialog(this, "修改密码", "我们将发送验证码至这个号码\n" + phoneNumber);
            changePasswordDialog.setOnConfirmListener(new ConfirmContentDialog.onConfirmListener() {
                @Override
                public void confirm(View view) {
                    sendVerCode();
                }
            });
        }
        changePasswordDialog.show();
    }

    private void sendVerCode() {
        // With no number there is nothing to send: the cached value is cleared, and neither the
        // SMS request nor the password screen follows.
        if (ProductUtil.isNull(phoneNumber)) {
            MemoryDataUtil.getInstance().cleanUserPhone();
            return;
        }
        HttpUtil.smsSend(this, phoneNumber, new OnHttpCallBack(new HttpHelper(this, "发送短信验证码")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String result) {
                super.success(call, response, jsonObject, result);
                // The password screen opens only after the server accepts the SMS request, and it
                // receives the number the code went to.
                Intent thisIntent = new Intent(AppSettingActivity.this, ChangePasswordActivity.class);
                thisIntent.putExtra("CHANGE_PASSWORD_ACTIVITY_INPUT_PHONE_NUMBER", phoneNumber);
                startActivity(thisIntent);
            }
        });
    }

}
