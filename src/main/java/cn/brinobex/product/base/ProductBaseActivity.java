/*
 * Base activity for the helper library. onCreate records the activity in ProductActivityUtil's
 * list and registers it with EventBusManager, and onDestroy undoes both. Bus messages reach
 * onMainEventBus, which hands them to onEventBus only when ProductBaseFragment.isForMe accepts
 * this subscriber. startActivityForResult and finish apply the enter and exit animations that
 * subclasses return from getInAnimRes and getOutAnimRes.
 */
package cn.brinobex.product.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductActivityUtil;

/**
 * @类描述：帮助库的Activity基类：Activity堆栈、EventBus消息、切换动画
 */
public class ProductBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductActivityUtil.getInstance().addActivity(this);
        EventBusManager.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onHide();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and leaving the list both happen before super.onDestroy, mirroring
        // onCreate, where both follow super.
        EventBusManager.getInstance().unregister(this);
        ProductActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面不再显示在前台时执行，交给子类重写
     */
    public void onHide() {
    }

    /**
     * EventBus在主线程收到的消息，按消息的运行模式决定是否交给onEventBus
     */
    public void onMainEventBus(MainThreadBean mainThreadBean) {
        if (ProductBaseFragment.isForMe(this, mainThreadBean)) {
            onEventBus(mainThreadBean);
        }
    }

    /**
     * 收到发给当前页面的消息，交给子类重写
     */
    public void onEventBus(MainThreadBean mainThreadBean) {
    }

    /**
     * 打开新页面时的进入动画，0或负数为无
     */
    public int getInAnimRes() {
        return 0;
    }

    /**
     * 关闭页面时的退出动画，0或负数为无
     */
    public int getOutAnimRes() {
        return 0;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Negative resource ids are clamped to 0, meaning no animation, and the current page gets
        // no exit animation. The platform Activity routes plain startActivity calls through this
        // method too.
        overridePendingTransition(Math.max(getInAnimRes(), 0), 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Only the closing page animates; the page revealed underneath gets 0, so it has no enter
        // animation.
        overridePendingTransition(0, Math.max(getOutAnimRes(), 0));
    }
}
