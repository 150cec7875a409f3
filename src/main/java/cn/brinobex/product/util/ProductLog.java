package cn.brinobex.product.util;

import android.util.Log;

/**
 * @类描述：帮助库的日志
 */
public final class ProductLog {
    /**
     * Every log line of the helper library shares this tag.
     */
    private static final String TAG = "product_log";

    public static void info(String str) {
        Log.i(TAG, str);
    }

    public static void error(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
