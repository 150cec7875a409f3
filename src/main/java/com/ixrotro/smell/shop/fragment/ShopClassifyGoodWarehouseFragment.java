/*
 * Shows a paged list of warehouse goods for one classify id and mark, fetched with
 * HttpUtil.getClassifyWareGoodList into goodList, which the adapter shares. init wires
 * pull-to-refresh to page 1 and load-more to nowPage + 1, and getData uses isHttp so that requests
 * do not overlap. A successful response clears the list for page 1, appends new beans, builds the
 * RecyclerView on the first non-empty result, and passes the server's size to the owning activity.
 * Swipe delete, adapter buttons and a popup menu each confirm through a dialog and then remove the
 * bean from goodList locally before redrawing. show switches between the list and an empty/error
 * layout; tapping that layout reloads page 1.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.ShopClassifyGoodActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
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
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 仓库商品 fragment
 */

public class ShopClassifyGoodWarehouseFragment extends BaseFragment {

    @BindView(R.id.shop_classify_good_sale_frag_swipe_to_load_layout) public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.shop_classify_good_sale_frag_recycler_view) public SwipeRecyclerView recyclerView;
    @BindView(R.id.shop_classify_good_sale_frag_show_null_layout) public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title) public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image) public ImageView nullLayoutImage;

    /**
     * Both classifyId and classifyMark start at -1, which means unset. onLoad restores them from
     * the arguments only while both still hold -1.
     */
    private long classifyId = -1L;
    private int classifyMark = -1;
    /**
     * Last page that loaded successfully. Only the success callback changes it, so a failed
     * load-more leaves it on the previous page.
     */
    private int nowPage = 1;
    /**
     * True from the request's start callback until its end callback. getData drops any call made
     * while it is set.
     */
    private boolean isHttp = false;

    /**
     * The adapter gets this same instance. It is cleared and refilled in place and never replaced,
     * so the adapter always sees the current items.
     */
    private List<WarehouseGoodBean> goodList = new ArrayList<>();
    private WarehouseGoodSearchAdapter goodSearchAdapter = null;
    private WarehouseGoodOffShelfClickMorePopupWindow clickMorePopupWindow = null;
    /**
     * Stays null when the fragment was not built through newInstance. onLoad then falls back to
     * the hosting activity if it has the right type.
     */
    private ShopClassifyGoodActivity activity = null;

    public long getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public int getClassifyMark() {
        return classifyMark;
    }

    public void setClassifyMark(int classifyMark) {
        this.classifyMark = classifyMark;
    }

    public void setActivity(ShopClassifyGoodActivity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.shop_classify_good_sale_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * Sets both the fields and the argument Bundle. When the system recreates a fragment it keeps
     * only the arguments, and onLoad reads them back from there.
     */
    public static ShopClassifyGoodWarehouseFragment newInstance(ShopClassifyGoodActivity activity,long classify_id,int classify_mark) {
        ShopClassifyGoodWarehouseFragment fragment = new ShopClassifyGoodWarehouseFragment();
        fragment.setActivity(activity);
        fragment.setClassifyId(classify_id);
        fragment.setClassifyMark(classify_mark);
        Bundle args = new Bundle();
        args.putLong("classify_id",classify_id);
        args.putInt("classify_mark",classify_mark);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are read only when neither value has been set. Values set directly through the
        // setters are therefore not overwritten.
        if(args != null && classifyId == -1L && classifyMark == -1){
            classifyId = args.getLong("classify_id",classifyId);
            classifyMark = args.getInt("classify_mark",classifyMark);
        }
        if(activity == null && getActivity() instanceof ShopClassifyGoodActivity){
            activity = (ShopClassifyGoodActivity) getActivity();
        }
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_classify_good_sale,null);
        // Binding must happen before init, because init touches swipeToLoadLayout and the
        // empty-layout views.
        ButterKnife.bind(this,root);
        init();
        return root;
    }

    private void init(){
        // Dropping the adapter makes the next updateRecyclerView build a new one for the newly
        // inflated RecyclerView instead of reusing one tied to an old view.
        if(goodList == null) goodList = new ArrayList<>();
        goodList.clear();
        goodSearchAdapter = null;

        UiUtil.showNullLayoutImage(getContext(),nullLayoutImage,68,68,R.drawable.merchant_entry_act_null_layout_good_icon);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last successful one. If a request is still running,
                // getData only closes the spinner.
                getData(nowPage + 1);
            }
        });

        showNullLayout("加载商品中...");
        getData(1);
    }

    private void updateRecyclerView(){

        // The first call builds the menu, listeners, decoration and adapter. Every later call only
        // refreshes the existing adapter.
        if(goodSearchAdapter == null) {
            final Context CONTEXT = getContext();

            goodSearchAdapter = new WarehouseGoodSearchAdapter(CONTEXT,goodList);

            SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,int viewPosition) {
                    int width =  getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(CONTEXT);
                    deleteItem.setBackgroundColor(ContextCompat.getColor(CONTEXT, R.color.swipe_recycler_view_menu_delete_background));
                    deleteItem.setText("删除");
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem.setWidth(width);
                    deleteItem.setTextSize(15);
                    deleteItem.setTextColor(Color.WHITE);
                    // The right menu holds only this one item, so the click handler treats menu
                    // position 0 as delete.
                    rightMenu.addMenuItem(deleteItem);
                }
            };

            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    menuBridge.closeMenu();

                    int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                    int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                    // Only right-side position 0 is handled. Any other direction or position is
                    // ignored after the menu closes.
                    if(direction == SwipeRecyclerView.RIGHT_DIRECTION){ // 右侧的删除
                        if(menuPosition == 0) {
                            clickDelete(position);
                        }
                    }
                }
            });
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The position can point past the list if items were removed since the row was
                    // drawn, so it is bounds-checked before use.
                    if(goodList == null || position < 0 || position >= goodList.size()) return;

                    WarehouseGoodBean bean = goodList.get(position);
                    if(bean == null || goodSearchAdapter == null) return;

                    clickItem(bean,position);
                }
            });
            recyclerView.setSwipeItemMenuEnabled(-1,true);
            CommItemDecoration commItemDecoration = CommItemDecoration.createVertical(CONTEXT,Color.TRANSPARENT,getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(commItemDecoration);
            recyclerView.setAdapter(goodSearchAdapter);

            goodSearchAdapter.setOnClickMoreListerner(new WarehouseGoodSearchAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView view, int position) {
                    if(goodList == null || position < 0 || position >= goodList.size()) return;

                    WarehouseGoodBean bean = goodList.get(position); if(bean == null) return;
                    // The "more" popup opens only for OFF_SHELF goods. Taps on other goods are
                    // ignored.
                    if(bean.getGoodType() == WarehouseGoodBean.WarehouseGoodType.OFF_SHELF){
                        clickItemMore(view,position);
                    }
                }
            });
            goodSearchAdapter.setOnClickEditModificationListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    clickEditModification(position);
                }
            });
            goodSearchAdapter.setOnClickUpperShelfGoodListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                   clickUpperShelfGood(position);
                }
            });
        }else{
            goodSearchAdapter.updateAdapter();
        }
    }

    /**
     * 点击 编辑修改
     */
    private void clickEditModification(int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;

        WarehouseGoodBean bean = goodList.get(position); if(bean == null) return;
        // Editing applies only to NOT_SHELVES goods. For now the handler only logs the position.
        if(bean.getGoodType() != WarehouseGoodBean.WarehouseGoodType.NOT_SHELVES) return;

        Clog.i("编辑商品: " + position);
    }
    
    /**
     * 点击上架商品
     */
    private void clickUpperShelfGood(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;

        final WarehouseGoodBean bean = goodList.get(position); if(bean == null) return;
        if(bean.getGoodType() != WarehouseGoodBean.WarehouseGoodType.NOT_SHELVES) return;

        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),getResources().getString(R.string.upper_shelf_confirm_str));
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the captured bean object, not the index, so earlier removals do not
                // shift the target. If the bean is already gone, remove returns false and nothing
                // else runs, not even the success dialog.
                if(!goodList.remove(bean)) return;
                // When the last item is removed, the empty layout is shown with "暂无商品".
                // updateRecyclerView still runs so the adapter drops the row.
                if(ProductUtil.isNull(goodList)) showNullLayout("暂无商品");
                updateRecyclerView();

                OperationSuccessfulDialog successfulDialog = new OperationSuccessfulDialog(getContext(),getResources().getString(R.string.upper_shelf_success_str));
                successfulDialog.show();
            }
        }).show();
    }

    /**
     * 点击 删除 选项
     */
    private void clickDelete(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;
        // Unlike the other handlers, there is no null or type check here, so any row can be
        // deleted.
        final WarehouseGoodBean bean = goodList.get(position);

        ConfirmDialog dialog = new ConfirmDialog(getContext(),getResources().getString(R.string.lower_shelf_confirm_str),Gravity.LEFT);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!goodList.remove(bean)) return;
                if(ProductUtil.isNull(goodList)) showNullLayout("暂无商品");
                updateRecyclerView();
            }
        }).show();
    }

    private void clickItem(WarehouseGoodBean bean,int position){
        if(bean == null) return;
        Clog.i("点击子项: " + position);
    }

    private void clickItemMore(ImageView view,int position){
        // The popup is created once and reused. Each showAs call passes the row's position, which
        // its three listeners receive.
        if(clickMorePopupWindow == null){
           createPopup();
        }

        // A second tap on any "more" button while the popup is open only closes it.
        if(clickMorePopupWindow.isShowing()){
            clickMorePopupWindow.dismiss();
        }else{
            clickMorePopupWindow.showAs(view,position);
        }
    }
    private void createPopup(){
        clickMorePopupWindow = new WarehouseGoodOffShelfClickMorePopupWindow(getContext());
        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View view, int position) {
                clickItemAnalysis(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickUpperShelfListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View view, int position) {
                clickItemUpperShelf(position);
                return true;
            }
        });

        clickMorePopupWindow.setOnClickEditListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View view, int position) {
                clickItemEdit(position);
                return true;
            }
        });
    }

    /**
     * 上架commodity
     */
    private void clickItemUpperShelf(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;
        final WarehouseGoodBean bean = goodList.get(position);

        ConfirmDialog dialog = new ConfirmDialog(getContext(),getResources().getString(R.string.upper_shelf_confirm_str));
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the bean is removed from the list.
                if(clickMorePopupWindow != null && clickMorePopupWindow.isShowing()){
                    clickMorePopupWindow.dismiss();
                }

                if(!goodList.remove(bean)) return;
                if(ProductUtil.isNull(goodList)) showNullLayout("暂无商品");
                updateRecyclerView();

                OperationSuccessfulDialog successfulDialog = new OperationSuccessfulDialog(getContext(),getResources().getString(R.string.upper_shelf_success_str));
                successfulDialog.show();
            }
        }).show();
    }

    /**
     * 编辑修改commodity
     */
    private void clickItemEdit(int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;

    }

    /**
     * 分析commodity
     */
    private void clickItemAnalysis(int position){
        if(goodList == null || position < 0 || position >= goodList.size()) return;

    }

    /**
     * 更新仓库商品
     */
    private void updateWarehouseGood(int count){
        // The count is forwarded only when an activity was set or found in onLoad.
        if(activity != null){
            activity.updateWarehouseGood(count);
        }
    }
    /**
     *  请求数据
     */
    private void getData(final int page){
        // A non-positive page, or a request already in flight, resets any running refresh or
        // load-more spinner and returns without a request.
        if(page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }

        FragmentActivity context = getActivity();
        HttpUtil.getClassifyWareGoodList(context, classifyId, page, classifyMark, new OnHttpCallBack(new HttpHelper(context).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                // Set in start rather than before the call, so the guard above only takes effect
                // once the HTTP helper reports the start.
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                isHttp = false;
                // Clears the flag and the spinners in end, so the next getData can run.
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject result, String msg) {
                super.success(call, response, result, msg);
                // Without a data object, the method returns early: the list, nowPage and the
                // load-more flag are all left as they were.
                JSONObject jsonObject = result.getJSONObject("data"); if(ProductUtil.isNull(jsonObject)) return;

                if(page == 1) {
                    goodList.clear();
                }

                // Index of the last item before appending. Example: 10 items plus 5 new gives
                // start = 9, and then notifyItemRangeInserted(10, 5).
                int start = goodList.size() - 1; if(start < 0) start = 0;

                List<WarehouseGoodBean> array = JSON.parseArray(jsonObject.getString("list"),WarehouseGoodBean.class);
                if(ProductUtil.isNull(array)){
                  // An empty page only shows the "no more data" alert when it came from load-more.
                  // A first page with no items falls through to the empty layout below.
                  nollNewData();
                }else{
                    goodList.addAll(array);
                }

                if(ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                }else{
                    show(swipeToLoadLayout);

                    // The first non-empty result builds the adapter. Later results either refresh
                    // everything (page 1) or notify only the appended range.
                    if(goodSearchAdapter == null) {
                        updateRecyclerView();
                    }else {
                        if(page == 1){
                            goodSearchAdapter.notifyDataSetChanged();
                        }else {
                            goodSearchAdapter.notifyItemRangeInserted(start + 1,array == null ? 0 : array.size());
                        }
                    }
                }

                // nowPage advances even when the page came back empty, so the next load-more asks
                // for the page after it.
                nowPage = page;
                closeLoadLayout();
                // getBooleanValue returns false when hasNextPage is missing, which turns load-more
                // off.
                swipeToLoadLayout.setLoadMoreEnabled(jsonObject.getBooleanValue("hasNextPage"));

                // The activity gets the server's size field, or 0 when it is absent, not the
                // number of items loaded here.
                updateWarehouseGood(jsonObject.getIntValue("size"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject result, String msg, int errCode, String errMsg) {
                super.operationFail(call, response, result, msg, errCode, errMsg);
                // The server-reported failure, the HTTP failure and the exception path all go
                // through httpError.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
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

    private void nollNewData(){
        if(swipeToLoadLayout.isLoadingMore()){
            UiUtil.alert(getContext(),"没有更多数据了...");
        }
    }

    private void httpError(){
        String message = "获取数据失败";
        // The message depends on which spinner is active when the failure callback runs. If
        // neither is active, it keeps "获取数据失败".
        if(swipeToLoadLayout.isRefreshing()){
            message = "刷新数据失败";
        }else if(swipeToLoadLayout.isLoadingMore()){
            message = "加载更多数据失败";
        }
        // The list is replaced by the error layout only while at most page 1 has loaded and no
        // load-more is running. Example: if refresh fails after page 3 loaded, nowPage is 3, the
        // list stays, and no message is shown.
        if(nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            showNullLayout(message);
        }
    }

    private void showNullLayout(String title){
        show(showNullLayout); nullLayoutTitle.setText(title);
    }

    /**
     * Shows exactly one of the two views. Passing any other view hides both.
     */
    private void show(View view){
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
}
