/*
 * Lists quick-reply groups and lets the user switch each group on or off and edit a single reply
 * through a text dialog. init fills list with ten groups, gives each a random chance of its own
 * copy of five replies, and hands list to the adapter. Row taps go to clickIsOpen and reply taps
 * go to clickChildEdit, whose edits write straight into the group's reply list and redraw that
 * group's row. The add and delete buttons open AddQuickResponseActivity and
 * DeleteQuickResponseActivity, which receive no data from this screen.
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
import com.ixrotro.smell.shop.ui.OnAdapterItemClickChildListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.QuickReplySettingAdapter;
import com.ixrotro.smell.shop.ui.dialog.MoreInputEditTextDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速回复设置
 */
public class QuickReplySettingActivity extends BaseActivity {

    //数据列表
    private List<QuickReplyBean> list = new ArrayList<>();

    @BindView(R.id.quick_reply_setting_act_recycler_view)
    public RecyclerView recyclerView;
    //适配器
    private QuickReplySettingAdapter quickReplySettingAdapter = null;

    //修改输入框
    private MoreInputEditTextDialog inputEditTextDialog = null;

    @OnClick({R.id.quick_reply_setting_act_back
            , R.id.quick_reply_setting_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(2131297298)
    public void clickAdd() {
        Intent intent = new Intent(this, AddQuickResponseActivity.class);
        startActivity(intent);
    }

    @OnClick(2131297299)
    public void clickDelete() {
        Intent intent = new Intent(this, DeleteQuickResponseActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply_setting);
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
        List<String> replyList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            replyList.add("亲，请稍等");
        }
        for (int i = 0; i < 10; i++) {
            QuickReplyBean item = new QuickReplyBean(i, "常用回复");
            boolean isHave = AppUtil.nextBoolean();
            if (isHave) {
                // Each group gets its own copy, so replyList.set in clickChildEdit changes only
                // the group being edited.
                item.setReplyList(new ArrayList<String>(replyList));
            }
            list.add(item);
        }
        updateRecyclerView();
    }

    /**
     * The first call builds the adapter over list and attaches it with a vertical layout and both
     * listeners; later calls redraw every row.
     */
    private void updateRecyclerView() {
        if (quickReplySettingAdapter == null) {
            quickReplySettingAdapter = new QuickReplySettingAdapter(this, list);
            recyclerView.setAdapter(quickReplySettingAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            quickReplySettingAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickIsOpen(position);
                }
            });
            quickReplySettingAdapter.setOnClickChildEditListener(new OnAdapterItemClickChildListener() {
                @Override
                public void onItemClick(View view, int groupPosition, int position) {
                    clickChildEdit(groupPosition, position);
                }
            });
        } else {
            quickReplySettingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击是否开启按钮
     *
     * @param position 所在位置
     */
    private void clickIsOpen(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        QuickReplyBean item = list.get(position);
        if (item == null) {
            return;
        }
        // Flips the open flag and redraws only that group's row.
        item.setOpen(!item.isOpen());
        if (quickReplySettingAdapter == null) {
            updateRecyclerView();
        } else {
            quickReplySettingAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 点击编辑二级分类
     *
     * @param groupPosition 外层布局分类
     * @param position      子内容分类
     */
    private void clickChildEdit(int groupPosition, int position) {
        if (list == null || groupPosition < 0 || groupPosition >= list.size()) {
            return;
        }
        QuickReplyBean item = list.get(groupPosition);
        if (item == null) {
            return;
        }
        List<String> replyList = item.getReplyList();
        // Both indexes are checked before use; an out-of-range index or an empty reply ends
        // without opening the dialog.
        if (replyList == null || position < 0 || position >= replyList.size()) {
            return;
        }
        String content = replyList.get(position);
        if (ProductUtil.isNull(content)) {
            return;
        }
        if (inputEditTextDialog == null) {
            createInputDialog();
        }
        // Set again on each call so the callback captures this call's replyList, position and
        // groupPosition rather than those of an earlier edit.
        inputEditTextDialog.setOnInputEditTextCallBack(new MoreInputEditTextDialog.OnInputEditTextCallBack() {
            @Override
            public boolean callBack(MoreInputEditTextDialog dialog, String data) {
                // Empty input shows a toast and returns true with the list unchanged; valid input
                // replaces the reply and returns false.
                if (ProductUtil.isNull(data)) {
                    UiUtil.toast(QuickReplySettingActivity.this, "请输入分类名称");
                    return true;
                }
                replyList.set(position, data);
                if (quickReplySettingAdapter == null) {
                    updateRecyclerView();
                } else {
                    // The adapter is told about the group position, because list holds groups and
                    // the edited reply belongs to one of them.
                    quickReplySettingAdapter.notifyItemChanged(groupPosition);
                }
                return false;
            }
        });
        inputEditTextDialog.show(content);
    }

    private void createInputDialog() {
        if (inputEditTextDialog == null) {
            // The same limit feeds both the hint text and the dialog's length argument, so
            // changing it here keeps the two in step.
            int limitNumber = 1000;
            inputEditTextDialog = new MoreInputEditTextDialog(this, "修改回复内容", "请输入回复内容(" + limitNumber + "个字以内哦)"
                    , "", limitNumber, 3);
        }
    }
}
