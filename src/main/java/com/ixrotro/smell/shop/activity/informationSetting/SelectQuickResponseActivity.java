/*
 * Shows a list of quick-reply groups and lets the user pick one or add a new group. onCreate binds
 * the views and calls init, which refills the shared list with ten sample groups and hands it to
 * updateRecyclerView. The adapter is built once over that list, so later changes are shown with
 * notify calls rather than a new adapter. Tapping a row marks it selected, returns its group name
 * as the result and closes the screen. The add button opens a dialog, built on first use, whose
 * callback appends a new group and announces the insertion.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.QuickReplyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.SelectQuickResponseAdapter;
import com.ixrotro.smell.shop.ui.dialog.MoreInputEditTextDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectQuickResponseActivity extends BaseActivity {
    /**
     * The adapter is built over this list, and changes are only announced through notify calls, so
     * the list is changed in place.
     */
    private List<QuickReplyBean> list = new ArrayList<>();
    @BindView(R.id.select_quick_response_act_recycler_view)
    public RecyclerView recyclerView;
    private SelectQuickResponseAdapter selectQuickResponseAdapter = null;
    private MoreInputEditTextDialog editTextDialog = null;

    @OnClick({R.id.select_quick_response_act_back, R.id.select_quick_response_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.select_quick_response_act_add)
    public void clickAdd() {
        // The dialog is built on the first click and reused afterwards.
        if (editTextDialog == null) {
            createInputDialog();
        }
        editTextDialog.show("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_quick_response);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Clearing rather than replacing the list keeps the same instance the adapter may already
        // hold.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();

        // The same five-entry replyList object is passed to every group that receives replies.
        List<String> replyList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            replyList.add("亲，请稍等");
        }

        for (int i = 0; i < 10; i++) {
            // All ten sample groups share one name and get ids 0 to 9; each gets the sample
            // replies only when AppUtil.nextBoolean returns true.
            QuickReplyBean quickReplyBean = new QuickReplyBean(i, "常用回复");
            if (AppUtil.nextBoolean()) {
                quickReplyBean.setReplyList(replyList);
            }
            list.add(quickReplyBean);
        }

        updateRecyclerView();
    }

    /**
     * 更新recyclerView
     */
    private void updateRecyclerView() {
        // The first call creates the adapter, layout manager and click listener; any later call
        // redraws every row.
        if (selectQuickResponseAdapter == null) {
            selectQuickResponseAdapter = new SelectQuickResponseAdapter(this, list);
            recyclerView.setAdapter(selectQuickResponseAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            selectQuickResponseAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View clickView, int position) {
                    clickItem(position);
                }
            });
        } else {
            selectQuickResponseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击选中某一个item
     */
    private void clickItem(int position) {
        // Positions outside the list are ignored, so a stale click cannot throw.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        QuickReplyBean quickReplyBean = list.get(position);
        if (quickReplyBean != null) {
            // Clearing every other selection first leaves at most one group selected, and each
            // cleared row is redrawn.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    list.get(i).setSelect(false);
                    updateRecyclerViewItem(i);
                }
            }
            quickReplyBean.setSelect(true);
            updateRecyclerViewItem(position);

            // The screen closes as soon as a group is chosen, and hands its name back.
            setResult(RESULT_OK, new Intent().putExtra("SELECT_QUICK_RESPONSE_ACTIVITY_GROUP_NAME", quickReplyBean.getGroupName()));
            finish();
        }
    }

    /**
     * 创建新建分组的输入框
     */
    private void createInputDialog() {
        if (editTextDialog == null) {
            // The 30 in the hint matches the 30 passed as the length argument.
            editTextDialog = new MoreInputEditTextDialog(this, "新建分组",
                    "请输入分组名称(" + 30 + "个字以内哦)", "",
                    30, 3);

            editTextDialog.setOnInputEditTextCallBack(new MoreInputEditTextDialog.OnInputEditTextCallBack() {
                @Override
                public boolean callBack(MoreInputEditTextDialog dialog, String input) {
                    // An empty entry shows a toast and returns true; an accepted entry returns
                    // false.
                    if (ProductUtil.isNull(input)) {
                        UiUtil.toast(SelectQuickResponseActivity.this, "请输入分组名称");
                        return true;
                    }

                    // The id is size + 1, so after the ten sample groups (ids 0 to 9) the first
                    // new group gets id 11, not 10.
                    QuickReplyBean quickReplyBean = new QuickReplyBean(list.size() + 1, input);
                    list.add(quickReplyBean);
                    // The new group is always appended, so its position is the last index.
                    addRecyclerViewItem(list.size() - 1);
                    return false;
                }
            });
        }
    }

    /**
     * 更新recyclerView的某一项
     */
    private void updateRecyclerViewItem(int itemPosition) {
        // With no adapter yet there is nothing to update item by item, so the full adapter setup
        // runs instead.
        if (selectQuickResponseAdapter == null) {
            updateRecyclerView();
        }else {
            selectQuickResponseAdapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * 通知recyclerView插入一项
     */
    private void addRecyclerViewItem(int itemPosition) {
        // Same fallback as updateRecyclerViewItem, but for an inserted row.
        if (selectQuickResponseAdapter == null) {
            updateRecyclerView();
        }else {
            selectQuickResponseAdapter.notifyItemInserted(itemPosition);
        }
    }
}
