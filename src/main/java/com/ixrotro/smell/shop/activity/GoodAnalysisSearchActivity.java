/*
 * Runs a paged search over product-analysis records. A non-empty query from the keyboard's search
 * action resets the result state and asks HttpUtil.searchStoreGoodAnalysisList for page 1, and the
 * load-more gesture asks for the page after nowPage. Each request captures searchId, and its
 * callbacks do nothing once a newer search has raised it, so only the current query touches
 * goodList, isHttp and the layouts. Rows from every page collect in goodList, and the
 * GoodAnalysisAdapter built on the first reply with rows is handed that list. show() keeps at most
 * one of the status layout and the result list visible, and tapping a row opens
 * GoodAnalysisInfoActivity with that row's id.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GoodAnalysisBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.GoodAnalysisAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoodAnalysisSearchActivity extends BaseActivity {
    
    @BindView(R.id.good_analysis_search_act_edit_text)
    public EditText editText;
    
    @BindView(R.id.good_analysis_search_act_clean_edit_text)
    public View cleanEditText;
    
    @BindView(R.id.good_analysis_search_act_recycler_view)
    public SwipeRecyclerView recyclerView;
    
    @BindView(R.id.good_analysis_search_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    
    @BindView(R.id.good_analysis_search_act_show_null_layout)
    public ViewGroup showNullLayout;
    
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    
    /**
     * Last page that loaded successfully. success() sets it and a new search resets it to 1, so a
     * failure keeps the previous value.
     */
    private int nowPage = 1;
    
    /**
     * True while a request is in flight. getData refuses to start another until end() clears it
     * or a new search begins.
     */
    private boolean isHttp = false;
    
    /**
     * Raised by each new search so replies to an earlier query are ignored.
     */
    private int searchId = 0;
    
    /**
     * Query sent with every page request; updateSearch sets it and reLoadData reuses it as it
     * stands.
     */
    private String searchStr = "";
    
    /**
     * Rows of every page loaded for the current query, in page order; the item-click handler
     * indexes into it by adapter position.
     */
    private List<GoodAnalysisBean> goodList = new ArrayList<>();
    
    private GoodAnalysisAdapter goodAnalysisAdapter = null;
    
    @OnClick(R.id.good_analysis_search_act_show_null_layout)
    public void reLoadData() {
        
        // Tapping the status layout retries page 1 of the current query; if a request is still in
        // flight, getData sends nothing and only the text changes.
        showNullLayout("搜索商品中...");
        getData(1);
    }
    
    //取消
    @OnClick(R.id.good_analysis_search_act_cancle_search)
    public void cancleSearch(View v) {
        
        finish();
    }
    
    //清空搜索的内容
    @OnClick(R.id.good_analysis_search_act_clean_edit_text)
    public void cleanEditText(View v) {
        
        editText.setText("");
    }
    
    //搜索商品
    @OnEditorAction(R.id.good_analysis_search_act_edit_text)
    public boolean searchGoodOnEditorAction(TextView v, int actionId, KeyEvent event) {
        
        // Only the IME search action starts a query; any other action returns false, so the
        // editor's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v != null &&
                v.getText() != null) {
            return toSearch(v.getText().toString());
        }
        return false;
    }
    
    //编辑框文字改变
    @OnTextChanged(R.id.good_analysis_search_act_edit_text)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        
        // Runs on every edit, including the clear button's setText(""), which hides the clear icon
        // again.
        searchSuggestion(s.toString());
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_analysis_search);
        ButterKnife.bind(this);
        init();
        // The soft keyboard is requested from the callback that UiUtil.visibleListener invokes for
        // editText, not directly in onCreate.
        UiUtil.visibleListener(editText, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View v) {
                AppUtil.showSoftKeyBoard(editText);
            }
        });
    }
    
    private void init() {
        
        UiUtil.showNullLayoutImage(this, nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                
                // Pull-to-refresh only stops its own spinner and never refetches, so the results
                // change only through a new search or load more.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                
                // nowPage advances only in success, so a failed page is asked for again on the
                // next gesture: after page 2 loads this asks for 3, and if page 3 fails the next
                // gesture asks for 3 again.
                getData(nowPage + 1);
            }
        });
    }
    
    private boolean toSearch(String str) {
        
        // An empty query shows a toast and returns true, which the editor listener passes back as
        // handled; a real query hides the keyboard and returns false.
        if (ProductUtil.isNull(str)) {
            UiUtil.toast(this, "搜索内容不能为空");
            return true;
        }
        AppUtil.hideSoftKeyBoard(this);
        updateSearch(str);
        return false;
    }
    
    private void searchSuggestion(String str) {
        
        if (str == null) {
            return;
        }
        //当输入框有文字时，显示清除图标
        if (str.length() > 0) {
            UiUtil.visible(cleanEditText);
        }
        else {
            UiUtil.invisible(cleanEditText);
        }
    }
    
    private void updateSearch(String str) {
        
        if (ProductUtil.isNull(str)) {
            return;
        }
        UiUtil.visible(swipeToLoadLayout);
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        // These resets must come before getData(1): if isHttp were still true from an older
        // request, getData would return without sending anything.
        goodList.clear();
        searchStr = str;
        searchId++;
        isHttp = false;
        nowPage = 1;
        
        showNullLayout("搜索商品中...");
        getData(1);
    }
    
    private void updateRecyclerView() {
        
        // The layout manager, decoration and adapter are set up only once, on the first reply with
        // rows; later calls only redraw.
        if (goodAnalysisAdapter == null) {
            goodAnalysisAdapter = new GoodAnalysisAdapter(this, goodList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            CommItemDecoration decoration =
                    CommItemDecoration.createVertical(this, Color.TRANSPARENT, getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(goodAnalysisAdapter);
            goodAnalysisAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    
                    // The position is checked against goodList because updateSearch clears that
                    // list before the adapter is told about it.
                    if (goodList == null || position < 0 || position >= goodList.size()) {
                        return;
                    }
                    GoodAnalysisBean bean = goodList.get(position);
                    if (bean == null) {
                        return;
                    }
                    if (goodAnalysisAdapter != null)
                        clickItem(bean, position);
                }
            });
        }
        else {
            goodAnalysisAdapter.notifyDataSetChanged();
        }
    }
    
    //跳转到商品分析页面
    private void clickItem(GoodAnalysisBean bean, int position) {
        
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, GoodAnalysisInfoActivity.class);
        // Only the id is passed, under this key, not the whole bean.
        intent.putExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", bean.getId());
        startActivity(intent);
    }
    
    private void getData(final int page) {
        
        // A non-positive page, or a request already in flight, stops any spinner and sends
        // nothing, so a load-more gesture during a running request simply ends.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        // Snapshot of searchId; every callback compares it with the current value and returns once
        // a newer search has started.
        final int id = searchId;
        HttpUtil.searchStoreGoodAnalysisList(this, searchStr, page, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
            @Override
            public void start() {
                
                super.start();
                isHttp = true;
            }
            
            @Override
            public void end() {
                
                super.end();
                // A stale reply leaves isHttp alone, since updateSearch already cleared it and the
                // newer request may have set it again.
                if (id != searchId) {
                    return;
                }
                isHttp = false;
                closeLoadLayout();
            }
            
            @Override
            public void success(Call call, Response response, JSONObject jsonObj, String msg) {
                
                super.success(call, response, jsonObj, msg);
                if (id != searchId) {
                    return;
                }
                JSONObject dataObj = jsonObj.getJSONObject("data");
                // Without a data object the method returns before nowPage, the spinners or
                // load-more are updated.
                if (ProductUtil.isNull(dataObj)) {
                    return;
                }
                int temp;
                // startPos is taken before the new rows are added. With 10 rows already held, temp is 9,
                // so the insert below is reported from position 10.
                if (page == 1) {
                    // Page 1 replaces the rows; later pages append to them.
                    goodList.clear();
                    temp = 0;
                }
                else {
                    temp = goodList.size() - 1;
                }
                int startPos = temp < 0 ? 0 : temp;
                List<GoodAnalysisBean> list = JSON.parseArray(dataObj.getString("list"), GoodAnalysisBean.class);
                
                // An empty page leaves goodList as it is; nollNewData alerts only during load
                // more, and an empty first page falls through to the empty message below.
                if (ProductUtil.isNull(list)) {
                    nollNewData();
                }
                else {
                    goodList.addAll(list);
                }
                // This tests the whole list, not the page, so an empty later page keeps the
                // earlier rows on screen, and only a query with no rows at all shows the empty
                // message.
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                }
                else {
                    show(swipeToLoadLayout);
                    
                    if (goodAnalysisAdapter == null) {
                        //如果adapter未创建，调用此方法
                        updateRecyclerView();
                    }
                    else {
                        //第一页数据时整体刷新
                        if (page == 1) {
                            goodAnalysisAdapter.notifyDataSetChanged();
                        }
                        else if (list != null) {
                            //注意这个startPos是adapter已有的个数的位置，然后list.size()是增加了多少，注意装饰器也会增加
                            goodAnalysisAdapter.notifyItemRangeInserted(startPos + 1, list.size());
                        }
                    }
                }
                // Recorded only after the rows are applied, so load more continues from the last
                // page that actually arrived.
                nowPage = page;
                closeLoadLayout();
                
                // fastjson's getBooleanValue gives false when hasNextPage is missing, which turns
                // load more off.
                boolean hasNextPage = dataObj.getBooleanValue("hasNextPage");
                swipeToLoadLayout.setLoadMoreEnabled(hasNextPage);
            }
            
            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObj, String result, int code, String msgError) {
                
                super.operationFail(call, response, jsonObj, result, code, msgError);
                // Failures for an older query are ignored so they cannot replace the newer query's
                // layout.
                if (id == searchId) {
                    httpError();
                }
            }
            
            @Override
            public void fail(Call call, Response response, int code) {
                
                super.fail(call, response, code);
                if (id == searchId) {
                    httpError();
                }
            }
            
            @Override
            public void error(Call call, Throwable error) {
                
                super.error(call, error);
                if (id == searchId) {
                    httpError();
                }
            }
        });
    }
    
    /**
     * Shared by getData's early return, end() and success to stop whichever of the two spinners is
     * running.
     */
    private void closeLoadLayout() {
        
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    
    private void nollNewData() {
        
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this, "没有更多数据了...");
        }
    }
    
    /**
     * The message names the gesture that failed. It is shown only while on page 1 and no load-more
     * runs, so a failed later page leaves the loaded rows visible.
     */
    private void httpError() {
        
        String err;
        if (swipeToLoadLayout.isRefreshing()) {
            err = "刷新数据失败";
        }
        else if (swipeToLoadLayout.isLoadingMore()) {
            err = "加载更多数据失败";
        }
        else {
            err = "获取数据失败";
        }
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(err);
        }
    }
    
    private void showNullLayout(String str) {
        
        show(showNullLayout);
        nullLayoutTitle.setText(str);
    }
    
    /**
     * Shows v if it is one of the two managed layouts and hides the other one; any other view
     * hides both.
     */
    private void show(View v) {
        
        if (v == showNullLayout) {
            UiUtil.visible(showNullLayout);
        }
        else {
            UiUtil.gone(showNullLayout);
        }
        
        if (v == swipeToLoadLayout) {
            UiUtil.visible(swipeToLoadLayout);
        }
        else {
            UiUtil.gone(swipeToLoadLayout);
        }
    }
}
