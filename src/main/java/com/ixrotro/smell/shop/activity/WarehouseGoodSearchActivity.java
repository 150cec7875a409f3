/*
 * Lets the user search one category of warehouse goods, chosen by an intent extra, and shows paged
 * results in a swipeable list. Pressing the keyboard's search action runs updateSearch, which
 * resets the page state and calls getData(1). getData posts the query, tags each returned bean
 * with goodType and appends it to goodList; the adapter holds that same list, so goodList is
 * changed first and the adapter is notified after. requestSeq makes only the newest request's
 * callbacks count. Delete and shelve actions ask for confirmation, then remove the entry from
 * goodList and refresh the list.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixrotro.smell.shop.bean.WarehouseGoodBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.WarehouseGoodSearchAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.OperationSuccessfulDialog;
import com.ixrotro.smell.shop.ui.popup.WarehouseGoodOffShelfClickMorePopupWindow;
import com.ixrotro.smell.shop.ui.popup.onClickPopupItemListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WarehouseGoodSearchActivity extends BaseActivity {

    //取消搜索
    @OnClick(R.id.warehouse_good_search_act_cancel_search_btn)
    public void cancleSearch(View view){
        finish();
    }

    //清空输入内容
    @OnClick(R.id.warehouse_good_search_act_clean_edit_text)
    public void cleanEditText(View view){
        editText.setText("");
    }

    //搜索框输入内容改变时
    @OnTextChanged(value = {R.id.warehouse_good_search_act_edit_text},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        searchSuggestion(s.toString());
    }

    //监听搜索框回车
    @OnEditorAction(R.id.warehouse_good_search_act_edit_text)
    public boolean searchGoodOnEditorAction(TextView v, int actionId, KeyEvent event){
        // Only the search action is handled; any other editor action returns false so the system's
        // default handling still runs.
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                if(v!= null && v.getText() != null){
                    // toSearch returns true for empty input, so the event is consumed and the
                    // keyboard stays open; any other input returns false.
                    return toSearch(v.getText().toString());
                }
                break;
        }
        return false;
    }

    /**
     * Last page that loaded successfully; load-more asks for nowPage + 1, and httpError uses it to
     * decide whether the empty-state layout replaces the list.
     */
    private int nowPage = 1;
    /**
     * True while a request is running. getData uses it to drop load-more requests made during a
     * fetch, but a page-1 request always passes, so refresh or a new search can overlap an older
     * request.
     */
    private boolean isHttp = false;
    /**
     * Incremented by each getData call that passes its guard. Each callback compares its captured
     * copy with this field, so responses from replaced requests are ignored.
     */
    private int requestSeq = 0;//当前有效请求序号
    private String searchStr = "";
    /**
     * Sent to the server with every query; init closes the activity when it is not positive.
     */
    private int searchType = -1;//搜索类型参数
    /**
     * Stamped onto every loaded bean. It stays null for positive search types other than 2 and 3,
     * and the more, edit and shelve handlers below then do nothing because they check for
     * OFF_SHELF or NOT_SHELVES.
     */
    private WarehouseGoodBean.WarehouseGoodType goodType = null;
    /**
     * The adapter is built on this same list instance, so any add, remove or clear here must be
     * followed by an adapter notification.
     */
    private List<WarehouseGoodBean> goodList = new ArrayList<>();
    private WarehouseGoodSearchAdapter goodSearchAdapter = null;

    @BindView(R.id.warehouse_good_search_act_edit_text)
    public EditText editText;
    @BindView(R.id.warehouse_good_search_act_clean_edit_text)
    public View cleanEditText;
    @BindView(R.id.warehouse_good_search_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.warehouse_good_search_act_recycler_view)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.warehouse_good_search_act_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    /**
     * Tapping the empty-state layout repeats page 1 with the current searchStr, which is still
     * empty if no search has been run.
     */
    @OnClick(R.id.app_page_null_layout)
    public void reLoadData(){
        showNullLayout("搜索商品中...");
        getData(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_good_search);
        ButterKnife.bind(this);
        init();
        // The soft keyboard is opened only once the edit text is visible, not directly in
        // onCreate.
        UiUtil.visibleListener(editText, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View view) {
                AppUtil.showSoftKeyBoard(editText);
            }
        });
    }

    private void init(){
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra gives -1, which the check below turns into finish().
            searchType = intent.getIntExtra("WAREHOUSE_GOOD_SEARCH_ACTIVITY_SEARCH_TYPE", -1);
        }
        switch (searchType){
            case 2:
                //下架商品
                goodType = WarehouseGoodBean.WarehouseGoodType.OFF_SHELF;
                break;
            case 3:
                //未上架商品
                goodType = WarehouseGoodBean.WarehouseGoodType.NOT_SHELVES;
                break;
            default:
                goodType = null;
                break;
        }
        // The switch runs first, so a positive type other than 2 or 3 keeps the screen open with
        // goodType null. The return skips the listener setup for a finishing activity.
        if(searchType <= 0){
            finish();
            return;
        }

        if(goodList == null){
            goodList = new ArrayList<>();
        }
        goodList.clear();

        // Sets the empty-state icon at 68 by 68 before any search, so it is ready when the layout
        // is shown.
        UiUtil.showNullLayoutImage(
                this,
                nullLayoutImage,
                68,
                68,
                R.drawable.merchant_entry_act_null_layout_good_icon
        );

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last one that succeeded; getData drops this call if
                // a request is already running.
                getData(nowPage + 1);
            }
        });
    }

    /**
     * 搜索商品
     * @return 是否消耗事件
     */
    private boolean toSearch(String searchStr){
        if(ProductUtil.isNull(searchStr)){
            UiUtil.toast(this, "搜索内容不能为空");
            return true;
        }else{
            // The keyboard is hidden before the search so it does not cover the results or the
            // searching message.
            AppUtil.hideSoftKeyBoard(this);
            updateSearch(searchStr);
            return false;
        }
    }

    /**
     * Typing never runs a search; it only shows the clear button for non-empty text. Invisible,
     * not gone, keeps the button's space in the layout when the text is empty.
     */
    private void searchSuggestion(String searchStr){
        if(searchStr == null){
            return ;
        }else if(searchStr.length() > 0){
            UiUtil.visible(cleanEditText);
        }else{
            UiUtil.invisible(cleanEditText);
        }
    }

    private void updateSearch(String searchStr){
        if(ProductUtil.isNull(searchStr)){
            return ;
        }else{
            // showNullLayout two lines down hides swipeToLoadLayout again, so during the search
            // only the searching message is visible.
            UiUtil.visible(swipeToLoadLayout);
            if(goodList == null){
                goodList = new ArrayList<>();
            }
            // The list is cleared without notifying the adapter. The list view stays hidden until
            // success shows it and sends a full notify for page 1.
            goodList.clear();
            this.searchStr = searchStr;
            // Resetting to page 1 means a later load-more continues from this search's first page
            // rather than from an older search.
            nowPage = 1;
            showNullLayout("搜索商品中...");
            getData(1);
        }
    }

    /**
     * 更新RecyclerView
     */
    private void updateRecyclerView() {

        // The first call builds the adapter, the swipe menu and all listeners. Later calls only
        // refresh the existing adapter, so listeners are never added twice.
        if(goodSearchAdapter == null){
            //初始化适配器
            goodSearchAdapter = new WarehouseGoodSearchAdapter(this, goodList);

            final WarehouseGoodSearchActivity activity = this;

            //创建一个菜单创建类
            SwipeMenuCreator menuCreator = new SwipeMenuCreator(){

                @Override
                public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                    // Each row gets the same right-side menu with a single delete item, which
                    // becomes menu position 0 in the click handler below.
                    final int width = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);
                    //右侧的删除菜单
                    SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
                    deleteItem.setBackgroundColor(ContextCompat.getColor(
                            activity,
                            R.color.swipe_recycler_view_menu_delete_background)
                    );
                    deleteItem.setText("删除");
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem.setWidth(width);
                    deleteItem.setTextSize(15);
                    deleteItem.setTextColor(Color.WHITE);

                    swipeRightMenu.addMenuItem(deleteItem);
                }
            };

            //为列表设置菜单创建器
            recyclerView.setSwipeMenuCreator(menuCreator);

            //为列表设置布局，它只负责创建View
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            //为列表项的菜单设置监听
            recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    //关闭菜单
                    menuBridge.closeMenu();

                    int direction = menuBridge.getDirection();
                    int menuPosition = menuBridge.getPosition();
                    // Only the right menu's first item is handled; it is the delete item created
                    // above.
                    if(direction == SwipeRecyclerView.RIGHT_DIRECTION){
                        if(menuPosition == 0){
                            //删除
                            clickDelete(position);
                        }
                    }

                }
            });

            //为列表项本身设置监听
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from the view and may be stale after a removal, so it is
                    // range-checked before goodList is read.
                    if(goodList == null || position < 0 || position >= goodList.size()){
                        return ;
                    }

                    WarehouseGoodBean goodBean = goodList.get(position);

                    if(goodBean == null || goodSearchAdapter == null){
                        return;
                    }

                    //用户单击列表项
                    clickItem(goodBean, position);
                }
            });

            //设置列表是否允许侧滑，这里如果为false，则就不能侧滑菜单了
            recyclerView.setSwipeItemMenuEnabled(-1, true);

            //添加分隔线
            CommItemDecoration commItemDecoration = CommItemDecoration.createVertical(this,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(commItemDecoration);

            //最后才绑定Adapter
            recyclerView.setAdapter(goodSearchAdapter);

            //为适配器中的Item内部外部设置监听
            goodSearchAdapter.setOnClickMoreListerner(new WarehouseGoodSearchAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView imageView, int position) {
                    if(goodList == null || position < 0 || position >= goodList.size()){
                        return ;
                    }

                    WarehouseGoodBean goodBean = goodList.get(position);

                    // The more popup applies only to off-shelf goods; rows of other types ignore
                    // the tap.
                    if(goodBean == null || goodBean.getGoodType() != WarehouseGoodBean.WarehouseGoodType.OFF_SHELF){
                        return ;
                    }

                    //点击更多
                    clickItemMore(imageView, position);
                }
            });

            //未上架商品点击编辑
            goodSearchAdapter.setOnClickEditModificationListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickEditModification(position);
                }
            });

            //未上架商品点击上架
            goodSearchAdapter.setOnClickUpperShelfGoodListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickUpperShelfGood(position);
                }
            });

        }else{
            //已存在，通知适配器更新
            goodSearchAdapter.updateAdapter();
        }
    }

    /**
     * 未上架商品点击编辑
     * @param position
     */
    private void clickEditModification(int position){
        // Both checks mirror the adapter callbacks: the index must be in range and the row must be
        // a not-yet-shelved good.
        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }

        WarehouseGoodBean goodBean = goodList.get(position);

        if(goodBean == null || goodBean.getGoodType() != WarehouseGoodBean.WarehouseGoodType.NOT_SHELVES){
            return ;
        }

        Clog.i("编辑商品: " + position);
    }

    /**
     * 未上架商品点击上架
     * @param position
     */
    private void clickUpperShelfGood(int position){

        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }

        WarehouseGoodBean goodBean = goodList.get(position);

        if(goodBean == null || goodBean.getGoodType() != WarehouseGoodBean.WarehouseGoodType.NOT_SHELVES){
            return ;
        }

        // Nothing is sent to the server here. After confirmation the row is removed from goodList
        // by index, the list is refreshed, and a success dialog is shown.
        new ConfirmDialog(this,
                getResources().getString(R.string.upper_shelf_confirm_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodList.remove(position );
                        updateRecyclerView();
                        new OperationSuccessfulDialog(
                                WarehouseGoodSearchActivity.this,
                                getResources().getString(R.string.upper_shelf_success_str)
                        ).show();
                    }
                }).show();
    }

    /**
     * 用户侧滑商品后点击删除
     * @param position
     */
    private void clickDelete(final int position) {
        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }

        // Uses the lower-shelf confirmation text, aligned left. The row is removed only when the
        // user confirms; cancelling leaves goodList unchanged.
        new ConfirmDialog(this,
                getResources().getString(R.string.lower_shelf_confirm_str),
                Gravity.LEFT)
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        goodList.remove(position );

                        updateRecyclerView();

                    }
                }).show();
    }

    /**
     * 用户点击商品(含下架商品和未上架商品)
     * @param goodBean
     */
    private void clickItem(WarehouseGoodBean goodBean, int position){
        if(goodBean == null){
            return;
        }

        Clog.i("点击子项: " + position);
    }

    private WarehouseGoodOffShelfClickMorePopupWindow clickMorePopupWindow = null;

    /**
     * 只有下架商品才会点击
     * @param view
     * @param position
     */
    private void clickItemMore(ImageView view, int position){
        // The popup is created once and reused for every off-shelf row. A second tap while it is
        // open closes it instead of reopening it.
        if(clickMorePopupWindow == null){
            createPopup();
        }

        if(clickMorePopupWindow.isShowing()){
            clickMorePopupWindow.dismiss();
        }else{
            clickMorePopupWindow.showAs(view, position);
        }
    }

    /**
     * Each of the three popup listeners passes the position it receives to the matching handler
     * below and returns true.
     */
    private void createPopup() {
        clickMorePopupWindow = new WarehouseGoodOffShelfClickMorePopupWindow(this);
        //设置商品更多按钮点击监听器
        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View itemView, final int position) {
                clickItemAnalysis(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickUpperShelfListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View itemView, final int position) {
                clickItemUpperShelf(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickEditListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View itemView, final int position) {
                clickItemEdit(position);
                return true;
            }
        });
    }

    /**
     * 点击商品上架
     * @param position
     */
    private void clickItemUpperShelf(final int position){

        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }

        new ConfirmDialog(this,
                getResources().getString(R.string.upper_shelf_confirm_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is closed before the row is removed, so it is not left open
                        // over a list that has changed.
                        if(clickMorePopupWindow != null && clickMorePopupWindow.isShowing()){
                            clickMorePopupWindow.dismiss();
                        }
                        goodList.remove(position );
                        updateRecyclerView();
                        new OperationSuccessfulDialog(
                                WarehouseGoodSearchActivity.this,
                                getResources().getString(R.string.upper_shelf_success_str)
                        ).show();
                    }
                }).show();

    }

    /**
     * 编辑商品
     * @param position
     */
    private void clickItemEdit(int position){
        // Only checks that the position is in range before returning.
        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }
    }

    /**
     * 商品分析
     * @param position
     */
    private void clickItemAnalysis(int position){
        // Only checks that the position is in range before returning.
        if(goodList == null || position < 0 || position >= goodList.size()){
            return ;
        }
    }

    //请求数据
    private void getData(final int page){
        // Invalid pages and load-more requests made during a running fetch stop here. Closing the
        // spinner keeps the pull gesture from staying stuck in its loading state.
        if(page <= 0 || (isHttp && page != 1)){
            closeLoadLayout();
            return;
        }
        // Captured by every callback below; a newer getData call raises requestSeq, so this
        // request's results and errors are then ignored.
        final int seq = ++requestSeq;

        HttpUtil.searchWarehouseGoodList(
                this,
                searchStr,
                searchType,
                page,
                new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)){

            @Override
            public void start() {
                super.start();
                // Set whatever seq is; only the current request's end() clears it.
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                // A replaced request must not clear isHttp or stop the spinner, because those
                // belong to the newer request.
                if(seq != requestSeq){
                    return;
                }
                isHttp = false;
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject jo, String json) {
                super.success(call, response, jo, json);
                if(seq != requestSeq){
                    return;
                }
                JSONObject dataJson = jo.getJSONObject("data");

                // A missing data object leaves the list as it was; end() still closes the spinner.
                if(ProductUtil.isNull(dataJson)){
                    return ;
                }

                // Page 1 replaces the list. Any later page is appended.
                if(page == 1){
                    goodList.clear();
                }

                // startPos is the old last index, so startPos + 1 is where new rows begin.
                // Example: 10 rows held, startPos 9, and 5 new rows are notified as inserted at 10
                // with count 5.
                int startPos = goodList.size() - 1;
                if(startPos < 0){
                    startPos = 0;
                }

                List<WarehouseGoodBean> dataList = JSON.parseArray(dataJson.getString("list"), WarehouseGoodBean.class);

                // An empty page is not an error; during load-more it only shows the no-more-data
                // alert.
                if(ProductUtil.isNull(dataList)){
                    nollNewData();
                }else{
                    for(WarehouseGoodBean bean : dataList){
                        // The server rows have no type, so each one gets the type this screen
                        // searches for.
                        bean.setGoodType(goodType);
                    }
                    goodList.addAll(dataList);
                }

                // Checks the whole list, not the new page, so an empty later page keeps the rows
                // already loaded.
                if(ProductUtil.isNull(goodList)){
                    showNullLayout("暂无商品");
                }else{
                    show(swipeToLoadLayout);
                    // The first non-empty result builds the adapter, which then reads goodList
                    // directly.
                    if(goodSearchAdapter == null){
                        updateRecyclerView();
                    }else if(page == 1 || ProductUtil.isNull(dataList)){
                        goodSearchAdapter.notifyDataSetChanged();
                    }else{
                        goodSearchAdapter.notifyItemRangeInserted(startPos + 1, dataList.size());
                    }
                }

                // nowPage moves forward only on success, so a failed load-more is retried with the
                // same page.
                nowPage = page;
                closeLoadLayout();
                // The hasNextPage flag turns load-more on or off for the next pull.
                swipeToLoadLayout.setLoadMoreEnabled(dataJson.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jo, String json, int code, String userMsg) {
                super.operationFail(call, response, jo, json, code, userMsg);
                // Server-reported failures, HTTP failures and thrown errors all go through
                // httpError, but only for the current request.
                if(seq == requestSeq) httpError();
            }

            @Override
            public void fail(Call call, Response response, int responseCode) {
                super.fail(call, response, responseCode);
                if(seq == requestSeq) httpError();
            }

            @Override
            public void error(Call call, Throwable throwable) {
                super.error(call, throwable);
                if(seq == requestSeq) httpError();
            }
        });
    }

    //关闭正在刷新状态的刷新控件
    private void closeLoadLayout(){
        // Each state is reset only if it is active, covering both refresh and load-more.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }

        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void nollNewData(){
        // The alert is shown only during load-more, so an empty first page does not show it.
        if(swipeToLoadLayout.isLoadingMore()){
            UiUtil.alert(this, "没有更多数据了...");
        }
    }

    private void httpError(){
        String alertStr = "";

        // The message depends on which spinner is active when the failure callback runs, and falls
        // back to a general message.
        if(swipeToLoadLayout.isRefreshing()){
            alertStr = "刷新数据失败";
        }else if(swipeToLoadLayout.isLoadingMore()){
            alertStr = "加载更多数据失败";
        }else{
            alertStr = "获取数据失败";
        }

        // A failed load-more keeps the loaded rows on screen. A failure while on page 1 replaces
        // the list with the message, which can be tapped to retry through reLoadData.
        if(nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            showNullLayout(alertStr);
        }
    }

    //显示空数据布局
    private void showNullLayout(String title){
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    //根据传入的父容器显示那个界面
    private void show(View viewGroup){
        if(viewGroup == showNullLayout){
            UiUtil.visible(showNullLayout);
        }else{
            UiUtil.gone(showNullLayout);
        }

        if(viewGroup == swipeToLoadLayout){
            UiUtil.visible(swipeToLoadLayout);
        }else {
            UiUtil.gone(swipeToLoadLayout);
        }


    }

}
