/*
 * Drives the shop app's goods-on-sale, warehouse, review and shop-category screens end to end
 * under Robolectric. Each test logs in, seeds its own uniquely prefixed goods through GoodsSetup
 * or AppDriver.backend(), opens a screen from the shop page and asserts on row texts looked up by
 * view-id name. Many tests then reopen or refresh a screen to check that the server kept the
 * change, not just the list in memory. The helpers at the end add categories through the app's
 * dialogs, resolve a category from the app's in-memory cache so goods can be published into it,
 * set newest-first ordering, dismiss the success notice, and parse and check the order of numbers
 * read from rows.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrotro.smell.shop.activity.CouponActivity;
import com.ixrotro.smell.shop.activity.DiscountActivity;
import com.ixrotro.smell.shop.activity.DiscountPackageActivity;
import com.ixrotro.smell.shop.activity.ExamineGoodActivity;
import com.ixrotro.smell.shop.activity.GoodAnalysisInfoActivity;
import com.ixrotro.smell.shop.activity.GoodInfoActivity;
import com.ixrotro.smell.shop.activity.SaleGoodActivity;
import com.ixrotro.smell.shop.activity.SaleGoodSearchActivity;
import com.ixrotro.smell.shop.activity.ShopClassifyActivity;
import com.ixrotro.smell.shop.activity.ShopClassifyGoodActivity;
import com.ixrotro.smell.shop.activity.ShopManageClassifyActivity;
import com.ixrotro.smell.shop.activity.WarehouseGoodActivity;
import com.ixrotro.smell.shop.activity.WarehouseGoodSearchActivity;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.activity.shopManage.SpecificationPreviewActivity;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopChildClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.OperationSuccessfulDialog;
import com.ixrotro.smell.shop.util.MemoryDataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs C1–C6 (goods on sale), D1–D6 (warehouse), E1–E2 (review), G1–G4 (shop categories).
 * Goods are published with the requests of the release screen (see GoodsSetup); categories are
 * made through the app's category screens.
 */
public class GoodsJobsTest extends GoodsJobBase {

    /**
     * Each list constant is a recycler id and pairs with the id of the name text inside its rows,
     * so rows(list, name) reads one column of a list.
     */
    private static final String SALE_LIST = "sale_good_act_recycler_view";
    private static final String SALE_NAME = "sale_good_list_item_show_good_name";
    private static final String NOT_LIST = "warehouse_good_not_shelves_frag_recycler_view";
    private static final String NOT_NAME = "warehouse_good_not_shelves_good_list_item_show_good_name";
    private static final String OFF_LIST = "warehouse_good_off_shelf_frag_recycler_view";
    /**
     * The warehouse search screen serves both the never-listed page and the off-shelf page, so one
     * id covers both searches in d6.
     */
    private static final String SEARCH_LIST = "warehouse_good_search_act_recycler_view";
    private static final String SEARCH_NAME = "warehouse_good_search_list_item_show_good_name";
    private static final String IN_AUDIT_LIST = "examine_good_frag_recycler_view@0";
    private static final String NOT_PASS_LIST = "examine_good_frag_recycler_view@1";
    private static final String EXAMINE_NAME = "check_pending_layout_item_show_good_name";
    private static final String CLASSIFY_LIST = "shop_classify_act_recycler_view";
    private static final String CLASSIFY_NAME = "good_classify_list_item_show_name";
    private static final String MANAGE_LIST = "manage_classify_act_recycler_view";
    private static final String MANAGE_NAME = "manage_classify_list_item_show_classify_name";

    // ---------------------------------------------------------------- C: goods on sale

    @Test
    public void c1ListsGoodsOnSaleSortedByEachTabAndPaged() {
        // Prices cycle through only three values: (i * 7) % 21 is always 0, 7 or 14, so i = 1
        // gives 107, i = 2 gives 114 and i = 3 gives 100. Stocks run 2, 3, 4, 5, 1. The repeated
        // prices and stocks test that sorting tolerates ties.
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        List<Long> ids = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            ids.add(goods.passed(String.format("C1货%02d", i), String.valueOf(100 + (i * 7) % 21), String.valueOf(i % 5 + 1)));
        }
        // The second argument 1 puts all 21 passed goods on sale at once. Elsewhere 2 takes goods
        // off the shelf.
        goods.shelf(ids, 1);
        // One recorded customer view of the first good, checked further down as a page-view count
        // of 1.
        AppDriver.backend().customerViewGood(ids.get(0), "顾客甲");
        tap("shop_frag_sale_layout");
        app.top(SaleGoodActivity.class);

