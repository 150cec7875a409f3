package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.support.v4.view.ViewPager;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.setting.PrinterSettingActivity;
import com.ixrotro.smell.shop.activity.shopInfo.AccountFundActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs B1–B7: the main screen's tabs, store switching, profile, dashboard, QR code, placeholders, printer, funds. */
public class MainScreenJobsTest extends JobTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private String hint() {
        return RuntimeEnvironment.getApplication().getString(R.string.null_operation_hint);
    }

    /** The five tabs each bring their own page to the front. */
    @Test
    public void mainScreenTabsShowTheirPages() {
        logIn();
        app.view("shop_frag_top_show_shop_name");
        app.tap("main_shop_act_tab_operate").view("operate_frag_today_turnover");
        assertTrue(app.tap("main_shop_act_tab_workbench").view("main_shop_act_tab_workbench").isSelected());
        app.tap("main_shop_act_tab_information").view("information_frag_click_to_shop_fans");
        app.tap("main_shop_act_tab_shop_info").view("shop_info_frag_qr_code");
        app.tap("main_shop_act_tab_shop").view("shop_frag_top_show_shop_name");
        assertTrue(app.view("main_shop_act_tab_shop").isSelected());
    }

    /** B1: a merchant with two certified stores switches to the other one; the server keeps the choice. */
    @Test
    public void switchToTheMerchantsOtherStore() {
        String token = Device.account("13912341001", "twoshops1");
        Device.certifiedShop(token, "东门店", "13912341001");
        long west = Device.certifiedShop(token, "西门店", "13912341001");
        logIn("13912341001", "twoshops1");
        assertEquals("东门店", app.text("shop_frag_top_show_shop_name"));

        app.tap("shop_frag_top_show_shop_name");
        assertEquals("西门店", app.text("shop_frag_user_list_item_show_store_name#1"));
        app.tap("shop_frag_user_list_item_parent_layout#1");

        assertEquals("西门店", app.text("shop_frag_top_show_shop_name"));
        assertEquals(String.valueOf(west), UserUtil.getStoreId());
        // opened again, the list slides in over its shade once more
        app.tap("shop_frag_top_show_shop_name");
        assertEquals(1f, app.view("shop_frag_select_dialog_layout_mongolia").getAlpha(), 0f);
        app.back();
        app.finish();
        app.launch();
        assertEquals("西门店", app.text("shop_frag_top_show_shop_name"));
    }

    /** B2: the store profile is loaded from the server and shown on [Shop] and [Me]. */
    @Test
    public void storeProfileIsLoadedAndShown() {
        logIn();
        assertEquals("草木香铺", UserUtil.getStoreName());
        assertEquals("草木香铺", app.text("shop_frag_top_show_shop_name"));
        app.tap("main_shop_act_tab_shop_info");
        assertEquals("草木香铺", app.text("shop_info_frag_shop_name"));
        assertEquals("09:00-21:00", app.text("shop_info_act_open_close_time_top"));
    }

    /** B3: customers' visits, follows, favourites and orders show on [Ops]; a pull brings new ones. */
    @Test
    public void dashboardShowsTheStoresFiguresAndRefreshesOnPull() {
        String token = Device.account("13912343001", "figures1");
        long store = Device.certifiedShop(token, "数据小铺", "13912343001");
        long good = Device.goodOnSale(token, String.valueOf(store), "玫瑰花茶", "19.90", 10);
        AppDriver.backend().customerVisitStore(store, "小红");
        AppDriver.backend().customerVisitStore(store, "小明");
        AppDriver.backend().customerViewGood(good, "小红");
        AppDriver.backend().customerFollowStore(store, "小红");
        AppDriver.backend().customerFavouriteGood(good, "小明");
        AppDriver.backend().customerOrder(good, 2, "小红");
        logIn("13912343001", "figures1");

        app.tap("main_shop_act_tab_operate");
        String price = RuntimeEnvironment.getApplication().getString(R.string.price_str);
        assertEquals(price + "39.80", app.text("operate_frag_today_turnover"));
        assertEquals("1", app.text("operate_frag_today_order_volume"));
        assertEquals("2", app.text("operate_frag_today_shop_visitors"));
        assertEquals("1", app.text("operate_frag_today_commodity_visitors"));
        assertEquals("1", app.text("operate_frag_today_new_fans"));
        assertEquals("1", app.text("operate_frag_today_merchandise_collection"));
        assertEquals("2", app.text("operate_frag_total_number_visitors"));
        assertEquals("1", app.text("operate_frag_number_fans"));
        assertEquals("1", app.text("operate_frag_total_collection"));

        AppDriver.backend().customerVisitStore(store, "小刚");
        AppDriver.backend().customerFollowStore(store, "小刚");
        app.drag("operate_frag_swipe_to_load_layout", 0, 460);

        assertEquals("3", app.text("operate_frag_today_shop_visitors"));
        assertEquals("2", app.text("operate_frag_number_fans"));
    }

    /** B4: the store QR popup shows the store and its main businesses; a long press saves it. */
    @Test
    public void storeQrCodePopupShowsAndSavesTheCard() {
        Device.certifiedShop(Device.call("merchants/user/login", null, "loginName", PHONE, "password", PASSWORD).getString("token"), "西门店", PHONE);
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_qr_code");
        assertEquals("草木香铺", app.text("shop_qr_code_dialog_layout_shop_name"));
        assertEquals("滋补养生/香薰精油", app.text("shop_qr_code_dialog_layout_shop_main_bus"));

        // the card is drawn on an IO thread: run that in line so the test never races it
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the user has allowed storage
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.longTap("shop_qr_code_dialog_layout_parent_layout");

        assertEquals("保存二维码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppStr.saveImageFilePath, UserUtil.getStoreId() + ".png").isFile());
        app.tap("shop_qr_code_dialog_layout_cancle");
        app.view("shop_info_frag_qr_code");
        app.tap("main_shop_act_tab_shop").tap("shop_frag_top_show_shop_name").tap("shop_frag_user_list_item_parent_layout#1");
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_qr_code");
        assertEquals("西门店", app.text("shop_qr_code_dialog_layout_shop_name"));
    }

    /** B5: source / thermal analysis and "move about" only say the feature is not there yet. */
    @Test
    public void featuresNotYetThereShowAHint() {
        logIn();
        app.tap("main_shop_act_tab_operate").tap("operate_frag_source_analysis");
        assertEquals(hint(), app.text("hint_dialog_layout_show_title"));
        app.tap("hint_dialog_layout_confirm").tap("operate_frag_thermal_analysis");
        assertEquals(hint(), app.text("hint_dialog_layout_show_title"));
        app.tap("hint_dialog_layout_confirm");
        app.tap("main_shop_act_tab_information").tap("information_frag_click_to_move_about");
        assertEquals(hint(), app.text("hint_dialog_layout_show_title"));
        app.tap("hint_dialog_layout_confirm");
        app.top(MainShopActivity.class);
    }

    /** B6: printer settings open from [Me], say there is nothing to set yet, and go back. */
    @Test
    public void printerSettingsShowTheirHint() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_printer_setting");
        app.top(PrinterSettingActivity.class);
        assertEquals(hint(), app.text("printer_setting_act_show_hint"));
        app.tap("printer_setting_act_back");
        app.top(MainShopActivity.class);
    }

    /** B7: account funds open from [Me] with income and expenditure pages, as the screen gives them. */
    @Test
    public void accountFundsShowIncomeAndExpenditure() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_account_fund");
        AccountFundActivity funds = app.top(AccountFundActivity.class);
        assertEquals("收入", app.text("tv_tab_title#0"));
        assertEquals("支出", app.text("tv_tab_title#1"));
        assertEquals("+" + AppUtil.formatPrice(10), app.text("shop_receipts_pay_list_item_show_num#0"));

        app.tap("tv_tab_title#1");
        assertEquals(1, ((ViewPager) app.view("account_fund_act_show_view_pager")).getCurrentItem());
        app.tap("account_fund_act_back");
        app.top(MainShopActivity.class);
        assertTrue(funds.isDestroyed());
    }
}
