/*
 * Shows the paged list of goods that passed audit. onLoad inflates and binds the view, and init
 * then clears state, hooks pull-to-refresh to page 1 and load-more to the page after nowPage, and
 * fires the first request. getData allows one request at a time through isHttp. On success it
 * merges the page into goodList, which the adapter displays, and uses show to switch between the
 * list and the empty-state panel. Every failure callback routes to httpError, which picks a
 * message from the active indicator.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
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

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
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

/**
 * 审核通过的商品
 */
public class InPassFragment extends BaseFragment {

    @BindView(R.id.examine_good_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.examine_good_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Empty-state panel. Tapping it retries through reLoadData, and it also carries the loading
     * and error titles.
     */
    @BindView(R.id.examine_good_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Reloads from page 1 on a tap; while a request is running, getData ignores it.
     */
    @OnClick(R.id.examine_good_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * Last page loaded successfully; load-more requests nowPage + 1.
     */
    private int nowPage = 1;
    /**
     * Set in start and cleared in end, so a second gesture during a request is ignored.
     */
    private boolean isHttp = false;
    /**
     * Passed to the adapter on creation; success edits it in place and then notifies the adapter.
     */
    private List<ExamineGoodBean> goodList = new ArrayList<>();
    private ExamineGoodAdapter examineGoodAdapter = null;

    public InPassFragment() {
        super();
    }

    public static InPassFragment newInstance() {
        InPassFragment fragment = new InPassFragment();
        return fragment;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_examine_good_item, null);
        // init uses the bound views, so binding must come first.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        nowPage = 1;
        isHttp = false;
        if (null == goodList) {
            goodList = new ArrayList<>();
        }
        goodList.clear();
        // Forces the next successful load to create a fresh adapter through updateRecyclerView.
        examineGoodAdapter = null;

        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After pages 1 and 2 have loaded, nowPage is 2, so load-more asks for page 3.
                getData(nowPage + 1);
            }
        });

        //第一次加载
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * Creates the adapter on first use, with a vertical linear layout and item clicks routed to
     * clickItem; afterwards it only redraws the full list.
     */
    public void updateRecyclerView() {
        if (null == examineGoodAdapter) {
            Context context = getContext();
            examineGoodAdapter = new ExamineGoodAdapter(context, ExamineGoodType.IS_PASS, goodList);
            recyclerView.setAdapter(examineGoodAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            examineGoodAdapter.setOnClickItemListener(new OnAdapterItemClickListener()  {
                @Override
                public void onItemClick(View view, int position) {
                    clickItem(position);
                }
            });
        } else {
            examineGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only positions inside goodList are read.
     */
    private void clickItem(int position) {
        if (position >= 0 && position < goodList.size()) {
            ExamineGoodBean bean = goodList.get(position);
        }
    }

    private void getData(final int page) {
        // Rejects a non-positive page or a second concurrent request, and stops the indicators so
        // the triggering gesture does not keep spinning.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity activity = getActivity();
        HttpUtil.goodAuditIsPass(activity, page, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {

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
            public void success(Call call, Response response, JSONObject obj, String Msg) {
                super.success(call, response, obj, Msg);
                JSONObject data = obj.getJSONObject("data");
                // A missing data object leaves the list, nowPage and the load-more flag unchanged.
                if (ProductUtil.isNull(data)) {
                    return;
                }
                // Refreshing replaces the list rather than appending to it.
                if (page == 1) {
                    goodList.clear();
                }
                // positionStart is the old last index, clamped at 0, and goodListSize is the old
                // count; both feed the range notification below.
                int positionStart = 0;
                int goodListSize = goodList.size();
                positionStart = goodListSize - 1;
                if (positionStart < 0) {
                    positionStart = 0;
                }
                List<ExamineGoodBean> resultGoodList = JSON.parseArray(data.getString("list"), ExamineGoodBean.class);
                // nollNewData alerts only during load-more; a refresh with no items falls through
                // to the empty-state panel.
                if (ProductUtil.isNull(resultGoodList)) {
                    nollNewData();
                } else {
                    goodList.addAll(resultGoodList);
                }
                //判断显示什么数据
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                } else {
                    show(swipeToLoadLayout);
                    if (null == examineGoodAdapter) {
                        updateRecyclerView();
                    } else {
                        if (page == 1) {
                            examineGoodAdapter.notifyDataSetChanged();
                        } else {
                            // The count is the number of items actually appended: 20 items before
                            // and 30 after gives an insertion of 10 starting at index 20.
                            examineGoodAdapter.notifyItemRangeInserted(positionStart + 1, goodList.size() - goodListSize);
                        }
                    }
                }
                // Advanced only on success, so a failed load-more retries the same page.
                nowPage = page;
                closeLoadLayout();
                // Load-more stays enabled only while the response reports hasNextPage;
                // getBooleanValue gives false when the key is absent.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject obj, String Msg, int status, String error) {
                super.operationFail(call, response, obj, Msg, status, error);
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
     * Stops whichever indicator is active; used by the getData guard, end and success.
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
     * Shows an alert only if the empty page came from load-more.
     */
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    //获取数据失败
    private void httpError() {
        // The message reflects which indicator is still active when the failure arrives.
        String title = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            title = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            title = "加载更多数据失败";
        }
        // The error replaces the list only on page 1 outside a load-more; failures on later pages
        // keep the loaded items visible.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(title);
        }
    }

    private void showNullLayout(String title) {
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    /**
     * Shows the given view and hides the other one; any other view hides both.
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
