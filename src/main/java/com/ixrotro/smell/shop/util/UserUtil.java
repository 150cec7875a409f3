/*
 * Holds the signed-in user's state and the selected store's cached details, reading and writing
 * them through the TokenUtil singleton. Store fields live in one JSONObject, and every field
 * setter reads it, changes one key and writes it back through setStoreInfo. setStoreInfo then
 * posts an update event to the store screens so they redraw. updateStoreInfo and
 * updateStoreOperate fetch fresh data from the server and feed it into the same setters. loginOut
 * and switchStore clear the session or move the IM and push bindings to another store.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.ShopInfoActivity;
import com.ixrotro.smell.shop.bean.OperateBean;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.fragment.main.MainOperateFragment;
import com.ixrotro.smell.shop.fragment.main.MainShopFragment;
import com.ixrotro.smell.shop.fragment.main.MainShopInfoFragment;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.im.IMUtil;
import com.ixrotro.smell.shop.util.push.AliPushUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Static-only helper; every getter and setter goes through TokenUtil.getInstance(), so callers
 * must not cache results if they expect to see later changes.
 */
public class UserUtil {

    /**
     * JSON keys inside the cached store info object; the getters and setters below and
     * getStoreAddressBean must use the same key for a field, or values written by one are not
     * found by the other.
     */
    private static final String STORE_NAME = "storeName";
    private static final String STORE_IMAGE = "headImg";
    private static final String STORE_OPEN_TIME = "openTime";
    private static final String STORE_CLOSE_TIME = "closeTime";
    private static final String STORE_JOIN_TIME = "joinTime";
    private static final String STORE_PROVINCE = "province";
    private static final String STORE_AREA = "area";
    private static final String STORE_ADDRESS = "address";
    private static final String STORE_PHONE_NUMBER = "phoneNumber";
    private static final String STORE_NOTICES = "announcement";
    private static final String STORE_LNG = "lng";
    private static final String STORE_LAT = "lat";

    /**
     * A user counts as logged in whenever the stored token is not what ProductUtil.isNull treats
     * as null, so cleanUserToken is what ends the session for this check.
     */
    public static boolean isUserLogin() {
        return !ProductUtil.isNull(getUserToken());
    }

    public static String getUserToken() {
        return TokenUtil.getInstance().getToken();
    }

    public static String getUserToken(Context context) {
        return TokenUtil.getInstance().updateToken();
    }

    public static void setUserToken(Response response) {
        TokenUtil.getInstance().setUserToken(response);
    }

    public static void setUserToken(String token) {
        TokenUtil.getInstance().setUserToken(token);
    }

    public static void cleanUserToken() {
        TokenUtil.getInstance().cleanUserToken();
    }

    /**
     * Being bound to a store depends only on the store id, not on whether its info has been
     * fetched yet; isStoreInfo answers that separately.
     */
    public static boolean isStore() {
        return !ProductUtil.isNull(getStoreId());
    }

    public static String getStoreId() {
        return TokenUtil.getInstance().getStoreId();
    }

    public static void setStoreId(String id) {
        TokenUtil.getInstance().setStoreId(id);
    }

    public static void cleanStoreId() {
        TokenUtil.getInstance().cleanStoreId();
    }

    public static boolean isStoreInfo() {
        return !ProductUtil.isNull(getStoreInfo());
    }

    public static JSONObject getStoreInfo() {
        return TokenUtil.getInstance().getStoreInfo();
    }

    /**
     * Four receivers get the same event string, each addressed by its class, so every screen that
     * shows store info refreshes after any write; a new screen showing these fields needs its own
     * post here.
     */
    public static void setStoreInfo(JSONObject info) {
        TokenUtil.getInstance().setStoreInfo(info);
        EventBusManager eventBusManager = EventBusManager.getInstance();
        eventBusManager.post(new MainThreadBean(MainShopFragment.class, "MAIN_SHOP_ACT_UPDATE_STORE_INFO"));
        eventBusManager.post(new MainThreadBean(MainShopInfoFragment.class, "MAIN_SHOP_ACT_UPDATE_STORE_INFO"));
        eventBusManager.post(new MainThreadBean(ShopInfoActivity.class, "MAIN_SHOP_ACT_UPDATE_STORE_INFO"));
        eventBusManager.post(new MainThreadBean(MainShopActivity.class, "MAIN_SHOP_ACT_UPDATE_STORE_INFO"));
    }

