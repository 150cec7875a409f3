/*
 * Shows the merchant-entry lists as three swipeable pages (pending, in audit, certified) under a
 * sliding tab bar, with a button that starts the open-shop flow. onCreate runs initView, which
 * finds the views and sets listeners, and then init, which reads the back-to-login flag from the
 * intent and attaches the pages. The back arrow, the title and, when the flag is set, the hardware
 * back key all go through actBack. A bus message with the update-list flag asks each page whose
 * view exists to refresh.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import cn.brinobex.product.eventBus.MainThreadBean;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningProcessTypeActivity;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.MerchantEntryCertifiedFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;

/**
 * 商家入驻：待处理、审核中、已认证三个列表，并可申请开店
 */
public class MerchantEntryActivity extends BaseActivity {

    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Tab titles are matched to fragments by index, so this order must follow fragmentList.
     */
    private final String[] tabTitle = {"待处理", "审核中", "已认证"};
    /**
     * Page order is pending, in audit, certified; it is rebuilt in init.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Kept as fields so onEventBus can reach each page; they stay null until init runs.
     */
    private MerchantEntryPendingDisposalFragment pendingDisposalFragment = null;
    private MerchantEntryInAuditFragment inAuditFragment = null;
    private MerchantEntryCertifiedFragment certifiedFragment = null;

    /**
     * 为true时（没有店铺，从登录或启动进入），返回即退出登录回到登录界面
     */
    private boolean isBackLogin = false;

    /**
     * Calls AppUtil.startToLogin with false instead of finishing when isBackLogin is set.
     */
    public void actBack() {
        if (isBackLogin) {
            AppUtil.startToLogin(this, false);
        } else {
            finish();
        }
    }

    /**
     * 申请开店，先选择主体类型
     */
    public void clickOpenShop() {
        // The activity is not finished here, so backing out of the type screen returns to this
        // one.
        startActivity(new Intent(this, ShopOpeningProcessTypeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_entry);
        // initView must run first: init hands tabLayout and viewPager to setViewPager, and both
        // are null before findViewById.
        initView();
        init();
    }

    private void initView() {
        tabLayout = findViewById(R.id.merchant_entry_act_tab_layout);
        viewPager = findViewById(R.id.merchant_entry_act_show_view_pager);
        // One listener serves both the back arrow and the title.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actBack();
            }
        };
        findViewById(R.id.merchant_entry_act_back).setOnClickListener(backListener);
        findViewById(R.id.merchant_entry_act_title).setOnClickListener(backListener);
        findViewById(R.id.merchant_entry_act_click_open_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOpenShop();
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as false, so back then just finishes.
            isBackLogin = intent.getBooleanExtra("MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE", false);
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        pendingDisposalFragment = MerchantEntryPendingDisposalFragment.newInstance();
        inAuditFragment = MerchantEntryInAuditFragment.newInstance();
        certifiedFragment = MerchantEntryCertifiedFragment.newInstance();

        // Clearing first means a repeated init still leaves exactly three pages.
        fragmentList.clear();
        fragmentList.add(pendingDisposalFragment);
        fragmentList.add(inAuditFragment);
        fragmentList.add(certifiedFragment);

        // Three fragments and three titles, so this check passes and the tabs are attached.
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
            // 三个列表都保留，收到更新消息时都能刷新
            viewPager.setOffscreenPageLimit(fragmentList.size());
        }
    }

    /**
     * 作为首个界面时，返回键不走"再次点击退出"，直接回到登录界面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key with isBackLogin set is consumed here; returning true stops
        // BaseActivity from handling it, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackLogin) {
            actBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        // super runs first so BaseActivity still handles the same bean.
        super.onEventBus(mainThreadBean);

        // Any other flag falls through with no action here.
        switch (mainThreadBean.getFunctionFlag()) {
            // 审核结果推送，刷新三个列表
            case "MERCHANT_ENTRY_ACTIVITY_UPDATE_LIST":
                // 列表视图创建后才能刷新
                if (pendingDisposalFragment != null && pendingDisposalFragment.getView() != null) {
                    pendingDisposalFragment.updateRefreshing();
                }
                if (inAuditFragment != null && inAuditFragment.getView() != null) {
                    inAuditFragment.updateRefreshing();
                }
                if (certifiedFragment != null && certifiedFragment.getView() != null) {
                    certifiedFragment.updateRefreshing();
                }
                break;
        }
    }
}
