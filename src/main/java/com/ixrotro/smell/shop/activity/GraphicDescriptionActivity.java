/*
 * Lets the user build an ordered list of text and image description items, starting from a JSON
 * array passed in the launching intent, and returns the edited list as JSON in the result intent
 * on save. The add dialog leads either to addText or to a photo picker. The picker's result comes
 * back through onActivityResult to addImage, which uploads the images and inserts one bean per
 * returned path. The field targetPosition is shared state: a row's insert action sets it so the
 * next text or images go just after that row, and it is reset to -1 afterwards. After each list
 * change the code sends adapter notifications and uses notifyPosition to refresh neighbours, and
 * scrollTo sends a delayed scroll request over the event bus that onEventBus carries out.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GraphicDescriptionBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionType;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ScrollRecyclerView;
import com.ixrotro.smell.shop.ui.adapter.GraphicDescriptionAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.SelectGraphicDescriptionDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GraphicDescriptionActivity extends BaseActivity {
    /**
     * Delay in milliseconds between the recycler view becoming visible and scrollTo posting its
     * scroll event.
     */
    private final int SCROLL_POSITION_TIMER = 400;

    @BindView(R.id.graphic_description_act_null_data)
    public ViewGroup nullData;
    @BindView(R.id.graphic_description_act_show_data)
    public ViewGroup showData;
    @BindView(R.id.graphic_description_act_recycler_view)
    public ScrollRecyclerView recyclerView;


    /**
     * JSON received from the intent. actBack compares it with the current list serialized again,
     * to decide whether to ask about saving.
     */
    private String oldGraphicDescriptionListStr = "";

    /**
     * The adapter is built with this list object and only learns of changes through notify calls,
     * so once the adapter exists, items must be changed in place rather than the field reassigned.
     */
    private List<GraphicDescriptionBean> graphicDescriptionList = new ArrayList<>();// 本界面的图文描述数据源
    private SelectGraphicDescriptionDialog selectGraphicDescriptionDialog = null;
    /**
     * Created by the first updateRecyclerView. The mutators fall back to updateRecyclerView while
     * it is still null.
     */
    private GraphicDescriptionAdapter graphicDescriptionAdapter = null;

    /** 记录当前要插入的位置 */
    private int targetPosition = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_description);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Parses the incoming JSON before the adapter is created, so the adapter is bound to the
     * parsed list. It then builds the dialog, shows the matching layout and scrolls to the last
     * item. Without the extra the list stays empty and the empty-state layout is shown.
     */
    private void init() {
        if (graphicDescriptionList == null) {
            graphicDescriptionList = new ArrayList<>();
        }
        graphicDescriptionList.clear();
        oldGraphicDescriptionListStr = getIntent().getStringExtra("TO_GRAPHIC_DESCRIPTION_ACTIVITY_STR");
        if (!ProductUtil.isNull(oldGraphicDescriptionListStr)) {
            // Replaces the list object. This must come before updateRecyclerView, because the
            // adapter keeps whatever list it is given.
            graphicDescriptionList = JSONObject.parseArray(oldGraphicDescriptionListStr, GraphicDescriptionBean.class);
        }
        if (selectGraphicDescriptionDialog == null) {
            createDialog();
        }
        updateRecyclerView();
        // Skips scrolling for an empty list, where size - 1 would be -1.
        if (!ProductUtil.isNull(graphicDescriptionList)) {
            scrollTo(graphicDescriptionList.size() - 1);
        }
    }

    /**
     * Asks whether to save only when the current list serializes to something other than an empty
     * JSON array and differs from the incoming string; otherwise it finishes at once. For example,
     * opened with no extra and nothing added, newStr is the empty array and the screen closes
     * without a prompt. A list emptied by deletions also closes without a prompt.
     */
    @OnClick({R.id.graphic_description_act_back, R.id.graphic_description_act_title})
    public void actBack() {
        if (oldGraphicDescriptionListStr == null) {
            oldGraphicDescriptionListStr = "";
        }
        if (oldGraphicDescriptionListStr != null && graphicDescriptionList != null) {
            String newStr = JSON.toJSONString(graphicDescriptionList);
            // The comparison is on the JSON text, so reordering, adding or deleting items all
            // produce a different string and trigger the prompt.
            if (!newStr.equals(new JSONArray().toString()) && !oldGraphicDescriptionListStr.equals(newStr)) {
                new ConfirmDialog(this
                        , getResources().getString(R.string.graphic_description_back_is_save_str))
                        .setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 保存
                                clickSave();
                            }
                        }).setOnCanelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不保存
                        finish();
                    }
                }).setCanel("不保存").setConfirm("保存").show();
                // Returning here keeps the finish below from closing the screen before the user
                // answers the dialog.
                return;
            }
        }
        finish();
    }

    /**
     * When reached through clickInset, targetPosition is already set, so whichever item the user
     * picks goes after that row; from the two add views it stays -1 and the item is appended.
     */
    @OnClick({R.id.graphic_description_act_click_null_data_to_add, R.id.graphic_description_act_click_add})
    public void clickAdd() {
        // 点击添加
        if (selectGraphicDescriptionDialog == null) {
            createDialog();
        }
        selectGraphicDescriptionDialog.show();
    }

    /**
     * Writes the list into the launching intent under the save extra and returns it with the save
     * result code. An empty list is refused with a toast and the screen stays open. The confirm
     * button of actBack's dialog also comes here.
     */
    @OnClick(R.id.graphic_description_act_click_save)
    public void clickSave() {
        // 点击保存
        if (graphicDescriptionList != null && graphicDescriptionList.size() > 0) {
            String str = JSON.toJSONString(graphicDescriptionList);
            Intent intent = getIntent();
            intent.putExtra("GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK_STR", JSON.toJSONString(graphicDescriptionList));
            setResult(AppStr.GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK, intent);
            finish();
        } else {
            UiUtil.toast(this, "请添加图文描述");
        }

    }

    /**
     * Handles the back key on key up through actBack, so unsaved changes prompt the same way as
     * the back view; returning true consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            actBack();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Image choice opens the photo picker and text choice calls addText. Both rely on
     * targetPosition having been set beforehand if the item should be inserted after a row.
     */
    private void createDialog() {
        selectGraphicDescriptionDialog = new SelectGraphicDescriptionDialog(this);
        selectGraphicDescriptionDialog.setOnSelectImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击选择图片
                clickImage();
            }
        });
        selectGraphicDescriptionDialog.setOnSelectTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击选择文本
                addText();
            }
        });
    }

    private void updateViewGroup() {
        if (graphicDescriptionList != null && graphicDescriptionList.size() > 0) {
            // 有图文详情
            showLayout(showData);
        } else {
            // 不存在图文详情
            showLayout(nullData);
        }
    }

    /**
     * Shows the one group matching by identity and hides the other. Passing any other view would
     * hide both.
     */
    private void showLayout(ViewGroup viewGroup) {
        if (viewGroup == nullData) {
            UiUtil.visible(nullData);
        } else {
            UiUtil.gone(nullData);
        }
        if (viewGroup == showData) {
            UiUtil.visible(showData);
        } else {
            UiUtil.gone(showData);
        }
    }

    /**
     * On the first call it creates the adapter with the current list and binds the delete, insert,
     * move-up and move-down row actions. Later calls only refresh the whole list. Either way it
     * first switches between the empty and data layouts.
     */
    private void updateRecyclerView() {
        // 刷新
        updateViewGroup();
        if (graphicDescriptionAdapter == null) {
            // 创建
            graphicDescriptionAdapter = new GraphicDescriptionAdapter(this, graphicDescriptionList);
            recyclerView.setAdapter(graphicDescriptionAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // item事件
            graphicDescriptionAdapter.setOnClickDeleteListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 删除
                    clickDelete(position);
                }
            });
            graphicDescriptionAdapter.setOnClickInsetListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 插入
                    clickInset(position);
                }
            });
            graphicDescriptionAdapter.setOnClickMoveUpListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 上移
                    clickMoveUp(position);
                }
            });
            graphicDescriptionAdapter.setOnClickMoveDownListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 下移
                    clickMoveDown(position);
                }
            });
        } else {
            graphicDescriptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the picker select up to 20 images. The result arrives in onActivityResult under the
     * image request code.
     */
    private void clickImage() {
        Intent intent = new Intent(this, PhotoActivity.class);
        int max = 20;
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", max);
        startActivityForResult(intent, AppStr.GRAPHIC_DESCRIPTION_ACTIVITY_IMAGE_BACK);
    }

    /**
     * The argument is a JSON array of local image paths. They are uploaded; on success one IMAGE
     * bean is built per uploaded path and inserted after targetPosition, or appended when it is
     * -1. over() resets targetPosition to -1 when the upload finishes.
     */
    private void addImage(String str) {
        if (ProductUtil.isNull(str)) {
            return;
        }
        if (graphicDescriptionList == null) {
            graphicDescriptionList = new ArrayList<>();
        }
        final List<String> befList = JSON.parseArray(str, String.class);

        HttpUtil.uploadReleaseGoodImage(this, befList, "上传图文描述图片", new OnUploadSuccessListener() {
            @Override
            public void over() {
                super.over();
                targetPosition = -1;// 置空要插入的准确位置
            }

            @Override
            public void uploadSuccess(String urlCode, JSONObject jsonObject, String jsonObjectStr) {
                // Entry i of data is used as the uploaded path for local file i. A missing array
                // or a count that differs from the selection is treated as failure, and nothing is
                // added.
                JSONArray afterArray = jsonObject.getJSONArray("data");
                if (ProductUtil.isNull(afterArray)) {
                    UiUtil.toast(GraphicDescriptionActivity.this, "上传图文描述图片失败");
                    return;
                }
                // 上传图片成功
                if (befList.size() != afterArray.size()) {
                    UiUtil.toast(GraphicDescriptionActivity.this, "上传图文描述图片失败");
                    return;
                }
                // 创建添加
                List<GraphicDescriptionBean> addList = new ArrayList<>();
                GraphicDescriptionBean graphicDescriptionBean = null;
                for (int i = 0; i < afterArray.size(); i++) {
                    graphicDescriptionBean = new GraphicDescriptionBean(GraphicDescriptionType.IMAGE);
                    graphicDescriptionBean.setImagePath(afterArray.getString(i));
                    try {
                        // A failure reading the local file's size is swallowed; the bean is still
                        // added, just without an aspect ratio.
                        int[] wh = AppUtil.getImageFileWidthHeight(befList.get(i));
                        int width = wh[0];// 取得图片的宽度
                        int height = wh[1];// 取得图片的高度
                        // The guard avoids dividing by zero. For example, 1080 by 720 gives a
                        // ratio of 1.5.
                        if (width > 0 && height > 0) {
                            graphicDescriptionBean.setAspectRatio(width * 1f / height);
                        }
                    } catch (Exception e) {
                    }
                    addList.add(i, graphicDescriptionBean);
                }
                int scrollPosition = 0;
                // Example: the anchor is row 2 and three images were uploaded. They land at 3, 4
                // and 5, and the scroll target becomes 3 + 3 - 1 = 5, the last new item.
                if (targetPosition >= 0) {
                    // 插入到指定位置之后
                    scrollPosition = targetPosition + 1;
                    graphicDescriptionList.addAll(scrollPosition, addList);
                    scrollPosition = scrollPosition + afterArray.size() - 1;
                } else {
                    // 添加到末尾
                    graphicDescriptionList.addAll(addList);
                    // When appending, the scroll target is the new last index.
                    scrollPosition = graphicDescriptionList.size() - 1;
                }
                updateRecyclerView();
                if (scrollPosition >= 0) {
                    scrollTo(scrollPosition);
                }
                // Refreshes the anchor row and its neighbours. With no anchor, -1 makes
                // notifyPosition refresh only item 0.
                notifyPosition(targetPosition);
            }
        });
    }

    /**
     * Inserts an empty TEXT bean right after targetPosition, or at the end. It then refreshes and
     * scrolls to the new item and clears targetPosition.
     */
    private void addText() {
        // 添加文本描述
        if (graphicDescriptionList == null) {
            graphicDescriptionList = new ArrayList<>();
        }
        GraphicDescriptionBean graphicDescriptionBean = new GraphicDescriptionBean(GraphicDescriptionType.TEXT);
        int scrollPosition = 0;
        if (targetPosition >= 0) {
            scrollPosition = targetPosition + 1;
            graphicDescriptionList.add(scrollPosition, graphicDescriptionBean);
        } else {
            graphicDescriptionList.add(graphicDescriptionBean);
            scrollPosition = graphicDescriptionList.size() - 1;
        }
        if (graphicDescriptionAdapter == null) {
            updateRecyclerView();
        } else {
            // Switches from the empty layout to the list when this is the first item, while the
            // single insert notification avoids rebinding every row.
            updateViewGroup();
            graphicDescriptionAdapter.notifyItemInserted(scrollPosition);
        }
        if (scrollPosition >= 0) {
            scrollTo(scrollPosition);
        }
        // Refreshes the row before the new one (the anchor, or the old last row) and its neighbours.
        notifyPosition(scrollPosition - 1);
        // Cleared so the next add appends again unless a row's insert action picks a new anchor.
        targetPosition = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image request with the picker's success code and a non-empty extra leads to
        // addImage; any other result leaves the list unchanged.
        if (requestCode == AppStr.GRAPHIC_DESCRIPTION_ACTIVITY_IMAGE_BACK) {
            // 选择图片回调
            if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
                if (data != null) {
                    String beforeUploadImageStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                    if (!ProductUtil.isNull(beforeUploadImageStr)) {
                        addImage(beforeUploadImageStr);
                    }
                }
            }
        }
    }

    private void scrollBottom() {
        // 滚动到底部
        if (graphicDescriptionList != null && graphicDescriptionList.size() > 0) {
            scrollTo(graphicDescriptionList.size() - 1);
        }
    }

    /**
     * Waits until the recycler view is visible, then after SCROLL_POSITION_TIMER milliseconds
     * posts an event carrying the position. The Timer task runs on the timer's own thread, so it
     * does not touch the view; onEventBus performs the scroll.
     */
    private void scrollTo(int position) {
        if (graphicDescriptionAdapter != null) {
            if (position >= 0 && position < graphicDescriptionAdapter.getItemCount()) {
                UiUtil.visibleListener(recyclerView, new UiUtil.OnViewVisibleListener() {
                    @Override
                    public void visible(View v) {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                EventBusManager.getInstance()
                                        .post(new MainThreadBean("GRAPHIC_DESCRIPTION_ACTIVITY_SCROLL_POSITION", position));
                                // A new Timer is made on each call, and cancelling it after the
                                // single run ends its thread.
                                timer.cancel();
                            }
                        };
                        timer.schedule(timerTask, SCROLL_POSITION_TIMER);
                    }
                });
            }
        }
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        switch (mainThreadBean.getFunctionFlag()){
            case "GRAPHIC_DESCRIPTION_ACTIVITY_SCROLL_POSITION":
                // 平滑滚动到指定位置
                int position = mainThreadBean.getNum();
                if (graphicDescriptionAdapter != null) {
                    if (position >= 0 && position < graphicDescriptionAdapter.getItemCount()) {
                        recyclerView.smoothMoveToPosition(position);
                    }
                }
                break;
        }
    }

    /** 点击删除 */
    private void clickDelete(int position) {
        // Adapter positions are checked against the list before removal, so a stale position is
        // ignored.
        if (position >= 0 && position < graphicDescriptionList.size()) {
            graphicDescriptionList.remove(position);
            if (graphicDescriptionAdapter == null) {
                updateRecyclerView();
            } else {
                updateViewGroup();
                graphicDescriptionAdapter.notifyItemRemoved(position);
            }
            // After the removal, position holds the item that followed the deleted one. Refreshing
            // position - 1 through position + 1 updates the rows that are now neighbours.
            notifyPosition(position);
        }
    }

    /** 点击插入 */
    private void clickInset(int position) {
        // Remembers the row and opens the add dialog; the new item will go at position + 1.
        if (position >= 0 && position < graphicDescriptionList.size()) {
            targetPosition = position;
            clickAdd();
        }
    }

    /** 点击上移某个图文描述 */
    private void clickMoveUp(int position) {
        if (position >= 0 && position < graphicDescriptionList.size()) {
            // Row 0 cannot move up. For example, position 3 swaps with 2, then both rows are
            // refreshed and the move is animated.
            if (position != 0) {
                int up = position - 1;
                if (up >= 0 && up < graphicDescriptionList.size()) {
                    Collections.swap(graphicDescriptionList, position, up);
                    if (graphicDescriptionAdapter == null) {
                        updateRecyclerView();
                    } else {
                        graphicDescriptionAdapter.notifyItemChanged(position);
                        graphicDescriptionAdapter.notifyItemChanged(up);
                        graphicDescriptionAdapter.notifyItemMoved(position, up);
                    }
                }
            }
        }
    }

    /** 点击下移某个图文描述 */
    private void clickMoveDown(int position) {
        if (position >= 0 && position < graphicDescriptionList.size()) {
            // The last row cannot move down. For example, position 1 swaps with 2.
            if (position != graphicDescriptionList.size() - 1) {
                int down = position + 1;
                if (down >= 0 && down < graphicDescriptionList.size()) {
                    Collections.swap(graphicDescriptionList, position, down);
                    if (graphicDescriptionAdapter == null) {
                        updateRecyclerView();
                    } else {
                        graphicDescriptionAdapter.notifyItemChanged(position);
                        graphicDescriptionAdapter.notifyItemChanged(down);
                        graphicDescriptionAdapter.notifyItemMoved(position, down);
                    }
                }
            }
        }
    }

    /** 刷新指定位置及其前后相邻的item */
    private void notifyPosition(int position) {
        // Each index is range-checked on its own. So -1 refreshes only item 0, and the last index
        // refreshes only itself and the row before it. The method does nothing on an empty list,
        // and does a full update if there is no adapter yet.
        if (graphicDescriptionList != null && graphicDescriptionList.size() > 0) {
            if (graphicDescriptionAdapter == null) {
                updateRecyclerView();
            } else {
                int previous = position - 1;
                int next = position + 1;
                if (previous >= 0 && previous < graphicDescriptionList.size()) {
                    graphicDescriptionAdapter.notifyItemChanged(previous);
                }
                if (position >= 0 && position < graphicDescriptionList.size()) {
                    graphicDescriptionAdapter.notifyItemChanged(position);
                }
                if (next >= 0 && next < graphicDescriptionList.size()) {
                    graphicDescriptionAdapter.notifyItemChanged(next);
                }
            }
        }
    }

}
