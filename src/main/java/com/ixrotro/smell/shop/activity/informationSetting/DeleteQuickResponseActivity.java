/*
 * Builds a tickable, flattened list of quick-reply groups and their replies, and removes the
 * ticked rows when delete is pressed. init fills list with ten groups, and a random draw decides
 * for each whether it gets five replies. updateShowList then flattens list into showList as one
 * header row per group followed by its reply rows, and updateRecyclerView shows showList. Row taps
 * go through clickItem, which keeps header and reply ticks in step. The delete button removes
 * every ticked row from showList with a removal notice per row, while list keeps all its groups.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.QuickReplyBean;
import com.ixrotro.smell.shop.bean.QuickReplyManageBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.DeleteQuickResponseAdapter;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除快速回复
 */
public class DeleteQuickResponseActivity extends BaseActivity {

    //快速回复列表
    private List<QuickReplyBean> list = new ArrayList<>();

    //需要展示的列表
    private List<QuickReplyManageBean> showList = new ArrayList<>();

    @BindView(R.id.delete_quick_response_act_recycler_view)
    public RecyclerView recyclerView;
    //适配器
    private DeleteQuickResponseAdapter responseAdapter = null;

    @OnClick({R.id.delete_quick_response_act_back
            , R.id.delete_quick_response_act_title
            , R.id.delete_quick_response_act_click_cancle})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.delete_quick_response_act_delete)
    public void clickDelete() {
        if (showList == null) {
            return;
        }
        // Walks from the end so that removing index i never shifts a row not yet checked, and each
        // notifyItemRemoved(i) names the row's current position; with ticks at 2 and 5, row 5 goes
        // first and row 2 is still at 2.
        for (int i = showList.size() - 1; i >= 0; i--) {
            QuickReplyManageBean item = showList.get(i);
            if (item.isSelect()) {
                showList.remove(i);
                deleteRecyclerViewItem(i);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_quick_response);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // Every group that wins the draw below is given this same list object of five identical
        // replies.
        List<String> replyList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            replyList.add("亲，请稍等");
        }
        for (int i = 0; i < 10; i++) {
            QuickReplyBean item = new QuickReplyBean(i, "常用回复");
            // AppUtil.nextBoolean decides per group whether it has replies, so a group can appear
            // as a header with no rows under it.
            boolean isHave = AppUtil.nextBoolean();
            if (isHave) {
                item.setReplyList(replyList);
            }
            list.add(item);
        }
        updateShowList();
        updateRecyclerView();
    }

    /**
     * Rebuilds showList in place from list: a header row per non-null group, keyed by the group
     * id, then one row per reply that carries that id as its parent. A null group adds nothing,
     * and a group without a reply list adds only its header.
     */
    private void updateShowList() {
        if (list == null) {
            return;
        }
        if (showList == null) {
            showList = new ArrayList<>();
        }
        showList.clear();
        for (int i = 0; i < list.size(); i++) {
            QuickReplyBean item = list.get(i);
            if (item == null) {
                continue;
            }
            int id = item.getId();
            QuickReplyManageBean parentManageItem = new QuickReplyManageBean(id, item.getGroupName());
            showList.add(parentManageItem);
            List<String> replyList = item.getReplyList();
            if (replyList == null) {
                continue;
            }
            for (int j = 0; j < replyList.size(); j++) {
                // The child id is the group id, a literal 0, then the reply index, read back as a
                // number: group 3, reply 4 gives "304", so 304.
                int childId = Integer.parseInt(id + "0" + j);
                QuickReplyManageBean childManageItem = new QuickReplyManageBean(childId, replyList.get(j), id);
                showList.add(childManageItem);
            }
        }
    }

    /**
     * The first call creates the adapter over showList, attaches it with a vertical linear layout
     * and routes row taps to clickItem; later calls only ask the adapter to redraw every row.
     */
    private void updateRecyclerView() {
        if (responseAdapter == null) {
            responseAdapter = new DeleteQuickResponseAdapter(this, showList);
            recyclerView.setAdapter(responseAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            responseAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickItem(position);
                }
            });
        } else {
            responseAdapter.notifyDataSetChanged();
        }
    }

    private void clickItem(int position) {
        if (showList == null || position < 0 || position >= showList.size()) {
            return;
        }
        QuickReplyManageBean item = showList.get(position);
        if (item == null) {
            return;
        }
        int itemParentId = item.getParentId();
        // A parent id of -1 marks a group header: flipping one sets every row whose parent id
        // equals the header's id to the header's new state, redrawing each row it changes.
        if (itemParentId == -1) {
            boolean isSelect = !item.isSelect();
            int itemId = item.getId();
            item.setSelect(isSelect);
            updateRecyclerViewItem(position);
            for (int i = 0; i < showList.size(); i++) {
                if (itemId == showList.get(i).getParentId()) {
                    showList.get(i).setSelect(isSelect);
                    updateRecyclerViewItem(i);
                }
            }
        } else {
            // A reply row flips alone, and if that leaves it unticked, its header row is unticked
            // too; ticking a reply never ticks its header.
            item.setSelect(!item.isSelect());
            updateRecyclerViewItem(position);
            if (!item.isSelect()) {
                for (int i = 0; i < showList.size(); i++) {
                    if (showList.get(i).getParentId() == -1 && item.getParentId() == showList.get(i).getId()) {
                        showList.get(i).setSelect(false);
                        updateRecyclerViewItem(i);
                    }
                }
            }
        }
    }

    /**
     * Redraws one row, or builds the adapter first if there is none yet.
     */
    private void updateRecyclerViewItem(int position) {
        if (responseAdapter == null) {
            updateRecyclerView();
        } else {
            responseAdapter.notifyItemChanged(position);
        }
    }

    private void deleteRecyclerViewItem(int position) {
        if (responseAdapter == null) {
            updateRecyclerView();
        } else {
            responseAdapter.notifyItemRemoved(position);
        }
    }
}
