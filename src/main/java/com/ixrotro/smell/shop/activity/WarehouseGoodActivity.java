/*
 * Shows the warehouse screen as two pager pages, each backed by a fragment, with a horizontal tab
 * list above them. onCreate inflates the layout and binds views with ButterKnife before it calls
 * init, because init uses tabRecyclerView and viewPager. init builds fragmentList, hands it to the
 * pager adapter, and gives the tab adapter the titles and the pager. Key-up events go first to the
 * fragment on the current page. They reach the activity's default handling only if that fragment
 * does not consume them.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.fragment.WarehouseGoodNotShelvesFragment;
import com.ixrotro.smell.shop.fragment.WarehouseGoodOffShelfFragment;
import com.ixrotro.smell.shop.ui.adapter.ViewPagerAdapter;
import com.ixrotro.smell.shop.ui.adapter.WarehouseGoodTabAdapter;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>仓库</p>
 */

public class WarehouseGoodActivity extends BaseActivity {
    @BindView(R.id.warehouse_good_act_tab_recycler_view)
    public RecyclerView tabRecyclerView;
    @BindView(R.id.warehouse_good_act_view_pager)
    public ViewPager viewPager;

    /**
     * Tab labels, kept in the same order as the fragments that init adds to fragmentList.
     */
    private final String[] titles = new String[]{"未上架","已下架"};

    private WarehouseGoodNotShelvesFragment warehouseGoodNotShelvesFragment = null;
    private WarehouseGoodOffShelfFragment warehouseGoodOffShelfFragment = null;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private WarehouseGoodTabAdapter tabAdapter = null;
    private ViewPagerAdapter viewPagerAdapter = null;

    @OnClick({R.id.warehouse_good_act_back, R.id.warehouse_good_act_title})
    public void actBack(View view) {
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Delegation happens only once the pager has attached as many page views as there are
        // fragments, so getCurrentItem is a valid index into fragmentList. With the offscreen
        // limit equal to the list size, both pages attach, which gives 2 == 2.
        if (viewPager != null && fragmentList != null && viewPager.getChildCount() > 0 && fragmentList.size() == viewPager.getChildCount()) {
            BaseFragment fragment = fragmentList.get(viewPager.getCurrentItem());
            if (fragment instanceof WarehouseGoodNotShelvesFragment) {
                if (((WarehouseGoodNotShelvesFragment) fragment).onKeyUp(keyCode, event)) {
                    return true;
                }
            } else if (fragment instanceof WarehouseGoodOffShelfFragment) {
                if (((WarehouseGoodOffShelfFragment) fragment).onKeyUp(keyCode, event)) {
                    return true;
                }
            }
        }
        // Reached when the pages are not yet attached, the current fragment is neither known type,
        // or the fragment returns false.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_good);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Clearing before adding keeps a repeated init from appending a second pair of fragments.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();

        warehouseGoodNotShelvesFragment = WarehouseGoodNotShelvesFragment.newInstance();
        warehouseGoodOffShelfFragment = WarehouseGoodOffShelfFragment.newInstance();

        fragmentList.add(warehouseGoodNotShelvesFragment);
        fragmentList.add(warehouseGoodOffShelfFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count (2) keeps both fragments attached while the user
        // switches pages, which the child-count check in onKeyUp depends on.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);

        // The tab adapter receives the pager itself, so tabs and pages share one source for the
        // current position.
        tabAdapter = new WarehouseGoodTabAdapter(WarehouseGoodActivity.this, titles, viewPager);

        tabRecyclerView.setAdapter(tabAdapter);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(WarehouseGoodActivity.this, LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setHasFixedSize(true);
        // The first tab is selected only from UiUtil's visibility callback, not directly after the
        // adapter is set.
        UiUtil.visibleListener(tabRecyclerView, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View view) {
                tabAdapter.clickPosition(0);
            }
        });
    }
}
