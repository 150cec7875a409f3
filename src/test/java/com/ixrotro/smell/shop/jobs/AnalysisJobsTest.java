/*
 * Job tests of the goods-analysis screens driven through AppDriver. Each test logs in and has
 * MarketingMerchant put goods on sale, and some have the backend record customer views, orders and
 * favourites. The test then taps from the operate tab into the analysis pages and reads the shown
 * texts. The after hook deletes the merchant's goods whenever a user token is still set.
 * MarketingRows finds rows by good name, so the asserts do not depend on row positions.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.GoodAnalysisActivity;
import com.ixrotro.smell.shop.activity.GoodAnalysisInfoActivity;
import com.ixrotro.smell.shop.activity.GoodAnalysisSearchActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.UserUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs I1–I3: goods analysis ranked by visitors or favourites, searched by keyword, and one good's
 * report, from what customers did in the stand-in.
 */
public class AnalysisJobsTest extends JobTest {

    /**
     * These are resource-name ids of the ranking list and of each row's name view, used to find
     * rows by good name.
     */
    private static final String LIST = "good_analysis_act_recycler_view";
    private static final String NAME = "good_analysis_list_item_show_good_name";

    @After
    public void takeAwayGoods() {
        // Deletion needs a logged-in session. When the token is empty, the cleanup is skipped.
        if (!UserUtil.getUserToken().isEmpty()) {
            MarketingMerchant.deleteGoods();
        }
    }

    @Test
    public void rankGoodsByVisitorsOrFavouritesAndSwitchTheOrder() {
        logIn();
        goodsSeenByCustomers("排名");
        app.tap("main_shop_act_tab_operate").tap("operate_frag_click_good_analysis_layout");
        app.top(GoodAnalysisActivity.class);

        // The default ranking is by visitors, fewest first: the favourite good has 1 visitor and
        // the busy good has 3.
        assertTrue("visitors, fewest first", before("排名收藏花茶", "排名热门花茶"));
        assertEquals("访客数：3", MarketingRows.text(app, LIST, "排名热门花茶", "good_analysis_list_item_show_good_visitors_volume"));
        assertEquals("收藏量：0", MarketingRows.text(app, LIST, "排名热门花茶", "good_analysis_list_item_show_good_collections_volume"));
        assertEquals("销量：2", MarketingRows.text(app, LIST, "排名热门花茶", "good_analysis_list_item_show_good_sales_volume"));
        assertEquals("成交额：39.8", MarketingRows.text(app, LIST, "排名热门花茶", "good_analysis_list_item_show_good_turnover"));
        // Turnover 39.8 is 2 × 19.9. The rate 66.67 is 2 sold over 3 visitors, times 100, to two
        // decimals.
        assertEquals("成交转化率：66.67" + percent(),
                MarketingRows.text(app, LIST, "排名热门花茶", "good_analysis_list_item_show_good_transaction_conversion_rate"));

        // Tapping the active tab again flips its order. Switching to the other tab starts it
        // fewest first: favourites are 0 for the busy good and 1 for the other.
        tapTab(0);
        assertTrue("visitors, most first", before("排名热门花茶", "排名收藏花茶"));
        tapTab(1);
        assertTrue("favourites, fewest first", before("排名热门花茶", "排名收藏花茶"));
        tapTab(1);
        assertTrue("favourites, most first", before("排名收藏花茶", "排名热门花茶"));
    }

    @Test
    public void searchGoodsAnalysisByKeywordAndLoadMore() {
        logIn();
        // 21 matching goods fill a first page of 20 and leave one for load-more. The ginseng good
        // must not match the keyword.
        for (int i = 0; i < 21; i++) {
            MarketingMerchant.goodOnSale("搜索桂花茶" + i, "8", 5);
        }
        MarketingMerchant.goodOnSale("搜索人参片", "50", 5);
        app.tap("main_shop_act_tab_operate").tap("operate_frag_click_good_analysis_layout");
        app.tap("good_analysis_act_click_search_layout");
        app.top(GoodAnalysisSearchActivity.class);

        app.ime("good_analysis_search_act_edit_text");
        // An empty submit must show this toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        app.type("good_analysis_search_act_edit_text", "搜索桂花");
        app.ime("good_analysis_search_act_edit_text");
        RecyclerView list = (RecyclerView) app.view("good_analysis_search_act_recycler_view");
        assertEquals(20, list.getAdapter().getItemCount());
        ((SwipeToLoadLayout) app.view("good_analysis_search_act_swipe_to_load_layout")).setLoadingMore(true);
        app.settle();

        List<String> names = MarketingRows.texts(app, "good_analysis_search_act_recycler_view", NAME);
        assertEquals(21, names.size());
        for (String name : names) {
            assertTrue(name, name.startsWith("搜索桂花茶"));
        }
        assertFalse(names.contains("搜索人参片"));
    }

