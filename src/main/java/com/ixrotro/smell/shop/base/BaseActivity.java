/*
 * Base activity for the app. It applies the app theme after creation and lets AppUtil handle the
 * back key first. It holds one loading dialog, made on first use and reused after that. It passes
 * event bus messages to the app's own handler after the parent class has handled them, and it
 * supplies slide in and slide out animations.
 */
package com.ixrotro.smell.shop.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import cn.brinobex.product.base.ProductBaseActivity;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.dialog.LoadingDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.EventBusAppUtil;

public class BaseActivity extends ProductBaseActivity {
    private LoadingDialog loadingDialog = null;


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

        // The theme is applied after super.onCreate has run.
        AppUtil.initTheme(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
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
        // Does nothing if no dialog was ever made or it is already hidden, so it can be called at
        // any time.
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
