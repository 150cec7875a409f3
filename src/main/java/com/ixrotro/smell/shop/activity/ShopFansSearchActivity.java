/*
 * Searches fans. Typing toggles a clear button, and the keyboard's search action runs toSearch,
 * which rejects empty input with a toast or else searches and hides the keyboard. updateSearch
 * reveals the list and rebuilds fansList with a random count of test entries containing the query,
 * from AppUtil.nextInt(1, 20). It renames up to the first six entries with variants of the query,
 * then refreshes through updateRecyclerView, which creates the adapter on first use and afterwards
 * only notifies it. The keyboard opens once the edit text is visible, cancel finishes the screen,
 * and tapping a result opens ShopFansInfoActivity.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopFansBean;
import com.ixrotro.smell.shop.ui.CommItemDecoration;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopFansAdapter;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnLoadMoreListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索粉丝页面
 */
public class ShopFansSearchActivity extends BaseActivity {

    // 搜索粉丝列表
    @BindView(R.id.shop_fans_search_act_swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.shop_fans_search_act_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.shop_fans_search_act_clean_edit_text)
    public View cleanEditText;

    @BindView(R.id.shop_fans_search_act_edit_text)
    public EditText editText;

    // 待搜索
    private List<ShopFansBean> fansList = new ArrayList<>();

    // fans list adapter
    private ShopFansAdapter shopFansAdapter = null;

    @OnClick(R.id.shop_fans_search_act_cancle_search)
    public void cancleSearch(View view) {
        finish();
    }

    @OnClick(R.id.shop_fans_search_act_clean_edit_text)
    public void cleanEditText(View view) {
        // Setting empty text fires editOnTextChanged, which then hides this clear button again.
        editText.setText("");
    }

    @OnEditorAction(R.id.shop_fans_search_act_edit_text)
    public boolean searchGoodOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; every other action returns false and is left to
        // the editor's default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (v != null && v.getText() != null) {
                    // The handled flag is toSearch's result: true when the input was rejected with
                    // a toast, false after a search ran.
                    return toSearch(v.getText().toString());
                }
                break;
            default:
                break;
        }
        return false;
    }

    @OnTextChanged(R.id.shop_fans_search_act_edit_text)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the one that clearing the text triggers.
        searchSuggestion(s.toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_fans_search);
        ButterKnife.bind(this);
        init();

        UiUtil.visibleListener(editText, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View view) {
                AppUtil.showSoftKeyBoard(editText);
            }
        });
    }

    private void init() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private boolean toSearch(String content) {
        // ProductUtil.isNull decides what counts as empty; in that case only a toast is shown and
        // the list is left as it was.
        if (ProductUtil.isNull(content)) {
            UiUtil.toast(this, "搜索内容不能为空");
            return true;
        } else {
            updateSearch(content);
            AppUtil.hideSoftKeyBoard(this);
            return false;
        }
    }

    private void searchSuggestion(String content) {
        if (content == null) {
            return;
        }
        // The clear button is shown only while the field has text, e.g. "a" shows it and deleting
        // back to "" hides it.
        if (content.length() > 0) {
            UiUtil.visible(cleanEditText);
        } else {
            UiUtil.invisible(cleanEditText);
        }
    }

    //update fans search data
    private void updateSearch(String content) {
        // Repeats the empty check so a direct call with empty text leaves the list untouched.
        if (ProductUtil.isNull(content)) {
            return;
        }
        // The result list is made visible on the first non-empty search.
        UiUtil.visible(swipeToLoadLayout);

        if (fansList == null) {
            fansList = new ArrayList<>();
        }
        fansList.clear();

        //add data test
        int count = AppUtil.nextInt(1, 20);
        for (int i = 0; i < count; i++) {
            // Each name puts the query between two copies of its index, e.g. query "li" at i = 3
            // gives "3 li 3".
            fansList.add(new ShopFansBean(AppUtil.getTestImage(), i + " " + content + " " + i));
        }

        // up title test
        int total = 6;
        // total is the smaller of 6 and the list size, e.g. 4 results means only indexes 0 to 3
        // are renamed, so get(i) stays in range.
        if (fansList.size() < total) {
            total = fansList.size();
        }
        String testStr;
        // For query "li" the six variants are "li", "a li b", "12li21", "开始li", "li结束" and
        // "liqweqewli", applied by index.
        for (int i = 0; i < total; i++) {
            testStr = "";
            switch (i) {
                case 0:
                    testStr = content;
                    break;
                case 1:
                    testStr = "a " + content + " b";
                    break;
                case 2:
                    testStr = "12" + content + "21";
                    break;
                case 3:
                    testStr = "开始" + content;
                    break;
                case 4:
                    testStr = content + "结束";
                    break;
                case 5:
                    testStr = content + "qweqew" + content;
                    break;
            }
            // Only a non-empty variant replaces the generated name.
            if (!ProductUtil.isNull(testStr)) {
                fansList.get(i).setNiceName(testStr);
            }
        }
        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // The first search creates the adapter and sets up the list. Later searches, having
        // cleared and refilled fansList, only notify the existing adapter.
        if (shopFansAdapter == null) {
            shopFansAdapter = new ShopFansAdapter(this, fansList);
            recyclerView.setAdapter(shopFansAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(this,
                    ContextCompat.getColor(this, R.color.text_color_line),
                    getResources().getDimensionPixelSize(R.dimen.line_size)));
            shopFansAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //test
                    startActivity(new Intent(ShopFansSearchActivity.this, ShopFansInfoActivity.class));
                }
            });
        } else {
            shopFansAdapter.notifyDataSetChanged();
        }
    }
}
