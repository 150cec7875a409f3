/*
 * Shows income and expenditure lists as two swipeable pages under a sliding tab bar. onCreate runs
 * initView, which finds the tab bar, pager and back controls, and then init, which creates both
 * fragments and attaches them with their titles. The back arrow and the title both close the
 * screen.
 */
package com.ixrotro.smell.shop.activity.shopInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.shopInfo.ShopReceiptsPayExpenditureFragment;
import com.ixrotro.smell.shop.fragment.shopInfo.ShopReceiptsPayIncomeFragment;

import java.util.ArrayList;

/**
 * 账户资金：收入、支出两个列表
 */
public class AccountFundActivity extends BaseActivity {

    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Tab titles are matched to fragments by index, so this order must follow fragmentList.
     */
    private final String[] tabTitle = {"收入", "支出"};
    /**
     * Index 0 is income and index 1 is expenditure, to match tabTitle.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Both stay null until init creates them.
     */
    private ShopReceiptsPayIncomeFragment incomeFragment = null;
    private ShopReceiptsPayExpenditureFragment expenditureFragment = null;

    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_fund);
        // initView must come first, because init passes tabLayout and viewPager to setViewPager.
        initView();
        init();
    }

    private void initView() {
        tabLayout = findViewById(R.id.account_fund_act_tab_layout);
        viewPager = findViewById(R.id.account_fund_act_show_view_pager);
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actBack();
            }
        };
        findViewById(R.id.account_fund_act_back).setOnClickListener(backListener);
        findViewById(R.id.account_fund_act_title).setOnClickListener(backListener);
    }

    private void init() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        incomeFragment = ShopReceiptsPayIncomeFragment.newInstance();
        expenditureFragment = ShopReceiptsPayExpenditureFragment.newInstance();

        // Cleared before adding so the list holds exactly two pages even if init ran before.
        fragmentList.clear();
        fragmentList.add(incomeFragment);
        fragmentList.add(expenditureFragment);

        // Two fragments and two titles, so the tabs are attached; no offscreen limit is set here,
        // unlike the three-page merchant screen.
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
        }
    }
}
