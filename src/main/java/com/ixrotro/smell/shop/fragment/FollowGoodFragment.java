/*
 * Shows the user's saved goods as a paged list that grows when the user pulls up to load more.
 * onLoad inflates the layout, binds the views and calls init, which clears the list, wires load
 * more to request page nowPage + 1 and fetches page 1 behind a loading placeholder. A successful
 * response appends its records to followGoodList and reveals the swipe layout; empty results and
 * failures swap in one shared placeholder view instead. getData and its callbacks share isHttp and
 * nowPage, so a new request is refused while one is between start and end, and the page number
 * advances only after success.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.FollowGoodBean;
import com.ixrotro.smell.shop.ui.adapter.FollowGoodAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收藏商品
 */
public class FollowGoodFragment extends BaseFragment {

    public static FollowGoodFragment newInstance() {
        return new FollowGoodFragment();
    }

    /**
     * These public fields are filled by ButterKnife.bind in onLoad and stay null until then, so
     * every method below that touches them relies on onLoad having run.
     */
    @BindView(R.id.follow_good_frag_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.follow_good_frag_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.follow_good_frag_parent_layout)
    public FrameLayout swipParentLayout;

    /**
     * Starts at 1 and is updated only near the end of a successful response, so after a failed
     * load more the next pull asks for the same page again.
     */
    private int nowPage = 1;//当前加载页
    /**
     * Set in the request's start callback and cleared in end; while it is true, getData starts no
     * new request and only stops the indicators.
     */
    private boolean isHttp = false;//是否正在加载网络数据
    private List<FollowGoodBean> followGoodList = new ArrayList<>();
    private FollowGoodAdapter followGoodAdapter = null;

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View customizeView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_follow_good, null);
        // Binding must come before init, which uses the bound views at once.
        ButterKnife.bind(this, customizeView);
        init();
        return customizeView;
    }

    private void init() {
        // Guards against a null list and empties it, so a repeated onLoad starts from nothing
        // before page 1 is fetched.
        if (followGoodList == null) {
            followGoodList = new ArrayList<>();
        }
        followGoodList.clear();

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last one loaded; getData ignores this while another
                // request is in flight.
                getData(nowPage + 1);
            }
        });

        showNullLoading();
        getData(1);
    }


    /**
     * 更新RecyclerViewAdapter
     */
    private void updateRecyclerView() {
        // The adapter and layout manager are created once, on the first non-empty result; later
        // results are reported through the notify calls in success.
        if (followGoodAdapter == null) {
            Context context = getContext();
            followGoodAdapter = new FollowGoodAdapter(context, followGoodList);
            recyclerView.setAdapter(followGoodAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            followGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Single placeholder for the loading, empty and failure states; it stays null until the first
     * show of it creates or finds it.
     */
    private View showNullLayout;

    private void showNullLayout(String tips) {
        // Default look: 0 as the image's top margin, 12 as the text's top margin and a 65 by 61
        // image.
        showNullLayout(tips, 0, 12, 65, 61, R.drawable.app_null_information);
    }

    private void showNullLayout(String tips, int imageMarginTop, int tipsMarginTop, int imageWidth, int imageHeight, int imageId) {
        show(showNullLayout);//显示空白页面
        showNullText(tips, imageMarginTop, tipsMarginTop, imageWidth, imageHeight, imageId);
    }

    /**
     * 显示某个布局
     */
    private void show(View view) {
        // On the first call both the argument and showNullLayout are null, so the comparison holds
        // and createNullLayout runs; showing the placeholder always hides the swipe layout, and
        // showing the swipe layout hides the placeholder.
        if (view == showNullLayout) {
            createNullLayout();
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
     * 创建空白页面
     */
    private void createNullLayout() {
        if (showNullLayout == null && swipParentLayout != null && getNullLayoutRes() != -1) {
            // Reuses a placeholder already in the parent under this id rather than adding a second
            // one.
            View nullPage = swipParentLayout.findViewById(R.id.fragment_null_layout);//先查找是否已经创建过了
            if (nullPage == null) {//如果还没有创建过
                //根据指定的布局id创建布局
                nullPage = LayoutInflater.from(getContext()).inflate(getNullLayoutRes(), null);
                //全屏
                nullPage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                nullPage.setId(R.id.fragment_null_layout);
                //作为父布局的第一个子View插入
                swipParentLayout.addView(nullPage, 0);
            }
            showNullLayout = nullPage;
            // Wiring happens only when showNullLayout is first assigned, so the click listener is
            // set once.
            initNullView(showNullLayout);//初始化控件
        }
    }

    /**
     * 空白页面布局资源
     */
    private @LayoutRes
    int getNullLayoutRes() {
        return R.layout.app_page_null_layout;
    }

    /**
     * 显示空白页面布局
     */
    private void showNullText(String tips, int imageMarginTop, int tipsMarginTop, int imageWidth, int imageHeight, int imageError) {
        // Does nothing if the placeholder could not be created, for example while swipParentLayout
        // is still null.
        if (showNullLayout != null) {
            TextView tv_null = (TextView) showNullLayout.findViewById(R.id.app_page_null_layout_show_title);
            ImageView image = (ImageView) showNullLayout.findViewById(R.id.app_page_null_layout_show_image);
            UiUtil.showNullLayoutImage(getContext(), image, imageWidth, imageHeight, imageError);
            UiUtil.setMarginTop(image, ProductUtil.dpToPxInt(getContext(), imageMarginTop));
            UiUtil.setMarginTop(tv_null, ProductUtil.dpToPxInt(getContext(), tipsMarginTop));
            tv_null.setText(tips);
        }
    }

    /**
     * 初始化空白页面布局
     */
    private void initNullView(View view) {
        if (view == null) {
            return;
        }
        // Tapping the placeholder restarts from page 1, which serves as the retry after a failed
        // load.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNullLoading();
                getData(1);
            }
        });
        ImageView image = (ImageView) view.findViewById(R.id.app_page_null_layout_show_image);
        TextView tv_null = (TextView) view.findViewById(R.id.app_page_null_layout_show_title);
        // Initial image and blank text; showNullText overwrites both right after creation, since
        // show calls createNullLayout first.
        UiUtil.showNullLayoutImage(getContext(), image, 120, 160, R.drawable.app_loading_error);
        tv_null.setText("");
    }

    private void getData(final int page) {
        // A page below 1 or a request already running skips the call but still stops the refresh
        // and load-more indicators.
        if (page > 0 && !isHttp) {//网络加载不能重复加载
            final FragmentActivity activity = getActivity();
            HttpUtil.getCollectionGoodList(activity, page, new OnHttpCallBack(new HttpHelper(activity).setShowLoading(false)) {
                @Override
                public void start() {
                    super.start();
                    isHttp = true;
                }

                @Override
                public void end() {
                    super.end();
                    isHttp = false;
                    closeLoadLayout();//关闭刷新布局
                }

                @Override
                public void success(Call call, Response response, JSONObject data, String str) {
                    super.success(call, response, data, str);
                    // The payload sits under the data key of the response; a missing payload is
                    // handled as a failure.
                    JSONObject jsonObject = data.getJSONObject("data");

                    if (ProductUtil.isNull(jsonObject)) {
                        httpError();
                        return;
                    }

                    // Page 1 replaces the list, which is how the first load and the placeholder's
                    // retry drop earlier pages.
                    if (page == 1) {
                        followGoodList.clear();
                    }
                    // Index of the last existing item, clamped to 0; with 10 items before page 2
                    // it is 9, so new rows are reported from index 10.
                    int position = followGoodList.size() - 1;
                    position = (position < 0) ? 0 : position;

                    List<FollowGoodBean> newList = JSON.parseArray(jsonObject.getString("records"), FollowGoodBean.class);
                    // An empty page keeps the existing items and only alerts when the user was
                    // loading more.
                    if (ProductUtil.isNull(newList)) {
                        nollNewData();
                    } else {
                        followGoodList.addAll(newList);
                    }

                    if (ProductUtil.isNull(followGoodList)) {
                        showNullData();
                    } else {
                        show(swipeToLoadLayout);
                        // No adapter yet means this is the first non-empty result, so
                        // updateRecyclerView builds it instead of notifying.
                        if (followGoodAdapter == null) {
                            updateRecyclerView();
                        } else {
                            if (page == 1) {
                                followGoodAdapter.notifyDataSetChanged();
                            } else {
                                followGoodAdapter.notifyItemRangeInserted(position + 1, ProductUtil.isNull(newList) ? 0 : newList.size());
                            }
                        }
                    }

                    nowPage = page;//更新加载页
                    closeLoadLayout();//关闭刷新布局
                    // With pages equal to 3, load more stays on after pages 1 and 2 and turns off
                    // after page 3; a negative count leaves it on, and 0 turns it off because
                    // nowPage is at least 1.
                    int totalPage = jsonObject.getIntValue("pages");
                    if (totalPage >= 0) {
                        swipeToLoadLayout.setLoadMoreEnabled(nowPage < totalPage);
                    } else {
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                }

                @Override
                public void operationFail(Call call, Response response, JSONObject data, String str, int status, String msg) {
                    super.operationFail(call, response, data, str, status, msg);
                    // Every failure path lands on the same error placeholder, which hides the list
                    // even when earlier pages were loaded; nowPage and the items are left
                    // unchanged.
                    httpError();
                }

                @Override
                public void fail(Call call, Response response, int responde) {
                    super.fail(call, response, responde);
                    httpError();
                }

                @Override
                public void error(Call call, Throwable e) {
                    super.error(call, e);
                    httpError();
                }
            });
        } else {
            closeLoadLayout();//关闭刷新布局
        }
    }

    /**
     * 关闭加载页面
     */
    private void closeLoadLayout() {
        swipeToLoadLayout.stopAll();
    }

    private void nollNewData() {
        // Only a load more that returns nothing raises the alert; an empty first page falls
        // through to the empty placeholder instead.
        if (swipeToLoadLayout.isLoadingMore()) {
            UiUtil.alert(getContext(), "没有更多数据了...");
        }
    }

    private void httpError() {
        // Failure uses a larger 160 by 120 error image in place of the default one.
        showNullLayout("啊哦~加载失败了", 0, 12, 160, 120, R.drawable.app_loading_error);
    }

    private void showNullData() {
        showNullLayout("暂无收藏商品");
    }

    private void showNullLoading() {
        showNullLayout("加载收藏商品中...");
    }
}
