/*
 * Activity screen that searches sale goods by a typed term and lists the results page by page,
 * with swipe-to-delete, a per-row popup menu and a placeholder layout for loading, empty and error
 * states. A keyboard search goes through toSearch and updateSearch, which store the term in
 * searchStr, clear goodList and call getData(1); pull-to-refresh calls getData(1) and load-more
 * calls getData(nowPage + 1). The request callback fills goodList, the list handed to
 * SaleGoodAdapter, then either creates the adapter through updateRecyclerView or notifies it. The
 * isHttp flag allows one request at a time, and each request captures its term so that replies for
 * an older term are dropped and the current term is fetched afresh. show switches the screen
 * between the list and the placeholder.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.adapter.SaleGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.GoodExtensionDialog;
import com.ixrotro.smell.shop.ui.dialog.GoodShareDialog;
import com.ixrotro.smell.shop.ui.popup.SaleGoodClickMorePopupWindow;
import com.ixrotro.smell.shop.ui.popup.onClickPopupItemListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GoodUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品搜索页面
 */

public class SaleGoodSearchActivity extends BaseActivity {

    @BindView(R.id.sale_good_search_act_edit_text)
    public EditText editText;
    @BindView(R.id.sale_good_search_act_clean_edit_text)
    public View cleanEditText;
    @BindView(R.id.sale_good_search_act_recycler_view)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.sale_good_search_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.sale_good_search_act_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    /**
     * Last page that loaded with a data object; load-more requests nowPage + 1, and only success
     * sets it, so after a failed page the same next page is asked for again.
     */
    private int nowPage = 1;
    /**
     * True between the request callback's start and end; while it is set, getData refuses new
     * requests, so at most one page is in flight.
     */
    private boolean isHttp = false;
    /**
     * Term sent with every request; it starts empty and updateSearch only replaces it with a term
     * ProductUtil.isNull does not reject.
     */
    private String searchStr = "";
    /**
     * Passed to SaleGoodAdapter when the adapter is created; rows change on screen by mutating
     * this list and then notifying the adapter, and init and updateSearch clear it rather than
     * replace it.
     */
    private List<ShopGoodBean> goodList = new ArrayList<>();
    private SaleGoodAdapter saleGoodAdapter = null;  // 适配器
    /**
     * Created on the first "more" tap by createPopup and reused for every row after that.
     */
    private SaleGoodClickMorePopupWindow clickMorePopupWindow = null;

    /**
     * Tapping the placeholder retries page 1 of the current term; getData still returns at once if
     * a request is already running.
     */
    @OnClick(R.id.sale_good_search_act_show_null_layout)
    public void reLoadData() { // 重新加载
        showNullLayout("搜索商品中...");
        getData(1);
    }

    /**
     * 事件监听
     **/
    @OnClick(R.id.sale_good_search_act_cancle_search)
    public void cancleSearch(View v) {
        finish();
    }

    @OnClick(R.id.sale_good_search_act_clean_edit_text)
    public void cleanEditText(View v) {
        // Clearing the text fires editOnTextChanged, which hides this clear button again.
        editText.setText("");
    }

