/*
 * Central HTTP client for a merchant shop app: each public static method checks its inputs and the
 * stored login token, then sends one request to a backend endpoint through OkHttpUtil and reports
 * the outcome to an OnHttpCallBack. A shared default header map is built once at class load; each
 * authenticated request copies it into a new map and adds an Authorization header read from
 * UserUtil. createListener adapts the OkHttpUtil listener so that a sent request goes through
 * start, then one of success, operationFail, fail or error, then end. The BaseActivity upload
 * helpers wrap this flow to show loading text and pass the uploaded result to an
 * OnUploadSuccessListener.
 */
package com.ixrotro.smell.shop.util.http;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.brinobex.product.util.ProductUtil;
import cn.brinobex.product.util.okHttp.OkHttpUtil;
import cn.brinobex.product.util.okHttp.OnOkHttpListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.shopManage.ProductSpecJson;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GraphicDescriptionBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionType;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.OkHttp.NotLoginException;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * http请求工具
 */

public class HttpUtil {
    /*用户登录地址*/
    private static final String USER_REGISTER_LOGIN = "https://api.shop.example//merchants/user/login";

    /*重置密码*/
    private static final String USER_RESET = "https://api.shop.example//merchants/user/changePassword";

    /*获取注册短信*/
    private static final String SMS_SEND = "https://api.shop.example//merchants/user/smsSend";

    /*验证码登录*/
    private static final String USER_CODE_LOGIN = "https://api.shop.example//merchants/user/register";

    /*商家获取主营信息*/
    private static final String GET_STORE_BC_INFO = "https://api.shop.example//merchants/certification/getMainBusiness";

    /*商家资质*/
    /*添加商家主营信息*/
    private static final String ADD_STORE_CONTENT_INFO = "https://api.shop.example//merchants/certification/addStore";
    /*获取店铺简介*/
    private static final String GET_STORE_CONTENT_INFO = "https://api.shop.example//merchants/certification/getStoreContent";

    /**
     * Headers shared by every request, filled once by createDefHeader from the static initializer.
     * Authenticated calls copy this map into a fresh HashMap before adding Authorization, so the
     * token is never written into the shared map. The SMS, login and reset calls pass this map to
     * OkHttpUtil directly because they send no token.
     */
    private static Map<String, Object> defHead;

    static {
        /*创建公用请求头*/
        createDefHeader();
    }

    /**
     * 创建默认回调
     */
    private static OnOkHttpListener createListener(OnHttpCallBack onHttpCallBack) {
        // Bridges OkHttpUtil's listener to OnHttpCallBack. Each terminal event goes through a
        // helper that ends with endBack, so closeLoading and end run once for each result
        // delivered. A null onHttpCallBack is accepted, and every event then does nothing, while
        // the request itself is still sent.
        return new OnOkHttpListener() {
            @Override
            public void success(Call call, Response response, JSONObject resultData, String fullResultStr) {
                // A transport success is not yet a business success. successBack inspects the code
                // field of the parsed body before choosing between success and operationFail.
                successBack(onHttpCallBack, call, response, resultData, fullResultStr);
            }

            @Override
            public void fail(Call call, Response response, int code) {
                failBack(onHttpCallBack, call, response, code);
            }

            @Override
            public void error(Call call, Throwable e) {
                errorBack(onHttpCallBack, call, e);
            }

            @Override
            public void progress(long progress, long max, boolean isDone) {
                // Progress is only forwarded. It neither opens nor closes loading, so upload and
                // download progress can be reported any number of times before the terminal event.
                if (onHttpCallBack != null) {
                    onHttpCallBack.progress(progress, max, isDone);
                }
            }
        };
    }

    /**
     * Opens a request's lifecycle, with showLoading before start. Every public request method
     * calls this only after its own checks pass, so input rejected earlier never shows loading and
     * is never followed by start. Any end seen without a start comes from errorBack on the
     * not-logged-in path.
     */
    private static void startBack(OnHttpCallBack onHttpCallBack) {
        if (onHttpCallBack != null) {
            onHttpCallBack.showLoading();
            onHttpCallBack.start();
        }
    }

    /**
     * Decides the business outcome from the parsed body. A body that ProductUtil.isNull treats as
     * empty counts as success. Otherwise code 200 means success and any other code goes to
     * operationFail. For example, a body {"code":500,"message":"x"} reaches operationFail with
     * code 500 and message "x".
     */
    private static void successBack(OnHttpCallBack onHttpCallBack, Call call, Response response, JSONObject resultData, String fullResultStr) {
        if (onHttpCallBack != null) {
            if (ProductUtil.isNull(resultData) || resultData.getIntValue("code") == 200) {
                successCallBack(onHttpCallBack, call, response, resultData, fullResultStr);
            } else {
                // fastjson's getString returns null when the key is missing, so handlers can
                // receive a null message. The upload wrappers fall back to their own failure text
                // in that case.
                String message = resultData.getString("message");
                operationFailCallBack(onHttpCallBack, call, response, resultData, fullResultStr, resultData.getIntValue("code"), message);
            }
        }
    }

    /**
     * Delivers success and then closes the lifecycle. end runs after the caller's success handler,
     * so the loading indicator stays visible while that handler runs.
     */
    private static void successCallBack(OnHttpCallBack onHttpCallBack, Call call, Response response, JSONObject resultData, String fullResultStr) {
        if (onHttpCallBack != null) {
            onHttpCallBack.success(call, response, resultData, fullResultStr);
            endBack(onHttpCallBack);
        }
    }

    /**
     * Business failure path. The caller's operationFail runs first, then the callback's own alert
     * with the server message, then endBack. downUploadApp also calls this directly, with code -1
     * and an empty message, when a finished download leaves no file.
     */
    private static void operationFailCallBack(OnHttpCallBack onHttpCallBack, Call call, Response response, JSONObject resultData, String fullResultStr, int code, String message) {
        if (onHttpCallBack != null) {
            onHttpCallBack.operationFail(call, response, resultData, fullResultStr, code, message);
            onHttpCallBack.showOperationFailAlert(message);
            endBack(onHttpCallBack);
        }
    }

    /**
     * Transport failure with an HTTP status. The error alert is shown before the caller's fail
     * handler runs, which is the reverse of the order in operationFailCallBack.
     */
    private static void failBack(OnHttpCallBack onHttpCallBack, Call call, Response response, int code) {
        if (onHttpCallBack != null) {
            onHttpCallBack.showErrorAlert();
            onHttpCallBack.fail(call, response, code);
            endBack(onHttpCallBack);
        }
    }

    /**
     * Exception path. It handles network errors from OkHttpUtil, a missing login (a
     * NotLoginException with a null Call) and any exception caught inside a request method. Login
     * checks call this before startBack, so closeLoading and end can run here without a preceding
     * showLoading or start.
     */
    private static void errorBack(OnHttpCallBack onHttpCallBack, Call call, Throwable e) {
        if (onHttpCallBack != null) {
            onHttpCallBack.showErrorAlert();
            onHttpCallBack.error(call, e);
            endBack(onHttpCallBack);
        }
    }

    /**
     * Closes the lifecycle that startBack opened. closeLoading runs before end, mirroring
     * showLoading before start.
     */
    private static void endBack(OnHttpCallBack onHttpCallBack) {
        if (onHttpCallBack != null) {
            onHttpCallBack.closeLoading();
            onHttpCallBack.end();
        }
    }

    /**
     * 创建默认请求头
     */
    private static void createDefHeader() {
        // Builds the map once. A second call returns early, so the headers set below are never
        // duplicated or reset.
        if (defHead == null) {
            defHead = new ArrayMap();
        } else {
            return;
        }
        // The escaped http.agent string becomes User-Agent. It is left out when empty, so no blank
        // User-Agent header is sent.
        String userAgent = getUserAgent();
        if (!ProductUtil.isNull(userAgent)) {
            defHead.put("User-Agent", userAgent);
        }
        // DeviceType is fixed to Android on every request that uses these defaults.
        defHead.put("DeviceType", "Android");
    }

