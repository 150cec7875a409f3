/*
 * Writes log lines under one fixed tag: plain info text, a Throwable with its stack trace at error
 * level, or an object serialised to JSON with fastjson and logged at info level.
 */
package com.ixrotro.smell.shop.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public final class Clog {
    private static final String TAG = "smell_shop_log";

    /**
     * i日志
     *
     * @param str
     */
    public static void i(String str) {
        Log.i(TAG, str);
    }

    /**
     * e日志
     *
     * @param e
     */
    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    /**
     * json打印
     *
     * @param obj
     */
    public static void j(Object obj){
        try{
            if (obj == null) {
                i("object: " + obj);
                return;
            }
            // If serialisation throws, the catch logs the class and toString instead, marked with
            // "(error)". obj is non-null there because the null case has already returned.
            i(obj.getClass() + ": " + JSON.toJSONString(obj));
        }catch (Exception e){
            i(obj.getClass() + ": " + obj.toString() + "    (error)");
        }

    }

}