        // price, ascending first; 20 to a page, the next page by pulling up at the end
        assertEquals(20, rows(SALE_LIST, SALE_NAME).size());
        // A negative pull distance drags up at the end of the list and loads the next page. The
        // 21st good must then appear without any name repeating, which the HashSet size check
        // proves.
        pull("sale_good_act_swipe_to_load_layout", SALE_LIST, -400);
        List<String> names = rows(SALE_LIST, SALE_NAME);
        assertTrue(names.size() > 20);
        assertEquals(names.size(), new HashSet<>(names).size());
        // With exactly 21 goods the second page is the last one. The guard skips the check when
        // more than two pages' worth of goods are on sale.
        if (names.size() < 40) {
            // the last page: pulling again loads nothing more
            pull("sale_good_act_swipe_to_load_layout", SALE_LIST, -400);
            assertEquals(names, rows(SALE_LIST, SALE_NAME));
        }
        // The price tab is selected on entry, and its first order is ascending. numbers() takes
        // the first number out of each row's price text.
        assertSorted(numbers(rows(SALE_LIST, "sale_good_list_item_show_good_price")), true);
        // the same tab again turns the order round
        tapParent("sale_good_tab_layout_item_show_title#0");
        assertSorted(numbers(rows(SALE_LIST, "sale_good_list_item_show_good_price")), false);
        // A first tap on another tab sorts ascending by that tab's column.
        tapParent("sale_good_tab_layout_item_show_title#1");
        assertSorted(numbers(rows(SALE_LIST, "sale_good_list_item_show_good_inventory")), true);
        // The page-view tab is tapped twice so that its order flips to descending.
        tapParent("sale_good_tab_layout_item_show_title#2");
        tapParent("sale_good_tab_layout_item_show_title#2");
        assertSorted(numbers(rows(SALE_LIST, "sale_good_list_item_show_good_page_views")), false);
        // The row is found by name because sorting by page views moves the viewed good; every
        // other good has fewer views.
        int viewed = rows(SALE_LIST, SALE_NAME).indexOf("C1货01");
        assertEquals("浏览量：1", rows(SALE_LIST, "sale_good_list_item_show_good_page_views").get(viewed));
        // time: newest first on the second tap
        tapParent("sale_good_tab_layout_item_show_title#3");
        tapParent("sale_good_tab_layout_item_show_title#3");
        assertEquals("C1货21", rows(SALE_LIST, SALE_NAME).get(0));
        assertEquals("C1货20", rows(SALE_LIST, SALE_NAME).get(1));
    }

    @Test
    public void c1ShowsALargeStockInTenThousands() {
        logIn();
        new GoodsSetup(app).onSale("C1大库存", "1", "12300");
        tap("shop_frag_sale_layout");
        // Newest first puts the good just published at row 0 regardless of what other goods are on
        // sale.
        timeNewestFirst();
        assertEquals("C1大库存", rows(SALE_LIST, SALE_NAME).get(0));
        assertEquals("库存：1.23w件", rows(SALE_LIST, "sale_good_list_item_show_good_inventory").get(0));
    }

    @Test
    public void c2TakesOneGoodAndThenSeveralOffTheShelf() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.onSale("C2单", "1", "1");
        goods.onSale("C2批一", "2", "1");
        goods.onSale("C2批二", "3", "1");
        tap("shop_frag_sale_layout");
        // After sorting, rows 0 to 2 are the three goods in reverse publishing order, so row 2 is
        // the single good.
        timeNewestFirst();
        List<String> names = rows(SALE_LIST, SALE_NAME);
        assertEquals("C2批二", names.get(0));
        assertEquals("C2单", names.get(2));

        // one, through the row's "more" popup (the back key closes the popup, not the list)
        tapInRow(SALE_LIST, 2, "sale_good_list_item_click_more");
        back();
        assertEquals(app.top(SaleGoodActivity.class).getWindow().getDecorView(), app.front());
        tapInRow(SALE_LIST, 2, "sale_good_list_item_click_more");
        tap("sale_good_act_click_more_popup_layout_lower_shelf_layout");
        // The confirm button is looked up inside the dialog window, because the popup's window may
        // still be on top.
        tapInDialog("confirm_dialog_layout_confirm");
        assertFalse(rows(SALE_LIST, SALE_NAME).contains("C2单"));

        // several: a long press starts the batch mode, taps pick rows
        longTapRow(SALE_LIST, 0);
        tapRow(SALE_LIST, 0);
        tapRow(SALE_LIST, 1);
        tap("sale_good_act_lower_shelf");
        tap("confirm_dialog_layout_confirm");
        names = rows(SALE_LIST, SALE_NAME);
        assertFalse(names.contains("C2批一"));
        assertFalse(names.contains("C2批二"));

        // the server has them off the shelf: the warehouse's off-shelf page lists them
        back();
        tap("shop_frag_warehouse_layout");
        tap("warehouse_good_tab_layout_item_show_title#1");
        List<String> offShelf = rows("warehouse_good_off_shelf_frag_recycler_view", SALE_NAME);
        assertTrue(offShelf.containsAll(Arrays.asList("C2单", "C2批一", "C2批二")));
    }

    @Test
    public void c3OpensAGoodsDetail() {
        logIn();
        // The price 12.5 comes back on the detail page formatted with two decimals, so only the
        // ending "12.50" is checked and any currency prefix is ignored.
        new GoodsSetup(app).onSale("C3详情", "12.5", "7");
        tap("shop_frag_sale_layout");
        timeNewestFirst();
        tapRow(SALE_LIST, 0);
        app.top(GoodInfoActivity.class);
        assertEquals("C3详情", app.text("good_info_act_good_name"));
        assertTrue(app.text("good_info_act_good_price").endsWith("12.50"));
        // The detail page also shows the name of the logged-in shop.
        assertEquals("草木香铺", app.text("tv_shop_name"));
    }

    @Test
    public void c3ShowsEachSpecValueUnderItsName() {
        logIn();
        // A LinkedHashMap keeps insertion order, so the spec names and values appear in the order
        // they were added.
        LinkedHashMap<String, String> specs = new LinkedHashMap<>();
        specs.put("包装", "盒装");
        specs.put("香型", "檀香");
        new GoodsSetup(app).onSale("C3规格", "30", "5", specs);
        tap("shop_frag_sale_layout");
        timeNewestFirst();
        tapRow(SALE_LIST, 0);
        app.top(GoodInfoActivity.class);
        // The spec header lists every spec name, each led by two spaces, then the quantity label.
        // The values row joins the values with single spaces.
        assertEquals("  包装  香型 数量", app.text("tv_specs"));
        assertEquals("盒装 檀香", app.text("good_info_specification_list_item_show_specification_name"));
        // Tapping the spec header opens the preview screen, which lists the chosen values
        // comma-separated after its label.
        tap("tv_specs");
        app.top(SpecificationPreviewActivity.class);
        assertEquals("已选:盒装,檀香", app.text("tv_choose_name"));
    }

    @Test
    public void c4PromoteLeadsToTheCouponDiscountAndPackageScreens() {
        logIn();
        new GoodsSetup(app).onSale("C4推广", "5", "5");
        tap("shop_frag_sale_layout");
        timeNewestFirst();
        // items[i] pairs with screens[i]. The popup and its extension dialog are reopened on each
        // pass because opening a screen closes them.
        String[] items = {"good_extension_dialog_layout_coupoon_layout", "good_extension_dialog_layout_discount_layout",
                "good_extension_dialog_layout_discount_package_layout"};
        Class<?>[] screens = {CouponActivity.class, DiscountActivity.class, DiscountPackageActivity.class};
        for (int i = 0; i < items.length; i++) {
            tapInRow(SALE_LIST, 0, "sale_good_list_item_click_more");
            tap("sale_good_act_click_more_popup_layout_extension_layout");
            tap(items[i]);
            assertEquals(screens[i], app.top().getClass());
            // Back from each promotion screen must return to the sale list before the next pass
            // taps row 0 again.
            back();
            app.top(SaleGoodActivity.class);
        }
    }

    @Test
    public void c5SearchesGoodsOnSaleByKeyword() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.onSale("C5玫瑰花茶", "5", "5");
        goods.onSale("C5菊花茶", "6", "5");
        // Two decoys: one good on sale that does not match the keyword, and one matching good that
        // is never shelved. Only the on-sale match may be listed.
        goods.passed("C5玫瑰未上架", "7", "5");
        tap("shop_frag_sale_layout");
        tap("sale_good_act_search_layout");
        app.top(SaleGoodSearchActivity.class);
        type("sale_good_search_act_edit_text", "C5玫瑰");
        // The search runs from the keyboard's action key, not from a button.
        ime("sale_good_search_act_edit_text");
        // The search result row reuses the sale row's name id.
        assertEquals(Collections.singletonList("C5玫瑰花茶"), rows("sale_good_search_act_recycler_view", SALE_NAME));
        tapRow("sale_good_search_act_recycler_view", 0);
        app.top(GoodInfoActivity.class);
        assertEquals("C5玫瑰花茶", app.text("good_info_act_good_name"));
    }

    @Test
    public void c6OpensOneGoodsAnalysis() {
        logIn();
        new GoodsSetup(app).onSale("C6分析", "5", "5");
        tap("shop_frag_sale_layout");
        timeNewestFirst();
        tapInRow(SALE_LIST, 0, "sale_good_list_item_click_more");
        tap("sale_good_act_click_more_popup_layout_analysis_layout");
        app.top(GoodAnalysisInfoActivity.class);
        assertEquals("C6分析", app.text("good_analysis_info_act_show_good_name"));
    }

    // ---------------------------------------------------------------- D: warehouse

    @Test
    public void d1ListsNeverListedAndOffShelfGoodsSortedAndPaged() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        // One good is put on sale and then taken off, so it lands on the off-shelf page while the
        // 21 passed goods stay on the never-listed page.
        long off = goods.onSale("D1下架", "8", "2");
        goods.shelf(off, 2);
        for (int i = 1; i <= 21; i++) {
            // Because 5 and 21 share no factor, (i * 5) % 21 takes each value 0 to 20 exactly
            // once, so prices 50 to 70 are all distinct, for example i = 1 gives 55 and i = 21
            // gives 50. Stocks cycle 2, 3, 4, 1.
            goods.passed(String.format("D1货%02d", i), String.valueOf(50 + (i * 5) % 21), String.valueOf(i % 4 + 1));
        }
        tap("shop_frag_warehouse_layout");
        app.top(WarehouseGoodActivity.class);

        // The first page holds 20 rows. Pulling up at the end must load more than 20.
        assertEquals(20, rows(NOT_LIST, NOT_NAME).size());
        pull("warehouse_good_not_shelves_frag_swipe_to_load_layout", NOT_LIST, -400);
        assertTrue(rows(NOT_LIST, NOT_NAME).size() > 20);
        assertSorted(numbers(rows(NOT_LIST, "warehouse_good_not_shelves_good_list_item_show_good_price")), true);
        // The warehouse reuses the sale list's tab ids, but its time tab is #2 rather than #3.
        tapParent("sale_good_tab_layout_item_show_title#1");
        assertSorted(numbers(rows(NOT_LIST, "warehouse_good_not_shelves_good_list_item_show_good_inventory")), true);
        tapParent("sale_good_tab_layout_item_show_title#2");
        tapParent("sale_good_tab_layout_item_show_title#2");
        // Two taps on the time tab give newest first, so the last of the 21 passed goods leads.
        assertEquals("D1货21", rows(NOT_LIST, NOT_NAME).get(0));

        // The off-shelf page must hold the taken-down good and no never-listed good. Its prices
        // are read from the sale row layout's ids.
        tap("warehouse_good_tab_layout_item_show_title#1");
        List<String> offShelf = rows(OFF_LIST, SALE_NAME);
        assertTrue(offShelf.contains("D1下架"));
        assertFalse(offShelf.contains("D1货01"));
        assertSorted(numbers(rows(OFF_LIST, "sale_good_list_item_show_good_price")), true);
    }

    @Test
    public void d2PutsGoodsOnTheShelfOneByOneAndSeveral() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        long off = goods.onSale("D2下架", "3", "3");
        goods.shelf(off, 2);
        goods.passed("D2单", "1", "1");
        goods.passed("D2批一", "1", "1");
        goods.passed("D2批二", "1", "1");
        tap("shop_frag_warehouse_layout");
        // Newest first makes rows 0, 1 and 2 the batch goods and the single good, in reverse
        // publishing order. The off-shelf good is on the other page.
        warehouseNewestFirst();
        assertEquals(Arrays.asList("D2批二", "D2批一", "D2单"), rows(NOT_LIST, NOT_NAME).subList(0, 3));

        // one, by the row's own button
        tapInRow(NOT_LIST, 2, "warehouse_good_not_shelves_good_list_item_click_upper_shelf_good");
        tap("confirm_dialog_layout_confirm");
        // Each shelf change shows a success notice that must be gone before the next tap.
        closeNotice();
        // several: batch mode, pick two, put them up
        tap("warehouse_good_not_shelves_frag_is_multiple_selection_text");
        // With D2单 gone, rows 0 and 1 are the two batch goods.
        tapRow(NOT_LIST, 0);
        tapRow(NOT_LIST, 1);
        tap("warehouse_good_not_shelves_frag_upper_shelf");
        tap("confirm_dialog_layout_confirm");
        closeNotice();
        assertFalse(rows(NOT_LIST, NOT_NAME).contains("D2单"));
        assertFalse(rows(NOT_LIST, NOT_NAME).contains("D2批一"));
        // an off-shelf good, by its "more" popup
        tap("warehouse_good_tab_layout_item_show_title#1");
        // The row is looked up by name because other off-shelf goods may share the page.
        int row = rows(OFF_LIST, SALE_NAME).indexOf("D2下架");
        tapInRow(OFF_LIST, row, "sale_good_list_item_click_more");
        tap("warehouse_good_off_shelf_frag_click_more_popup_layout_upper_shelf_layout");
        tapInDialog("confirm_dialog_layout_confirm");
        closeNotice();
        assertFalse(rows(OFF_LIST, SALE_NAME).contains("D2下架"));

        back();
        // All four goods, shelved by three different paths, must show up on the reloaded sale
        // list.
        tap("shop_frag_sale_layout");
        assertTrue(rows(SALE_LIST, SALE_NAME).containsAll(Arrays.asList("D2下架", "D2单", "D2批一", "D2批二")));
    }

    @Test
    public void d3DeletesGoodsBySwipeAndInBatch() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.passed("D3滑删", "1", "1");
        // Two goods are put on sale and then both taken off with shelf(..., 2), so they sit on the
        // off-shelf page for the batch delete.
        long a = goods.onSale("D3批删一", "1", "1");
        long b = goods.onSale("D3批删二", "1", "1");
        goods.shelf(Arrays.asList(a, b), 2);
        tap("shop_frag_warehouse_layout");
        warehouseNewestFirst();
        assertEquals("D3滑删", rows(NOT_LIST, NOT_NAME).get(0));

        // Opens the row's swipe menu and picks the item with this label. The delete needs a
        // confirm.
        swipeMenu(NOT_LIST, 0, "删除");
        tap("confirm_dialog_layout_confirm");
        assertFalse(rows(NOT_LIST, NOT_NAME).contains("D3滑删"));

        tap("warehouse_good_tab_layout_item_show_title#1");
        // Indexes are taken before entering batch mode. They rely on batch mode leaving the row
        // order unchanged.
        List<String> offShelf = rows(OFF_LIST, SALE_NAME);
        tap("warehouse_good_off_shelf_frag_is_multiple_selection_text");
        tapRow(OFF_LIST, offShelf.indexOf("D3批删一"));
        tapRow(OFF_LIST, offShelf.indexOf("D3批删二"));
        tap("warehouse_good_off_shelf_frag_delete_good");
        tap("confirm_dialog_layout_confirm");
        assertFalse(rows(OFF_LIST, SALE_NAME).contains("D3批删一"));

        // gone on the server too: the warehouse opened again lists none of them
        back();
        tap("shop_frag_warehouse_layout");
        assertFalse(rows(NOT_LIST, NOT_NAME).contains("D3滑删"));
        tap("warehouse_good_tab_layout_item_show_title#1");
        offShelf = rows(OFF_LIST, SALE_NAME);
        assertFalse(offShelf.contains("D3批删一"));
        assertFalse(offShelf.contains("D3批删二"));
    }

    @Test
    public void d4MovesSelectedGoodsToACategory() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.passed("D4移一", "1", "1");
        goods.passed("D4移二", "1", "1");
        tap("shop_frag_warehouse_layout");
        warehouseNewestFirst();
        // Batch mode here opens the category picker with two goods selected. Picking a row on that
        // picker returns to the warehouse.
        tap("warehouse_good_not_shelves_frag_is_multiple_selection_text");
        tapRow(NOT_LIST, 0);
        tapRow(NOT_LIST, 1);
        tap("warehouse_good_not_shelves_frag_update_classify");
        app.top(ShopClassifyActivity.class);
        // The category is created inside the picker itself, so it exists before it is chosen.
        addCategory("D4香品");
        tapRow(CLASSIFY_LIST, rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("D4香品"));
        app.top(WarehouseGoodActivity.class);

        back();
        tap("shop_frag_good_classify_layout");
        // A positive pull distance refreshes the list from the top, so the good count reflects the
        // move.
        pull("shop_classify_act_swipe_to_load_layout", CLASSIFY_LIST, 400);
        int row = rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("D4香品");
        assertEquals("2件商品", rows(CLASSIFY_LIST, "good_classify_list_item_show_good_sum").get(row));
    }

    @Test
    public void d5EditOpensTheReleaseScreenFilledInAndResubmits() {
        logIn();
        new GoodsSetup(app).passed("D5编辑", "12.5", "4");
        tap("shop_frag_warehouse_layout");
        warehouseNewestFirst();
        tapInRow(NOT_LIST, 0, "warehouse_good_not_shelves_good_list_item_click_edit_modification");
        app.top(ReleaseGoodActivity.class);
        assertEquals("D5编辑", app.text("release_good_act_good_name_edit"));
        // The edit field keeps the price as published, 12.5, unlike the detail page's two-decimal
        // form.
        assertEquals("12.5", app.text("release_good_act_list_specifications_price_edit"));
        assertEquals("4", app.text("release_good_act_list_specifications_stock_edit"));
        // The category text is the one the good got from a publish call with no category argument.
        assertEquals("中药材-花草类", app.text("release_good_act_show_select_classify"));

        // Resubmitting sends the good back to review: it leaves the never-listed page and appears
        // on the review screen's in-audit page.
        tap("release_good_act_immediately_mounted");
        app.top(WarehouseGoodActivity.class);
        assertFalse(rows(NOT_LIST, NOT_NAME).contains("D5编辑"));
        back();
        tap("shop_frag_examine_layout");
        assertTrue(rows(IN_AUDIT_LIST, EXAMINE_NAME).contains("D5编辑"));
    }

    @Test
    public void d6SearchesNeverListedAndOffShelfGoods() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.passed("D6沉香未上架", "1", "1");
        // One good of each state (never listed, off shelf, on sale) shares the keyword, so each
        // search must return only the good on its own page.
        goods.shelf(goods.onSale("D6沉香已下架", "1", "1"), 2);
        goods.onSale("D6沉香在售", "1", "1");
        tap("shop_frag_warehouse_layout");
        tap("warehouse_good_not_shelves_frag_to_search_layout");
        app.top(WarehouseGoodSearchActivity.class);
        type("warehouse_good_search_act_edit_text", "D6沉香");
        ime("warehouse_good_search_act_edit_text");
        // The never-listed search returns only the never-listed good. The on-sale and off-shelf
        // goods are excluded.
        assertEquals(Collections.singletonList("D6沉香未上架"), rows(SEARCH_LIST, SEARCH_NAME));
        back();
        tap("warehouse_good_tab_layout_item_show_title#1");
        tap("warehouse_good_off_shelf_frag_to_search_layout");
        // This search screen was opened from the off-shelf page, so the same keyword now finds
        // only the off-shelf good.
        type("warehouse_good_search_act_edit_text", "D6沉香");
        ime("warehouse_good_search_act_edit_text");
        assertEquals(Collections.singletonList("D6沉香已下架"), rows(SEARCH_LIST, SEARCH_NAME));
    }

    // ---------------------------------------------------------------- E: goods in review

    @Test
    public void e1ListsGoodsInReview() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        // publish() leaves a good in review, while passed() approves it. Only the two reviewed
        // goods belong on the in-audit page, newest first.
        goods.publish("E1审核甲", "1", "1");
        goods.publish("E1审核乙", "1", "1");
        goods.passed("E1已通过", "1", "1");
        tap("shop_frag_examine_layout");
        app.top(ExamineGoodActivity.class);
        List<String> names = rows(IN_AUDIT_LIST, EXAMINE_NAME);
        assertEquals(Arrays.asList("E1审核乙", "E1审核甲"), names.subList(0, 2));
        assertFalse(names.contains("E1已通过"));
        assertEquals("审核中", rows(IN_AUDIT_LIST, "check_pending_layout_item_show_examine_str").get(0));
        // Tapping an in-review row must not leave the review screen.
        tapRow(IN_AUDIT_LIST, 0);
        app.top(ExamineGoodActivity.class);
    }

    @Test
    public void e2ListsRejectedGoodsWithTheReasonAndResubmitsOne() {
        logIn();
        long id = new GoodsSetup(app).publish("E2驳回", "9.9", "3");
        // The backend rejects the good with a reason. The rejected page shows that reason behind a
        // fixed label.
        AppDriver.backend().rejectGood(id, "图片不清晰");
        tap("shop_frag_examine_layout");
        // The review screen's second tab is the rejected page. A rejected good must also be absent
        // from the in-audit page.
        tap("tv_tab_title#1");
        List<String> names = rows(NOT_PASS_LIST, EXAMINE_NAME);
        int row = names.indexOf("E2驳回");
        assertEquals("原因: 图片不清晰", rows(NOT_PASS_LIST, "check_pending_layout_item_show_not_pass_str").get(row));
        assertFalse(rows(IN_AUDIT_LIST, EXAMINE_NAME).contains("E2驳回"));

        // Tapping a rejected row opens the release screen filled in with the good, ready to
        // resubmit.
        tapRow(NOT_PASS_LIST, row);
        app.top(ReleaseGoodActivity.class);
        assertEquals("E2驳回", app.text("release_good_act_good_name_edit"));
        tap("release_good_act_immediately_mounted");
        app.top(ExamineGoodActivity.class);
        // After resubmitting, the good moves from the rejected page back to the in-audit page.
        assertFalse(rows(NOT_PASS_LIST, EXAMINE_NAME).contains("E2驳回"));
        assertTrue(rows(IN_AUDIT_LIST, EXAMINE_NAME).contains("E2驳回"));
    }

    // ---------------------------------------------------------------- G: shop categories

    @Test
    public void g1ListsCategoriesWithTheirSubCategoriesAndCounts() {
        logIn();
        tap("shop_frag_good_classify_layout");
        addCategory("G1茶饮");
        addSubCategory("G1茶饮", "G1花茶");
        // category() reads the app's cached category list. That cache is filled by the category
        // screens just used, so the category must be created on screen before this call.
        new GoodsSetup(app).publish("G1菊花", "1", "1", category("G1茶饮", "G1花茶"));
        back();
        tap("shop_frag_good_classify_layout");
        app.top(ShopClassifyActivity.class);
        // The screen is reopened and refreshed so that the good counts include the good just
        // published.
        pull("shop_classify_act_swipe_to_load_layout", CLASSIFY_LIST, 400);
        int row = rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("G1茶饮");
        assertEquals("1件商品", rows(CLASSIFY_LIST, "good_classify_list_item_show_good_sum").get(row));
        // Sub-categories are drawn inside their parent's row, so their texts are read from that
        // row's view.
        View sub = rowView(CLASSIFY_LIST, row);
        assertEquals("G1花茶", Screens.textIn(sub, "shop_child_classify_list_item_show_name"));
        assertEquals("1件商品", Screens.textIn(sub, "shop_child_classify_list_item_show_good_sum"));
    }

    @Test
    public void g2AddsACategoryAndTheDialogCatchesAnEmptyName() {
        logIn();
        tap("shop_frag_good_classify_layout");
        int before = rows(CLASSIFY_LIST, CLASSIFY_NAME).size();
        tap("shop_classify_act_add_classify");
        tap("add_shop_classify_dialog_layout_confirm");
        // An empty name is refused with a toast, and the dialog stays open for another try.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type("add_shop_classify_dialog_layout_edit_text", "G2香囊");
        tap("add_shop_classify_dialog_layout_confirm");
        List<String> names = rows(CLASSIFY_LIST, CLASSIFY_NAME);
        assertEquals(before + 1, names.size());
        // A new category is appended at the end of the list.
        assertEquals("G2香囊", names.get(names.size() - 1));
        // on the server: the screen opened again and refreshed lists it
        back();
        tap("shop_frag_good_classify_layout");
        pull("shop_classify_act_swipe_to_load_layout", CLASSIFY_LIST, 400);
        assertTrue(rows(CLASSIFY_LIST, CLASSIFY_NAME).contains("G2香囊"));
    }

    @Test
    public void g3BrowsesACategorysGoodsOnSaleAndInTheWarehouse() {
        logIn();
        tap("shop_frag_good_classify_layout");
        addCategory("G3精油");
        addSubCategory("G3精油", "G3单方");
        GoodsSetup goods = new GoodsSetup(app);
        // Three goods go into one category: one approved and shelved, one approved but left in the
        // warehouse under the sub-category, and one left in review. The category screen must list
        // only the first two, each on its own page.
        long sale = goods.publish("G3在售", "1", "1", category("G3精油", null));
        long stored = goods.publish("G3仓库", "1", "1", category("G3精油", "G3单方"));
        goods.publish("G3审核中", "1", "1", category("G3精油", null));
        AppDriver.backend().approveGood(sale);
        AppDriver.backend().approveGood(stored);
        goods.shelf(sale, 1);

        tapRow(CLASSIFY_LIST, rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("G3精油"));
        app.top(ShopClassifyGoodActivity.class);
        assertEquals("G3精油", app.text("shop_classify_good_act_title"));
        assertEquals(Collections.singletonList("G3在售"), rows("shop_classify_good_sale_frag_recycler_view@0", SALE_NAME));
        // The warehouse page's rows reuse the warehouse search row's name id.
        assertEquals(Collections.singletonList("G3仓库"), rows("shop_classify_good_sale_frag_recycler_view@1", SEARCH_NAME));
        // The first tab's title ends with its count of goods on sale.
        assertTrue(app.text("tv_tab_title#0").endsWith("(1)"));
        back();
        // a sub-category's goods
        View row = rowView(CLASSIFY_LIST, rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("G3精油"));
        // The sub-category view inside the parent row is clicked directly, which opens the same
        // goods screen titled with the sub-category.
        Screens.in(row, "shop_child_classify_list_item_parent_layout").performClick();
        draw();
        app.top(ShopClassifyGoodActivity.class);
        assertEquals("G3单方", app.text("shop_classify_good_act_title"));
        // The good on sale belongs to the top level only, so the sub-category's sale page is empty
        // while its warehouse page still holds G3仓库.
        assertEquals(0, rows("shop_classify_good_sale_frag_recycler_view@0", SALE_NAME).size());
        assertEquals(Collections.singletonList("G3仓库"), rows("shop_classify_good_sale_frag_recycler_view@1", SEARCH_NAME));
    }

    @Test
    public void g3DeletingACategorysLastGoodOnSaleShowsItsEmptyPage() {
        logIn();
        tap("shop_frag_good_classify_layout");
        addCategory("G3删空");
        GoodsSetup goods = new GoodsSetup(app);
        long sale = goods.publish("G3唯一在售", "1", "1", category("G3删空", null));
        AppDriver.backend().approveGood(sale);
        goods.shelf(sale, 1);

        tapRow(CLASSIFY_LIST, rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("G3删空"));
        app.top(ShopClassifyGoodActivity.class);
        // Deleting the only row through its swipe menu must switch the page to its empty view.
        swipeMenu("shop_classify_good_sale_frag_recycler_view@0", 0, "删除");
        tap("confirm_dialog_layout_confirm");
        View empty = find("shop_classify_good_sale_frag_show_null_layout@0");
        assertTrue(empty.isShown());
        assertEquals("暂无商品", Screens.textIn(empty, "app_page_null_layout_show_title"));
    }

    @Test
    public void g4RenamesDeletesAndAddsSubCategoriesInTheManageScreen() {
        logIn();
        tap("shop_frag_good_classify_layout");
        addCategory("G4旧名");
        tap("good_classify_act_manage_classify");
        app.top(ShopManageClassifyActivity.class);
        int row = rows(MANAGE_LIST, MANAGE_NAME).indexOf("G4旧名");

        tapInRow(MANAGE_LIST, row, "manage_classify_list_item_click_edit");
        // The edit dialog opens pre-filled with the current name.
        assertEquals("G4旧名", app.text("add_shop_classify_dialog_layout_edit_text"));
        type("add_shop_classify_dialog_layout_edit_text", "G4新名");
        tap("add_shop_classify_dialog_layout_confirm");
        // Waits for the renamed row to appear before looking up its index, which may change after
        // the rename.
        awaitRows(MANAGE_LIST, MANAGE_NAME, "G4新名");
        row = rows(MANAGE_LIST, MANAGE_NAME).indexOf("G4新名");

        tapInRow(MANAGE_LIST, row, "manage_classify_list_item_click_add_child_layout");
        type("add_shop_classify_dialog_layout_edit_text", "G4子类");
        tap("add_shop_classify_dialog_layout_confirm");
        // Waits until the row shows a child with this name. The same call waits for the child's
        // own rename further down.
        awaitChild(MANAGE_LIST, row, "manage_classify_child_list_item_show_classify_name", "G4子类");
        Screens.in(rowView(MANAGE_LIST, row), "manage_classify_child_list_item_click_edit").performClick();
        draw();
        type("add_shop_classify_dialog_layout_edit_text", "G4子类改");
        tap("add_shop_classify_dialog_layout_confirm");
        awaitChild(MANAGE_LIST, row, "manage_classify_child_list_item_show_classify_name", "G4子类改");

        // the category screen under it follows, and so does the server
        back();
        pull("shop_classify_act_swipe_to_load_layout", CLASSIFY_LIST, 400);
        int listed = rows(CLASSIFY_LIST, CLASSIFY_NAME).indexOf("G4新名");
        assertEquals("G4子类改", Screens.textIn(rowView(CLASSIFY_LIST, listed), "shop_child_classify_list_item_show_name"));

        tap("good_classify_act_manage_classify");
        // The manage screen reloads on opening, so the row index is looked up again.
        row = rows(MANAGE_LIST, MANAGE_NAME).indexOf("G4新名");
        Screens.in(rowView(MANAGE_LIST, row), "manage_classify_child_list_item_click_delete").performClick();
        draw();
        tap("confirm_dialog_layout_confirm");
        // A null name waits until the row shows no child at all. The parent is deleted only after
        // its child is gone.
        awaitChild(MANAGE_LIST, row, "manage_classify_child_list_item_show_classify_name", null);
        tapInRow(MANAGE_LIST, row, "manage_classify_list_item_click_delete");
        tap("confirm_dialog_layout_confirm");
        // Waits until no row carries the deleted name, then the refreshed category screen must not
        // list it either.
        awaitGone(MANAGE_LIST, MANAGE_NAME, "G4新名");
        back();
        pull("shop_classify_act_swipe_to_load_layout", CLASSIFY_LIST, 400);
        assertFalse(rows(CLASSIFY_LIST, CLASSIFY_NAME).contains("G4新名"));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void batchButtonsWaitForASelectionAndSelectAllTogglesEveryRow() {
        logIn();
        GoodsSetup goods = new GoodsSetup(app);
        goods.onSale("批量甲", "1", "1");
        goods.passed("批量乙", "1", "1");
        tap("shop_frag_sale_layout");
        // Entering batch mode relabels the toggle to "完成". The lower-shelf button stays disabled
        // until a row is picked.
        tap("sale_good_act_is_multiple_selection_text");
        assertEquals("完成", app.text("sale_good_act_is_multiple_selection_text"));
        assertFalse(app.view("sale_good_act_lower_shelf").isEnabled());
        // select-all selects every row, a second tap clears them all
        tap("sale_good_act_select_all_text");
        assertTrue(app.view("sale_good_act_lower_shelf").isEnabled());
        tap("sale_good_act_select_all_text");
        assertFalse(app.view("sale_good_act_lower_shelf").isEnabled());
        // A single selected row is enough to enable the button.
        tapRow(SALE_LIST, 0);
        assertTrue(app.view("sale_good_act_lower_shelf").isEnabled());
        tap("sale_good_act_lower_shelf");
        // The button asks for confirmation first. Cancelling leaves the goods on sale, and the
        // toggle then returns to "批量".
        assertEquals(ConfirmDialog.class, ShadowDialog.getLatestDialog().getClass());
        tap("confirm_dialog_layout_cancle");
        tap("sale_good_act_is_multiple_selection_text");
        assertEquals("批量", app.text("sale_good_act_is_multiple_selection_text"));
        back();

        tap("shop_frag_warehouse_layout");
        tap("warehouse_good_not_shelves_frag_is_multiple_selection_text");
        // The three warehouse batch buttons share this prefix, and each must stay disabled until
        // one row is picked.
        for (String button : new String[]{"upper_shelf", "update_classify", "delete_good"}) {
            assertFalse(app.view("warehouse_good_not_shelves_frag_" + button).isEnabled());
        }
        tapRow(NOT_LIST, 0);
        for (String button : new String[]{"upper_shelf", "update_classify", "delete_good"}) {
            assertTrue(app.view("warehouse_good_not_shelves_frag_" + button).isEnabled());
        }
    }

    @Test
    public void searchWithoutAKeywordIsRefused() {
        logIn();
        new GoodsSetup(app).onSale("空搜", "1", "1");
        tap("shop_frag_sale_layout");
        tap("sale_good_act_search_layout");
        // Submitting an empty keyword from the keyboard action shows the toast and lists nothing.
        ime("sale_good_search_act_edit_text");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("sale_good_search_act_recycler_view", SALE_NAME).isEmpty());
        // Two backs leave the search screen and then the sale list, returning to the shop page.
        back();
        back();
        tap("shop_frag_warehouse_layout");
        tap("warehouse_good_not_shelves_frag_to_search_layout");
        // The toast shadow is cleared so the next assertion sees a toast raised by the warehouse
        // search, not the one left from the sale search.
        ShadowToast.reset();
        ime("warehouse_good_search_act_edit_text");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(SEARCH_LIST, SEARCH_NAME).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** On the category screen: opens the manage screen, adds a sub-category under a category, comes back. */
    private void addSubCategory(String category, String name) {
        tap("good_classify_act_manage_classify");
        // indexOf returns -1 if the category is missing. The name must already be on the manage
        // screen.
        int row = rows(MANAGE_LIST, MANAGE_NAME).indexOf(category);
        tapInRow(MANAGE_LIST, row, "manage_classify_list_item_click_add_child_layout");
        type("add_shop_classify_dialog_layout_edit_text", name);
        tap("add_shop_classify_dialog_layout_confirm");
        // Waits for the new child before going back, so the category screen returns with the
        // sub-category already saved.
        awaitChild(MANAGE_LIST, row, "manage_classify_child_list_item_show_classify_name", name);
        back();
    }

    /** A category (and sub-category) as the app holds it after listing them, for publishing goods into it. */
    private static SelectClassifyBean category(String name, String sub) {
        // Returns the first category whose name matches. If sub is given but not found there,
        // later categories with the same name are tried before failing.
        for (ShopClassifyBean one : MemoryDataUtil.getInstance().getShopClassify()) {
            if (!name.equals(one.getName())) continue;
            // A null sub selects the top-level category alone.
            if (sub == null) return SelectClassifyBean.create(one);
            for (ShopChildClassifyBean tow : one.getZyStoreClassificationTowVOS()) {
                if (sub.equals(tow.getName())) return SelectClassifyBean.create(one, tow);
            }
        }
        // Reached when the cache holds no matching category, for example when the category screens
        // were never opened in this test.
        throw new AssertionError("no category " + name + "/" + sub);
    }

    /** Adds a top-level category on the category screen in front, with its dialog. */
    private void addCategory(String name) {
        // Needs the category screen in front. The new name is not checked for here, so callers
        // read the list afterwards.
        tap("shop_classify_act_add_classify");
        type("add_shop_classify_dialog_layout_edit_text", name);
        tap("add_shop_classify_dialog_layout_confirm");
    }

    /** The warehouse's never-listed page, time tab tapped twice: newest first. */
    private void warehouseNewestFirst() {
        // The warehouse's time tab is #2 on its never-listed page.
        tapParent("sale_good_tab_layout_item_show_title#2");
        tapParent("sale_good_tab_layout_item_show_title#2");
    }

    /**
     * The "done" notice the warehouse shows after a shelf change; back closes it unless it already
     * closed itself (it does after 1.6 s on a timer of its own).
     */
    private void closeNotice() {
        // Fails unless the latest dialog is the success notice. Back is pressed only while it
        // still shows, so that back never leaves the screen.
        assertEquals(OperationSuccessfulDialog.class, ShadowDialog.getLatestDialog().getClass());
        if (ShadowDialog.getLatestDialog().isShowing()) back();
    }

    /** The sale list's time tab, tapped twice: newest first. */
    private void timeNewestFirst() {
        // The sale list's time tab is #3. The first tap sorts oldest first and the second reverses
        // it.
        tapParent("sale_good_tab_layout_item_show_title#3");
        tapParent("sale_good_tab_layout_item_show_title#3");
    }

    /**
     * Takes the first integer or decimal in each text, for example "库存：1.23w件" gives 1.23 and
     * "浏览量：1" gives 1. A text without any digit fails the test.
     */
    private static List<Double> numbers(List<String> texts) {
        List<Double> list = new ArrayList<>();
        // Only digits are matched, so a minus sign is dropped and a leading currency sign is
        // skipped.
        Pattern number = Pattern.compile("\\d+(\\.\\d+)?");
        for (String text : texts) {
            Matcher m = number.matcher(text);
            if (!m.find()) throw new AssertionError("no number in " + text);
            list.add(Double.valueOf(m.group()));
        }
        return list;
    }

    /**
     * Only a strict inversion between neighbours fails, so equal values such as the repeated C1
     * prices pass. An empty or one-item list always passes.
     */
    private static void assertSorted(List<Double> list, boolean ascending) {
        for (int i = 1; i < list.size(); i++) {
            double a = list.get(i - 1), b = list.get(i);
            if (ascending ? a > b : a < b) throw new AssertionError("not " + (ascending ? "ascending" : "descending") + ": " + list);
        }
    }
}