    /**
     * Returns the JVM http.agent property with each character outside 0x20 to 0x7E rewritten as a
     * backslash-u escape of four lowercase hex digits. The header value is therefore printable
     * ASCII, which OkHttp's header validation accepts.
     */
    private static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = System.getProperty("http.agent");
        } catch (Exception ignored) {
        }
        StringBuffer sb = new StringBuffer();
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 请求模板，仅校验登录状态
     */
    public static void mode(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Runs only the shared login gate and the start callbacks. No request is sent and nothing
        // in this method calls end afterwards. An exception thrown while reading the token is
        // logged and reported through errorBack.
        try {
            // Login is judged only by a non-empty stored token. When the token is missing, a
            // NotLoginException goes through errorBack, so the caller sees error and end without
            // start.
            if (ProductUtil.isNull(UserUtil.getUserToken())) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            startBack(onHttpCallBack);
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 使用手机获取验证码
     */
    public static void smsSend(Activity activity, String phone, OnHttpCallBack onHttpCallBack) {
        // Unlike most methods here, a null activity makes this return before any alert or
        // callback, so the caller gets no signal at all.
        if (activity == null) {
            return;
        }
        try {
            // A failed check shows an alert on the activity and returns without touching
            // onHttpCallBack, so neither start nor end runs for it.
            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入手机号码");
                return;
            }

            // Emptiness is checked before format. An empty field therefore gets the enter-a-number
            // prompt rather than the enter-a-valid-number prompt; PatternUtil.isPhoneNum decides
            // what is valid.
            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.alert(activity, "请输入有效手机号码");
                return;
            }

            // startBack comes only after every check passes. start and end are then paired for
            // each request that is actually sent.
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("phoneNumber", phone);
            // No Authorization header is added. The shared defaults go to OkHttpUtil as they are,
            // and the phone number is the only parameter.
            OkHttpUtil.get(activity, SMS_SEND, defHead, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 验证码登录
     */
    public static void loginVerificationCode(Activity activity, String phone, String verificationCode, OnHttpCallBack onHttpCallBack) {
        // Both emptiness checks run before both format checks, and only the first failure is
        // alerted. The phone number and code are then posted to the code-login endpoint without a
        // token.
        try {
            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入手机号码");
                return;
            }

            if (ProductUtil.isNull(verificationCode)) {
                UiUtil.alert(activity, "请输入验证码");
                return;
            }

            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.alert(activity, "请输入有效手机号码");
                return;
            }

            if (!PatternUtil.isVerificationCode(verificationCode)) {
                UiUtil.alert(activity, "请输入有效验证码");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("phoneNumber", phone);
            params.put("code", verificationCode);
            OkHttpUtil.post(activity, USER_CODE_LOGIN, defHead, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 密码登录
     */
    public static void loginPassword(Activity activity, String phone, String password, OnHttpCallBack onHttpCallBack) {
        // The phone number is checked here for emptiness only. The password must pass
        // PatternUtil.isPassword, and the alert text for that check names an 8 to 16 character
        // rule.
        try {
            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入手机号码");
                return;
            }

            if (ProductUtil.isNull(password)) {
                UiUtil.alert(activity, "请输入验密码");
                return;
            }

            if (!PatternUtil.isPassword(password)) {
                UiUtil.alert(activity, "请输入8-16位有效密码");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // The phone number is sent under loginName here. The SMS and code-login calls send it
            // under phoneNumber.
            params.put("loginName", phone);
            params.put("password", password);

            OkHttpUtil.post(activity, USER_REGISTER_LOGIN, defHead, params, createListener(onHttpCallBack));

        } catch (Exception e) {
            e.printStackTrace();
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 忘记密码
     */
    public static void resetPassword(Activity activity, String phone, String verificationCode, String password, OnHttpCallBack onHttpCallBack) {
        // All three fields are checked for emptiness first, then for format, in the same field
        // order. Only the first failing check is alerted, and the reset is posted without
        // Authorization.
        try {
            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入手机号码");
                return;
            }

            if (ProductUtil.isNull(verificationCode)) {
                UiUtil.alert(activity, "请输入验证码");
                return;
            }

            if (ProductUtil.isNull(password)) {
                UiUtil.alert(activity, "请输入登录密码");
                return;
            }

            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.alert(activity, "请输入有效手机号码");
                return;
            }

            if (!PatternUtil.isVerificationCode(verificationCode)) {
                UiUtil.alert(activity, "请输入有效验证码");
                return;
            }

            if (!PatternUtil.isPassword(password)) {
                UiUtil.alert(activity, "请输入有效登录密码");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("phoneNumber", phone);
            params.put("code", verificationCode);
            params.put("password", password);

            OkHttpUtil.post(activity, USER_RESET, defHead, params, createListener(onHttpCallBack));

        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 实名认证中页面
     */
    public static void certificationSuspend(Activity activity, int current, OnHttpCallBack onHttpCallBack) {
        // Fetches one page of a certification list. A missing token goes to errorBack, but a page
        // number of zero or less returns silently with no callback at all, not even error.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (current <= 0) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // The page size comes from AppStr.PAGE_COUNT and is sent under size. current is the
            // page number the caller asks for, and its smallest accepted value is 1 because lower
            // values were rejected above.
            params.put("size", AppStr.PAGE_COUNT);
            params.put("current", current);
            // A new map receives the defaults plus the token, so the shared defHead stays free of
            // any user credential between requests.
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/suspend", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }


    /**
     * 待审核页面
     */
    public static void toAudit(Activity activity, int current, OnHttpCallBack onHttpCallBack) {
        // Same paging flow and parameters as certificationSuspend, sent to the to-audit list
        // endpoint with get.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (current <= 0) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("size", AppStr.PAGE_COUNT);
            params.put("current", current);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/toAudit", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 已认证页面
     */
    public static void authenticated(Activity activity, int current, OnHttpCallBack onHttpCallBack) {
        // Same paging flow and parameters as certificationSuspend, sent to the authenticated list
        // endpoint.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (current <= 0) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("size", AppStr.PAGE_COUNT);
            params.put("current", current);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/authenticated", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 注销商家
     */
    public static void cancelShop(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Posts a store cancellation for the given storeId. An empty storeId returns silently
        // after the login check, so only the missing-token case reaches the callback.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (TextUtils.isEmpty(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/cancellation", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 撤销申请
     */
    public static void withDrawAudit(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Same checks and parameters as cancelShop, but the withdraw request is sent with get
        // rather than post.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (TextUtils.isEmpty(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/withdraw", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 重新申请
     */
    public static void reAudit(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Same checks and parameters as cancelShop, posted to the resubmit endpoint.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (TextUtils.isEmpty(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/reSubmit", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 入驻上传文件
     */
    public static void uploadImage(Activity activity, String url, int type, OnHttpCallBack onHttpCallBack) {
        // Uploads one file, given by its path or URI string, together with a numeric type. An
        // empty path or a type below 1 returns silently. The file string goes to
        // OkHttpUtil.uploadFile and the type goes in the params map.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(url) || type <= 0) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            // OkHttpUtil.uploadFile reports progress through the listener, which createListener
            // forwards to onHttpCallBack.progress.
            OkHttpUtil.uploadFile(activity, "https://api.shop.example//merchants/certification/uploadFile", url, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * Same as the five-argument upload with isShowLoading set to false, so the activity shows no
     * loading text while the file is sent.
     */
    public static void uploadImageNoLoading(BaseActivity activity, String uri, String filesType, int type, OnUploadSuccessListener onUploadSuccessListener) {
        uploadImage(activity, uri, filesType, type, false, onUploadSuccessListener);
    }

    /**
     * Same upload with the activity's loading text shown for its duration.
     */
    public static void uploadImage(BaseActivity activity, String uri, String filesType, int type, OnUploadSuccessListener onUploadSuccessListener) {
        uploadImage(activity, uri, filesType, type, true, onUploadSuccessListener);

    }

    /**
     * Wraps the single-file upload for a BaseActivity. It builds an OnHttpCallBack around a new
     * HttpHelper, can show loading text derived from filesType, and on success extracts the image
     * URL for the listener. Every failure path shows an alert instead of calling the listener, so
     * the listener hears only about successful uploads.
     */
    public static void uploadImage(BaseActivity activity, String uri, String filesType, int type, boolean isShowLoading, OnUploadSuccessListener onUploadSuccessListener) {
        try {
            // Invalid input returns silently, with no alert and no listener call. Exceptions are
            // only logged, because there is no caller callback to report them to.
            if (activity == null || ProductUtil.isNull(uri) || type <= 0) {
                return;
            }
            // The failure text is filesType followed by the suffix for failed. The loading text in
            // start is filesType followed by the in-progress suffix.
            String errorStr = filesType + "失败";
            uploadImage(activity, uri, type, new OnHttpCallBack(new HttpHelper(activity)) {
                @Override
                public void start() {
                    super.start();
                    // Activity loading is tied to start and end, which the lifecycle helpers pair.
                    // The dialog opened here is therefore closed in end for every delivered
                    // outcome.
                    if (isShowLoading) activity.showLoading(filesType + "中...");
                }

                @Override
                public void end() {
                    super.end();
                    if (isShowLoading) activity.closeLoading();
                }

                @Override
                public void success(Call call, Response response, JSONObject resultData, String fullResultStr) {
                    super.success(call, response, resultData, fullResultStr);
                    String url = "";
                    // The URL is read from data.imgUrl first, with data.url as the fallback. For
                    // example, data {"url":"a.jpg"} with no imgUrl yields a.jpg. With no data
                    // object, or with neither key present, the upload counts as failed and only
                    // the alert is shown.
                    JSONObject data = resultData.getJSONObject("data");
                    if (!ProductUtil.isNull(data)) {
                        url = data.getString("imgUrl");
                    }
                    if (ProductUtil.isNull(url) && !ProductUtil.isNull(data)) {
                        url = data.getString("url");
                    }
                    if (ProductUtil.isNull(url)) {
                        uploadImageError(activity, errorStr);
                        return;
                    }
                    // A null listener is allowed. The upload still runs, and only failures become
                    // visible, through the alert.
                    if (null != onUploadSuccessListener) {
                        onUploadSuccessListener.uploadSuccess(url, resultData, fullResultStr);
                    }
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject resultData, String fullResultStr, int code, String message) {
                    super.operationFail(call, response, resultData, fullResultStr, code, message);
                    // A server message, when present, replaces the generic failure text. An
                    // operationFail carrying an empty message shows filesType plus the failed
                    // suffix instead.
                    uploadImageError(activity, ProductUtil.isNull(message) ? errorStr : message);
                }

                @Override
                public void fail(Call call, Response response, int code) {
                    super.fail(call, response, code);
                    uploadImageError(activity, errorStr);
                }

                @Override
                public void error(Call call, Throwable e) {
                    super.error(call, e);
                    e.printStackTrace();
                    uploadImageError(activity, errorStr);
                }
            });
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * The single place where upload failures become an alert on the activity. Each wrapper's
     * operationFail, fail and error handlers end here.
     */
    private static void uploadImageError(Activity activity, String str) {
        UiUtil.alert(activity, str);
    }


    /**
     * Multi-file form with loading shown. It delegates to the six-argument version with
     * isShowLoading set to true.
     */
    public static void uploadImage(BaseActivity activity, List<String> uris, String filesType, int type, OnUploadSuccessListener onUploadSuccessListener) {
        uploadImage(activity, uris, filesType, type, true, onUploadSuccessListener);
    }

    /**
     * Same wrapper pattern as the single-file upload. Here, however, the server's data field is
     * read directly as the URL string, not as an object holding imgUrl or url.
     */
    public static void uploadImage(BaseActivity activity, List<String> uris, String filesType, int type, boolean isShowLoading, OnUploadSuccessListener onUploadSuccessListener) {
        try {
            if (activity == null || ProductUtil.isNull(uris) || type <= 0) {
                return;
            }
            String errorStr = filesType + "失败";
            uploadImage(activity, uris, type, new OnHttpCallBack(new HttpHelper(activity)) {
                @Override
                public void start() {
                    super.start();
                    if (isShowLoading) activity.showLoading(filesType + "中...");
                }

                @Override
                public void end() {
                    super.end();
                    if (isShowLoading) activity.closeLoading();
                }

                @Override
                public void success(Call call, Response response, JSONObject resultData, String fullResultStr) {
                    super.success(call, response, resultData, fullResultStr);
                    // getString turns whatever data holds into a string. If data is an array or an
                    // object, the listener receives its JSON text. A missing or empty value is
                    // treated as a failed upload and alerted.
                    String url = resultData.getString("data");
                    if (ProductUtil.isNull(url)) {
                        uploadImageError(activity, errorStr);
                        return;
                    }
                    if (null != onUploadSuccessListener) {
                        onUploadSuccessListener.uploadSuccess(url, resultData, fullResultStr);
                    }
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject resultData, String fullResultStr, int code, String message) {
                    super.operationFail(call, response, resultData, fullResultStr, code, message);
                    uploadImageError(activity, ProductUtil.isNull(message) ? errorStr : message);
                }

                @Override
                public void fail(Call call, Response response, int code) {
                    super.fail(call, response, code);
                    uploadImageError(activity, errorStr);
                }

                @Override
                public void error(Call call, Throwable e) {
                    super.error(call, e);
                    uploadImageError(activity, errorStr);
                }
            });
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * Uploads several files in one request to the plural upload endpoint. Its checks mirror the
     * single-file version: the token is required, and an empty list or a type below 1 returns
     * silently.
     */
    public static void uploadImage(Activity activity, List<String> uris, int type, OnHttpCallBack onHttpCallBack) {
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(uris) || type <= 0) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.uploadFile(activity, "https://api.shop.example//merchants/certification/uploadFiles", uris, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 商家主营业务
     */
    public static void getMainBusiness(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Fetches the main-business options with no query parameters. Only the token is required,
        // and a null params map is passed to OkHttpUtil.get.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, GET_STORE_BC_INFO, heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 选取蓝 店铺简介
     */
    public static void submitShopIntroduction(Activity activity, String storeId, String headImg, String storeName, String mainBusiness, int submit, OnHttpCallBack onHttpCallBack) {
        // Saves the store introduction step. storeId is optional; head image, name and main
        // business are required and checked in that order. submit is sent as storeFlag without
        // validation.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(headImg)) {
                UiUtil.alert(activity, "请选择店铺头像");
                return;
            }

            if (ProductUtil.isNull(storeName)) {
                UiUtil.alert(activity, "请填写店铺名称");
                return;
            }

            if (ProductUtil.isNull(mainBusiness)) {
                UiUtil.alert(activity, "请选择店铺主营业务");
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // Only a non-empty storeId is sent. When it is empty, the request carries no storeId
            // key at all rather than an empty value.
            if (!ProductUtil.isNull(storeId)) {
                params.put("storeId", storeId);
            }
            params.put("headImg", headImg);
            params.put("storeName", storeName);
            params.put("storeMainBusinesses", mainBusiness);
            params.put("storeFlag", submit);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.post(activity, ADD_STORE_CONTENT_INFO, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 商家资质 选取蓝 店铺简介
     */
    public static void getShopIntroduction(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // storeId is sent as given, because this method does not check it. Only the token gates
        // the request.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.get(activity, GET_STORE_CONTENT_INFO, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 填写店铺资料
     */
    public static void submitShopInfo(Activity activity, String storeId, String name, String phone, PoiSaveBean poiSaveBean, String address, String distributionWay, String storeFace, String storePrice, int submit, OnHttpCallBack onHttpCallBack) {
        // Saves the store details step, including the delivery method and two photo fields.
        // Required fields are checked in form order and each failure shows its own alert. address
        // is passed through without a check, and the location values come from the chosen
        // PoiSaveBean.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            // A missing storeId returns silently, with no alert, after the login check. The form
            // prompts below apply only once a store exists.
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "请输入联系姓名");
                return;
            }

            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入联系电话");
                return;
            }

            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.alert(activity, "请输入正确手机号码");
                return;
            }

            if (poiSaveBean == null) {
                UiUtil.alert(activity, "请选择店铺地址");
                return;
            }

            if (ProductUtil.isNull(distributionWay)) {
                UiUtil.alert(activity, "请选择配送方式");
                return;
            }

            if (ProductUtil.isNull(storeFace)) {
                UiUtil.alert(activity, "请选择店铺门脸照片");
                return;
            }

            if (ProductUtil.isNull(storePrice)) {
                UiUtil.alert(activity, "请选择店内环境照片");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("name", name);
            params.put("phoneNumber", phone);
            // Longitude, latitude, province and the POI title (sent as area) all come from the
            // picked location. The typed address is sent as a separate field.
            params.put("lng", poiSaveBean.getLongitude());
            params.put("lat", poiSaveBean.getLatitude());
            params.put("address", address);
            params.put("area", poiSaveBean.getTitle());
            params.put("province", poiSaveBean.getProvincial());
            params.put("distributionWay", distributionWay);
            params.put("storeFace", storeFace);
            params.put("storePrice", storePrice);
            params.put("storeFlag", submit);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/addStoreInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 填写店铺资料
     */
    public static void submitShopInfo(Activity activity, String storeId, String name, String phone, PoiSaveBean poiSaveBean, String address, int submit, OnHttpCallBack onHttpCallBack) {
        // Shorter overload for the same endpoint. It omits distributionWay, storeFace and
        // storePrice, so the request carries no keys for them, and it applies the same name, phone
        // and location checks.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "请输入联系姓名");
                return;
            }

            if (ProductUtil.isNull(phone)) {
                UiUtil.alert(activity, "请输入联系电话");
                return;
            }

            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.alert(activity, "请输入正确手机号码");
                return;
            }

            if (poiSaveBean == null) {
                UiUtil.alert(activity, "请选择店铺地址");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("name", name);
            params.put("phoneNumber", phone);
            params.put("lng", poiSaveBean.getLongitude());
            params.put("lat", poiSaveBean.getLatitude());
            params.put("address", address);
            params.put("area", poiSaveBean.getTitle());
            params.put("province", poiSaveBean.getProvincial());
            params.put("storeFlag", submit);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/addStoreInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 商家资质 填写店铺资料
     */
    public static void getShopInfo(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Loads the saved store details for a non-empty storeId. An empty storeId returns silently
        // after the login check.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getStoreInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 主体资质
     */
    public static void submitSubjectQualification(Activity activity, String storeId, String subQua, String registrationNumber, String name, String address, String representativeName, long aptitudeValidityType, long aptitudeValidityTime, long aptitudeExpiryTime, long establishTime, String unit, long approvalTime, OnHttpCallBack onHttpCallBack) {
        // Saves the business licence step. Dates are long values, and a negative number means no
        // date was chosen. The validity window is required, must be in order and is sent only when
        // aptitudeValidityType is 1.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            // The Resources object is read up front for the two hint strings used in the date
            // prompts further down.
            Resources resources = activity.getResources();

            if (ProductUtil.isNull(subQua)) {
                UiUtil.alert(activity, "请选择营业执照图片");
                return;
            }

            if (ProductUtil.isNull(registrationNumber)) {
                UiUtil.alert(activity, "请填写注册号");
                return;
            }

            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "请填写证件上的单位名称");
                return;
            }

            if (ProductUtil.isNull(address)) {
                UiUtil.alert(activity, "请填写证件对应地址");
                return;
            }

            if (ProductUtil.isNull(representativeName)) {
                UiUtil.alert(activity, "请填写证件上的法人代表姓名");
                return;
            }

            // Only 0 and 1 are accepted as validity types. For example, a value of 2 triggers the
            // choose-validity prompt.
            if (aptitudeValidityType != 0 && aptitudeValidityType != 1) {
                UiUtil.alert(activity, "请选择有效期");
                return;
            }

            // For type 1, both ends must be chosen and the end must be strictly later than the
            // start. A start of 1000 with an end of 1000 is rejected with a toast rather than an
            // alert.
            if (aptitudeValidityType == 1) {
                if (aptitudeValidityTime < 0) {
                    UiUtil.alert(activity, "请选择固定日期的开始时间");
                    return;
                }

                if (aptitudeExpiryTime < 0) {
                    UiUtil.alert(activity, "请选择固定日期的结束时间");
                    return;
                }

                if (aptitudeExpiryTime <= aptitudeValidityTime) {
                    UiUtil.toast(activity, "结束时间需要大于开始时间");
                    return;
                }
            }

            // Zero passes this check, so only a negative value counts as an unchosen founding
            // date. The prompt appends a resource string to the choose prefix.
            if (establishTime < 0) {
                UiUtil.alert(activity, "请选择" + resources.getString(R.string.found_date_hint_str));
                return;
            }

            if (ProductUtil.isNull(unit)) {
                UiUtil.alert(activity, "请填写证件发证/登记机关");
                return;
            }

            if (approvalTime < 0) {
                UiUtil.alert(activity, "请选择" + resources.getString(R.string.approval_date_hint_str));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("idenPhoto", subQua);
            params.put("registrationNumber", registrationNumber);
            params.put("companyName", name);
            params.put("registerAddress", address);
            params.put("legalUser", representativeName);
            params.put("validityType", aptitudeValidityType);
            // The window keys are added only for type 1, so a type 0 submission carries
            // validityType without any start or end time.
            if (aptitudeValidityType == 1) {
                params.put("validityStartTime", aptitudeValidityTime);
                params.put("validityEndTime", aptitudeExpiryTime);
            }
            params.put("establishTime", establishTime);
            params.put("certifyingAuthority", unit);
            params.put("approvalTime", approvalTime);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/addBusinessLicense", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 法人信息
     */
    public static void submitLegalRepresentative(Activity activity, String storeId, String idType, String positiveIdentity, String verseIdentity, String name, String idNumber, int sex, String nation, long birthEstablishTime, String address, String issuingAuthority, long effectiveTime, long expiryTime, OnHttpCallBack onHttpCallBack) {
        // Saves the legal representative step: document type, two photos, personal fields and a
        // validity window. The checks stop at the first failure and show an alert, except for the
        // window ordering check, which uses a toast.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            Resources resources = activity.getResources();

            if (ProductUtil.isNull(idType)) {
                UiUtil.alert(activity, "请选择证件类型");
                return;
            }

            if (ProductUtil.isNull(positiveIdentity)) {
                UiUtil.alert(activity, "请选择手持正面照");
                return;
            }

            if (ProductUtil.isNull(verseIdentity)) {
                UiUtil.alert(activity, "请选择手持反面照");
                return;
            }

            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "请输入证件上的姓名");
                return;
            }

            if (ProductUtil.isNull(idNumber)) {
                UiUtil.alert(activity, "请输入证件上对应号码");
                return;
            }

            // The number format is checked by PatternUtil.isICCard for every idType, after the
            // emptiness check above.
            if (!PatternUtil.isICCard(idNumber)) {
                UiUtil.alert(activity, "请输入正确身份证号码");
                return;
            }

            // sex must equal one of the two OpenShopData constants. Any other int triggers the
            // choose-sex prompt, and the accepted value is sent as given under sex.
            if (sex != OpenShopData.SEX_MAN && sex != OpenShopData.SEX_WOMAN) {
                UiUtil.alert(activity, "请选择性别");
                return;
            }

            if (ProductUtil.isNull(nation)) {
                UiUtil.alert(activity, "请输入证件上对应民族");
                return;
            }

            // Only Long.MIN_VALUE fails this comparison, so zero and negative birth dates pass.
            // The alert text is taken from a string resource.
            if (birthEstablishTime <= Long.MIN_VALUE) {
                UiUtil.alert(activity, resources.getString(R.string.date_of_birth_hint_str));
                return;
            }

            if (ProductUtil.isNull(address)) {
                UiUtil.alert(activity, "请输入证件对应地址");
                return;
            }

            if (ProductUtil.isNull(issuingAuthority)) {
                UiUtil.alert(activity, "请输入证件上对应的签发机关");
                return;
            }

            // As with the birth date, only Long.MIN_VALUE is treated as a missing start or end of
            // the validity period.
            if (effectiveTime <= Long.MIN_VALUE) {
                UiUtil.alert(activity, "请选择有效期限开始时间");
                return;
            }

            if (expiryTime <= Long.MIN_VALUE) {
                UiUtil.alert(activity, "请选择有效期限结束时间");
                return;
            }

            // The end must be strictly after the start, so equal values are rejected. The message
            // is a toast, like the matching check for the business licence.
            if (expiryTime <= effectiveTime) {
                UiUtil.toast(activity, "结束时间需要大于开始时间");
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("cardType", idType);
            params.put("cardPositive", positiveIdentity);
            params.put("cardBack", verseIdentity);
            params.put("name", name);
            params.put("card", idNumber);
            params.put("sex", sex);
            params.put("national", nation);
            params.put("birthDate", birthEstablishTime);
            params.put("address", address);
            params.put("issuingAuthority", issuingAuthority);
            params.put("validityStartTime", effectiveTime);
            params.put("validityEndTime", expiryTime);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/addLegalInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取商家资质状态
     */
    public static void getApitudeState(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Reads the qualification status for a non-empty storeId. An empty storeId returns
        // silently after the login check.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getApitudeInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 获取商家数据
     */
    public static void getBusinessLicense(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Loads the saved licence data for the store, with the same checks as getApitudeState.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getBusinessLicense", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商家资质 获取法人信息
     */
    public static void getUserCertification(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Loads the saved legal representative data for the store, with the same checks as
        // getApitudeState.
        try {
            String appIdentity = UserUtil.getUserToken();
            if (ProductUtil.isNull(appIdentity)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", appIdentity);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getUserCertification", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取特殊资质
     */
    public static void getSpecialInfo(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Loads the special qualification images for a non-empty storeId, sent with get.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getSpecialInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }


    /**
     * 添加特殊资质
     */
    public static void addSpecialInfo(Activity activity, String storeId, List<String> images, OnHttpCallBack onHttpCallBack) {
        // Saves up to six special qualification images as a JSON array string. The image check
        // comes before the storeId check, so an empty list is alerted even when storeId is
        // missing.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(images)) {
                UiUtil.alert(activity, "请先上传图片");
                return;
            }
            // Trims the caller's own list in place to six entries, removing from the end so the
            // remaining indices stay valid. A list of 8 loses index 7 and then index 6, and keeps
            // its first six entries.
            if (images.size() > 6) {
                for (int i = images.size() - 1; i >= 6; i--) {
                    images.remove(i);
                }
            }

            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            // The list is sent as JSON text under specialInfo, for example ["a.jpg","b.jpg"].
            params.put("specialInfo", JSON.toJSONString(images));
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/addSpecialInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 提交入驻信息进行审核
     */
    public static void chackAptitudeInfo(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Posts the storeId to the aptitude info endpoint, which submits the collected entry data
        // for review. An empty storeId returns silently.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/aptitudeInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 签约成功后调用接口获取
     */
    public static void getCertificationContract(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Fetches the contract check information for the store with get. An empty storeId returns
        // silently after the login check.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/certification/getCheckInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 用户签约
     */
    public static void userGetUserSig(Activity activity, String storeId, OnHttpCallBack onHttpCallBack) {
        // Posts the storeId to the signing check endpoint, with the same guards as the other
        // storeId calls.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(storeId)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/certification/checkSigning", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺签名
     */
    public static void userGetUserSig(OnHttpCallBack onHttpCallBack) {
        // Fetches the store signature with no parameters. It is the one request here sent through
        // the OkHttpUtil.get overload that takes no Activity.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get("https://api.shop.example//merchants/user/getStoreSig", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取商家列表
     */
    public static void getMerchants(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Fetches the merchant list with get, using only the token header and a null params map.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/user/getMerchants", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 调用微信支付
     */
    public static void toWXPay(Activity activity, String orderId, OnHttpCallBack onHttpCallBack) {
        // Sends a post with the token header and a null parameter map. No field is validated
        // before startBack.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);


            OkHttpUtil.post(activity, "https://api.shop.example//merchants/order/weChatPay", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }


    /**
     * 支付宝支付
     */
    public static void toAliPay(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Same request shape as toWXPay, sent to the other payment endpoint.
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);


            OkHttpUtil.post(activity, "https://api.shop.example//merchants/order/aliPay", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺分类
     */
    public static void getShopClassification(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Requires both the token and the current store id. A missing store id is also reported as
        // NotLoginException. The store id is then sent to read the store's categories.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/getStoreClassificationOneNum", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加店铺分类
     */
    public static void addStoreClassification(Activity activity, String name, OnHttpCallBack onHttpCallBack) {
        // Adds a store category named by the user for the current store. The login and store
        // checks come before the name check, and an empty name shows an alert.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "类目名称不能为空");
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/addZyStoreClassificationOne", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改一级店铺分类
     */
    public static void updateStoreOneClassification(Activity activity, long id, String name, OnHttpCallBack onHttpCallBack) {
        // Renames a first-level category by id. A non-positive id returns silently, an empty name
        // shows an alert, and the store id is not needed here.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (id <= 0) {
                return;
            }
            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "类目名称不能为空");
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("storeClassificationOneId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/updateZyStoreClassificationOne", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改二级店铺分类
     */
    public static void updateStoreTwoClassification(Activity activity, long id, String name, OnHttpCallBack onHttpCallBack) {
        // Renames a second-level category. Its id goes under the key storeClassificationTowId, the
        // spelling used by every second-level call here.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (id <= 0) {
                return;
            }
            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "类目名称不能为空");
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("storeClassificationTowId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/updateStoreClassificationTow", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除一级店铺分类
     */
    public static void deleteOneClassify(Activity activity, long id, OnHttpCallBack onHttpCallBack) {
        // Deletes a first-level category by positive id. There is no confirmation step in this
        // method, so callers must confirm before calling.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (id <= 0) {
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeClassificationOneId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/deleteStoreClassificationOne", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除二级店铺分类
     */
    public static void deleteTwoClassify(Activity activity, long id, OnHttpCallBack onHttpCallBack) {
        // Deletes a second-level category by positive id, sent under storeClassificationTowId.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (id <= 0) {
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeClassificationTowId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/deleteStoreClassificationTow", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加二级店铺分类
     */
    public static void addTwoClassify(Activity activity, long storeClassificationOneId, String name, OnHttpCallBack onHttpCallBack) {
        // Adds a second-level category under the given first-level id, which must be positive. An
        // empty name shows an alert.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (storeClassificationOneId <= 0) {
                return;
            }
            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "分类名称不能为空");
                return;
            }
            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("storeClassificationOneId", storeClassificationOneId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/addZyStoreClassificationTow", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }


    /**
     * Single-path convenience that wraps the URI in a new one-element list and uploads it with
     * loading shown.
     */
    public static void uploadReleaseGoodImage(BaseActivity activity, String uri, String filesType, OnUploadSuccessListener onUploadSuccessListener) {
        List<String> stringList = new ArrayList<>();
        stringList.add(uri);
        uploadReleaseGoodImage(activity, stringList, filesType, true, onUploadSuccessListener);
    }

    /**
     * List form with loading shown. It delegates to the five-argument version.
     */
    public static void uploadReleaseGoodImage(BaseActivity activity, List<String> uris, String filesType, OnUploadSuccessListener onUploadSuccessListener) {
        uploadReleaseGoodImage(activity, uris, filesType, true, onUploadSuccessListener);
    }

    /**
     * Wraps the goods image upload for a BaseActivity. Unlike the other upload wrappers, success
     * passes an empty URL together with the full response to the listener. end also calls the
     * listener's over.
     */
    public static void uploadReleaseGoodImage(BaseActivity activity, List<String> uris, String filesType, boolean isShowLoading, OnUploadSuccessListener onUploadSuccessListener) {
        try {
            if (activity == null || ProductUtil.isNull(uris)) {
                return;
            }
            String errorStr = filesType + "失败";
            uploadReleaseGoodImage(activity, uris, new OnHttpCallBack(new HttpHelper(activity)) {
                @Override
                public void start() {
                    super.start();
                    if (isShowLoading) activity.showLoading(filesType + "中...");
                }

                @Override
                public void end() {
                    super.end();
                    if (isShowLoading) activity.closeLoading();
                    // over fires from end, which every terminal helper reaches. Listeners
                    // therefore receive it after success, business failure, HTTP failure,
                    // exceptions and the missing-login case alike.
                    if (null != onUploadSuccessListener) {
                        onUploadSuccessListener.over();
                    }
                }

                @Override
                public void success(Call call, Response response, JSONObject resultData, String fullResultStr) {
                    super.success(call, response, resultData, fullResultStr);
                    if (null != onUploadSuccessListener) {
                        // The URL argument is empty here, so the uploaded addresses have to be
                        // read from resultData or fullResultStr.
                        onUploadSuccessListener.uploadSuccess("", resultData, fullResultStr);
                    }
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject resultData, String fullResultStr, int code, String message) {
                    super.operationFail(call, response, resultData, fullResultStr, code, message);
                    uploadImageError(activity, ProductUtil.isNull(message) ? errorStr : message);
                }

                @Override
                public void fail(Call call, Response response, int code) {
                    super.fail(call, response, code);
                    uploadImageError(activity, errorStr);
                }

                @Override
                public void error(Call call, Throwable e) {
                    super.error(call, e);
                    uploadImageError(activity, errorStr);
                }
            });
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * Uploads goods images to their own endpoint, with an empty params map and the extra name
     * argument uploadFile passed to OkHttpUtil.uploadFile.
     */
    public static void uploadReleaseGoodImage(Activity activity, List<String> uris, OnHttpCallBack onHttpCallBack) {
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }
            if (ProductUtil.isNull(uris)) {
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.uploadFile(activity, "https://api.shop.example//goods/upladFile", uris, "uploadFile", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺商品分类
     *
     * @param classifyType 分类类型
     */
    public static void getReleaseGoodClassify(Activity activity, String classifyType, OnHttpCallBack onHttpCallBack) {
        // Loads goods categories. classifyType chooses between platform categories and the store's
        // own, and only the store variant needs and sends a store id. Any other type string does
        // nothing, not even start.
        try {
            if (ProductUtil.isNull(classifyType)) return;
            String storeId = UserUtil.getStoreId();
            String authorization = UserUtil.getUserToken();
            // The store id is required only for SHOP_GOOD_CLASSIFY. For ZY_CLASSIFY a missing
            // store id still lets the request go out.
            if (ProductUtil.isNull(authorization) || (classifyType.equals("SHOP_GOOD_CLASSIFY") && ProductUtil.isNull(storeId))) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }


            // Both recognised types fall into one branch and hit the same endpoint. They differ
            // only in the storeId parameter.
            switch (classifyType) {
                case "ZY_CLASSIFY"://平台商品类目
                case "SHOP_GOOD_CLASSIFY"://店铺商品类目
                    startBack(onHttpCallBack);

                    Map<String, Object> params = new HashMap<>();
                    if (classifyType.equals("SHOP_GOOD_CLASSIFY")) {
                        params.put("storeId", storeId);
                    }
                    Map<String, Object> heads = new HashMap<>();
                    heads.putAll(defHead);
                    heads.put("Authorization", authorization);

                    OkHttpUtil.get(activity, "https://api.shop.example//goods/getZyClassification", heads, params, createListener(onHttpCallBack));
                    break;
            }

        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加商品
     *
     * @param productId  商品id
     * @param productImg 商品图片
     * @param title      商品标题
     */
    public static void addOrUpdateGood(Activity activity,
                                       long productId,
                                       List<String> productImg,
                                       String title,
                                       SelectClassifyBean goodClassify,
                                       List<ShopSpec> attributeList,
                                       List<ShopSpecSet> shopSpecSets,
                                       boolean isEffective,
                                       String totalStock,
                                       String retail,
                                       String productSpecsJson,
                                       String distributionFee,
                                       SelectClassifyBean shopGroupClassify,
                                       JSONArray graphicDescription,
                                       OnHttpCallBack onHttpCallBack) {

        // Validates the goods form, rebuilds the graphic description, then posts to add when
        // productId is 0 or less and to update otherwise. With isEffective true, each spec
        // combination carries its own price and stock. Otherwise one price and one total stock are
        // sent as a single spec entry.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();
            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            if (ProductUtil.isNull(productImg)) {
                UiUtil.toast(activity, "请选择图片");
                return;
            }

            if (ProductUtil.isNull(title)) {
                UiUtil.toast(activity, "请输入商品标题");
                return;
            }

            if (goodClassify == null) {
                UiUtil.toast(activity, "请选择类目");
                return;
            }

            // Spec mode needs at least one attribute and one combination. Simple mode needs
            // non-empty stock and price text, checked with TextUtils.
            if (isEffective) {
                if (attributeList == null || attributeList.size() == 0 || shopSpecSets == null || shopSpecSets.size() == 0) {
                    UiUtil.toast(activity, "请设置规格");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(totalStock)) {
                    UiUtil.toast(activity, "请输入库存");
                    return;
                }
                if (TextUtils.isEmpty(retail)) {
                    UiUtil.toast(activity, "请输入价格");
                    return;
                }
            }

            if (ProductUtil.isNull(distributionFee)) {
                UiUtil.toast(activity, "请输入配送费");
                return;
            }

            if (shopGroupClassify == null) {
                UiUtil.toast(activity, "请选择店铺分类");
                return;
            }

            if (ProductUtil.isNull(graphicDescription)) {
                UiUtil.toast(activity, "请填写图文描述");
                return;
            }
            // The description array is re-parsed into beans so each item can be filtered. Items of
            // another type, or with empty content, are dropped. Each kept entry holds only its
            // image or text plus its aspectRatio.
            List<GraphicDescriptionBean> graphicDescriptionBeans = JSONArray.parseArray(graphicDescription.toJSONString(), GraphicDescriptionBean.class);
            JSONArray newGraphicDescription = new JSONArray();
            for (GraphicDescriptionBean graphicDescriptionBean : graphicDescriptionBeans) {
                if (graphicDescriptionBean != null) {
                    switch (graphicDescriptionBean.getType()) {
                        case GraphicDescriptionType.IMAGE://图片
                            if (!ProductUtil.isNull(graphicDescriptionBean.getImagePath())) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("image", graphicDescriptionBean.getImagePath());
                                jsonObject.put("aspectRatio", graphicDescriptionBean.getAspectRatio());
                                newGraphicDescription.add(jsonObject);
                            }
                            break;
                        case GraphicDescriptionType.TEXT://文字
                            if (!ProductUtil.isNull(graphicDescriptionBean.getText())) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("text", graphicDescriptionBean.getText());
                                jsonObject.put("aspectRatio", graphicDescriptionBean.getAspectRatio());
                                newGraphicDescription.add(jsonObject);
                            }
                            break;
                    }

                }
            }
            // Checked again after filtering, so a description whose entries were all empty is
            // rejected just like a missing one.
            if (ProductUtil.isNull(newGraphicDescription)) {
                UiUtil.toast(activity, "请填写图文描述");
                return;
            }

            // startBack runs before the numeric parsing below. A NumberFormatException from bad
            // price or stock text is therefore caught and sent to errorBack, and start and end
            // stay paired.
            startBack(onHttpCallBack);
            String urlStr;
            if (productId <= 0) {
                urlStr = "https://api.shop.example//goods/addGoods";
            } else {
                urlStr = "https://api.shop.example//goods/updateGoods";
            }
            Map<String, Object> params = new HashMap<>();
            // productId is sent only for updates, matching the endpoint chosen above.
            if (productId > 0) {
                params.put("productId", productId);
            }
            // The image list becomes JSON text, for example ["a.jpg","b.jpg"].
            params.put("imgs", JSON.toJSONString(productImg));
            params.put("productName", title);
            // The goods category comes from goodClassify's parent id and business id. The store
            // category adds a third level from getGrandChildId.
            params.put("classificationOneId", goodClassify.getParentId());
            params.put("classificationTowId", goodClassify.getBusinessId());
            params.put("distributionFee", distributionFee);
            params.put("storeClassificationOneId", shopGroupClassify.getParentId());
            params.put("storeClassificationTowId", shopGroupClassify.getBusinessId());
            params.put("storeClassificationThreeId", shopGroupClassify.getGrandChildId());
            params.put("storeId", storeId);
            params.put("graphicDescription", newGraphicDescription.toJSONString());
            // min collects the lowest retail price and sumw6 the total stock across all specs.
            // Double.MAX_VALUE is the starting value for the minimum.
            double min = Double.MAX_VALUE;
            int sumw6 = 0;
            if (isEffective) {
                // The attribute list is sent as one single-key map per attribute, for example
                // [{"Color":["Red","Blue"]},{"Size":["M","L"]}].
                List<Map<String, List<String>>> attributeLists = new ArrayList<>();
                for (ShopSpec shopSpec : attributeList) {
                    Map<String, List<String>> attributeMap = new HashMap<>();
                    attributeMap.put(shopSpec.getAttributeName(), shopSpec.getSelectValues());
                    attributeLists.add(attributeMap);
                }
                List<ProductSpecJson> productSpecsJsons = new ArrayList<>();
                for (ShopSpecSet shopSpecSet : shopSpecSets) {
                    ProductSpecJson productSpecJson = new ProductSpecJson();
                    productSpecJson.setProductStock(shopSpecSet.getStock());
                    productSpecJson.setRetailPrice(shopSpecSet.getPrice());
                    productSpecJson.setImgUrl(shopSpecSet.getImageUrl());
                    // Prices and stocks are strings and are parsed here. With combinations priced
                    // 12.5 and 9.9 and stocked 3 and 4, min ends at 9.9 and sumw6 at 7.
                    min = Math.min(Double.valueOf(shopSpecSet.getPrice()), min);
                    sumw6 += Integer.valueOf(shopSpecSet.getStock());
                    Map<String, String> productSpecs = new HashMap<>();
                    // Spec values pair with attribute names by position. A combination ["Red","L"]
                    // over the attributes Color and Size becomes {"Color":"Red","Size":"L"}. Each
                    // combination must have no more values than there are attributes.
                    for (int i = 0; i < shopSpecSet.getSpecValue().size(); i++) {
                        productSpecs.put(attributeList.get(i).getAttributeName(), shopSpecSet.getSpecValue().get(i));
                    }
                    productSpecJson.setProductSpecs(JSON.toJSONString(productSpecs));
                    productSpecsJsons.add(productSpecJson);
                }
                params.put("productSpecsJson", JSON.toJSONString(productSpecsJsons));
                params.put("attributeList", JSON.toJSONString(attributeLists));
            } else {
                // Simple mode: the single price is also the minimum and the single stock is also
                // the total. productSpecsJson is stored as the spec code of the only entry.
                min = Double.valueOf(retail);
                sumw6 = Integer.valueOf(totalStock);
                List<ProductSpecJson> productSpecsJsonList = new ArrayList<>();
                ProductSpecJson productSpecJson = new ProductSpecJson();
                productSpecJson.setProductStock(totalStock);
                productSpecJson.setRetailPrice(retail);
                productSpecJson.setSpecfiCode(productSpecsJson);
                productSpecsJsonList.add(productSpecJson);
                params.put("productSpecsJson", JSON.toJSONString(productSpecsJsonList));
            }
            params.put("min", min);
            params.put("sumw6", sumw6);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, urlStr, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }

    }

    /**
     * 获取店铺商品
     *
     * @param types 1售卖中、2已下架、3未上架、4审核中、5审核通过、6审核失败
     * @param one   类目id
     * @param pn    页数
     * @param isTow 是否是二级分类
     */
    public static void getShopGoodList(Activity activity, int types, int one, boolean isTow, int pn, OnHttpCallBack onHttpCallBack) {
        // Lists store goods by status, category and page. types, one and pn must all be positive
        // or the call returns silently. isTow is encoded as tow 1 when true and 2 when false.
        try {
            if (types <= 0 || one <= 0 || pn <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();
            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("types", types);
            params.put("one", one);
            params.put("tow", isTow ? 1 : 2);
            params.put("pn", pn);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/getWarehouseGoodsDetailsVOList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 审查商品
     *
     * @param types 1售卖中、2已下架、3未上架、4审核中、5审核通过、6审核失败
     */
    public static void goodAudit(Activity activity, int types, int pn, OnHttpCallBack onHttpCallBack) {
        // The audit lists reuse the warehouse list with a fixed category value of 5 and isTow
        // false, so tow is sent as 2.
        getShopGoodList(activity, types, 5, false, pn, onHttpCallBack);
    }

    /**
     * 审核中
     */
    public static void goodAuditInAudit(Activity activity, int pn, OnHttpCallBack onHttpCallBack) {
        goodAudit(activity, 4, pn, onHttpCallBack);
    }

    /**
     * 审核失败
     */
    public static void goodAuditNotPass(Activity activity, int pn, OnHttpCallBack onHttpCallBack) {
        goodAudit(activity, 6, pn, onHttpCallBack);
    }

    /**
     * 审核通过
     */
    public static void goodAuditIsPass(Activity activity, int pn, OnHttpCallBack onHttpCallBack) {
        goodAudit(activity, 5, pn, onHttpCallBack);
    }

    /**
     * 获取售卖商品
     */
    public static void getSaleGoodList(Activity activity, int one, boolean isTow, int pn, OnHttpCallBack onHttpCallBack) {
        // Status 1 from the documented table, passed with the caller's category, level flag and
        // page.
        getShopGoodList(activity, 1, one, isTow, pn, onHttpCallBack);
    }

    /**
     * 获取仓库下架商品
     */
    public static void getWarehouseGoodOffShelfList(Activity activity, int one, boolean isTow, int pn, OnHttpCallBack onHttpCallBack) {
        // Status 2 from the documented table, passed with the caller's category and page.
        getShopGoodList(activity, 2, one, isTow, pn, onHttpCallBack);
    }

    /**
     * 获取仓库未上架商品
     */
    public static void getWarehouseGoodNotShelvesList(Activity activity, int one, boolean isTow, int pn, OnHttpCallBack onHttpCallBack) {
        // Status 3 from the documented table, passed with the caller's category and page.
        getShopGoodList(activity, 3, one, isTow, pn, onHttpCallBack);
    }

    /**
     * 获取类目商品
     */
    public static void getClassifyGoodList(Activity activity, long id, int types, int pn, int mark, OnHttpCallBack onHttpCallBack) {
        // Lists the goods in one store category by status. Unlike getShopGoodList, it sends no
        // store id and needs only the token. Range checks run before the login check.
        try {
            // mark must also be positive. It is sent under the key mark.
            if (id <= 0 || types <= 0 || mark <= 0 || pn <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // The category id goes under storeClassificationId and the status under type. The
            // warehouse list sends the status under types instead.
            params.put("storeClassificationId", id);
            params.put("type", types);
            params.put("pn", pn);
            params.put("mark", mark);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/getGoodsDetailsVOList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺售卖商品列表
     *
     * @param id 类目id
     * @param pn 页数
     */
    public static void getClassifySaleGoodList(Activity activity, long id, int pn, int mark, OnHttpCallBack onHttpCallBack) {
        // Status 1 with the caller's category, page and mark.
        getClassifyGoodList(activity, id, 1, pn, mark, onHttpCallBack);
    }

    /**
     * 获取商品仓库商品列表
     *
     * @param id 类目id
     * @param pn 页数
     */
    public static void getClassifyWareGoodList(Activity activity, long id, int pn, int mark, OnHttpCallBack onHttpCallBack) {
        // Status 3 with the caller's category, page and mark.
        getClassifyGoodList(activity, id, 3, pn, mark, onHttpCallBack);
    }

    /**
     * 获取发布商品信息
     *
     * @param id 商品id
     */
    public static void getReleaseGoodInfo(Activity activity, long id, OnHttpCallBack onHttpCallBack) {
        // A non-positive id returns before the try block, with no callback.
        if (id <= 0) return;
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("goodsId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/goodsVO", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取商品信息
     *
     * @param id 商品id
     */
    public static void getGoodInfo(Activity activity, long id, OnHttpCallBack onHttpCallBack) {
        // Same guard as getReleaseGoodInfo, but the request goes to the store goods details
        // endpoint.
        if (id <= 0) return;
        try {
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("goodsId", id);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/getStoreGoodsDetailsVO", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 搜索商品
     *
     * @param name  关键字
     * @param types 1售卖中、2已下架、3未上架、4审核中、5审核通过、6审核失败
     * @param pn    页数
     */
    public static void searchGoodList(Activity activity, String name, int types, int pn, OnHttpCallBack onHttpCallBack) {
        // Searches store goods by keyword and status. A non-positive page or status returns
        // silently, an empty keyword shows an alert, and then both the token and the store id are
        // required.
        try {
            if (pn <= 0 || types <= 0) return;
            if (ProductUtil.isNull(name)) {
                UiUtil.alert(activity, "请输入搜索内容");
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();
            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("storeId", storeId);
            params.put("pn", pn);
            params.put("types", types);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/selectWarehouseGoodsDetailsVOList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 搜索售卖商品
     *
     * @param name 关键字
     * @param pn   页数
     */
    public static void searchSaleGoodList(Activity activity, String name, int pn, OnHttpCallBack onHttpCallBack) {
        searchGoodList(activity, name, 1, pn, onHttpCallBack);
    }

    /**
     * 搜索仓库下架/未上架商品
     *
     * @param name 关键字
     * @param pn   页数
     */
    public static void searchWarehouseGoodList(Activity activity, String name, int types, int pn, OnHttpCallBack onHttpCallBack) {
        // Only statuses 2 and 3 are accepted here. Any other value returns with no alert and no
        // callback.
        if (types != 2 && types != 3) return;
        searchGoodList(activity, name, types, pn, onHttpCallBack);
    }

    /**
     * 商品上下架
     *
     * @param ids         商品id集合
     * @param productShow 1上架、2下架
     */
    public static void updateGoodsShelf(Activity activity, List<Long> ids, int productShow, OnHttpCallBack onHttpCallBack) {
        // Changes the shelf status for a batch of goods. An empty id list or a non-positive status
        // returns silently before the login check.
        try {
            if (ProductUtil.isNull(ids) || productShow <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // The ids travel as JSON text, for example [12,34].
            params.put("goodsIds", JSON.toJSONString(ids));
            params.put("status", productShow);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/updateGoodsShelf", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 商品上下架
     *
     * @param id          商品id
     * @param productShow 1上架、2下架
     */
    public static void updateGoodsShelf(Activity activity, long id, int productShow, OnHttpCallBack onHttpCallBack) {
        // Wraps the single id in a new list, so one product goes through the same batch request.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        updateGoodsShelf(activity, ids, productShow, onHttpCallBack);
    }

    /**
     * 删除商品
     *
     * @param ids 商品id集合
     */
    public static void deleteGood(Activity activity, List<Long> ids, OnHttpCallBack onHttpCallBack) {
        // Deletes goods by id list. The JSON id array is sent with a get request.
        try {
            if (ProductUtil.isNull(ids)) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("goodsIds", JSON.toJSONString(ids));

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//goods/deleteGoods", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改商品店铺分类
     */
    public static void updateGoodClassify(Activity activity, List<ShopGoodBean> shopGoodBeans, SelectClassifyBean shopGroupClassify, OnHttpCallBack onHttpCallBack) {
        // Moves goods into one store category. Each non-null bean becomes an object with its
        // product id and the category's first- and second-level ids. The whole array is put under
        // goodsJSON as a JSONArray object rather than as JSON text.
        try {
            if (ProductUtil.isNull(shopGoodBeans) || shopGroupClassify == null) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            // startBack runs before the array is built, so an exception while reading the beans
            // still ends through errorBack.
            startBack(onHttpCallBack);
            JSONArray jsonArray = new JSONArray();
            for (ShopGoodBean shopGoodBean : shopGoodBeans) {
                if (shopGoodBean != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productId", shopGoodBean.getId());
                    jsonObject.put("storeClassificationOneId", shopGroupClassify.getParentId());
                    jsonObject.put("storeClassificationTowId", shopGroupClassify.getBusinessId());
                    jsonArray.add(jsonObject);
                }
            }

            Map<String, Object> params = new HashMap<>();
            params.put("goodsJSON", jsonArray);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/updateStoreGoodsClassification", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺信息
     */
    public static void appGetStoreInfo(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Fetches the profile data of the current store with get. Both the token and the store id
        // are required.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/getStoreInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺运营数据
     */
    public static void appGetStoreOperate(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Posts the store id to fetch operating statistics for the current store.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//operater/analysis", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺信息
     */
    public static void updateStoreInfo(Activity activity, String storeName, String storeAddress, String announcement, String storePhone, OnHttpCallBack onHttpCallBack) {
        // Partial update. At least one of the four fields must be non-empty or the call returns
        // silently. Only non-empty fields are sent, so an empty field is simply absent from the
        // request.
        try {
            if ((ProductUtil.isNull(storeName) && ProductUtil.isNull(storeAddress) && ProductUtil.isNull(announcement) && ProductUtil.isNull(storePhone))) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            if (!ProductUtil.isNull(storeName)) {
                params.put("storeName", storeName);
            }
            // The storeAddress argument is sent as address, and storePhone is sent as phoneNumber
            // below.
            if (!ProductUtil.isNull(storeAddress)) {
                params.put("address", storeAddress);
            }
            if (!ProductUtil.isNull(announcement)) {
                params.put("announcement", announcement);
            }
            if (!ProductUtil.isNull(storePhone)) {
                params.put("phoneNumber", storePhone);
            }

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/userInfo/updateStoreInfo", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺头像
     */
    public static void updateStoreImage(Activity activity, String img, OnHttpCallBack onHttpCallBack) {
        // Uploads a new store head image file, with the store id as a parameter. An empty image
        // path returns silently before the login check.
        try {
            if (ProductUtil.isNull(img)) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.uploadFile(activity, "https://api.shop.example//merchants/userInfo/updateHeadImg", img, heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺名称
     */
    public static void updateStoreName(Activity activity, String name, OnHttpCallBack onHttpCallBack) {
        // Posts a new store name. An empty name returns silently, with no alert.
        try {
            if (ProductUtil.isNull(name)) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("storeName", name);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/userInfo/updateStoreName", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺二维码
     */
    public static void getStoreQRCode(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Fetches the store's QR code data for the current store id.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/qrCode", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 查看用户拥有的店铺
     */
    public static void getUserAllStoreList(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Lists the user's stores. Only the token is required, so this works before any store id
        // is stored.
        try {
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/listStore", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 切换当前店铺
     */
    public static void switchStore(Activity activity, long storeId, OnHttpCallBack onHttpCallBack) {
        // Sends a store switch to the server for a positive store id. The locally stored store id
        // is not changed in this method.
        try {
            if (storeId <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/switchStore", heads, params, createListener(onHttpCallBack));

        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取折扣活动列表
     */
    public static void getDiscountList(Activity activity, int current, OnHttpCallBack onHttpCallBack) {
        // Pages the store's limited-time discounts. The page size goes under pageSize here, not
        // under size as in the certification lists.
        try {
            if (current <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("current", current);
            params.put("pageSize", AppStr.PAGE_COUNT);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//limitedTimeDiscount/queryList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加限时折扣
     * discountId--大于0时修改限时折扣，否则新增
     */
    public static void addDiscount(Activity activity, long discountId, String title, long startTime, long endTime, double discount, int restrict, List<ShopGoodBean> disCountProducts, OnHttpCallBack onHttpCallBack) {
        // Creates a limited-time discount, or updates one when discountId is positive. The form
        // checks run first with toasts, the product list is converted next, and the login check
        // comes last, so a logged-out user still sees the form prompts first.
        try {
            if (ProductUtil.isNull(title)) {
                UiUtil.toast(activity, "请输入活动名称");
                return;
            }

            if (startTime < 0) {
                UiUtil.toast(activity, "请选择开始时间");
                return;
            }

            if (endTime < 0) {
                UiUtil.toast(activity, "请选择结束时间");
                return;
            }
            // endTime is already known to be zero or more here, so this check rejects an end
            // earlier than the start. Equal times pass.
            if (endTime > -1 && endTime < startTime) {
                UiUtil.toast(activity, "结束时间需要大于开始时间");
                return;
            }

            if (discount <= 0) {
                UiUtil.toast(activity, "请输入折扣");
                return;
            }
            if (ProductUtil.isNull(disCountProducts)) {
                UiUtil.toast(activity, "请选择折扣商品");
                return;
            }

            // Only product ids are sent. Null entries are skipped, and a list made only of nulls
            // is rejected below as if it were empty.
            JSONArray disCountProductsJSON = new JSONArray();
            for (ShopGoodBean disCountProduct : disCountProducts) {
                if (disCountProduct != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productId", disCountProduct.getId());
                    disCountProductsJSON.add(jsonObject);
                }
            }
            if (ProductUtil.isNull(disCountProductsJSON)) {
                UiUtil.toast(activity, "请选择折扣商品");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // discountId goes into the body only for updates, and the endpoint below switches on
            // the same test.
            if (discountId > 0)
                params.put("discountId", discountId);

            params.put("storeId", storeId);
            params.put("title", title);
            params.put("startTimes", startTime);
            params.put("endTimes", endTime);
            params.put("discount", discount);
            // A restrict value of 0 or less means the purchasing limit key is left out.
            if (restrict > 0)
                params.put("purchasing", restrict);

            params.put("disCountProductsData", disCountProductsJSON.toJSONString());

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, discountId > 0 ?
                    "https://api.shop.example//limitedTimeDiscount/updateDisCount"
                    : "https://api.shop.example//limitedTimeDiscount/addDisCount", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取折扣活动信息
     */
    public static void getDiscountInfo(Activity activity, long discountId, OnHttpCallBack onHttpCallBack) {
        // Fetches one discount's details by positive id, using post.
        try {
            if (discountId <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("discountId", discountId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//limitedTimeDiscount/discountDetails", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取折扣活动全部信息
     */
    public static void getDiscountAllInfo(Activity activity, long discountId, OnHttpCallBack onHttpCallBack) {
        // Same request shape as getDiscountInfo, sent to the full-details endpoint.
        try {
            if (discountId <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("discountId", discountId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//limitedTimeDiscount/finddiscountDetails", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除折扣活动
     */
    public static void deleteDiscount(Activity activity, long discountId, OnHttpCallBack onHttpCallBack) {
        // Deletes a discount by positive id. A non-positive id returns before the login check.
        try {
            if (discountId <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("discountId", discountId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//limitedTimeDiscount/deleteDiscount", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取优惠套餐列表
     */
    public static void getDiscountPackage(Activity activity, int current, OnHttpCallBack onHttpCallBack) {
        // Pages the store's discount packages with the same paging keys as getDiscountList.
        try {
            if (current <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("current", current);
            params.put("pageSize", AppStr.PAGE_COUNT);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//discountPackage/queryList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加优惠套餐
     */
    public static void addDiscountPackage(Activity activity, String title, long startTime, long endTime, double discount, int restrict, List<ShopGoodBean> disCountProducts, OnHttpCallBack onHttpCallBack) {
        // Creates a discount package. Unlike addDiscount, it checks the products before the
        // discount value, computes packagePrice from the items and sends the limit as setLimitGet.
        try {
            if (ProductUtil.isNull(title)) {
                UiUtil.toast(activity, "请输入优惠套餐名称");
                return;
            }

            if (startTime < 0) {
                UiUtil.toast(activity, "请选择开始时间");
                return;
            }

            if (endTime < 0) {
                UiUtil.toast(activity, "请选择结束时间");
                return;
            }
            if (endTime > -1 && endTime < startTime) {
                UiUtil.toast(activity, "结束时间需要大于开始时间");
                return;
            }

            if (ProductUtil.isNull(disCountProducts)) {
                UiUtil.toast(activity, "请选择优惠套餐商品");
                return;
            }

            if (discount <= 0) {
                UiUtil.toast(activity, "请输入折扣");
                return;
            }

            JSONArray disCountProductsJSON = new JSONArray();
            // packagePrice is the sum of getPrice over every non-null product. For example, 10.5
            // and 4.5 give 15.0, and a negative sum is clamped to 0.
            double packagePrice = 0;
            for (ShopGoodBean disCountProduct : disCountProducts) {
                if (disCountProduct != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productId", disCountProduct.getId());
                    disCountProductsJSON.add(jsonObject);
                    packagePrice += disCountProduct.getPrice();
                }
            }

            if (packagePrice < 0) {
                packagePrice = 0;
            }

            if (ProductUtil.isNull(disCountProductsJSON)) {
                UiUtil.toast(activity, "请选择折扣商品");
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("discountPackageName", title);
            params.put("packagePrice", packagePrice);
            params.put("discountPackage", discount);
            params.put("startTimes", startTime);
            params.put("endTimes", endTime);

            if (restrict > 0)
                params.put("setLimitGet", restrict);

            params.put("packageProducts", disCountProductsJSON.toJSONString());

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//discountPackage/addDiscountPage", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除优惠套餐活动
     */
    public static void deleteDiscountPackage(Activity activity, long couponsPackpageId, OnHttpCallBack onHttpCallBack) {
        try {
            // A non-positive id returns silently. The id is then sent under couponsPackpageId, the
            // key spelling the server receives.
            if (couponsPackpageId <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("couponsPackpageId", couponsPackpageId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//discountPackage/deleteCouponsPackAge", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取优惠券列表
     */
    public static void getCouponList(Activity activity, int current, int type, OnHttpCallBack onHttpCallBack) {
        // Pages the coupons of one type. type is sent as a string, so 2 becomes "2", while current
        // stays an int.
        try {
            if (current <= 0) {
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("current", current);
            params.put("type", String.valueOf(type));
            params.put("pageSize", AppStr.PAGE_COUNT);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//coupons/queryListCoupons", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺公告
     */
    public static void updateStoreNotice(Activity activity, String announcement, OnHttpCallBack onHttpCallBack) {
        // Rejects a notice identical to the one cached by UserUtil, using a toast. A null
        // announcement throws inside the try and is reported through errorBack without a prior
        // start.
        try {
            if (announcement.equals(UserUtil.getStoreNotices())) {
                UiUtil.toast(activity, "新公告不能与旧公告内容相同");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("announcement", announcement);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/userInfo/updateStoreAnnouncement", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加优惠券
     */
    public static void addCoupon(Activity activity, String title, double amount, double discountAmount, long startTime, long endTime, int number, OnHttpCallBack onHttpCallBack) {
        // Creates a spend-threshold coupon. amount is the spend required and discountAmount the
        // reduction, which may equal amount but not exceed it. For example, 100 and 20 pass, while
        // 100 and 120 are rejected.
        try {
            if (ProductUtil.isNull(title)) {
                UiUtil.toast(activity, "请输入活动名称");
                return;
            }

            if (startTime < 0) {
                UiUtil.toast(activity, "请选择开始时间");
                return;
            }

            if (endTime < 0) {
                UiUtil.toast(activity, "请选择结束时间");
                return;
            }
            if (endTime > -1 && endTime < startTime) {
                UiUtil.toast(activity, "结束时间需要大于开始时间");
                return;
            }

            if (amount <= 0) {
                UiUtil.toast(activity, "请填写消费金额");
                return;
            }

            if (discountAmount <= 0) {
                UiUtil.toast(activity, "请填写减去金额");
                return;
            }

            if (discountAmount > amount) {
                UiUtil.toast(activity, "减去金额不能大于消费金额");
                return;
            }

            // The issue count must be at least 1. It is sent as number.
            if (number <= 0) {
                UiUtil.toast(activity, "请填写发行数量");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            // The keys follow the server's names: title is sent as applyBye, amount as full and
            // discountAmount as reductionOf.
            params.put("storeId", storeId);
            params.put("applyBye", title);
            params.put("full", amount);
            params.put("reductionOf", discountAmount);
            params.put("startTimes", startTime);
            params.put("endTimes", endTime);
            params.put("number", number);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//coupons/addCoupons", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除优惠券
     */
    public static void deleteCoupon(Activity activity, long coupongsId, OnHttpCallBack onHttpCallBack) {
        // Deletes a coupon by positive id, sent under coupongsId.
        try {
            if (coupongsId <= 0) {
                return;
            }

            String authorization = UserUtil.getUserToken();

            if (ProductUtil.isNull(authorization)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("coupongsId", coupongsId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//coupons/deleteCoupons", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺地址
     */
    public static void updateStoreAddress(Activity activity, PoiSaveBean poiSaveBean, String address, OnHttpCallBack onHttpCallBack) {
        // Updates the store location. The picked PoiSaveBean must exist and must not report
        // isNull, and a detailed address is required. The bean supplies the coordinates, the
        // province and the area.
        try {
            if (poiSaveBean == null || poiSaveBean.isNull()) {
                UiUtil.toast(activity, "请选择地区");
                return;
            }

            if (ProductUtil.isNull(address)) {
                UiUtil.toast(activity, "请输入详细地址");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("lng", poiSaveBean.getLongitude());
            params.put("lat", poiSaveBean.getLatitude());
            params.put("address", address);
            params.put("province", poiSaveBean.getProvincial());
            params.put("area", poiSaveBean.getTitle());

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/userInfo/updateStoreAddress", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 修改店铺手机号
     */
    public static void updateStorePhoneNumber(Activity activity, String smsCode, String phoneNumber, OnHttpCallBack onHttpCallBack) {
        // Changes the store phone number after SMS verification. The code is checked only for
        // emptiness, and the new number for emptiness and format.
        try {
            if (ProductUtil.isNull(smsCode)) {
                UiUtil.alert(activity, "请输入验证码");
                return;
            }

            if (ProductUtil.isNull(phoneNumber)) {
                UiUtil.alert(activity, "请输入新号码");
                return;
            }

            if (!PatternUtil.isPhoneNum(phoneNumber)) {
                UiUtil.alert(activity, "请输入有效手机号码");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("code", smsCode);
            params.put("phoneNumber", phoneNumber);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/userInfo/updateStorePhoneNumber", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取店铺商品统计列表
     */
    public static void getStoreGoodAnalysisList(Activity activity, int type, boolean isUp, int current, OnHttpCallBack onHttpCallBack) {
        // Pages goods statistics for a type. Any type from -1 upward is accepted. isUp is sent as
        // typeValue "1" when true and "2" when false, and both values are strings.
        try {
            if (type < -1 || current <= 0) {
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("current", current);
            params.put("pageSize", AppStr.PAGE_COUNT);
            params.put("type", type + "");
            params.put("typeValue", (isUp ? 1 : 2) + "");

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//productAnalysis/queryList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 搜索店铺商品统计列表
     */
    public static void searchStoreGoodAnalysisList(Activity activity, String keyword, int current, OnHttpCallBack onHttpCallBack) {
        // Keyword search over the same statistics endpoint as getStoreGoodAnalysisList. It sends
        // keyword in place of type and typeValue, and current is passed as given.
        try {
            if (ProductUtil.isNull(keyword)) {
                UiUtil.alert(activity, "请输入搜索内容");
                return;
            }
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("storeId", storeId);
            params.put("current", current);
            params.put("pageSize", AppStr.PAGE_COUNT);
            params.put("keyword", keyword);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//productAnalysis/queryList", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取用户真实手机号
     */
    public static void getUserPhone(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Fetches the user's phone number. The store id must exist even though it is not sent.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/getUserPhone", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取帮助列表
     */
    public static void getHelpList(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Posts with no parameters to load the help entries. Both the token and the store id must
        // exist.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/help/getSysHelp", heads, null, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 查看商品分析详情（期间数据）
     *
     * @param timeType 时间类型
     */
    public static void getGoodAnalysisInfoData(Activity activity, long productId, int timeType, OnHttpCallBack onHttpCallBack) {
        // Fetches period data for one product. productId must be positive and timeType zero or
        // more; timeType is sent as type.
        try {
            if (productId <= 0 || timeType < 0) {
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("productId", productId);
            params.put("type", timeType);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//productAnalysis/viewProductDetail", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 查看商品分析头部
     */
    public static void getGoodAnalysisProduct(Activity activity, long productId, OnHttpCallBack onHttpCallBack) {
        // Fetches the header summary of one product's statistics for a positive productId.
        try {
            if (productId <= 0) {
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("productId", productId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//productAnalysis/findProductHead", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 提交反馈信息
     */
    public static void merchantsFeedback(Activity activity, String content, List<String> img, String username, String phoneNumber, OnHttpCallBack onHttpCallBack) {
        // Sends feedback content with optional images, name and phone number, plus device info
        // from AppUtil.getSystemInfo. The phone number is validated only when it is given, so an
        // empty phone number is accepted.
        try {
            if (ProductUtil.isNull(content)) {
                UiUtil.toast(activity, "请输入反馈内容");
                return;
            }

            if (!ProductUtil.isNull(phoneNumber) &&
                    !PatternUtil.isPhoneNum(phoneNumber)) {
                UiUtil.toast(activity, "请输入正确手机号码");
                return;
            }

            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("content", content);
            // img becomes JSON text, and a null list is serialised by fastjson as the text null.
            params.put("img", JSON.toJSONString(img));
            params.put("username", username);
            params.put("phoneNumber", phoneNumber);
            params.put("appInfo", AppUtil.getSystemInfo(activity).toJSONString());

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//merchants/feedback", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 校验更新，systemType 1 为 android
     */
    public static void checkUpload(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Asks the server for the current app version information. Both the token and the store id
        // are required.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("systemType", 1);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/appVersion", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 下载APP
     *
     * @param fileSavePath 下载路径
     * @param fileName     下载后的文件名
     */
    public static void downUploadApp(Activity activity, String url, String fileSavePath, String fileName, OnHttpCallBack onHttpCallBack) {
        // Downloads a file to fileSavePath and fileName after emptying that folder, using its own
        // listener instead of createListener. Success is decided by the file existing on disk, not
        // by a code field, and the caller receives the absolute file path in place of the full
        // result string.
        try {
            // The folder is cleared before startBack, so an exception here reaches errorBack
            // without a prior start.
            AppUtil.cleanFolder(fileSavePath);
            startBack(onHttpCallBack);
            OkHttpUtil.downFile(activity, url, fileSavePath, fileName, new OnOkHttpListener() {
                @Override
                public void success(Call call, Response response, JSONObject resultData, String fullResultStr) {
                    File file = new File(fileSavePath, fileName);
                    if (file.exists()) {
                        // successCallBack is called directly, skipping the code-200 check in
                        // successBack, because the download result is the file itself.
                        successCallBack(onHttpCallBack, call, response, resultData, file.getAbsolutePath());
                    } else {
                        // A finished download with no file on disk becomes an operationFail with
                        // code -1 and an empty message.
                        operationFailCallBack(onHttpCallBack, call, response, resultData, fullResultStr, -1, "");
                    }
                }

                @Override
                public void fail(Call call, Response response, int code) {
                    failBack(onHttpCallBack, call, response, code);
                }

                @Override
                public void error(Call call, Throwable e) {
                    errorBack(onHttpCallBack, call, e);
                }

                @Override
                public void progress(long progress, long max, boolean isDone) {
                    if (onHttpCallBack != null) {
                        onHttpCallBack.progress(progress, max, isDone);
                    }
                }
            });
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取收藏商品列表
     *
     * @param pageNum 页数
     */
    public static void getCollectionGoodList(Activity activity, int pageNum, OnHttpCallBack onHttpCallBack) {
        // Pages collected goods. The store id is required, but only current is sent, and pageNum
        // is passed without a range check.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("current", pageNum);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/listCollect", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取收藏店铺列表
     *
     * @param pageNum 页数
     */
    public static void getCollectionShopList(Activity activity, int pageNum, OnHttpCallBack onHttpCallBack) {
        // Pages collected shops, with the same checks and parameters as getCollectionGoodList.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("current", pageNum);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.get(activity, "https://api.shop.example//merchants/userInfo/listAttention", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加规格名称
     * attributeName--规格名称
     */
    public static void addSpecificationName(Activity activity, String attributeName, OnHttpCallBack onHttpCallBack) {
        // Adds a spec name. The name is sent as given, without an emptiness check, and the store
        // id is required even though it is not sent.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("attributeName", attributeName);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/addAttributeKey", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除规格名称
     * attributeKeyId--规格名称id
     */
    public static void deleteSpecificationName(Activity activity, String attributeKeyId, OnHttpCallBack onHttpCallBack) {
        // Deletes a spec name by its id string. The id is sent as given, without a check.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("attributeKeyId", attributeKeyId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/deleteAttributeKey", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 添加规格值
     * attributeKeyId--规格名称id
     * attributeValue--规格值
     */
    public static void addSpecValue(Activity activity, String attributeKeyId, String attributeValue, OnHttpCallBack onHttpCallBack) {
        // Adds a value under a spec name id. Both strings are sent as given.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("attributeKeyId", attributeKeyId);
            params.put("attributeValue", attributeValue);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/addAttributeValue", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 删除规格值
     * attributeValueId--规格值id
     */
    public static void deleteSpecValue(Activity activity, String attributeValueId, OnHttpCallBack onHttpCallBack) {
        // Deletes a spec value by its id string, with the same login and store checks.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("attributeValueId", attributeValueId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/deleteAttributeValue", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 查询全部规格
     */
    public static void queryAllSpec(Activity activity, OnHttpCallBack onHttpCallBack) {
        // Posts an empty parameter map to list all specs.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/queryAttributeByCategoryId", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }

    /**
     * 获取规格名称下所有规格值
     * attributeKeyId--规格名称id
     */
    public static void querySpecValueById(Activity activity, String attributeKeyId, OnHttpCallBack onHttpCallBack) {
        // Lists every value under one spec name id, sent as given.
        try {
            String authorization = UserUtil.getUserToken();
            String storeId = UserUtil.getStoreId();

            if (ProductUtil.isNull(authorization) || ProductUtil.isNull(storeId)) {
                errorBack(onHttpCallBack, null, new NotLoginException("用户未登录"));
                return;
            }

            startBack(onHttpCallBack);

            Map<String, Object> params = new HashMap<>();
            params.put("attributeKeyId", attributeKeyId);

            Map<String, Object> heads = new HashMap<>();
            heads.putAll(defHead);
            heads.put("Authorization", authorization);

            OkHttpUtil.post(activity, "https://api.shop.example//goods/queryAttributeValueByKey", heads, params, createListener(onHttpCallBack));
        } catch (Exception e) {
            Clog.e(e);
            errorBack(onHttpCallBack, null, e);
        }
    }


}
