/*
 * Process-wide holder for the login token, current store id, store info JSON and store operate
 * bean, each cached in a field and mirrored to shared preferences under its own key. init must run
 * first because it supplies the Context that every preference read and write passes to
 * SharedPrefUtil, and it loads all four values. Getters reload from preferences when the cached
 * value is empty, setters ignore empty input and write through to preferences, and clean methods
 * reset the field and remove the stored key.
 */
package com.ixrotro.smell.shop.util;

import android.content.Context;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.bean.OperateBean;

import okhttp3.Response;

public class TokenUtil {

  private static volatile TokenUtil instance = null;

  private TokenUtil() {
  }

  /**
   * Double-checked locking: the volatile field makes the fully constructed instance visible to
   * other threads once the first locked creation completes.
   */
  public static TokenUtil getInstance() {
    if (instance == null) {
      synchronized (TokenUtil.class) {
        if (instance == null) {
          instance = new TokenUtil();
        }
      }
    }
    return instance;
  }

  private String token = "";
  private String storeId = "";
  private JSONObject storeInfo = new JSONObject();
  private OperateBean storeOperate = new OperateBean();

  private Context context = null;


  public void init(Context context) {
    this.context = context;
    updateToken();
    updateStoreId();
    updateStoreInfo();
    updateStoreOperate();
  }

  //token
  public String getToken() {
    if (ProductUtil.isNull(token)) {
      // An empty cache triggers a reread of preferences, so a token already stored under the key
      // is picked up without calling init again.
      return updateToken();
    } else {
      return token;
    }
  }

  public boolean isUserLogin() {
    return !ProductUtil.isNull(getToken());
  }

  public String updateToken() {
    token = SharedPrefUtil.getData(context, "USER_TOKEN_SAVE_VALUE", "");
    return token;
  }

  public void setUserToken(Response response) {
    if (response == null) {
      return;
    }
    // The token arrives in the Authorization header, and a missing or empty header leaves the
    // stored token untouched.
    String token = response.header("Authorization");
    if (ProductUtil.isNull(token)) {
      return;
    }

    if (token.equals(getToken())) {
      return;
    }
    setUserToken(token);
  }

  public void setUserToken(String token) {
    if (ProductUtil.isNull(token)) {
      return;
    }
    // Skipping an unchanged token avoids a needless preference write.
    if (token.equals(getToken())) {
      return;
    }
    this.token = token;
    SharedPrefUtil.saveData(context, "USER_TOKEN_SAVE_VALUE", this.token);
  }

  public void cleanUserToken() {
    token = "";
    SharedPrefUtil.cleanData(context, "USER_TOKEN_SAVE_VALUE");
  }


  //store
  public String updateStoreId() {
    storeId = SharedPrefUtil.getData(context, "STORE_ID_SAVE_VALUE", "");
    return storeId;
  }

  public String getStoreId() {
    if (ProductUtil.isNull(storeId)) {
      return updateStoreId();
    } else {
      return storeId;
    }
  }

  public void setStoreId(String storeId) {
    if (ProductUtil.isNull(storeId)) {
      return;
    }
    if (storeId.equals(getStoreId())) {
      return;
    }
    this.storeId = storeId;
    SharedPrefUtil.saveData(context, "STORE_ID_SAVE_VALUE", this.storeId);
  }

  public void cleanStoreId() {
    storeId = "";
    SharedPrefUtil.cleanData(context, "STORE_ID_SAVE_VALUE");
  }

  //info
  public JSONObject getStoreInfo() {
    if (ProductUtil.isNull(storeInfo)) {
      return updateStoreInfo();
    } else {
      return storeInfo;
    }
  }

  public void setStoreInfo(JSONObject storeInfo) {
    if (ProductUtil.isNull(storeInfo)) {
      return;
    }
    this.storeInfo = storeInfo;
    SharedPrefUtil.saveData(context, "STORE_INFO_SAVE_VALUE", this.storeInfo.toJSONString());
  }

  public JSONObject updateStoreInfo() {
    String json = SharedPrefUtil.getData(context, "STORE_INFO_SAVE_VALUE", "");
    if (!ProductUtil.isNull(json)) {
      // The cache is replaced only when stored JSON exists. Otherwise a fresh empty object is
      // returned and the field keeps its current value.
      storeInfo = JSONObject.parseObject(json);
      return storeInfo;
    }
    return new JSONObject();
  }

  public void cleanStoreInfo() {
    storeInfo = new JSONObject();
    SharedPrefUtil.cleanData(context, "STORE_INFO_SAVE_VALUE");
  }

  //operate
  public OperateBean getStoreOperate() {
    // Unlike the string fields, only null triggers a reload, so the default empty bean left by
    // cleanStoreOperate is returned as is.
    if (storeOperate == null) {
      return updateStoreOperate();
    } else {
      return storeOperate;
    }
  }

  public void setStoreOperate(OperateBean operateBean) {
    if (operateBean == null) {
      return;
    }
    storeOperate = operateBean;
    SharedPrefUtil.saveData(context, "STORE_OPERATE_INFO_SAVE_VALUE", JSON.toJSON(storeOperate));
  }

  public OperateBean updateStoreOperate() {
    String json = SharedPrefUtil.getData(context, "STORE_OPERATE_INFO_SAVE_VALUE", "");
    if (!ProductUtil.isNull(json)) {
      storeOperate = JSONObject.parseObject(json, OperateBean.class);
      return storeOperate;
    }
    return new OperateBean();
  }

  public void cleanStoreOperate() {
    storeOperate = new OperateBean();
    SharedPrefUtil.cleanData(context, "STORE_OPERATE_INFO_SAVE_VALUE");
  }


}
