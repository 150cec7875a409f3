/*
 * Keeps a process-wide list of activities in the order they were added. ProductBaseActivity adds
 * itself in onCreate and removes itself in onDestroy, and finishAllActivity asks every listed
 * activity to finish.
 */
package cn.brinobex.product.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：Activity堆栈，基类Activity创建时加入，销毁时移除
 */
public class ProductActivityUtil {
    private static ProductActivityUtil mInstance;
    private final List<Activity> activityList = new ArrayList<>();

    private ProductActivityUtil() {
    }

    public static synchronized ProductActivityUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ProductActivityUtil();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public int getSize() {
        return activityList.size();
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        // A copy, since each finished activity removes itself from the stack when destroyed.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Activities already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
