/*
 * Shows a paged list of coupons for one coupon state, with pull-to-refresh, load-more and an
 * empty-state layout that also serves as the loading and error screen. onLoad binds the views and
 * calls init, which fetches page 1. getData merges each page into couponList, and show then picks
 * whether the empty layout or the list is visible. The isHttp flag is set by the request's start
 * callback and cleared by its end callback, so a second request cannot start while one is running.
 * A delete first asks the user to confirm, then calls the server, and only after success posts an
 * event that onEventBus turns into deleteListItem.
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

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.CouponBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.CouponItemAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.CouponChartDialog;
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

public class CouponItemFragment extends BaseFragment {

    @BindView(R.id.coupon_item_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.coupon_item_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.coupon_item_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Sent with every list request; it stays 0 unless newInstance receives a non-zero value.
     */
    private int couponState = 0;
    /**
     * Last page that loaded successfully; load-more asks for nowPage + 1.
     */
    private int nowPage = 1;
    /**
     * True between a request's start and end callbacks; while it is set, getData only closes the
     * gestures and returns.
     */
    private boolean isHttp = false;
    /**
     * The adapter is built over this same list, so every change to it must be followed by an
     * adapter notification.
     */
    private List<CouponBean> couponList = new ArrayList<>();
    private CouponItemAdapter couponItemAdapter = null;
    private CouponChartDialog couponChartDialog = null;

    /**
     * Tapping the empty layout, for example after a failed load, shows the loading text again and
     * refetches page 1.
     */
    @OnClick(R.id.coupon_item_frag_show_null_layout)
    public void reLoadData(){
        showNullLayout("加载优惠券中...");
        getData(1);
    }

    /**
     * @param couponState 优惠券状态
     */
    public static CouponItemFragment newInstance(int couponState) {
        CouponItemFragment fragment = new CouponItemFragment();
        // Zero is skipped because it is already the field's default.
        if(couponState != 0){
            fragment.setCouponState(couponState);
        }
        return fragment;
    }

    private int getCouponState() {
        return couponState;
    }

    private void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        switch (mainThreadBean.getFunctionFlag()){
            case "COUPON_ITEM_FRAGMENT_REFRESH" :{
                // A visible empty layout means the list is hidden, so the reload is shown on the
                // empty layout instead of through the swipe gesture.
                if(this.showNullLayout.getVisibility() == View.VISIBLE){
                    this.showNullLayout("加载优惠券中...");
                    this.getData(1);
                }else{
                    this.swipeToLoadLayout.setRefreshing(true);
                }
                break;
            }
            case "COUPON_ITEM_FRAGMENT_DELETE_REFRESH" : {
                // The coupon id arrives in the event's long number, which deleteItem sets after
                // the server confirms the delete.
                this.deleteListItem(mainThreadBean.getLongNum());
                break;
            }
            default:{

            }
        }
    }
    /**
     * 加载布局并初始化
     *
     * @param savedInstanceState
     */
    @Override
    public View onLoad(Bundle savedInstanceState) {
        // The view is inflated without a parent, and binding must come before init because init
        // uses the bound views.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_coupin_item, null);
        ButterKnife.bind(this, view);
        this.init();
        return view;
    }
    //初始化 数据
    private void init(){
        // Resets paging, the in-flight flag and the list, and drops the adapter so that the first
        // successful load builds a new one.
        this.nowPage = 1;
        this.isHttp = false;
        if(this.couponList == null){
            this.couponList = new ArrayList<>();
        }
        this.couponList.clear();
        this.couponItemAdapter = null;
        UiUtil.showNullLayoutImage(this.getContext(), this.nullLayoutImage, 70, 68, R.drawable.coupon_item_frag_null_icon);
        this.createDialog();
        this.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        this.swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(nowPage + 1);
            }
        });
        // The empty layout acts as the loading screen until the first page arrives.
        this.showNullLayout("加载优惠券中...");
        this.getData(1);
    }

    private void updateRecyclerView(){
        // The first call creates the adapter over couponList and routes its chart and delete
        // clicks to clickChart and clickDelete; later calls only redraw everything.
        if(this.couponItemAdapter == null){
            Context context = this.getContext();
            this.couponItemAdapter = new CouponItemAdapter(context, this.couponList);
            this.recyclerView.setAdapter(this.couponItemAdapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView.setHasFixedSize(true);
            this.couponItemAdapter.setOnClickChartListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                  CouponItemFragment.this.clickChart(position);
                }
            });
            this.couponItemAdapter.setOnClickDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    CouponItemFragment.this.clickDelete(position);
                }
            });
        }else{
            this.couponItemAdapter.notifyDataSetChanged();
        }
    }

    //显示 优惠券弹窗
    private void clickChart(int position){
        // Positions come from the adapter and are checked against the current list, which may have
        // shrunk after a delete.
        if(position < 0 || position >= this.couponList.size()){
            return;
        }
        final CouponBean couponBean = this.couponList.get(position);
        if(couponBean == null){
            return;
        }
        if(this.couponChartDialog == null){
            this.createDialog();
        }
        this.couponChartDialog.show(couponBean);
    }

    //删除 优惠券
    private void clickDelete(final int position){
        if(position < 0 || position >= this.couponList.size()){
            return;
        }
        final CouponBean couponBean = this.couponList.get(position);
        if(couponBean == null){
            return;
        }
        // Nothing is deleted until the user confirms; the bean and position are captured for the
        // confirm listener.
        ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext(), this.getResources().getString(R.string.coupon_item_delete_str));
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponItemFragment.this.deleteItem(couponBean, position);
            }
        }).show();
    }

    private void createDialog(){
        this.couponChartDialog = new CouponChartDialog(this.getContext());
    }



    /**
     * 获取 优惠券数据
     */
    private void getData(final int page){
        // A non-positive page or a request already in flight ends any running gesture and does
        // nothing else, so the spinner is not left running.
        if (page <= 0 || this.isHttp) {
            this.closeLoadLayout();
            return;
        }
        final FragmentActivity activity = this.getActivity();
        // The request's own loading dialog is turned off because the swipe layout and the empty
        // layout show progress.
        HttpUtil.getCouponList(activity, page, this.couponState, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)){

            @Override
            public void start() {
                super.start();
                CouponItemFragment.this.isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                CouponItemFragment.this.isHttp = false;
                CouponItemFragment.this.closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject jSONObject, String responseBody) {
                super.success(call, response, jSONObject, responseBody);
                // When data is missing, the method returns without touching the list or nowPage;
                // closing the gesture is left to end.
                JSONObject data = jSONObject.getJSONObject("data");
                if(ProductUtil.isNull(data)){
                    return;
                }
                // Page 1 replaces the list, and any later page appends to it.
                if(page == 1){
                    CouponItemFragment.this.couponList.clear();
                }
                // Index of the last item before the append: with 10 items loaded it is 9, so the
                // inserted range starts at 10. For an empty list it is clamped to 0.
                int index = CouponItemFragment.this.couponList.size() - 1;
                if(index < 0){
                    index = 0;
                }
                List<CouponBean> dataList = JSON.parseArray(data.getString("list"), CouponBean.class);
                // An empty or missing page leaves the list as it is; nollNewData tells the user
                // only when the request came from load-more.
                if(ProductUtil.isNull(dataList)){
                    CouponItemFragment.this.nollNewData();
                }else{
                    CouponItemFragment.this.couponList.addAll(dataList);
                }
                if(ProductUtil.isNull(CouponItemFragment.this.couponList)){
                    CouponItemFragment.this.showNullLayout("暂无优惠券");
                }else{
                    CouponItemFragment.this.show(CouponItemFragment.this.swipeToLoadLayout);
                    // With no adapter yet, one is built; page 1 redraws everything because the
                    // items were replaced; a later page notifies only the appended range, e.g. 5
                    // new items after 10 fill positions 10 to 14.
                    if(CouponItemFragment.this.couponItemAdapter == null){
                        CouponItemFragment.this.updateRecyclerView();
                    }else if(page == 1){
                        CouponItemFragment.this.couponItemAdapter.notifyDataSetChanged();
                    }else if(!ProductUtil.isNull(dataList)){
                        CouponItemFragment.this.couponItemAdapter.notifyItemRangeInserted(index + 1, dataList.size());
                    }
                }
                // nowPage advances only here, so a failed load-more retries the same next page.
                CouponItemFragment.this.nowPage = page;
                CouponItemFragment.this.closeLoadLayout();
                // Load-more stays enabled only while the server reports hasNextPage; a missing
                // flag reads as false.
                CouponItemFragment.this.swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jSONObject, String responseBody, int code, String message) {
                super.operationFail(call, response, jSONObject, responseBody, code, message);
                // Server-reported failures, HTTP failures and exceptions all share the same
                // handling.
                CouponItemFragment.this.httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                CouponItemFragment.this.httpError();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                CouponItemFragment.this.httpError();
            }
        });
    }

    /**
     * Called from the request's end callback, from success, and when getData returns early.
     */
    private void closeLoadLayout(){
        if(this.swipeToLoadLayout.isRefreshing()){
            this.swipeToLoadLayout.setRefreshing(false);
        }
        if(this.swipeToLoadLayout.isLoadingMore()){
            this.swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //没有更多数据
    private void nollNewData(){
        if(this.swipeToLoadLayout.isLoadingMore()){
            UiUtil.alert(this.getContext(), "没有更多数据了...");
        }
    }


    //网络出错
    private void httpError(){
        // The message depends on which gesture was active when the request failed.
        String text = "获取数据失败";
        if(this.swipeToLoadLayout.isRefreshing()){
            text = "刷新数据失败";
        }else if(this.swipeToLoadLayout.isLoadingMore()){
            text = "加载更多数据失败";
        }
        // While only page 1 has been loaded, a failed first load or refresh replaces the list with
        // the message; a load-more failure, or any failure after more pages, keeps the list
        // visible.
        if(this.nowPage == 1 && !this.swipeToLoadLayout.isLoadingMore()){
            this.showNullLayout(text);
        }
    }

    //设置 空的图层
    private void showNullLayout(String title){
        this.show(this.showNullLayout);
        this.nullLayoutTitle.setText(title);
    }

    /**
     * 设置显示 - 空图层 和 控件
     * @param view 需要显示的空控件
     */
    private void show(final View view) {
        // Exactly one of the two views ends up visible: passing showNullLayout shows it and hides
        // the list, and passing swipeToLoadLayout does the reverse.
        if (view == this.showNullLayout) {
            UiUtil.visible(this.showNullLayout);
        } else {
            UiUtil.gone(this.showNullLayout);
        }
        if (view == this.swipeToLoadLayout) {
            UiUtil.visible(this.swipeToLoadLayout);
        } else {
            UiUtil.gone(this.swipeToLoadLayout);
        }
    }

    //删除优惠券
    private void deleteItem(final CouponBean couponBean, final int position){
        // The position check only rejects stale clicks; removal later matches the item by coupon
        // id, not by position.
        if(couponBean == null || position < 0 || position >= this.couponList.size()){
            return;
        }
        FragmentActivity activity = this.getActivity();
        // The local list changes only after the server reports success, through the posted event
        // that onEventBus handles.
        HttpUtil.deleteCoupon(activity, couponBean.getCouponsId(), new OnHttpCallBack(new HttpHelper(activity, "删除优惠券")){

            @Override
            public void success(Call call, Response response, JSONObject jSONObject, String responseBody) {
                super.success(call, response, jSONObject, responseBody);
                EventBusManager.getInstance().post(new MainThreadBean(CouponItemFragment.class, "COUPON_ITEM_FRAGMENT_DELETE_REFRESH").setLongNum(couponBean.getCouponsId()));
            }
        });
    }

    private void deleteListItem(long couponsId){
        // Ids of 0 or less count as invalid, and list entries that are null or carry such ids are
        // skipped in the search.
        if(ProductUtil.isNull(this.couponList) || couponsId <= 0){
            return;
        }
        int index = -1;
        CouponBean couponBean = null;
        for(int i=0; i < this.couponList.size(); i++){
            couponBean = this.couponList.get(i);
            if(couponBean == null){
                continue;
            }
            if(couponBean.getCouponsId() <= 0){
                continue;
            }
            if(couponsId == couponBean.getCouponsId()){
                index = i;
                break;
            }
        }
        // If no entry matches, for example because the item was already removed, nothing changes.
        if(index <= -1){
            return;
        }
        this.couponList.remove(index);
        //判断是否出现空图层
        if(ProductUtil.isNull(this.couponList)){
            this.showNullLayout("暂无优惠券");
        }else{
            if(this.couponItemAdapter == null){
                this.updateRecyclerView();
            }else{
                // The adapter is told the same index that was removed, so later rows shift up by
                // one: removing position 3 moves the old position 4 to 3.
                this.couponItemAdapter.notifyItemRemoved(index);
            }
        }
    }
}
