package com.ixrotro.smell.shop.activity.informationSetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.Clog;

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

    /**
     * Closes itself right after creation: no layout is set and ButterKnife.bind is never called,
     * so the click handlers above are not attached on this path.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Clog.i("隐藏页面");
        finish();
    }
}
