/*
 * Start screen that routes the user from the saved login state and a merchant lookup. onCreate
 * sets the layout, binds, sets white status bar text through AppStatusUtil, then calls init. With
 * no stored user token it goes to login. Otherwise the merchant request runs: success passes the
 * returned storeId and targetId to AppUtil.runStoreId, operationFail passes its code and targetId
 * to AppUtil.storeIdOperationFail, and fail and error fall back to runStoreId without ids.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.util.AppStatusUtil;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class WelcomeActivity extends BaseActivity {

  @Override
  public int getOutAnimRes() {
    return R.anim.act_null_anim;
  }

  @Override
  public int getInAnimRes() {
    return -1;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Back key releases are consumed so the user cannot leave this screen with back; every other
    // key goes to the superclass.
    if(keyCode == KeyEvent.KEYCODE_BACK)
      return true;
    return super.onKeyUp(keyCode, event);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);

    AppStatusUtil.whiteFont(this);

    init();
  }

  private void init(){
    if(ProductUtil.isNull(UserUtil.getUserToken(this))){
      AppUtil.startToLogin(this, false);
    }else{
      HttpUtil.getMerchants(this, new OnHttpCallBack(new HttpHelper(this)) {
        @Override
        public void success(Call call, Response response, JSONObject jsonObject, String result) {
          super.success(call, response, jsonObject, result);
          JSONObject data = jsonObject.getJSONObject("data");
          // Both ids become empty strings when the data object counts as null, instead of being
          // read from a missing object.
          String storeId = ProductUtil.isNull(data) ? "" : data.getString("storeId");
          String targetId = ProductUtil.isNull(data) ? "" : data.getString("targetId");
          AppUtil.runStoreId(WelcomeActivity.this, storeId, targetId);
        }

        @Override
        public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int code, String message) {
          super.operationFail(call, response, jsonObject, result, code, message);

          JSONObject data = jsonObject.getJSONObject("data");
          String targetId = ProductUtil.isNull(data) ? "" : data.getString("targetId");

          // The numeric code and any targetId from the failed operation decide the next screen.
          AppUtil.storeIdOperationFail(WelcomeActivity.this, code, targetId);
        }

        @Override
        public void fail(Call call, Response response, int code) {
          super.fail(call, response, code);
          // No response body is available here, so the no-argument runStoreId is used rather than
          // one with ids.
          runStoreId();
        }

        @Override
        public void error(Call call, Throwable error) {
          super.error(call, error);
          runStoreId();
        }
      });
    }
  }

  private void runStoreId(){
    AppUtil.runStoreId(this);
  }

}
