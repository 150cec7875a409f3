/*
 * Shows four message fragments (order, evaluation, 鱼+ and system) as tabs over a ViewPager. init
 * creates a new instance of each fragment and puts them in a list in the same order as tabTitle.
 * It then hands both to the SlidingTabLayout, which pairs titles with fragments by index. The back
 * and title views only close the screen.
 */
package com.ixrotro.smell.shop.activity;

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
import com.ixrotro.smell.shop.fragment.EvaluateInformationFragment;
import com.ixrotro.smell.shop.fragment.FishInformationFragment;
import com.ixrotro.smell.shop.fragment.OrderInformationFragment;
import com.ixrotro.smell.shop.fragment.SystemInformationFragment;

import java.util.ArrayList;

public class InformationActivity extends BaseActivity {
    

    @BindView(R.id.information_act_tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.information_act_show_view_pager)
    public ViewPager viewPager;

    /**
     * The order must match the order of fragmentList in init. The trailing comma adds no entry, so
     * there are four titles.
     */
    private final String[] tabTitle = new String[]{
            "订单"
            , "评价"
            , "鱼+"
            , "系统"
            , };
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private OrderInformationFragment orderInformationFragment = null;// 订单
    private EvaluateInformationFragment evaluateInformationFragment = null;// 评价
    private FishInformationFragment fishInformationFragment = null;// 鱼+
    private SystemInformationFragment systemInformationFragment = null;// 系统


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.information_act_back, R.id.information_act_title})
    public void actBack() {
        finish();
    }

    private void init() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        // 订单
        orderInformationFragment = OrderInformationFragment.newInstance();
        // 评价
        evaluateInformationFragment = EvaluateInformationFragment.newInstance();
        // 鱼+
        fishInformationFragment = FishInformationFragment.newInstance();
        // 系统
        systemInformationFragment = SystemInformationFragment.newInstance();

        // Clearing first means running init again does not stack duplicate fragments.
        fragmentList.clear();
        fragmentList.add(orderInformationFragment);
        fragmentList.add(evaluateInformationFragment);
        fragmentList.add(fishInformationFragment);
        fragmentList.add(systemInformationFragment);

        //viewpager加载adapter
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
        }
    }



}
