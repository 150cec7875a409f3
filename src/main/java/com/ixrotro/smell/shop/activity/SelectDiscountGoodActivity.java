/*
 * Lets the user pick goods from the shop's sale list and returns the picks to the activity that
 * started it. Goods arrive page by page from HttpUtil.getSaleGoodList, sorted by the tab chosen in
 * the tab layout. getData appends each page to goodList and stamps every good with its page
 * number, so a tap on a page head can toggle that whole page at once. The fields isHttp and
 * isReloadPending keep one request in flight and replay a page-1 request made in the meantime.
 * Goods passed in by the caller are marked selected as pages arrive, an optional cap limits the
 * count, and confirm sends the selected goods back as the result.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SaleGoodTabBean;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.GoodTabAdapter;
import com.ixrotro.smell.shop.ui.adapter.SelectDiscountGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.ui.tab.OnViewTabSelectListener;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加折扣商品 选择商品
 */

public class SelectDiscountGoodActivity extends BaseActivity {

    /**
     * Both the back icon and the title close the screen without setting a result.
     */
    @OnClick({R.id.select_discount_good_act_back, R.id.select_discount_good_act_title})
    public void actBack(){
        this.finish();
    }

    @OnClick(R.id.select_discount_good_act_click_confirm)
    public void clickConfirm(){
        List<ShopGoodBean> selectList = this.getSelectList();
        // Confirming with nothing chosen only shows a toast and keeps the screen open.
        if (selectList == null || selectList.size() <= 0){
            UiUtil.toast(this, "至少选择一个商品");
            return;
        }
        // The caller's own intent is sent back with the chosen goods added. The caller must read
        // the same extra key and result code ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK.
        Intent intent = getIntent();
        intent.putExtra("ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE", (Serializable) selectList);
        this.setResult(AppStr.ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK, intent);
        this.finish();
    }

    @OnClick(R.id.select_discount_good_act_show_null_layout)
    public void reLoadData(){
        // Tapping the empty or error page restarts from page 1; if a request is still running,
        // getData only records a pending reload.
        this.showNullLayout("加载商品中...");
        this.getData(1);
    }

