/*
 * Holds per-request display options read by OnHttpCallBack: the activity for dialogs, a tip text,
 * and switches for the loading dialog, the operation-failure alert and the error alert.
 * Constructors set different subsets, and setters return this for chaining.
 */
package com.ixrotro.smell.shop.util.http;

import android.app.Activity;

/**
 * 描    述：请求时控制项
 */
public class HttpHelper {

    /**
     * When null, OnHttpCallBack shows no loading dialog and no alert.
     */
    private Activity activity = null;
    /** 请求提示文字 */
    private String tipStr = "";
    /** 是否显示加载框 */
    private boolean isShowLoading = true;
    /**  是否显示失败提示 */
    private boolean isShowOperationFailAlert = true;
    /** 是否显示请求错误提示 */
    private boolean isShowErrorAlert = true;

    /**
     * Unlike the other constructors, this turns all three switches off, so a helper made from just
     * an activity stays silent until a setter re-enables one.
     */
    public HttpHelper(Activity activity){
        this.activity = activity;
        isShowLoading = false;
        isShowOperationFailAlert = false;
        isShowErrorAlert = false;
    }

    /**
     * All three switches keep their default of true.
     */
    public HttpHelper(Activity activity, String tipStr){
        this.activity = activity;
        this.tipStr = tipStr;
    }

    /**
     * Both alerts keep their default of true.
     */
    public HttpHelper(Activity activity, String tipStr, boolean isShowLoading){
        this.activity = activity;
        this.tipStr = tipStr;
        this.isShowLoading = isShowLoading;
    }
    /**
     * The operation-failure alert keeps its default of true.
     */
    public HttpHelper(Activity activity, String tipStr, boolean isShowLoading, boolean isShowErrorAlert){
        this.activity = activity;
        this.tipStr = tipStr;
        this.isShowLoading = isShowLoading;
        this.isShowErrorAlert = isShowErrorAlert;
    }

    public HttpHelper(Activity activity, String tipStr, boolean isShowLoading, boolean isShowOperationFailAlert, boolean isShowErrorAlert){
        this.activity = activity;
        this.tipStr = tipStr;
        this.isShowLoading = isShowLoading;
        this.isShowOperationFailAlert = isShowOperationFailAlert;
        this.isShowErrorAlert = isShowErrorAlert;
    }


    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns this so options can follow construction in one expression, as in new
     * HttpHelper(null).setShowLoading(false).
     */
    public HttpHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public String getTipStr() {
        return tipStr;
    }

    public HttpHelper setTipStr(String tipStr) {
        this.tipStr = tipStr;
        return this;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public HttpHelper setShowLoading(boolean showLoading) {
        this.isShowLoading = showLoading;
        return this;
    }

    public boolean isShowErrorAlert() {
        return isShowErrorAlert;
    }

    public HttpHelper setShowErrorAlert(boolean showErrorAlert) {
        isShowErrorAlert = showErrorAlert;
        return this;
    }

    public boolean isShowOperationFailAlert() {
        return isShowOperationFailAlert;
    }

    public HttpHelper setShowOperationFailAlert(boolean showOperationFailAlert) {
        this.isShowOperationFailAlert = showOperationFailAlert;
        return this;
    }

}
