/*
 * Shows an about screen. It fills in the app version label, closes on the back or title view, asks
 * AppUploadUtil to check for a new version, and opens AgreeActivity for the introduction, the
 * terms of service or the privacy policy. Each of those three launches passes a display title and
 * an integer tag telling AgreeActivity which text to show.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.AppUploadUtil;

public class AppInfoActivity extends BaseActivity {

    @BindView(R.id.app_info_act_version_name)
    public TextView versionName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // just above. It must also come before init, which writes to versionName.
        ButterKnife.bind(this);
        init();
    }

    @OnClick({
            R.id.app_info_act_back,
            R.id.app_info_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.app_info_act_get_new_version)
    public void getNewVersion() {
        AppUploadUtil.checkUpload(this,true, true);
    }

    @OnClick(R.id.app_info_act_introduction)
    public void clickIntroduction() {
        Intent thisIntent = new Intent(this, AgreeActivity.class);
        thisIntent.putExtra("AGRESS_ACTIVITY_TITLE", getString(R.string.introduction_text));
        // Tag 1 selects the introduction; the terms screen uses 2 and the privacy policy uses 3.
        thisIntent.putExtra("AGRESS_ACTIVITY_TAG", 1);
        startActivity(thisIntent);
    }

    @OnClick(R.id.app_info_act_terms_service)
    public void clickTermsService() {
        Intent thisIntent = new Intent(this, AgreeActivity.class);
        thisIntent.putExtra("AGRESS_ACTIVITY_TITLE", getString(R.string.terms_service_text));
        thisIntent.putExtra("AGRESS_ACTIVITY_TAG", 2);
        startActivity(thisIntent);
    }

    @OnClick(R.id.app_info_act_privacy_policy)
    public void clickPrivacyPolicy() {
        Intent thisIntent = new Intent(this, AgreeActivity.class);
        thisIntent.putExtra("AGRESS_ACTIVITY_TITLE", getString(R.string.privacy_policy_text));
        thisIntent.putExtra("AGRESS_ACTIVITY_TAG", 3);
        startActivity(thisIntent);
    }

    private void init() {
        // Puts the prefix in front of the version name reported by ProductUtil, so a version name
        // of 1.2.0 is shown as 版本v1.2.0.
        versionName.setText("版本v" + ProductUtil.getAppVersionName(this));
    }

}
