/*
 * Asks the server for the latest app version through HttpUtil.checkUpload and shows an
 * AppUploadDialog when that version is newer than the installed one. The two shorter overloads set
 * isCheckSkip and toastUn to false. That keeps the check silent, and a version equal to the one
 * stored through AppSaveUtil suppresses the dialog unless the update is marked as needed.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.bean.AppUploadBean;
import com.ixrotro.smell.shop.ui.dialog.AppUploadDialog;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class AppUploadUtil {
    /**
     * 检查更新
     */
    public static void checkUpload(final Activity activity) {
        checkUpload(activity, false);
    }

    /**
     * 检查更新
     */
    public static void checkUpload(final Activity activity, boolean isCheckSkip) {
        checkUpload(activity, isCheckSkip, false);
    }

        /**
         * 检查更新
         * @param activity
         * @param isCheckSkip
         * @param toastUn 是否显示加载提示及已是最新版本的提示
         */
    public static void checkUpload(final Activity activity, final boolean isCheckSkip, final boolean toastUn) {

        final HttpHelper helper = new HttpHelper(activity);
        if (toastUn) {
            helper.setTipStr("检查新版本");
            helper.setShowLoading(true);
        }

        HttpUtil.checkUpload(activity, new OnHttpCallBack(helper) {
            @Override
            public void success(Call call, Response response, JSONObject outJson, String json) {
                super.success(call, response, outJson, json);

                // Parses the data field of the response. A null bean, or a server version that
                // ProductUtil.isNewVersison does not rate as newer than the installed version
                // name, ends the check, with a toast only when toastUn is set.
                AppUploadBean appUploadBean = JSON.parseObject(outJson.getString("data"), AppUploadBean.class);
                if (appUploadBean == null || !ProductUtil.isNewVersison(ProductUtil.getAppVersionName(activity), appUploadBean.getAppVersion())) {
                    if (toastUn) {
                        UiUtil.toast(activity, "已是最新版本");
                    }
                    return;
                }
                // The dialog appears when any of three things holds: the caller set isCheckSkip,
                // the update is marked needed, or the server version differs from the stored one.
                // For example, stored 1.2.0, server 1.2.0, not needed and isCheckSkip false gives
                // no dialog.
                if (isCheckSkip||appUploadBean.isNeedUpdate()|| !AppSaveUtil.getLastUploadVersion(activity).equals(appUploadBean.getAppVersion())) {
                    new AppUploadDialog(activity, appUploadBean).show();
                }
            }
        });
    }

}
