/*
 * Drives the merchant app's marketing screens end to end through the inherited `app` driver. Each
 * test seeds goods, discounts, packages or coupons with MarketingMerchant calls, opens the
 * matching screen from the Ops tab, then checks both the rows on screen and what the server holds.
 * Ids of discounts made by a test are kept in a per-test list, and the @After step removes them
 * and calls MarketingMerchant.deleteGoods(), but only while a user token is held. Shared helpers
 * build times relative to now, turn the date dialog's wheels, find the coupon page in view and
 * pull lists up.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.AddCouponActivity;
import com.ixrotro.smell.shop.activity.AddDiscountActivity;
import com.ixrotro.smell.shop.activity.AddDiscountPackageActivity;
import com.ixrotro.smell.shop.activity.CouponActivity;
import com.ixrotro.smell.shop.activity.DiscountActivity;
import com.ixrotro.smell.shop.activity.DiscountInfoActivity;
import com.ixrotro.smell.shop.activity.DiscountPackageActivity;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.MarketingToolsActivity;
import com.ixrotro.smell.shop.activity.SelectDiscountGoodActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.ui.dialog.CouponChartDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs H1–H13: the marketing tools hub; limited-time discounts (list, details, create, edit,
 * delete), discount packages (list, create, delete) and coupons (list by state, create, delete,
 * chart), run from the Ops tab against the stand-in.
 */
public class MarketingJobsTest extends JobTest {

    /**
     * Resource names of the goods picker, discount list and package list, passed to MarketingRows
     * to find a row by its text.
     */
    private static final String GOODS = "select_discount_good_act_recycler_view";
    private static final String DISCOUNTS = "discount_act_recycler_view";
    private static final String PACKAGES = "discount_package_act_recycler_view";

    /** discounts made here through the stand-in, taken away after the test */
    private final List<Long> discounts = new ArrayList<>();

    /**
     * JUnit runs this after every test, failed ones included, so discounts made before a failing
     * assertion are still looked for.
     */
    @After
    public void takeAwayWhatWasMade() {
        // Without a user token in UserUtil the whole cleanup is skipped, goods included.
        if (UserUtil.getUserToken().isEmpty()) {
            return;
        }
        // Each tracked id is looked up first and only deleted if the server still lists it, so
        // discounts the test already deleted through the screen are not posted for deletion a
        // second time.
        for (long id : discounts) {
            if (MarketingMerchant.find("limitedTimeDiscount/queryList", "discountId", String.valueOf(id)) != null) {
                MarketingMerchant.post("limitedTimeDiscount/deleteDiscount", "discountId", String.valueOf(id));
            }
        }
        // Goods go in any case; packages and coupons are never tracked, so this step does not
        // remove them.
        MarketingMerchant.deleteGoods();
    }

    // ------------------------------------------------------------------ H13

    @Test
    public void marketingToolsHubLeadsToDiscountsCouponsAndPackages() {
        // openTools logs in itself when the main screen is not on top, which is the case at the
        // start of this test.
        openTools();
        assertEquals("营销工具", app.text("marketing_tools_act_title"));

        // Each tool's back button must return to the hub, because the next tap looks for the next
        // tool's control there.
        app.tap("marketing_tools_act_click_discount_layout");
        app.top(DiscountActivity.class);
        app.tap("discount_act_back");
        app.tap("marketing_tools_act_click_coupon_layout");
        app.top(CouponActivity.class);
        app.tap("coupon_act_back");
        app.tap("marketing_tools_act_click_discount_package_layout");
        app.top(DiscountPackageActivity.class);
        app.tap("discount_package_act_back");

        app.tap("marketing_tools_act_back");
        app.top(MainShopActivity.class);
    }

    // ------------------------------------------------------------------ discounts

    @Test
    public void discountListShowsNewestFirstWithItsStateAndLoadsMorePages() {
        // Discounts are seeded only after logIn() so they go to the logged-in store.
        logIn();
        long good = MarketingMerchant.goodOnSale("页菊花茶", "20", 5);
        Calendar start = ahead(2, 2);
        // Counts what the store already has so the loop can top it up. Example: with 0 already
        // there it makes 21, plus the newest below, 22 in all; with 30 already there Math.max
        // still makes one, so a row named with index 0 always exists for the last assertion.
        int before = MarketingMerchant.all("limitedTimeDiscount/queryList").size();
        for (int i = 0; i < Math.max(1, 21 - before); i++) {
            discounts.add(MarketingMerchant.discount("页折扣" + i, start.getTimeInMillis(), start.getTimeInMillis() + 5 * DAY, "8.5", good));
        }
        // Made last, so a newest-first list must show it at row 0.
        long newest = MarketingMerchant.discount("页最新折扣", start.getTimeInMillis(), start.getTimeInMillis() + 5 * DAY, "8.5", good);
        discounts.add(newest);
        int total = MarketingMerchant.all("limitedTimeDiscount/queryList").size();

        openDiscounts();

        RecyclerView list = (RecyclerView) app.view(DISCOUNTS);
        // Only 20 rows come with the first page; with at least 22 on the server, more are left for
        // the pull-up.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("页最新折扣【8.5折】", app.text("discount_list_item_show_name#0"));
        assertEquals("未开始", app.text("discount_list_item_show_discount_volume_state#0"));
        // start is two days and two hours ahead, and the row is expected to call that three days
        // away.
        assertEquals("3天后开始", app.text("discount_list_item_show_days_remaining#0"));
        assertEquals("有效日期：" + AppUtil.stampToDate(start.getTimeInMillis()) + "至"
                + AppUtil.stampToDate(start.getTimeInMillis() + 5 * DAY), app.text("discount_list_item_show_effective_date#0"));

        // pullUp scrolls to the last row and drags upward, the gesture that asks for the next
        // page.
        pullUp(DISCOUNTS);
        assertEquals(total, list.getAdapter().getItemCount());
        // The oldest seeded discount is only in the adapter once the second page has been added.
        assertNotNull(MarketingRows.row(app, DISCOUNTS, "页折扣0【"));
    }

