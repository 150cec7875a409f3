/*
 * Edits the shop notice in a LengthEditText, with a live counter showing its real length against
 * its maximum. The text is loaded from UserUtil. Saving rejects text equal to the stored notice;
 * otherwise it sends the text to the server and, on success, stores it through UserUtil and
 * closes.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ShopNoticesActivity extends BaseActivity {
    @BindView(R.id.shop_notices_act_notice_edit)
    public LengthEditText noticeEdit;
    @BindView(R.id.shop_notices_act_notice_edit_length)
    public TextView noticeEditLength;

    @OnClick({R.id.shop_notices_act_back, R.id.shop_notices_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.graphic_description_act_click_save)
    public void clickSave() {
        updateNotices();
    }

    @OnTextChanged(R.id.shop_notices_act_notice_edit)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        updateUi();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_notices);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // The counter is drawn for the empty field first. setText then fires the bound text
        // watcher, which calls updateUi again with the loaded notice's length.
        updateUi();
        noticeEdit.setText(UserUtil.getStoreNotices());
    }

    private void updateUi() {
        // Shown as real length over maximum, for example 12 and 100 give "12/100"; both numbers
        // come from LengthEditText.
        noticeEditLength.setText(noticeEdit.getRealLength() + "/" + noticeEdit.getMaxLength());
    }

    private boolean updateNotices() {
        // final so the success callback can store exactly the text that was sent.
        final String noticeStr = noticeEdit.getText().toString();
        // An empty notice is allowed and is sent unless the stored notice is empty too.
        if (noticeStr.equals(UserUtil.getStoreNotices())) {
            UiUtil.toast(this, "新公告不能与旧公告内容相同");
            return true;
        }
        HttpUtil.updateStoreNotice(this, noticeStr, new OnHttpCallBack(new HttpHelper(this, "修改店铺公告")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                super.success(call, response, jsonObject, msg);
                UiUtil.toast(ShopNoticesActivity.this, "修改店铺公告成功");
                // Written locally only inside the success callback.
                UserUtil.setStoreNotices(noticeStr);
                finish();
            }
        });

        // clickSave ignores this return value.
        return false;
    }
}
