/*
 * Shows the shop's two-level classify list and, when a classify is tapped, either opens its goods
 * page or, in picker mode, returns it to the caller as a result. The data comes from the
 * MemoryDataUtil cache when that holds entries, and otherwise from HttpUtil.getShopClassification,
 * whose success handler refills list, stores it back in the cache and redraws. The list field is
 * filled in place and drawn by one ShopClassifyAdapter that is created on the first draw. show
 * switches between the empty-state layout and the refresh layout. An event with flag
 * UPDATE_SHOW_CLASSIFY_LIST_UI reloads list from the cache, and adding a classify goes from an
 * input dialog to a request and then a refresh.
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
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopClassifyAdapter;
import com.ixrotro.smell.shop.ui.dialog.InputEditTextDialog;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopClassifyActivity extends BaseActivity {

    @BindView(R.id.shop_classify_act_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.shop_classify_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;  //刷新控件

    @BindView(R.id.shop_classify_act_show_null_layout)
    public ViewGroup showNullLayout;

    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * Tapping the empty-state layout shows the loading text in it and requests the list again;
     * getData ignores the tap while a request is already running.
     */
    @OnClick(R.id.shop_classify_act_show_null_layout)
    public void reLoadData(){
        showNullLayout("加载店铺分类中...");
        getData();
    }

    /**
     * Set in the request's start and cleared in its end, so getData issues at most one classify
     * request at a time.
     */
    private boolean isHttp = false;
    /**
     * Picker mode, read from the intent; it decides whether a tap returns a result or opens
     * ShopClassifyGoodActivity, and its inverse is passed to the adapter.
     */
    private boolean isSelectType = false;
    /**
     * Set after a classify is added; the next updateRecyclerView consumes it once and scrolls to
     * the last row.
     */
    private boolean isNeedScrollBottom = false;
    private List<ShopClassifyBean> list = new ArrayList<>();
    private ShopClassifyAdapter shopClassifyAdapter = null;

    @OnClick({R.id.shop_classify_act_title,R.id.shop_classify_act_back})
    public void actBack(View view){
        this.finish();
    }

    @OnClick(R.id.shop_classify_act_add_classify)
    public void clickAddClassify(){
        // The dialog is built on the first tap and reused afterwards, so its title, hint, length
        // limit and callback are fixed at that point.
        if(inputEditTextDialog == null){
            int maxInputNumber = getResources().getInteger(R.integer.shop_classify_max_length);
            inputEditTextDialog = new InputEditTextDialog(this,"添加类目","请输入分类名称(10个字以内哦)","",maxInputNumber);
            inputEditTextDialog.setOnInputEditTextCallBack(new InputEditTextDialog.OnInputEditTextCallBack() {
                // Empty text gives a toast and returns true; any other text starts addClassifyHttp
                // and returns false. What each return value does to the dialog is decided by
                // InputEditTextDialog.
                @Override
                public boolean callBack(InputEditTextDialog dialog, String text) {
                    if (ProductUtil.isNull(text)) {
                        UiUtil.toast(ShopClassifyActivity.this, "请输入分类名称");
                        return true;
                    } else {
                        addClassifyHttp(text);
                        return false;
                    }
                }
            });
        }
        inputEditTextDialog.show();
    }

    @OnClick(R.id.good_classify_act_manage_classify)
    public void clickManageClassify(View view){
        startActivity(new Intent(this,ShopManageClassifyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classify);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        isHttp = false;
        if(getIntent() != null){
            Intent intent = getIntent();
            isSelectType = intent.getBooleanExtra("RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY",false);
            // The add-dialog extra is read only outside picker mode, so a page opened as a picker
            // never opens the add dialog.
            if(!isSelectType){
                boolean isShowDialog = intent.getBooleanExtra("SHOP_CLASSIFY_ACTIVITY_IS_SHOW_ADD_CLASS_DAOLOG",false);
                if(isShowDialog)clickAddClassify();
            }
        }
        if(list == null) list = new ArrayList<>();
        list.clear();
        UiUtil.showNullLayoutImage(this,nullLayoutImage,64,56,R.drawable.merchant_entry_act_null_layout_shop_classify_icon);
        // Pull-to-refresh reloads from the server, while load-more has no paging here and is
        // closed at once.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // A cached list with entries is drawn without any request; only a null or empty cache
        // shows the loading text and calls getData.
        List<ShopClassifyBean> shopClassifyBeen = MemoryDataUtil.getInstance().getShopClassify();
        if(ProductUtil.isNull(shopClassifyBeen)){
            showNullLayout("加载店铺分类中...");
            getData();
        }else {
            list.addAll(shopClassifyBeen);
            updateRecyclerView();
        }
    }

    @Override
    public void onEventBus(MainThreadBean messageEvent) {
        super.onEventBus(messageEvent);
        String str = messageEvent.getFunctionFlag();
        switch (str){
            // The cache is the source here: an empty result shows the empty-state text, otherwise
            // the list view is shown and redrawn.
            case "UPDATE_SHOW_CLASSIFY_LIST_UI": {
                List<ShopClassifyBean> shopClassifyBeen = MemoryDataUtil.getInstance().getShopClassify();
                list.clear();
                list.addAll(shopClassifyBeen);
                if(ProductUtil.isNull(list)){
                    updateListLayout();
                }else {
                    show(swipeToLoadLayout);
                    updateRecyclerView();
                }
                break;
            }
        }
    }

    /**
     * The first call creates the adapter, layout manager and both click listeners, and later calls
     * only notify the adapter because list is changed in place before each call. For example, with
     * 6 rows and isNeedScrollBottom set, the view scrolls to position 5.
     */
    private void updateRecyclerView() {
        if (shopClassifyAdapter == null) {
            shopClassifyAdapter = new ShopClassifyAdapter(this, !isSelectType, this.list);
            recyclerView.setAdapter(shopClassifyAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            shopClassifyAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A position outside list, or a null entry, is ignored rather than passed on.
                    if (list != null && position >= 0 && position < list.size()) {
                        ShopClassifyBean classify = list.get(position);
                        if (classify != null) clickClassify(classify, position);
                    }
                }
            });
            shopClassifyAdapter.setOnClickChildItemListener(new OnAdapterItemClickChildListener() {
                @Override
                public void onItemClick(View view, int position, int childPosition) {
                    // Both indices are checked: a tap at position 2, child 1 is handled only if
                    // list has at least 3 entries and entry 2 has at least 2 child classifies.
                    if (list != null && position >= 0 && position < list.size()) {
                        ShopClassifyBean classify = list.get(position);
                        if (classify != null) {
                            List<ShopChildClassifyBean> zyClassificationTows = classify.getZyClassificationTows();
                            if (zyClassificationTows != null && zyClassificationTows.size() > 0) {
                                if (childPosition >= 0 && childPosition < zyClassificationTows.size()) {
                                    ShopChildClassifyBean bean = zyClassificationTows.get(childPosition);
                                    if (bean != null) clickClassifyChild(classify, bean, position, childPosition);
                                }
                            }
                        }
                    }
                }
            });
        }else {
            shopClassifyAdapter.notifyDataSetChanged();
        }
        if(isNeedScrollBottom){
            isNeedScrollBottom = false;
            recyclerView.scrollToPosition(list.size()-1);
        }
    }

    private void clickClassify(ShopClassifyBean classify, int pos) {
        if (classify == null) return;
        // In picker mode the launching intent is reused as the result, and the page closes with
        // code SELECT_SHOP_CLASSIFY_OK.
        if(isSelectType){
            Intent intent = this.getIntent();
            intent.putExtra("SELECT_SHOP_CLASSIFY_OK_DATA",SelectClassifyBean.create(classify));
            this.setResult(AppStr.SELECT_SHOP_CLASSIFY_OK,intent);
            this.finish();
        }else {
            // The goods page gets the first-level id with mark 1, and clickClassifyChild sends a
            // second-level id with mark 2. ShopClassifyGoodActivity closes itself unless both the
            // id and the mark are positive.
            Intent intent = new Intent(this, ShopClassifyGoodActivity.class);
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_ID", classify.getClassificationOneId());
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_NAME", classify.getName());
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_MARK", 1);
            this.startActivity(intent);
        }
    }

    private void clickClassifyChild(ShopClassifyBean fatherClassify, ShopChildClassifyBean childClassify, int pos, int childPos) {
        if(fatherClassify == null || childClassify == null)return;
        // Same two paths as clickClassify, except that the picker result carries both the parent
        // and the child.
        if(isSelectType){
            Intent intent = this.getIntent();
            intent.putExtra("SELECT_SHOP_CLASSIFY_OK_DATA",SelectClassifyBean.create(fatherClassify,childClassify));
            this.setResult(AppStr.SELECT_SHOP_CLASSIFY_OK,intent);
            this.finish();
        }else {
            Intent intent = new Intent(this, ShopClassifyGoodActivity.class);
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_ID", childClassify.getClassificationTowId());
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_NAME", childClassify.getName());
            intent.putExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_MARK", 2);
            this.startActivity(intent);
        }
    }

    private void getData() {
        // Returns at once while a request is in flight, so repeated refreshes or reload taps do
        // not stack requests.
        if(isHttp){
            return;
        }
        HttpUtil.getShopClassification(this, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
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
            public void success(Call call, Response response, JSONObject json, String data) {
                super.success(call, response, json, data);
                // list is cleared before parsing, so a reply whose data parses to null leaves list
                // empty and shows the empty-state text. The cache is overwritten only when the new
                // list has entries.
                list.clear();
                List<ShopClassifyBean> arr = JSON.parseArray(json.getString("data"),ShopClassifyBean.class);
                if(arr != null) list.addAll(arr);
                updateListLayout();
                if(!ProductUtil.isNull(list)){
                    show(swipeToLoadLayout);
                    updateRecyclerView();
                    MemoryDataUtil.getInstance().setShopClassify(list);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String data, int code, String msg) {
                super.operationFail(call, response, json, data, code, msg);
                // Server-side rejection, HTTP failure and thrown errors all end in httpError,
                // which shows a message in the empty-state layout.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int responseCode) {
                super.fail(call, response, responseCode);
                httpError();
            }

            @Override
            public void error(Call call, Throwable error) {
                super.error(call, error);
                httpError();
            }
        });
    }

    private void closeLoadLayout(){
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void httpError(){
        // The message depends on which animation is still running when httpError runs: refreshing
        // gives the refresh-failed text, loading-more gives the load-more text, and neither gives
        // a general failure text.
        String txt = "";
        if(swipeToLoadLayout.isRefreshing()){
            txt = "刷新数据失败";
        }else
        if(swipeToLoadLayout.isLoadingMore()){
            txt = "加载更多数据失败";
        }else {
            txt = "获取数据失败";
        }
        showNullLayout(txt);
    }

    private void showNullLayout(String txt){
        show(showNullLayout);
        nullLayoutTitle.setText(txt);
    }

    private void show(View view){
        // When view is one of the two layouts, only that one is visible afterwards; for example,
        // show(swipeToLoadLayout) hides showNullLayout. Any other view hides both.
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

    private void updateListLayout(){
        // Handles only the empty case; callers show swipeToLoadLayout themselves when list has
        // entries.
        if(ProductUtil.isNull(list)){
            showNullLayout("暂无店铺分类");
        }
    }

    private InputEditTextDialog inputEditTextDialog = null;

    private void addClassifyHttp(String className) {
        HttpUtil.addStoreClassification(this, className, new OnHttpCallBack(new HttpHelper(this,"添加类目")){
            @Override
            public void success(Call call, Response response, JSONObject json, String data) {
                super.success(call, response, json, data);
                // After a successful add, the refresh state is set and the next redraw is marked
                // to scroll to the end.
                refreshData();
                isNeedScrollBottom = true;
            }
        });
    }

    /**
     * Starts no request itself: a reload follows only if swipeToLoadLayout calls the
     * OnRefreshListener set in init, which runs getData.
     */
    private void refreshData(){
        if(swipeToLoadLayout != null){
            swipeToLoadLayout.setRefreshing(true);
        }
    }
}