    @OnEditorAction(R.id.sale_good_search_act_edit_text)
    public boolean searchGoodOnEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the framework.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || view == null || view.getText() == null) {
            return false;
        }
        return toSearch(view.getText().toString());
    }

    @OnTextChanged(value = R.id.sale_good_search_act_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the one made by cleanEditText, so the clear button always
        // tracks whether there is text.
        searchSuggestion(s.toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_good_search);
        ButterKnife.bind(this);
        init();
        // The soft keyboard is requested only after UiUtil reports the edit text visible, not
        // straight after binding.
        UiUtil.visibleListener(editText, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View view) {
                AppUtil.showSoftKeyBoard(editText); // 打开软键盘
            }
        });
    }

    /**
     * Prepares an empty list, a 68 by 68 placeholder image and the two swipe gestures; it sends no
     * request itself, so nothing loads until a term is submitted.
     */
    private void init() {
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        goodList.clear();
        UiUtil.showNullLayoutImage(this, nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page after the last one that loaded; for example, nowPage
                // 2 requests page 3.
                getData(nowPage + 1);
            }
        });
    }

    /**
     * Returns true, consuming the editor action, when ProductUtil.isNull rejects the term, after
     * showing a toast; otherwise it hides the keyboard, starts the search and returns false.
     */
    private boolean toSearch(String searchStr) { // 执行搜索
        if (ProductUtil.isNull(searchStr)) {
            UiUtil.toast(this, "搜索内容不能为空");
            return true;
        }
        AppUtil.hideSoftKeyBoard(SaleGoodSearchActivity.this);
        updateSearch(searchStr);
        return false;
    }

    /**
     * Only shows or hides the clear button by text length; no suggestion lookup happens here.
     */
    private void searchSuggestion(String search) {
        if (search == null) {
            return;
        }
        if (search.length() > 0) {
            UiUtil.visible(cleanEditText);
        } else {
            UiUtil.invisible(cleanEditText);
        }
    }

    /**
     * Clears the rows and shows the loading placeholder before requesting page 1 of the new term.
     * If a request for an older term is still running, getData(1) is refused, and the end callback
     * of that request notices the changed term and issues the page-1 request.
     */
    private void updateSearch(String searchStr) {
        if (ProductUtil.isNull(searchStr)) {
            return;
        }
        UiUtil.visible(swipeToLoadLayout);
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        goodList.clear();
        this.searchStr = searchStr;
        showNullLayout("搜索商品中...");
        getData(1);
    }

    /**
     * RecyclerView/适配器
     **/
    private void updateRecyclerView() {
        // The first call builds the adapter around goodList and wires the swipe menu, layout
        // manager, click listeners and divider; later calls only refresh through updateAdapter.
        // success calls it when the first results arrive, and the delete and lower-shelf
        // confirmations call it after removing a row.
        if (saleGoodAdapter == null) {
            saleGoodAdapter = new SaleGoodAdapter(this, goodList);
            Context context = this;
            // Every row gets one right-side delete item, with its width taken from
            // swipe_recycler_view_menu_width.
            SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                    int width = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(context);// 删除
                    deleteItem.setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_recycler_view_menu_delete_background));
                    deleteItem.setText("删除");
                    deleteItem.setHeight(-1);
                    deleteItem.setWidth(width);
                    deleteItem.setTextSize(15);
                    deleteItem.setTextColor(Color.WHITE);
                    swipeRightMenu.addMenuItem(deleteItem);
                }
            };
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setLayoutManager(new LinearLayoutManager(SaleGoodSearchActivity.this));
            recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    // The menu is closed first, so the row returns to its normal state whether or
                    // not the confirmation is later accepted.
                    menuBridge.closeMenu();
                    int direction = menuBridge.getDirection();// 左侧还是右侧菜单
                    int position = menuBridge.getPosition();  // 菜单在RecyclerView的Item中的Position。
                    if (direction == -1 && position == 0) { // 右侧菜单 && 删除按钮
                        clickDelete(adapterPosition);
                    }
                }
            });
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is checked against goodList, since rows can be removed between
                    // drawing and the click.
                    if (goodList == null || position < 0 || position >= goodList.size()) return;
                    ShopGoodBean saleGoodBean = goodList.get(position);
                    if (saleGoodBean != null && saleGoodAdapter != null) {
                        clickItem(saleGoodBean, position);
                    }
                }
            });
            recyclerView.setSwipeItemMenuEnabled(RecyclerView.NO_POSITION, true);  // 启用侧滑删除功能
            CommItemDecoration itemDecoration = CommItemDecoration.createVertical(this,
                    Color.TRANSPARENT, getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(saleGoodAdapter);
            // A tap on a row's more button is bounds-checked, then opens the shared popup anchored
            // at that button.
            saleGoodAdapter.setOnClickMoreListerner(new SaleGoodAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView imageView, int position) {
                    if (goodList == null || position < 0 || position >= goodList.size()) return;
                    clickItemMore(imageView, position);
                }
            });
        } else {
            saleGoodAdapter.updateAdapter();
        }
    }

    /**
     * Removes the row only after the confirmation is accepted, using the lower-shelf confirmation
     * text. The position is captured when the dialog opens, and the removal only touches goodList;
     * no request is sent here.
     */
    private void clickDelete(int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        final String confirmText = getResources().getString(R.string.lower_shelf_confirm_str);
        new ConfirmDialog(this, confirmText, Gravity.LEFT).setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodList.remove(position);
                updateRecyclerView();
            }
        }).show();
    }

    private void clickItem(final ShopGoodBean goodBean, int position) {
        if (goodBean == null) return;
        GoodUtil.intentGoodInfo(this, goodBean);
    }

    /**
     * A tap while the popup is showing dismisses it instead of moving it, so after a tap on
     * another row's button the open popup closes first and a second tap is needed.
     */
    private void clickItemMore(ImageView imageView, int position) {
        if (clickMorePopupWindow == null) {
            createPopup();
        }
        if (clickMorePopupWindow.isShowing()) {
            clickMorePopupWindow.dismiss();
        } else {
            clickMorePopupWindow.showAs(imageView, position);
        }
    }

    /**
     * Registers one handler per popup action; each forwards the position it receives to the
     * matching clickItem method and returns true.
     */
    private void createPopup() {
        clickMorePopupWindow = new SaleGoodClickMorePopupWindow(this);
        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() { // 数据分析
            @Override
            public boolean onClick(View adapterView, int position) {
                clickItemAnalysis(position);
                return true;
            }
        });
        clickMorePopupWindow.setOnClickLowerShelfListener(new onClickPopupItemListener() { // 下架
            @Override
            public boolean onClick(View adapterView, int position) {
                clickItemLowerShelf(position);
                return true;
            }
        });
        clickMorePopupWindow.setOnClickExtensionListener(new onClickPopupItemListener() { // 商品推广
            @Override
            public boolean onClick(View adapterView, int position) {
                clickItemExtension(position);
                return true;
            }
        });
        clickMorePopupWindow.setOnClickShareListener(new onClickPopupItemListener() { // 商品分享
            @Override
            public boolean onClick(View adapterView, int position) {
                clickItemShare(position);
                return true;
            }
        });
    }

    /**
     * Same confirm-then-remove flow as clickDelete, but the popup that opened it is dismissed
     * before the list changes.
     */
    private void clickItemLowerShelf(final int position) { // 商品下架
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        final String confirmText = getResources().getString(R.string.lower_shelf_confirm_str);
        new ConfirmDialog(this, confirmText, Gravity.LEFT).setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) {
                    clickMorePopupWindow.dismiss();
                }
                goodList.remove(position);
                updateRecyclerView();
            }
        }).show();
    }

    /**
     * The position is only bounds-checked; the dialog opens without any row data.
     */
    private void clickItemExtension(int position) { // 推广
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        new GoodExtensionDialog(this).show();
    }

    /**
     * As with clickItemExtension, the share dialog gets no row data.
     */
    private void clickItemShare(int position) { // 商品分享
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        new GoodShareDialog(this).show();
    }

    private void clickItemAnalysis(int position) { // 数据分析
        if (goodList == null || position < 0 || position >= goodList.size()) return;
    }

    /**
     * 网络请求
     **/
    private void getData(final int page) {
        // A page below 1, or a request already in flight, only stops the refresh or load-more
        // spinner. The term is captured so every callback can tell whether the user searched again
        // while the request was running.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        final String term = searchStr;
        // The helper's loading display is turned off; progress shows only through the placeholder
        // text or the swipe spinners.
        HttpUtil.searchSaleGoodList(this, searchStr, page, new OnHttpCallBack(new HttpHelper(SaleGoodSearchActivity.this).setShowLoading(false)) {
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
                // If searchStr changed during this request, success has discarded the reply, so
                // page 1 of the new term is requested now that isHttp is clear. For example,
                // searching "b" while "a" is loading gives one request for "a" and then one for
                // "b".
                if (!term.equals(searchStr)) {
                    getData(1);
                }
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);
                if (!term.equals(searchStr)) {
                    return;
                }
                // A reply without a data object leaves the rows and nowPage untouched; end still
                // stops the spinners.
                JSONObject data = json.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    return;
                }
                // Page 1 replaces the rows (refresh or new search), and later pages append.
                if (page == 1) {
                    goodList.clear();
                }
                int temp = goodList.size() - 1;
                if (temp < 0) {
                    temp = 0;
                }
                // An empty or missing list only triggers the no-more-data alert while a load-more
                // runs; rows already loaded stay.
                List<ShopGoodBean> httpList = JSON.parseArray(data.getString("list"), ShopGoodBean.class);
                if (ProductUtil.isNull(httpList)) {
                    nollNewData();
                } else {
                    goodList.addAll(httpList);
                }

                // If nothing is left after merging, the placeholder shows "暂无商品"; otherwise the
                // list is shown and the adapter is created or notified.
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                } else {
                    show(swipeToLoadLayout);
                    if (saleGoodAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (page == 1) {
                            saleGoodAdapter.notifyDataSetChanged();
                        } else {
                            // New rows sit at the tail of goodList, so the insert starts at the
                            // size minus the page's count; for example, 20 existing rows plus 10
                            // new ones gives an insert of 10 at index 20.
                            saleGoodAdapter.notifyItemRangeInserted(goodList.size() - (httpList == null ? 0 : httpList.size()), httpList == null ? 0 : httpList.size());
                        }
                    }
                }
                // Set whenever a data object arrived, even if its list was empty.
                nowPage = page;
                closeLoadLayout();
                // Load-more stays enabled only while the reply reports hasNextPage; fastjson reads
                // a missing field as false.
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String msg, int code, String msgError) {
                super.operationFail(call, response, json, msg, code, msgError);
                // Failures for a superseded term are ignored; end then requests the current term.
                if (term.equals(searchStr)) httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                if (term.equals(searchStr)) httpError();
            }

            @Override
            public void error(Call call, Throwable throwable) {
                super.error(call, throwable);
                if (term.equals(searchStr)) httpError();
            }
        });
    }

    /**
     * Called from both success and end, so each spinner is reset only if it is still running.
     */
    private void closeLoadLayout() { // 关闭下拉刷新和加载更多
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * The alert appears only during a load-more; an empty first page falls through to the
     * placeholder in success.
     */
    private void nollNewData() {  // 没有更多数据
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this, "没有更多数据了...");
        }
    }

    /**
     * The message depends on which gesture was running. The error layout replaces the list only
     * while nowPage is 1 and no load-more runs, or no rows are loaded; otherwise the rows stay
     * visible.
     */
    private void httpError() { // 网络请求错误
        String nullLayoutStr;
        if (swipeToLoadLayout.isRefreshing()) {
            nullLayoutStr = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            nullLayoutStr = "加载更多数据失败";
        } else {
            nullLayoutStr = "获取数据失败";
        }
        if ((nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) || ProductUtil.isNull(goodList)) {
            showNullLayout(nullLayoutStr);
        }
    }

    private void showNullLayout(String str) {
        show(showNullLayout);
        nullLayoutTitle.setText(str);
    }

    /**
     * Shows whichever of the placeholder or the list is passed and hides the other; passing any
     * other view hides both.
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
}
