/*
 * Base fragment with empty hooks that subclasses override: window focus changes and being switched
 * to or away from. Event bus messages are passed on to EventBusAppUtil along with the host
 * activity.
 */
package com.ixrotro.smell.shop.base;

import cn.brinobex.product.base.ProductBaseFragment;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.util.EventBusAppUtil;

public class BaseFragment extends ProductBaseFragment {

    public void onWindowFocusChanged(boolean hasFocus) {
        //Base层不做处理，交给子类重写
    }

    /**
     * 切換到此頁面后執行
     */
    public void switchThisShow(){

    }

    /**
     * 切換離開此頁面后執行
     */
    public void switchThisHide(){

    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        // getActivity() is null when the fragment is not attached, so runEventBus can receive null
        // here.
        EventBusAppUtil.runEventBus(getActivity(), mainThreadBean);
    }
}
