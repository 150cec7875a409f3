/*
 * Displays one help entry passed as a JSON string in an intent extra, rendering its title and
 * content as HTML. The screen closes at once when no entry can be read.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.HelpBean;

// 帮助详情
public class HelpInfoActivity extends BaseActivity {

    @BindView(R.id.help_info_act_help_title) public TextView helpTitle;
    @BindView(R.id.help_info_act_help_content) public TextView helpContent;

    private HelpBean helpBean = null;

    @OnClick({R.id.help_info_act_back, R.id.help_info_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String helpBeanJson = intent.getStringExtra("HELP_INFO_ACTIVITY_DATA");
            // A missing extra, or a parse that yields null, leaves helpBean null; that case is
            // handled below.
            helpBean = JSON.parseObject(helpBeanJson, HelpBean.class);
        }

        if (helpBean == null) {
            // The return is needed because finish does not stop init, and the lines below would
            // dereference helpBean.
            finish();
            return;
        }

        // Html.fromHtml turns markup in the title and content into styled text instead of showing
        // raw tags.
        helpTitle.setText(Html.fromHtml(helpBean.getTitle()));
        helpContent.setText(Html.fromHtml(helpBean.getContent()));
    }
}
