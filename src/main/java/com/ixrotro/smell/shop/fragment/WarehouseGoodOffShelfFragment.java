/*
 * Shows a paged, sortable list of the shop's warehouse goods fetched through
 * HttpUtil.getWarehouseGoodOffShelfList. Each good can be put on shelf, deleted, edited, changed
 * in category or opened for analysis, one at a time or as a batch. A tab bar sets the sort tag and
 * direction, and getData sends them with a page number: page 1 replaces goodList and later pages
 * append to it, and SaleGoodAdapter is built from that same list. Batch mode is on exactly when
 * selectAllLayout is visible, and each good's select flag holds the selection, which the
 * select-all icon and bottom buttons read back through updateMultipleSelection. Single and batch
 * actions confirm in a dialog, call GoodUtil and, on success, remove the goods from goodList
 * before redrawing.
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
import com.ixrotro.smell.shop.activity.GoodAnalysisInfoActivity;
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
import com.ixrotro.smell.shop.ui.adapter.GoodTabAdapter;
import com.ixrotro.smell.shop.ui.adapter.SaleGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.OperationSuccessfulDialog;
import com.ixrotro.smell.shop.ui.popup.WarehouseGoodOffShelfClickMorePopupWindow;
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
import com.ixrotro.smell.shop.util.http.BackgroundHttpUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WarehouseGoodOffShelfFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onLoad; they are null until then, so no method that touches
     * them may run before onLoad.
     */
    @BindView(R.id.warehouse_good_off_shelf_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.warehouse_good_off_shelf_frag_recycler_view)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.warehouse_good_off_shelf_frag_tab_layout)
    public ViewCommonTabLayout tabLayout;
    @BindView(R.id.warehouse_good_off_shelf_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    /**
     * Bottom bar shown only in batch mode; its visibility is the one flag the fragment checks to
     * know whether batch mode is on.
     */
    @BindView(R.id.warehouse_good_off_shelf_frag_select_all_layout)
    public ViewGroup selectAllLayout;
    @BindView(R.id.warehouse_good_off_shelf_frag_select_all_icon)
    public ImageView selectAllIcon;
    @BindView(R.id.warehouse_good_off_shelf_frag_delete_good)
    public TextView deleteGoodList;
    @BindView(R.id.warehouse_good_off_shelf_frag_update_classify)
    public TextView updateClassifyGoodList;
    @BindView(R.id.warehouse_good_off_shelf_frag_upper_shelf)
    public TextView upperShelfGoodList;
    @BindView(R.id.warehouse_good_off_shelf_frag_is_multiple_selection_icon)
    public IconView isMultipleSelectionIcon;
    @BindView(R.id.warehouse_good_off_shelf_frag_is_multiple_selection_text)
    public TextView isMultipleSelectionText;

    /**
     * Last page that loaded successfully; load-more asks for nowPage + 1, and failures leave it
     * unchanged so the same page is asked for again.
     */
    private int nowPage = 1;
    /**
     * True while a list request runs, set in start and cleared in end; getData refuses new
     * requests while it is set.
     */
    private boolean isHttp = false;
    /**
     * Remembers a page-1 request that arrived while another request was running, so end can issue
     * it once that one finishes.
     */
    private boolean isReloadPending = false;
    /**
     * Sort tag and direction sent with every list request; operationTag stays -1 until
     * clickPosition copies them from a tab.
     */
    private int operationTag = -1;
    private boolean isUp = true;

    /**
     * tabList holds the four sort tabs built in init; goodList is handed to SaleGoodAdapter when
     * it is created, and is only reassigned when null, so every later change edits it in place.
     */
    private List<SaleGoodTabBean> tabList = new ArrayList<>();
    private List<ShopGoodBean> goodList = new ArrayList<>();
    private GoodTabAdapter goodTabAdapter = null;

    /**
     * Both are created lazily: the adapter on the first updateRecyclerView, the popup on the first
     * clickItemMore.
     */
    private SaleGoodAdapter saleGoodAdapter = null;
    private WarehouseGoodOffShelfClickMorePopupWindow clickMorePopupWindow = null;

    /**
     * Tapping the empty or error layout retries from page 1, putting the loading text up first.
     */
    @OnClick(R.id.warehouse_good_off_shelf_frag_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载商品中...");
        getData(1);
    }

    /**
     * Toggles batch mode, taking the visibility of selectAllLayout as the current state.
     */
    @OnClick({R.id.warehouse_good_off_shelf_frag_is_multiple_selection_icon, R.id.warehouse_good_off_shelf_frag_is_multiple_selection_text})
    public void changeMultipleSelection(View view) {
        isMultipleSelection(selectAllLayout.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.warehouse_good_off_shelf_frag_search)
    public void toSearchLayout() {
        Intent intent = new Intent(getContext(), WarehouseGoodSearchActivity.class);
        intent.putExtra("WAREHOUSE_GOOD_SEARCH_ACTIVITY_SEARCH_TYPE", 2);
        startActivity(intent);
    }

    //点击选择全部
    @OnClick({R.id.warehouse_good_off_shelf_frag_select_all_icon, R.id.warehouse_good_off_shelf_frag_select_all})
    public void clickSelectAll(View view) {
        if (isSelectAll()) {
            resetSelect();
        } else {
            setSelectAll();
        }
        updateMultipleSelection();
    }

    //修改分类
    @OnClick(R.id.warehouse_good_off_shelf_frag_update_classify)
    public void updateClassify(View view) {
        // The chosen category comes back in onActivityResult, which reads the selection again at
        // that point rather than taking it now.
        if (getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
            return;
        }
        Intent intent = new Intent(getContext(), ShopClassifyActivity.class);
        intent.putExtra("RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY", true);
        startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK);
    }

    //批量删除
    @OnClick(R.id.warehouse_good_off_shelf_frag_delete_good)
    public void deleteGood(View view) {
        if (getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
            return;
        }
        new ConfirmDialog(getContext(), getResources().getString(R.string.delete_good_confirm_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodList == null || goodList.size() <= 0) {
                            //无商品
                            return;
                        }
                        // The selection is collected when the user confirms, so flag changes made
                        // while the dialog was open are included.
                        GoodUtil.deleteGood(getActivity(), getSelectList(), new GoodCallBack() {
                            @Override
                            public void success(JSONObject json, String url) {
                                // Walks backwards so a removal does not shift indexes still to be
                                // visited; with selected goods at 1 and 3, removing 3 first leaves
                                // 1 where it was.
                                for (int i = goodList.size() - 1; i >= 0; i--) {
                                    if (goodList.get(i).isSelect()) {
                                        //已选中
                                        goodList.remove(i);
                                    }
                                }
                                // updateListUiShow only switches to the empty layout; leaving
                                // batch mode next always ends in updateMultipleSelection, which
                                // also refreshes the adapter for the removed rows.
                                updateListUiShow();//刷新列表
                                isMultipleSelection(false);
                            }
                        });
                    }
                })
                .show();
    }

    //上架
    @OnClick(R.id.warehouse_good_off_shelf_frag_upper_shelf)
    public void upperShelf(View view) {
        if (getSelectSum() <= 0) {
            UiUtil.toast(getContext(), "请选择商品");
            return;
        }
        new ConfirmDialog(getContext(), getResources().getString(R.string.upper_shelf_confirm_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodList == null || goodList.size() <= 0) {
                            //无商品
                            return;
                        }
                        // Same flow as batch delete, except null goods are skipped in the removal
                        // loop and a success dialog is shown once the list is updated.
                        GoodUtil.updateGoodUpperShelf(getActivity(), getSelectList(), new GoodCallBack() {
                            @Override
                            public void success(JSONObject json, String url) {
                                for (int i = goodList.size() - 1; i >= 0; i--) {
                                    if (goodList.get(i) != null && goodList.get(i).isSelect()) {
                                        //已选中
                                        goodList.remove(i);
                                    }
                                }
                                isMultipleSelection(false);
                                updateListUiShow();//刷新列表
                                new OperationSuccessfulDialog(getContext(), getResources().getString(R.string.upper_shelf_success_str))
                                        .show();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two results: a good resubmitted from ReleaseGoodActivity, which is then dropped
        // from this list by its id, and a category picked in ShopClassifyActivity for the current
        // batch selection.
        switch (requestCode) {
            case AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD:
                if (resultCode == AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD_SUCCESS) {
                    //删除
                    if (data != null) {
                        // -1 is the default when the extra is missing; deleteGoodId ignores any id
                        // of zero or below.
                        deleteGoodId(data.getLongExtra("RELEASE_GOOD_ACT_BACK_GOOD_ID", -1));
                    }
                }
                break;
            case AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK:
                //修改商品分类
                if (resultCode == AppStr.SELECT_SHOP_CLASSIFY_OK && data != null) {
                    SelectClassifyBean sele = (SelectClassifyBean) data.getSerializableExtra("SELECT_SHOP_CLASSIFY_OK_DATA");
                    if (sele != null) {
                        // The selection is read now, so it must still be set when
                        // ShopClassifyActivity returns; with nothing selected the picked category
                        // is dropped without a message.
                        if (getSelectSum() > 0) {
                            //改变分类
                            GoodUtil.updateGoodClassify(getActivity(), getSelectList(), sele, new GoodCallBack() {
                                @Override
                                public void success(JSONObject json, String url) {
                                    UiUtil.toast(getContext(), "修改商品分类成功");
                                    isMultipleSelection(false);
                                    // The list is neither reloaded nor edited here; only batch
                                    // mode is closed and
                                    // BackgroundHttpUtil.updateShopClassification is called.
                                    BackgroundHttpUtil.updateShopClassification();
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    public static WarehouseGoodOffShelfFragment newInstance() {
        return new WarehouseGoodOffShelfFragment();
    }

    /**
     * Inflates with no parent, binds the views, and only then runs init, which needs the bound
     * views and starts the first load.
     */
    @Override
    public View onLoad(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_warehouse_good_off_shelf, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Builds the four sort tabs with tags 2 to 5, empties goodList and wires the tab bar. It then
     * triggers the first load through clickPosition with isInit true, and only afterwards
     * registers the refresh listener (page 1) and the load-more listener (page nowPage + 1).
     */
    private void init() {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }

        tabList.clear();
        tabList.add(new SaleGoodTabBean("价格", 2));
        tabList.add(new SaleGoodTabBean("库存", 3));
        tabList.add(new SaleGoodTabBean("浏览量", 4));
        tabList.add(new SaleGoodTabBean("时间", 5));
        if (goodList == null) {
            goodList = new ArrayList<>();
        }

        goodList.clear();

        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 68, 68, R.drawable.merchant_entry_act_null_layout_good_icon);

        goodTabAdapter = new GoodTabAdapter(getContext(), tabList, tabLayout);
        tabLayout.setAdapter(goodTabAdapter);
        tabLayout.setOnTabSelectListener(new OnViewTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position, boolean fromUser) {
                clickPosition(position, fromUser);
            }
        });
        //初始化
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
                getData(nowPage + 1);
            }
        });
    }

    /**
     * Form used for tab select events, where fromUser becomes isSelect; it never takes the
     * initial-load path.
     */
    private void clickPosition(int position, boolean isSelect) {
        clickPosition(position, isSelect, false);
    }

    /**
     * Out-of-range positions return without redrawing the tabs. For a valid tab, isSelect true
     * forces its up flag to true and false flips it, so a select with fromUser false on a tab
     * whose flag is true turns it false. Batch mode is closed before updateListDate takes the
     * tab's tag and direction.
     */
    private void clickPosition(int position, boolean isSelect, boolean isInit) {
        if (position < 0 || position >= tabList.size()) {
            return;
        }
        SaleGoodTabBean bean = tabList.get(position);
        if (bean != null) {
            if (isSelect) {
                //选中
                bean.setUp(true);
            } else {
                bean.setUp(!bean.isUp());
            }
            resetMenu();
            updateListDate(bean.getOperationTag(), bean.isUp(), isInit);
        }
        tabLayout.notifyDataSetChanged();
    }

    //刷新商品recyclerView
    private void updateRecyclerView() {
        if (saleGoodAdapter == null) {
            Context context = getContext();
            saleGoodAdapter = new SaleGoodAdapter(context, goodList);

            SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    // Each row gets a single right-side item, so its menu position is always 0,
                    // which is what the menu click handler checks.
                    int width = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);

                    {//删除
                        SwipeMenuItem mSwipeMenuItem = new SwipeMenuItem(context);
                        mSwipeMenuItem.setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_recycler_view_menu_delete_background)); // 各种文字和图标属性设置。
                        mSwipeMenuItem.setText("删除"); // 文字。
                        mSwipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
                        mSwipeMenuItem.setWidth(width); // 宽度。
                        mSwipeMenuItem.setTextSize(15);//字体大小
                        mSwipeMenuItem.setTextColor(Color.WHITE);//字体颜色
                        rightMenu.addMenuItem(mSwipeMenuItem); // 添加一个按钮到右侧侧菜单。
                    }
                }
            };
            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    // Closes the swiped menu first, then routes only the right-side item at
                    // position 0 to clickDelete.
                    menuBridge.closeMenu();
                    int direction = menuBridge.getDirection();
                    int menuPosition = menuBridge.getPosition();

                    if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                        //右侧菜单
                        if (menuPosition == 0) {//删除
                            clickDelete(adapterPosition);
                        }
                    }
                }
            });
            //设置普通的item的点击事件
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int adapterPosition) {
                    // The bounds check drops positions beyond the current list. In batch mode a
                    // tap toggles that good's flag; otherwise it opens the good through
                    // GoodUtil.intentGoodInfo.
                    if (goodList != null && adapterPosition >= 0 && adapterPosition < goodList.size()) {
                        ShopGoodBean bean = goodList.get(adapterPosition);
                        if (bean != null && saleGoodAdapter != null) {
                            if (saleGoodAdapter.isMultipleSelection()) {
                                //批量操作
                                clickSelectItem(bean, adapterPosition);
                            } else {
                                //点击操作
                                clickItem(bean, adapterPosition);
                            }
                        }
                    }
                }
            });
            recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int adapterPosition) {
                    // A long press only switches into batch mode: the pressed row is not selected,
                    // and entering batch mode clears any earlier flags.
                    isMultipleSelection(true);
                }
            });

            //开启侧滑菜单
            recyclerView.setSwipeItemMenuEnabled(-1, true);

            CommItemDecoration itemDecoration = CommItemDecoration.createVertical(context, Color.TRANSPARENT, getResources().getDimensionPixelSize(R.dimen.recycler_view_padding));
            recyclerView.addItemDecoration(itemDecoration);

            recyclerView.setAdapter(saleGoodAdapter);

            // The more button opens the per-item popup after its position is checked against
            // goodList.
            saleGoodAdapter.setOnClickMoreListerner(new SaleGoodAdapter.OnClickMoreListener() {
                @Override
                public void onClick(ImageView v, int adapterPosition) {
                    if (goodList != null && adapterPosition >= 0 && adapterPosition < goodList.size()) {
                        clickItemMore(v, adapterPosition);
                    }
                }
            });
        } else {
            saleGoodAdapter.updateAdapter();
        }
    }

    //点击删除
    private void clickDelete(final int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) {
            //no
            return;
        }

        final ShopGoodBean item = goodList.get(position);

        if (item != null) {
            new ConfirmDialog(getContext(), getResources().getString(R.string.delete_good_confirm_str))
                    .setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            GoodUtil.deleteGood(getActivity(), item, new GoodCallBack() {
                                @Override
                                public void success(JSONObject json, String url) {
                                    goodList.remove(item);
                                    updateListUiShow();//刷新列表
                                    isMultipleSelection(false);
                                }
                            });
                        }
                    })
                    .show();
        }
    }

    private void clickItem(ShopGoodBean bean, int adapterPosition) {
        if (bean == null) {
            return;
        }

        GoodUtil.intentGoodInfo(getActivity(), bean);
    }

    /**
     * Flips one good's flag, then redraws so the select-all icon and bottom buttons follow the new
     * count.
     */
    private void clickSelectItem(ShopGoodBean bean, int adapterPosition) {
        if (bean == null) {
            return;
        }
        bean.setSelect(!bean.isSelect());
        updateMultipleSelection();
    }

    /**
     * Returns true only when a back key-up closed batch mode; in every other case it returns false
     * and changes nothing.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && selectAllLayout.getVisibility() == View.VISIBLE) {
            isMultipleSelection(false);
            return true;
        }
        return false;
    }

    //修改是否批量模式,开关
    private void isMultipleSelection(boolean isMultipleSelection) {
        if (isMultipleSelection) {
            //开启
            if (selectAllLayout.getVisibility() != View.VISIBLE) {
                resetSelect();
                UiUtil.visible(selectAllLayout);
                if (saleGoodAdapter != null) {
                    saleGoodAdapter.setMultipleSelection(true);
                }
                isMultipleSelectionText.setText("完成");
                isMultipleSelectionIcon.setText(getResources().getString(R.string.completion_icon));
            }
        } else {
            if (selectAllLayout.getVisibility() == View.VISIBLE) {
                //关闭
                UiUtil.gone(selectAllLayout);
                if (saleGoodAdapter != null) {
                    saleGoodAdapter.setMultipleSelection(false);
                }
                isMultipleSelectionText.setText("批量");
                isMultipleSelectionIcon.setText(getResources().getString(R.string.batch_icon));
            }
        }
        updateMultipleSelection();
    }

    //更新全选对象
    private void updateSelectAll() {
        // Bottom buttons are updated first, then the select-all icon is loaded through GlideUtil
        // according to isSelectAll.
        updateMultipleButtom();
        if (isSelectAll()) {
            GlideUtil.show(getContext(), selectAllIcon, R.drawable.multiple_selection_select_background);
        } else {
            GlideUtil.show(getContext(), selectAllIcon, R.drawable.multiple_selection_unselect_background);
        }
    }

    //是否全选
    private boolean isSelectAll() {
        // Returns false for an empty list and at the first unselected good; with flags true,
        // false, true it stops at index 1.
        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                if (!goodList.get(i).isSelect()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    //重置全选
    private void resetSelect() {
        // Clears every good's flag; runs when batch mode is entered and when select-all is tapped
        // with everything selected.
        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                goodList.get(i).setSelect(false);
            }
        }
    }

    //全选
    private void setSelectAll() {
        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                goodList.get(i).setSelect(true);
            }
        }
    }

    //修改批量依赖对象
    private void updateMultipleSelection() {
        // Shared redraw after any selection change: icon and buttons from the flags, then the
        // list, which is built on first use.
        updateSelectAll();
        updateRecyclerView();
    }

    //获取选择商品的数量
    private int getSelectSum() {
        // Counts flags in one pass; 0 for an empty list, which every batch action treats as
        // nothing chosen.
        int sum = 0;
        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).isSelect()) {
                    sum++;
                }
            }
        } else {
            return 0;
        }
        return sum;
    }

    //获取选择列表
    private List<ShopGoodBean> getSelectList() {
        // Returns a new list of the selected goods in display order, empty when none are selected.
        List<ShopGoodBean> list = new ArrayList<>();

        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).isSelect()) {
                    list.add(goodList.get(i));
                }
            }
        } else {
            return list;
        }
        return list;
    }

    private void updateListDate(int operationTag, boolean isUp) {
        updateListDate(operationTag, isUp, false);
    }

    /**
     * Stores the sort choice that getData reads and makes sure the adapter exists. It then either
     * shows the loading layout and requests page 1 directly (isLoad), or only turns on the refresh
     * indicator without calling getData.
     */
    private void updateListDate(int operationTag, boolean isUp, boolean isLoad) {
        if (goodList == null) {
            goodList = new ArrayList<>();
        }

        this.operationTag = operationTag;
        this.isUp = isUp;

        updateRecyclerView();

        if (isLoad) {
            showNullLayout("加载商品中...");
            getData(1);
        } else {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    //点击item更多
    private void clickItemMore(ImageView v, int adapterPosition) {
        if (clickMorePopupWindow == null) {
            createPopup();
        }
        if (clickMorePopupWindow.isShowing()) {
            clickMorePopupWindow.dismiss();
        } else {
            clickMorePopupWindow.showAs(v, adapterPosition);
        }
    }

    /**
     * Wires the three popup actions (analysis, putting on shelf, editing), each receiving a
     * position from the popup; the boolean each returns goes back to the popup.
     */
    private void createPopup() {
        clickMorePopupWindow = new WarehouseGoodOffShelfClickMorePopupWindow(getContext());

        clickMorePopupWindow.setOnClickAnalysisListener(new onClickPopupItemListener() {
            @Override
            public boolean onClick(View view, int position) {
                clickItemAnalysis(position);
                return false;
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

    //点击上架
    private void clickItemUpperShelf(final int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) {
            //no
            return;
        }

        final ShopGoodBean item = goodList.get(position);

        if (item != null) {
            new ConfirmDialog(getContext(), getResources().getString(R.string.upper_shelf_confirm_str))
                    .setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            GoodUtil.updateGoodUpperShelf(getActivity(), item, new GoodCallBack() {
                                @Override
                                public void success(JSONObject json, String url) {
                                    // The popup can still be open after the confirm dialog, so it
                                    // is closed once the call succeeds.
                                    if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) {
                                        clickMorePopupWindow.dismiss();
                                    }

                                    // Removes the good that opened the popup.
                                    // updateMultipleSelection then refreshes the adapter and
                                    // select-all state, because updateListUiShow handles only the
                                    // empty case.
                                    goodList.remove(item);
                                    updateMultipleSelection();
                                    updateListUiShow();//刷新列表

                                    //弹出成功
                                    new OperationSuccessfulDialog(getContext(), getResources().getString(R.string.upper_shelf_success_str))
                                            .show();
                                }
                            });
                        }
                    })
                    .show();
        }
    }

    //点击编辑
    private void clickItemEdit(int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) {
            //no
            return;
        }

        if (clickMorePopupWindow != null && clickMorePopupWindow.isShowing()) {
            clickMorePopupWindow.dismiss();
        }

        final ShopGoodBean item = goodList.get(position);

        if (item != null) {
            Intent intent = new Intent(getContext(), ReleaseGoodActivity.class);
            intent.putExtra("RELEASE_GOOD_ACTIVITY_STORE_ID", item.getProductId());
            intent.putExtra("RELEASE_GOOD_ACTIVITY_IS_BACK_DATA", true);
            startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD);
        }
    }

    //重置菜单
    private void resetMenu() {
        // The guard skips the call when batch mode is already off, since isMultipleSelection would
        // still run a full redraw.
        if (selectAllLayout.getVisibility() == View.VISIBLE) {
            isMultipleSelection(false);
        }
    }

    //点击分析
    private void clickItemAnalysis(int position) {
        if (goodList == null || position < 0 || position >= goodList.size()) {
            //no
            return;
        }

        final ShopGoodBean item = goodList.get(position);

        if (item != null) {
            Intent intent = new Intent(getContext(), GoodAnalysisInfoActivity.class);
            intent.putExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", item.getId());
            startActivity(intent);
        }
    }

    /**
     * A request for page 0 or below, or any request while one is running, only closes the
     * indicators. A page-1 request that meets a running one is queued in isReloadPending and run
     * from end, while a load-more is simply dropped. For example, pulling to refresh during a
     * load-more stops the refresh spinner, and page 1 is fetched when the load-more ends.
     */
    private void getData(final int pageNum) {
        if (pageNum <= 0 || isHttp) {
            if (pageNum == 1 && isHttp) isReloadPending = true;
            closeLoadLayout();
            return;
        }
        //关闭多选
        isMultipleSelection(false);

        HttpUtil.getWarehouseGoodOffShelfList(getActivity(), operationTag, isUp, pageNum, new OnHttpCallBack(new HttpHelper(getActivity()).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            // end clears isHttp before checking isReloadPending, so the queued getData(1) passes
            // the guard instead of being queued again.
            @Override
            public void end() {
                super.end();
                isHttp = false;
                closeLoadLayout();
                if (isReloadPending) {
                    isReloadPending = false;
                    getData(1);
                }
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String result) {
                super.success(call, response, json, result);
                // A missing data object returns here without touching the list, nowPage or the
                // load-more flag.
                JSONObject data = json.getJSONObject("data");

                if (ProductUtil.isNull(data)) {
                    return;
                }

                // Page 1 replaces the list; any later page appends to it.
                if (pageNum == 1) {
                    goodList.clear();
                }

                // start is the index of the last row before appending, clamped to 0; with 10 goods
                // and 20 new ones, start is 9 and the insert is reported at 10 for 20 rows.
                int start = goodList.size() - 1;
                if (start < 0) {
                    start = 0;
                }

                List<ShopGoodBean> goodBeanList = JSON.parseArray(data.getString("list"), ShopGoodBean.class);
                // An empty or missing page leaves the list as it was and alerts only during
                // load-more.
                if (ProductUtil.isNull(goodBeanList)) {
                    //无新数据
                    nollNewData();
                } else {
                    goodList.addAll(goodBeanList);
                }

                // Shows the empty layout when no goods remain, otherwise the list. A missing
                // adapter is built now, page 1 reloads every row, and later pages report only the
                // inserted range.
                if (ProductUtil.isNull(goodList)) {
                    showNullLayout("暂无商品");
                } else {
                    show(swipeToLoadLayout);
                    if (saleGoodAdapter == null) {
                        updateRecyclerView();
                    } else {
                        if (pageNum == 1) {
                            saleGoodAdapter.notifyDataSetChanged();
                        } else if (goodBeanList != null) {
                            saleGoodAdapter.notifyItemRangeInserted(start + 1, goodBeanList.size());
                        }
                    }
                }

                // nowPage moves only here, after a parsed response, so a failed load-more retries
                // the same page. fastjson's getBooleanValue gives false when hasNextPage is
                // absent, which turns load-more off.
                nowPage = pageNum;
                //是否有下一页
                closeLoadLayout();
                swipeToLoadLayout.setLoadMoreEnabled(data.getBooleanValue("hasNextPage"));
            }

            // All three failure callbacks run the base handling first, then httpError.
            @Override
            public void operationFail(Call call, Response response, JSONObject json, String result, int code, String msg) {
                super.operationFail(call, response, json, result, code, msg);
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                httpError();
            }

            @Override
            public void error(Call call, Throwable exception) {
                super.error(call, exception);
                httpError();
            }
        });
    }

    //关闭加载中的
    private void closeLoadLayout() {
        // Stops whichever indicator is running, and does nothing when neither is.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //无新数据
    private void nollNewData() {
        // Only load-more gets the no-more-data alert; an empty page-1 result shows the empty
        // layout instead.
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    /**
     * Picks a message from whichever indicator is running, and replaces the list with the error
     * layout only when the last loaded page is 1 and this was not a load-more. A failed load-more
     * of page 3 keeps the list, and so does a failed refresh after page 3 was reached.
     */
    private void httpError() {
        String content = "获取数据失败";
        if (swipeToLoadLayout.isRefreshing()) {
            content = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            content = "加载更多数据失败";
        }
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            showNullLayout(content);
        }
    }

    //显示空布局
    private void showNullLayout(String str) {
        show(showNullLayout);
        nullLayoutTitle.setText(str);
    }

    /**
     * Given either layout, exactly that one ends up visible and the other gone; any other view
     * hides both.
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

    /**
     * With no selection the three batch buttons are disabled and drawn at half opacity; one or
     * more selected goods restore them.
     */
    private void updateMultipleButtom() {
        if (getSelectSum() <= 0) {
            upperShelfGoodList.setEnabled(false);
            upperShelfGoodList.setAlpha(0.5f);
            updateClassifyGoodList.setEnabled(false);
            updateClassifyGoodList.setAlpha(0.5f);
            deleteGoodList.setEnabled(false);
            deleteGoodList.setAlpha(0.5f);
        } else {
            upperShelfGoodList.setEnabled(true);
            upperShelfGoodList.setAlpha(1);
            updateClassifyGoodList.setEnabled(true);
            updateClassifyGoodList.setAlpha(1);
            deleteGoodList.setEnabled(true);
            deleteGoodList.setAlpha(1);
        }
    }

    //刷新列表后显示对象
    private void updateListUiShow() {
        if (ProductUtil.isNull(goodList)) {
            showNullLayout("暂无商品");
        }
    }

    //删除指定id的商品
    private void deleteGoodId(long goodId) {
        if (ProductUtil.isNull(goodList) || goodId <= 0) {
            return;
        }

        int position = -1;

        for (int i = 0; i < goodList.size(); i++) {
            ShopGoodBean bean = goodList.get(i);
            if (bean != null && bean.getProductId() == goodId) {
                goodList.remove(i);
                position = i;
                break;
            }
        }

        if (position < 0) {
            return;
        }

        if (ProductUtil.isNull(goodList)) {
            //为空
            showNullLayout("暂无商品");
        } else {
            // If the adapter does not exist yet, it is built now instead of being notified.
            if (saleGoodAdapter == null) {
                updateRecyclerView();
            } else {
                saleGoodAdapter.notifyItemRemoved(position);
            }
        }
    }
}
