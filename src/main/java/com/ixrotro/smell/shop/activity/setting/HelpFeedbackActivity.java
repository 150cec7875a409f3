/*
 * Shows a list of help questions, taken from a shared in-memory cache when present and otherwise
 * loaded from the server. Tapping an item opens HelpInfoActivity with that item as JSON. show
 * switches between the list and a placeholder layout whose title reports loading, empty or
 * failure, and tapping the placeholder retries. isHttp stops a second request while one is in
 * progress, and a successful, non-empty load is written back to the cache.
 */
package com.ixrotro.smell.shop.activity.setting;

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

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.HelpBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.HelpAdapter;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

// 帮助与反馈
public class HelpFeedbackActivity extends BaseActivity {

    @BindView(R.id.help_feedback_act_show_list) public RecyclerView showList;
    @BindView(R.id.help_feedback_act_show_null_layout) public ViewGroup showNullLayout;
    @BindView(R.id.app_page_null_layout_show_title) public TextView nullLayoutTitle;
    @BindView(R.id.app_page_null_layout_show_image) public ImageView nullLayoutImage;

    /**
     * Set by the request's start callback and cleared by its end callback, so getData skips while
     * a request is in progress.
     */
    private boolean isHttp = false;
    /**
     * The same list instance is given to the adapter, so it is cleared and filled in place and
     * then refreshed with notifyDataSetChanged.
     */
    private List<HelpBean> helpList = new ArrayList<>();
    private HelpAdapter helpAdapter = null;

    @OnClick(R.id.help_feedback_act_show_null_layout)
    public void reLoadData() {
        showNullLayout("加载问题中...");
        getData();
    }

    @OnClick({R.id.help_feedback_act_back, R.id.help_feedback_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.help_feedback_act_to_feedback)
    public void toFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        UiUtil.showNullLayoutImage(this, nullLayoutImage, 68, 72, R.drawable.help_feedback_act_null_icon);

        // This local shadows the field. Cached items are copied into this.helpList instead of
        // replacing it, which keeps the instance the adapter uses.
        List<HelpBean> helpList = MemoryDataUtil.getInstance().getHelpList();

        if (ProductUtil.isNull(helpList)) {
            showNullLayout("加载问题中...");
            getData();
        } else {
            this.helpList.addAll(helpList);
            show(showList);
            updateRecyclerView();
        }
    }

    private void getData() {
        // Returns before clearing, so a retry during a pending request keeps the current list.
        if (isHttp)  return;
        // Cleared before each request so a reload does not append duplicates.
        helpList.clear();

        HttpUtil.getHelpList(this, new OnHttpCallBack(new HttpHelper(this).setShowLoading(false)) {
            @Override
            public void start() {
                super.start();
                isHttp = true;
            }

            @Override
            public void end() {
                super.end();
                isHttp = false;
            }

            @Override
            public void success(Call call, Response response, JSONObject resultObj, String msg) {
                super.success(call, response, resultObj, msg);

                JSONObject data = resultObj.getJSONObject("data");
                // A response without a "data" object is treated as an empty result.
                if (ProductUtil.isNull(data)) {
                    showNullLayout("这里空空如也");
                    return;
                }
                String recordsJson = data.getString("records");

                List<HelpBean> list = JSON.parseArray(recordsJson, HelpBean.class);
                if (!ProductUtil.isNull(list)) {
                    helpList.addAll(list);
                }

                // helpList was cleared before the request, so this checks exactly what this
                // response added.
                if (ProductUtil.isNull(helpList)) {
                    showNullLayout("这里空空如也");
                } else {
                    show(showList);
                    updateRecyclerView();
                    // Only a non-empty load is cached; later visits then skip the request.
                    MemoryDataUtil.getInstance().setHelpList(helpList);
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject resultObj, String result, int codeNumber, String msg) {
                super.operationFail(call, response, resultObj, result, codeNumber, msg);
                // All three failure paths (operation failure, HTTP failure and exception) show the
                // same placeholder, whose click retries.
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                httpError();
            }

            @Override
            public void error(Call call, Throwable throwable) {
                super.error(call, throwable);
                httpError();
            }
        });
    }

    private void httpError() {
        showNullLayout("获取数据失败");
    }

    private void showNullLayout(String title) {
        show(showNullLayout);
        nullLayoutTitle.setText(title);
    }

    /**
     * Exactly one of the two views is made visible by passing it; passing any other view hides
     * both.
     */
    private void show(View view) {
        if (view == showNullLayout) {
            UiUtil.visible(showNullLayout);
        } else {
            UiUtil.gone(showNullLayout);
        }

        if (view == showList) {
            UiUtil.visible(showList);
        } else {
            UiUtil.gone(showList);
        }
    }

    private void updateRecyclerView() {
        // The first call builds the adapter, layout and click listener; later calls only notify
        // the adapter of changed data.
        if (helpAdapter == null) {
            helpAdapter = new HelpAdapter(this, helpList);
            showList.setAdapter(helpAdapter);
            showList.setLayoutManager(new LinearLayoutManager(this));
            showList.setHasFixedSize(true);
            helpAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickItem(position);
                }
            });
        } else {
            helpAdapter.notifyDataSetChanged();
        }
    }

    private void clickItem(int index) {
        // The bounds and null checks guard against stale positions and empty entries.
        if (index < 0 || index >= helpList.size()) return;
        HelpBean helpBean = helpList.get(index);
        if (helpBean == null) return;
        Intent intent = new Intent(this, HelpInfoActivity.class);
        // The whole bean travels as a JSON string, which HelpInfoActivity parses back.
        intent.putExtra("HELP_INFO_ACTIVITY_DATA", JSON.toJSONString(helpBean));
        startActivity(intent);
    }
}
