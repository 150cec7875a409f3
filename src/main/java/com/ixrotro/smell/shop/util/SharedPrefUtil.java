package com.ixrotro.smell.shop.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。
 * Every value is kept as text: saveData stores String.valueOf(data), so a fastjson JSONObject is
 * stored as its JSON text.
 */
public class SharedPrefUtil {

    private static final String FILE_NAME = "smell_shop_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据
     */
    public static void saveData(Context context, String key, Object data) {
        getPreferences(context).edit().putString(key, String.valueOf(data)).apply();
    }

    /**
     * 读取数据，没有保存过时返回 defValue
     */
    public static String getData(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * 删除数据
     */
    public static void cleanData(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
