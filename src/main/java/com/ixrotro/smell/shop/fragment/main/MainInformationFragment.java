/*
 * Shows the shop's message screen: a row of shortcut entries that open other activities, plus the
 * IM conversation list. onLoad inflates and binds the layout, then init sets up the list through
 * initIM, which builds the long-press menu actions, restyles the list and installs click,
 * long-press and badge-hide listeners. A long press goes through startPopShow, which works out the
 * menu coordinates, into showItemPopMenu, which shows the shared menu actions in a popup window.
 * onShow logs into IM each time the fragment becomes visible, and an event-bus message can rerun
 * initIM to reapply the whole setup.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.badge.OnTIMBadgeHideListener;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.CustomServiceTXActivity;
import com.ixrotro.smell.shop.activity.FollowInformationActivity;
import com.ixrotro.smell.shop.activity.InformationActivity;
import com.ixrotro.smell.shop.activity.ShopFansActivity;
import com.ixrotro.smell.shop.activity.informationSetting.InformationSettingActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.InformationIMBean;
import com.ixrotro.smell.shop.ui.adapter.InformationIMAdapter;
import com.ixrotro.smell.shop.ui.dialog.HintDialog;
import com.ixrotro.smell.shop.util.im.IMUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MainInformationFragment extends BaseFragment {

    /**
     * ButterKnife fills this in onLoad. initIM dereferences it, so initIM must never run before
     * binding.
     */
    @BindView(R.id.information_frag_conversation_layout)
    public ConversationLayout conversationLayout;

    /**
     * 基础View
     */
    private View mBaseView;

    /**
     * 弹窗相关
     */
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * The menu list view, adapter and popup window are replaced on each menu show. The action list
     * is refilled in place by initPopMenuAction, so the same list object is kept throughout.
     */
    private ListView mConversationPopList;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;

    private List<InformationIMBean> imList = new ArrayList<>();
    private InformationIMAdapter imAdapter = null;

    /**
     * 访问店铺粉丝
     */
    @OnClick(R.id.information_frag_click_to_shop_fans)
    public void clickToShopFans() {
        startActivity(new Intent(getContext(), ShopFansActivity.class));
    }

    /**
     * 访问关注消息
     */
    @OnClick(R.id.information_frag_click_to_follow_information)
    public void clickToFollowInformation() {
        startActivity(new Intent(getContext(), FollowInformationActivity.class));
    }

    /**
     * 访问消息设置
     */
    @OnClick(R.id.information_frag_click_to_information_setting)
    public void clickToInformationSetting() {
        startActivity(new Intent(getContext(), InformationSettingActivity.class));
    }

    /**
     * 访问消息
     */
    @OnClick(R.id.information_frag_click_to_information)
    public void clickToInformation() {
        startActivity(new Intent(getContext(), InformationActivity.class));
    }

    /**
     * 暂无该功能，显示提示
     */
    @OnClick(R.id.information_frag_click_to_move_about)
    public void clickToMoveAbout() {
        new HintDialog(getContext(), getString(R.string.null_operation_hint)).show();
    }

    /**
     * 创建实例
     *
     * @return 新的实例
     */
    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);

        // Only the UPDATE_IM_MESSAGE_LIST flag is acted on. Any other flag falls through the
        // switch with no effect here, after the base class has already seen the event.
        String functionFlag = mainThreadBean.getFunctionFlag();

        switch (functionFlag){
            case "UPDATE_IM_MESSAGE_LIST":
                // Rerunning initIM rebuilds the menu actions and reapplies the list styling and
                // all listeners from scratch.
                initIM();
                break;
        }
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // The layout is inflated with no parent and its root is returned to the base class.
        // Binding must come before init, because init reaches conversationLayout.
        mBaseView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_information, null);
        ButterKnife.bind(this, mBaseView);
        init();

        return mBaseView;
    }

    /**
     * Runs each time the fragment is shown, so the IM login is repeated on every show rather than
     * performed once.
     */
    @Override
    public void onShow() {
        super.onShow();

        // 登录IM
        IMUtil.getInstance().loginIn(getActivity());
    }

    /**
     * Makes sure the list exists and is empty, then hands off to initIM for the conversation list
     * setup.
     */
    private void init() {
        if (imList == null) {
            imList = new ArrayList<>();
        }
        imList.clear();
        initIM();
    }

    private void initIM() {
        // 初始化菜单
        initPopMenuAction();

        // 初始化IM界面
        conversationLayout.initDefault();
        // 隐藏内置标题栏
        conversationLayout.getTitleBar().setVisibility(View.GONE);

        // 会话列表配置项
        ConversationListLayout conversationListLayout = conversationLayout.getConversationList();
        // 设置文字大小
        conversationListLayout.setItemTopTextSize(16);
        conversationListLayout.setItemBottomTextSize(12);
        conversationListLayout.setItemDateTextSize(10);
        // 设置头像圆角
        conversationListLayout.enableItemRoundIcon(true);
        // 不隐藏红点
        conversationListLayout.disableItemUnreadDot(false);

        // 设置消息类别点击监听
        conversationListLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // The conversation id and title become the chat target for CustomServiceTXActivity
                // under these two extra keys, which that activity has to read by the same names.
                String id = conversationInfo.getId();
                String name = conversationInfo.getTitle();

                Intent intent = new Intent(getContext(), CustomServiceTXActivity.class);
                intent.putExtra("CUSTOM_SERVICE_ACT_TARGET_ID", id);
                intent.putExtra("CUSTOM_SERVICE_ACT_TARGET_NAME", name);
                startActivity(intent);
            }
        });

        // 设置长按监听
        conversationListLayout.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                // The long-pressed row view is passed on so its position on screen can anchor the
                // menu.
                startPopShow(view, position, conversationInfo);
            }
        });

        // 清理监听
        conversationLayout.setOnTIMBadgeHideListener(new OnTIMBadgeHideListener() {
            @Override
            public void hide(View view, int position, ConversationInfo conversationInfo) {
                // Clearing a badge marks that conversation read as a one-to-one (C2C)
                // conversation. The app-wide unread count is refreshed only on success, and an
                // error changes nothing.
                TUIKitUtil.setReadMessage(conversationInfo.getId(), TIMConversationType.C2C, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        // 更新IM未读
                        IMUtil.getInstance().updateIMUnread();
                    }
                });
            }
        });
    }

    /**
     * 初始化菜单方法
     */
    private void initPopMenuAction() {
        // Builds a fresh two-action list, pin and delete, then copies it into the field. The pin
        // action's label starts as "pin chat" and showItemPopMenu may swap it.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // data is the ConversationInfo captured when showItemPopMenu opened the menu, so
                // the cast holds for clicks from that menu, and position is that row's position.
                conversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName("删除聊天");

        conversationPopActions.add(action);

        // Clearing and refilling instead of reassigning keeps the same list object that the rest
        // of the fragment reads.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * 显示单独的菜单
     *
     * @param position         位置
     * @param conversationInfo 对话类别
     * @param x                弹窗横坐标
     * @param y                弹窗纵坐标
     */
    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions there is nothing to show, so no popup is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);

        // The clicked index i picks directly from mConversationPopActions, so the adapter must
        // list the actions in the same order. The popup closes after any item, even one with no
        // listener.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PopMenuAction action = mConversationPopActions.get(i);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });

        // Sets the pin action's label to match this conversation: "unpin" when it is already on
        // top, "pin chat" otherwise. The labels live on shared action objects, so this must run on
        // every show, or the label left by the previous conversation would remain.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }

        // A new adapter is created for every show and given the shared action list after it has
        // been attached to the list view.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        // The popup is anchored to mBaseView at the coordinates computed by startPopShow.
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, mBaseView, (int) x, (int) (y));
        // The local copy makes the delayed dismiss close this exact popup, even if a later long
        // press replaces mConversationPopWindow.
        final PopupWindow popupWindow = mConversationPopWindow;

        // 10秒后自动关闭
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10 * 1000);

    }

    /**
     * 弹出菜单展示
     *
     * @param view             显示的View
     * @param position         现在需要显示的位置
     * @param conversationInfo 消息
     */
    public void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // x comes from view.getX(), the row's offset inside its parent. y comes from the row's
        // position in the window plus half its height, so the menu opens at the row's vertical
        // centre. For example, a row whose top is at window y 300 with height 80 gives y = 340.
        int positon1[] = new int[2];
        view.getLocationInWindow(positon1);
        int x = (int) view.getX();
        int y = positon1[1] + view.getHeight() / 2;
        showItemPopMenu(position, conversationInfo, x, y);
    }
}
