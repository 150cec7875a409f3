/*
 * Holds the settings for the vendor push channels: Xiaomi, Meizu, Huawei and Vivo. Each has an app
 * id, most have an app key, and each has a numeric access-point id.
 */
package com.ixrotro.smell.shop.util.push;

/**
 * These are compile-time constants, so Java inlines them into callers, and changing one means
 * recompiling the code that uses it.
 */
public class Constants {

    /*
     * 第三方推送，参数配置
     */
    /*Xiaomi*/
    // APPID
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    // APPKEY
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    // 接入点
    public static final long XM_PUSH_BUZID = 6546L;
    /*Meizu*/
    // APPID
    public static final String MZ_PUSH_APPID = "";
    // APPKEY
    public static final String MZ_PUSH_APPKEY = "";
    // 接入点
    public static final long MZ_PUSH_BUZID = 0L;
    /*Huawei*/
    // APPID
    public static final String HW_PUSH_APPID = "";
    // 接入点
    public static final long HW_PUSH_BUZID = 6547L;
    /*Vivo*/
    // APPID
    public static final String VIVO_PUSH_APPID = "";
    // APPKEY
    public static final String VIVO_PUSH_APPKEY = "";
    // 接入点
    public static final long VIVO_PUSH_BUZID = 6548L;

}
