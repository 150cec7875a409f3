/*
 * Shows the paged list of goods still under audit, loaded from the server one page at a time.
 * onLoad inflates and binds the views. init then resets state, wires pull-to-refresh to page 1 and
 * load-more to the page after nowPage, and starts the first request. getData allows one request at
 * a time, guarded by isHttp. Its success callback merges results into goodList, which the adapter
 * displays, and uses show to pick either the list or the empty-state layout. An event-bus message
 * can start a refresh from outside.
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

import cn.brinobex.product.eventBus.MainThreadBean;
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
 * 审核中的商品
 */
public class InAuditFragment extends BaseFragment {

    @BindView(R.id.examine_good_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.examine_good_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Empty-state panel. A tap on it retries through reLoadData, and it also carries the loading
     * and error titles.
     */
    @BindView(R.id.examine_good_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Restarts from page 1 when the user taps the empty-state panel; getData drops the call if a
     * request is already running.
     */
    @OnClick(R.id.examine_good_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * Last page that loaded successfully; load-more asks for nowPage + 1.
     */
    private int nowPage = 1;
    /**
     * True between the callback's start and end, so overlapping refresh and load-more gestures do
     * not send parallel requests.
     */
    private boolean isHttp = false;
    /**
     * Passed to the adapter when it is created; success mutates this list and then notifies the
     * adapter.
     */
    private List<ExamineGoodBean> goodList = new ArrayList<>();
    private ExamineGoodAdapter examineGoodAdapter = null;

    public InAuditFragment() {
        super();
    }

    public static InAuditFragment newInstance() {
        InAuditFragment fragment = new InAuditFragment();
        return fragment;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_examine_good_item, null);
        // Binding has to happen before init, which dereferences the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onEventBus(MainThreadBean event) {
        super.onEventBus(event);
        switch (event.getFunctionFlag()) {
            // Shows the refresh indicator when the view is bound; before onLoad or after unbind
            // the message is ignored.
            case "IN_AUDIT_ACT_REFRESH":
                if (null != swipeToLoadLayout) {
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
            default:
                break;
        }
    }

    private void init() {
        nowPage = 1;
        isHttp = false;
        if (null == goodList) {
            goodList = new ArrayList<>();
        }
        goodList.clear();
        // Dropping the adapter makes the next successful load build a new one through
        // updateRecyclerView.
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
                // For example, after pages 1 to 3 have loaded, nowPage is 3 and this requests page
                // 4.
                getData(nowPage + 1);
            }
        });

        //第一次加载
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * The first call creates the adapter over goodList, attaches it with a vertical linear layout
     * manager and routes item clicks to clickItem. Later calls only redraw the whole list.
     */
    public void updateRecyclerView() {
        if (null == examineGoodAdapter) {
            Context context = getContext();
            examineGoodAdapter = new ExamineGoodAdapter(context, ExamineGoodType.IN_AUDIT, goodList);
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
     * Looks up the clicked bean only for positions inside goodList.
     */
    private void clickItem(int position) {
        if (position >= 0 && position < goodList.size()) {
            ExamineGoodBean bean = goodList.get(position);
        }
    }

    private void getData(final int page) {
        // A non-positive page or a running request ends here. Closing the indicators keeps the
        // gesture that called this from spinning forever.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity activity = getActivity();
        HttpUtil.goodAuditInAudit(activity, page, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {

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
                // With no data object, the callback returns before touching the list, nowPage or
                // the load-more flag.
                JSONObject data = obj.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    return;
                }
                // Page 1 replaces the list, so a refresh does not append duplicates.
                if (page == 1) {
                    goodList.clear();
                }
                // positionStart is the index of the last old item, clamped at 0; for 20 old items
                // it is 19, and the insert notification below starts at 20.
                int positionStart = 0;
                int goodListSize = goodList.size();
                positionStart = goodListSize - 1;
                if (positionStart < 0) {
                    positionStart = 0;
                }
                List<ExamineGoodBean> resultGoodList = JSON.parseArray(data.getString("list"), ExamineGoodBean.class);
                // When isNull reports no result, nothing is added, and nollNewData tells the user
                // only if this was a load-more.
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
                        } else if (null != resultGoodList) {
                            examineGoodAdapter.notifyItemRangeInserted(positionStart + 1, resultGoodList.size());
                        }
                    }
                }
                // nowPage moves only on success, so a failed load-more asks for the same page
                // again.
                nowPage = page;
                closeLoadLayout();
                // hasNextPage decides whether load-more stays available; fastjson's
                // getBooleanValue yields false when the key is missing.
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
     * Stops whichever indicator is spinning; called from the guard in getData, from end and after
     * success.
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
     * During a refresh, an empty result is reported through the empty-state title instead of this
     * alert.
     */
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    //获取数据失败
    private void httpError() {
        // The title is chosen by which indicator is still active when the failure callback runs.
        String title = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            title = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            title = "加载更多数据失败";
        }
        // While nowPage is still 1 and no load-more is running, the error message replaces the
        // list. Failures on later pages keep the loaded items on screen.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(title);
        }
    }

    private void showNullLayout(String title) {
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    /**
     * Makes the given view visible and hides the other one; passing any third view hides both.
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
