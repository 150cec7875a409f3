/*
 * Shows the paged list of stores under review. It swaps between the swipe-to-load list and a null
 * layout that also acts as a retry button. init wires pull-to-refresh to page 1 and load-more to
 * nowPage + 1. getData is the single fetch path: it is skipped while isHttp is set, and its
 * callbacks replace or append rows in the list backing the adapter. Event-bus messages patch
 * single rows by storeId. The adapter calls back into withDrawAudit and reAudit, which confirm
 * with a dialog, send the request and reload page 1 when the body's code is 200.
 */
package com.ixrotro.smell.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.MerchantEntryInAuditBean;
import com.ixrotro.smell.shop.ui.adapter.MerchantEntryInAuditAdapter;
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
 * <p>
 * describe: 在审核Fragment
 */
public class MerchantEntryInAuditFragment extends BaseFragment implements MerchantEntryInAuditAdapter.ChangeStatusListener {

    @BindView(R.id.merchant_entry_item_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.merchant_entry_item_frag_recycler_view)
    public RecyclerView recyclerView;
    /**
     * Shows the loading, empty or error message and image. Clicking it calls reLoadData, and
     * updateRefreshing checks its visibility to choose between a full reload and a pull-refresh.
     */
    @BindView(R.id.merchant_entry_item_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Last page loaded successfully. It changes only in success, so a failed load-more leaves it
     * as is and the next load-more requests the same page again.
     */
    private int nowPage = 1;

    /**
     * True between a request's start and end callbacks, and getData does nothing while it is set.
     * The withdraw and re-audit requests set it too, so list fetches are skipped while they run.
     */
    private boolean isHttp = false;

    /**
     * Handed to the adapter when the adapter is created. Later changes mutate this list in place
     * and then notify the adapter.
     */
    private List<MerchantEntryInAuditBean> list = new ArrayList<>();
    /**
     * Created on the first non-empty result, so the row-update handlers below must cope with it
     * still being null.
     */
    private MerchantEntryInAuditAdapter inAuditAdapter = null;

    /**
    * <p>
    * describe: 重新加载数据
    */
    @OnClick(R.id.merchant_entry_item_frag_show_null_layout)
    public void reLoadData(){
        // Puts the loading text in the null layout first. If a request is already running, getData
        // only stops the spinners and the text stays.
        showNullLayout("加载店铺信息中...");
        getData(1);
    }

    /**
     * <p>
     * describe: 刷新店铺审核列表
     */
    public void updateRefreshing(){
        // While the null layout is showing, the list is hidden, so a full reload is used.
        // Otherwise the swipe layout is put into its refreshing state instead of calling getData
        // directly.
        if(showNullLayout.getVisibility() == View.VISIBLE){
            reLoadData();
        }else {
            if(swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(true);
            }
        }
    }

    public static MerchantEntryInAuditFragment newInstance(){
        MerchantEntryInAuditFragment fragment = new MerchantEntryInAuditFragment();
        return  fragment;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Views are bound before init runs, because init reads every bound view.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_merchant_entry_item, null);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init(){
        // Resets paging state and the list, wires the gestures, then starts the first load. For
        // example, after pages 1 and 2 have loaded, nowPage is 2 and a load-more requests page 3.
        this.nowPage = 1;
        this.isHttp = false;

        if(list == null){
            list = new ArrayList<>();
        }
        list.clear();

        UiUtil.showNullLayoutImage(this.getContext(), nullLayoutImage, 60, 58, R.drawable.merchant_entry_act_null_layout_shop_icon);

        recyclerView.setPadding(0,getResources().getDimensionPixelSize(R.dimen.merchant_entry_pending_disposal_list_margin_vertical),0,0);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(nowPage + 1);
            }
        });

        showNullLayout("加载店铺信息中...");
        getData(1);
    }

    /**
    * <p>
    * describe: 更新适配器
    */
    private void updateRecyclerView(){
        // The first call creates the adapter over list and attaches it with a vertical linear
        // layout. Later calls only redraw every row.
        if(this.inAuditAdapter == null){
            this.inAuditAdapter = new MerchantEntryInAuditAdapter(this.getActivity(), list, this);
            recyclerView.setAdapter(this.inAuditAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            recyclerView.setHasFixedSize(true);
        }else {
            this.inAuditAdapter.notifyDataSetChanged();
        }
    }

    /**
    * <p>
    * describe: 获取数据
    */
    private void getData(final int pageNum){
        // Rejects page numbers below 1 and any call made while a request is in flight. In that
        // case only the refresh and load-more spinners are stopped, so the gesture does not hang.
        if(pageNum > 0 && this.isHttp == false) {
            FragmentActivity activity = this.getActivity();
            HttpUtil.toAudit(activity, pageNum, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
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
                    // Page 1 replaces the list, so a refresh drops any pages appended earlier.
                    if(pageNum == 1){
                        list.clear();
                    }

                    // Index of the last existing row before appending, clamped to 0 for an empty
                    // list. It is used to place the inserted range.
                    int index = list.size() - 1;
                    index = index >= 0 ? index : 0;

                    //获取数据
                    List<MerchantEntryInAuditBean> rows = JSON.parseArray(data.getString("records"), MerchantEntryInAuditBean.class);
                    // When ProductUtil.isNull reports no rows, nothing is added, and during a
                    // load-more the user gets a no-more-data alert.
                    if(ProductUtil.isNull(rows)){
                        nollNewData();
                    }else {
                        list.addAll(rows);
                    }

                    // Visibility is decided from the whole list, not this page, so an empty later
                    // page keeps the earlier rows on screen.
                    if(ProductUtil.isNull(list)){
                        showNullLayout("暂无店铺信息");
                    }else {
                        show(swipeToLoadLayout);
                        if(inAuditAdapter == null){
                            updateRecyclerView();
                        }else {
                            if(pageNum == 1){
                                inAuditAdapter.notifyDataSetChanged();
                            }else if(null != rows){
                                // For example, with 10 rows already present, index is 9 and 5 new
                                // rows are reported as inserted starting at position 10.
                                inAuditAdapter.notifyItemRangeInserted(index + 1, rows.size());
                            }
                        }
                    }

                    // nowPage advances only here, after a successful response.
                    nowPage = pageNum;

                    closeLoadLayout();

                    //设置是否有更过选项
                    int pages = data.getIntValue("pages");
                    // pages is the total page count from the response, and load-more stays enabled
                    // while nowPage is below it. For example, pages = 3 with nowPage = 3 disables
                    // it, and nowPage = 2 keeps it. fastjson's getIntValue gives 0 for a missing
                    // key, which also disables it; a negative value leaves it on.
                    if(pages >= 0){
                        swipeToLoadLayout.setLoadMoreEnabled(nowPage >= pages ? false : true);
                    }else {
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject jsonObject, String body, int code, String msg) {
                    super.operationFail(call, response, jsonObject, body, code, msg);

                    // operationFail, fail and error all end in httpError, which picks the message
                    // from whichever spinner is active.
                    httpError();
                }

                @Override
                public void fail(Call call, Response response, int code) {
                    super.fail(call, response, code);

                    httpError();
                }

                @Override
                public void error(Call call, Throwable throwable) {
                    super.error(call, throwable);

                    httpError();
                }
            });
        }else {
            closeLoadLayout();
        }
    }

    /**
     * <p>
     * describe: 关闭布局
     */
    private void closeLoadLayout(){
        // Stops whichever indicator is running. Each check skips the call when that state is
        // already off, so calling this twice, as success and end do, is harmless.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * <p>
     * describe: 没有新数据可以加载
     */
    private void nollNewData(){
        // Only a load-more gesture gets the alert. An empty first page is handled by the null
        // layout instead.
        if(swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this.getContext(), "没有更多数据了...");
        }
    }

    /**
     * <p>
     * describe: 请求失败
     */
    private void httpError(){
        String msg = "获取数据失败";

        // If both indicators are active, refreshing takes precedence when choosing the message.
        if(swipeToLoadLayout.isRefreshing()){
            msg = "刷新数据失败";
        }else if(swipeToLoadLayout.isLoadingMore()){
            msg = "加载更多数据失败";
        }

        // The error replaces the list only when nowPage is 1 and no load-more is running, so a
        // failed load-more keeps the loaded rows visible. For example, a failed refresh while
        // nowPage is 3 leaves the list on screen.
        if(nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(msg);
        }
    }

    /**
     * <p>
     * describes：显示布局
     */
    private void showNullLayout(String message){
        show(showNullLayout);
        nullLayoutTitle.setText(message);
    }

    private void show(View view){
        // Exactly one of the two views ends up visible, the one passed in. Passing any other view
        // hides both.
        if(view == showNullLayout){
            UiUtil.visible(showNullLayout);
        }else {
            UiUtil.gone(showNullLayout);
        }

        if(view == swipeToLoadLayout){
            UiUtil.visible(swipeToLoadLayout);
        }else {
            UiUtil.gone(swipeToLoadLayout);
        }
    }

    /**
     * <p>
     * describe: 监听事件
     */
    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);

        String flag = bean.getFunctionFlag();
        // Flags not listed below are ignored.
        switch(flag){
            case "MERCHANT_ENTRY_IN_AUDIT_FRAGMENT_UPDATE_VALUE"://刷新页面
                if(this.swipeToLoadLayout != null){
                    // Only the refreshing state is set here. Unlike updateRefreshing, it does not
                    // check whether the null layout is showing.
                    this.swipeToLoadLayout.setRefreshing(true);
                }
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION"://更新店铺介绍
                updateItemIntrData(bean.getJsonObject());
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO"://更新店铺提交完整消息
                updateItemInfo(bean.getStr());
                break;
            case "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION"://更新资质信息
                updateItemQualData(bean.getJsonObject());
                break;
        }
    }

    /**
     * Finds the row whose storeId matches and overwrites its name and head image only when they
     * are non-empty. It then sets storeContent to 1 and redraws that row.
     */
    private void updateItemIntrData(JSONObject jsonObject){
        if(jsonObject == null || jsonObject.size() <= 0){
            return;
        }

        //更新店铺简介状态
        String storeId = jsonObject.getString("storeId");
        if(ProductUtil.isNull(storeId)){
            return;
        }

        int pos = -1;
        // Linear scan in which the first match wins if storeIds repeat. A row whose getStoreId
        // returns null would throw here.
        for(int i = 0;i < list.size();i++){
            MerchantEntryInAuditBean bean = list.get(i);
            if(bean != null && bean.getStoreId().equals(storeId)){
                pos = i;
                break;
            }
        }

        // pos stays -1 when no row matches, so an unknown store is ignored.
        if(pos >= 0 && pos < list.size()){
            MerchantEntryInAuditBean bean = list.get(pos);
            if(bean == null){
                return;
            }

            String storeName = jsonObject.getString("shopName");
            String img = jsonObject.getString("headImage");

            if(!ProductUtil.isNull(storeName)) {
                bean.setStoreName(storeName);
            }
            if(!ProductUtil.isNull(img)){
                bean.setHeadImg(img);
            }

            bean.setStoreContent(1);
            // If no adapter exists yet, updateRecyclerView creates one and renders the whole list,
            // which includes this change.
            if(this.inAuditAdapter == null){
                updateRecyclerView();
            }else {
                inAuditAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * This event carries only a storeId string, and the matching row's storeInfo is set to 1.
     */
    private void updateItemInfo(String storeId){
        if(ProductUtil.isNull(storeId)){
            return;
        }

        int pos = -1;
        for(int i = 0;i < list.size();i++){
            MerchantEntryInAuditBean bean = list.get(i);
            if(bean != null && bean.getStoreId().equals(storeId)){
                pos = i;
                break;
            }
        }

        if(pos >= 0 && pos < list.size()){
            MerchantEntryInAuditBean bean = list.get(pos);
            if(bean == null){
                return;
            }

            bean.setStoreInfo(1);
            if(this.inAuditAdapter == null){
                updateRecyclerView();
            }else {
                inAuditAdapter.notifyItemChanged(pos);
            }
        }
    }

    private void updateItemQualData(JSONObject jsonObject){
        if(jsonObject == null || jsonObject.size() <= 0){
            return;
        }

        //更新店铺资质状态
        String storeId = jsonObject.getString("storeId");
        if(ProductUtil.isNull(storeId)){
            return;
        }

        int pos = -1;
        for(int i = 0;i < list.size();i++){
            MerchantEntryInAuditBean bean = list.get(i);
            if(bean != null && bean.getStoreId().equals(storeId)){
                pos = i;
                break;
            }
        }

        if(pos >= 0 && pos < list.size()){
            MerchantEntryInAuditBean bean = list.get(pos);
            if(bean == null){
                return;
            }

            // getIntValue gives 0 when aptitudeInfo is absent, so a missing value overwrites the
            // row's status with 0.
            bean.setAptitudeInfo(jsonObject.getIntValue("aptitudeInfo"));
            if(this.inAuditAdapter == null){
                updateRecyclerView();
            }else {
                inAuditAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
    * <p>
    * describe: 取消店铺审核
    */
    private int currentOperatePosition;
    /**
     * Reads the row at position straight away, so position must be a valid index into list.
     * Confirming the dialog sends the withdrawal for that row's storeId, and cancelling does
     * nothing.
     */
    @Override
    public void withDrawAudit(final int position) {
        this.currentOperatePosition = position;
        final MerchantEntryInAuditBean bean = list.get(position);
        PopWindowUtil.buildEnsureDialog(this.getActivity(), "确认取消审核?", "取消审核后需再次申请审核", "取消", "确认", new PopWindowUtil.EnsureListener() {
            @Override
            public void sure(Object obj) {
                final Activity activity = getActivity();
                // The row is read when the dialog is opened, not when it is confirmed, so a list
                // change while the dialog is open does not change the store.
                HttpUtil.withDrawAudit(activity, bean.getStoreId(), new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
                    @Override
                    public void start() {
                        super.start();
                        // Setting isHttp here makes getData ignore refreshes while the withdrawal
                        // runs.
                        isHttp = true;
                    }

                    @Override
                    public void end() {
                        super.end();
                        isHttp = false;
                        closeLoadLayout();
                    }

                    @Override
                    public void success(Call call, Response response, JSONObject jsonObject, String body) {
                        super.success(call, response, jsonObject, body);
                        // Cleared before getData(1) below; otherwise that reload would be
                        // rejected, since end has not run yet.
                        isHttp = false;
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        // A body code of 200 counts as success. Any other code shows the server's
                        // message instead.
                        if(code.equals("200")){
                            Toast.makeText(activity, "取消审核成功", Toast.LENGTH_SHORT).show();

                            //通知待处置界面刷新
                            EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryPendingDisposalFragment.class, "REFRESH_DISPOSAL_PAGE"));

                            getData(1);
                        }else {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int responseCODE, String msg) {
                        super.operationFail(call, response, jsonObject, result, responseCODE, msg);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void fail(Call call, Response response, int responseCODE) {
                        super.fail(call, response, responseCODE);
                        // Shows the HTTP status text taken from the Response.
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(Call call, Throwable e) {
                        // Only defers to the base callback and shows no toast.
                        super.error(call, e);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void reAudit(final int position) {
        // Same flow as withDrawAudit, except that success posts no event to the pending-disposal
        // page.
        this.currentOperatePosition = position;
        final MerchantEntryInAuditBean bean = list.get(position);
        PopWindowUtil.buildEnsureDialog(this.getActivity(), "确认重新审核?", "点击后将再次审核", "取消", "确认", new PopWindowUtil.EnsureListener() {
            @Override
            public void sure(Object obj) {
                final Activity activity = getActivity();
                HttpUtil.reAudit(activity, bean.getStoreId(), new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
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
                    public void success(Call call, Response response, JSONObject jsonObject, String body) {
                        super.success(call, response, jsonObject, body);
                        // Cleared before getData(1) for the same reason as in withDrawAudit.
                        isHttp = false;
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if(code.equals("200")){
                            Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show();
                            getData(1);
                        }else {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int responseCODE, String msg) {
                        super.operationFail(call, response, jsonObject, result, responseCODE, msg);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void fail(Call call, Response response, int responseCODE) {
                        super.fail(call, response, responseCODE);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(Call call, Throwable e) {
                        super.error(call, e);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }
}
