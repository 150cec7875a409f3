/*
 * Shows the user's coupons in four tabs: all, not started, in progress and expired. Each tab is a
 * CouponItemFragment for one CouponState, paged by a ViewPager under a SlidingTabLayout. onCreate
 * binds the views, then calls init, which rebuilds the fragment list and connects the tabs to the
 * pager. The back and title views close the screen, and the add button opens AddCouponActivity.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.CouponState;
import com.ixrotro.smell.shop.fragment.CouponItemFragment;

import java.util.ArrayList;

/**
 * 我的优惠劵列表
 */

public class CouponActivity extends BaseActivity {
    @BindView(R.id.coupon_act_tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.coupon_act_show_view_pager)
    public ViewPager viewPager;

    /**
     * The order must match the fragments added in init, because tab i shows fragment i.
     */
    private final String[] tabTitle = {"全部", "未开始", "进行中", "已过期"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private CouponItemFragment allCouponFrag = null;
    private CouponItemFragment notYetBegunCouponFrag = null;
    private CouponItemFragment haveInHandCouponFrag = null;
    private CouponItemFragment expiredCouponFrag = null;

    @OnClick({R.id.coupon_act_back, R.id.coupon_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.coupon_act_add_coupon)
    public void addCoupon() {
        Intent intent = new Intent(this, AddCouponActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        allCouponFrag = CouponItemFragment.newInstance(CouponState.All); // 4代表全部
        notYetBegunCouponFrag = CouponItemFragment.newInstance(CouponState.NOT_YET_BEGUN); // 0代表未开始
        haveInHandCouponFrag = CouponItemFragment.newInstance(CouponState.HAVE_IN_HAND); // 1代表进行中
        expiredCouponFrag = CouponItemFragment.newInstance(CouponState.EXPIRED); // 2代表已过期
        // The list is cleared before adding, so repeated calls to init leave exactly four entries.
        fragmentList.clear();
        fragmentList.add(allCouponFrag);
        fragmentList.add(notYetBegunCouponFrag);
        fragmentList.add(haveInHandCouponFrag);
        fragmentList.add(expiredCouponFrag);

        // The tabs are wired only when the fragment and title counts agree (4 and 4 here);
        // otherwise the pager is left without pages.
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
            // With the limit equal to the page count of 4, every page stays alive, so switching
            // tabs does not recreate the fragments.
            viewPager.setOffscreenPageLimit(fragmentList.size());
        }
    }
}
