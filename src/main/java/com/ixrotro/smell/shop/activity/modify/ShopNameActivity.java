/*
 * Edits the shop name. The field is prefilled from UserUtil, and the keyboard is requested once
 * the field becomes visible. Both the save button and the keyboard's Go action pass the text to
 * toSave, which rejects empty text and a name equal to the stored one. Otherwise toSave sends the
 * new name to the server and closes on success; the success toast says the name awaits review, and
 * the stored name is not changed here.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ShopNameActivity extends BaseActivity {
    @BindView(R.id.edit_shop_name_act_edit_shop_name)
    public EditText editShopName;

    @OnClick({R.id.edit_shop_name_act_back, R.id.edit_shop_name_act_title})
    public void actBack() {
        finish();
    }

    @OnEditorAction(R.id.edit_shop_name_act_edit_shop_name)
    public boolean searchGoodOnEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the Go action is handled. Returning true consumes it, as toSave does when
        // validation fails; false lets the editor continue its default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (textView != null && textView.getText() != null)
                return toSave(textView.getText().toString());
        }
        return false;
    }

    @OnClick(R.id.edit_shop_name_act_save)
    public void clickSave() {
        // The boolean from toSave only matters for the editor action and is dropped here.
        toSave(editShopName.getText().toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shop_name);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        editShopName.setText(UserUtil.getStoreName());
        // The keyboard request waits for UiUtil to report the field visible instead of running
        // straight from init.
        UiUtil.visibleListener(editShopName, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View v) {
                AppUtil.showSoftKeyBoard(editShopName);
            }
        });
    }

    private boolean toSave(String shopNameValue) {
        if (ProductUtil.isNull(shopNameValue)) {
            UiUtil.toast(this, "请输入店铺名称");
            return true;
        }
        // Compared with the exact stored string, so a name differing only in spaces or letter case
        // still counts as new.
        if (shopNameValue.equals(UserUtil.getStoreName())) {
            UiUtil.toast(ShopNameActivity.this, "新店铺名称不能与当前店铺名称相同");
            return true;
        }
        // Unlike the address and notice screens, success here only toasts and closes; UserUtil's
        // stored name is left as it was.
        HttpUtil.updateStoreName(this, shopNameValue, new OnHttpCallBack(new HttpHelper(this, "提交店铺名称")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                super.success(call, response, jsonObject, msg);
                UiUtil.toast(ShopNameActivity.this, "提交店铺名称成功，等待审核");
                finish();
            }
        });

        // false after starting the request, so the editor action is not reported as consumed.
        return false;
    }


}
