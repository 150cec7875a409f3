/*
 * Shows a paged list of pending merchant-entry shops. Pull-to-refresh reloads page 1, load-more
 * asks HttpUtil.certificationSuspend for nowPage + 1, and isHttp stops requests from overlapping.
 * On success the records are merged into the shared list, the adapter is created or notified, and
 * load-more is enabled or disabled from the "pages" count. Failures and empty results switch to
 * the null layout through show(), which keeps either the null layout or the swipe layout visible.
 * Event-bus messages find a shop by storeId and edit or remove that row in place.
 */
package com.ixrotro.smell.shop.fragment;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.MerchantEntryPendingDisposalBean;
import com.ixrotro.smell.shop.ui.adapter.MerchantEntryPendingDisposalAdapter;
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

// 待处理列表
public class MerchantEntryPendingDisposalFragment extends BaseFragment {
    /**
     * Views are assigned by the ButterKnife binding in onLoad, and they are set to null again when
     * that binding is unbound.
     */
    @BindView(R.id.merchant_entry_item_frag_recycler_view)
    public RecyclerView recyclerView;// 列表视图
    @BindView(R.id.merchant_entry_item_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;// 刷新和加载
    @BindView(R.id.merchant_entry_item_frag_show_null_layout)
    public ViewGroup showNullLayout;// 数据为空布局
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;//数据为空布局的标题
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;//数据为空布局的图片

    /**
     * Last page that loaded successfully; only success changes it, and load-more builds its
     * request from it.
     */
    private int nowPage = 1;// 第几页
    /**
     * Set in start and cleared in end; while it is true, getData drops new requests and only
     * closes the spinners.
     */
    private boolean isHttp = false;// 是否正在请求
    /**
     * Rows are cleared, appended and removed in place, and the adapter is built with this list, so
     * every change here must be followed by a matching notify call.
     */
    private List<MerchantEntryPendingDisposalBean> list = new ArrayList<>();// 列表集合
    /**
     * Stays null until the first successful load that has data, or an item event, calls
     * updateRecyclerView.
     */
    private MerchantEntryPendingDisposalAdapter pendingDisposalAdapter = null;// 适配器
    // 重新加载数据
    @OnClick(R.id.merchant_entry_item_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载店铺信息中...");
        getData(1);
    }

    // 通知更新刷新
    public void updateRefreshing() {
        // While the null layout is visible the list is hidden, so a full reload is done; otherwise
        // the swipe layout is switched into its refreshing state.
        if (showNullLayout.getVisibility() == View.VISIBLE) {
            reLoadData();
        } else {
            if (swipeToLoadLayout != null)
                swipeToLoadLayout.setRefreshing(true);
        }
    }

    public static MerchantEntryPendingDisposalFragment newInstance() {
        return new MerchantEntryPendingDisposalFragment();
    }

    // 初始化
    @Override
    public View onLoad(Bundle savedInstanceState) {
        // The view is inflated with no parent, and binding must come before init because init uses
        // the bound views.
        View getV = LayoutInflater.from(getContext()).inflate(R.layout.fragment_merchant_entry_item, null);
        ButterKnife.bind(this, getV);
        init();
        return getV;
    }

    /**
     * Resets the paging, request and adapter state, so that a newly created view starts again from
     * page 1.
     */
    private void init() {
        nowPage = 1;
        isHttp = false;
        // A new view has a new RecyclerView, so the old adapter is dropped and updateRecyclerView
        // attaches a fresh one.
        pendingDisposalAdapter = null;
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // 设置空白数据图片布局
        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 60, 58, R.drawable.merchant_entry_act_null_layout_shop_icon);
        // 设置RecyclerView 内边距
        recyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.merchant_entry_pending_disposal_list_margin_vertical), 0, 0);
        // 设置刷新方法
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        // 设置加载更多方法
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 have loaded, nowPage is 2 and this requests
                // page 3.
                getData(nowPage + 1);
            }
        });
        // 加载数据
        showNullLayout("加载店铺信息中...");
        getData(1);
    }

    // 更新RecyclerView显示
    private void updateRecyclerView() {
        // The first call sets the adapter, the layout manager and the fixed size; later calls only
        // redraw everything.
        if (pendingDisposalAdapter == null) {
            pendingDisposalAdapter = new MerchantEntryPendingDisposalAdapter(getActivity(), list);
            recyclerView.setAdapter(pendingDisposalAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
        } else {
            pendingDisposalAdapter.notifyDataSetChanged();
        }
    }

    // 获取数据
    private void getData(final int pageNum) {
        // An invalid page or a request already in flight is ignored, but the spinners are still
        // closed so the gesture does not stay stuck.
        if (pageNum <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        final FragmentActivity activity = getActivity();
        // The helper's own loading indicator is turned off; the swipe layout and the null layout
        // give the feedback instead.
        HttpUtil.certificationSuspend(activity, pageNum, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                isHttp = false;
                // 关闭下拉和加载更多
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String str) {
                super.success(call, response, jsonObject, str);
                // 解析数据
                JSONObject jsonObj = jsonObject.getJSONObject("data");
                // Page 1 replaces the whole list; any other page appends to it.
                if (pageNum == 1) {
                    list.clear();
                }
                // existing is the last index before appending, floored at 0. For example, with 10
                // rows it is 9, and 5 new records are then inserted from position 10 with count 5.
                int existing = list.size() - 1;
                if (existing < 0) {
                    existing = 0;
                }
                List<MerchantEntryPendingDisposalBean> arrayList = JSON.parseArray(jsonObj.getString("records"), MerchantEntryPendingDisposalBean.class);
                // An empty page leaves the list unchanged and shows a toast only during load-more.
                if (ProductUtil.isNull(arrayList)) {
                    nollNewData();
                } else {
                    list.addAll(arrayList);
                }
                // 更新布局显示
                updateListLayout();
                // Choice of notify: no adapter yet creates one, page 1 redraws all rows, and a
                // later page with records inserts just the new range. A later empty page notifies
                // nothing.
                if (!ProductUtil.isNull(list)) {// 有数据
                    show(swipeToLoadLayout);
                    if (pendingDisposalAdapter == null) {// 适配器
                        updateRecyclerView();
                    } else if (pageNum == 1) {// 刷新
                        pendingDisposalAdapter.notifyDataSetChanged();
                    } else if (!ProductUtil.isNull(arrayList)) {// 加载
                        pendingDisposalAdapter.notifyItemRangeInserted(existing + 1, arrayList.size());
                    }
                }
                // nowPage advances even when the page returned no records.
                nowPage = pageNum;
                closeLoadLayout();
                // 更新是否允许加载更多
                int pages = jsonObj.getIntValue("pages");
                if (pages >= 0) {
                    swipeToLoadLayout.setLoadMoreEnabled(nowPage < pages);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObject, String str, int status, String msg) {
                super.operationFail(call, response, jsonObject, str, status, msg);
                // All three failure callbacks go through the same httpError handling.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int status) {
                super.fail(call, response, status);
                httpError();
            }

            @Override
            public void error(Call call, Throwable t) {
                super.error(call, t);
                httpError();
            }
        });
    }

    // 关闭下拉刷新或加载更多
    private void closeLoadLayout() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    // 如果加载更多没有数据可加载的情况下的提示信息
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    // 当出现网络错误的时候调用
    private void httpError() {
        // The message depends on which spinner is active: refreshing, loading more, or neither.
        String msg = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            msg = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            msg = "加载更多数据失败";
        }
        // The null layout replaces the list only while the first page is current and load-more is
        // not running. A failed load-more, or a failed refresh after later pages, keeps the rows
        // on screen.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(msg);
        }
    }

    // 当数据为空的时候显示数据为空的布局
    private void showNullLayout(String title) {
        // Passing showNullLayout to show also hides the swipe layout.
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    // 显示或隐藏布局
    private void show(View view) {
        // Each of the two layouts is visible only when it is the view passed in, so passing any
        // other view hides both.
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

    @Override
    public void onEventBus(MainThreadBean event) {
        super.onEventBus(event);
        switch (event.getFunctionFlag()) {
            case "MERCHANT_ENTRY_PENDING_DISPOSAL_FRAGMENT_DELETE_VALUE":
                updateItemDelete(event.getStr());
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO":
                updateItemInfo(event.getStr());
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION":
                updateItemQualData(event.getJsonObject());
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION":
                updateItemIntrData(event.getJsonObject());
                break;
            case "REFRESH_DISPOSAL_PAGE":
                // Guarded because events can arrive after the views have been unbound.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
        }
    }

    // 更新商铺的加盟简介
    private void updateItemIntrData(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.size() <= 0) {
            return;
        }
        String storeId = jsonObject.getString("storeId");
        if (ProductUtil.isNull(storeId)) {
            return;
        }
        int index = -1;
        // Takes the first row whose storeId matches, skipping null rows; if no row matches,
        // nothing changes.
        for (int i = 0; i < list.size(); i++) {
            MerchantEntryPendingDisposalBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.getStoreId().equals(storeId)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            return;
        }
        MerchantEntryPendingDisposalBean bean = list.get(index);
        if (bean == null) {
            return;
        }
        // The shop is marked special if any main-business entry has isSpecial set; a missing or
        // empty array leaves the flag unchanged.
        JSONArray jsonArray = jsonObject.getJSONArray("storeMainBusinesses");
        if (jsonArray != null && jsonArray.size() > 0) {
            boolean isSpecial = false;
            for (int i = 0; i < jsonArray.size(); i++) {
                if (jsonArray.getJSONObject(i).getBooleanValue("isSpecial")) {
                    isSpecial = true;
                    break;
                }
            }
            bean.setSpecial(isSpecial);
        }
        String title = jsonObject.getString("shopName");
        String shopPhotosUrl = jsonObject.getString("headImage");
        // The name and head image are overwritten only with non-empty values.
        if (!ProductUtil.isNull(title)) {
            bean.setStoreName(title);
        }
        if (!ProductUtil.isNull(shopPhotosUrl)) {
            bean.setHeadImg(shopPhotosUrl);
        }
        // With no adapter yet the whole list is attached; otherwise only this row is redrawn.
        if (pendingDisposalAdapter == null)
            updateRecyclerView();
        else
            pendingDisposalAdapter.notifyItemChanged(index);
    }

    // 更新某一项商铺信息
    private void updateItemInfo(String id) {
        if (ProductUtil.isNull(id)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            MerchantEntryPendingDisposalBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.getStoreId().equals(id)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            return;
        }
        MerchantEntryPendingDisposalBean bean = list.get(index);
        if (bean == null) {
            return;
        }
        // A matched shop gets storeInfo set to 1.
        bean.setStoreInfo(1);
        if (pendingDisposalAdapter == null)
            updateRecyclerView();
        else
            pendingDisposalAdapter.notifyItemChanged(index);
    }

    // 更新某一项资质信息数据
    private void updateItemQualData(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.size() <= 0) {
            return;
        }
        String storeId = jsonObject.getString("storeId");
        if (ProductUtil.isNull(storeId)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            MerchantEntryPendingDisposalBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.getStoreId().equals(storeId)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            return;
        }
        MerchantEntryPendingDisposalBean bean = list.get(index);
        if (bean == null) {
            return;
        }
        // getIntValue stores 0 when "aptitudeInfo" is missing.
        bean.setAptitudeInfo(jsonObject.getIntValue("aptitudeInfo"));
        if (pendingDisposalAdapter == null)
            updateRecyclerView();
        else
            pendingDisposalAdapter.notifyItemChanged(index);
    }

    // 删除商铺
    private void updateItemDelete(String str) {
        if (ProductUtil.isNull(str)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            MerchantEntryPendingDisposalBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.getStoreId().equals(str)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            return;
        }
        // Only the first matching row is removed.
        list.remove(index);
        if (pendingDisposalAdapter == null)
            updateRecyclerView();
        else
            pendingDisposalAdapter.notifyItemRemoved(index);
        // Removing the last row switches to the "no shop" layout.
        updateListLayout();
    }

    // 更新列表布局
    private void updateListLayout() {
        // This only switches to the null layout; success calls show(swipeToLoadLayout) to switch
        // back when there is data.
        if (ProductUtil.isNull(list)) {
            showNullLayout("暂无店铺信息");
        }
    }
}
