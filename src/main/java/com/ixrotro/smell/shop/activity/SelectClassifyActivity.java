/*
 * Lets the user pick one path through a three-level category tree and hands that path back to the
 * screen that launched it. init reads the category type from the launching intent. It takes the
 * top-level list from MemoryDataUtil's cache, or, when the cache is empty, loads it through
 * HttpUtil and caches it. updateUi builds three ViewPager pages, one RecyclerView per level, and
 * choosing an item at one level fills the next level's list and moves the pager forward. A tap on
 * a third-level item ends in selectOkBack, which packs the three chosen beans into the result
 * intent and closes the screen.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.bean.ShopGrandsonClassifyBean;
import com.ixrotro.smell.shop.ui.ClassifiySlidingTabLayout;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ScrollViewPager;
import com.ixrotro.smell.shop.ui.adapter.StoreChildClassifiyAdapter;
import com.ixrotro.smell.shop.ui.adapter.StoreGrandChildClassifyAdpater;
import com.ixrotro.smell.shop.ui.adapter.StoreParentClassifiyAdapter;
import com.ixrotro.smell.shop.ui.adapter.ViewPagerViewAdapter;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectClassifyActivity extends BaseActivity {
    @BindView(R.id.select_shop_act_sliding_tab_layout)
    public ClassifiySlidingTabLayout slidingTabLayout;
    @BindView(R.id.select_shop_act_view_pager)
    public ScrollViewPager viewPager;
    @BindView(R.id.select_shop_act_title)
    public TextView showTitle;
    @BindView(R.id.select_shop_act_add_classify)
    public View addClassify;

    //分类类型
    public static final String CLASSIFY_TYPE = "CLASSIFY_TYPE";
    //中药分类
    public static final String ZY_CLASSIFY = "ZY_CLASSIFY";
    //门店产品分类
    public static final String SHOP_GOOD_CLASSIFY = "SHOP_GOOD_CLASSIFY";

    //分类类型
    private String classType = SHOP_GOOD_CLASSIFY;

    /**
     * Titles for the three pager pages, in level order; the count matches the three pages updateUi
     * adds.
     */
    private final String[] tabTitle = new String[]{"一级分类", "二级分类", "三级分类"};
    /**
     * Per-tab flags read by the tab-touch listener in updateUi, which returns the negation of each
     * entry; index 0 is the top level.
     */
    private final boolean[] canTouch = new boolean[]{true, false, false};

    private RecyclerView parentRecyclerView = null;
    private RecyclerView childRecyclerView = null;
    private RecyclerView grandChildRecyclerView = null;

    /**
     * Pages handed to ViewPagerViewAdapter; emptied in init and rebuilt by every updateUi call.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Top-level categories shown on the first page, filled from the cache or the network response;
     * after a network load this same list object is stored in the cache.
     */
    private List<ShopClassifyBean> parentClassifyList = new ArrayList<>();
    /**
     * Children of the currently selected top-level category, replaced by that bean's own list on
     * each updateChildList call. updateGrandChildList indexes this field with the child adapter's
     * selected position, so it must hold the same list the child adapter was given.
     */
    private List<ShopChildClassifyBean> childClassifyList = new ArrayList<>();

    /**
     * Each adapter is created on the first fill of its level and reused afterwards, so null means
     * that level has not been shown yet.
     */
    private StoreParentClassifiyAdapter storeParentClassifiyAdapter = null;
    private StoreChildClassifiyAdapter storeChildClassifiyAdapter = null;
    private StoreGrandChildClassifyAdpater storeGrandChildClassifiyAdapter = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_classify);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        // getStringExtra gives null when the extra is absent, and the check below then closes the
        // screen.
        if (getIntent() != null) {
            classType = getIntent().getStringExtra(CLASSIFY_TYPE);
        }
        List<ShopClassifyBean> allClassifyList = new ArrayList<>();
        if (ProductUtil.isNull(classType)) {
            finish();
            return;
        }
        // Any type other than the two known constants closes the screen before any data is read.
        switch (classType) {
            case ZY_CLASSIFY:
                showTitle.setText("类目选择");
                // Only the shop category type shows the add button, matching clickAddClassify,
                // which acts for that type alone.
                UiUtil.gone(addClassify);
                allClassifyList = MemoryDataUtil.getInstance().getZyClassifyList();
                break;
            case SHOP_GOOD_CLASSIFY:
                classType = SHOP_GOOD_CLASSIFY;
                showTitle.setText("店内商品分类");
                UiUtil.visible(addClassify);
                allClassifyList = MemoryDataUtil.getInstance().getStoreClassifyList();
                break;
            default:
                finish();
                return;
        }
        if (parentClassifyList == null) {
            parentClassifyList = new ArrayList<>();
        }
        parentClassifyList.clear();
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        viewList.clear();
        // A non-empty cached list skips the request. An empty or missing one triggers getData,
        // which calls updateUi only after a successful load.
        if (!ProductUtil.isNull(allClassifyList)) {
            parentClassifyList.clear();
            parentClassifyList.addAll(allClassifyList);
            updateUi();
        } else {
            getData();
        }
    }

    /**
     * Picks the loading text shown through HttpHelper by type and requests the tree. Each failure
     * callback closes the screen, so the picker does not stay open without data.
     */
    private void getData() {
        String loadingTip = "";
        switch (classType) {
            case ZY_CLASSIFY:
                loadingTip = "获取类目数据";
                break;
            case SHOP_GOOD_CLASSIFY:
                loadingTip = "获取店内分类数据";
                break;
            default:
                finish();
                return;
        }
        HttpUtil.getReleaseGoodClassify(this, classType, new OnHttpCallBack(new HttpHelper(this, loadingTip)) {
            @Override
            public void success(Call call, Response response, JSONObject requestBodyJson,
                                String showMsg) {
                super.success(call, response, requestBodyJson, showMsg);
                // The response's "data" field is parsed as an array of ShopClassifyBean. An empty
                // result leaves the screen as it is, with no pages built and nothing written to
                // the cache.
                List<ShopClassifyBean> allClassifyList = JSON.parseArray(
                        requestBodyJson.getString("data"), ShopClassifyBean.class);
                if (!ProductUtil.isNull(allClassifyList)) {
                    parentClassifyList.clear();
                    parentClassifyList.addAll(allClassifyList);
                    updateUi();
                    // Caching by type lets the next launch of the same type skip the request in
                    // init.
                    switch (classType) {
                        case ZY_CLASSIFY://中药分类
                            MemoryDataUtil.getInstance().setZyClassifyList(parentClassifyList);
                            break;
                        case SHOP_GOOD_CLASSIFY://门店产品分类
                            MemoryDataUtil.getInstance().setStoreClassifyList(parentClassifyList);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject requestBodyJson,
                                      String showMsg, int errorCode, String errorMsg) {
                super.operationFail(call, response, requestBodyJson, showMsg, errorCode, errorMsg);
                finish();
            }

            @Override
            public void fail(Call call, Response response, int failCode) {
                super.fail(call, response, failCode);
                finish();
            }

            @Override
            public void error(Call call, Throwable error) {
                super.error(call, error);
                finish();
            }
        });
    }

    /**
     * All three pages inflate the same layout, so each level's RecyclerView is found by the same
     * id, looked up within its own page view. The tab labels are attached only after the pager has
     * its adapter.
     */
    private void updateUi() {
        View parentClassify = LayoutInflater.from(this).inflate(R.layout.store_classify_layout, null);
        View childClassify = LayoutInflater.from(this).inflate(R.layout.store_classify_layout, null);
        View grandChildClassify = LayoutInflater.from(this).inflate(R.layout.store_classify_layout, null);
        viewList.clear();
        viewList.add(parentClassify);
        viewList.add(childClassify);
        viewList.add(grandChildClassify);
        ViewPagerViewAdapter viewPagerViewAdapter = new ViewPagerViewAdapter(this, viewList);
        viewPager.setAdapter(viewPagerViewAdapter);
        slidingTabLayout.setViewPager(viewPager, tabTitle);
        // Out-of-range positions get true; in range the result is the flipped flag, so with {true,
        // false, false} tab 0 gets false and tabs 1 and 2 get true.
        slidingTabLayout.setOnCanTouchTabListener(new ClassifiySlidingTabLayout.OnCanTouchTabListener() {
            @Override
            public boolean canTouch(int position) {
                if (position < 0 || position >= canTouch.length) {
                    return true;
                }
                return !canTouch[position];
            }
        });
        parentRecyclerView = parentClassify.findViewById(R.id.store_classify_layout_recycler_view);
        childRecyclerView = childClassify.findViewById(R.id.store_classify_layout_recycler_view);
        grandChildRecyclerView = grandChildClassify.findViewById(R.id.store_classify_layout_recycler_view);
        updateParentList();
    }

    /**
     * Needs the first page's RecyclerView from updateUi and a non-empty list. The first call
     * creates the adapter, wires its clicks and preselects the first item; later calls only
     * refresh the rows. Either way it then refills the second level from the current selection.
     */
    private void updateParentList() {
        if (parentClassifyList == null || parentClassifyList.size() <= 0
                || parentRecyclerView == null) {
            return;
        }
        if (storeParentClassifiyAdapter == null) {
            storeParentClassifiyAdapter = new StoreParentClassifiyAdapter(
                    this, parentClassifyList);
            parentRecyclerView.setAdapter(storeParentClassifiyAdapter);
            parentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            storeParentClassifiyAdapter.setOnClickItemListerner(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Ignores positions outside the current list and null entries, leaving the
                    // selection and pages unchanged.
                    if (position < 0 || position >= parentClassifyList.size()) {
                        return;
                    }
                    ShopClassifyBean classifyBean = parentClassifyList.get(position);
                    if (classifyBean == null) {
                        return;
                    }
                    storeParentClassifiyAdapter.setSelectPosition(position);

                    // The selection must be stored before this call because updateChildList reads
                    // it back from the adapter.
                    updateChildList();
                    //点击一级分类后，默认直接跳转到二级分类界面
                    if (viewPager != null && viewPager.getChildCount() >= 2) {
                        viewPager.setCurrentItem(1);
                    }
                }
            });
            // Preselecting item 0 lets the second page show the first category's children before
            // any tap.
            storeParentClassifiyAdapter.setSelectPosition(0);
        } else {
            storeParentClassifiyAdapter.notifyDataSetChanged();
        }
        updateChildList();
    }

    /**
     * Shows the children of the selected top-level category on the second page. The adapter is
     * built once, and later calls swap in the new list through updateList. A parent without
     * children gets an empty list, so the page clears instead of keeping the previous rows.
     */
    private void updateChildList() {
        if (parentClassifyList == null || parentClassifyList.size() <= 0
                || childRecyclerView == null || storeParentClassifiyAdapter == null) {
            return;
        }
        int parentPosition = storeParentClassifiyAdapter.getSelectPosition();
        if (parentPosition < 0) {
            return;
        }
        // parentPosition is within range here because updateParentList preselects 0 and clicks
        // store only checked positions.
        ShopClassifyBean selectParentClassifyBean = parentClassifyList.get(parentPosition);
        childClassifyList = selectParentClassifyBean.getZyClassificationTows();
        if (childClassifyList == null) {
            childClassifyList = new ArrayList<>();
        }
        if (storeChildClassifiyAdapter == null) {
            storeChildClassifiyAdapter = new StoreChildClassifiyAdapter(
                    this, childClassifyList);
            childRecyclerView.setAdapter(storeChildClassifiyAdapter);
            childRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            storeChildClassifiyAdapter.setOnClickItemListerner(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position < 0 || position >= storeChildClassifiyAdapter.getList().size()) {
                        return;
                    }
                    ShopChildClassifyBean childClassifyBean = storeChildClassifiyAdapter.getList().get(
                            position);
                    if (childClassifyBean == null) {
                        return;
                    }
                    storeChildClassifiyAdapter.setSelectPosition(position);

                    updateGrandChildList();

                    //点击二级分类后，默认直接跳转到三级分类界面
                    if (viewPager != null && viewPager.getChildCount() >= 3) {
                        viewPager.setCurrentItem(2);
                    }
                }
            });
        } else {
            storeChildClassifiyAdapter.updateList(childClassifyList);
        }
    }

    /**
     * Runs only from a second-level tap, so the child adapter exists and its selection has just
     * been set. It loads that child's third-level list into the third page, creating the adapter
     * and its click handler on the first call.
     */
    private void updateGrandChildList() {
        int childPosition = storeChildClassifiyAdapter.getSelectPosition();
        if (childPosition < 0) {
            return;
        }

        // childClassifyList and the child adapter hold the same list after updateChildList, so the
        // adapter's position picks the bean the user tapped.
        ShopChildClassifyBean selectChildClassifyBean = childClassifyList.get(childPosition);
        List<ShopGrandsonClassifyBean> grandChildList =
                selectChildClassifyBean.getZyClassificationThrees();
        if (grandChildList == null) {
            grandChildList = new ArrayList<>();
        }
        if (storeGrandChildClassifiyAdapter == null) {
            storeGrandChildClassifiyAdapter = new StoreGrandChildClassifyAdpater(
                    this, grandChildList);
            grandChildRecyclerView.setAdapter(storeGrandChildClassifiyAdapter);
            grandChildRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            storeGrandChildClassifiyAdapter.setOnClickItemListerner(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position < 0 || position >= storeGrandChildClassifiyAdapter.getList().size()) {
                        return;
                    }
                    ShopGrandsonClassifyBean grandChildClassifyBean = storeGrandChildClassifiyAdapter.getList().get(
                            position);
                    if (grandChildClassifyBean == null) {
                        return;
                    }
                    // A third-level tap completes the choice; the selection is stored first
                    // because selectOkBack reads all three positions back from the adapters.
                    storeGrandChildClassifiyAdapter.setSelectPosition(position);
                    selectOkBack();
                }
            });
        } else {
            storeGrandChildClassifiyAdapter.updateList(grandChildList);
        }

    }

    /**
     * Rebuilds the chosen path from each adapter's selected position and list and returns it as a
     * SelectClassifyBean under the key SELECT_SHOP_CLASSIFY_OK_DATA. If any level reports a
     * negative position, it returns without setting a result or closing.
     */
    private void selectOkBack() {
        if (null == storeParentClassifiyAdapter || storeChildClassifiyAdapter == null) {
            return;
        }
        int parentPosition = storeParentClassifiyAdapter.getSelectPosition();
        if (parentPosition < 0) {
            return;
        }
        int childPosition = storeChildClassifiyAdapter.getSelectPosition();
        if (childPosition < 0) {
            return;
        }
        int grandChildPosition = storeGrandChildClassifiyAdapter.getSelectPosition();
        if (grandChildPosition < 0) {
            return;
        }
        // Reuses the launching intent as the result, so its original extras, including
        // CLASSIFY_TYPE, also go back to the caller.
        Intent intent = getIntent();
        ShopClassifyBean parentClassifyBean = storeParentClassifiyAdapter.getList().get(parentPosition);
        ShopChildClassifyBean childClassifyBean = storeChildClassifiyAdapter.getList().get(childPosition);
        ShopGrandsonClassifyBean grandChildClassifyBean = storeGrandChildClassifiyAdapter.getList().get(grandChildPosition);
        SelectClassifyBean selectClassifyBean = SelectClassifyBean.create(parentClassifyBean, childClassifyBean, grandChildClassifyBean);
        intent.putExtra("SELECT_SHOP_CLASSIFY_OK_DATA", selectClassifyBean);
        // The caller has to check for result code SELECT_SHOP_CLASSIFY_OK, not RESULT_OK.
        setResult(AppStr.SELECT_SHOP_CLASSIFY_OK, intent);
        finish();
    }

    /**
     * Both the back control and the title close the screen without setting a result.
     */
    @OnClick({R.id.select_shop_act_back, R.id.select_shop_act_title})
    public void actBack() {
        finish();
    }

    /**
     * For the shop category type this opens ShopClassifyActivity with a flag asking it to show its
     * add dialog; for other types, or a missing type, nothing happens.
     */
    @OnClick(R.id.select_shop_act_add_classify)
    public void clickAddClassify() {
        if (!ProductUtil.isNull(classType)) {
            switch (classType) {
                case SHOP_GOOD_CLASSIFY:
                    Intent intent = new Intent(this, ShopClassifyActivity.class);
                    intent.putExtra("SHOP_CLASSIFY_ACTIVITY_IS_SHOW_ADD_CLASS_DAOLOG", true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
