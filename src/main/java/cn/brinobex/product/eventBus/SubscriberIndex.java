/*
 * Gives EventBus precomputed subscriber data for the app's base Activity, FragmentActivity and
 * Fragment classes, so registering them does not need a reflective scan for handlers. A static
 * block fills a map from each of these classes to the same single handler:
 * onMainEventBus(MainThreadBean), run on the main thread. getSubscriberInfo is only a lookup in
 * that map.
 */
package cn.brinobex.product.eventBus;

import cn.brinobex.product.base.ProductBaseActivity;
import cn.brinobex.product.base.ProductBaseFragment;
import cn.brinobex.product.base.ProductBaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * @类描述：EventBus注册的类索引
 */
public class SubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        //将EventBus定制成只允许继承ProductXXX的类
        putSubscriberInfo(new SimpleSubscriberInfo(ProductBaseActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMainEventBus", MainThreadBean.class, ThreadMode.MAIN),
        }));

        // The true flag lets EventBus continue to the superclasses after this entry; the named
        // method with a MainThreadBean parameter must exist in the class.
        putSubscriberInfo(new SimpleSubscriberInfo(ProductBaseFragmentActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMainEventBus", MainThreadBean.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(ProductBaseFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMainEventBus", MainThreadBean.class, ThreadMode.MAIN),
        }));
    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INDEX.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup is by exact class, so any other class, including a subclass of the three base
        // classes, gets null.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
