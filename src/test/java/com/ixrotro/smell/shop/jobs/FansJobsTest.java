/*
 * Drives the shop's fans screens through the app driver: each test first calls openFans, which
 * logs in, goes through the information tab to the fans list and checks that list is in front,
 * then acts as a user and checks what the screens show. The list and search tests read nick names
 * from the list rows, and the info test opens one fan by tapping a row.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.ShopFansActivity;
import com.ixrotro.smell.shop.activity.ShopFansInfoActivity;
import com.ixrotro.smell.shop.activity.ShopFansSearchActivity;
import com.ixrotro.smell.shop.start.JobTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs M1–M3: the shop's fans, their search, one fan's activity and orders (sample data in the code). */
public class FansJobsTest extends JobTest {

    @Test
    public void fansAreListed() {
        openFans();
        RecyclerView list = (RecyclerView) app.view("shop_fans_act_recycler_view");
        // The count of 20 and the first row's nick name both come from the sample fans the screen
        // shows, so changing that data changes these checks.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("阿布", app.text("shop_fans_list_item_show_nick_name"));
    }

    @Test
    public void fansAreSearchedByTheKeyboardsSearchKeyButNotWithAnEmptyQuery() {
        openFans();
        app.tap("shop_fans_act_click_to_search_shop_fans");
        ShopFansSearchActivity search = app.top(ShopFansSearchActivity.class);
        // The results layout stays hidden until a search runs, and the search key on an empty box
        // only toasts, leaving it hidden.
        assertFalse(search.swipeToLoadLayout.isShown());
        app.ime("shop_fans_search_act_edit_text");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(search.swipeToLoadLayout.isShown());

        app.type("shop_fans_search_act_edit_text", "小美");
        // Typing text shows the clear button, which is checked before the search key is pressed.
        assertTrue(search.cleanEditText.isShown());
        app.ime("shop_fans_search_act_edit_text");
        assertTrue(search.swipeToLoadLayout.isShown());
        int rows = search.recyclerView.getAdapter().getItemCount();
        // A search keeps between one and all 20 rows, and every row's name must contain the query.
        assertTrue(rows >= 1 && rows <= 20);
        assertEquals("小美", app.text("shop_fans_list_item_show_nick_name"));
        for (String name : Screens.texts(search.recyclerView)) {
            assertTrue(name, name.contains("小美"));
        }

        // Clearing empties the box and hides the clear button again, and cancel then returns to
        // the fans list.
        app.tap("shop_fans_search_act_clean_edit_text");
        assertEquals("", app.text("shop_fans_search_act_edit_text"));
        assertFalse(search.cleanEditText.isShown());
        app.tap("shop_fans_search_act_cancle_search");
        app.top(ShopFansActivity.class);
    }

    @Test
    public void aFansActivityAndOrderRecordAreShown() {
        openFans();
        // the whole row takes the tap
        app.tap("shop_fans_list_item_show_nick_name");
        // Settling after the tap lets the fan's info activity start before it is looked up.
        app.settle();
        ShopFansInfoActivity info = app.top(ShopFansInfoActivity.class);
        assertEquals(List.of("客户动态", "订单记录"), Screens.texts(info.tabLayout));
        String sex = app.text("shop_fans_info_act_show_sex");
        assertTrue(sex, sex.equals(info.getString(R.string.man_icon)) || sex.equals(info.getString(R.string.woman_icon)));
        // The pager's layout must be exactly as tall as the scroll view.
        assertEquals(info.scrollView.getHeight(), info.viewPagerLayout.getHeight());
        RecyclerView dynamics = (RecyclerView) app.view("shop_fans_info_customer_dynamics_frag_recycler_view");
        assertEquals(20, dynamics.getAdapter().getItemCount());
        assertTrue(dynamics.getChildCount() > 0);

        // The second tab's title (index 1) must switch the pager to page 1.
        app.tap("tv_tab_title#1");
        assertEquals(1, info.viewPager.getCurrentItem());
        app.tap("shop_fans_info_act_back");
        app.top(ShopFansActivity.class);
    }

    /**
     * Shared start of every test: logs in and opens the fans list from the information tab.
     */
    private void openFans() {
        logIn();
        app.tap("main_shop_act_tab_information").tap("information_frag_click_to_shop_fans");
        app.top(ShopFansActivity.class);
    }
}