    public static void cleanStoreInfo() {
        TokenUtil.getInstance().cleanStoreInfo();
    }

    /**
     * Clears only the local session; use loginOut(true) when the IM login and push binding must
     * also be dropped.
     */
    public static void loginOut() {
        loginOut(false);
    }

    /**
     * Token, store id and store info are all cleared before any IM or push calls, so the local
     * session ends even if those calls misbehave.
     */
    public static void loginOut(boolean isIm) {
        UserUtil.cleanUserToken();
        UserUtil.cleanStoreId();
        UserUtil.cleanStoreInfo();
        if (isIm) {
            IMUtil.getInstance().loginOut();
            AliPushUtil.getInstance().unbindAccount();
        }
    }

    /**
     * The old store id is only logged; the order is to log out of IM and unbind push first, then
     * drop posted notifications, then log in again and bind push to newStore, so no messages for
     * the previous store arrive after the switch.
     */
    public static void switchStore(Activity activity, String oldStore, String newStore) {
        Clog.i("切换店铺中...");
        Clog.i("旧店铺ID：" + oldStore);
        Clog.i("新店铺ID：" + newStore);
        IMUtil imUtil = IMUtil.getInstance();
        imUtil.loginOut();
        AliPushUtil aliPushUtil = AliPushUtil.getInstance();
        aliPushUtil.unbindAccount();
        // A failure to cancel notifications is swallowed so the re-login and re-bind below still
        // happen.
        try {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
        }
        imUtil.loginIn(activity);
        aliPushUtil.bindAccount(newStore);
    }

    public static void sendNotLogin() {
    }

    /**
     * Shows a loading indicator only on the first fetch, when nothing is cached; on a refresh the
     * request runs without one.
     */
    public static void updateStoreInfo(Activity activity) {
        HttpUtil.appGetStoreInfo(activity, new OnHttpCallBack(new HttpHelper(activity, "获取店铺信息")
                .setShowLoading(!isStoreInfo())) {
            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                // Each override calls super first so OnHttpCallBack's shared handling runs before
                // the login redirect or the store update here.
                super.success(call, response, json, msg);
                JSONObject data = json.getJSONObject("data");
                // A success reply with no data object is handled like a failure: an error alert,
                // then the login screen.
                if (!ProductUtil.isNull(data)) {
                    // Routing through setStoreInfo both caches the data and posts the refresh
                    // events to the store screens.
                    setStoreInfo(data);
                } else {
                    showErrorAlert();
                    AppUtil.startToLogin(activity);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String msg, int code, String error) {
                super.operationFail(call, response, json, msg, code, error);
                AppUtil.startToLogin(activity);
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                AppUtil.startToLogin(activity);
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                AppUtil.startToLogin(activity);
            }
        });
    }

