/*
 * Shows followed items in two tabs, collected goods and followed shops. Each tab is a fragment
 * inside a ViewPager driven by a sliding tab layout. onCreate binds the views first, because init
 * uses them to create the fragments and attach them with their titles.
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
import com.ixrotro.smell.shop.fragment.FollowGoodFragment;
import com.ixrotro.smell.shop.fragment.FollowShopFragment;

import java.util.ArrayList;

public class FollowInformationActivity extends BaseActivity {

    /**
     * The back button and the title both close the screen.
     */
    @OnClick({R.id.follow_information_act_back,R.id.follow_information_act_title})
    public void actBack() {
        finish();
    }

    @BindView(R.id.follow_information_act_tab_layout)
    public SlidingTabLayout tabLayout;

    @BindView(R.id.follow_information_act_show_view_pager)
    public ViewPager viewPager;

    /**
     * The order must match fragmentList: goods first, then shops.
     */
    private final String[] tabTitle = {"收藏商品","关注店铺"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private FollowGoodFragment followGoodFragment = null;
    private FollowShopFragment followShopFragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_information);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        // New fragment instances are made on every init call, and the list is cleared first so
        // only these two are kept.
        followGoodFragment = FollowGoodFragment.newInstance();
        followShopFragment = FollowShopFragment.newInstance();

        fragmentList.clear();
        fragmentList.add(followGoodFragment);
        fragmentList.add(followShopFragment);

        // Titles and fragments are paired by index, so the tabs are bound only when the counts
        // agree.
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
        }
    }

}
