/*
 * Base fragment host activity with the same theme, back key, loading dialog, event bus and
 * animation behaviour as BaseActivity. It adds two back stack helpers: backFragment pops only the
 * top entry, and closeFragment clears the whole stack. Both do nothing when the stack is empty,
 * and both log any exception instead of throwing it.
 */
package com.ixrotro.smell.shop.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import cn.brinobex.product.base.ProductBaseFragmentActivity;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.dialog.LoadingDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.EventBusAppUtil;

import java.util.List;

public class BaseFragmentActivity extends ProductBaseFragmentActivity {
    private LoadingDialog loadingDialog = null;
    /**
     * 当前页面存在的fragment数据
     */
    private List<BaseFragment> baseFragmentList = null;


    /**
     * 针对按返回键处理的方法
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A true result means AppUtil has consumed the key, so the parent's handling is skipped.
        if (AppUtil.clickKeyBack(this, keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.initTheme(this);
    }

    /**
     * 回退Fragment
     */
    public void backFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // popBackStack is queued, not immediate, and removes only the top entry.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0)
                fragmentManager.popBackStack();
        } catch (Exception e) {
            // Back stack operations throw IllegalStateException after the state has been saved;
            // such errors are logged here and not rethrown.
            Clog.e(e);
        }
    }

    /**
     * 关闭Fragment
     */
    public void closeFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                // A null name with POP_BACK_STACK_INCLUSIVE removes every entry at once and runs
                // right away, e.g. 3 entries leave 0.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    public void showLoading() {
        // The dialog is created on the first call and then reused; this overload shows it with an
        // empty message.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show("");
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show(msg);
    }

    public void closeLoading() {
        // Does nothing if no dialog exists or it is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        // The parent handles the message first, then the app-level handler receives this activity.
        EventBusAppUtil.runEventBus(this, mainThreadBean);
    }

    @Override
    public int getInAnimRes() {
        return R.anim.slide_left_in;
    }

    @Override
    public int getOutAnimRes() {
        return R.anim.slide_right_out;
    }
}
