/*
 * Default reaction to each HTTP request event; subclasses, as in BackgroundHttpUtil, override what
 * they need and call super. The success, operationFail and fail paths store the token carried by
 * the response and log the request's URL and parameters. Reply code 10001 and a NotLoginException
 * both lead to logout. The dialog methods read the optional HttpHelper, do nothing when it or its
 * activity is null or the matching switch is off, and log rather than throw any exception.
 */
package com.ixrotro.smell.shop.util.http;

import android.app.Activity;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.base.BaseFragmentActivity;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.EventBusAppUtil;
import com.ixrotro.smell.shop.util.OkHttp.NotLoginException;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描    述：请求结果回调
 */
public class OnHttpCallBack implements HttpCallBack {

    /** 请求过程控制项，为控制显示用户提示 */
    private HttpHelper helper = null;

    public OnHttpCallBack(){}

    public OnHttpCallBack(HttpHelper helper){
        this.helper = helper;
    }

    public HttpHelper getHelper() {
        return helper;
    }

    public void setHelper(HttpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void start() {
    }

    /**
     * Overrides must call super to keep the token stored and the request logged.
     */
    @Override
    public void success(Call call, Response response, JSONObject msg, String result) {
        // 重新设置token到本地
        UserUtil.setUserToken(response);
        // log日志
        Request request = response.request();
        // Logging is skipped when the response has no request; parameters are turned into JSON
        // only for the log.
        if (request != null) {
            Clog.i("请求成功    url：" + request.url().toString());
            Clog.i("请求成功    参数：" + JSON.toJSONString(AppUtil.getHttpValue(request)));
            Clog.i("请求成功    返回结果：" + result);
        }
    }

    @Override
    public void operationFail(Call call, Response response,JSONObject msg, String result, int code, String msgError) {

        // msg is read before anything else, so this path needs a non-null parsed reply.
        Clog.i("operationFail: "+msg.toJSONString()+" error "+code+"  msg : "+msgError);
        // 重新设置token到本地
        UserUtil.setUserToken(response);
        Request request = response.request();
        if (request != null) {
            Clog.i("请求失败    url：" + request.url().toString());
            Clog.i("请求失败    参数：" + JSON.toJSONString(AppUtil.getHttpValue(request)));
            Clog.i("请求失败    返回结果：" + result);
        }

        // 重新登录
        if (code == 10001){
            // Reply code 10001 takes the re-login path, after the token and logging steps above.
            notLogin();
        }
    }

    @Override
    public void error(Call call, Throwable error) {
        // 重新登录
        if (error instanceof NotLoginException){
            // A NotLoginException ends in the same logout as reply code 10001; any other throwable
            // is only logged.
            notLogin();
        }else{
            Clog.e(error);
        }
    }

    @Override
    public void fail(Call call, Response response, int code) {
        // 重新设置token到本地
        UserUtil.setUserToken(response);
        // This path logs the status code, as there is no parsed result.
        Request request = response.request();
        if (request != null) {
            Clog.i("请求失败    url：" + request.url().toString());
            Clog.i("请求失败    参数：" + JSON.toJSONString(AppUtil.getHttpValue(request)));
            Clog.i("请求失败    错误码：" + code);
        }
    }

    @Override
    public void end() {
    }

    @Override
    public void progress(long current, long total, boolean isDone) {
    }

    /** 错误提示框 */
    public void showErrorAlert() {
        try {
            HttpHelper helper = getHelper();
            if (null == helper) return;

            // The tip is the helper's tip text plus 失败 (failed); with the default empty tip text
            // the alert reads just 失败.
            String tip = helper.getTipStr() + "失败";
            if (helper.isShowErrorAlert() && !ProductUtil.isNull(tip) && null != helper.getActivity()) {
                UiUtil.alert(helper.getActivity(), tip);
            }
        } catch (Exception error) {
            Clog.e(error);
        }
    }

    /** 操作失败提示框 */
    public void showOperationFailAlert(String msgError) {
        try {
            HttpHelper helper = getHelper();
            if (null == helper) return;

            String tip = "";
            // A server message wins only if it is non-empty and not the word null in any letter
            // case; for example NULL falls back to the tip text plus 失败.
            if (!ProductUtil.isNull(msgError) && !msgError.toLowerCase().equals("null")) {
                tip = msgError;
            }
            if (ProductUtil.isNull(tip)) {
                tip = helper.getTipStr() + "失败";
            }

            if (helper.isShowOperationFailAlert() && !ProductUtil.isNull(tip) && null != helper.getActivity()) {
                UiUtil.alert(helper.getActivity(), tip);
            }
        } catch (Exception error) {
            Clog.e(error);
        }
    }

    /** 显示加载框 */
    public void showLoading() {
        try {
            HttpHelper helper = getHelper();
            if (null == helper) return;

            if (helper.isShowLoading() && null != helper.getActivity()) {
                Activity activity = helper.getActivity();
                String tip = helper.getTipStr();
                // An empty tip gives a dialog with no text; otherwise 中... (in progress) is
                // appended, so a tip of X shows X中...
                if (ProductUtil.isNull(tip)){
                    tip = "";
                }else {
                    tip += "中...";
                }
                // Only activities extending BaseActivity or BaseFragmentActivity get a dialog;
                // other activity types are skipped.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoading(tip);
                }else if (activity instanceof BaseFragmentActivity){
                    ((BaseFragmentActivity) activity).showLoading(tip);
                }
            }
        } catch (Exception error) {
            Clog.e(error);
        }
    }

    /** 关闭加载框 */
    public void closeLoading() {
        try {
            HttpHelper helper = getHelper();
            if (null == helper) return;

            // Uses the same conditions as showLoading, so a dialog is closed only if the helper's
            // switch and activity are unchanged since it was opened.
            if (helper.isShowLoading() && null != helper.getActivity()) {
                Activity activity = helper.getActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).closeLoading();
                }else if (activity instanceof BaseFragmentActivity){
                    ((BaseFragmentActivity) activity).closeLoading();
                }
            }
        } catch (Exception error) {
            Clog.e(error);
        }
    }

    private void notLogin(){
        EventBusAppUtil.loginOut();
    }

}
