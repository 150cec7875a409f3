/*
 * Shows a store's goods statistics as a paged list, sorted by one of two tabs (visitors,
 * favourites) that each keep their own ascending or descending flag. Picking a tab stores its
 * operation tag and direction, then either loads page 1 straight away or puts the swipe layout
 * into refresh state. Pull-to-refresh loads page 1 and load-more asks for the page after nowPage.
 * The field requestSeq is bumped on each tab change, so callbacks from an older request compare
 * their captured sequence, find it stale and do nothing. The empty layout and the swipe layout
 * take turns being visible, and tapping the empty layout reloads.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GoodAnalysisBean;
import com.ixrotro.smell.shop.bean.SaleGoodTabBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.GoodAnalysisAdapter;
import com.ixrotro.smell.shop.ui.adapter.GoodTabAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.ui.tab.OnViewTabSelectListener;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 *
 * 商品统计
 * */
public class GoodAnalysisActivity extends BaseActivity {


    /*顶部切换*/
    @BindView(R.id.good_analysis_act_tab_layout)
    public ViewCommonTabLayout tabLayout;
    /*商品列表*/
    @BindView(R.id.good_analysis_act_recycler_view)
    public RecyclerView recyclerView;
    /*刷新加载*/
    @BindView(R.id.good_analysis_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;


    //==========无数据显示===========
    /*空页面的布局显示*/
    @BindView(R.id.good_analysis_act_show_null_layout)
    public ViewGroup showNullLayout;
    /*空页面的标题*/
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    /*空页面的icon*/
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    //=======================


    /*重新加载数据*/
    @OnClick(R.id.good_analysis_act_show_null_layout)
    public void reLoadData(){
        // Shows the loading text in the empty layout first, so the user has feedback while page 1
        // is fetched again.
        this.showNullLayout("加载商品中...");
        getData(1);
    }

    /*退出页面*/
    @OnClick({R.id.good_analysis_act_back, R.id.good_analysis_act_title})
    public void actBack() {
        finish();
    }

    /*单击搜索框*/
    @OnClick(R.id.good_analysis_act_click_search_layout)
    public void clickSearchLayout() {
        startActivity(new Intent(this, GoodAnalysisSearchActivity.class));
    }


    /**
     * Last page that loaded successfully. It is updated only in the success callback, so a failed
     * load-more leaves it unchanged and the next attempt asks for the same page.
     */
    private int nowPage = 1;

    /**
     * Set by the current request's start() and cleared by its end(). While it is true, getData
     * refuses new requests.
     */
    private boolean isHttp = false;//是否请求中

    /**
     * Each request captures this value. A callback whose captured value no longer matches belongs
     * to an earlier tab selection and is ignored.
     */
    private int requestSeq = 0;//当前请求序号

    /**
     * Sort key sent to the server, taken from the selected tab (2 or 3). It is -1 until the first
     * tab is applied in init.
     */
    private int operationTag = -1;//操作tag

    private boolean isUp = true;//是否上升


    //顶部Tab数据
    private List<SaleGoodTabBean> tabList = new ArrayList<>();
    //商品统计列表
    private List<GoodAnalysisBean> goodList = new ArrayList<>();

    //商品统计操作
    private GoodTabAdapter goodTabAdapter = null;
    //商品列表展示
    private GoodAnalysisAdapter goodAnalysisAdapter = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_analysis);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because init uses the bound views at once.
        init();
    }


    private void init() {

        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        // Rebuilding the list means the two tabs are never added twice if init runs again.
        tabList.clear();

        /* 2.访客
           3.收藏*/
        tabList.add(new SaleGoodTabBean("访客", 2));
        tabList.add(new SaleGoodTabBean("收藏", 3));


        //初始化商品统计数据
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        goodList.clear();

        //初始化空页面
        UiUtil.showNullLayoutImage(this, this.nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);


        //初始化顶部操作
        this.goodTabAdapter = new GoodTabAdapter(this, tabList, this.tabLayout);
        // The adapter must be set before the listener is added and before getCurrentTab is read
        // for the initial selection.
        this.tabLayout.setAdapter(this.goodTabAdapter);


        this.tabLayout.setOnTabSelectListener(new OnViewTabSelectListener() {
            @Override
            public void onTabSelect(int position, boolean isSelect) {
                clickPosition(position, isSelect);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //默认
        this.clickPosition(this.tabLayout.getCurrentTab(), true, true);


        this.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from page 1, and a successful page 1 clears
                // goodList before adding items.
                getData(1);
            }
        });
        this.swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last successful one, e.g. nowPage 2 asks for page 3.
                getData(nowPage + 1);
            }
        });
    }


    /*修改商品数据列表显示*/
    private void clickPosition(int position, boolean isSelect) {
        this.clickPosition(position, isSelect, false);
    }

    private void clickPosition(int position, boolean isSelect, boolean isLoadData) {
        // Guards against a tab index outside the two tabs, e.g. -1 when no tab is current.
        if (position < 0 || position >= this.tabList.size()) {
            return;
        }
        SaleGoodTabBean tab = this.tabList.get(position);
        if (tab != null) {
            if (isSelect) {//选中
                tab.setUp(true);
            } else {
                // With isSelect false, the tab's direction flips: ascending becomes descending and
                // the next fetch is sorted the other way.
                tab.setUp(!tab.isUp());
            }
            this.updateListDate(tab.getOperationTag(), tab.isUp(),isLoadData);
        }
        // The tab layout is redrawn even when no list update happened, so its direction display
        // matches the beans.
        this.tabLayout.notifyDataSetChanged();
    }


    /**
     * 更新数据列表
     *
     * @param operationTag 操作标识
     * @param isUp         是否正序
     */
    private void updateListDate(int operationTag, boolean isUp) {
        this.updateListDate(operationTag, isUp, false);
    }

    private void updateListDate(int operationTag, boolean isUp, boolean isLoadData) {
        if (goodList == null) {
            goodList = new ArrayList<>();
        }



        this.operationTag = operationTag;
        this.isUp = isUp;
        // Invalidates any request still in flight, so its callbacks are ignored.
        this.requestSeq++;
        // Clears the in-flight flag at once, so the fetch below is not blocked by the now-stale
        // request.
        this.isHttp = false;
        this.closeLoadLayout();
        // Shows goodList as it currently is, or creates the adapter the first time. The list is
        // not cleared here, so old items stay until the new page 1 arrives.
        this.updateRecyclerView();

        if (isLoadData) {
            this.showNullLayout("加载商品中...");
            //加载数据
            this.getData(1);
        } else {
            //自动刷新数据
            this.swipeToLoadLayout.setRefreshing(true);
        }
    }


    /*加载数据列表*/
    private void updateRecyclerView() {
        if (this.goodAnalysisAdapter == null) {
            //初始化商品列表数据
            this.goodAnalysisAdapter = new GoodAnalysisAdapter(this, goodList);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            CommItemDecoration itemDecoration = CommItemDecoration.createVertical(this, Color.TRANSPARENT, this.getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            this.recyclerView.addItemDecoration(itemDecoration);
            this.recyclerView.setAdapter(this.goodAnalysisAdapter);

            this.goodAnalysisAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Checks the position against goodList, because the click may come from a row
                    // that changed since it was bound.
                    if (goodList == null || position < 0 || position >= goodList.size()) {
                        return;
                    }
                    GoodAnalysisBean analysisBean = goodList.get(position);
                    if (analysisBean == null || goodAnalysisAdapter == null) {
                        return;
                    }
                    clickItem(analysisBean, position);
                }
            });
        } else {

            this.goodAnalysisAdapter.notifyDataSetChanged();
        }


    }


    /**
     * 操作列表点击事件
     *
     * @param bean 选择项
     */
    private void clickItem(GoodAnalysisBean bean, int position) {
        if (bean == null) {
            return;
        }
        //查看数据详情
        Intent intent = new Intent(this, GoodAnalysisInfoActivity.class);
        // Only the bean's id is passed, and the detail screen reads it under this key.
        intent.putExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", bean.getId());
        startActivity(intent);
    }

    /**
     * 获取店铺商品统计列表
     *
     * @param page 页码
     */
    private void getData(final int page) {
        // A page below 1, or a request already running, only clears the spinners. The swipe
        // gesture never stays stuck in its refresh or load-more state.
        if (page <= 0 || isHttp) {
            this.closeLoadLayout();
            return;
        }
        // Captures the sequence at send time, and each callback compares it with the live field.
        final int seq = requestSeq;
        HttpUtil.getStoreGoodAnalysisList(this, operationTag, isUp, page, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                if (seq != requestSeq) {
                    return;
                }
                // Only the current request may mark itself as running.
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                if (seq != requestSeq) {
                    return;
                }
                isHttp = false;
                // end() clears the spinners for the current request even when success returned
                // early on a missing data object.
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject obj, String msg) {
                super.success(call, response, obj, msg);
                if (seq != requestSeq) {
                    return;
                }
                JSONObject jsonObject = obj.getJSONObject("data");
                // With no data object, nothing changes: nowPage and the load-more flag stay as
                // they were.
                if (ProductUtil.isNull(jsonObject)) {
                    return;
                }
                if (page == 1) {
                    goodList.clear();
                }
                // This is the index of the last old item, clamped at 0. For example, with 20 items
                // before, oldDataSize is 19 and the 10 new rows are inserted from position 20.
                int oldDataSize = goodList.size() - 1;
                if (oldDataSize < 0) {
                    oldDataSize = 0;
                }
                List<GoodAnalysisBean> list = JSON.parseArray(jsonObject.getString("list"), GoodAnalysisBean.class);
                if (ProductUtil.isNull(list)) {
                    // An empty page leaves goodList untouched and only shows a hint if a load-more
                    // was running.
                    nollNewData();
                } else {
                    goodList.addAll(list);
                }
                //更新数据列表
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                } else {

                    // Makes the list visible and hides the empty layout.
                    show(swipeToLoadLayout);

                    if (goodAnalysisAdapter == null) {
                        //刷新列表
                        updateRecyclerView();
                    } else {
                        // Page 1 replaced the whole list, so a full refresh is needed. Later pages
                        // only append.
                        if (page == 1) {
                            goodAnalysisAdapter.notifyDataSetChanged();
                        } else if (list != null) {
                            goodAnalysisAdapter.notifyItemRangeInserted(oldDataSize + 1, list.size());
                        }
                    }
                }

                // Recorded only after the items are merged, so the next load-more asks for page +
                // 1.
                nowPage = page;
                closeLoadLayout();
                // The server's hasNextPage flag decides whether the load-more gesture stays
                // available.
                swipeToLoadLayout.setLoadMoreEnabled(jsonObject.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject responseObj, String result, int code, String msg) {
                super.operationFail(call, response, responseObj, result, code, msg);
                if (seq != requestSeq) {
                    return;
                }
                // These three callbacks map business failures, HTTP failures and exceptions to the
                // same handler. Stale requests are ignored here too.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                if (seq != requestSeq) {
                    return;
                }
                httpError();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                if (seq != requestSeq) {
                    return;
                }
                httpError();
            }
        });
    }


    /**
     * 关闭刷新状态
     */
    private void closeLoadLayout(){
        // Each flag is checked before it is cleared, so calling this while idle changes nothing.
        if (this.swipeToLoadLayout.isRefreshing()) {
            this.swipeToLoadLayout.setRefreshing(false);
        }
        if (this.swipeToLoadLayout.isLoadingMore()) {
            this.swipeToLoadLayout.setLoadingMore(false);
        }
    }


    /**
     * 没有新数据加载
     */
    private void nollNewData(){
        // Shows the hint only during load-more. An empty refresh ends in the "暂无商品" empty layout
        // instead.
        if (this.swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this, "没有更多数据了...");
        }
    }


    /**
     * 加载失败提示
     */
    private void httpError(){
        String title = "获取数据失败";
        // Refresh takes priority when choosing the title. The default title covers failures of a
        // direct page-1 load, such as a reload from the empty layout.
        if (this.swipeToLoadLayout.isRefreshing()) {
            title = "刷新数据失败";
        } else if (this.swipeToLoadLayout.isLoadingMore()) {
            title = "加载更多数据失败";
        }


        // nowPage still holds the last successful page here. While it is 1 and no load-more runs,
        // the error hides the list behind the empty layout, titled by whichever gesture was
        // active. Otherwise the loaded items stay visible.
        if (this.nowPage == 1 && !this.swipeToLoadLayout.isLoadingMore()) {
            this.showNullLayout(title);
        }
    }


    /**
     * 显示空页面
     *
     * @param text 空页面的标题
     */
    private void showNullLayout(String text){
        this.show(showNullLayout);
        this.nullLayoutTitle.setText(text);
    }

    /*
     * 显示指定的视图
     * @param view    显示的视图
     * */
    private void show(View view) {
        // Exactly one of the two views is made visible. Passing any other view hides both.
        if (view == this.showNullLayout) {
            UiUtil.visible(this.showNullLayout);
        } else {
            UiUtil.gone(this.showNullLayout);
        }
        if (view == this.swipeToLoadLayout) {
            UiUtil.visible(this.swipeToLoadLayout);
        } else {
            UiUtil.gone(this.swipeToLoadLayout);
        }
    }
}
