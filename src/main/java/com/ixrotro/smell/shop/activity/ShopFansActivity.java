/*
 * Shows a fans list. onCreate inflates the layout, binds the views and calls init, which fills
 * fansList with 20 test entries, sets refresh and load-more handlers that only end their spinners,
 * and passes on to updateRecyclerView. The adapter is created once over fansList, and later calls
 * only notify it of changes. Tapping an item opens ShopFansInfoActivity with no extras. The back
 * and title views close the screen, and the search view opens ShopFansSearchActivity.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopFansBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopFansAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝页面
 */
public class ShopFansActivity extends BaseActivity {

    @BindView(R.id.shop_fans_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.shop_fans_act_recycler_view)
    public RecyclerView recyclerView;

    // fans list
    private List<ShopFansBean> fansList = new ArrayList<>();

    //recycler view adapter
    private ShopFansAdapter shopFansAdapter = null;

    /**
     * Bound to both the back view and the title view, so tapping either one finishes the activity.
     */
    @OnClick({R.id.shop_fans_act_back, R.id.shop_fans_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.shop_fans_act_click_to_search_shop_fans)
    public void clickToSearchShopFans() {
        startActivity(new Intent(this, ShopFansSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_fans);
        // Must come after setContentView, because binding looks up views in the inflated layout,
        // and before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Clearing before filling means a repeated init leaves exactly 20 entries rather than
        // appending another 20.
        if (fansList == null) {
            fansList = new ArrayList<>();
        }
        fansList.clear();

        //add data test
        for (int i = 0; i < 20; i++) {
            fansList.add(new ShopFansBean(AppUtil.getTestImage(), "阿布"));
        }

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is loaded here, so the refreshing state is reset at once and the pull
                // gesture does not leave a spinner running; load-more below does the same.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // The first call creates the adapter and sets up the list. Any later call only tells the
        // existing adapter that its data changed.
        if (shopFansAdapter == null) {
            shopFansAdapter = new ShopFansAdapter(this, fansList);
            recyclerView.setAdapter(shopFansAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Tells RecyclerView that item changes do not alter its own size, so it can skip
            // relayout of itself on adapter updates.
            recyclerView.setHasFixedSize(true);
            // Adds a divider decoration built from the line colour and the line_size dimension in
            // pixels.
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(this,
                    ContextCompat.getColor(this, R.color.text_color_line),
                    getResources().getDimensionPixelSize(R.dimen.line_size)));
            shopFansAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //test
                    startActivity(new Intent(ShopFansActivity.this, ShopFansInfoActivity.class));
                }
            });
        } else {
            shopFansAdapter.notifyDataSetChanged();
        }
    }
}
