/*
 * Shows a paged, sortable list of warehouse goods that are not on shelves, with per-item and batch
 * actions to put goods on shelves, change their category or delete them. A tab bar picks the sort
 * field and direction, which clickPosition stores in operationTag and isUp before getData requests
 * a page. Each successful response replaces (page 1) or extends goodList, the one list that the
 * adapter, the selection helpers and every removal work on. Batch mode is tracked by the
 * visibility of selectAllLayout; isMultipleSelection switches it, and selection changes end in
 * updateMultipleSelection, which repaints the select-all icon, the bottom buttons and the list.
 * Results from the category picker and the edit screen come back through onActivityResult and
 * change goodList in place.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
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
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.ShopClassifyActivity;
import com.ixrotro.smell.shop.activity.WarehouseGoodSearchActivity;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.SaleGoodTabBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.GoodTabAdapter;
import com.ixrotro.smell.shop.ui.adapter.WarehouseGoodNotShelvesGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.OperationSuccessfulDialog;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.ui.tab.OnViewTabSelectListener;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.GoodUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.call.GoodCallBack;
import com.ixrotro.smell.shop.util.http.BackgroundHttpUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WarehouseGoodNotShelvesFragment extends BaseFragment {

    @BindView(R.id.warehouse_good_not_shelves_frag_select_all_layout)
    public ViewGroup selectAllLayout; // 多选布局

    @BindView(R.id.warehouse_good_not_shelves_frag_tab_layout)
    public ViewCommonTabLayout tabLayout; // 切换tab菜单

    @BindView(R.id.warehouse_good_not_shelves_frag_show_null_layout)
    public ViewGroup showNullLayout; // 展示数据是否空布局

    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage; // 空布局图标

    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle; // 空布局提示

    @BindView(R.id.warehouse_good_not_shelves_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout; // 加载布局

    @BindView(R.id.warehouse_good_not_shelves_frag_recycler_view)
    public SwipeRecyclerView recyclerView; // 展示商品列表

    // 选择布局部分
    @BindView(R.id.warehouse_good_not_shelves_frag_select_all_icon)
    public ImageView selectAllIcon; // 全选标识

    /**
     * The icon and the text beside it are both click targets of changeMultipleSelection, and
     * isMultipleSelection swaps their labels between the batch and done states.
     */
    @BindView(R.id.warehouse_good_not_shelves_frag_is_multiple_selection_icon)
    public IconView isMultipleSelectionIcon;

    @BindView(R.id.warehouse_good_not_shelves_frag_is_multiple_selection_text)
    public TextView isMultipleSelectionText;

    /**
     * These three batch buttons are enabled and shown at full opacity only while at least one good
     * is selected; updateMultipleButtom keeps them in step with the selection count.
     */
    @BindView(R.id.warehouse_good_not_shelves_frag_upper_shelf)
    public TextView upperShelfGoodList;

    @BindView(R.id.warehouse_good_not_shelves_frag_update_classify)
    public TextView updateClassifyGoodList;

    @BindView(R.id.warehouse_good_not_shelves_frag_delete_good)
    public TextView deleteGoodList;

    /**
     * Set only after a successful response, so a failed load-more leaves it unchanged and the next
     * load-more asks for the same page again.
     */
    private int nowPage = 1; // 商品当前页
    /**
     * True from the request's start() callback to its end() callback; while it is set, getData
     * drops new requests instead of running them in parallel.
     */
    private boolean isHttp = false; // 是否获取商品中
    /**
     * Set when a page-1 load is asked for while a request is running; end() clears it and issues
     * page 1 again, so a refresh during a load-more is delayed rather than lost.
     */
    private boolean isReloadPending = false; // 请求中收到的第一页刷新

    /**
     * Sort value of the selected tab, sent unchanged with every page request; it keeps -1 only
     * until init selects the first tab.
     */
    private int operationTag = -1; // 操作标识
    /**
     * Sort direction sent with every page request, copied from the selected tab bean in
     * clickPosition.
     */
    private boolean isUp = true; // 是否正序

    private List<SaleGoodTabBean> tabList = new ArrayList<>(); // tab 数据

    /**
     * The adapter is built on this list, and loading, selection and removals all work on it.
     */
    private List<ShopGoodBean> goodList = new ArrayList<>(); // 数据列表
    private GoodTabAdapter goodTabAdapter = null; // 商品tab菜单适配器
    private WarehouseGoodNotShelvesGoodAdapter goodAdapter = null; // 商品列表适配器

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Inflated without a parent, then bound before init runs, because init reads the bound tab
        // layout, image and loading layout.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_warehouse_good_not_shelves, null);
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    private void init() {
        // Tab 数据处理
        if (this.tabList == null) this.tabList = new ArrayList<>();
        // Tabs are cleared before being added so a second init does not duplicate them; the labels
        // read price, stock and time, and 2, 3 and 5 are the operation tags sent as the sort
        // value.
        this.tabList.clear();
        this.tabList.add(new SaleGoodTabBean("价格", 2));
        this.tabList.add(new SaleGoodTabBean("库存", 3));
        this.tabList.add(new SaleGoodTabBean("时间", 5));

        // 商品处理
        if (this.goodList == null) this.goodList = new ArrayList<>();
        this.goodList.clear();

        // 空布局处理
        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);

        // 商品tab菜单处理
        this.goodTabAdapter = new GoodTabAdapter(getContext(), this.tabList, tabLayout);
        tabLayout.setAdapter(this.goodTabAdapter);
        // The tab layout reports the tapped position together with an isUp flag, which
        // clickPosition uses to decide between forcing ascending order and flipping the current
        // order.
        tabLayout.setOnTabSelectListener(new OnViewTabSelectListener() {
            @Override
            public void onTabSelect(int position, boolean isUp) {
                clickPosition(position, isUp); // 点击具体的tab菜单
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 选择当前tab并加载数据
        this.clickPosition(tabLayout.getCurrentTab(), true, true);

        // 注册刷新加载
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() { // 数据刷新加载
                // A refresh always asks for page 1, whose success clears goodList before adding
                // the new goods.
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() { // 数据分页加载
                // Asks for the page after the last one loaded; if a request is still running,
                // getData drops it and only closes the indicator.
                getData(nowPage + 1);
            }
        });
    }

    /**
     * 点击切换tab菜单
     */
    private void clickPosition(int position, boolean isUp) {
        // Tab taps pass isReloadData false, so updateListDate only turns on the refresh indicator
        // instead of calling getData itself.
        clickPosition(position, isUp, false);
    }

    // 点击具体的菜单
    private void clickPosition(int position, boolean isUp, boolean isReloadData) {
        // An out-of-range position does nothing, not even a tab redraw. With isUp true the tab is
        // forced to ascending; with false its direction flips, e.g. a stock tab that is ascending
        // becomes descending.
        if (position >= 0 && position < tabList.size()) {
            SaleGoodTabBean tabBean = tabList.get(position);
            if (tabBean != null) {
                if (isUp) {
                    tabBean.setUp(true);
                } else {
                    tabBean.setUp(!tabBean.isUp());
                }

                // Batch mode is left before the sort changes, so a selection made on the old order
                // is not carried into the reloaded list.
                this.resetMenu();
                this.updateListDate(tabBean.getOperationTag(), tabBean.isUp(),  isReloadData);
            }
            // Redrawn after the bean's direction changed so the tab layout shows the new order.
            tabLayout.notifyDataSetChanged();
        }
    }

    // 刷新recyclerView
    private void updateRecyclerView() {

        // The adapter, swipe menu, layout manager, listeners and divider are set up once, on the
        // first call; later calls only ask the existing adapter to update.
        if (this.goodAdapter == null) {
            final Context context = getContext();

            this.goodAdapter = new WarehouseGoodNotShelvesGoodAdapter(context, this.goodList);

            // 商品菜单
            SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, final int position) {
                    // Each row gets one right-side item, the delete button, sized from a shared
                    // dimension and filling the row's height.
                    final int menuWidth = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);

                    { // 删除按钮。
                        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                        deleteItem.setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_recycler_view_menu_delete_background));
                        deleteItem.setText("删除");
                        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        deleteItem.setWidth(menuWidth);
                        deleteItem.setTextSize(15);
                        deleteItem.setTextColor(Color.WHITE);
                        rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
                    }
                }
            };
            this.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context));

            this.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() { // 菜单点击
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                    menuBridge.closeMenu();

                    int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                    int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                    // -1 为右侧菜单
                    if (direction == -1 && menuPosition == 0) {
                        clickDelete(position); // 删除点击
                    }
                }
            });
            this.recyclerView.setOnItemClickListener(new OnItemClickListener() { // 数据点击
                @Override
                public void onItemClick(View view, int position) {
                    // The position is checked against goodList because the list can shrink after
                    // deletions and shelving.
                    if (goodList == null || position < 0 || position >= goodList.size()) return;
                    ShopGoodBean goodBean = goodList.get(position);
                    if (goodBean != null && goodAdapter != null) {
                        // goodAdapter.isMultipleSelection() 是否多选
                        if (goodAdapter.isMultipleSelection()) { // 多选处理
                            clickSelectItem(goodBean, position);
                        } else { // 非多选
                            clickItem(goodBean, position);
                        }
                    }
                }
            });
            this.recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int i) { // 长按点击就批量
                    // Long press enters batch mode; if batch mode is already on,
                    // isMultipleSelection skips the reset and only repaints.
                    isMultipleSelection(true);
                }
            });
            this.recyclerView.setSwipeItemMenuEnabled(-1, true);
            final CommItemDecoration mCommItemDecoration = CommItemDecoration.createVertical(context, 0, getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            this.recyclerView.addItemDecoration(mCommItemDecoration);
            this.recyclerView.setAdapter(this.goodAdapter);

            /*
             * 点击编辑
             */
            goodAdapter.setOnClickEditModificationListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickEditModification(position);
                }
            });
            // 点击上架
            this.goodAdapter.setOnClickUpperShelfGoodListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickUpperShelfGood(position);
                }
            });
        } else {
            // The adapter already exists, so it is only asked to refresh from goodList.
            this.goodAdapter.updateAdapter();
        }
    }

    // 点击删除
    private void clickDelete(final int position) {
        // The bean is captured at click time, so the delete confirmed later targets this good even
        // if the list changes meanwhile.
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        final ShopGoodBean goodBean = goodList.get(position);
        if (goodBean != null) {
            // Nothing is removed until the dialog is confirmed, and goodList changes only inside
            // the success callback.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.delete_good_confirm_str));
            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodUtil.deleteGood(getActivity(), goodBean, new GoodCallBack() {
                        @Override
                        public void success(JSONObject data, String data2) {
                            // Removes the confirmed good wherever it now sits in the list.
                            goodList.remove(goodBean);
                            updateListUiShow();
                            // Leaving batch mode ends in updateMultipleSelection, which also
                            // repaints the list after the removal.
                            isMultipleSelection(false);
                        }
                    });
                }
            }).show();
        }
    }

    // 点击具体的商品
    private void clickItem(ShopGoodBean ShopGoodBean, int position) {
        if (ShopGoodBean == null) return;

        // Outside batch mode a tap opens the good's detail screen through GoodUtil; position is
        // not used.
        GoodUtil.intentGoodInfo(getActivity(), ShopGoodBean);
    }

    // 多选的点击
    private void clickSelectItem(ShopGoodBean ShopGoodBean, int position) {
        if (ShopGoodBean == null) return;

        // Flips only this good's flag; updateMultipleSelection then recomputes the select-all
        // icon, the button state and the list.
        ShopGoodBean.setSelect(!ShopGoodBean.isSelect());

        this.updateMultipleSelection(); // 更新多选的展示
    }

    /*
     * 多选
     */
    @OnClick({R.id.warehouse_good_not_shelves_frag_is_multiple_selection_icon, R.id.warehouse_good_not_shelves_frag_is_multiple_selection_text})
    public void changeMultipleSelection(View view) {
        // The new mode is the opposite of the current one, read from selectAllLayout's visibility.
        boolean multipleSelection = this.selectAllLayout.getVisibility() != View.VISIBLE;
        isMultipleSelection(multipleSelection);
    }

    // 设置多选
    private void isMultipleSelection(boolean multipleSelection) {
        if (multipleSelection) { // 开启批量
            // Entering clears every selection first, so a new batch starts empty; leaving keeps
            // the flags. Both branches are guarded by visibility, so asking for the current mode
            // changes nothing.
            if (selectAllLayout.getVisibility() != View.VISIBLE) {
                this.resetSelect(); // 重置选择数据
                UiUtil.visible(selectAllLayout);
                if (this.goodAdapter != null) this.goodAdapter.setMultipleSelection(true);
                this.isMultipleSelectionText.setText("完成");
                this.isMultipleSelectionIcon.setText(this.getResources().getString(R.string.completion_icon));
            }
        } else { // 关闭批量
            if (selectAllLayout.getVisibility() == View.VISIBLE) {
                UiUtil.gone(selectAllLayout);
                if (this.goodAdapter != null) this.goodAdapter.setMultipleSelection(false);
                this.isMultipleSelectionText.setText("批量");
                this.isMultipleSelectionIcon.setText(this.getResources().getString(R.string.batch_icon));
            }
        }

        // Runs whether or not the mode changed, so callers also use this method to repaint the
        // list and the batch controls.
        this.updateMultipleSelection(); // 更新多选的展示
    }

    /*
     * 匹配全选或者非全选
     */
    private void updateSelectAll() {
        // The bottom buttons are updated first, then the icon shows selected only when every good
        // is selected.
        this.updateMultipleButtom(); // 更新多选菜单状态
        if (this.isSelectAll()) {
            GlideUtil.show(getContext(), selectAllIcon, R.drawable.multiple_selection_select_background);
        } else {
            GlideUtil.show(getContext(), selectAllIcon, R.drawable.multiple_selection_unselect_background);
        }
    }

    /*
     * 该数据是否全选
     */
    private boolean isSelectAll() {
        // An empty list counts as not all selected, so the select-all icon shows unselected when
        // there are no goods.
        if (this.goodList == null || this.goodList.size() <= 0) return false;
        for (int i = 0; i < this.goodList.size(); i++) {
            if (!this.goodList.get(i).isSelect()) return false;
        }
        return true;
    }


    /*
     * 点击全选
     */
    @OnClick({R.id.warehouse_good_not_shelves_frag_select_all_layout, R.id.warehouse_good_not_shelves_frag_select_all_icon})
    public void clickSelectAll(View view) {
        // Tapping select-all toggles: with all goods selected it clears them, otherwise it selects
        // every good, e.g. 3 of 5 selected becomes 5 of 5.
        if (this.isSelectAll()) { // 全选后要点击就重置选择
            this.resetSelect(); // 重置选择数据
        } else {
            this.setSelectAll(); // 全部选择
        }
        this.updateMultipleSelection(); // 更新多选的展示
    }

    /*
     * 重置选择的数据
     */
    private void resetSelect() {
        if (this.goodList == null || this.goodList.size() <= 0) return;
        for (int i = 0; i < this.goodList.size(); i++) {
            this.goodList.get(i).setSelect(false);
        }
    }

    /*
     * 全选
     */
    private void setSelectAll() {
        if (this.goodList == null || this.goodList.size() <= 0) return;
        for (int i = 0; i < this.goodList.size(); i++) {
            this.goodList.get(i).setSelect(true);
        }
    }

    /**
     * 更新批量操作
     */
    private void updateMultipleSelection() {
        // Icon and buttons are recomputed before the list is redrawn from the same selection
        // flags.
        this.updateSelectAll(); // 是否将数据全选
        this.updateRecyclerView(); // 更新多选的展示
    }

    /*
     * 选择的商品数量
     */
    private int getSelectSum() {
        // Counts goods whose select flag is set; the batch actions and the buttons use it to
        // require at least one selection.
        if (this.goodList == null || this.goodList.size() <= 0) return 0;
        int sum = 0;
        for (int i = 0; i < this.goodList.size(); i++) {
            if (this.goodList.get(i).isSelect()) sum++;
        }
        return sum;
    }

    /*
     * 选择的商品
     */
    private List<ShopGoodBean> getSelectList() {
        // Returns a new list holding the selected goods in list order, empty when none are
        // selected.
        List<ShopGoodBean> selectList = new ArrayList<>();
        if (this.goodList == null || this.goodList.size() <= 0) return selectList;
        for (int i = 0; i < this.goodList.size(); i++) {
            if (this.goodList.get(i).isSelect()) selectList.add(this.goodList.get(i));
        }
        return selectList;
    }

    /**
     * 修改商品分类
     */
    @OnClick({R.id.warehouse_good_not_shelves_frag_update_classify})
    public void updateClassify(View view) {
        // With nothing selected only a toast is shown and the picker is not opened.
        if (this.getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
        } else {
            Intent intent = new Intent(getContext(), ShopClassifyActivity.class);
            // The picker is opened for a result under RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK;
            // onActivityResult applies the chosen category to the goods still selected then.
            intent.putExtra("RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY", true);
            startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK);
        }
    }

    /**
     * 对商品列表进行删除
     */
    @OnClick({R.id.warehouse_good_not_shelves_frag_delete_good})
    public void deleteGood(View view) {
        if (this.getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.delete_good_confirm_str));
            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked again at confirm time because the list may have been emptied while
                    // the dialog was open.
                    if (goodList == null || goodList.size() <= 0) return;

                    // The selection is read when the dialog is confirmed, not when the button was
                    // pressed.
                    GoodUtil.deleteGood(getActivity(), getSelectList(), new GoodCallBack() {
                        @Override
                        public void success(JSONObject data, String data2) {
                            // Walking from the end lets remove(i) run without shifting the indexes
                            // still to be visited, e.g. removing index 4 before index 2.
                            for (int i = goodList.size() - 1; i >= 0; i--) {
                                if (goodList.get(i).isSelect()) goodList.remove(i);
                            }
                            // Shows the empty layout only when no goods remain; leaving batch mode
                            // afterwards redraws the list.
                            updateListUiShow();
                            isMultipleSelection(false);
                        }
                    });
                }
            }).show();
        }
    }

    /**
     * 搜索展开
     */
    @OnClick(2131297883)
    public void toSearchLayout() {
        // Opens the search screen with a search type extra of 3; no result is expected back.
        Intent intent = new Intent(getContext(), WarehouseGoodSearchActivity.class);
        intent.putExtra("WAREHOUSE_GOOD_SEARCH_ACTIVITY_SEARCH_TYPE", 3);
        startActivity(intent);
    }

    /**
     * 对商品进行上架
     */
    @OnClick({R.id.warehouse_good_not_shelves_frag_upper_shelf})
    public void upperShelf(View view) {
        if (this.getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.upper_shelf_confirm_str));
            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goodList == null || goodList.size() <= 0) return;

                    GoodUtil.updateGoodUpperShelf(getActivity(), getSelectList(), new GoodCallBack() {
                        @Override
                        public void success(JSONObject data, String data2) {
                            // Same backward walk as batch delete, also skipping null entries
                            // before reading their flags.
                            for (int i = goodList.size() - 1; i >= 0; i--) {
                                if (goodList.get(i) != null && goodList.get(i).isSelect()) {
                                    goodList.remove(i);
                                }
                            }
                            // Leaving batch mode redraws the list without the shelved goods before
                            // the empty check and the success dialog.
                            isMultipleSelection(false);
                            updateListUiShow();
                            new OperationSuccessfulDialog(getContext(), getResources().getString(R.string.upper_shelf_success_str)).show();
                        }
                    });
                }
            }).show();
        }
    }

    // 点击编辑
    private void clickEditModification(int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        ShopGoodBean goodBean = goodList.get(position);
        if (goodBean != null) {
            Intent intent = new Intent(getContext(), ReleaseGoodActivity.class);
            // The good's product id is sent under the RELEASE_GOOD_ACTIVITY_STORE_ID key; on
            // success the edit screen returns a good id that onActivityResult removes from this
            // list.
            intent.putExtra("RELEASE_GOOD_ACTIVITY_STORE_ID", goodBean.getProductId());
            intent.putExtra("RELEASE_GOOD_ACTIVITY_IS_BACK_DATA", true);
            this.startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD);
        }
    }

    // 点击商品上架
    private void clickUpperShelfGood(final int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) return;
        final ShopGoodBean goodBean = goodList.get(position);
        if (goodBean != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.upper_shelf_confirm_str));
            confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single-good shelving happens outside batch mode, so updateMultipleSelection
                    // is called directly to redraw the list after removal.
                    GoodUtil.updateGoodUpperShelf(getActivity(), goodBean, new GoodCallBack() {
                        @Override
                        public void success(JSONObject data, String data2) {
                            goodList.remove(goodBean);
                            updateMultipleSelection();
                            updateListUiShow();
                            new OperationSuccessfulDialog(getContext(), getResources().getString(R.string.upper_shelf_success_str)).show();
                        }
                    });
                }
            }).show();
        }
    }

    /**
     * A back key release while batch mode is on only leaves batch mode and reports the event as
     * handled; otherwise false leaves it to the caller.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (selectAllLayout.getVisibility() == View.VISIBLE) {
                this.isMultipleSelection(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK: // 选择商品分类回调
                if (resultCode == AppStr.SELECT_SHOP_CLASSIFY_OK && data != null) {
                    SelectClassifyBean selectClassify = (SelectClassifyBean) data.getSerializableExtra("SELECT_SHOP_CLASSIFY_OK_DATA");
                    // If the picker returned nothing or no goods are selected any more, no request
                    // is sent.
                    if (selectClassify == null || this.getSelectSum() <= 0) return;
                    GoodUtil.updateGoodClassify(getActivity(), this.getSelectList(), selectClassify, new GoodCallBack() {
                        @Override
                        public void success(JSONObject data, String data2) {
                            // Changing the category keeps the goods in this list; success only
                            // leaves batch mode and asks for a background refresh of the shop's
                            // categories.
                            UiUtil.toast(getContext(), "修改商品分类成功");
                            isMultipleSelection(false);
                            BackgroundHttpUtil.updateShopClassification();
                        }
                    });
                }
                break;
            case AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD: // 发布商品页面回调
                if (resultCode == AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD_SUCCESS && data != null) {
                    // Defaults to -1 when the extra is missing, which deleteGoodId ignores because
                    // it accepts only ids above zero.
                    long goodId = data.getLongExtra("RELEASE_GOOD_ACT_BACK_GOOD_ID", -1);
                    this.deleteGoodId(goodId); // 删除对应的商品
                }
                break;
        }
    }

    /**
     * 创建对象
     */
    public static WarehouseGoodNotShelvesFragment newInstance() {
        // Created without arguments; all state is set up in onLoad.
        WarehouseGoodNotShelvesFragment fragment = new WarehouseGoodNotShelvesFragment();
        return fragment;
    }

    /*
     * 重置支撑部分
     */
    private void resetMenu() {
        // Only leaves batch mode when it is on, so a tab change never shows a batch from the
        // previous order.
        if (selectAllLayout.getVisibility() == View.VISIBLE) {
            this.isMultipleSelection(false);
        }
    }

    /*
     * 更新商品数据显示
     */
    private void updateListDate(int operationTag, boolean isUp) {
        updateListDate(operationTag, isUp, false);
    }

    private void updateListDate(int operationTag, boolean isUp, boolean isReloadData) {
        if (this.goodList == null) this.goodList = new ArrayList<>();

        this.operationTag = operationTag;
        this.isUp = isUp;
        // The adapter is created before any page arrives, so success can use notify calls on it.
        this.updateRecyclerView();

        // Only the initial load calls getData here; tab taps only turn on the refresh indicator.
        if (isReloadData) {
            showNullLayout("加载商品中...");
            this.getData(1);
        } else {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /*
     * 商品刷新
     */
    private void getData(final int page) {
        // Pages below 1 and any request while one is running are dropped after closing the
        // indicators; a page-1 request during a load-more instead sets isReloadPending so end()
        // repeats it.
        if (page <= 0 || this.isHttp) {
            if (page == 1 && this.isHttp) this.isReloadPending = true;
            closeLoadLayout(); // 关闭加载显示
            return;
        }

        // Batch mode ends before each request, since a page-1 response replaces the goods being
        // selected.
        this.isMultipleSelection(false); // 取消批量

        HttpUtil.getWarehouseGoodNotShelvesList(getActivity(), this.operationTag, this.isUp, page, new OnHttpCallBack(new HttpHelper(getActivity())
                .setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                isHttp = false;
                closeLoadLayout(); // 关闭加载显示
                if (isReloadPending) {
                    isReloadPending = false;
                    getData(1);
                }
            }

            @Override
            public void success(Call call, Response response, JSONObject json, final String msg) {
                super.success(call, response, json, msg);

                // Without a data object the method returns before touching goodList, nowPage or
                // the load-more flag.
                JSONObject data = json.getJSONObject("data");
                if (ProductUtil.isNull(data)) return;

                // 重置部分数据
                if (page == 1) { // 重置商品数据
                    goodList.clear();
                }

                // Last index before the new goods are added, clamped to 0 for an empty list; with
                // 20 goods it is 19, so inserts start at position 20.
                int nowSize = goodList.size() - 1;
                if (nowSize < 0) nowSize = 0;

                // This local list shadows the field, so the field is reached through
                // WarehouseGoodNotShelvesFragment.this below.
                List<ShopGoodBean> goodList = JSON.parseArray(data.getString("list"), ShopGoodBean.class);
                // An empty page adds nothing; nollNewData only tells the user when a load-more was
                // running.
                if (ProductUtil.isNull(goodList)) { // 没有更新数据了
                    nollNewData();
                } else {
                    // 商铺商品数据
                    WarehouseGoodNotShelvesFragment.this.goodList.addAll(goodList);
                }

                if (ProductUtil.isNull(WarehouseGoodNotShelvesFragment.this.goodList)) { // 商铺商品数据
                    showNullLayout("暂无商品");
                } else { // 商铺商品数据
                    show(swipeToLoadLayout);
                    if (goodAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (page == 1) {
                            goodAdapter.notifyDataSetChanged();
                        } else {
                            // Range insert for later pages, e.g. 20 goods already shown and 20 new
                            // ones gives notifyItemRangeInserted(20, 20).
                            goodAdapter.notifyItemRangeInserted(nowSize + 1, goodList == null ? 0 : goodList.size());
                        }
                    }
                }

                // nowPage advances only here, after the goods were merged, so load-more always
                // builds on the last page that succeeded.
                nowPage = page; // 更新显示页
                closeLoadLayout(); // 关闭加载显示

                // 查看是否还有更多数据
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, final String msg, int code, final String dataMsg) {
                super.operationFail(call, response, json, msg, code, dataMsg);
                // All three failure callbacks share httpError, which picks a message from the
                // indicator state.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                httpError();
            }

            @Override
            public void error(Call call, final Throwable e) {
                super.error(call, e);
                httpError();
            }
        });
    }

    // 关闭加载显示
    private void closeLoadLayout() {
        // Each indicator is cleared only when it is active, so this is called freely from guards,
        // end() and success.
        if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
    }

    // 数据加载完毕
    private void nollNewData() {
        // On page 1 an empty result instead ends in the empty layout with its own message.
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    // 网络异常
    private void httpError() {
        // The refresh message wins over the load-more message when both indicators are active;
        // otherwise a generic failure text is used.
        String errorContent = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            errorContent = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            errorContent = "加载更多数据失败";
        }

        // The error layout replaces the list only while page 1 is current and no load-more is
        // running, so a failed load-more keeps the goods already shown.
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) { // 只有第一页才会展现无网络状态
            showNullLayout(errorContent);
        }
    }

    @OnClick(2131297878) // 点击加载商品
    public void reLoadData() {
        // Retry shows the loading text in the empty layout and asks for page 1 again.
        showNullLayout("加载商品中...");
        getData(1);
    }

    // 展示空状态布局
    private void showNullLayout(String nullIcon) {
        // The given text replaces the empty layout's title.
        show(showNullLayout);
        nullLayoutTitle.setText(nullIcon); // 更换显示title
    }

    // 数据展示
    private void show(View view) {
        // At most one of the two layouts stays visible; passing any other view hides both.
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

    /*
     * 底部按钮展示
     */
    private void updateMultipleButtom() {
        // Fewer than one selected disables all three batch buttons and dims them to half opacity;
        // otherwise they are enabled at full opacity.
        if (this.getSelectSum() <= 0) {
            upperShelfGoodList.setEnabled(false); // 上架按钮
            upperShelfGoodList.setAlpha(0.5f);
            updateClassifyGoodList.setEnabled(false); // 修改分类
            updateClassifyGoodList.setAlpha(0.5f);
            deleteGoodList.setEnabled(false); // 删除
            deleteGoodList.setAlpha(0.5f);
        } else {
            upperShelfGoodList.setEnabled(true); // 上架按钮
            upperShelfGoodList.setAlpha(1f);
            updateClassifyGoodList.setEnabled(true); // 修改分类
            updateClassifyGoodList.setAlpha(1f);
            deleteGoodList.setEnabled(true); // 删除
            deleteGoodList.setAlpha(1f);
        }
    }

    // 空布局
    private void updateListUiShow() {
        // Only handles the empty case; callers redraw the list themselves when goods remain.
        if (ProductUtil.isNull(this.goodList)) { // 数据为空
            this.showNullLayout("暂无商品");
        }
    }

    // 删除对应的商品
    private void deleteGoodId(long goodId) {
        // Ids of zero or less, including the -1 default from onActivityResult, are ignored, as is
        // an empty list.
        if (ProductUtil.isNull(this.goodList) || goodId <= 0) return;

        int deletePosition = -1;

        // Only the first good with this product id is removed; the loop stops there.
        for (int i = 0; i < this.goodList.size(); i++) {
            ShopGoodBean shopGoodBean = this.goodList.get(i);
            if (shopGoodBean != null && shopGoodBean.getProductId() == goodId) {

                this.goodList.remove(i);
                deletePosition = i;
                break;
            }
        }

        if (deletePosition < 0) return;

        if (ProductUtil.isNull(this.goodList)) { // 没有数据
            this.showNullLayout("暂无商品");
        } else {
            if (this.goodAdapter == null) {
                this.updateRecyclerView();
            } else {
                // The adapter is told about the single removal at the index the good had.
                this.goodAdapter.notifyItemRemoved(deletePosition);
            }
        }
    }
}
