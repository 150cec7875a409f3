/*
 * Shows a paged list of system messages inside a swipe-to-load layout, or a clickable empty page
 * when there is nothing to show or a load fails. onLoad binds the views, and init resets the list
 * and adapter and then shows the empty page. Tapping that page calls getData(1); its callback
 * parses the response, replaces or extends systemInforList, and then either builds the adapter or
 * notifies it. show switches between the two views, while createNullLayout and showNullText build
 * and fill the empty page only when it is first needed. isHttp prevents overlapping requests, and
 * nowPage keeps the last page loaded.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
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
import com.ixrotro.smell.shop.bean.SystemInforBean;
import com.ixrotro.smell.shop.ui.adapter.SystemInforAdapter;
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

public class SystemInformationFragment extends BaseFragment {

    public static SystemInformationFragment newInstance() {
        return new SystemInformationFragment();
    }

    @BindView(R.id.system_information_frag_parent_layout)
    public FrameLayout swipParentLayout;

    @BindView(R.id.system_information_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.system_information_frag_recycler_view)
    public RecyclerView recyclerView;

    /**
     * 当前页
     */
    private int nowPage = 1;

    /**
     * 是否正在加载中
     */
    private boolean isHttp = false;

    /**
     * The adapter is built on this same list, so page results are added to it or cleared from it
     * in place.
     */
    private List<SystemInforBean> systemInforList = new ArrayList<>();

    private SystemInforAdapter systemInforAdapter = null;

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_system_information, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        if (systemInforList == null) {
            systemInforList = new ArrayList<>();
        }
        systemInforList.clear();
        // Clearing both references makes the adapter and the empty page be built or looked up
        // again the next time they are used.
        systemInforAdapter = null;
        showNullLayout = null;
        // Both gestures only stop their own indicator.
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
        // The fragment starts on the empty page, and data is requested only when that page is
        // tapped.
        showNullData();
    }

    private void updateRecyclerView() {
        if (systemInforAdapter == null) {
            Context context = getContext();
            systemInforAdapter = new SystemInforAdapter(context, systemInforList);
            recyclerView.setAdapter(systemInforAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            systemInforAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set lazily by createNullLayout. While it is null, show(showNullLayout) compares null with
     * null, so the create branch is still taken.
     */
    private View showNullLayout;

    /**
     * 空页面
     */
    private void showNullLayout(String text) {
        // Default empty look: an image 65 wide and 61 high, no top margin on the image, and a 12
        // dp top margin on the title.
        showNullLayout(text, 0, 12, 65, 61, R.drawable.app_null_information);
    }


    private void showNullLayout(String text, int imageMarginTop, int titleMarginTop, int imageWidth, int imageHeight, @DrawableRes int imageId) {
        // show must run first because showNullText does nothing while showNullLayout is null.
        show(showNullLayout);
        showNullText(text, imageMarginTop, titleMarginTop, imageWidth, imageHeight, imageId);
    }


    /**
     * Shows only the view passed in and hides the other one; passing any other view hides both.
     */
    private void show(View showView) {
        if (showView == showNullLayout) {
            createNullLayout();
            UiUtil.visible(showNullLayout);
        } else {
            UiUtil.gone(showNullLayout);
        }
        if (showView == swipeToLoadLayout) {
            UiUtil.visible(swipeToLoadLayout);
        } else {
            UiUtil.gone(swipeToLoadLayout);
        }
    }


    private void createNullLayout() {
        if (showNullLayout == null) {
            // Nothing is created while the parent frame is not bound.
            if (swipParentLayout != null && getNullLayoutRes() != -1) {
                // Reuses an empty page the parent already holds, so a second init that cleared
                // showNullLayout does not add another copy.
                View nullLayout = swipParentLayout.findViewById(R.id.fragment_null_layout);//已经存在控件
                if (nullLayout == null) {
                    //不存在，开创建
                    nullLayout = LayoutInflater.from(getContext()).inflate(getNullLayoutRes(), null);
                    // -1 is MATCH_PARENT for both dimensions, so the page fills the frame.
                    nullLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    nullLayout.setId(R.id.fragment_null_layout);
                    // Index 0 draws it beneath the swipe layout; show hides whichever of the two
                    // is not wanted.
                    swipParentLayout.addView(nullLayout, 0);
                }
                showNullLayout = nullLayout;
                // initNullView sets a default image and an empty title, which showNullText then
                // overwrites.
                initNullView(showNullLayout);
            }
        }
    }

    private void showNullText(String text, int imageMarginTop, int titleMarginTop, int imageWidth, int imageHeight, int imageId) {
        if (showNullLayout != null) {
            TextView titleView = showNullLayout.findViewById(R.id.app_page_null_layout_show_title);
            ImageView imageView = showNullLayout.findViewById(R.id.app_page_null_layout_show_image);
            UiUtil.showNullLayoutImage(getContext(), imageView, imageWidth, imageHeight, imageId);
            // Margins are passed in dp and converted to pixels here.
            UiUtil.setMarginTop(imageView, ProductUtil.dpToPxInt(getContext(), imageMarginTop));
            UiUtil.setMarginTop(titleView, ProductUtil.dpToPxInt(getContext(), titleMarginTop));
            titleView.setText(text);
        }
    }

    private void initNullView(View view) {
        if (view == null) {
            return;
        }
        // Tapping the empty page shows the loading text and reloads from the first page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNullLoading();
                getData(1);
            }
        });
        ImageView imageView = view.findViewById(R.id.app_page_null_layout_show_image);
        TextView titleView = view.findViewById(R.id.app_page_null_layout_show_title);
        //设置图片大小与图片
        UiUtil.showNullLayoutImage(getContext(), imageView, 120, 160, R.drawable.app_loading_error);
        //设置文字
        titleView.setText("");
    }

    @LayoutRes
    private int getNullLayoutRes() {
        return R.layout.app_page_null_layout;
    }


    private void getData(int pageNum) {
        // A page number of zero or less, or a request still in flight, only stops the indicators.
        // isHttp is set in start and cleared in end.
        if (pageNum <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity mActivity = getActivity();
        // The helper's own loading display is turned off, so the only progress shown comes from
        // the empty page and the swipe indicators.
        HttpUtil.goodAuditIsPass(mActivity, pageNum, new OnHttpCallBack(new HttpHelper(mActivity)
                .setShowLoading(false)) {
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
            public void success(Call call, Response response, JSONObject jsonObject, String result) {
                super.success(call, response, jsonObject, result);
                JSONObject data = jsonObject.getJSONObject("data");
                // A missing data object is handled like a failure and shows the error page.
                if (ProductUtil.isNull(data)) {
                    httpError();
                    return;
                }
                // Page 1 replaces the list; later pages are appended to it.
                if (pageNum == 1) {
                    systemInforList.clear();
                }
                // This is the index of the last item before appending, clamped to 0. With 10 items
                // it is 9, so the new rows are reported starting at position 10.
                int nowIndex = systemInforList.size() - 1;
                if (nowIndex < 0) {
                    nowIndex = 0;
                }
                List<SystemInforBean> newGoodList = JSON.parseArray(data.getString("list"), SystemInforBean.class);
                // An empty page of results leaves the list unchanged and raises an alert only
                // during load more.
                if (ProductUtil.isNull(newGoodList)) {
                    nollNewData();
                } else {
                    systemInforList.addAll(newGoodList);
                }
                // If the list is still empty at this point, there is nothing at all to show.
                if (ProductUtil.isNull(systemInforList)) {
                    showNullData();
                } else {
                    show(swipeToLoadLayout);
                    // The first non-empty result builds the adapter. After that, page 1 redraws
                    // everything and later pages report only the range that was inserted.
                    if (systemInforAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (pageNum == 1) {
                            systemInforAdapter.notifyDataSetChanged();
                        } else if (newGoodList != null) {
                            systemInforAdapter.notifyItemRangeInserted(nowIndex + 1, newGoodList.size());
                        }
                    }
                }
                nowPage = pageNum;
                // Runs after nollNewData has checked isLoadingMore, so the indicators are stopped
                // only after that decision.
                closeLoadLayout();
                // getBooleanValue returns false when hasNextPage is missing, which turns load more
                // off.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            // Server-reported failures, HTTP failures and thrown errors all end on the same error
            // page.
            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int code, String msg) {
                super.operationFail(call, response, jsonObject, result, code, msg);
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
     * Stops both the refresh indicator and the load-more indicator.
     */
    private void closeLoadLayout() {
        swipeToLoadLayout.stopAll();
    }

    private void nollNewData() {
        // The check limits the alert to load more, so an empty first page raises no alert.
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    private void httpError() {
        // Error look: an image 160 wide and 120 high, with the same margins as the default.
        showNullLayout("啊哦~加载失败了", 0, 12, 160, 120, R.drawable.app_loading_error);
    }

    /**
     * 加载数据为空的时候
     */
    private void showNullData() {
        showNullLayout("暂无消息通知");
    }

    /**
     * 加载订单的时候
     */
    private void showNullLoading() {
        showNullLayout("加载订单中...");
    }
}
