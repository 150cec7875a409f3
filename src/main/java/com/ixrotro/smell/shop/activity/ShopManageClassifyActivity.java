/*
 * Lists the shop's top-level categories, each with its children, and lets them be renamed, deleted
 * or extended through dialogs. Data comes from the MemoryDataUtil cache when it has entries;
 * otherwise getData fetches it, and isHttp stops fetches from overlapping. One list instance is
 * filled in place and shared with the adapter. Edit requests do not change the list here; the
 * screen updates only when the UPDATE_SHOW_CLASSIFY_LIST_UI event refills it from the cache. show
 * switches between the empty/error layout and the refresh container, so only one is visible at a
 * time.
 */
package com.ixrotro.smell.shop.activity;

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
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ManageClassifyAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.InputEditTextDialog;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.BackgroundHttpUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 管理店铺分类：修改、删除一级和二级分类，为一级分类新增子分类。
 * 修改成功后由BackgroundHttpUtil重新获取分类并发出UPDATE_SHOW_CLASSIFY_LIST_UI，本界面和店铺分类界面一起更新。
 */
public class ShopManageClassifyActivity extends BaseActivity {

    /**
     * All bound views are set by ButterKnife.bind in onCreate, before init uses them.
     */
    @BindView(R.id.manage_classify_act_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.manage_classify_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;  //刷新控件

    @BindView(R.id.manage_classify_act_show_null_layout)
    public ViewGroup showNullLayout;

    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;

    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    /**
     * 点击空白或出错布局重新加载
     */
    @OnClick(R.id.manage_classify_act_show_null_layout)
    public void reLoadData() {
        // If a fetch is already running, getData returns at once and this loading text stays until
        // that request ends.
        showNullLayout("加载店铺分类中...");
        getData();
    }

    @OnClick({R.id.manage_classify_act_back, R.id.manage_classify_act_title})
    public void actBack() {
        this.finish();
    }

    /**
     * 请求中，不重复请求
     */
    private boolean isHttp = false;
    /**
     * Cleared and refilled in place rather than replaced, because the adapter is built once with
     * this same instance.
     */
    private List<ShopClassifyBean> list = new ArrayList<>();
    /**
     * Built lazily the first time there is data to show.
     */
    private ManageClassifyAdapter manageClassifyAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage_classify);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Resets the request flag and the list before loading.
        isHttp = false;
        if (list == null) list = new ArrayList<>();
        list.clear();
        UiUtil.showNullLayoutImage(this, nullLayoutImage, 64, 56, R.drawable.merchant_entry_act_null_layout_shop_classify_icon);
        // A pull while a request is running does nothing new; that request's end() closes the
        // refresh indicator.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 分类没有分页
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // 有缓存直接显示，没有才请求
        List<ShopClassifyBean> shopClassifyBeen = MemoryDataUtil.getInstance().getShopClassify();
        if (ProductUtil.isNull(shopClassifyBeen)) {
            showNullLayout("加载店铺分类中...");
            getData();
        } else {
            // Cached items are copied into the existing list, which keeps the instance the adapter
            // will be built with.
            list.addAll(shopClassifyBeen);
            show(swipeToLoadLayout);
            updateRecyclerView();
        }
    }

    @Override
    public void onEventBus(MainThreadBean messageEvent) {
        // The base class handles the event first; this screen then acts only on its own flag.
        super.onEventBus(messageEvent);
        switch (messageEvent.getFunctionFlag()) {
            // 分类缓存已更新，按缓存重新显示
            case "UPDATE_SHOW_CLASSIFY_LIST_UI": {
                // A null cache is treated like an empty one: the list ends up empty and
                // updateListLayout shows the empty text in place of the list.
                List<ShopClassifyBean> shopClassifyBeen = MemoryDataUtil.getInstance().getShopClassify();
                list.clear();
                if (shopClassifyBeen != null) list.addAll(shopClassifyBeen);
                if (ProductUtil.isNull(list)) {
                    updateListLayout();
                } else {
                    show(swipeToLoadLayout);
                    updateRecyclerView();
                }
                break;
            }
        }
    }

    private void updateRecyclerView() {
        // Only the first call creates the adapter and wires its listeners. Later calls just notify
        // that the shared list changed.
        if (manageClassifyAdapter == null) {
            manageClassifyAdapter = new ManageClassifyAdapter(this, this.list);
            // 监听要在创建列表项之前设置
            manageClassifyAdapter.setOnClickEditListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is resolved at click time. A position that is no longer in the
                    // list gives null and the click is ignored.
                    ShopClassifyBean classify = getClassify(position);
                    if (classify != null) editClassify(classify);
                }
            });
            manageClassifyAdapter.setOnClickDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ShopClassifyBean classify = getClassify(position);
                    if (classify != null) deleteClassify(classify);
                }
            });
            manageClassifyAdapter.setOnClickAddChildListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ShopClassifyBean classify = getClassify(position);
                    if (classify != null) addChildClassify(classify);
                }
            });
            manageClassifyAdapter.setOnClickChildEditListener(new OnAdapterItemClickChildListener() {
                @Override
                public void onItemClick(View view, int position, int childPosition) {
                    ShopChildClassifyBean child = getChildClassify(position, childPosition);
                    if (child != null) editChildClassify(child);
                }
            });
            manageClassifyAdapter.setOnClickChildDeleteListener(new OnAdapterItemClickChildListener() {
                @Override
                public void onItemClick(View view, int position, int childPosition) {
                    ShopChildClassifyBean child = getChildClassify(position, childPosition);
                    if (child != null) deleteChildClassify(child);
                }
            });
            // The adapter and the vertical layout manager are set only once, together with the
            // adapter's creation.
            recyclerView.setAdapter(manageClassifyAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            manageClassifyAdapter.notifyDataSetChanged();
        }
    }

    private ShopClassifyBean getClassify(int position) {
        // Returns null for a null list or any index outside 0 to size-1.
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    private ShopChildClassifyBean getChildClassify(int position, int childPosition) {
        ShopClassifyBean classify = getClassify(position);
        if (classify == null) return null;
        // A null child list, or a child index outside it, also gives null.
        List<ShopChildClassifyBean> childList = classify.getZyStoreClassificationTowVOS();
        if (childList != null && childPosition >= 0 && childPosition < childList.size()) {
            return childList.get(childPosition);
        }
        return null;
    }

    /**
     * 修改一级分类名称
     */
    private void editClassify(final ShopClassifyBean classify) {
        showInputDialog("修改类目", classify.getName(), new OnInputNameBack() {
            @Override
            public void back(String name) {
                // Runs only after the dialog has accepted a non-empty name. The id is the one
                // captured when the dialog opened.
                HttpUtil.updateStoreOneClassification(ShopManageClassifyActivity.this, classify.getStoreClassificationOneId(), name, updateClassifyCallBack("修改类目"));
            }
        });
    }

    /**
     * 删除一级分类
     */
    private void deleteClassify(final ShopClassifyBean classify) {
        // Only the confirm button sends the delete request. Dismissing the dialog changes nothing.
        new ConfirmDialog(this, "确定删除分类\"" + classify.getName() + "\"吗？")
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpUtil.deleteOneClassify(ShopManageClassifyActivity.this, classify.getStoreClassificationOneId(), updateClassifyCallBack("删除类目"));
                    }
                }).show();
    }

    /**
     * 新增子分类
     */
    private void addChildClassify(final ShopClassifyBean classify) {
        // Starts with an empty field; the new child goes under this category's id.
        showInputDialog("添加子分类", "", new OnInputNameBack() {
            @Override
            public void back(String name) {
                HttpUtil.addTwoClassify(ShopManageClassifyActivity.this, classify.getStoreClassificationOneId(), name, updateClassifyCallBack("添加子分类"));
            }
        });
    }

    /**
     * 修改二级分类名称
     */
    private void editChildClassify(final ShopChildClassifyBean child) {
        showInputDialog("修改子分类", child.getName(), new OnInputNameBack() {
            @Override
            public void back(String name) {
                HttpUtil.updateStoreTwoClassification(ShopManageClassifyActivity.this, child.getStoreClassificationTowId(), name, updateClassifyCallBack("修改子分类"));
            }
        });
    }

    /**
     * 删除二级分类
     */
    private void deleteChildClassify(final ShopChildClassifyBean child) {
        new ConfirmDialog(this, "确定删除子分类\"" + child.getName() + "\"吗？")
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpUtil.deleteTwoClassify(ShopManageClassifyActivity.this, child.getStoreClassificationTowId(), updateClassifyCallBack("删除子分类"));
                    }
                }).show();
    }

    /**
     * 输入分类名称，名称为空时提示并保持弹窗
     */
    private void showInputDialog(String title, String name, final OnInputNameBack onInputNameBack) {
        // The input limit comes from the integer resource shop_classify_max_length, not from the
        // number in the hint text.
        InputEditTextDialog dialog = new InputEditTextDialog(this, title, "请输入分类名称(10个字以内哦)", name,
                getResources().getInteger(R.integer.shop_classify_max_length));
        dialog.setOnInputEditTextCallBack(new InputEditTextDialog.OnInputEditTextCallBack() {
            @Override
            public boolean callBack(InputEditTextDialog showDialog, String text) {
                // The return value tells the dialog whether to stay open: true when the text is
                // empty, false after the name has been handed on.
                if (ProductUtil.isNull(text)) {
                    UiUtil.toast(ShopManageClassifyActivity.this, "请输入分类名称");
                    return true;
                }
                onInputNameBack.back(text);
                return false;
            }
        });
        dialog.show();
    }

    private interface OnInputNameBack {
        void back(String name);
    }

    /**
     * 修改成功后，后台重新获取分类，更新本界面和店铺分类界面
     */
    private OnHttpCallBack updateClassifyCallBack(String tipStr) {
        // HttpHelper shows tipStr for this action. On success the base handling runs first, then a
        // background reload of the categories.
        return new OnHttpCallBack(new HttpHelper(this, tipStr)) {
            @Override
            public void success(Call call, Response response, JSONObject json, String data) {
                super.success(call, response, json, data);
                BackgroundHttpUtil.updateShopClassification();
            }
        };
    }

    private void getData() {
        // The flag is set in start() and cleared in end(), so a call made while a request is
        // running returns without sending another.
        if (isHttp) {
            return;
        }
        // The request's own loading display is turned off; progress shows in the null layout text
        // or the refresh indicator.
        HttpUtil.getShopClassification(this, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                // Clearing the flag here re-allows fetching, and closeLoadLayout stops whichever
                // indicator is active.
                isHttp = false;
                closeLoadLayout();
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String data) {
                super.success(call, response, json, data);
                // The list is replaced by the parsed "data" array. If data is "[]" or cannot be
                // parsed into a list, it stays empty and "暂无店铺分类" is shown.
                list.clear();
                List<ShopClassifyBean> arr = JSON.parseArray(json.getString("data"), ShopClassifyBean.class);
                if (arr != null) list.addAll(arr);
                updateListLayout();
                // The cache is written only for a non-empty result, so an empty response leaves
                // the earlier cache as it was.
                if (!ProductUtil.isNull(list)) {
                    show(swipeToLoadLayout);
                    updateRecyclerView();
                    MemoryDataUtil.getInstance().setShopClassify(list);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String data, int code, String msg) {
                super.operationFail(call, response, json, data, code, msg);
                // Business failures, HTTP failures and exceptions all end in the same error
                // layout.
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

    private void closeLoadLayout() {
        // Each indicator is switched off only if it is running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void httpError() {
        // The message depends on which indicator is active when this runs: refreshing, loading
        // more, or neither for the generic text.
        String txt;
        if (swipeToLoadLayout.isRefreshing()) {
            txt = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            txt = "加载更多数据失败";
        } else {
            txt = "获取数据失败";
        }
        // The error layout replaces the list even if items were already on screen.
        showNullLayout(txt);
    }

    private void showNullLayout(String txt) {
        show(showNullLayout);
        nullLayoutTitle.setText(txt);
    }

    /**
     * 空白布局和列表只显示其中一个
     */
    private void show(View view) {
        // Passing either view shows it and hides the other; any other view hides both.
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

    private void updateListLayout() {
        // Acts only on an empty list. Callers show the list themselves when it has items.
        if (ProductUtil.isNull(list)) {
            showNullLayout("暂无店铺分类");
        }
    }
}
