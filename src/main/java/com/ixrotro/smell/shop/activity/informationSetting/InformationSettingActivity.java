/*
 * Menu screen for message settings: three rows start QuickReplySettingActivity,
 * AutoRecoveryActivity and InformationNotificationMessageActivity with plain intents, and the back
 * arrow and title close the screen. No data goes into the intents and no result is awaited.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

/**
 * 消息设置
 */
public class InformationSettingActivity extends BaseActivity {

    @OnClick({R.id.information_setting_act_back
            , R.id.information_setting_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.information_setting_click_to_quick_reply_setting)
    public void clickToQuickReplySetting() {
        Intent intent = new Intent(this, QuickReplySettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.information_setting_click_to_auto_recovery)
    public void clickToAutoRecovery() {
        Intent intent = new Intent(this, AutoRecoveryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.information_setting_click_to_information_notification_message)
    public void clickToInformationNotificationMessage() {
        Intent intent = new Intent(this, InformationNotificationMessageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_setting);
        // No view fields are bound on this screen; binding only attaches the five click handlers.
        ButterKnife.bind(this);
    }
}
