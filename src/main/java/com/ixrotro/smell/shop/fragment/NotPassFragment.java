/*
 * Shows a paged list of goods that failed audit, fetched with HttpUtil.goodAuditNotPass, and
 * switches between that list and an empty-state layout. Pull-to-refresh and taps on the empty
 * layout request page 1, and load-more requests nowPage + 1. Each successful page is written into
 * goodList. The ExamineGoodAdapter is built lazily on first data over that same list and is then
 * told which rows changed. The isHttp flag, set in the request's start() and cleared in end(),
 * lets only one request run at a time. An event bus message removes a single good by product id,
 * and tapping a row opens ReleaseGoodActivity for that product.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.ExamineGoodBean;
import com.ixrotro.smell.shop.bean.ExamineGoodType;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ExamineGoodAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NotPassFragment extends BaseFragment {

    /**
     * Injected by ButterKnife.bind in onLoad, so all of these are null until binding has run.
     */
    @BindView(R.id.examine_good_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.examine_good_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.examine_good_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Last page loaded successfully; only success() changes it. For example, after page 2 loads,
     * nowPage is 2 and load-more asks for page 3.
     */
    private int nowPage = 1;
    /**
     * True from the request's start() until its end(); while it is set, getData refuses new
     * requests.
     */
    private boolean isHttp = false;
    /**
     * The adapter is built over this list object, so it is cleared and appended in place and never
     * replaced once the adapter exists.
     */
    private List<ExamineGoodBean> goodList = new ArrayList<>();
    private ExamineGoodAdapter examineGoodAdapter = null;

    /**
     * Wired by the binding class to clicks on the empty-state layout; shows the loading text and
     * requests page 1 again.
     */
    @OnClick(R.id.examine_good_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载商品中...");
        getData(1);
    }

    public static NotPassFragment newInstance() {
        return new NotPassFragment();
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_examine_good_item, null);
        // Must run before init(), which uses the bound swipe layout and empty-state views.
        ButterKnife.bind(this, mainView);
        init();
        return mainView;
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        String callbackId = mainThreadBean.getFunctionFlag();
        // Only this flag is handled here; the superclass has already seen every message.
        switch (callbackId) {
            case "NOT_PASS_ACT_REFRESH":
                // Remove the good with the given id from the list
                deleteGoodId(mainThreadBean.getLongNum());
                break;
        }
    }

    /**
     * Resets paging and request state and empties the list before asking for page 1 with the
     * loading text showing.
     */
    private void init() {
        nowPage = 1;
        isHttp = false;
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        goodList.clear();
        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 68, 68,
                R.drawable.merchant_entry_act_null_layout_good_icon);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one that loaded; getData stops the indicator if
                // a request is already running.
                getData(nowPage + 1);
            }
        });
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * The first call creates the adapter over goodList and attaches it with a vertical linear
     * layout; later calls only signal a full data change.
     */
    public void updateRecyclerView() {
        if (examineGoodAdapter == null) {
            Context context = getContext();
            examineGoodAdapter = new ExamineGoodAdapter(context, ExamineGoodType.NOT_PASS, goodList);
            recyclerView.setAdapter(examineGoodAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            examineGoodAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    clickItem(position);
                }
            });
        } else {
            examineGoodAdapter.notifyDataSetChanged();
        }
    }

    private void clickItem(int position) {
        // The position comes from the adapter, so it is checked against the current list before
        // use.
        if (position < 0 || position >= goodList.size()) return;
        ExamineGoodBean examineGoodBean = goodList.get(position);
        if (examineGoodBean != null) {
            Intent intent = new Intent(getContext(), ReleaseGoodActivity.class);
            intent.putExtra("RELEASE_GOOD_ACTIVITY_STORE_ID", examineGoodBean.getProductId());
            startActivity(intent);
        }
    }

    /**
     * Removes the first good whose product id equals goodId and notifies only that row. A
     * non-positive id or an empty list is ignored. Example: ids [5, 7, 9] and goodId 7 remove
     * index 1 and call notifyItemRemoved(1).
     */
    private void deleteGoodId(long goodId) {
        if (ProductUtil.isNull(goodList) || goodId <= 0) return;
        int deleteIndex = -1;
        for (int i = 0; i < goodList.size(); i++) {
            ExamineGoodBean examineGoodBean = goodList.get(i);
            if (examineGoodBean != null) {
                if (examineGoodBean.getProductId() == goodId) {
                    goodList.remove(i);
                    deleteIndex = i;
                    break;
                }
            }
        }
        // No matching good was found, so nothing changed and the views stay as they are.
        if (deleteIndex < 0) return;
        // Removing the last good leaves nothing to show, so the empty layout replaces the list.
        if (ProductUtil.isNull(goodList)) {
            showNullLayout("暂无商品");
        } else {
            if (examineGoodAdapter == null) {
                updateRecyclerView();
            } else {
                examineGoodAdapter.notifyItemRemoved(deleteIndex);
            }
        }
    }

    private void getData(final int pageIndex) {
        // Refuses page numbers below 1 and overlapping requests, but still stops any running
        // refresh or load-more indicator so the gesture does not hang.
        if (pageIndex <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity activity = getActivity();
        HttpUtil.goodAuditNotPass(activity, pageIndex, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {

            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                isHttp = false;
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject resultObject, String data) {
                super.success(call, response, resultObject, data);
                // Without a data object, the method returns before touching the list, the page
                // counter or the views.
                JSONObject dataObject = resultObject.getJSONObject("data");
                if (ProductUtil.isNull(dataObject)) {
                    return;
                }
                // Page 1 replaces the whole list, and any later page is appended.
                if (pageIndex == 1) {
                    goodList.clear();
                }
                // Index of the last existing row, clamped to 0; the new rows are reported from
                // startItem + 1. Example: 10 rows give startItem 9, and 10 new rows are reported
                // as inserted at 10.
                int startItem = goodList.size() - 1;
                if (startItem < 0) {
                    startItem = 0;
                }
                List<ExamineGoodBean> newList = JSON.parseArray(dataObject.getString("list"), ExamineGoodBean.class);
                // An empty page shows the no-more-data alert only during load-more, and newList
                // becomes empty so its size below is 0.
                if (ProductUtil.isNull(newList)) {
                    nollNewData();
                    newList = new ArrayList<>();
                } else {
                    goodList.addAll(newList);
                }
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                } else {
                    show(swipeToLoadLayout);
                    // When the adapter is created here it already holds the full list, so no extra
                    // notify is needed.
                    if (examineGoodAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (pageIndex == 1) {
                            examineGoodAdapter.notifyDataSetChanged();
                        } else {
                            examineGoodAdapter.notifyItemRangeInserted(startItem + 1, newList.size());
                        }
                    }
                }
                nowPage = pageIndex;
                closeLoadLayout();
                // Load-more is enabled only while the server reports a next page; fastjson's
                // getBooleanValue gives false when the key is absent.
                swipeToLoadLayout.setLoadMoreEnabled(dataObject.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject resultObject, String data, int operationCode, String msg) {
                super.operationFail(call, response, resultObject, data, operationCode, msg);
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                httpError();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                httpError();
            }
        });
    }

    /**
     * Stops only the indicators that are active, so it is safe to call from both the guard in
     * getData and end().
     */
    private void closeLoadLayout() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Alerts only when the empty page came from a load-more gesture, and stays silent on refresh.
     */
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    /**
     * Picks the failure text by which gesture is active. The list is replaced by the empty layout
     * only when nowPage is 1 and no load-more is running, so a failed later page keeps the rows
     * already shown. Example: a failed refresh while nowPage is 1 shows the refresh-failed text.
     */
    private void httpError() {
        String text;
        if (swipeToLoadLayout.isRefreshing()) {
            text = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            text = "加载更多数据失败";
        } else {
            text = "获取数据失败";
        }
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(text);
        }
    }

    private void showNullLayout(String text) {
        show(showNullLayout);
        nullLayoutTitle.setText(text);
    }

    /**
     * Makes the given view visible and hides the other one; passing any other view hides both.
     */
    private void show(View view) {
        if (view == showNullLayout) {
            UiUtil.visible(showNullLayout);
        } else {
            UiUtil.gone(showNullLayout);
        }
        if (view == swipeToLoadLayout) {
            UiUtil.visible(swipeToLoadLayout);
        } else {
            UiUtil.gone(swipeToLoadLayout);
        }
    }

}