    @BindView(R.id.select_discount_good_act_tab_layout)
    public ViewCommonTabLayout tabLayout;
    @BindView(R.id.select_discount_good_act_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.select_discount_good_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.select_discount_good_act_click_confirm)
    public TextView clickConfirm;
    @BindView(R.id.select_discount_good_act_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Cap on selected goods, read from the caller's intent; zero or below, including the default
     * -1, means no cap, since every check tests maxSelect > 0.
     */
    private int maxSelect = -1;
    /**
     * Last page number loaded successfully; load-more asks for the one after it.
     */
    private int nowPage = 1;
    /**
     * True from a request's start() to its end(); getData refuses new requests while it is set.
     */
    private boolean isHttp = false;
    private boolean isReloadPending = false;//请求中要求了第一页，请求结束后重新加载
    /**
     * Sort tag and direction of the current tab, sent with every page request and set by
     * updateListDate.
     */
    private int operationTag = -1;
    private boolean isUp = true;
    /**
     * Goods the caller already chose; init replaces this with the intent's list, which can be
     * null, and updateDateList uses it to pre-mark loaded goods.
     */
    private List<ShopGoodBean> selectList = new ArrayList<>();
    /**
     * Every loaded good across all pages in display order; the adapter, the selected count and the
     * page logic all read this one list.
     */
    private List<ShopGoodBean> goodList = new ArrayList<>();
    private List<SaleGoodTabBean> tabList = new ArrayList<>();

    private GoodTabAdapter goodTabAdapter = null;
    private SelectDiscountGoodAdapter selectDiscountGoodAdapter = null;
    private ConfirmDialog maxSelectDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_discount_good);
        // Views must be bound before init, which uses the tab layout, swipe layout and empty page.
        ButterKnife.bind(this);
        this.init();
    }

    private void init(){
        if (selectList == null){
            selectList = new ArrayList<>();
        }
        // The list is cleared and then replaced by the intent's extra, so earlier contents never
        // survive init.
        selectList.clear();
        Intent intent = this.getIntent();
        if (intent != null){
            maxSelect = intent.getIntExtra("SELECT_DISCOUNT_GOOD_ACTIVITY_MAX_SELECT_SUM", -1);
            selectList = (List<ShopGoodBean>) intent.getSerializableExtra("SELECT_DISCOUNT_ACTIVITY_SELECT_GOOD_INFO");
        }

        if (tabList == null){
            tabList = new ArrayList<>();
        }
        tabList.clear();
        // Each tab carries the sort tag that is sent to the server as operationTag when the tab is
        // chosen.
        tabList.add(new SaleGoodTabBean("入库时间", 5));
        tabList.add(new SaleGoodTabBean("价格", 2));
        tabList.add(new SaleGoodTabBean("库存", 3));
        tabList.add(new SaleGoodTabBean("浏览量", 4));

        UiUtil.showNullLayoutImage(
                this,
                nullLayoutImage,
                68,
                68,
                R.drawable.merchant_entry_act_null_layout_good_icon
        );


        goodTabAdapter = new GoodTabAdapter(this, tabList, tabLayout);
        tabLayout.setAdapter(goodTabAdapter);
        tabLayout.setOnTabSelectListener(new OnViewTabSelectListener() {
            @Override
            public void onTabSelect(int position, boolean isClickPosition) {
                clickPosition(position, isClickPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs before the swipe listeners below are registered, so it passes isHttp true to
        // request page 1 directly behind the loading page.
        clickPosition(tabLayout.getCurrentTab(), true, true);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one loaded; while a request is in flight,
                // getData drops this call and stops the spinner.
                getData(nowPage + 1);
            }
        });
    }

    /**
     * 点击某个下标
     * @param position
     */
    private void clickPosition(int position, boolean isClickPosition){
        clickPosition(position, isClickPosition, false);
    }

    /**
     * 点击某个下标
     * @param position
     */
    private void clickPosition(int position, boolean isClickPosition, boolean isHttp){
        // Indexes outside the tab list, such as a -1 current tab, are ignored.
        if (position < 0 || position >= tabList.size()){
            return;
        }

        SaleGoodTabBean bean = tabList.get(position);
        if (bean != null){
            // When isClickPosition is true the sort starts ascending; when false the tab's current
            // direction flips.
            if (isClickPosition){
                bean.setUp(true);
            }else{
                bean.setUp(!bean.isUp());
            }
            this.updateListDate(bean.getOperationTag(), bean.isUp(), isHttp);
        }
        // Redraws the tabs so the new direction shows.
        tabLayout.notifyDataSetChanged();
    }

    private void updateListDate(int operationTag, boolean isUp){
        this.updateListDate(operationTag, isUp, false);
    }

    private void updateListDate(int operationTag, boolean isUp, boolean isHttp){
        if (goodList == null){
            goodList = new ArrayList<>();
        }
        // The new sort is stored first so the next getData call sends it.
        this.operationTag = operationTag;
        this.isUp = isUp;
        this.updateRecyclerView();

        // This parameter shadows the field of the same name. True requests page 1 at once behind
        // the loading page; false starts the swipe layout's refreshing state instead, the same
        // route end() uses to reload after a pending request.
        if (isHttp){
            this.showNullLayout("加载商品中...");
            this.getData(1);
        }else{
            this.closeLoadLayout();
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * 更新recyclerview
     */
    private void updateRecyclerView(){
        // The adapter and its click listeners are created once, on the first call; later calls
        // only notify it that the data changed.
        if (selectDiscountGoodAdapter == null){
            selectDiscountGoodAdapter = new SelectDiscountGoodAdapter(this, goodList);
            recyclerView.setAdapter(selectDiscountGoodAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            selectDiscountGoodAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickItem(position);
                }
            });
            selectDiscountGoodAdapter.setOnClickPageListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickPageHead(position);
                }
            });
        }else{
            selectDiscountGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击具体商品
     * @param position
     */
    private void clickItem(int position){
        if (position < 0 || position >= goodList.size()){
            return;
        }
        ShopGoodBean bean = goodList.get(position);
        if (bean != null){
            // The cap is checked only when selecting, so deselecting always passes; e.g. with
            // maxSelect 5 and 5 chosen, tapping an unchosen good opens the dialog and changes
            // nothing.
            if (maxSelect > 0 && !bean.isSelect() && this.getSelectSum() >= maxSelect){
                this.openSelectMaxDialog();
                return;
            }
            bean.setSelect(!bean.isSelect());
            this.updateListItem(position);
            // The page head row is redrawn as well, since the change can alter whether its page is
            // fully selected.
            this.updateListItem(this.getPageHeadPosi(bean));
        }
        this.updateSelect();
    }

    /**
     * 点击页头
     * @param position
     */
    private void clickPageHead(int position){
        if (position < 0 || position >= goodList.size()){
            return;
        }
        ShopGoodBean bean = goodList.get(position);
        if (bean == null || selectDiscountGoodAdapter == null){
            this.updateSelect();
            return;
        }
        int selectSum = this.getSelectSum();
        // A head tap toggles the whole page: if every good on it is selected they are all cleared,
        // otherwise all are selected.
        boolean selectPage = !this.isPageSelectAll(bean.getPageNum());
        int pageNum = bean.getPageNum();
        List<Integer> listSelectPage = new ArrayList<>();
        // Collects only the goods whose state must change, so the cap check counts exactly what
        // would be added.
        for (int i = 0; i < goodList.size(); i++) {
            ShopGoodBean mBean = goodList.get(i);
            if (mBean == null){
                continue;
            }
            if (mBean.getPageNum() == pageNum && mBean.isSelect() != selectPage){
                listSelectPage.add(i);
            }
        }
        // Selection is refused as a whole when it would pass the cap; e.g. maxSelect 10, 6 chosen
        // and 5 unchosen on the page gives 11 > 10, so the dialog opens and nothing changes.
        if (maxSelect > 0 && selectPage){
            if((selectSum >= maxSelect) || ((selectSum + listSelectPage.size()) > maxSelect)){
                this.openSelectMaxDialog();
                return;
            }
        }

        if (listSelectPage.size() > 0){
            for (int i : listSelectPage){
                goodList.get(i).setSelect(selectPage);
                this.updateListItem(i);
            }
        }
        // The head row itself is redrawn even when no good changed.
        this.updateListItem(position);
        this.updateSelect();
    }

    /**
     * 判断某个页面是否全部选中
     * @return
     */
    private boolean isPageSelectAll(int pageNum){
        // Returns false for an empty list; otherwise true when no non-null good of that page is
        // unselected, which also holds for a page number with no goods.
        if (goodList != null && goodList.size() > 0){
            for (int i = 0; i < goodList.size(); i++) {
                ShopGoodBean bean = goodList.get(i);
                if (bean == null){
                    continue;
                }
                if (bean.getPageNum() == pageNum && !bean.isSelect()){
                    return false;
                }
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * 根据某个实体类获取页头下标
     * @return
     */
    private int getPageHeadPosi(ShopGoodBean goodBean){
        // Returns the first list index whose good has the same page number, the row refreshed as
        // that page's head; -1 when nothing matches, which updateListItem ignores.
        if (goodBean == null || goodList == null || goodList.size() <= 0){
            return -1;
        }
        for (int i = 0; i < goodList.size(); i++){
            if (goodList.get(i).getPageNum() == goodBean.getPageNum()){
                return i;
            }
        }
        return -1;
    }

    /**
     * 更新某个列表
     * @param position
     */
    private void updateListItem(int position){
        // Negative positions, such as -1 from getPageHeadPosi, are skipped.
        if (position < 0){
            return;
        }
        // Before the adapter exists, building it draws the whole list instead.
        if (selectDiscountGoodAdapter == null){
            this.updateRecyclerView();
        }else {
            selectDiscountGoodAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 设置全部选中或取消选中
     * @param isSelect
     */
    private void setSelect(boolean isSelect){
        if (goodList != null && goodList.size() > 0){
            for (int i = 0; i < goodList.size(); i++) {
                goodList.get(i).setSelect(isSelect);
            }
        }else{
            return;
        }
    }

    /**
     * 获取选中的列表
     * @return
     */
    private List<ShopGoodBean> getSelectList(){
        // Builds a new list of the selected goods in display order, skipping nulls; it is empty
        // when nothing is loaded.
        List<ShopGoodBean> selectList = new ArrayList<>();
        if (goodList != null && goodList.size() > 0){
            for (int i = 0; i < goodList.size(); i++) {
                ShopGoodBean bean = goodList.get(i);
                if (bean == null){
                    continue;
                }
                if (bean.isSelect()){
                    selectList.add(bean);
                }
            }
        }else{
            return selectList;
        }
        return selectList;
    }

    /**
     * 返回已选择的商品数量
     * @return
     */
    private int getSelectSum(){
        // Counts selected non-null goods over every loaded page, not just the visible one.
        if (goodList != null && goodList.size() > 0){
            int result = 0;
            for (int i = 0; i < goodList.size(); i++) {
                ShopGoodBean bean = goodList.get(i);
                if (bean != null && bean.isSelect()){
                    result++;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * 更新选中
     */
    private void updateDateList(){
        // Nothing to mark when the caller passed no goods or none are loaded yet.
        if (selectList == null || selectList.size() <= 0 || goodList == null || goodList.size() <= 0){
            return;
        }
        List<Long> listId = new ArrayList<>();
        List<Long> listAllId = new ArrayList<>();
        listId.clear();
        listAllId.clear();
        for (int i = 0; i < selectList.size(); i++) {
            listId.add(selectList.get(i).getId());
        }
        for (int i = 0; i < goodList.size(); i++) {
            listAllId.add(goodList.get(i).getId());
        }
        // Each preselected id is looked up at its first position among loaded goods; ids not
        // loaded yet are skipped, and they are marked once a later page brings them, because every
        // successful page runs this over the whole list.
        for (int i = 0; i < listId.size(); i++) {
            int posi = listAllId.indexOf(listId.get(i));
            if (posi < 0 || posi >= goodList.size()){
                continue;
            }
            // Only ever sets the flag to true, never clears it.
            goodList.get(posi).setSelect(true);
        }
    }

    /**
     * 更新已选中数量
     */
    private void updateSelect(){
        // Resets the button text, then appends the count in 14dp text; e.g. 3 of 20 loaded goods
        // selected reads 确定(3/20).
        clickConfirm.setText("确定");
        if (goodList == null){
            return;
        }
        String show = "(" + this.getSelectSum() + "/" + goodList.size() + ")";
        SpannableString spannableString = new SpannableString(show);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, show.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickConfirm.append(spannableString);
    }

    /**
     * 弹出提示框
     */
    private void openSelectMaxDialog(){
        // Built once, so its text uses maxSelect as read in init.
        if (maxSelectDialog == null){
            maxSelectDialog = new ConfirmDialog(this, "最多只能添加" + maxSelect + "件商品哦~");
        }
        maxSelectDialog.show();
    }

    /**
     * 获取数据
     */
    private void getData(final int readchPage){
        // Rejects page 0 or below and any call while a request runs; a page-1 call in that state
        // sets isReloadPending so that end() restarts the refresh.
        if (readchPage <= 0 || isHttp){
            if (readchPage == 1 && isHttp) isReloadPending = true;
            this.closeLoadLayout();
            return;
        }
        HttpUtil.getSaleGoodList(this, operationTag, isUp, readchPage, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)){
            @Override
            public void start() {
                super.start();
                // Marks the request as in flight until end().
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                // end() clears the flag and the spinners on every outcome, then replays a pending
                // page-1 request by starting the refresh state.
                isHttp = false;
                closeLoadLayout();
                if (isReloadPending){
                    isReloadPending = false;
                    swipeToLoadLayout.setRefreshing(true);
                }
            }

            @Override
            public void success(Call call, Response response, JSONObject responseJson, String responseMsg) {
                super.success(call, response, responseJson, responseMsg);
                // A page 1 asked for meanwhile replaces this reply, so it is not shown.
                if (isReloadPending){
                    return;
                }

                // A reply without data leaves the list, the page number and the load-more switch
                // untouched.
                JSONObject data = responseJson.getJSONObject("data");
                if (ProductUtil.isNull(data)){
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (readchPage == 1){
                    goodList.clear();
                }
                // Index of the last item before appending, so the new rows begin at start + 1;
                // e.g. 20 goods loaded gives start 19 and rows inserted from 20.
                int start = goodList.size() - 1;
                if (start < 0){
                    start = 0;
                }
                List<ShopGoodBean> nowList = JSON.parseArray(data.getString("list"), ShopGoodBean.class);
                if (ProductUtil.isNull(nowList)){
                    nollNewData();
                }else{
                    for (ShopGoodBean shopGoodBean : nowList) {
                        // Each good remembers its page, so page heads and whole-page selection can
                        // group it.
                        shopGoodBean.setPageNum(readchPage);
                    }
                    goodList.addAll(nowList);
                }
                // The empty page appears only when nothing at all is loaded; an empty later page
                // keeps the list, and nollNewData alerts instead.
                if (ProductUtil.isNull(goodList)){
                    showNullLayout("暂无商品");
                }else{
                    show(swipeToLoadLayout);
                    // Preselected goods are marked before the redraw so they show as selected.
                    updateDateList();
                    if (selectDiscountGoodAdapter == null){
                        updateRecyclerView();
                    }else{
                        // Page 1 redraws everything because the list was replaced; later pages
                        // only insert their new rows.
                        if (readchPage == 1){
                            selectDiscountGoodAdapter.notifyDataSetChanged();
                        }else if (!ProductUtil.isNull(nowList)){
                            selectDiscountGoodAdapter.notifyItemRangeInserted(start + 1, nowList.size());
                        }
                    }
                }

                //更新页码
                nowPage = readchPage;

                //隐藏掉刷新逻辑
                closeLoadLayout();
                //更新 是否允许加载更多
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject errorJson, String msg, int code, String msgError) {
                super.operationFail(call, response, errorJson, msg, code, msgError);
                // All three failure paths share httpError, which picks its message from the
                // spinner state.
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
     * 隐藏刷新逻辑
     */
    private void closeLoadLayout(){
        // Stops whichever spinner is running and leaves idle ones alone.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 没有加载到新数据
     */
    private void nollNewData(){
        // Only load-more gets the no-more-data alert; an empty refresh falls through to the empty
        // page instead.
        if (swipeToLoadLayout.isLoadingMore()){
            UiUtil.alert(this, "没有更多数据了...");
        }
    }

    /**
     * 错误处理
     */
    private void httpError(){
        String errorTitle = "获取数据失败";
        // The title names the action that failed: refresh, load-more, or the first load otherwise.
        if (swipeToLoadLayout.isRefreshing()){
            errorTitle = "刷新数据失败";
        }else if (swipeToLoadLayout.isLoadingMore()){
            errorTitle = "加载更多数据失败";
        }
        // The error page replaces the list only when no page beyond the first has loaded and no
        // load-more runs; otherwise the loaded goods stay visible.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            this.showNullLayout(errorTitle);
        }
    }

    /**
     * 打开空白页
     * @param title
     */
    private void showNullLayout(String title){
        // Shows the empty page in place of the list with this title; tapping it reloads through
        // reLoadData.
        this.show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    /**
     * 展示唯一的view
     * @param uniqueView
     */
    private void show(View uniqueView){
        // Exactly one of the empty page and the swipe layout stays visible; any other view passed
        // in hides both.
        if (uniqueView == showNullLayout){
            UiUtil.visible(showNullLayout);
        }else{
            UiUtil.gone(showNullLayout);
        }

        if (uniqueView == swipeToLoadLayout){
            UiUtil.visible(swipeToLoadLayout);
        }else{
            UiUtil.gone(swipeToLoadLayout);
        }
    }

}