    @Test
    public void discountDetailsShowItsGoodsAtTheDiscountPriceAndCountDownToItsStart() {
        logIn();
        // Price 20 at rate 8.5 gives 20 × 0.85 = 17.00, the new price checked below, with 20.00
        // kept as the old price.
        long good = MarketingMerchant.goodOnSale("详情菊花茶", "20", 5);
        Calendar start = ahead(2, 2);
        discounts.add(MarketingMerchant.discount("详情折扣", start.getTimeInMillis(), start.getTimeInMillis() + 5 * DAY, "8.5", good));
        openDiscounts();

        MarketingRows.tap(app, DISCOUNTS, "详情折扣【", "discount_list_item_parent_layout");

        app.top(DiscountInfoActivity.class);
        assertEquals("详情折扣", app.text("discount_info_act_show_name"));
        assertEquals("【8.5折】", app.text("discount_info_act_show_discount"));
        assertEquals("距离开始", app.text("discount_info_act_remaining_date"));
        // For the same two-days-two-hours offset the list shows three days, while the details
        // countdown is expected to read 2.
        assertEquals("2", app.text("discount_info_act_remaining_day"));
        assertEquals("详情菊花茶", app.text("discount_info_good_list_item_show_name#0"));
        assertEquals(price("17.00"), app.text("discount_info_good_list_item_show_new_price#0"));
        assertEquals(price("20.00"), app.text("discount_info_good_list_item_show_old_price#0"));
        assertEquals("8.5折", app.text("discount_info_good_list_item_show_discount#0"));
    }

    @Test
    public void createDiscountWithDatesRateLimitAndGoods() {
        // openTools runs before goodOnSale so the good is made once a merchant is logged in.
        openTools();
        long good = MarketingMerchant.goodOnSale("新建菊花茶", "20", 5);
        app.tap("marketing_tools_act_click_discount_layout");
        app.tap("discount_act_to_add_discount");
        app.top(AddDiscountActivity.class);
        assertEquals("添加限时折扣", app.text("add_discount_act_titlie"));

        // at() zeroes seconds and milliseconds, so the stamps the server stores can equal exactly
        // what the month, day, hour and minute wheels can express.
        Calendar start = at(1, 10, 30);
        Calendar end = at(3, 22, 0);
        app.type("add_discount_act_edit_name", "新建折扣");
        pick("add_discount_act_select_start_date", start);
        pick("add_discount_act_select_end_date", end);
        // The field shows the picked time formatted by AppUtil.stampToTime, which the assertions
        // compare with the Calendar's millis.
        assertEquals(AppUtil.stampToTime(start.getTimeInMillis()), app.text("add_discount_act_select_start_date"));
        assertEquals(AppUtil.stampToTime(end.getTimeInMillis()), app.text("add_discount_act_select_end_date"));
        app.type("add_discount_act_edit_dicount", "8.5");
        app.type("add_discount_act_edit_restriction_person", "2");
        app.tap("add_discount_act_select_discount_good");
        app.top(SelectDiscountGoodActivity.class);
        // Tapping the row content selects that good; confirm then carries the selection back to
        // the add screen.
        MarketingRows.tap(app, GOODS, "新建菊花茶", "select_discount_good_list_item_content_parent_layout");
        app.tap("select_discount_good_act_click_confirm");
        app.top(AddDiscountActivity.class);
        assertEquals("新建菊花茶", app.text("add_discount_select_list_item_show_good_name#0"));

        app.tap("add_discount_act_add_but");

        assertEquals("添加限时折扣成功", ShadowToast.getTextOfLatestToast());
        app.top(DiscountActivity.class);
        // The new row is found by its name followed by its bracketed rate, so a wrong rate also
        // fails this lookup.
        assertEquals("未开始", MarketingRows.text(app, DISCOUNTS, "新建折扣【8.5折】", "discount_list_item_show_discount_volume_state"));
        // The id only comes from the server list, looked up by name, and is added to discounts so
        // the @After step can delete it.
        JSONObject row = MarketingMerchant.find("limitedTimeDiscount/queryList", "name", "新建折扣");
        discounts.add(row.getLongValue("discountId"));
        JSONObject saved = MarketingMerchant.discountDetails(row.getLongValue("discountId"));
        assertEquals(start.getTimeInMillis(), saved.getLongValue("startTime"));
        assertEquals(end.getTimeInMillis(), saved.getLongValue("endTime"));
        // The rate typed as 8.5 is stored as 8.5, unlike packages, where 8 is stored as 0.8.
        assertEquals(8.5, saved.getDoubleValue("discount"), 0);
        assertEquals(2, saved.getIntValue("purchasing"));
        // The chosen good must be the first product attached to the saved discount.
        assertEquals(good, saved.getJSONArray("discountProductVOS").getJSONObject(0).getLongValue("productId"));
    }

