package cn.brinobex.product.base;

import cn.brinobex.product.eventBus.MainThreadBean;

/**
 * @类描述：帮助库的FragmentActivity基类，与ProductBaseActivity相同
 */
public class ProductBaseFragmentActivity extends ProductBaseActivity {

    /**
     * SubscriberIndex looks the subscriber method up in this class itself, so it is declared here.
     */
    @Override
    public void onMainEventBus(MainThreadBean mainThreadBean) {
        super.onMainEventBus(mainThreadBean);
    }
}
