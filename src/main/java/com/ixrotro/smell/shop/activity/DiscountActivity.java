/*
 * Lists the shop's discount packages page by page in a refresh and load-more layout, and lets the
 * user open, add, edit or delete them. getData fetches a page over HTTP and merges it into list,
 * which is handed to DiscountAdapter, and each change to list is followed by an adapter notify
 * call. When nothing can be shown, a null layout with a message replaces the list. nowPage
 * remembers the last page accepted, isHttp stops requests from overlapping, and an event-bus flag
 * lets other screens ask for a reload.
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
import com.ixrotro.smell.shop.bean.DiscountBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.DiscountAdapter;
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

/**
 * 优惠套餐管理
 */
public class DiscountActivity extends BaseActivity{

    @BindView(R.id.discount_act_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.discount_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.discount_act_show_null_layout)
    public ViewGroup showNullLayout;

    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Last page merged into list. Load-more requests nowPage + 1, and a failed request leaves
     * nowPage unchanged.
     */
    private int nowPage = 1;
    /**
     * True from the request's start() to its end(). While it is set, getData only stops the
     * indicators, so a refresh and a load-more cannot run together.
     */
    private boolean isHttp = false;
    /**
     * Page 1 replaces the contents of this list and later pages append to it; the adapter is built
     * on this same list.
     */
    private List<DiscountBean> list = new ArrayList<>();

