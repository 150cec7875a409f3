/*
 * Main screen after login, hosting five bottom-tab pages in one container. init recovers pages the
 * FragmentManager kept across recreation, finding them by tag, then wires each tab to
 * switchFragment and opens tab 0. It then refreshes store info, logs in to IM and handles a
 * pending push notification. switchFragment creates a page on its first visit and shows it while
 * hiding every other added page, all in one transaction. It then notifies the old and new pages
 * and recolors the tabs. Bus messages drive operating-data refresh, push handling and the IM
 * unread badge, and window focus changes are forwarded to the visible page.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.ui.badge.BadgeView;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.fragment.main.MainInformationFragment;
import com.ixrotro.smell.shop.fragment.main.MainOperateFragment;
import com.ixrotro.smell.shop.fragment.main.MainShopFragment;
import com.ixrotro.smell.shop.fragment.main.MainShopInfoFragment;
import com.ixrotro.smell.shop.fragment.main.MainWorkbenchFragment;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.im.IMUtil;
import com.ixrotro.smell.shop.util.push.AliPushOperationUtil;

/**
 * 主界面：登录后进入，底部菜单切换 店铺、运营、工作台、消息、我的 五个页面
 */
public class MainShopActivity extends BaseActivity {

    /**
     * 底部菜单控件id，顺序与FRAGMENT_TAGS、createFragment一致
     */
    private final int[] tabIds = {
            R.id.main_shop_act_tab_shop,
            R.id.main_shop_act_tab_operate,
            R.id.main_shop_act_tab_workbench,
            R.id.main_shop_act_tab_information,
            R.id.main_shop_act_tab_shop_info
    };

    /**
     * Fragment标记。系统重建界面时，已添加的Fragment按标记找回，不会重复添加
     */
    private static final String[] FRAGMENT_TAGS = {
            "MAIN_SHOP_FRAGMENT",
            "MAIN_OPERATE_FRAGMENT",
            "MAIN_WORKBENCH_FRAGMENT",
            "MAIN_INFORMATION_FRAGMENT",
            "MAIN_SHOP_INFO_FRAGMENT"
    };

    /**
     * 底部菜单
     */
    private TextView[] tabViews = null;

    /**
     * 页面，第一次切换到时才创建
     */
    private BaseFragment[] fragments = null;

    /**
     * 当前显示的页面位置
     */
    private int nowPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shop);
        init();
    }

    private void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both arrays are sized from tabIds, so tabIds, FRAGMENT_TAGS and the cases of
        // createFragment must keep the same order and count.
        fragments = new BaseFragment[tabIds.length];
        tabViews = new TextView[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            // After recreation the FragmentManager already holds the earlier pages, and finding
            // them by tag avoids adding duplicates; on a fresh start every slot is null.
            // nowPosition starts at -1 each time, so the switch to tab 0 below always shows the
            // shop page.
            fragments[i] = (BaseFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAGS[i]);
            tabViews[i] = findViewById(tabIds[i]);
            // The index is copied into a final local so each anonymous listener keeps its own
            // position.
            final int position = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(position);
                }
            });
        }
        // 默认显示店铺
        switchFragment(0);

        // 获取最新的店铺信息
        UserUtil.updateStoreInfo(this);
        // 登录IM，接收消息通知
        IMUtil.getInstance().loginIn(this);
        // 从推送通知打开应用时，处理保存在内存中的推送数据
        AliPushOperationUtil.openPushNotification(this);
    }

    /**
     * 切换页面：显示选中的页面，隐藏其他已添加的页面
     */
    private void switchFragment(int position) {
        // Out-of-range positions and a tap on the current tab do nothing; tapping tab 2 twice
        // returns here on the second tap, so the page is not notified again.
        if (position < 0 || position >= fragments.length || position == nowPosition) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                // A page is built only on its first visit and added with its tag, so later lookups
                // by tag find it.
                if (fragments[i] == null) {
                    fragments[i] = createFragment(i);
                    transaction.add(R.id.main_shop_act_fragment_layout, fragments[i], FRAGMENT_TAGS[i]);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                // Only pages already created are hidden; null slots were never added.
                transaction.hide(fragments[i]);
            }
        }
        // commit schedules the transaction, so the show and hide may not yet be applied when the
        // callbacks below run.
        transaction.commit();

        // On the first switch nowPosition is -1, so no page receives switchThisHide.
        if (nowPosition >= 0 && fragments[nowPosition] != null) {
            fragments[nowPosition].switchThisHide();
        }
        nowPosition = position;
        // The slot is non-null here because the loop above created it when needed.
        fragments[position].switchThisShow();
        updateTab();
    }

    private BaseFragment createFragment(int position) {
        switch (position) {
            case 1:
                return MainOperateFragment.newInstance();
            case 2:
                return MainWorkbenchFragment.newInstance();
            case 3:
                return MainInformationFragment.newInstance();
            case 4:
                return MainShopInfoFragment.newInstance();
            case 0:
            default:
                return MainShopFragment.newInstance();
        }
    }

    /**
     * 更新底部菜单选中状态
     */
    private void updateTab() {
        int selectColor = ContextCompat.getColor(this, R.color.app_main_color);
        // Unselected tabs use a fixed opaque gray; the selected tab takes app_main_color.
        int normalColor = 0xFF666666;
        for (int i = 0; i < tabViews.length; i++) {
            boolean isSelect = i == nowPosition;
            tabViews[i].setSelected(isSelect);
            tabViews[i].setTextColor(isSelect ? selectColor : normalColor);
        }
    }

    /**
     * Fragment没有这个回调，转给当前显示的页面
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards only when a page is currently shown.
        if (fragments != null && nowPosition >= 0 && fragments[nowPosition] != null) {
            fragments[nowPosition].onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);

        // The function flag selects the action; flags not listed here are ignored.
        switch (mainThreadBean.getFunctionFlag()) {
            // 店铺信息更新（包括切换店铺），运营数据跟着刷新
            case "MAIN_SHOP_ACT_UPDATE_STORE_INFO":
                UserUtil.updateStoreOperate(this);
                break;
            // 点击了推送通知
            case "APP_PUSH_OPEN_FRAGMENT_TAG":
                AliPushOperationUtil.openPushNotification(this);
                break;
            // 通知栏消息被移除，清除IM所有未读
            case "MAIN_SHOP_ACTIVITY_CLEAN_UNREAD":
                AppUtil.cleanIMAllUnread(this);
                IMUtil.getInstance().updateIMUnread();
                break;
            // 进入聊天界面前，更新IM未读数和消息列表
            case "MAIN_SHOP_ACTIVITY_NEED_UPDATE_IM_ALL":
                IMUtil.getInstance().updateIMUnread();
                // The list refresh is posted as a new bus message naming MainInformationFragment,
                // and the refresh itself happens in that page's handler.
                EventBusManager.getInstance().post(new MainThreadBean(MainInformationFragment.class, "UPDATE_IM_MESSAGE_LIST"));
                break;
            // IMUtil上报的IM未读总数，显示在消息菜单上
            case "UPDATE_IM_UNREAD":
                showIMUnread(mainThreadBean.getNum());
                break;
        }
    }

    /**
     * 消息菜单上的IM未读角标，没有未读时隐藏
     */
    private void showIMUnread(int unread) {
        BadgeView badge = findViewById(R.id.main_shop_act_show_im_unread);
        // Counts above 99 show as "99+", so 150 shows "99+". A count of 0 sets "0" but hides the
        // badge.
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // 角标按文字量大小，文字变长时重新布局
        badge.requestLayout();
    }
}
