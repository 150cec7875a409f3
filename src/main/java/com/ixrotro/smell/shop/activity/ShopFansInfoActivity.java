/*
 * Shows one fan's profile. init picks a male or female sex icon at random, loads a test image into
 * the header, and creates the customer-dynamics and order-record fragments. When their count
 * matches the two tab titles, it links them to the sliding tabs and view pager. Once the scroll
 * view becomes visible, its height is copied onto the pager container so the pager area matches
 * the visible scroll window. The back and title views both finish the activity.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.ShopFansInfoCustomerDynamicsFragment;
import com.ixrotro.smell.shop.fragment.ShopFansInfoOrderRecordFragment;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;

/**
 * 粉丝信息查看
 */

public class ShopFansInfoActivity extends BaseActivity {

    @BindView(R.id.shop_fans_info_act_view_pager_layout)
    public ViewGroup viewPagerLayout;

    @BindView(R.id.shop_fans_info_act_show_sex)
    public IconView showSex;

    @BindView(R.id.shop_fans_info_act_scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.shop_fans_info_act_image)
    public ImageView showImage;

    //tab layout
    @BindView(R.id.shop_fans_info_act_tab_layout)
    public SlidingTabLayout tabLayout;

    @BindView(R.id.shop_fans_info_act_show_view_pager)
    public ViewPager viewPager;

    // tab layout title
    private final String[] tabTitle = {"客户动态", "订单记录"};

    // fragment list
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    //fans info customer dynamics fragment
    private ShopFansInfoCustomerDynamicsFragment customerDynamicsFragment = null;

    //fans info order record fragment
    private ShopFansInfoOrderRecordFragment orderRecordFragment = null;

    @OnClick({R.id.shop_fans_info_act_back, R.id.shop_fans_info_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_fans_info);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Each branch sets both the icon glyph string and its colour, so the symbol and colour
        // always agree.
        if (AppUtil.nextBoolean()) {
            showSex.setText(getResources().getString(R.string.man_icon));
            showSex.setTextColor(ContextCompat.getColor(this, R.color.man_icon_color));
        } else {
            showSex.setText(getResources().getString(R.string.woman_icon));
            showSex.setTextColor(ContextCompat.getColor(this, R.color.woman_icon_color));
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Clearing first keeps the list at exactly two fragments even if init runs again.
        fragmentList.clear();
        customerDynamicsFragment = ShopFansInfoCustomerDynamicsFragment.newInstance();
        orderRecordFragment = ShopFansInfoOrderRecordFragment.newInstance();

        fragmentList.add(customerDynamicsFragment);
        fragmentList.add(orderRecordFragment);
        GlideUtil.show(this, showImage, AppUtil.getTestImage());
        // getHeight is 0 until the scroll view has been laid out, so copying its height onto the
        // pager container waits for this visibility callback.
        UiUtil.visibleListener(scrollView, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View view) {
                UiUtil.setViewHeight(viewPagerLayout, scrollView.getHeight());
            }
        });
        // Tabs are wired only when there is one title per fragment, two each here, so titles and
        // pages line up by position.
        if (fragmentList.size() == tabTitle.length) {
            tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
        }
    }
}