    @Test
    public void goodReportShowsItsHeadFiguresAndTheDailyWeeklyAndMonthlyReports() {
        logIn();
        long busy = goodsSeenByCustomers("报表");
        // A favourite from another customer gives the busy good a favourite count of 1 on the
        // report.
        AppDriver.backend().customerFavouriteGood(busy, "小赵");
        app.tap("main_shop_act_tab_operate").tap("operate_frag_click_good_analysis_layout");

        MarketingRows.tap(app, LIST, "报表热门花茶", "good_analysis_list_item_parent_layout");

        app.top(GoodAnalysisInfoActivity.class);
        assertEquals("报表热门花茶", app.text("good_analysis_info_act_show_good_name"));
        // price() prefixes the currency text from resources, and 19.9 is shown with two decimals.
        assertEquals(price() + "19.90", app.text("good_analysis_info_act_show_good_price"));
        // Stock 18 is the 20 listed minus the 2 ordered.
        assertEquals("库存：18", app.text("good_analysis_info_act_show_good_stock"));
        assertEquals("销量：2", app.text("good_analysis_info_act_show_good_sales_volume"));
        assertEquals("浏览量：3", app.text("good_analysis_info_act_show_good_visible"));
        assertReport();

        // By the test name, tabs 1 and 2 are the weekly and monthly pages. Every event happened
        // today, so each page must show the same figures as the daily one.
        app.tap("tv_tab_title#1");
        assertReport();
        app.tap("tv_tab_title#2");
        assertReport();
    }

    /**
     * Two goods on sale, PREFIX热门花茶 (19.9) and PREFIX收藏花茶 (10): three customers look at the first,
     * one buys two of it; one looks at the second and keeps it. The first one's id.
     */
    private static long goodsSeenByCustomers(String prefix) {
        // Each good is listed with a stock of 20.
        long busy = MarketingMerchant.goodOnSale(prefix + "热门花茶", "19.9", 20);
        long liked = MarketingMerchant.goodOnSale(prefix + "收藏花茶", "10", 20);
        for (String nick : new String[]{"小王", "小李", "小张"}) {
            AppDriver.backend().customerViewGood(busy, nick);
        }
        AppDriver.backend().customerOrder(busy, 2, "小李");
        AppDriver.backend().customerViewGood(liked, "小李");
        AppDriver.backend().customerFavouriteGood(liked, "小李");
        return busy;
    }

    /** The report page {@code page}: today's figures of the good seen by three and bought twice. */
    /** The figures of the report page in view. */
    private void assertReport() {
        assertEquals("3", app.text("good_analysis_info_data_layout_visitors_volume"));
        assertEquals("1", app.text("good_analysis_info_data_layout_collections_volume"));
        assertEquals("2", app.text("good_analysis_info_data_layout_sales_volume"));
        assertEquals(price() + "39.8", app.text("good_analysis_info_data_layout_turnover"));
        assertEquals("66.67" + percent(), app.text("good_analysis_info_data_layout_transaction_conversion_rate"));
    }

    /** Whether the row of {@code first} comes before the row of {@code second}. */
    private boolean before(String first, String second) {
        List<String> names = MarketingRows.texts(app, LIST, NAME);
        assertTrue(names.toString(), names.contains(first) && names.contains(second));
        // Both names are asserted present first, so an indexOf of -1 cannot make the comparison
        // pass.
        return names.indexOf(first) < names.indexOf(second);
    }

    /** Taps the sort tab {@code n} (访客, 收藏). */
    private void tapTab(int n) {
        app.tap("sale_good_tab_layout_item_show_title#" + n);
    }

    private static String price() {
        return RuntimeEnvironment.getApplication().getString(R.string.price_str);
    }

    private static String percent() {
        return RuntimeEnvironment.getApplication().getString(R.string.percent_sign_str);
    }
}
