/*
 * Shows a paged list of EvaluateInfoBean entries in a RecyclerView wrapped by a SwipeToLoadLayout,
 * with one placeholder view that covers the empty, loading and failure states. onLoad inflates and
 * binds the layout, then init resets state and shows the empty placeholder, which is inflated
 * lazily into swipParentLayout the first time it is needed. Tapping the placeholder shows a
 * loading message and calls getData(1), whose callback either fills the list and swaps the
 * placeholder for the list, or shows the failure placeholder. show decides which of the two views
 * is visible, and tapping a row flips its open flag and redraws only that row.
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
import com.ixrotro.smell.shop.bean.EvaluateInfoBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.EvaluateInformationAdapter;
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

public class EvaluateInformationFragment extends BaseFragment {

    @BindView(R.id.evaluate_information_frag_parent_layout)
    public FrameLayout swipParentLayout ;
    @BindView(R.id.evaluate_information_frag_recycler_view)
    public RecyclerView recyclerView ;
    @BindView(R.id.evaluate_information_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout ;

    /**
     * Stays null until createNullLayout finds or inflates it; show compares its argument against
     * this field by identity.
     */
    private View showNullLayout ;//为空时的布局

    private int nowPage = 1 ;//当前的页数
    /**
     * Set from the callback's start until its end; getData returns early while it is set, so a
     * call made during a running request is dropped.
     */
    private boolean isHttp = false ;//是否在加载中..

    /**
     * The adapter is given this same instance, so it is changed in place and the adapter is
     * notified rather than replaced.
     */
    private List<EvaluateInfoBean> evaluateInfoList = new ArrayList<>() ;
    private EvaluateInformationAdapter evaluateInformationAdapter = null ;//适配器

    public static EvaluateInformationFragment newInstance() {
        EvaluateInformationFragment fragment = new EvaluateInformationFragment() ;
        return fragment ;
    }


    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Inflated with a null parent, so inflate does not apply layout params from the parent.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_evaluate_information,null);
        // Binding has to come before init, which uses swipeToLoadLayout straight away.
        ButterKnife.bind(this,v);

        init();
        return v;
    }

    /**
     * Dropping the adapter and placeholder references makes the next use create them against the
     * views just bound, instead of reusing ones tied to an earlier layout.
     */
    private void init() {
        if(evaluateInfoList == null){
            evaluateInfoList = new ArrayList<>() ;
        }
        evaluateInfoList.clear();
        evaluateInformationAdapter = null ;
        showNullLayout = null ;

        // Pull-to-refresh and load-more only stop their own indicators here; neither one calls
        // getData.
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

        // Starts on the empty placeholder; the list becomes visible only after getData succeeds
        // with rows.
        showNullData();
    }


    /**
     * The first call creates the adapter over evaluateInfoList and routes row clicks to
     * clickOpenItem; later calls only ask the adapter to redraw everything.
     */
    private void updateRecyclerView() {
        if(evaluateInformationAdapter == null) {
            Context context = getContext() ;
            evaluateInformationAdapter = new EvaluateInformationAdapter(context,evaluateInfoList) ;
            recyclerView.setAdapter(evaluateInformationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            evaluateInformationAdapter.setOnClickOpenItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    clickOpenItem(pos);
                }
            });
        }else{
            evaluateInformationAdapter.notifyDataSetChanged();
        }
    }

    //点击展开子项列表
    private void clickOpenItem(int pos){
        // Ignores positions outside the current list, such as a click that arrives after a page-1
        // reload shrank it.
        if(evaluateInfoList == null || pos < 0 || pos >= evaluateInfoList.size()){
            return;
        }
        EvaluateInfoBean bean = evaluateInfoList.get(pos);
        if(bean == null){
            return;
        }
        // Flipping the flag on the shared bean and notifying a single position redraws just that
        // row: with 5 rows, tapping pos 2 toggles item 2 and leaves rows 0, 1, 3 and 4 alone.
        evaluateInfoList.get(pos).setOpen(!bean.isOpen());
        if(evaluateInformationAdapter == null){
            updateRecyclerView();
        }else{
            evaluateInformationAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Default empty look: no extra margin above the image, 12 dp above the text, and a 65 x 61 dp
     * image.
     */
    private void showNullLayout(String message) {
        showNullLayout(message, 0, 12, 65, 61, R.drawable.app_null_information);
    }

    private void showNullLayout(String message, int layoutMarginTop, int textMarginTop, int imgWidth, int imgHeight, int imgRes) {
        // Passing the field itself, even while it is still null, makes show take the placeholder
        // branch because null == null, so the placeholder is created before its text is set.
        show(showNullLayout);
        showNullText(message, layoutMarginTop, textMarginTop, imgWidth, imgHeight, imgRes);
    }

    /**
     * Makes the given view visible and hides the other one; an argument that matches neither hides
     * both.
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
        // Runs only while the reference is null: reuses a view already tagged fragment_null_layout
        // in the parent, otherwise inflates one at MATCH_PARENT size (-1, -1) and adds it at index
        // 0, so it is drawn beneath the FrameLayout's later children.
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
        // Does nothing when no placeholder could be created, for example when swipParentLayout is
        // null.
        if (showNullLayout != null) {
            TextView tv = (TextView) showNullLayout.findViewById(R.id.app_page_null_layout_show_title);
            ImageView img = (ImageView) showNullLayout.findViewById(R.id.app_page_null_layout_show_image);
            UiUtil.showNullLayoutImage(getContext(), img, imgWidthDp, imgHeightDp, imgRes);
            // Both margins are given in dp and converted to pixels by ProductUtil.dpToPxInt before
            // they are applied.
            UiUtil.setMarginTop(img, ProductUtil.dpToPxInt(getContext(), layoutMarginTop));
            UiUtil.setMarginTop(tv, ProductUtil.dpToPxInt(getContext(), textMarginTop));
            tv.setText(message);
        }
    }

    private void initNullView(View view) {
        if (view == null) {
            return;
        }

        // Any tap on the placeholder retries from page 1, whether it currently shows the empty,
        // loading or failure text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNullLoading();
                getData(1);
            }
        });

        ImageView imgView = (ImageView) view.findViewById(R.id.app_page_null_layout_show_image);
        TextView tipTextView = (TextView) view.findViewById(R.id.app_page_null_layout_show_title);
        // The starting image and blank text are overwritten by showNullText straight after
        // creation, because showNullLayout calls it right after show.
        UiUtil.showNullLayoutImage(getContext(), imgView, 120, 160, R.drawable.app_loading_error);
        tipTextView.setText("");
    }


    /**
     * page must be 1 or more; a call with page 0 or below, or while isHttp is set, only stops the
     * swipe indicators.
     */
    private void getData(final int page) {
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
                // Clearing the flag in end lets the next getData go ahead, whatever the outcome of
                // this one.
                isHttp = false;
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject object, String s) {
                super.success(call, response, object, s);
                // A missing data object counts as a failure and shows the failure placeholder.
                JSONObject data = object.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    httpError();
                    return;
                }
                // Page 1 replaces the content; any higher page is appended.
                if (page == 1) {
                    evaluateInfoList.clear();
                }
                //新数据插入前的最后位置
                int lastPos = evaluateInfoList.size() - 1;
                // lastPos is the index of the last old row: with 10 rows it is 9, so the appended
                // range is announced from position 10. It is clamped so it never goes below 0.
                if (lastPos < 0) {
                    lastPos = 0;
                }
                List<EvaluateInfoBean> list = JSON.parseArray(data.getString("list"), EvaluateInfoBean.class);
                // An empty page only reaches the user while a load-more is running, when
                // nollNewData shows an alert.
                if (ProductUtil.isNull(list)) {
                    nollNewData();
                } else {
                    evaluateInfoList.addAll(list);
                }
                // Checks the combined list, so an empty later page keeps the earlier rows on
                // screen instead of switching to the placeholder.
                if (ProductUtil.isNull(evaluateInfoList)) {
                    showNullData();
                } else {
                    show(swipeToLoadLayout);
                    // Picks the redraw: create the adapter on the first data, redraw everything
                    // after a page-1 replace, otherwise announce only the appended range.
                    if (evaluateInformationAdapter == null) {
                        updateRecyclerView();
                    } else if (page == 1) {
                        evaluateInformationAdapter.notifyDataSetChanged();
                    } else if (null != list) {
                        evaluateInformationAdapter.notifyItemRangeInserted(lastPos + 1, list.size());
                    }
                }
                // Remembers the last page that loaded successfully.
                nowPage = page;
                closeLoadLayout();
                // The server's hasNextPage flag decides whether load-more stays enabled;
                // fastjson's getBooleanValue gives false when the key is absent.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            // Server-reported failures, HTTP failures and thrown errors all end in the same
            // failure placeholder.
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
        // Sends the request for this page, with the callback above receiving the result.
        HttpUtil.goodAuditIsPass(activity,page,onHttpCallBack);
    }

    /**
     * Called from end, from success and from the early return in getData, so no load path leaves
     * an indicator running.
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
        showNullLayout("加载消息通知中...");
    }

    /**
     * A return of -1 would turn the placeholder off, since createNullLayout checks for that value.
     */
    @LayoutRes
    private int getNullLayoutRes() {
        return R.layout.app_page_null_layout;//设置通用的空布局样式
    }

}
