/*
 * Shows one classification's on-sale goods as a paged list with swipe and "more" menus.
 * newInstance passes the category id and mark, and onLoad reads them back from the arguments. init
 * then wires pull-to-refresh and load-more to getData, which fetches one page through HttpUtil and
 * either replaces or extends goodList. The adapter is built from goodList on the first non-empty
 * page, and later changes are signalled through notify calls or updateAdapter. getData returns
 * early while isHttp is set, and show switches between the list and the empty layout.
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
import com.ixrotro.smell.shop.util.GoodUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopClassifyGoodSaleFragment extends BaseFragment {

    @BindView(R.id.shop_classify_good_sale_frag_recycler_view)
    public SwipeRecyclerView recyclerView;
    // 刷新加载控件
    @BindView(R.id.shop_classify_good_sale_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    // 显示无数据的布局
    // 无数据时显示的整个layout
    @BindView(R.id.shop_classify_good_sale_frag_show_null_layout)
    public ViewGroup showNullLayout;

    // 显示文字
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    // 显示图片
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /*分类id*/
    private long classifyId = -1;
    /*分类标记*/
    private int classifyMark = -1;
    /*当前页*/
    private int nowPage = 1;
    /* 是否正在请求服务器 */
    private boolean isHttp = false;

    /**
     * Every click handler reads this list by position, so each one checks the index against its
     * size first; page 1 clears it and later pages append to it.
     */
    private List<ShopGoodBean> goodList = new ArrayList<>();
    /**
     * Stays null until the first non-empty page arrives, which is how updateRecyclerView and
     * success know the list still has to be wired.
     */
    private SaleGoodAdapter saleGoodAdapter = null;
    /**
     * Built on the first "more" tap by createPopup and reused for every row after that.
     */
    private SaleGoodClickMorePopupWindow clickMorePopupWindow = null;
    /**
     * Set by newInstance or picked up in onLoad; while it is null, sale counts are not passed on.
     */
    private ShopClassifyGoodActivity activity = null;


    @OnClick(R.id.shop_classify_good_sale_frag_show_null_layout)
    public void reLoadData(){
        // The loading text is shown before the request, and the result later replaces it; if a
        // request is already running, getData sends nothing new.
        showNullLayout("加载商品中...");
        getData(1);
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public long getClassifyId() {
        return classifyId;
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

    /*创建实例*/
    public static ShopClassifyGoodSaleFragment newInstance(ShopClassifyGoodActivity parent, long classifyId, int classifyMark){
        ShopClassifyGoodSaleFragment ins = new ShopClassifyGoodSaleFragment();
        ins.setActivity(parent);
        ins.setClassifyId(classifyId);
        ins.setClassifyMark(classifyMark);
        // The values also go into the arguments bundle, so onLoad can restore them when the system
        // recreates the fragment without newInstance and the fields are back at -1.
        Bundle args = new Bundle();
        args.putLong("classify_id", classifyId);
        args.putInt("classify_mark", classifyMark);
        ins.setArguments(args);
        return ins;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Argument values override whatever the setters stored; a missing key reads as 0, which
        // init then rejects.
        Bundle args = getArguments();
        if(args != null){
            classifyId = args.getLong("classify_id");
            classifyMark = args.getInt("classify_mark");
        }
        // After recreation the host is taken from getActivity, but only if it is a
        // ShopClassifyGoodActivity; otherwise updateSaleGood does nothing.
        if(activity == null && getActivity() instanceof ShopClassifyGoodActivity){
            activity = (ShopClassifyGoodActivity) getActivity();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_classify_good_sale, null);
        // Binding has to come before init, because init and everything it starts use the bound
        // views.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    private void init(){
        // A non-positive id or mark, including the -1 defaults and the 0 read from missing
        // arguments, closes the host activity. The view is still returned, but no listeners or
        // request are set up.
        if(classifyId <= 0 || classifyMark <= 0){
            getActivity().finish();
            return;
        }

        if(goodList == null){
            goodList = new ArrayList<>();
        }
        // The list is emptied here, so the first page starts from nothing, whatever an earlier
        // onLoad left in it.
        goodList.clear();

        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 68, 68,
                R.drawable.merchant_entry_act_null_layout_good_icon);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page after the last one that succeeded. nowPage only
                // changes in success, so a failed page is requested again on the next pull.
                getData(nowPage + 1);
            }
        });

        showNullLayout("加载商品中...");
        getData(1);
    }

    private void updateRecyclerView(){
        // The first call creates the adapter and wires the list, its menus and its listeners;
        // every later call only refreshes the existing adapter.
        if(saleGoodAdapter == null) {
            final Context context = getContext();
            saleGoodAdapter = new SaleGoodAdapter(context, goodList);

            SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu closeableMenu, SwipeMenu openableMenu, int viewType) {
                    int width = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);
                    // 删除按钮
                    SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                    deleteItem.setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_recycler_view_menu_delete_background));
                    deleteItem.setText("删除");
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem.setWidth(width);
                    deleteItem.setTextSize(15);
                    deleteItem.setTextColor(Color.WHITE);

                    // The delete item is the only one added, so it is item 0 of its menu; the menu
                    // click handler below tests for exactly that.
                    openableMenu.addMenuItem(deleteItem);
                }
            };
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    // The swiped row is closed before the confirm dialog opens, so it is not left
                    // open behind the dialog.
                    menuBridge.closeMenu();

                    int direction = menuBridge.getDirection();
                    int  position= menuBridge.getPosition();

                    // Only direction -1 with item 0 leads to a delete; any other combination is
                    // ignored.
                    if(direction == -1 && position == 0){
                        clickDelete(adapterPosition);
                    }
                }
            });

            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Positions coming from the view are checked against goodList before get, so
                    // an index outside the list does nothing.
                    if(goodList == null || position < 0 || position >= goodList.size()) {
                        return;
                    }

                    ShopGoodBean goodBean = goodList.get(position);
                    if(goodBean != null && saleGoodAdapter != null){
                        clickItem(goodBean, position);
                    }
                }
            });

            recyclerView.setSwipeItemMenuEnabled(-1, true);

            CommItemDecoration itemDecoration = CommItemDecoration.createVertical(context, 0,
                                                    getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(itemDecoration);

            recyclerView.setAdapter(saleGoodAdapter);

            // The "more" icon of each row opens the popup for that row, after the same bounds
            // check.
            saleGoodAdapter.setOnClickMoreListerner(new SaleGoodAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView view, int position) {
                    if(goodList == null || position < 0 || position >= goodList.size()) {
                        return;
                    }

                    clickItemMore(view, position);
                }
            });
        }else{
            saleGoodAdapter.updateAdapter();
        }
    }

    /*删除商品*/
    private void clickDelete(final int position){
        // The confirm callback uses the item captured here. The item is removed from goodList
        // and the list refreshed; no request is made here.
        if(goodList == null || position < 0 || position >= goodList.size()) {
            return;
        }
        final ShopGoodBean bean = goodList.get(position);

        new ConfirmDialog(getContext(), getResources().getString(R.string.lower_shelf_confirm_str), Gravity.LEFT)
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!goodList.remove(bean)) {
                            return;
                        }
                        // Removing the last good shows the empty layout, and the adapter is still
                        // refreshed so it matches the now-empty list.
                        if(ProductUtil.isNull(goodList)) {
                            showNullLayout("暂无商品");
                        }
                        updateRecyclerView();
                    }
                })
                .show();
    }

    /*点击商品*/
    private void clickItem(ShopGoodBean bean, int imagePosition){
        if (bean == null){
            return;
        }
        // Opens the good's detail page through GoodUtil with the bean that was clicked.
        GoodUtil.intentGoodInfo(getActivity(), bean);
    }

    /*点击更多*/
    private void clickItemMore(ImageView view, int position){
        // The popup is created on first use. A tap while it is showing closes it; otherwise it
        // opens anchored to the tapped icon for that row position.
        if (clickMorePopupWindow == null) createPopup();
        if(clickMorePopupWindow.isShowing()){
            clickMorePopupWindow.dismiss();
        }else{
            clickMorePopupWindow.showAs(view, position);
        }
    }

    private void createPopup(){
        clickMorePopupWindow = new SaleGoodClickMorePopupWindow(getContext());

        // 点击分析
        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int i) {
                clickItemAnalysis(i);
                return true;
            }
        });

        // 点击下架
        clickMorePopupWindow.setOnClickLowerShelfListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int i) {
                clickItemLowerShelf(i);
                return true;
            }
        });

        // 点击推广
        clickMorePopupWindow.setOnClickExtensionListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int i) {
                clickItemExtension(i);
                return true;
            }
        });

        // 点击分享
        clickMorePopupWindow.setOnClickShareListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View v, int i) {
                clickItemShare(i);
                return true;
            }
        });
    }

    /*点击商品：下架*/
    private void clickItemLowerShelf(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) {
            return;
        }
        // The bean is captured now, and the confirm callback removes it by equals rather than by
        // index, so it is still the right item if the list changed while the dialog was open. If
        // the bean is already gone, nothing happens.
        final ShopGoodBean bean = goodList.get(position);

        new ConfirmDialog(getContext(), getResources().getString(R.string.lower_shelf_confirm_str), Gravity.LEFT)
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike clickDelete, confirming here also closes the "more" popup if it
                        // is still showing.
                        if(clickMorePopupWindow != null && clickMorePopupWindow.isShowing()){
                            clickMorePopupWindow.dismiss();
                        }
                        if(!goodList.remove(bean)) {
                            return;
                        }
                        if(ProductUtil.isNull(goodList)) {
                            showNullLayout("暂无商品");
                        }
                        updateRecyclerView();
                    }
                })
                .show();

    }

    /*点击商品：推广*/
    private void clickItemExtension(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) {
            return;
        }

        new GoodExtensionDialog(getActivity()).show();

    }

    /*点击商品：分享*/
    private void clickItemShare(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) {
            return;
        }

        new GoodShareDialog(getContext()).show();
    }

    /*分析*/
    private void clickItemAnalysis(final int position){
        if(goodList == null || position < 0 || position >= goodList.size()) {
            return;
        }

    }

    /*更新商品在售数*/
    private void updateSaleGood(int count){
        // The count reaches the host activity only when one is known.
        if(activity != null){
            activity.updateSaleGood(count);
        }
    }

    /* 拉取服务器数据 */
    private void getData(final int currPage) {
        // A non-positive page, or a call while a request is running, only closes the refresh and
        // load-more indicators, so a pull gesture does not stay spinning.
        if (currPage <= 0 || isHttp){
            closeLoadLayout();
            return;
        }
        final FragmentActivity activity = getActivity();
        HttpUtil.getClassifySaleGoodList(activity, classifyId, currPage, classifyMark,
            new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
                @Override
                public void start() {
                    super.start();
                    // isHttp stays true from start until end, and getData rejects calls during
                    // that time.
                    isHttp = true;
                }

                @Override
                public void end() {
                    super.end();
                    isHttp = false;
                    closeLoadLayout();
                }

                @Override
                public void success(Call call, Response response, JSONObject json, String responseString) {
                    super.success(call, response, json, responseString);
                    // If the data object is missing, handling stops here, and the list, nowPage
                    // and the load-more setting stay as they were.
                    JSONObject jsonObject = json.getJSONObject("data");
                    if(ProductUtil.isNull(jsonObject)){
                        return;
                    }

                    if(currPage == 1){
                        goodList.clear();
                    }

                    // This is the last index before the new page is appended. For example, with 10
                    // goods and a page of 5, updataIndex is 9, and the insert is reported at
                    // position 10 with count 5.
                    int updataIndex = goodList.size() - 1;

                    List<ShopGoodBean> htGoodList = JSON.parseArray(jsonObject.getString("list"), ShopGoodBean.class);

                    // An empty page leaves the existing goods in place; nollNewData only shows an
                    // alert when the page came from load-more.
                    if (ProductUtil.isNull(htGoodList)) {
                        nollNewData();
                    } else {
                        goodList.addAll(htGoodList);
                    }

                    if (ProductUtil.isNull(goodList)) {
                        showNullLayout("暂无商品");
                    } else {
                        // A non-empty result shows the list. The first such result builds the
                        // adapter, page 1 redraws everything, and later pages report only the
                        // inserted range.
                        show(swipeToLoadLayout);
                        if(saleGoodAdapter == null){
                            updateRecyclerView();
                        }else if(currPage == 1){
                            saleGoodAdapter.notifyDataSetChanged();
                        }else if(null != htGoodList){
                            saleGoodAdapter.notifyItemRangeInserted(updataIndex + 1, htGoodList.size());
                        }
                    }
                    // nowPage advances even when the page was empty, so the next load-more asks
                    // for the page after it.
                    nowPage = currPage;
                    closeLoadLayout();
                    // The server's hasNextPage decides whether load-more stays on. With fastjson,
                    // a missing key reads as false here and as 0 for size.
                    swipeToLoadLayout.setLoadMoreEnabled(jsonObject.getBooleanValue("hasNextPage"));
                    updateSaleGood(jsonObject.getIntValue("size"));
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject json, String responseString, int errorType, String errorString) {
                    super.operationFail(call, response, json, responseString, errorType, errorString);
                    // Operation failures, HTTP failures and thrown errors all lead to the same
                    // httpError handling.
                    httpError();
                }

                @Override
                public void fail(Call call, Response response, int errorType) {
                    super.fail(call, response, errorType);
                    httpError();
                }

                @Override
                public void error(Call call, Throwable throwable) {
                    super.error(call, throwable);
                    httpError();
                }
            });
    }

    /*关闭刷新layout*/
    private void closeLoadLayout(){
        // Only the indicator that is active is reset. This runs from end, from success and from
        // getData's early return.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void nollNewData() {
        // The alert appears only for an empty load-more page; an empty refresh or first load gets
        // no extra message.
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(this.getContext(), "没有更多数据了...");
        }
    }

    private void httpError(){
        String title;
        // The message depends on which indicator is active when the failure is reported: refresh,
        // load-more, or neither.
        if (swipeToLoadLayout.isRefreshing()) {
            title = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            title = "加载更多数据失败";
        } else {
            title = "获取数据失败";
        }
        // Errors switch to the empty layout only while nowPage is 1 and no load more is running.
        // Otherwise a failure leaves the list as it is.
        if(nowPage == 1 && !swipeToLoadLayout.isLoadingMore()){
            showNullLayout(title);
        }
    }

    private void showNullLayout(String title){
        // Showing the empty layout also hides the swipe layout, so the list and the message never
        // appear together.
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    // 显示无数据的界面或下拉刷新的layout，其余都隐藏
    private void show(View show){
        // After each call, at most one of the two layouts is visible; passing any other view hides
        // both.
        if(show == showNullLayout) {
            UiUtil.visible(showNullLayout);
        }else{
            UiUtil.gone(showNullLayout);
        }

        if(show == swipeToLoadLayout){
            UiUtil.visible(swipeToLoadLayout);
        }else{
            UiUtil.gone(swipeToLoadLayout);
        }
    }
}
