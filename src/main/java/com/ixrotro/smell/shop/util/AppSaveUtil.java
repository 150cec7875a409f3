/*
 * Stores and reads the last update version string in shared preferences through SharedPrefUtil,
 * under one fixed key.
 */
package com.ixrotro.smell.shop.util;

import android.content.Context;

public class AppSaveUtil {

    private static final String APP_LAST_UPLOAD_VERSION = "APP_LAST_UPLOAD_VERSION";//上一次更新版本

    /**
     * 保存上一次更新版本
     * @param context
     * @param lastUploadVersion
     */
    public static void setLastUploadVersion(Context context,String lastUploadVersion){
        SharedPrefUtil.saveData(context,APP_LAST_UPLOAD_VERSION,lastUploadVersion);
    }

    /**
     * 获取上一次更新版本
     * @param context
     * @return
     */
    public static String getLastUploadVersion(Context context){
        // Falls back to an empty string when nothing has been saved yet, so callers can call
        // equals on the result without a null check.
        return SharedPrefUtil.getData(context,APP_LAST_UPLOAD_VERSION,"");
    }

}
