/*
 * Exercises the message tab of the signed-in shop: the message centre tabs that load from their
 * empty page, follow messages, quick-reply groups (edit, add, delete), auto reply and the
 * notification sound picker. The data these screens need is seeded through Device and
 * AppDriver.backend(), such as a good passed in review or a customer's favourite and follow. Names
 * carry a System.nanoTime() suffix so that rows left by earlier runs never match. The quick-reply
 * data varies between openings, so openWithReplies reopens the screen up to 20 times until some
 * group holds replies. Several settings screens are started directly from the main screen by
 * openFromHiddenSettings, and the helpers at the end find RecyclerView rows and tap views inside
 * them.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrotro.smell.shop.activity.FollowInformationActivity;
import com.ixrotro.smell.shop.activity.InformationActivity;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.informationSetting.AddQuickResponseActivity;
import com.ixrotro.smell.shop.activity.informationSetting.AutoRecoveryActivity;
import com.ixrotro.smell.shop.activity.informationSetting.DeleteQuickResponseActivity;
import com.ixrotro.smell.shop.activity.informationSetting.InformationNotificationMessageActivity;
import com.ixrotro.smell.shop.activity.informationSetting.QuickReplySettingActivity;
import com.ixrotro.smell.shop.activity.informationSetting.SelectQuickResponseActivity;
import com.ixrotro.smell.shop.activity.setting.AppSettingActivity;
import com.ixrotro.smell.shop.activity.setting.NotificationMessageActivity;
import com.ixrotro.smell.shop.bean.QuickReplyBean;
import com.ixrotro.smell.shop.bean.QuickReplyManageBean;
import com.ixrotro.smell.shop.ui.adapter.DeleteQuickResponseAdapter;
import com.ixrotro.smell.shop.ui.adapter.QuickReplySettingAdapter;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.util.UserUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs L5–L10: the message centre, follow messages, quick replies, auto-reply, notification sound. */
public class InformationJobsTest extends JobTest {

    @Test
    public void messageCentreShowsItsFourTabsEachLoadingOnATapOfItsEmptyPage() {
        // The passed good gives the evaluate tab a message carrying its unique name.
        String name = openMessageCentreWithAPassedGood("消息中心样品");

        List<String> tabs = Screens.texts(app.view("information_act_tab_layout"));
        assertEquals(List.of("订单", "评价", "鱼+", "系统"), tabs);
        // A tab opens on its empty page, and only a tap on fragment_null_layout loads the list.
        // After that tap the order list holds at least one row.
        assertEquals("暂无消息通知", app.text("app_page_null_layout_show_title"));
        app.tap("fragment_null_layout");
        RecyclerView list = (RecyclerView) app.view("order_information_frag_recycler_view");
        assertTrue(list.getAdapter().getItemCount() >= 1);

        app.tap("tv_tab_title#1");
        app.tap("fragment_null_layout");
        assertTrue(Screens.texts(app.view("evaluate_information_frag_recycler_view")).contains(name));
        app.tap("information_act_back");
        app.top(MainShopActivity.class);
    }

    @Test
    public void aMessageTabRebuiltAfterTheLastTabShowsItsEmptyPageAndLoadsOnATap() {
        String name = openMessageCentreWithAPassedGood("评价重建样品");

        // Tab 3 is visited first, so the evaluate tab has to show and load again when it is
        // reselected. Each page has its own fragment_null_layout, so Screens.in limits the tap to
        // the one inside the page being checked.
        app.tap("tv_tab_title#3");
        View system = app.view("system_information_frag_parent_layout");
        app.tap(Screens.in(system, "fragment_null_layout"), "fragment_null_layout");
        app.tap("tv_tab_title#1");
        View page = app.view("evaluate_information_frag_parent_layout");
        app.tap(Screens.in(page, "fragment_null_layout"), "fragment_null_layout");
        assertTrue(Screens.texts(app.view("evaluate_information_frag_recycler_view")).contains(name));
    }

