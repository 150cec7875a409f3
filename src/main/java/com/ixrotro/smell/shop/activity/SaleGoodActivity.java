/*
 * Shows the shop's on-sale goods as a paged, sortable list with pull-to-refresh and load-more, a
 * multi-select mode for taking several goods off the shelf, and a per-row popup for analysis,
 * off-shelf and extension. A sort tab goes through clickPosition and updateListDate, which store
 * operationTag and isUp. getData then requests the page, and its callbacks merge the reply into
 * goodList. goodList is handed to SaleGoodAdapter, so changes to it appear after an adapter
 * refresh. The isHttp and isReloadPending flags let only one request run at a time and queue a
 * page-1 reload asked for meanwhile.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SaleGoodTabBean;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.adapter.GoodTabAdapter;
import com.ixrotro.smell.shop.ui.adapter.SaleGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.GoodExtensionDialog;
import com.ixrotro.smell.shop.ui.dialog.GoodShareDialog;
import com.ixrotro.smell.shop.ui.popup.SaleGoodClickMorePopupWindow;
import com.ixrotro.smell.shop.ui.popup.onClickPopupItemListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.ui.tab.OnViewTabSelectListener;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.GoodUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.call.GoodCallBack;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在售商品列表
 */

public class SaleGoodActivity extends BaseActivity {

    //默认第一页
    private int nowPage = 1;
    //是否正在获取数据
    private boolean isHttp = false;
    //请求中要求了第一页，请求结束后重新加载
    private boolean isReloadPending = false;


    //排序方式
    private int operationTag = -1;
    //上下排序
    private boolean isUp = true;

    //分类数据
    private List<SaleGoodTabBean> tabList = new ArrayList<>();

    //商品列表数据
    private List<ShopGoodBean> goodList = new ArrayList<>();

    //分类列表
    private GoodTabAdapter goodTabAdapter = null;

    //商品适配器
    private SaleGoodAdapter saleGoodAdapter = null;