    /**
     * Built on the first non-empty result, together with the layout manager and the item
     * callbacks.
     */
    private DiscountAdapter discountAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discount);

        // Binding must come after setContentView, because init uses the bound views at once.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);

        String functionFlag = mainThreadBean.getFunctionFlag();

        // When the null layout is showing, page 1 is fetched directly behind a loading message.
        // Otherwise the list is on screen and only the refresh indicator is switched on.
        switch (functionFlag){
            case "DISCOUNT_ACTIVITY_REFRESH":
                if (showNullLayout.getVisibility() == View.VISIBLE){
                    showNullLayout("\u52a0\u8f7d\u9650\u65f6\u6298\u6263\u4e2d...");
                    getData(1);
                }else {
                    swipeToLoadLayout.setRefreshing(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both the back icon and the title close the screen.
     */
    @OnClick({R.id.discount_act_back, R.id.discount_act_title})
    public void actBack(){
        finish();
    }

    /**
     * Tapping the null layout, whether it shows an empty or an error message, retries from page 1.
     */
    @OnClick(R.id.discount_act_show_null_layout)
    public void reLoadData(){
        showNullLayout("\u52a0\u8f7d\u9650\u65f6\u6298\u6263\u4e2d...");
        getData(1);
    }

    @OnClick(R.id.discount_act_to_add_discount)
    public void toAddDiscount(){
        Intent intent = new Intent(this, AddDiscountActivity.class);

        startActivity(intent);
    }

    /**
     * 初始化
     */
    private void init(){
        if (list == null){
            list = new ArrayList<>();
        }

        list.clear();

        UiUtil.showNullLayoutImage(this, nullLayoutImage, 69, 64, R.drawable.merchant_entry_act_null_layout_good_icon);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });

        // Load-more asks for the page after the last accepted one: with nowPage 3 it requests page
        // 4.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(nowPage + 1);
            }
        });

        // The first load shows the full-screen message rather than the refresh indicator.
        showNullLayout("\u52a0\u8f7d\u9650\u65f6\u6298\u6263\u4e2d...");
        getData(1);
    }

    /**
     * 更新 Adapter
     */
    private void updateRecyclerView(){
        // The first call builds the adapter and routes its edit, delete and item clicks to this
        // activity. Later calls only redraw.
        if (discountAdapter == null){
            discountAdapter = new DiscountAdapter(this, list);

            recyclerView.setAdapter(discountAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            discountAdapter.setOnClickEditListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    clickEdit(index);
                }
            });

            discountAdapter.setOnClickDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    clickDelete(index);
                }
            });

            discountAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    clickItem(index);
                }
            });
        }else {
            discountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击 item
     */
    private void clickItem(int index){
        // Positions from the adapter are checked against list, so an index that falls outside it
        // does nothing.
        if (list == null || index < 0 || index >= list.size()){
            return;
        }

        DiscountBean discount = list.get(index);

        if (discount != null){
            Intent intent = new Intent(this, DiscountInfoActivity.class);

            // The bean travels as an Intent extra under this key, so DiscountBean must be a type
            // that extras accept.
            intent.putExtra("DISCOUNT_INFO_ACTIVITY_INTENT_BEAN", discount);

            startActivity(intent);
        }
    }

    /**
     * 点击编辑
     */
    private void clickEdit(int index){
        if (list == null || index < 0 || index >= list.size()){
            return;
        }

        DiscountBean discount = list.get(index);

        if (discount != null){
            Intent intent = new Intent(this, AddDiscountActivity.class);

            // Passing the bean under this key is what separates an edit from toAddDiscount, which
            // opens the same screen without any extra.
            intent.putExtra("ADD_DISCOUNT_ACTIVITY_EDIT_INFO", discount);

            startActivity(intent);
        }
    }

    /**
     * 点击删除
     */
    private void clickDelete(int index){
        if (list == null || index < 0 || index >= list.size()){
            return;
        }

        DiscountBean discount = list.get(index);

        if (discount != null){
            // Deleting waits for confirmation. The confirm button runs deleteDiscount with this
            // bean.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.discount_volume_delete_str));

            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDiscount(discount, index);
                }
            });

            confirmDialog.show();
        }
    }

    /**
     * 获取数据
     */
    private void getData(int page){
        // A non-positive page or a request already in flight is refused. The indicators are still
        // stopped so the layout is not left spinning.
        if (page <= 0 || isHttp){
            closeLoadLayout();
            return;
        }

        // The loading dialog is off because the refresh layout or the null layout already shows
        // progress.
        HttpUtil.getDiscountList(this, page, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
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
            public void success(Call call, Response response, JSONObject object, String msg) {
                super.success(call, response, object, msg);

                // A response without a data object leaves list and nowPage as they were.
                JSONObject data = object.getJSONObject("data");

                if (ProductUtil.isNull(data)){
                    return;
                }

                // Page 1 replaces the list, whether it comes from the first load, a refresh, a
                // retry or the event-bus reload.
                if (page == 1){
                    list.clear();
                }

                // Position of the last row before the append, floored at 0. With 10 rows, start is
                // 9 and the new rows are announced from position 10.
                int start = list.size() - 1;

                start = start < 0 ? 0 : start;

                List<DiscountBean> newList = JSON.parseArray(data.getString("list"), DiscountBean.class);

                // An empty page adds nothing. During a load-more it also tells the user that no
                // more data exists.
                if (ProductUtil.isNull(newList)){
                    nollNewData();
                }else {
                    list.addAll(newList);
                }

                // This checks the whole list, not the page, so an empty later page keeps the
                // current rows visible.
                if (ProductUtil.isNull(list)){
                    showNullLayout("\u6682\u65e0\u9650\u65f6\u6298\u6263");
                }else {
                    show(swipeToLoadLayout);

                    if (discountAdapter == null){
                        updateRecyclerView();
                    }else {
                        // Page 1 may have replaced every row, so the whole list is redrawn. Later
                        // pages announce only the inserted range.
                        if (page == 1){
                            discountAdapter.notifyDataSetChanged();
                        }else {
                            discountAdapter.notifyItemRangeInserted(start + 1, newList == null ? 0 : newList.size());
                        }
                    }
                }

                // nowPage advances only here, after a page has been accepted.
                nowPage = page;

                closeLoadLayout();

                // fastjson's getBooleanValue gives false when the flag is missing, which turns
                // load-more off.
                boolean hasNextPage = data.getBooleanValue("hasNextPage");

                swipeToLoadLayout.setLoadMoreEnabled(hasNextPage);
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject object, String msg, int code, String errorMsg) {
                super.operationFail(call, response, object, msg, code, errorMsg);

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
     * 结束正在加载的项
     */
    private void closeLoadLayout(){
        // Each indicator is stopped only if it is running, so calling this when neither is running
        // changes nothing.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 没有更多数据
     */
    private void nollNewData(){
        // Only a load-more gets the no-more-data notice. An empty first page shows the null layout
        // instead.
        if (swipeToLoadLayout.isLoadingMore()){
            UiUtil.alert(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86...");
        }
    }

    /**
     * 请求错误
     */
    private void httpError(){
        String msg;

        // The message follows whichever indicator is running: refresh, load-more, or neither for a
        // direct load.
        if (swipeToLoadLayout.isRefreshing()){
            msg = "\u5237\u65b0\u6570\u636e\u5931\u8d25";
        }else if (swipeToLoadLayout.isLoadingMore()){
            msg = "\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5931\u8d25";
        }else {
            msg = "\u83b7\u53d6\u6570\u636e\u5931\u8d25";
        }

        // Only a failure while on page 1 and not loading more replaces the screen. A failed
        // load-more keeps the rows already shown.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            showNullLayout(msg);
        }
    }

    /**
     * 显示问题布局
     */
    private void showNullLayout(String msg){
        // The same title text serves as the loading, empty and error message.
        show(showNullLayout);

        nullLayoutTitle.setText(msg);
    }

    /**
     * 显示View
     */
    private void show(View view){
        // Passing showNullLayout or swipeToLoadLayout leaves that view visible and the other one
        // gone.
        if (view == showNullLayout){
            UiUtil.visible(showNullLayout);
        }else {
            UiUtil.gone(showNullLayout);
        }

        if (view == swipeToLoadLayout){
            UiUtil.visible(swipeToLoadLayout);
        }else {
            UiUtil.gone(swipeToLoadLayout);
        }
    }

    /**
     * 删除时间套餐
     */
    private void deleteDiscount(final DiscountBean bean, final int index){
        // Only discounts that have ended or not yet begun are sent for deletion. For any other
        // status, confirming does nothing here.
        if (bean != null && (bean.getStatus() == DiscountState.HAS_ENDED || bean.getStatus() == DiscountState.NOT_YET_BEGUN)){
            // Unlike the list fetch, this request shows a loading dialog with its own message.
            HttpUtil.deleteDiscount(this, bean.getDiscountId(), new OnHttpCallBack(new HttpHelper(this, "\u5220\u9664\u9650\u65f6\u6298\u6263")) {
                @Override
                public void success(Call call, Response response, JSONObject object, String msg) {
                    super.success(call, response, object, msg);

                    // Removes the bean wherever it sits now; a reloaded list no longer holds it.
                    int at = list.indexOf(bean);
                    if (at < 0){
                        return;
                    }
                    list.remove(at);

                    // When the last row goes, the null layout replaces the list. Otherwise only
                    // that row is removed from the adapter.
                    if (ProductUtil.isNull(list)){
                        showNullLayout("\u6682\u65e0\u9650\u65f6\u6298\u6263");
                    }else {
                        if (discountAdapter == null){
                            updateRecyclerView();
                        }else {
                            discountAdapter.notifyItemRemoved(at);
                        }
                    }
                }
            });
        }
    }
}
