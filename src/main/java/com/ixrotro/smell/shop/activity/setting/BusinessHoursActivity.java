/*
 * Shows the business hours layout and closes the screen when either the title view or the back
 * view is tapped; the ButterKnife binding attaches both click handlers.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

public class BusinessHoursActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours);
        ButterKnife.bind(this);
    }

    @OnClick({
            R.id.business_hours_act_title,
            R.id.business_hours_act_back})
    public void actBack() {
        finish();
    }
}
