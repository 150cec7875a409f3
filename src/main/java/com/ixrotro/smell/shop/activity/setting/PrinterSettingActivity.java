/*
 * Shows a fixed hint string in place of printer options; tapping the back arrow or the title
 * closes the screen.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

/**
 * 打印设置：暂无可设置的打印功能，只显示提示
 */
public class PrinterSettingActivity extends BaseActivity {

    public TextView showHint;

    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_setting);
        // Shared by the back arrow and the title, both of which just finish.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actBack();
            }
        };
        findViewById(R.id.printer_setting_act_back).setOnClickListener(backListener);
        findViewById(R.id.printer_setting_act_title).setOnClickListener(backListener);
        showHint = findViewById(R.id.printer_setting_act_show_hint);
        // The text comes from the null_operation_hint resource.
        showHint.setText(getString(R.string.null_operation_hint));
    }
}