    @Test
    public void discountScreenCatchesMissingNameEndBeforeStartAndNoGoods() {
        // openDiscounts logs in through openTools, so the validation below runs for a real store.
        openDiscounts();
        app.tap("discount_act_to_add_discount");

        // With every field empty, the missing name is the message shown, before any date or goods
        // check.
        app.tap("add_discount_act_add_but");
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());

        app.type("add_discount_act_edit_name", "倒挂折扣");
        pick("add_discount_act_select_start_date", at(3, 10, 0));
        // Keeps the end field's text from before any end is chosen, to prove a refused pick leaves
        // it unchanged.
        String noEnd = app.text("add_discount_act_select_end_date");
        // An end on day 1 against a start on day 3 is refused inside the dialog: a toast appears
        // and the picker stays open until cancelled.
        pick("add_discount_act_select_end_date", at(1, 10, 0));
        assertEquals("结束时间需要大于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue("the picker stays open", ShadowDialog.getLatestDialog().isShowing());
        app.tap("select_date_dialog_layout_click_cancle");
        assertEquals(noEnd, app.text("add_discount_act_select_end_date"));

        // The reverse order is checked too: with the end on day 5, a start moved to day 6 gets its
        // own message.
        pick("add_discount_act_select_end_date", at(5, 10, 0));
        pick("add_discount_act_select_start_date", at(6, 10, 0));
        assertEquals("开始时间需要小于结束时间", ShadowToast.getTextOfLatestToast());
        app.tap("select_date_dialog_layout_click_cancle");

        // Name, dates and rate are now valid, so only the empty goods selection stops the save.
        app.type("add_discount_act_edit_dicount", "8");
        app.tap("add_discount_act_add_but");
        assertEquals("请选择折扣商品", ShadowToast.getTextOfLatestToast());
        app.top(AddDiscountActivity.class);
        // None of the refused attempts may have reached the server.
        assertNull(MarketingMerchant.find("limitedTimeDiscount/queryList", "name", "倒挂折扣"));
    }

    @Test
    public void editDiscountChangesItsTermsAndGoodsUnderTheSameId() {
        logIn();
        long first = MarketingMerchant.goodOnSale("改甲花茶", "20", 5);
        long second = MarketingMerchant.goodOnSale("改乙花茶", "30", 5);
        Calendar start = at(2, 9, 0);
        // Posted directly with the request's field names; the answer's "data" field holds the new
        // discount id.
        long id = MarketingMerchant.post("limitedTimeDiscount/addDisCount", "storeId", UserUtil.getStoreId(),
                "title", "改前折扣", "startTimes", String.valueOf(start.getTimeInMillis()),
                "endTimes", String.valueOf(start.getTimeInMillis() + 2 * DAY), "discount", "8.5", "purchasing", "2",
                "disCountProductsData", MarketingMerchant.products(first)).getLongValue("data");
        discounts.add(id);
        openDiscounts();

        // The edit control on the row opens AddDiscountActivity filled from the saved discount,
        // with the edit title.
        MarketingRows.tap(app, DISCOUNTS, "改前折扣【", "discount_list_item_click_edit");

        app.top(AddDiscountActivity.class);
        assertEquals("编辑限时折扣", app.text("add_discount_act_titlie"));
        assertEquals("改前折扣", app.text("add_discount_act_edit_name"));
        assertEquals("8.5", app.text("add_discount_act_edit_dicount"));
        assertEquals("2", app.text("add_discount_act_edit_restriction_person"));
        assertEquals(AppUtil.stampToTime(start.getTimeInMillis()), app.text("add_discount_act_select_start_date"));
        assertEquals("改甲花茶", app.text("add_discount_select_list_item_show_good_name#0"));

        app.type("add_discount_act_edit_name", "改后折扣");
        app.type("add_discount_act_edit_dicount", "7");
        // Picking the second good here ends with two goods saved (checked at the end), so the
        // first stays attached alongside the new one.
        app.tap("add_discount_act_select_discount_good");
        MarketingRows.tap(app, GOODS, "改乙花茶", "select_discount_good_list_item_content_parent_layout");
        app.tap("select_discount_good_act_click_confirm");
        app.tap("add_discount_act_add_but");

        assertEquals("修改限时折扣成功", ShadowToast.getTextOfLatestToast());
        app.top(DiscountActivity.class);
        // The renamed row replaces the old one rather than adding a second row, and the server
        // keeps the same id.
        assertNotNull(MarketingRows.row(app, DISCOUNTS, "改后折扣【7折】"));
        assertNull(MarketingRows.row(app, DISCOUNTS, "改前折扣"));
        JSONObject saved = MarketingMerchant.discountDetails(id);
        assertEquals("改后折扣", saved.getString("title"));
        assertEquals(7, saved.getDoubleValue("discount"), 0);
        assertEquals(2, saved.getJSONArray("discountProductVOS").size());
    }