    //点击更多弹窗
    private SaleGoodClickMorePopupWindow clickMorePopupWindow = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_good);
        // Binding must come before init, because init reads tabLayout, nullLayoutImage and
        // swipeToLoadLayout straight away.
        ButterKnife.bind(this);
        init();
    }

    @BindView(R.id.sale_good_act_tab_layout)
    public ViewCommonTabLayout tabLayout;

    @BindView(R.id.sale_good_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.sale_good_act_recycler_view)
    public SwipeRecyclerView recyclerView;

    /**
     * The visibility of this bar is the only record of whether multi-select mode is on;
     * changeMultipleSelection, onKeyUp, resetMenu and isMultipleSelection all read it.
     */
    @BindView(R.id.sale_good_act_select_all_layout)
    public ViewGroup selectAllLayout;
    @BindView(R.id.sale_good_act_select_all_icon)
    public ImageView selectAllIcon;
    @BindView(R.id.sale_good_act_lower_shelf)
    public TextView lowerShelfGoodList;

    @BindView(R.id.sale_good_act_is_multiple_selection_icon)
    public IconView isMultipleSelectionIcon;
    @BindView(R.id.sale_good_act_is_multiple_selection_text)
    public TextView isMultipleSelectionText;

    /**
     * Shown in place of the list for the loading, empty and failure states; show() keeps it and
     * the swipe layout from being visible at the same time.
     */
    @BindView(R.id.sale_good_act_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    //初始化
    private void init() {
        // The tab list is cleared and rebuilt, so calling init again does not duplicate the four
        // sort tabs.
        if (tabList == null) tabList = new ArrayList<>();
        tabList.clear();
        tabList.add(new SaleGoodTabBean("价格", 2));
        tabList.add(new SaleGoodTabBean("库存", 3));
        tabList.add(new SaleGoodTabBean("浏览量", 4));
        tabList.add(new SaleGoodTabBean("时间", 5));

        if (goodList == null) goodList = new ArrayList<>();
        goodList.clear();

        UiUtil.showNullLayoutImage(this, nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);

        goodTabAdapter = new GoodTabAdapter(this, tabList, tabLayout);
        tabLayout.setAdapter(goodTabAdapter);

        tabLayout.setOnTabSelectListener(new OnViewTabSelectListener() {
            @Override
            public void onTabSelect(int position, boolean isUp) {
                clickPosition(position, isUp);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The first load passes isShowNull, so it shows the loading placeholder and calls
        // getData(1) directly instead of starting the refresh indicator.
        clickPosition(tabLayout.getCurrentTab(), true, true);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1, which makes the success handler replace
                // goodList rather than append to it.
                getData(1);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // nowPage changes only after a successful reply, so a failed load-more asks for
                // the same page again next time.
                getData(nowPage + 1);
            }
        });

    }

    //点击分类
    private void clickPosition(int position, boolean isUp) {
        clickPosition(position, isUp, false);
    }

    //点击位置
    private void clickPosition(int position, boolean isUp, boolean isShowNull) {
        // Out-of-range positions are ignored without redrawing the tabs.
        if (position < 0 || position >= tabList.size()) return;
        SaleGoodTabBean info = tabList.get(position);
        if (info != null) {
            // A true isUp forces ascending order, and false flips the tab's current direction. For
            // example, an ascending tab selected with false becomes descending, and the same call
            // again makes it ascending.
            if (isUp) info.setUp(true);
            else info.setUp(!info.isUp());
            // Multi-select is left before reloading, since the selection flags belong to rows that
            // the reload replaces.
            resetMenu();
            updateListDate(info.getOperationTag(), info.isUp(), isShowNull);
        }
        // The tab layout is redrawn so that it shows the new direction of the tab.
        tabLayout.notifyDataSetChanged();
    }

    private void updateRecyclerView() {
        // The adapter and its listeners are set up only once; later calls just refresh it over the
        // shared goodList.
        if (saleGoodAdapter == null) {
            saleGoodAdapter = new SaleGoodAdapter(this, goodList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int adapterPosition) {
                    if (goodList != null && adapterPosition >= 0 && adapterPosition < goodList.size()) {
                        ShopGoodBean info = goodList.get(adapterPosition);
                        if (info != null && saleGoodAdapter != null) {
                            // In multi-select mode a tap toggles the row's selection; otherwise it
                            // opens the goods detail through GoodUtil.
                            if (saleGoodAdapter.isMultipleSelection()) clickSelectItem(info, adapterPosition);
                            else clickItem(info, adapterPosition);
                        }
                    }
                }
            });


            recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int adapterPosition) {
                    // A long press only turns the mode on. isMultipleSelection does nothing when
                    // the mode is already on, apart from the refresh.
                    isMultipleSelection(true);
                }
            });

            recyclerView.setSwipeItemMenuEnabled(-1, true);

            CommItemDecoration itemDecoration = CommItemDecoration.createVertical(this, 0, getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(saleGoodAdapter);

            saleGoodAdapter.setOnClickMoreListerner(new SaleGoodAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView iconView, int position) {
                    // The position comes from the adapter, so it is checked against goodList
                    // before the popup uses it.
                    if (goodList == null || position < 0 || position >= goodList.size()) return;
                    clickItemMore(iconView, position);
                }
            });
        } else {
            saleGoodAdapter.updateAdapter();
        }

    }

    @OnClick({2131297367, 2131297384})
    public void actBack() {
        finish();
    }

    @OnClick({2131297372, 2131297373})
    public void changeMultipleSelection(View view) {
        // There is nothing to select in an empty list, so the toggle is ignored.
        if (ProductUtil.isNull(goodList)) return;
        // The mode flips on the bar's visibility: hidden turns it on, visible turns it off.
        isMultipleSelection(selectAllLayout.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.sale_good_act_search_layout)
    public void toSearchLayout() {
        startActivity(new Intent(this, SaleGoodSearchActivity.class));
    }

    private void clickItem(ShopGoodBean info, int position) {
        if (info == null) return;
        GoodUtil.intentGoodInfo(this, info);
    }

    private void clickSelectItem(ShopGoodBean info, int position) {
        if (info == null) return;
        info.setSelect(!info.isSelect());
        updateMultipleSelection();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While in multi-select, Back leaves the mode and returns true to consume the key, so the
        // activity stays open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && selectAllLayout.getVisibility() == View.VISIBLE) {
            isMultipleSelection(false);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each branch acts only on a real change of state, so calling it with the current mode just
     * refreshes the select-all icon, the button and the list.
     */
    private void isMultipleSelection(boolean isMultipleSelection) {
        if (isMultipleSelection) {
            if (selectAllLayout.getVisibility() != View.VISIBLE) {
                // Leftover flags are cleared before the bar appears, so a new session starts with
                // nothing selected.
                resetSelect();
                UiUtil.visible(selectAllLayout);
                if (saleGoodAdapter != null) saleGoodAdapter.setMultipleSelection(true);
                isMultipleSelectionText.setText("完成");
                isMultipleSelectionIcon.setText(getResources().getString(R.string.completion_icon));
            }
        } else {
            if (selectAllLayout.getVisibility() == View.VISIBLE) {
                UiUtil.gone(selectAllLayout);
                if (saleGoodAdapter != null) saleGoodAdapter.setMultipleSelection(false);
                isMultipleSelectionText.setText("批量");
                isMultipleSelectionIcon.setText(getResources().getString(R.string.batch_icon));
            }
        }
        updateMultipleSelection();
    }

    private void updateSelectAll() {
        updateMultipleButtom();
        // The select-all icon shows selected only when every row is selected.
        if (isSelectAll()) GlideUtil.show(this, selectAllIcon, R.drawable.multiple_selection_select_background);
        else GlideUtil.show(this, selectAllIcon, R.drawable.multiple_selection_unselect_background);
    }

    private boolean isSelectAll() {
        // An empty list never counts as all selected. With three rows of which two are selected,
        // the loop returns false at the unselected one.
        if (goodList == null || goodList.size() <= 0) return false;
        for (int i = 0; i < goodList.size(); i++) {
            if (!goodList.get(i).isSelect()) return false;
        }
        return true;
    }

    private void resetSelect() {
        if (goodList == null || goodList.size() <= 0) return;
        for (int i = 0; i < goodList.size(); i++) {
            goodList.get(i).setSelect(false);
        }
    }

    private void setSelectAll() {
        if (goodList == null || goodList.size() <= 0) return;
        for (int i = 0; i < goodList.size(); i++) {
            goodList.get(i).setSelect(true);
        }
    }

    @OnClick({R.id.sale_good_act_select_all_icon, R.id.sale_good_act_select_all_text})
    public void clickSelectAll(View view) {
        // Select-all works as a toggle: a full selection is cleared, and any partial or empty
        // selection becomes full.
        if (isSelectAll()) resetSelect();
        else setSelectAll();
        updateMultipleSelection();
    }

    private void updateMultipleSelection() {
        // The order keeps the button state and the icon in step with the flags before the list
        // redraws its rows.
        updateSelectAll();
        updateRecyclerView();
    }

    private int getSelectSum() {
        // Counts the flagged rows. For example, five rows with rows 0 and 3 selected give 2.
        if (goodList == null || goodList.size() <= 0) return 0;
        int number = 0;
        for (int i = 0; i < goodList.size(); i++) {
            if (goodList.get(i).isSelect()) number += 1;
        }
        return number;
    }

    private List<ShopGoodBean> getSelectList() {
        // Builds a new list holding the selected beans, in list order, for the off-shelf request.
        List<ShopGoodBean> list = new ArrayList<>();
        if (goodList == null || goodList.size() <= 0) return list;
        for (int i = 0; i < goodList.size(); i++) {
            if (goodList.get(i).isSelect()) list.add(goodList.get(i));
        }
        return list;
    }


    @OnClick(R.id.sale_good_act_lower_shelf)
    public void lowerShelf(View view) {
        // With nothing selected a toast is shown and no dialog opens; updateMultipleButtom also
        // disables the button in that case.
        if (getSelectSum() <= 0) {
            UiUtil.toast(this, "请选择商品");
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.lower_shelf_confirm_str), Gravity.LEFT);
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodList == null || goodList.size() <= 0) return;
                // The request gets the beans that are selected when the user confirms.
                GoodUtil.updateGoodLowerShelf(SaleGoodActivity.this, getSelectList(), new GoodCallBack() {
                    @Override
                    public void success(JSONObject json, String msg) {
                        // Rows are removed from the end backwards, so a removal never moves a row
                        // the loop has not reached. With four rows and rows 1 and 3 selected,
                        // index 3 goes first and then index 1.
                        for (int i = goodList.size() - 1; i >= 0; i--) {
                            if (goodList.get(i) != null && goodList.get(i).isSelect()) goodList.remove(i);
                        }
                        // When the removal empties the list, the "no goods" placeholder appears.
                        updateListUiShow();
                        // Leaving the mode also refreshes the adapter, so the removed rows
                        // disappear.
                        isMultipleSelection(false);
                    }
                });
            }
        });
        confirmDialog.show();

    }

    private void updateListDate(int operationTag, boolean isUp) {
        updateListDate(operationTag, isUp, false);
    }

    private void updateListDate(int operationTag, boolean isUp, boolean isShowNull) {
        if (goodList == null) goodList = new ArrayList<>();
        // These fields are what getData sends as the sort type and direction, so they must be set
        // before any request starts.
        this.operationTag = operationTag;
        this.isUp = isUp;
        updateRecyclerView();
        if (isShowNull) {
            showNullLayout("加载商品中...");
            getData(1);
        } else {
            // Any refresh or load-more still running is stopped first, then the refresh indicator
            // is started.
            closeLoadLayout();
            swipeToLoadLayout.setRefreshing(true);
        }

    }

    private void clickItemMore(ImageView imageView, int position) {
        // A single popup is created on first use and reused; a tap while it is showing closes it
        // instead of moving it.
        if (clickMorePopupWindow == null) createPopup();
        if (clickMorePopupWindow.isShowing()) clickMorePopupWindow.dismiss();
        else clickMorePopupWindow.showAs(imageView, position);
    }

    //创建popup
    private void createPopup() {
        clickMorePopupWindow = new SaleGoodClickMorePopupWindow(this);
        // Each listener receives the row position given to showAs and returns true.
        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int position) {
                clickItemAnalysis(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickLowerShelfListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int position) {
                clickItemLowerShelf(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickExtensionListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int position) {
                clickItemExtension(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickShareListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int position) {
                return true;
            }
        });
    }

    //下架单个商品
    private void clickItemLowerShelf(final int position) {
        // The bean is read here, before the dialog opens, so the confirm handler does not use the
        // position again.
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        final ShopGoodBean info = goodList.get(position);
        if (info != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.lower_shelf_confirm_str), Gravity.LEFT);
            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed before the request so that it is not left pointing at a
                    // row that may be removed.
                    if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) clickMorePopupWindow.dismiss();
                    GoodUtil.updateGoodLowerShelf(SaleGoodActivity.this, info, new GoodCallBack() {
                        @Override
                        public void success(JSONObject json, String msg) {
                            // The row is removed by the item captured when the popup was opened.
                            goodList.remove(info);
                            // This refreshes the adapter after the removal; updateListUiShow then
                            // shows the placeholder if the list is now empty.
                            updateMultipleSelection();
                            updateListUiShow();
                        }
                    });
                }
            });
            confirmDialog.show();
        }
    }

    private void clickItemExtension(int position) {
        // The position is checked and the popup closed; the dialog gets no data about the chosen
        // goods.
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) clickMorePopupWindow.dismiss();

        GoodExtensionDialog goodExtensionDialog = new GoodExtensionDialog(this);
        goodExtensionDialog.show();
    }

    private void clickItemShare(int position) {
        // Same check and popup close as extension; the share dialog gets no data about the goods.
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) clickMorePopupWindow.dismiss();

        GoodShareDialog goodShareDialog = new GoodShareDialog(this);
        goodShareDialog.show();
    }

    private void resetMenu() {
        // Only leaves multi-select if it is on, so it costs nothing outside that mode.
        if (selectAllLayout.getVisibility() == View.VISIBLE) isMultipleSelection(false);
    }

    //点击商品分析
    private void clickItemAnalysis(int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        ShopGoodBean info = goodList.get(position);
        if (info != null) {
            if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) clickMorePopupWindow.dismiss();
            Intent intent = new Intent(this, GoodAnalysisInfoActivity.class);
            // Only the goods id is passed; the analysis screen reads it under this key.
            intent.putExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", info.getId());
            startActivity(intent);
        }
    }

    //http访问获取数据
    private void getData(final int nowPage) {
        // Pages below 1 are rejected, and any spinner that is running is stopped.
        if (nowPage <= 0) {
            closeLoadLayout();
            return;
        }
        // Only one request runs at a time. A page-1 request made meanwhile is remembered and
        // replayed, while a load-more is dropped.
        if (isHttp) {
            if (nowPage == 1) isReloadPending = true;
            closeLoadLayout();
            return;
        }
        // Multi-select ends before loading, since the rows it refers to may change.
        isMultipleSelection(false);
        // The shared loading dialog is off because the swipe layout shows its own refresh and
        // load-more indicators.
        HttpUtil.getSaleGoodList(this, operationTag, isUp, nowPage, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)){
            @Override
            public void start() {
                super.start();
                // The busy flag is set in start, so it covers the whole request until end.
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                // The flag is cleared before the queued reload starts, so the page-1 getData it
                // causes is not rejected as a second request.
                isHttp = false;
                closeLoadLayout();
                if (isReloadPending) {
                    isReloadPending = false;
                    swipeToLoadLayout.setRefreshing(true);
                }
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);
                // A page 1 asked for meanwhile replaces this reply, so it is not shown.
                if (isReloadPending) return;
                JSONObject data = json.getJSONObject("data");
                // Without a data object the reply is ignored: nowPage and the load-more switch
                // stay unchanged, and end still stops the spinners.
                if (ProductUtil.isNull(data)) {
                    return;
                }
                if(nowPage == 1) goodList.clear();
                // This is the index of the last old row, taken before appending and clamped at 0.
                // With 20 old rows it is 19, and 10 new rows are announced as inserted from 20.
                int position = goodList.size() - 1;
                if (position < 0) position = 0;
                List<ShopGoodBean> newData = JSON.parseArray(data.getString("list"), ShopGoodBean.class);
                // An empty page adds nothing and only warns when a load-more caused it.
                if(ProductUtil.isNull(newData)) nollNewData();
                else goodList.addAll(newData);
                if(ProductUtil.isNull(goodList)){
                    showNullLayout("暂无商品");
                }else{
                    show(swipeToLoadLayout);
                    // If the adapter is not built yet it is created here; otherwise page 1 redraws
                    // everything and later pages only announce the inserted range.
                    if(saleGoodAdapter == null){
                        updateRecyclerView();
                    }else{
                        if(nowPage == 1) saleGoodAdapter.notifyDataSetChanged();
                        else if(!ProductUtil.isNull(newData)) saleGoodAdapter.notifyItemRangeInserted(position + 1, newData.size());
                    }
                }
                // The page is recorded only after the rows are merged, so the next load-more asks
                // for the page after this one.
                SaleGoodActivity.this.nowPage = nowPage;
                closeLoadLayout();
                // Load-more follows the server's hasNextPage flag; fastjson's getBooleanValue
                // gives false when the key is missing, which turns load-more off.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));

            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String msg, int code, String msgError) {
                super.operationFail(call, response, json, msg, code, msgError);
                // Operation failures, HTTP failures and exceptions all go to the same handler.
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

    //关闭刷新和加载更多
    private void closeLoadLayout(){
        // Each indicator is stopped only if it is running.
        if(swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
        if(swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
    }

    //已经没有更多了
    private void nollNewData(){
        // The "no more data" alert shows only for a load-more, not for an empty refresh.
        if(swipeToLoadLayout.isLoadingMore()) UiUtil.alert(this, "没有更多数据了...");
    }

    //请求失败
    private void httpError() {
        String msg = "获取数据失败";
        // The message depends on which indicator is running: refresh, load-more or neither.
        if (swipeToLoadLayout.isRefreshing()) msg = "刷新数据失败";
        else if (swipeToLoadLayout.isLoadingMore()) msg = "加载更多数据失败";
        // The placeholder replaces the list only when page 1 is the last page loaded and no
        // load-more runs. Otherwise the rows already shown stay visible.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            showNullLayout(msg);
        }
    }

    @OnClick(R.id.sale_good_act_show_null_layout)
    public void reLoadData(){
        // Tapping the placeholder shows the loading text and asks for page 1 directly.
        showNullLayout("加载商品中...");
        getData(1);
    }

    private void showNullLayout(String title){
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    private void show(View show){
        // Passing the placeholder or the swipe layout shows that one and hides the other; any
        // other view hides both.
        if(show == showNullLayout) UiUtil.visible(showNullLayout);
        else UiUtil.gone(showNullLayout);

        if(show == swipeToLoadLayout) UiUtil.visible(swipeToLoadLayout);
        else UiUtil.gone(swipeToLoadLayout);
    }

    private void updateMultipleButtom(){
        // With no selected rows the button is disabled and shown at half opacity.
        if(getSelectSum() <= 0){
            lowerShelfGoodList.setEnabled(false);
            lowerShelfGoodList.setAlpha(0.5f);
        }else{
            lowerShelfGoodList.setEnabled(true);
            lowerShelfGoodList.setAlpha(1f);
        }
    }

    private void updateListUiShow(){
        // Does nothing while rows remain, and shows the "no goods" placeholder once the list is
        // empty.
        if(!ProductUtil.isNull(goodList)) return;
        showNullLayout("暂无商品");
    }
}
