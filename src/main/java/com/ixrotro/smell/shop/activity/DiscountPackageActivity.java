/*
 * Shows a paged list of discount packages loaded from the server, and lets finished packages be
 * deleted after a confirmation. onCreate binds the views and then calls init, which wires
 * pull-to-refresh to page 1 and load-more to nowPage + 1 before starting the first load. getData
 * puts each reply into discountPackageList, which updateRecyclerView hands to the adapter. The
 * show method switches between the list and the empty-state layout. The isHttp flag lets only one
 * page request run at a time, and nowPage moves only after a successful reply.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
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

import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.DiscountPackageBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.DiscountPackageAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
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

public class DiscountPackageActivity extends BaseActivity{

    /**
     * Tapping the empty-state layout restarts from page 1, for example after a failed first load
     * has left an error message there.
     */
    @OnClick(R.id.discount_package_act_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载优惠套餐中...");
        getData(1);
    }

    @OnClick({R.id.discount_package_act_back,R.id.discount_package_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.discount_package_act_add_discount_package)
    public void addDiscountPackage() {
        startActivity(new Intent(this,AddDiscountPackageActivity.class));
    }

    @BindView(R.id.discount_package_act_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.discount_package_act_show_null_layout)
    public ViewGroup showNullLayout;

    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    @BindView(R.id.discount_package_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Last page that loaded successfully. Load-more asks for nowPage + 1, and httpError uses this
     * value to decide whether to show the empty state.
     */
    private int nowPage = 1;
    /**
     * True from the request's start callback to its end callback. getData refuses new pages while
     * it is set, so a refresh and a load-more can't overlap.
     */
    private boolean isHttp = false;

    /**
     * Backing list for the adapter; every change to it is followed by a matching notify call or by
     * a switch to the empty layout.
     */
    private List<DiscountPackageBean> discountPackageList = new ArrayList<>();
    private DiscountPackageAdapter discountPackageAdapter = null;


    /**
     * Reacts only to the DISCOUNT_PACKAGE_ACTIVITY_REFRESH flag; any other flag gets only the
     * superclass handling.
     */
    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        String functionFlag = mainThreadBean.getFunctionFlag();
        switch (functionFlag) {
            case "DISCOUNT_PACKAGE_ACTIVITY_REFRESH":
                // While the empty layout is shown the swipe layout is gone, so the reload goes
                // straight through getData; otherwise the swipe layout is set refreshing instead
                // of calling getData here.
                if (showNullLayout.getVisibility() == View.VISIBLE) {
                    showNullLayout("加载优惠套餐中...");
                    getData(1);
                } else {
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_package);
        // Binding must come before init, because init uses the bound views right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (discountPackageList == null) {
            discountPackageList = new ArrayList<>();
        }
        discountPackageList.clear();
        // Sets the empty-state icon, sized 64 by 64 through UiUtil.
        UiUtil.showNullLayoutImage(this,nullLayoutImage,64,64,R.drawable.discount_package_act_null_icon);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last successful one, so nowPage 3 loads page 4. A
                // failed page leaves nowPage unchanged, so the next load-more asks for the same
                // page again.
                getData(nowPage + 1);
            }
        });

        // The first load shows the empty layout with a loading message until a reply switches to
        // the list.
        showNullLayout("加载优惠套餐中...");
        getData(1);
    }

    private void updateRecyclerView() {
        // The adapter, its layout manager and the delete listener are set up only on the first
        // call; later calls just redraw every row.
        if (discountPackageAdapter == null) {
            discountPackageAdapter = new DiscountPackageAdapter(this, discountPackageList);
            recyclerView.setAdapter(discountPackageAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            discountPackageAdapter.setOnClickDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickDelete(position);
                }
            });
        } else {
            discountPackageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores stale positions and any package whose status is not HAS_ENDED, then asks for
     * confirmation before deleteItem sends the request.
     */
    private void clickDelete(int position) {
        if (position < 0 || position >= discountPackageList.size()) {
            return;
        }
        DiscountPackageBean discountPackageBean = discountPackageList.get(position);
        if (discountPackageBean == null || discountPackageBean.getStatus() != DiscountState.HAS_ENDED) {
            return;
        }
        new ConfirmDialog(this,getResources().getString(R.string.discount_package_delete_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(discountPackageBean,position);
                    }
                }).show();
    }

    private void getData(final int page) {
        // Page 0 or below, or a request already running, sends nothing and stops any running
        // indicator so the swipe gesture does not stay stuck.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        HttpUtil.getDiscountPackage(this, page, new OnHttpCallBack(new HttpHelper(
                this).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();

                isHttp = true;
            }

            @Override
            public void end() {
                super.end();

                // The flag is cleared here rather than in success, so getData is also freed after
                // failures.
                isHttp = false;

                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);

                // A reply without a data object leaves the list, nowPage and the load-more setting
                // as they were.
                JSONObject data = json.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    return;
                }
                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) {
                    discountPackageList.clear();
                }
                // Index of the last item before appending, floored at 0. With 10 items it is 9, so
                // the new rows are announced from index 10.
                int position = discountPackageList.size() - 1;
                position = position < 0 ? 0 : position;
                String list = data.getString("list");
                List<DiscountPackageBean> listData = JSON.parseArray(list, DiscountPackageBean.class);

                // An empty or missing page adds nothing and, during a load-more, tells the user
                // there is no more data.
                if (ProductUtil.isNull(listData)) {
                    nollNewData();
                } else {
                    discountPackageList.addAll(listData);
                }

                // The empty message appears only when the whole list is empty, for example when
                // page 1 returned no rows.
                if (ProductUtil.isNull(discountPackageList)) {
                    showNullLayout("暂无优惠套餐");
                } else {
                    show(swipeToLoadLayout);
                    // The first non-empty reply creates the adapter, which draws all rows; after
                    // that only the changed range is announced.
                    if (discountPackageAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (page == 1) {
                            discountPackageAdapter.notifyDataSetChanged();
                        } else if (listData != null) {
                            discountPackageAdapter.notifyItemRangeInserted(position + 1,
                                    listData.size());
                        }
                    }
                }

                /* 更新当前页数 */
                nowPage = page;
                closeLoadLayout();
                // Load-more stays enabled only while the reply reports hasNextPage. fastjson's
                // getBooleanValue gives false for a missing key, which stops further paging.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String msg, int code, String error) {
                // All three failure callbacks share httpError, which picks its message from the
                // indicator that is active.
                super.operationFail(call, response, json, msg, code, error);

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
     * Stops whichever indicator is running. It is called on an early return, when a request ends
     * and after a successful reply.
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
     * Only a load-more gets the no-more-data alert; an empty first page is covered by the empty
     * layout.
     */
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this, "没有更多数据了...");
        }
    }

    /**
     * The message depends on which indicator is active. The empty state replaces the list only
     * while nowPage is 1 and no load-more runs, so a failed later page keeps the loaded items on
     * screen.
     */
    private void httpError() {
        String text = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            text = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            text = "加载更多数据失败";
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
     * Afterwards exactly one of the two views is visible; passing any other view hides both.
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

    /**
     * Status 0 or 2 may be deleted. The item is removed by its current index in the list, looked
     * up when the reply arrives.
     */
    private void deleteItem(final DiscountPackageBean discountPackageBean, final int position) {
        if (discountPackageBean == null || (discountPackageBean.getStatus() != DiscountState.HAS_ENDED &&
                discountPackageBean.getStatus() != DiscountState.NOT_YET_BEGUN)) {
            return;
        }
        HttpUtil.deleteDiscountPackage(this, discountPackageBean.getId(), new OnHttpCallBack(new HttpHelper(
                this,"删除优惠套餐")) {

            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);

                // When no entry matches the deleted package any more, indexOf gives -1 and both
                // the list and the adapter stay untouched.
                int index = discountPackageList.indexOf(discountPackageBean);
                if (index < 0) {
                    return;
                }
                discountPackageList.remove(index);
                // Removing the last item switches to the empty layout instead of notifying the
                // adapter.
                if (ProductUtil.isNull(discountPackageList)) {
                    showNullLayout("暂无优惠套餐");
                } else {
                    if (discountPackageAdapter == null) {
                        updateRecyclerView();
                    } else {
                        discountPackageAdapter.notifyItemRemoved(index);
                    }
                }
            }
        });
    }

}
