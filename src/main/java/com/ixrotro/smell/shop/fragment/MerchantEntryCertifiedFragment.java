/*
 * Shows a paged, two-column list of certified merchant shops that supports pull-to-refresh and
 * load-more, and lets the user cancel a shop after a confirmation dialog. onLoad inflates the
 * layout, binds the views and calls init, which wires the swipe listeners and requests page 1. The
 * getData callback merges each page into the shared list, switches between the list and the
 * empty-state layout, and keeps load-more enabled until the server's last page. The isHttp flag is
 * set in start and cleared in end, and getData refuses to start while it is set. A confirmed
 * cancel asks the server to cancel the shop, then removes it locally and reloads page 1.
 */
package com.ixrotro.smell.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.ui.itemDecoration.RecyclerViewItemDecoration;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.MerchantEntryCertifiedBean;
import com.ixrotro.smell.shop.ui.adapter.MerchantEntryCertifiedAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MerchantEntryCertifiedFragment extends BaseFragment implements MerchantEntryCertifiedAdapter.CancelListner {

    /**
     * Reloads through reLoadData when the empty-state layout is visible, and otherwise puts the
     * swipe layout into its refreshing state; showNullLayout must already be bound.
     */
    public void updateRefreshing() {
        if (showNullLayout.getVisibility() == View.VISIBLE) {
            reLoadData();
        } else if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * These fields are filled by ButterKnife.bind in onLoad and are null before it runs.
     */
    @BindView(R.id.merchant_entry_item_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.merchant_entry_item_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.merchant_entry_item_frag_show_null_layout)
    public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title)
    public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image)
    public ImageView nullLayoutImage;

    //data的页码  拿了这个页码去请求数据
    private int nowPage = 1;
    //当前是否在请求网络...
    private boolean isHttp = false;

    /**
     * The same list object is passed to the adapter, and later changes are made to it in place,
     * followed by a notify call.
     */
    private List<MerchantEntryCertifiedBean> list = new ArrayList<>();
    /**
     * Created by the first updateRecyclerView call; while it is null, the RecyclerView has no
     * adapter yet.
     */
    private MerchantEntryCertifiedAdapter certifiedAdapter = null;

    /**
     * Position most recently passed to cancel.
     */
    private int currentCancelPosition = -1;

    public static MerchantEntryCertifiedFragment newInstance() {
        MerchantEntryCertifiedFragment fragment = new MerchantEntryCertifiedFragment();
        return fragment;
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Inflated with no parent, then bound so that init can use the view fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_merchant_entry_item, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    //初始化
    private void init() {
        // Resets the paging and request state and drops the adapter, so the first successful load
        // builds a new one.
        nowPage = 1;
        isHttp = false;
        certifiedAdapter = null;
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        UiUtil.showNullLayoutImage(getContext(), nullLayoutImage, 60, 58, R.drawable.merchant_entry_act_null_layout_shop_icon);
        recyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.merchant_entry_pending_disposal_list_margin_vertical), 0, 0);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one that loaded, e.g. page 3 when nowPage is 2;
                // nowPage advances only in the success callback.
                getData(nowPage + 1);
            }
        });

        // The empty-state layout shows a loading message until the first page arrives.
        showNullLayout("加载店铺信息中...");
        getData(1);
    }


    /**
     * 更新adapter
     */
    private void updateRecyclerView() {
        // On first use, creates the adapter over the shared list, a two-column grid and 12dp item
        // spacing drawn on the left and right; later calls only notify the existing adapter.
        if (certifiedAdapter == null) {
            FragmentActivity activity = getActivity();
            certifiedAdapter = new MerchantEntryCertifiedAdapter(activity, list, this);
            recyclerView.setAdapter(certifiedAdapter);

            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setHasFixedSize(true);//通知RecyclerView不要为每个item重新计算高度
            RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(ProductUtil.dpToPxInt(activity, 12));
            itemDecoration.setDrawLeft(true);
            itemDecoration.setDrawRight(true);
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            certifiedAdapter.notifyDataSetChanged();
        }
    }

    //获取数据
    private void getData(int page) {
        // Rejects a non-positive page, and any call while a request is running, but still closes
        // the refresh and load-more indicators so they don't keep spinning.
        if (page <= 0 || isHttp) {
            closeLoadLayout();
            return;
        }
        FragmentActivity activity = getActivity();

        //通过page拿到网络请求的数据...
        HttpUtil.authenticated(activity, page, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
            @Override
            public void start() {
                // Marks a request as running; end clears the flag and closes the indicators.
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
            public void success(Call call, Response response, JSONObject jsonObject, String result) {
                super.success(call, response, jsonObject, result);
                JSONObject data = jsonObject.getJSONObject("data");
                if (page == 1) {
                    //如果为第一页,那么清空原来的item
                    list.clear();
                }
                // oldSize is the index of the last item before this page is appended, floored at
                // 0; e.g. 20 items give 19, so the range insert below starts at position 20.
                int oldSize = list.size() - 1;
                oldSize = oldSize < 0 ? 0 : oldSize;

                List<MerchantEntryCertifiedBean> tempList = JSON.parseArray(data.getString("records"), MerchantEntryCertifiedBean.class);
                // A missing or empty records array adds nothing, and during load-more it tells the
                // user there is no more data.
                if (ProductUtil.isNull(tempList)) {
                    nollNewData();
                } else {
                    list.addAll(tempList);
                }


                // Emptiness is judged on the whole list, so an empty later page leaves the items
                // already loaded on screen.
                if (ProductUtil.isNull(list)) {
                    //没有数据...
                    showNullLayout("暂无店铺信息");
                } else {
                    //有数据...
                    show(swipeToLoadLayout);
                    if (certifiedAdapter == null) {
                        updateRecyclerView();
                    } else {
                        //如果为第一页,更新整个界面
                        if (page == 1) {
                            certifiedAdapter.notifyDataSetChanged();
                        } else if (tempList != null) {
                            //更新指定范围的数据
                            certifiedAdapter.notifyItemRangeInserted(oldSize + 1, tempList.size());
                        }
                    }
                }
                //给当前page赋值
                nowPage = page;
                closeLoadLayout();
                //设置加载更多是否可用...
                int pages = data.getIntValue("pages");
                // pages is the server's total page count; load-more stays on until nowPage reaches
                // it, e.g. page 3 of 3 turns it off. getIntValue gives 0 for a missing key, which
                // also turns it off; only a negative count leaves it on.
                if (pages >= 0) {
                    swipeToLoadLayout.setLoadMoreEnabled(nowPage >= pages ? false : true);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int errorCode, String message) {
                // All three failure callbacks report through httpError.
                super.operationFail(call, response, jsonObject, result, errorCode, message);
                //失败了
                httpError();
            }

            //失败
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

    /**
     * 关闭刷新和加载更多
     */
    private void closeLoadLayout() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //没有新数据
    private void nollNewData() {
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    /**
     * Picks the message from whichever indicator is still active, then shows the empty-state
     * layout only when nowPage is 1 and no load-more is running; failures after later pages leave
     * the loaded list visible.
     */
    private void httpError() {
        String tip;
        if (swipeToLoadLayout.isRefreshing()) {
            tip = "刷新数据失败";
        } else if (swipeToLoadLayout.isLoadingMore()) {
            tip = "加载更多数据失败";
        } else {
            tip = "获取数据失败";
        }
        if (nowPage == 1 && !swipeToLoadLayout.isLoadingMore()) {
            //如果为第一页,显示加载错误
            showNullLayout(tip);
        }
    }

    /**
     * Switches to the empty-state layout and sets its title; tapping that layout calls reLoadData.
     */
    private void showNullLayout(String tip) {
        show(showNullLayout);
        nullLayoutTitle.setText(tip);
    }

    //显示 swipe | null
    private void show(View view) {
        // Makes exactly one of the empty-state layout and the swipe layout visible; passing any
        // other view hides both.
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

    //reload
    @OnClick(R.id.merchant_entry_item_frag_show_null_layout)
    public void reLoadData() {
        // Always restarts from page 1; getData ignores the call while another request is running.
        showNullLayout("加载店铺信息中...");
        getData(1);
    }

    @Override
    public void cancel(int position) {
        // The row is read at the given position before the dialog opens, so the position must be
        // valid for the current list.
        currentCancelPosition = position;
        final MerchantEntryCertifiedBean bean = list.get(position);

        PopWindowUtil.buildEnsureDialog(getActivity(), "确认注销店铺?", "注销需谨慎,店铺注销后将无法找回", "取消", "确认", new PopWindowUtil.EnsureListener() {

            @Override
            public void sure(Object data) {
                Activity activity = getActivity();
                // The row is read when the dialog opens; the server call and the local removal
                // both use it.
                HttpUtil.cancelShop(activity, bean.getStoreId(), new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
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
                    public void success(Call call, Response response, JSONObject jsonObject, String result) {
                        super.success(call, response, jsonObject, result);
                        // The body's code field decides the outcome even inside success: only
                        // "200" removes the shop, and any other code shows the server's message.
                        String data_code = jsonObject.getString("code");
                        String msg = jsonObject.getString("message");
                        if(data_code.equals("200")){
                            Toast.makeText(activity,"店铺注销成功",Toast.LENGTH_SHORT).show();
                            // Removes the row by object rather than by position, notifies the
                            // adapter, and then reloads page 1 to get the server's current list.
                            list.remove(bean);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            getData(1);
                        }else{
                            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void operationFail(Call call, Response response, JSONObject jsonObject, String result, int errorCode, String message) {
                        super.operationFail(call, response, jsonObject, result, errorCode, message);

                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void fail(Call call, Response response, int code) {
                        super.fail(call, response, code);

                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(Call call, Throwable e) {
                        super.error(call, e);
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Dismissing the dialog leaves everything unchanged.
            @Override
            public void cancel() {

            }
        });
    }
}
