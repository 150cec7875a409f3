/*
 * Shows a paged list of OrderInfoBean rows inside a swipe layout. An empty-state view is inflated
 * lazily into the parent FrameLayout and takes the list's place when there is nothing to show.
 * Start-up shows the empty-data message without making a request, and the refresh and load-more
 * gestures only stop their own indicators. Data is fetched with HttpUtil.goodAuditIsPass only when
 * the empty-state view is tapped. A success fills orderInfoList, which is shared with the lazily
 * built adapter, while any failure shows the error image and text in the same empty view.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.OrderInfoBean;
import com.ixrotro.smell.shop.ui.adapter.OrderInformationAdapter;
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

public class OrderInformationFragment extends BaseFragment {

    @BindView(R.id.order_information_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.order_information_frag_recycler_view)
    public RecyclerView recyclerView;
    /**
     * Holds both the swipe layout and the empty-state view that createNullLayout adds.
     */
    @BindView(R.id.order_information_frag_parent_layout)
    public FrameLayout swipParentLayout;

    /**
     * Stays null until show() first targets the empty-state view, and is reset in init.
     */
    private View showNullLayout;
    private int nowPage = 1;
    private boolean isHttp = false;
    private List<OrderInfoBean> orderInfoList = new ArrayList<>();
    private OrderInformationAdapter orderInformationAdapter = null;

    public static OrderInformationFragment newInstance() {
        return new OrderInformationFragment();
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_information, null);
        ButterKnife.bind(this, mainView);
        init();
        return mainView;
    }

    private void init() {
        if (orderInfoList == null) {
            orderInfoList = new ArrayList<>();
        }
        orderInfoList.clear();
        // Cleared so the next show or data load builds a fresh adapter and empty view for the
        // newly inflated layout.
        orderInformationAdapter = null;
        showNullLayout = null;
        // Both gestures only close their indicators, and neither one starts a request.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        showNullData();
    }

    private void updateRecyclerView() {
        if (orderInformationAdapter == null) {
            Context context = getContext();
            orderInformationAdapter = new OrderInformationAdapter(context, orderInfoList);
            recyclerView.setAdapter(orderInformationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            orderInformationAdapter.notifyDataSetChanged();
        }
    }


    private void showNullLayout(String text) {
        // Uses default margins and the information image for the empty-data message.
        showNullLayout(text, 0, 12, 65, 61, R.drawable.app_null_information);
    }

    private void showNullLayout(String text, int contentMarginTop, int titleMarginTop, int imageWidth, int imageHeight, int photoRId) {
        // show() runs first because it creates the empty view; showNullText does nothing while
        // that view is null.
        show(showNullLayout);
        showNullText(text, contentMarginTop, titleMarginTop, imageWidth, imageHeight, photoRId);
    }

    /**
     * On the first call showNullLayout is still null, so show(showNullLayout) passes null, the
     * equality holds, and createNullLayout runs.
     */
    private void show(View view) {
        if (view == showNullLayout) {
            createNullLayout();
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

    // Reuses the null layout already in the parent, or inflates and adds a new one
    private void createNullLayout() {
        // Stops if the view already exists, the parent is not bound, or no layout resource is
        // given.
        if (showNullLayout != null) return;
        if (swipParentLayout == null) return;
        if (getNullLayoutRes() == -1) return;
        // Reuses an empty view already in the parent so that repeated calls never add a second
        // one.
        View view = swipParentLayout.findViewById(R.id.fragment_null_layout);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(getNullLayoutRes(), null);
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.setId(R.id.fragment_null_layout);
            // Index 0 puts the view first among the FrameLayout's children, so it is drawn beneath
            // the swipe layout.
            swipParentLayout.addView(view, 0);
        }
        showNullLayout = view;
        initNullView(showNullLayout);
    }

    @LayoutRes
    private int getNullLayoutRes() {
        return R.layout.app_page_null_layout;
    }

    /**
     * Margins are given in dp and converted to pixels before they are applied.
     */
    private void showNullText(String text, int contentMarginTop, int titleMarginTop, int imageWidth, int imageHeight, int photoRId) {
        if (showNullLayout != null) {
            TextView title = (TextView) showNullLayout.findViewById(R.id.app_page_null_layout_show_title);
            ImageView image = (ImageView) showNullLayout.findViewById(R.id.app_page_null_layout_show_image);
            UiUtil.showNullLayoutImage(getContext(), image, imageWidth, imageHeight, photoRId);
            UiUtil.setMarginTop(image, ProductUtil.dpToPxInt(getContext(), contentMarginTop));
            UiUtil.setMarginTop(title, ProductUtil.dpToPxInt(getContext(), titleMarginTop));
            title.setText(text);
        }
    }

    /**
     * Tapping the empty view shows the loading text and requests page 1. The error image and blank
     * title set here are replaced by the next showNullText call.
     */
    private void initNullView(View view) {
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNullLoading();
                getData(1);
            }
        });
        ImageView image = (ImageView) view.findViewById(R.id.app_page_null_layout_show_image);
        TextView title = (TextView) view.findViewById(R.id.app_page_null_layout_show_title);
        UiUtil.showNullLayoutImage(getContext(), image, 120, 160, R.drawable.app_loading_error);
        title.setText("");
    }

    private void getData(final int pageIndex) {
        // Refuses page numbers below 1 and overlapping requests, but still closes the indicators.
        if (pageIndex <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity activity = getActivity();
        HttpUtil.goodAuditIsPass(activity, pageIndex, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {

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
                JSONObject dataObject = resultObject.getJSONObject("data");
                // A response without a data object is handled as a failure and shows the error
                // layout.
                if (ProductUtil.isNull(dataObject)) {
                    httpError();
                    return;
                }
                if (pageIndex == 1) {
                    orderInfoList.clear();
                }
                // Index of the last existing row, clamped to 0; new rows are reported from
                // startItem + 1.
                int startItem = orderInfoList.size() - 1;
                if (startItem < 0) {
                    startItem = 0;
                }
                List<OrderInfoBean> newList = JSON.parseArray(dataObject.getString("list"), OrderInfoBean.class);
                // Here newList may be null or empty, which is why the insert branch below checks
                // it for null.
                if (ProductUtil.isNull(newList)) {
                    nollNewData();
                } else {
                    orderInfoList.addAll(newList);
                }
                // Nothing loaded, so the empty-data message replaces the list.
                if (ProductUtil.isNull(orderInfoList)) {
                    showNullData();
                } else {
                    show(swipeToLoadLayout);
                    if (orderInformationAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (pageIndex == 1) {
                            orderInformationAdapter.notifyDataSetChanged();
                        } else if (newList != null) {
                            orderInformationAdapter.notifyItemRangeInserted(startItem + 1, newList.size());
                        }
                    }
                }
                nowPage = pageIndex;
                closeLoadLayout();
                // Load-more is enabled from the server's hasNextPage flag and is false when that
                // flag is absent.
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

    private void closeLoadLayout() {
        swipeToLoadLayout.stopAll();
    }

    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    /**
     * Shows the error image and text whatever rows are already loaded, because show() hides the
     * swipe layout.
     */
    private void httpError() {
        showNullLayout("啊哦~加载失败了", 0, 12, 160, 120, R.drawable.app_loading_error);
    }

    private void showNullData() {
        showNullLayout("暂无消息通知");
    }

    private void showNullLoading() {
        showNullLayout("加载订单中...");
    }

}
