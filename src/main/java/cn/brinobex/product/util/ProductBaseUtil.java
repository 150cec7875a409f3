/*
 * Lazily created singleton holding the library's started flag; start sets the flag and logs its
 * new value.
 */
package cn.brinobex.product.util;

/**
 * @类描述：帮助库的启动状态
 */
public class ProductBaseUtil {
    private static ProductBaseUtil mInstance;
    /**
     * Set once EventBusManager has installed the default bus.
     */
    private boolean started = false;

    private ProductBaseUtil() {
    }

    public static synchronized ProductBaseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ProductBaseUtil();
        }
        return mInstance;
    }

    /**
     * 帮助库启动
     */
    public void start() {
        started = true;
        ProductLog.info("product started: " + started);
    }
}