    @Test
    public void followMessagesListTheCustomersWhoFavouritedAGoodAndFollowedTheShop() {
        logIn();
        // The nanoTime suffixes make the good and fan names unique, so the asserted rows can only
        // come from this test's seed.
        String good = "收藏样品" + System.nanoTime();
        long id = passedGood(good);
        String fan = "顾客" + System.nanoTime();
        AppDriver.backend().customerFavouriteGood(id, fan);
        // UserUtil holds the store id as a string, and the backend takes a long.
        AppDriver.backend().customerFollowStore(Long.parseLong(UserUtil.getStoreId()), fan);

        app.tap("main_shop_act_tab_information").tap("information_frag_click_to_follow_information");
        app.top(FollowInformationActivity.class);
        assertEquals(List.of("收藏商品", "关注店铺"), Screens.texts(app.view("follow_information_act_tab_layout")));
        assertEquals(fan, app.text("follow_good_list_item_show_user_nick_name"));
        assertEquals(good, app.text("follow_good_list_item_show_good_name"));
        // passedGood prices the good at "12.5", and the row shows two decimals. Only the ending is
        // checked, so any prefix before the amount is ignored.
        assertTrue(app.text("follow_good_list_item_show_good_price").endsWith("12.50"));

        app.tap("tv_tab_title#1");
        List<String> shopRow = Screens.texts(app.view("follow_shop_frag_recycler_view"));
        // The row's texts serve as the failure message, so a failure shows what the row actually
        // held.
        assertTrue(shopRow.toString(), shopRow.contains(fan));
        assertTrue(shopRow.toString(), shopRow.contains(UserUtil.getStoreName()));
    }

    @Test
    public void messageSettingsRowsOpenQuickRepliesAutoReplyAndTheNotificationSound() {
        logIn();
        app.tap("main_shop_act_tab_information").tap("information_frag_click_to_information_setting")
                .tap("information_setting_click_to_quick_reply_setting");
        app.top(QuickReplySettingActivity.class);
        app.back();
        // After saving the auto reply, the next tap is on another settings row. This shows that
        // saving returns to the settings page.
        app.tap("information_setting_click_to_auto_recovery").tap("auto_recovery_act_switch_buttom")
                .type("auto_recovery_act_auto_recovery_edit", "您好，稍后回复").tap("auto_recovery_act_save");
        app.tap("information_setting_click_to_information_notification_message");
        app.top(InformationNotificationMessageActivity.class);
        app.back();
        app.tap("information_setting_act_back");
        app.top(MainShopActivity.class);
    }

    @Test
    public void quickRepliesAreListedByGroupAndARepliesTextIsEdited() {
        logIn();
        app.tap("main_shop_act_tab_information");
        // The adapter holds 10 groups, and the first one with replies is used. Its title and first
        // reply are the values checked.
        QuickReplySettingActivity screen = openWithReplies();
        QuickReplySettingAdapter adapter = (QuickReplySettingAdapter) screen.recyclerView.getAdapter();
        assertEquals(10, adapter.getItemCount());
        int group = groupWithReplies(adapter.getList());
        View row = row(screen.recyclerView, group);
        assertEquals("常用回复", Screens.textIn(row, "quick_reply_setting_list_item_show_title"));

        // Tapping the title opens the group and rebinds its row. The row is therefore looked up
        // again before the child's edit button is tapped.
        tapIn(row, "quick_reply_setting_list_item_click_child_list_title");
        assertTrue(adapter.getList().get(group).isOpen());
        row = row(screen.recyclerView, group);
        tapIn(row, "quick_reply_setting_child_list_item_click_edit");
        // The edit dialog reuses the shop-category dialog layout and is prefilled with the reply's
        // current text. An empty text is refused with a toast, and the dialog stays open so a new
        // text can be typed.
        assertEquals("亲，请稍等", app.text("add_shop_classify_dialog_layout_edit_text"));
        app.type("add_shop_classify_dialog_layout_edit_text", "")
                .tap("add_shop_classify_dialog_layout_confirm");
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        app.type("add_shop_classify_dialog_layout_edit_text", "马上为您查询")
                .tap("add_shop_classify_dialog_layout_confirm");
        // After confirming, both the shown row and the adapter's model hold the new text as the
        // group's first reply. A second tap on the title closes the group.
        row = row(screen.recyclerView, group);
        assertEquals("马上为您查询", Screens.textIn(row, "quick_reply_setting_child_list_item_show_child"));
        assertEquals("马上为您查询", adapter.getList().get(group).getReplyList().get(0));

        tapIn(row, "quick_reply_setting_list_item_click_child_list_title");
        assertFalse(adapter.getList().get(group).isOpen());
    }

    @Test
    public void editingAReplyLeavesTheSameReplyOfAnotherGroupAsItWas() {
        logIn();
        app.tap("main_shop_act_tab_information");
        QuickReplySettingActivity screen = null;
        List<QuickReplyBean> groups = null;
        int group = -1;
        int other = -1;
        // Loops until two distinct groups hold replies. `other` is searched from group + 1, so it
        // always differs from `group`. The check at the top fails on the 21st try.
        for (int tries = 0; other < 0; tries++) {
            assertTrue("no two groups with replies", tries < 20);
            // Closes the previous quick-reply screen before opening another, so screens do not
            // stack; on the first pass there is none yet.
            if (screen != null) {
                app.back();
            }
            screen = openWithReplies();
            groups = ((QuickReplySettingAdapter) screen.recyclerView.getAdapter()).getList();
            group = groupWithReplies(groups);
            other = groupWithReplies(groups, group + 1);
        }
        tapIn(row(screen.recyclerView, group), "quick_reply_setting_list_item_click_child_list_title");
        tapIn(row(screen.recyclerView, group), "quick_reply_setting_child_list_item_click_edit");
        app.type("add_shop_classify_dialog_layout_edit_text", "马上为您查询")
                .tap("add_shop_classify_dialog_layout_confirm");

        assertEquals("马上为您查询", Screens.textIn(row(screen.recyclerView, group), "quick_reply_setting_child_list_item_show_child"));
        // `groups` is the adapter's own list. The other group's first reply keeping its original
        // text shows the edit changed only one group.
        assertEquals("亲，请稍等", groups.get(other).getReplyList().get(0));
    }

