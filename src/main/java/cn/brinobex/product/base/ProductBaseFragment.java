/*
 * Base fragment for the helper library. It registers with EventBusManager in onCreate, unregisters
 * in onDestroy, and builds its view through the onLoad hook. onShow runs whenever three conditions
 * all hold: the fragment is not hidden, it has the user-visible hint and it is resumed. Whichever
 * of onResume, onHiddenChanged or setUserVisibleHint completes that set triggers it. The static
 * isForMe also serves ProductBaseActivity, deciding whether a bus message is meant for a given
 * subscriber.
 */
package cn.brinobex.product.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;

/**
 * @类描述：帮助库的Fragment基类：onLoad创建视图、onShow显示、EventBus消息
 */
public class ProductBaseFragment extends Fragment {

    /**
     * 消息是否发给这个订阅者：CLASS按类名，ALL全部，TOP/BOTTOM按注册堆栈的顶部/底部
     */
    static boolean isForMe(Object subscriber, MainThreadBean mainThreadBean) {
        // CLASS compares the message against the subscriber's class, and ALL accepts every
        // subscriber. BOTTOM and TOP ask EventBusManager about the subscriber's position. Any
        // other mode falls through to the TOP check.
        switch (mainThreadBean.getRuningMode()) {
            case CLASS:
                return mainThreadBean.classEquals(subscriber);
            case ALL:
                return true;
            case BOTTOM:
                return EventBusManager.getInstance().isBottom(subscriber);
            case TOP:
            default:
                return EventBusManager.getInstance().isTop(subscriber);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null from onLoad, the default, leaves the fragment without a view.
        return onLoad(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden, or not the visible page of a pager, stays silent when it
        // resumes.
        if (!isHidden() && getUserVisibleHint()) {
            onShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown by a transaction after it was already resumed gets onShow here, because
        // onResume does not run again.
        if (!hidden && isResumed()) {
            onShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed. In that case isResumed is false and
        // onShow waits for onResume instead.
        if (isVisibleToUser && isResumed()) {
            onShow();
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 创建页面视图，交给子类重写
     */
    public View onLoad(Bundle savedInstanceState) {
        return null;
    }

    /**
     * 页面显示给用户时执行，交给子类重写
     */
    public void onShow() {
    }

    /**
     * Applies the same isForMe filter as ProductBaseActivity before handing the message to the
     * subclass.
     */
    public void onMainEventBus(MainThreadBean mainThreadBean) {
        if (isForMe(this, mainThreadBean)) {
            onEventBus(mainThreadBean);
        }
    }

    /**
     * 收到发给当前页面的消息，交给子类重写
     */
    public void onEventBus(MainThreadBean mainThreadBean) {
    }
}
