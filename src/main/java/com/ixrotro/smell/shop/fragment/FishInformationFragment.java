/*
 * Shows a paged list of FishInforBean entries in a RecyclerView inside a SwipeToLoadLayout, backed
 * by fishInforList, which FishInformationAdapter shares. onLoad binds the views, then init resets
 * state and shows an empty placeholder that createNullLayout inflates lazily into
 * swipParentLayout. A tap on the placeholder shows a loading message and requests page 1 through
 * HttpUtil.goodAuditIsPass; the callback replaces or appends rows and swaps the placeholder for
 * the list, or else shows a failure placeholder. Rows here have no click handling of their own.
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
import com.ixrotro.smell.shop.bean.FishInforBean;
import com.ixrotro.smell.shop.ui.adapter.FishInformationAdapter;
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

public class FishInformationFragment extends BaseFragment {

    @BindView(R.id.fish_information_frag_parent_layout)
    public FrameLayout swipParentLayout ;
    @BindView(R.id.fish_information_frag_recycler_view)
    public RecyclerView recyclerView ;
    @BindView(R.id.fish_information_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout ;

    /**
     * Null until createNullLayout fills it; show matches its argument against this field by
     * identity.
     */
    private View showNullLayout ;//为空时的布局

    private int nowPage = 1 ;//当前的页数
    /**
     * True between the callback's start and end; while it is true, getData ignores new calls.
     */
    private boolean isHttp = false ;//是否在加载中..

    /**
     * Handed to the adapter as the same instance, so every change here must be followed by an
     * adapter notification.
     */
    private List<FishInforBean> fishInforList = new ArrayList<>() ;
    private FishInformationAdapter fishInformationAdapter = null ;//适配器

    public static FishInformationFragment newInstance() {
        FishInformationFragment fragment = new FishInformationFragment() ;
        return fragment ;
    }


    @Override
    public View onLoad(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fish_information,null);
        // Binding has to come before init, which touches swipeToLoadLayout at once.
        ButterKnife.bind(this,v);

        init();
        return v;
    }

    /**
     * Clearing the adapter and placeholder references makes them be created again against the
     * views from this onLoad.
     */
    private void init() {
        if(fishInforList == null){
            fishInforList = new ArrayList<>() ;
        }
        fishInforList.clear();
        fishInformationAdapter = null ;
        showNullLayout = null ;

        // Both listeners only stop their indicators; neither one starts a request.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //h刷新
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // The placeholder stays up until a successful load brings rows.
        showNullData();
    }


    /**
     * The first call creates the adapter and layout manager; later calls redraw the whole list.
     */
    private void updateRecyclerView() {
        if(fishInformationAdapter == null) {
            Context context = getContext() ;
            fishInformationAdapter = new FishInformationAdapter(context,fishInforList) ;
            recyclerView.setAdapter(fishInformationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

        }else{
            fishInformationAdapter.notifyDataSetChanged();
        }
    }


    private void showNullLayout(String message) {
        // Default empty look: 12 dp above the text and a 65 x 61 dp image.
        showNullLayout(message, 0, 12, 65, 61, R.drawable.app_null_information);
    }

    private void showNullLayout(String message, int layoutMarginTop, int textMarginTop, int imgWidth, int imgHeight, int imgRes) {
        // The field may still be null here; show then matches it as null == null and creates the
        // placeholder before the text is filled in.
        show(showNullLayout);
        showNullText(message, layoutMarginTop, textMarginTop, imgWidth, imgHeight, imgRes);
    }

    /**
     * Shows the given view and hides the other; an argument matching neither hides both.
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

    private void createNullLayout() {
        // Reuses a view tagged fragment_null_layout if the parent already has one; otherwise
        // inflates it full size (-1, -1) and adds it at index 0 so it is drawn beneath the
        // parent's later children.
        if (showNullLayout == null && swipParentLayout != null && getNullLayoutRes() != -1) {
            View temp = swipParentLayout.findViewById(R.id.fragment_null_layout);
            if (temp == null) {
                temp = LayoutInflater.from(getContext()).inflate(getNullLayoutRes(), null);
                temp.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                temp.setId(R.id.fragment_null_layout);
                swipParentLayout.addView(temp, 0);
            }
            showNullLayout = temp;
            initNullView(showNullLayout);
        }
    }

    private void showNullText(String message, int layoutMarginTop, int textMarginTop, int imgWidthDp, int imgHeightDp, int imgRes) {
        // Skipped when no placeholder exists, for example when swipParentLayout is null.
        if (showNullLayout != null) {
            TextView tv = (TextView) showNullLayout.findViewById(R.id.app_page_null_layout_show_title);
            ImageView img = (ImageView) showNullLayout.findViewById(R.id.app_page_null_layout_show_image);
            UiUtil.showNullLayoutImage(getContext(), img, imgWidthDp, imgHeightDp, imgRes);
            UiUtil.setMarginTop(img, ProductUtil.dpToPxInt(getContext(), layoutMarginTop));
            UiUtil.setMarginTop(tv, ProductUtil.dpToPxInt(getContext(), textMarginTop));
            tv.setText(message);
        }
    }

    private void initNullView(View view) {
        if (view == null) {
            return;
        }

        // A tap retries from page 1 in every placeholder state.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNullLoading();
                getData(1);
            }
        });

        ImageView imgView = (ImageView) view.findViewById(R.id.app_page_null_layout_show_image);
        TextView tipTextView = (TextView) view.findViewById(R.id.app_page_null_layout_show_title);
        // These starting values are replaced by showNullText right after creation.
        UiUtil.showNullLayoutImage(getContext(), imgView, 120, 160, R.drawable.app_loading_error);
        tipTextView.setText("");
    }


    private void getData(final int page) {
        // Only pages of 1 or more are fetched, and only one at a time; otherwise only the
        // indicators are stopped.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }

        final FragmentActivity activity = getActivity();
        OnHttpCallBack onHttpCallBack = new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                // Reset here so the next getData works after success or failure alike.
                isHttp = false;
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject object, String s) {
                super.success(call, response, object, s);
                JSONObject data = object.getJSONObject("data");
                // A response without a data object is handled as a failure.
                if (ProductUtil.isNull(data)) {
                    httpError();
                    return;
                }
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    fishInforList.clear();
                }
                //新数据插入前的最后位置
                int lastPos = fishInforList.size() - 1;
                // Index of the last old row, e.g. 9 with 10 rows, so appended rows are announced
                // from position 10; never below 0.
                if (lastPos < 0) {
                    lastPos = 0;
                }
                List<FishInforBean> list = JSON.parseArray(data.getString("list"), FishInforBean.class);
                // An empty page only shows the no-more-data alert during load-more.
                if (ProductUtil.isNull(list)) {
                    nollNewData();
                } else {
                    fishInforList.addAll(list);
                }
                // Judged on the combined list, so an empty later page keeps earlier rows visible.
                if (ProductUtil.isNull(fishInforList)) {
                    showNullData();
                } else {
                    show(swipeToLoadLayout);
                    // New adapter on first data, full redraw after page 1, otherwise only the
                    // inserted range.
                    if (fishInformationAdapter == null) {
                        updateRecyclerView();
                    } else if (page == 1) {
                        fishInformationAdapter.notifyDataSetChanged();
                    } else if (null != list) {
                        fishInformationAdapter.notifyItemRangeInserted(lastPos + 1, list.size());
                    }
                }
                nowPage = page;
                closeLoadLayout();
                // Load-more stays enabled only while the server reports hasNextPage; a missing key
                // reads as false.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            // Each failure path shows the same failure placeholder.
            @Override
            public void operationFail(Call call, Response response, JSONObject object, String s, int code, String message) {
                super.operationFail(call, response, object, s, code, message);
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
        } ;
        // Requests this page, with results arriving in the callback above.
        HttpUtil.goodAuditIsPass(activity,page,onHttpCallBack);
    }

    /**
     * Reached on every load outcome, so no swipe indicator stays on.
     */
    private void closeLoadLayout() {
        swipeToLoadLayout.stopAll();
    }

    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }


    /**
     * Failure look: a 160 x 120 dp error image above the failure message.
     */
    private void httpError() {
        showNullLayout("啊哦~加载失败了", 0, 12, 160, 120, R.drawable.app_loading_error);
    }

    //显示数据为空的提示
    private void showNullData() {
        showNullLayout("暂无消息通知");
    }

    private void showNullLoading() {
        showNullLayout("加载订单中...");
    }

    /**
     * createNullLayout treats a return of -1 as having no placeholder.
     */
    @LayoutRes
    private int getNullLayoutRes() {
        return R.layout.app_page_null_layout;//设置通用的空布局样式
    }
}