    @Test
    public void editedDiscountKeepsItsSavedTimeWhenOnlyTheDayIsPicked() {
        logIn();
        long good = MarketingMerchant.goodOnSale("改日花茶", "20", 5);
        // Start at 10:30 two days ahead; only its day is changed below, so the saved 10:30 must
        // survive.
        Calendar start = at(2, 10, 30);
        long id = MarketingMerchant.discount("改日折扣", start.getTimeInMillis(), start.getTimeInMillis() + 3 * DAY, "8", good);
        discounts.add(id);
        openDiscounts();
        MarketingRows.tap(app, DISCOUNTS, "改日折扣【", "discount_list_item_click_edit");

        // a day before or after, in the same month
        start.add(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        app.tap("add_discount_act_select_start_date");
        // Only the day wheel is turned; month, hour and minute are left as the dialog loaded them
        // from the saved discount.
        app.pick("select_date_dialog_layout_date_picker", String.format("%02d日", start.get(Calendar.DAY_OF_MONTH)));
        app.tap("select_date_dialog_layout_click_confirm");
        app.tap("add_discount_act_add_but");

        assertEquals("修改限时折扣成功", ShadowToast.getTextOfLatestToast());
        assertEquals(start.getTimeInMillis(), MarketingMerchant.discountDetails(id).getLongValue("startTime"));
    }

    @Test
    public void deleteDiscountAsksFirstThenRemovesItAndTheLastLeavesTheEmptyState() {
        logIn();
        long good = MarketingMerchant.goodOnSale("删菊花茶", "20", 5);
        // pastMidnight returns today 00:00 only once 00:02 has passed, so an end at midnight plus
        // 60 seconds already lies behind and the discount shows as ended.
        Calendar midnight = pastMidnight();
        discounts.add(MarketingMerchant.discount("删已结束折扣", midnight.getTimeInMillis(), midnight.getTimeInMillis() + 60_000, "9", good));
        Calendar start = at(2, 9, 0);
        long id = MarketingMerchant.discount("删未开始折扣", start.getTimeInMillis(), start.getTimeInMillis() + DAY, "9", good);
        discounts.add(id);
        openDiscounts();

        assertEquals("已结束", MarketingRows.text(app, DISCOUNTS, "删已结束折扣", "discount_list_item_show_discount_volume_state"));
        // An ended discount offers delete but not edit; a not-started one offers edit.
        assertFalse(MarketingRows.shown(app, DISCOUNTS, "删已结束折扣", "discount_list_item_click_edit"));
        assertTrue(MarketingRows.shown(app, DISCOUNTS, "删已结束折扣", "discount_list_item_click_delete"));
        assertTrue(MarketingRows.shown(app, DISCOUNTS, "删未开始折扣", "discount_list_item_click_edit"));

        MarketingRows.tap(app, DISCOUNTS, "删未开始折扣", "discount_list_item_click_delete");
        // Cancelling the confirm dialog must leave the row in place; only the second attempt
        // confirms.
        app.tap("confirm_dialog_layout_cancle");
        assertNotNull(MarketingRows.row(app, DISCOUNTS, "删未开始折扣"));
        MarketingRows.tap(app, DISCOUNTS, "删未开始折扣", "discount_list_item_click_delete");
        app.tap("confirm_dialog_layout_confirm");

        assertNull(MarketingRows.row(app, DISCOUNTS, "删未开始折扣"));
        // Deleted on the server too, so the @After lookup finds nothing and skips it.
        assertNull(MarketingMerchant.find("limitedTimeDiscount/queryList", "discountId", String.valueOf(id)));

        // Deletes whatever row comes first until tapFirst returns false, capped at 100 rounds so
        // the loop always ends. Every discount of the store goes, including any made outside this
        // test.
        for (int i = 0; i < 100 && MarketingRows.tapFirst(app, DISCOUNTS, "discount_list_item_click_delete"); i++) {
            app.tap("confirm_dialog_layout_confirm");
        }
        // With the list empty, the empty-state layout and its title take the list's place.
        assertTrue(app.view("discount_act_show_null_layout").isShown());
        assertEquals("暂无限时折扣", app.text("app_page_null_layout_show_title"));
        assertTrue(MarketingMerchant.all("limitedTimeDiscount/queryList").isEmpty());
    }

    // ------------------------------------------------------------------ discount packages

    @Test
    public void packageListShowsEachPackagesGoodsPricesAndState() {
        logIn();
        // Goods at 30 and 50 make a package price of 80; at rate 8 that is 80 × 0.8 = 64.00.
        long rose = MarketingMerchant.goodOnSale("列玫瑰花茶", "30", 5);
        long ginseng = MarketingMerchant.goodOnSale("列人参片", "50", 5);
        Calendar start = ahead(2, 2);
        // Posted directly with the package request's field names; the answer is not used, so this
        // package is not tracked for cleanup.
        MarketingMerchant.post("discountPackage/addDiscountPage", "storeId", UserUtil.getStoreId(),
                "discountPackageName", "列未开始套餐", "packagePrice", "80", "discountPackage", "8",
                "startTimes", String.valueOf(start.getTimeInMillis()), "endTimes", String.valueOf(start.getTimeInMillis() + DAY),
                "packageProducts", MarketingMerchant.products(rose, ginseng));
        openTools();
        app.tap("marketing_tools_act_click_discount_package_layout");

        app.top(DiscountPackageActivity.class);
        assertEquals("（2件商品）", MarketingRows.text(app, PACKAGES, "列未开始套餐", "discount_package_list_item_show_good_count"));
        assertEquals(price("64.00"), MarketingRows.text(app, PACKAGES, "列未开始套餐", "discount_package_list_item_show_set_discount_price"));
        assertEquals("原价：" + price("80.00"), MarketingRows.text(app, PACKAGES, "列未开始套餐", "discount_package_list_item_show_original_price"));
        assertEquals("未开始", MarketingRows.text(app, PACKAGES, "列未开始套餐", "discount_package_list_item_show_state"));
        // Same two-days-two-hours offset as the discount list, expected to read as three days.
        assertEquals("3天后开始", MarketingRows.text(app, PACKAGES, "列未开始套餐", "discount_package_list_item_show_days_remaining"));
        // A package that has not started shows no delete control.
        assertFalse(MarketingRows.shown(app, PACKAGES, "列未开始套餐", "discount_package_list_item_click_delete"));
    }

    @Test
    public void createPackageWithDatesRateLimitAndGoods() {
        // openTools comes first so the goods are made once a merchant is logged in.
        openTools();
        MarketingMerchant.goodOnSale("建玫瑰花茶", "30", 5);
        MarketingMerchant.goodOnSale("建人参片", "50", 5);
        app.tap("marketing_tools_act_click_discount_package_layout");
        app.tap("discount_package_act_add_discount_package");
        app.top(AddDiscountPackageActivity.class);

        Calendar start = at(1, 8, 0);
        Calendar end = at(4, 20, 0);
        app.type("add_discount_package_act_title_edit", "建花茶套餐");
        pick("add_discount_package_act_select_start_date", start);
        pick("add_discount_package_act_select_end_date", end);
        app.type("add_discount_package_act_discounr_edit", "8");
        app.type("add_discount_package_act_purchasing_edit", "3");
        app.tap("add_discount_package_act_select_discount_good");
        MarketingRows.tap(app, GOODS, "建玫瑰花茶", "select_discount_good_list_item_content_parent_layout");
        MarketingRows.tap(app, GOODS, "建人参片", "select_discount_good_list_item_content_parent_layout");
        app.tap("select_discount_good_act_click_confirm");
        app.top(AddDiscountPackageActivity.class);
        // The add screen sums the chosen goods' prices: 30 + 50 = 80.00.
        assertEquals(price("80.00"), app.text("add_discount_package_act_show_all_price"));

        app.tap("add_discount_package_act_add_but");

        assertEquals("添加优惠套餐成功", ShadowToast.getTextOfLatestToast());
        app.top(DiscountPackageActivity.class);
        // The list shows the package price after the rate: 80 × 0.8 = 64.00.
        assertEquals(price("64.00"), MarketingRows.text(app, PACKAGES, "建花茶套餐", "discount_package_list_item_show_set_discount_price"));
        JSONObject saved = MarketingMerchant.find("discountPackage/queryList", "name", "建花茶套餐");
        assertEquals(start.getTimeInMillis(), saved.getLongValue("startTime"));
        assertEquals(end.getTimeInMillis(), saved.getLongValue("endTime"));
        assertEquals(3, saved.getIntValue("setLimitGet"));
        assertEquals(2, saved.getIntValue("countProduct"));
        // The typed rate 8 is stored as the fraction 0.8, compared within 1e-9 since it is a
        // double.
        assertEquals(0.8, saved.getDoubleValue("discount"), 1e-9);
    }

    @Test
    public void packageScreenCatchesNoGoodsAndMoreThanFiveGoods() {
        openTools();
        // Six goods at 10 each, one more than a package may hold.
        for (int i = 1; i <= 6; i++) {
            MarketingMerchant.goodOnSale("限选花茶" + i, "10", 5);
        }
        app.tap("marketing_tools_act_click_discount_package_layout");
        app.tap("discount_package_act_add_discount_package");
        app.type("add_discount_package_act_title_edit", "六件套餐");
        pick("add_discount_package_act_select_start_date", at(1, 8, 0));
        pick("add_discount_package_act_select_end_date", at(2, 8, 0));
        app.type("add_discount_package_act_discounr_edit", "8");
        // Saving with no goods chosen gives the goods message.
        app.tap("add_discount_package_act_add_but");
        assertEquals("请选择优惠套餐商品", ShadowToast.getTextOfLatestToast());

        app.tap("add_discount_package_act_select_discount_good");
        // Confirming the picker with nothing selected is refused with its own toast and the picker
        // stays open.
        app.tap("select_discount_good_act_click_confirm");
        assertEquals("至少选择一个商品", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 5; i++) {
            MarketingRows.tap(app, GOODS, "限选花茶" + i, "select_discount_good_list_item_content_parent_layout");
        }
        // The sixth selection brings up a dialog about the five-goods limit instead of being
        // added.
        MarketingRows.tap(app, GOODS, "限选花茶6", "select_discount_good_list_item_content_parent_layout");
        assertEquals("最多只能添加5件商品哦~", app.text("confirm_dialog_layout_show_title"));
        app.tap("confirm_dialog_layout_confirm");
        app.tap("select_discount_good_act_click_confirm");

        app.top(AddDiscountPackageActivity.class);
        // Five goods at 10 each total 50.00, showing the sixth was never added.
        assertEquals(price("50.00"), app.text("add_discount_package_act_show_all_price"));
    }

    @Test
    public void deleteEndedPackageAfterConfirm() {
        logIn();
        long good = MarketingMerchant.goodOnSale("删套餐花茶", "30", 5);
        // Midnight to 00:01 today, both already past, makes the package ended, with its
        // remaining-days text to match.
        Calendar midnight = pastMidnight();
        MarketingMerchant.post("discountPackage/addDiscountPage", "storeId", UserUtil.getStoreId(),
                "discountPackageName", "删已结束套餐", "packagePrice", "30", "discountPackage", "9",
                "startTimes", String.valueOf(midnight.getTimeInMillis()), "endTimes", String.valueOf(midnight.getTimeInMillis() + 60_000),
                "packageProducts", MarketingMerchant.products(good));
        openTools();
        app.tap("marketing_tools_act_click_discount_package_layout");
        assertEquals("已结束", MarketingRows.text(app, PACKAGES, "删已结束套餐", "discount_package_list_item_show_state"));
        assertEquals("活动已结束", MarketingRows.text(app, PACKAGES, "删已结束套餐", "discount_package_list_item_show_days_remaining"));

        MarketingRows.tap(app, PACKAGES, "删已结束套餐", "discount_package_list_item_click_delete");
        app.tap("confirm_dialog_layout_confirm");

        assertNull(MarketingRows.row(app, PACKAGES, "删已结束套餐"));
        assertNull(MarketingMerchant.find("discountPackage/queryList", "name", "删已结束套餐"));
    }

    // ------------------------------------------------------------------ coupons

    @Test
    public void couponTabsListCouponsByState() {
        logIn();
        Calendar midnight = pastMidnight();
        // Three coupons, one per state: from tomorrow 00:00 (not begun), from midnight to three
        // days ahead (running), and midnight to 00:01 (expired).
        coupon("态未开始券", at(1, 0, 0).getTimeInMillis(), at(3, 0, 0).getTimeInMillis(), 10);
        coupon("态进行中券", midnight.getTimeInMillis(), at(3, 0, 0).getTimeInMillis(), 10);
        coupon("态已过期券", midnight.getTimeInMillis(), midnight.getTimeInMillis() + 60_000, 10);
        openCoupons();

        assertNotNull(MarketingRows.row(app, couponList(), "态未开始券"));
        assertNotNull(MarketingRows.row(app, couponList(), "态进行中券"));
        assertNotNull(MarketingRows.row(app, couponList(), "态已过期券"));
        // The running coupon offers no delete; the not-begun one does, and the expired one does on
        // its tab.
        assertFalse(MarketingRows.shown(app, couponList(), "态进行中券", "coupon_list_item_click_delete"));
        assertTrue(MarketingRows.shown(app, couponList(), "态未开始券", "coupon_list_item_click_delete"));

        // Tab 0 lists every state; tabs 1, 2 and 3 each list only not-begun, running and expired
        // coupons.
        app.tap("tv_tab_title#1");
        assertNotNull(MarketingRows.row(app, couponList(), "态未开始券"));
        assertNull(MarketingRows.row(app, couponList(), "态进行中券"));
        assertNull(MarketingRows.row(app, couponList(), "态已过期券"));
        app.tap("tv_tab_title#2");
        assertNotNull(MarketingRows.row(app, couponList(), "态进行中券"));
        assertNull(MarketingRows.row(app, couponList(), "态未开始券"));
        app.tap("tv_tab_title#3");
        assertNotNull(MarketingRows.row(app, couponList(), "态已过期券"));
        assertNull(MarketingRows.row(app, couponList(), "态进行中券"));
        assertTrue(MarketingRows.shown(app, couponList(), "态已过期券", "coupon_list_item_click_delete"));
    }

    @Test
    public void createCouponWithDatesThresholdAmountAndCount() {
        openCoupons();
        app.tap("coupon_act_add_coupon");
        app.top(AddCouponActivity.class);

        Calendar start = at(1, 0, 0);
        // The end is day 8 at 23:59, and the row's date range must show both stamps formatted by
        // stampToTime.
        Calendar end = at(8, 23, 59);
        app.type("add_coupon_act_edit_name", "建满百减十");
        pick("add_coupon_act_select_start_date", start);
        pick("add_coupon_act_select_end_date", end);
        app.type("add_coupon_act_satisfy_price_edit", "100");
        app.type("add_coupon_act_subtract_price_edit", "10");
        app.type("add_coupon_act_number_edit", "50");
        app.tap("add_coupon_act_add_but");

        assertEquals("添加优惠券成功", ShadowToast.getTextOfLatestToast());
        app.top(CouponActivity.class);
        assertEquals("10", MarketingRows.text(app, couponList(), "建满百减十", "coupon_list_item_show_subtract"));
        assertEquals("满100可用", MarketingRows.text(app, couponList(), "建满百减十", "coupon_list_item_show_satisfy_consumption"));
        assertEquals("剩余50张", MarketingRows.text(app, couponList(), "建满百减十", "coupon_list_item_show_surplus_quantity"));
        assertEquals(AppUtil.stampToTime(start.getTimeInMillis()) + "至" + AppUtil.stampToTime(end.getTimeInMillis()),
                MarketingRows.text(app, couponList(), "建满百减十", "coupon_list_item_show_effective_date"));
        app.tap("tv_tab_title#1");
        // Starting tomorrow 00:00, the new coupon must appear under tab 1.
        assertNotNull("a coupon that starts tomorrow is listed as not begun", MarketingRows.row(app, couponList(), "建满百减十"));
        // Looked up with the same type argument the other coupon checks use, then its threshold,
        // amount, count and start compared.
        JSONObject saved = MarketingMerchant.find("coupons/queryListCoupons", "name", "建满百减十", "type", "4");
        assertEquals(100, saved.getDoubleValue("full"), 0);
        assertEquals(10, saved.getDoubleValue("reductionOf"), 0);
        assertEquals(50, saved.getIntValue("number"));
        assertEquals(start.getTimeInMillis(), saved.getLongValue("startTime"));
    }

    @Test
    public void couponScreenCatchesEndBeforeStartAndAmountAboveThreshold() {
        openCoupons();
        app.tap("coupon_act_add_coupon");
        app.type("add_coupon_act_edit_name", "错满减券");
        pick("add_coupon_act_select_start_date", at(3, 0, 0));
        // An end equal to the start is refused, so the end must be strictly later.
        pick("add_coupon_act_select_end_date", at(3, 0, 0));
        assertEquals("结束时间需要大于开始时间", ShadowToast.getTextOfLatestToast());
        app.tap("select_date_dialog_layout_click_cancle");
        // After cancelling, no end is chosen yet and saving reports that.
        app.tap("add_coupon_act_add_but");
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        pick("add_coupon_act_select_end_date", at(4, 0, 0));
        app.type("add_coupon_act_satisfy_price_edit", "50");
        app.type("add_coupon_act_subtract_price_edit", "60");
        app.type("add_coupon_act_number_edit", "10");
        app.tap("add_coupon_act_add_but");
        // An amount of 60 off a threshold of 50 is refused.
        assertEquals("减去金额不能大于消费金额", ShadowToast.getTextOfLatestToast());

        app.type("add_coupon_act_subtract_price_edit", "5");
        // With a valid amount, an empty count is the remaining error.
        app.type("add_coupon_act_number_edit", "");
        app.tap("add_coupon_act_add_but");
        assertEquals("请填写发行数量", ShadowToast.getTextOfLatestToast());

        app.top(AddCouponActivity.class);
        assertNull(MarketingMerchant.find("coupons/queryListCoupons", "name", "错满减券", "type", "4"));
    }

    @Test
    public void deleteCouponAfterConfirmRemovesItFromEveryTab() {
        logIn();
        coupon("删未开始券", at(1, 0, 0).getTimeInMillis(), at(3, 0, 0).getTimeInMillis(), 10);
        openCoupons();
        // The not-begun tab holds the coupon that is deleted from there.
        app.tap("tv_tab_title#1");
        assertNotNull(MarketingRows.row(app, couponList(), "删未开始券"));

        MarketingRows.tap(app, couponList(), "删未开始券", "coupon_list_item_click_delete");
        app.tap("confirm_dialog_layout_confirm");

        assertNull(MarketingRows.row(app, couponList(), "删未开始券"));
        // Tab 0 lists every state, so the coupon must be gone from it as well.
        app.tap("tv_tab_title#0");
        assertNull(MarketingRows.row(app, couponList(), "删未开始券"));
        assertNull(MarketingMerchant.find("coupons/queryListCoupons", "name", "删未开始券", "type", "4"));
    }

    @Test
    public void couponChartShowsIssuedClaimedRemainingAndRecipients() {
        logIn();
        // Four coupons issued, running since midnight.
        long id = coupon("图表券", pastMidnight().getTimeInMillis(), at(3, 0, 0).getTimeInMillis(), 4);
        openCoupons();
        // Three claims by two customers, one of them claiming twice, made after the screen opened.
        AppDriver.backend().customerClaimCoupon(id, "小王");
        AppDriver.backend().customerClaimCoupon(id, "小王");
        AppDriver.backend().customerClaimCoupon(id, "小李");
        // Dragging the current page's swipe layout down reloads its list, which is why the
        // remaining count drops from 4 to 1.
        app.drag(currentPage().findViewById(R.id.coupon_item_frag_swipe_to_load_layout), 0, 400);
        assertEquals("剩余1张", MarketingRows.text(app, couponList(), "图表券", "coupon_list_item_show_surplus_quantity"));

        MarketingRows.tap(app, couponList(), "图表券", "coupon_list_item_click_chart");

        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponChartDialog);
        assertEquals("图表券", app.text("coupon_chart_dialog_layout_show_name"));
        assertEquals("4", app.text("coupon_chart_dialog_layout_show_number"));
        assertEquals("3", app.text("coupon_chart_dialog_layout_show_receive_number"));
        assertEquals("1", app.text("coupon_chart_dialog_layout_show_surplus_quantity"));
        // Recipients count distinct customers (2), while claims count every coupon taken (3).
        assertEquals("2", app.text("coupon_chart_dialog_layout_show_recipients_number"));
        // Three claimed of four issued gives 3 / 4 = 75%.
        assertEquals("领取率 75%", app.text("coupon_chart_dialog_layout_show_receive_rate"));
        app.tap("coupon_chart_dialog_layout_close");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ helpers

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Logs in only when the main screen is not already on top, so a test that logged in and seeded
     * data keeps that session.
     */
    private void openTools() {
        if (!(app.top() instanceof MainShopActivity)) {
            logIn();
        }
        // Ops tab first, then the hub entry on it; the hub must end on top.
        app.tap("main_shop_act_tab_operate").tap("operate_frag_click_marketing_tools_layout");
        app.top(MarketingToolsActivity.class);
    }

    private void openDiscounts() {
        openTools();
        app.tap("marketing_tools_act_click_discount_layout");
        app.top(DiscountActivity.class);
    }

    private void openCoupons() {
        openTools();
        app.tap("marketing_tools_act_click_coupon_layout");
        app.top(CouponActivity.class);
    }

    /** A coupon as AddCouponActivity sends it (spend 100, minus 10); returns its id. */
    private static long coupon(String name, long start, long end, int number) {
        // Fixed threshold 100 and amount 10, so only name, dates and count vary between tests; the
        // answer's "data" field holds the new id.
        return MarketingMerchant.post("coupons/addCoupons", "storeId", UserUtil.getStoreId(),
                "applyBye", name, "full", "100", "reductionOf", "10", "startTimes", String.valueOf(start),
                "endTimes", String.valueOf(end), "number", String.valueOf(number)).getLongValue("data");
    }

    /** The page of the coupon pager in view. */
    private View currentPage() {
        // A ViewPager keeps neighbouring pages as children too, so the page in view is told apart
        // by its left edge.
        ViewPager pager = (ViewPager) app.view("coupon_act_show_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page sits at its index × (width + page margin). Example: width 480, margin 0,
            // current item 2 means left 960.
            if (page.getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return page;
            }
        }
        // No child at that offset fails the test here rather than later with a null view.
        throw new AssertionError("no coupon page in view");
    }

    private RecyclerView couponList() {
        View list = currentPage().findViewById(R.id.coupon_item_frag_recycler_view);
        // Gives null while the page's list is not shown, so the row checks run on the list only
        // when it is visible.
        return list.isShown() ? (RecyclerView) list : null;
    }

    /** Turns the wheels of the date dialog that {@code field} opens to {@code when} and confirms. */
    private void pick(String field, Calendar when) {
        app.tap(field);
        String picker = "select_date_dialog_layout_date_picker";
        // Wheel labels are two-digit values with a unit suffix; Calendar.MONTH counts from 0,
        // hence the + 1. Example: 5 March at 08:00 turns the wheels to 03, 05, 08 and 00 with
        // their suffixes.
        app.pick(picker, String.format("%02d月", when.get(Calendar.MONTH) + 1))
                .pick(picker, String.format("%02d日", when.get(Calendar.DAY_OF_MONTH)))
                .pick(picker, String.format("%02d时", when.get(Calendar.HOUR_OF_DAY)))
                .pick(picker, String.format("%02d分", when.get(Calendar.MINUTE)));
        // The dialog's confirm applies the wheels to the field that opened it.
        app.tap("select_date_dialog_layout_click_confirm");
    }

    /** A user's pull-up at the end of a list. */
    private void pullUp(String list) {
        RecyclerView recycler = (RecyclerView) app.view(list);
        // Scrolls to the last row first so the upward drag of 400 pixels happens at the list's
        // end.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        app.frames().drag(recycler, 0, -400);
    }

    private static String price(String amount) {
        // Prefixes the app's price string, the same prefix the screens put before amounts.
        return RuntimeEnvironment.getApplication().getString(R.string.price_str) + amount;
    }

    /** Today plus {@code days}, at hour:minute. */
    private static Calendar at(int days, int hour, int minute) {
        // Days are added first, then the clock is set, so month and year ends roll over through
        // Calendar. Example: at(1, 10, 30) called at 15:42 on the 9th gives the 10th at
        // 10:30:00.000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Zeroed seconds and milliseconds make stamps equal to what the minute-level wheels can
        // pick.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Now plus {@code days} and {@code hours}, to the minute. */
    private static Calendar ahead(int days, int hours) {
        // Unlike at(), the current hour and minute are kept and moved. Example: ahead(2, 2) at
        // 15:42:17 on the 9th gives the 11th at 17:42:00.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.add(Calendar.HOUR_OF_DAY, hours);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Today's midnight, once the first minutes of the day (when 00:01 is still ahead) are past. */
    private static Calendar pastMidnight() {
        Calendar midnight = at(0, 0, 0);
        // wait is positive only in the first two minutes after midnight. Example: at 00:00:30 it
        // is 90 seconds, after which 00:01, the end tests give to ended items, lies safely behind.
        long wait = midnight.getTimeInMillis() + 2 * 60_000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupted sleep keeps the thread's interrupt flag set and returns midnight
                // without waiting out the rest.
                Thread.currentThread().interrupt();
            }
        }
        return midnight;
    }
}