    /**
     * String getters return "" when no store info is cached; with info cached but the key missing,
     * fastjson's getString yields null instead.
     */
    public static String getStoreName() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_NAME);
        }
        return "";
    }

    /**
     * Setters do nothing when no store info is cached, so a field written before updateStoreInfo
     * succeeds is dropped without a sign.
     */
    public static void setStoreName(String name) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_NAME, name);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStoreImage() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_IMAGE);
        }
        return "";
    }

    public static void setStoreImage(String name) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_IMAGE, name);
            setStoreInfo(storeInfo);
        }
    }

    /**
     * -1 means no store info is cached at all; with info present but the key absent, fastjson's
     * getLongValue returns 0, so callers may have to check both values.
     */
    public static long getStoreOpenTime() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getLongValue(STORE_OPEN_TIME);
        }
        return -1;
    }

    /**
     * Like every field setter, this posts the full set of refresh events through setStoreInfo even
     * though only one key changed.
     */
    public static void setStoreOpenTime(long time) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_OPEN_TIME, time);
            setStoreInfo(storeInfo);
        }
    }

    public static long getStoreCloseTime() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getLongValue(STORE_CLOSE_TIME);
        }
        return -1;
    }

    public static void setStoreCloseTime(long time) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_CLOSE_TIME, time);
            setStoreInfo(storeInfo);
        }
    }

    public static long getStoreJoinTime() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getLongValue(STORE_JOIN_TIME);
        }
        return -1;
    }

    public static void setStoreJoinTime(long time) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_JOIN_TIME, time);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStoreProvince() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_PROVINCE);
        }
        return "";
    }

    public static void setStoreProvince(String province) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_PROVINCE, province);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStoreArea() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_AREA);
        }
        return "";
    }

    public static void setStoreArea(String area) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_AREA, area);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStoreAddress() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_ADDRESS);
        }
        return "";
    }

    public static void setStoreAddress(String address) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_ADDRESS, address);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStorePhoneNumber() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_PHONE_NUMBER);
        }
        return "";
    }

    public static void setStorePhoneNumber(String phoneNumber) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_PHONE_NUMBER, phoneNumber);
            setStoreInfo(storeInfo);
        }
    }

    /**
     * Joins the three parts with no separator, e.g. province "Zhejiang", area "Xihu", address "No.
     * 1 Road" give "ZhejiangXihuNo. 1 Road".
     */
    public static String getStoreAddressInfo() {
        return getStoreProvince() + getStoreArea() + getStoreAddress();
    }

    public static String getStoreNotices() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_NOTICES);
        }
        return "";
    }

    public static void setStoreNotices(String notices) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_NOTICES, notices);
            setStoreInfo(storeInfo);
        }
    }

    /**
     * Coordinates are stored as doubles by the setters but read back as strings here, e.g. 120.15
     * returns "120.15".
     */
    public static String getStoreLng() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_LNG);
        }
        return "";
    }

    public static void setStoreLng(double lng) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_LNG, lng);
            setStoreInfo(storeInfo);
        }
    }

    public static String getStoreLat() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return storeInfo.getString(STORE_LAT);
        }
        return "";
    }

    public static void setStoreLat(double lat) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_LAT, lat);
            setStoreInfo(storeInfo);
        }
    }

    /**
     * The area key takes the POI title, not a district name; all five keys are written before the
     * single setStoreInfo call, so screens refresh once and never see a half-updated address.
     */
    public static void setStoreAddressInfo(PoiSaveBean bean, String address) {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            storeInfo.put(STORE_LNG, bean.getLongitude());
            storeInfo.put(STORE_LAT, bean.getLatitude());
            storeInfo.put(STORE_PROVINCE, bean.getProvincial());
            storeInfo.put(STORE_AREA, bean.getTitle());
            storeInfo.put(STORE_ADDRESS, address);
            setStoreInfo(storeInfo);
        }
    }

    /**
     * The constructor takes province, area, latitude, longitude in that order; missing coordinates
     * come back as 0.0 via getDoubleValue, and with no cached info an empty bean is returned.
     */
    public static PoiSaveBean getStoreAddressBean() {
        JSONObject storeInfo = getStoreInfo();
        if (!ProductUtil.isNull(storeInfo)) {
            return new PoiSaveBean(storeInfo.getString(STORE_PROVINCE), storeInfo.getString(STORE_AREA),
                    storeInfo.getDoubleValue(STORE_LAT), storeInfo.getDoubleValue(STORE_LNG));
        }
        return new PoiSaveBean();
    }

    public static OperateBean getStoreOperate() {
        return TokenUtil.getInstance().getStoreOperate();
    }

    /**
     * Operating data is stored apart from store info, so only MainOperateFragment is told to
     * refresh, not the store screens.
     */
    public static void setStoreOperate(OperateBean bean) {
        TokenUtil.getInstance().setStoreOperate(bean);
        EventBusManager.getInstance().post(new MainThreadBean(MainOperateFragment.class, "MAIN_OPERATE_ACT_UPDATE_STORE_INFO"));
    }

    public static void updateStoreOperate(Activity activity) {
        // The request is only bound to the activity while no store info is cached yet
        Activity httpActivity = !UserUtil.isStoreInfo() ? activity : null;
        HttpUtil.appGetStoreOperate(httpActivity, new OnHttpCallBack(new HttpHelper(httpActivity)) {
            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);
                JSONObject data = json.getJSONObject("data");
                if (!ProductUtil.isNull(data)) {
                    // The data object is turned back into JSON text and parsed again so fastjson
                    // maps it onto OperateBean's fields.
                    OperateBean bean = JSON.parseObject(data.toJSONString(), OperateBean.class);
                    setStoreOperate(bean);
                } else {
                    // Uses the original activity for the alert even when the request itself ran
                    // without one, so a failure is shown in either case; unlike updateStoreInfo,
                    // no login redirect happens here.
                    UiUtil.alert(activity, "获取运营数据失败，请稍后重试");
                }
            }
        });
    }
}