    @Test
    public void quickReplyIsAddedWithAGroupPickedOrNewAndRepliesAreDeleted() {
        logIn();
        app.tap("main_shop_act_tab_information");
        openWithReplies();
        app.tap("quick_reply_setting_act_click_add");
        app.top(AddQuickResponseActivity.class);
        // A new quick reply defaults to the group titled 常用回复.
        assertEquals("常用回复", app.text("add_quick_response_act_show_select_group_name"));

        app.tap("add_quick_response_act_select_group");
        SelectQuickResponseActivity groups = app.top(SelectQuickResponseActivity.class);
        app.tap("select_quick_response_act_add")
                .tap("add_shop_classify_dialog_layout_confirm");
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        app.type("add_shop_classify_dialog_layout_edit_text", "售后")
                .tap("add_shop_classify_dialog_layout_confirm");
        // Confirming with no name gives a toast. A named group is appended after the existing 10,
        // so it lands at position 10 and the count becomes 11.
        assertEquals(11, groups.recyclerView.getAdapter().getItemCount());
        View added = row(groups.recyclerView, 10);
        assertEquals("售后", Screens.textIn(added, "select_quick_response_list_item_show_title"));
        tapIn(added, "select_quick_response_list_item_parent_layout");
        app.top(AddQuickResponseActivity.class);
        assertEquals("售后", app.text("add_quick_response_act_show_select_group_name"));

        // Saving without reply text gives a toast. With text, saving returns to the quick-reply
        // list.
        app.tap("add_quick_response_act_click_save");
        assertEquals("输入快捷回复内容", ShadowToast.getTextOfLatestToast());
        app.type("add_quick_response_act_response_edit", "七天无理由退换")
                .tap("add_quick_response_act_click_save");
        app.top(QuickReplySettingActivity.class);

        app.tap("quick_reply_setting_act_click_delete");
        DeleteQuickResponseActivity delete = app.top(DeleteQuickResponseActivity.class);
        // `rows` is the adapter's live list, so it reflects the deletion without being fetched
        // again.
        List<QuickReplyManageBean> rows = ((DeleteQuickResponseAdapter) delete.recyclerView.getAdapter()).getList();
        int before = rows.size();
        int group = rows.get(0).getId();
        // Tapping a group row selects that group and, per the check, only rows that are the group
        // or its children. For example, a group with 2 replies gives 3 selected rows, and the size
        // drops by 3.
        app.tap("delete_quick_response_list_item_parent_layout#0");
        int selected = 0;
        for (QuickReplyManageBean row : rows) {
            if (row.isSelect()) {
                selected++;
                assertTrue(row.getId() == group || row.getParentId() == group);
            }
        }
        app.tap("delete_quick_response_act_delete");
        assertEquals(before - selected, rows.size());
        assertTrue(rows.get(0).getId() != group);
        app.tap("delete_quick_response_act_click_cancle");
        app.top(QuickReplySettingActivity.class);
    }

    @Test
    public void autoReplyIsSwitchedOnAndNeedsItsTextBeforeSaving() {
        logIn();
        app.tap("main_shop_act_tab_information");
        openFromHiddenSettings(AutoRecoveryActivity.class);
        // The reply field is hidden while the switch is off. Once it is on, saving an empty text
        // gives a toast and stays on the screen.
        assertFalse(shown("auto_recovery_act_auto_recovery_edit"));
        app.tap("auto_recovery_act_switch_buttom");
        app.tap("auto_recovery_act_save");
        assertEquals("请输入自动回复内容", ShadowToast.getTextOfLatestToast());
        app.top(AutoRecoveryActivity.class);
        app.type("auto_recovery_act_auto_recovery_edit", "您好，稍后回复");
        // The counter gives 14 for this seven-character text.
        assertTrue(app.text("auto_recovery_act_show_auto_recovery_edit_length").startsWith("14/"));
        app.tap("auto_recovery_act_switch_buttom");
        // Switching off hides both the field and the save button. Switching on again keeps the
        // typed text, so the save goes through and returns to the main screen the screen was
        // started from.
        assertFalse(shown("auto_recovery_act_auto_recovery_edit"));
        assertFalse(shown("auto_recovery_act_save"));
        app.tap("auto_recovery_act_switch_buttom");
        app.tap("auto_recovery_act_save");
        app.top(MainShopActivity.class);
    }

