/*
 * Wraps greenrobot EventBus as a single shared manager whose default bus is built with
 * SubscriberIndex. It also keeps classList, which holds the toString() of each Activity or
 * fragment registered through it, in registration order. register and unregister keep that list in
 * step with the bus, and isBottom and isTop compare an object's class string with the first and
 * last entries. post, postSticky and cancel all use EventBus.getDefault(), which is the bus the
 * constructor installed.
 */
package cn.brinobex.product.eventBus;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.brinobex.product.base.ProductBaseFragment;
import cn.brinobex.product.ui.badge.BadgeConfig;
import cn.brinobex.product.util.ProductBaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * @类描述：EventBus消息总线管理器
 */
public class EventBusManager {

    private static EventBus eventBus;
    private static EventBusManager mInstance;
    /**
     * An entry is added on register and the first equal entry is removed on unregister, so index 0
     * is the oldest live registration and the last index is the newest; getClassList returns this
     * same list.
     */
    private static List<String> classList = new ArrayList<>();

    /**
     * installDefaultEventBus throws EventBusException if a default bus already exists, so
     * getInstance must run before any other code calls EventBus.getDefault().
     */
    private EventBusManager() {
        classList.clear();
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        eventBus = EventBus.getDefault();
        ProductBaseUtil.getInstance().start();
    }

    public static List<String> getClassList() {
        return classList;
    }

    public static EventBusManager getInstance() {
        if (mInstance == null) {
            synchronized (BadgeConfig.class) {
                if (mInstance == null) {
                    mInstance = new EventBusManager();
                }
            }
        }
        return mInstance;
    }

    public void cancel(MainThreadBean bean) {
        try {
            // Delivery can only be cancelled from a POSTING-mode handler while posting.
            EventBus.getDefault().cancelEventDelivery(bean);
        } catch (EventBusException e) {
            // Not cancellable from here; still remove the sticky events below.
        }
        // removeAllStickyEvents clears every sticky event on the bus, not only this bean.
        EventBus.getDefault().removeStickyEvent(bean);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * 判断这个类，是否在堆栈的底部
     */
    public boolean isBottom(Object object) {
        if (classList == null || classList.size() <= 0) {
            return false;
        }
        // For an instance this is its toString(), the same form register stores, so pass the
        // registered object itself to get a match.
        String clazz = MainThreadBean.getClassString(object);
        return classList.get(0).equals(clazz);
    }

    /**
     * 判断这个类，是否在堆栈的顶部
     */
    public boolean isTop(Object object) {
        if (classList == null || classList.size() <= 0) {
            return false;
        }
        String clazz = MainThreadBean.getClassString(object);
        return classList.get(classList.size() - 1).equals(clazz);
    }

    public void post(MainThreadBean object) {
        EventBus.getDefault().post(object);
    }

    public void postSticky(MainThreadBean object) {
        EventBus.getDefault().postSticky(object);
    }

    public void register(Activity activity) {
        // The isRegistered check stops a repeated call from registering twice and from adding a
        // duplicate list entry.
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
            classList.add(activity.toString());
        }
    }

    public void register(ProductBaseFragment fragment) {
        if (!EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().register(fragment);
            classList.add(fragment.toString());
        }
    }

    public void unregister(Activity activity) {
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
            classList.remove(activity.toString());
        }
    }

    /**
     * Accepts any support Fragment, while register takes only ProductBaseFragment; the list entry
     * is removed only if the fragment is registered on the bus.
     */
    public void unregister(Fragment fragment) {
        if (EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
            classList.remove(fragment.toString());
        }
    }
}