    @Test
    public void notificationSoundIsPickedFromAppSettingsAndFromMessageSettings() {
        logIn();
        // The sound is picked first through app settings and then through message settings. Both
        // screens show the choice in the same view id.
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_app_setting")
                .tap("app_setting_act_click_to_notification_message");
        app.top(NotificationMessageActivity.class);
        pickSound("振动");
        assertEquals("振动", app.text("information_notification_message_act_show_im_message"));
        app.tap("information_notification_message_act_back");
        app.top(AppSettingActivity.class);
        app.back();

        app.tap("main_shop_act_tab_information");
        openFromHiddenSettings(InformationNotificationMessageActivity.class);
        pickSound("手机系统铃声");
        assertEquals("手机系统铃声", app.text("information_notification_message_act_show_im_message"));
        app.tap("information_notification_message_act_click_im_message");
        // Cancel in the picker keeps the previously confirmed sound.
        app.pick("select_picker_dialog_layout_province_picker", "默认铃声");
        app.tap("select_picker_dialog_layout_click_cancle");
        assertEquals("手机系统铃声", app.text("information_notification_message_act_show_im_message"));
    }

    // ---------------------------------------------------------------- helpers

    /** Whether the view with that id in the top screen shows. */
    private boolean shown(String id) {
        Activity top = app.top();
        // isShown is false when the view or any ancestor is not visible. An id missing from the
        // top screen makes findViewById return null.
        return top.findViewById(Screens.id(id)).isShown();
    }

    /** Opens a screen of the message settings page directly, as that page's row would. */
    private <T extends Activity> T openFromHiddenSettings(Class<T> type) {
        // Starting from MainShopActivity puts that screen directly below the opened one, which is
        // where back and save return.
        Activity from = app.top(MainShopActivity.class);
        from.startActivity(new Intent(from, type));
        app.settle();
        return app.top(type);
    }

    /** The quick-reply screen, reopened until its random sample data has a group with replies. */
    private QuickReplySettingActivity openWithReplies() {
        // Each screen without a usable group is closed with back before the next try, so at most
        // one stays open.
        for (int i = 0; i < 20; i++) {
            QuickReplySettingActivity screen = openFromHiddenSettings(QuickReplySettingActivity.class);
            if (groupWithReplies(((QuickReplySettingAdapter) screen.recyclerView.getAdapter()).getList()) >= 0) {
                return screen;
            }
            app.back();
        }
        throw new AssertionError("no group with replies");
    }

    private static int groupWithReplies(List<QuickReplyBean> groups) {
        return groupWithReplies(groups, 0);
    }

    /** The first group at or after FROM that holds replies, or -1. */
    private static int groupWithReplies(List<QuickReplyBean> groups, int from) {
        for (int i = from; i < groups.size(); i++) {
            // A group counts only when its reply list is non-null and non-empty. For example,
            // lists [null, empty, ["a"]] give 2 from 0, and -1 from 3.
            if (groups.get(i).getReplyList() != null && !groups.get(i).getReplyList().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** Logs in, passes a good named PREFIX plus a unique number, and opens the message centre. */
    private String openMessageCentreWithAPassedGood(String prefix) {
        logIn();
        String name = prefix + System.nanoTime();
        passedGood(name);
        app.tap("main_shop_act_tab_information").tap("information_frag_click_to_information");
        app.top(InformationActivity.class);
        return name;
    }

    /** A good of the logged-in store, sent for review and passed by the platform (not on the shelf); its id. */
    private static long passedGood(String name) {
        // The good uses price "12.5" and stock 8 and is passed but not shelved. The price test
        // relies on that 12.5.
        long id = Device.addGood(UserUtil.getUserToken(), UserUtil.getStoreId(), name, "12.5", 8);
        AppDriver.backend().approveGood(id);
        return id;
    }

    /** The row at that position, scrolled into view. */
    private View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows that are laid out. Scrolling and then settling gives the
        // row a holder; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        app.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    private void tapIn(View row, String id) {
        // Rows reuse the same ids, so the lookup is limited to this row's views.
        app.tap(Screens.in(row, id), id);
    }

    private void pickSound(String sound) {
        app.tap("information_notification_message_act_click_im_message");
        // The picker is set by the item's text, and only the confirm tap applies it.
        app.pick("select_picker_dialog_layout_province_picker", sound);
        app.tap("select_picker_dialog_layout_click_confirm");
    }
}
