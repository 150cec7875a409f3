/*
 * Checks the store profile screens against the backend that AppDriver.backend() exposes. Each test
 * creates its own certified merchant with merchant, then logs in and opens shop info through
 * openShopInfo. It drives one edit screen and asserts on the toast, the shown text and the stored
 * store record. Edits that go to review are checked twice: unchanged right after the submit, and
 * changed only after approveStoreProfile. Tests that relaunch the app and reopen shop info check
 * that the saved value comes back after a restart, not only on the screen that edited it.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.ixrotro.smell.shop.activity.ClipImageActivity;
import com.ixrotro.smell.shop.activity.ShopInfoActivity;
import com.ixrotro.smell.shop.activity.modify.ShopAddressActivity;
import com.ixrotro.smell.shop.activity.modify.ShopNameActivity;
import com.ixrotro.smell.shop.activity.modify.ShopNoticesActivity;
import com.ixrotro.smell.shop.activity.modify.ShopPhoneNumberActivity;
import com.ixrotro.smell.shop.activity.modify.ShopQRCodeActivity;
import com.ixrotro.smell.shop.activity.openShop.SelectLocationActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.activity.setting.BusinessHoursActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.start.AppDriver;

import java.awt.Color;
import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs J1–J8: the store profile and its edits, the business card, business hours. */
public class ProfileJobsTest extends StoreJobTest {

    /** A merchant of its own with one certified store (the profile edits below change it). */
    private String merchant(String storeName) {
        String phone = freshPhone("1371234");
        // The JSON fields are the ones the tests read back. These are storeName and phoneNumber;
        // province, area and address, which shop info joins without separators; announcement,
        // shown as the notice; and mainBusinessIds, behind the card's main-business line.
        AppDriver.backend().addMerchant(phone, PASSWORD, "{\"storeName\":\"" + storeName + "\",\"storeFlag\":2,"
                + "\"mainBusinessIds\":[201,301],\"name\":\"李店主\",\"phoneNumber\":\"" + phone + "\","
                + "\"province\":\"浙江省\",\"area\":\"杭州西湖文化广场\",\"address\":\"延安路88号\","
                + "\"lng\":120.1655,\"lat\":30.2784,\"announcement\":\"本店新开张\",\"openTime\":\"09:00\","
                + "\"color\":\"#3366CC\",\"joinedDaysAgo\":30}");
        // The phone serves both as the login and as the key for backend lookups such as
        // stores(phone) and storeOf(phone).
        return phone;
    }

    /** Logs the merchant in and opens [Me] › shop info. */
    private ShopInfoActivity openShopInfo(String phone) {
        logIn(phone, PASSWORD);
        // tap returns the driver, so taps chain.
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info");
        return app.top(ShopInfoActivity.class);
    }

    /** J2, with O4 (the crop, reached only from here). */
    @Test
    public void newLogoIsPickedCroppedAndSentToReview() throws Exception {
        String phone = merchant("沉香坞");
        // The current logo is read before the edit so the two checks at the end can compare
        // against it.
        String oldLogo = AppDriver.backend().stores(phone).get(0).getString("headImg");
        gallery(new Color(0x8D6E63), new Color(0x26A69A));
        openShopInfo(phone);
        app.tap("shop_info_act_click_shop_image_layout").tap("edit_shop_icon_dialog_layout_to_photo");
        app.top(PhotoActivity.class);
        Screens.pickPhotos(app, 1);

        // O4: the crop box, cropped to a square
        ClipImageActivity clip = app.top(ClipImageActivity.class);
        // Finish is tapped only once the crop view holds a drawable, because the picture is set on
        // it after the screen opens.
        Screens.waitFor(app, "the picture in the crop box", () -> clip.clipImageView.getDrawable() != null);
        app.tap("clip_image_act_over");
        Screens.waitFor(app, "the crop", () -> app.top() instanceof ShopInfoActivity);
        assertEquals("提交店铺头像成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The crop is written as a file under clipImageFilePath, and exactly one must be there.
        File[] crops = new File(AppStr.clipImageFilePath).listFiles();
        assertNotNull(crops);
        assertEquals(1, crops.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without building
        // the bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crops[0].getAbsolutePath(), size);
        assertTrue(size.outWidth > 0);
        // Equal sides confirm that the crop came out square.
        assertEquals(size.outWidth, size.outHeight);
        // Submitting only sends the logo to review, so the stored headImg stays the old one until
        // approval.
        assertEquals(oldLogo, AppDriver.backend().stores(phone).get(0).getString("headImg"));

        AppDriver.backend().approveStoreProfile(storeOf(phone));
        assertNotEquals(oldLogo, AppDriver.backend().stores(phone).get(0).getString("headImg"));
    }

    @Test
    public void newShopNameGoesToReviewAndShowsOnceApproved() {
        String phone = merchant("松风阁");
        openShopInfo(phone);
        app.tap("shop_info_act_edit_shop_name");
        app.top(ShopNameActivity.class);
        // Saving the unchanged name is refused with a toast.
        app.tap("edit_shop_name_act_save");
        assertEquals("新店铺名称不能与当前店铺名称相同", ShadowToast.getTextOfLatestToast());
        app.type("edit_shop_name_act_edit_shop_name", "松风香阁").tap("edit_shop_name_act_save");
        assertEquals("提交店铺名称成功，等待审核", ShadowToast.getTextOfLatestToast());
        app.top(ShopInfoActivity.class);
        // The shown name stays the old one while the new name waits for review.
        assertEquals("松风阁", app.text("shop_info_act_user_shop_name"));

        AppDriver.backend().approveStoreProfile(storeOf(phone));
        // Relaunching and reopening shop info reloads the profile, which now carries the approved
        // name.
        app.relaunch();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info");
        assertEquals("松风香阁", app.text("shop_info_act_user_shop_name"));
    }

    @Test
    public void newNoticeIsSavedAndShown() {
        openShopInfo(merchant("竹影轩"));
        app.tap("shop_info_act_shop_notices");
        app.top(ShopNoticesActivity.class);
        assertEquals("本店新开张", app.text("shop_notices_act_notice_edit"));
        // Saving the unchanged notice is refused. Typing a new one then saves at once, with no
        // review step.
        app.tap("graphic_description_act_click_save");
        assertEquals("新公告不能与旧公告内容相同", ShadowToast.getTextOfLatestToast());
        app.type("shop_notices_act_notice_edit", "周一店休，其余时间照常营业").tap("graphic_description_act_click_save");
        assertEquals("周一店休，其余时间照常营业", app.text("shop_info_act_user_store_notice"));

        app.relaunch();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info");
        assertEquals("周一店休，其余时间照常营业", app.text("shop_info_act_user_store_notice"));
    }

    @Test
    public void contactPhoneChangesWithTheCodeSentToTheNewNumberAndAWrongCodeIsRefused() {
        String phone = merchant("听雨楼");
        // Keeps the generated suffix under another prefix; for example, 13712340042 becomes
        // 13976540042.
        String newPhone = "1397654" + phone.substring(7);
        openShopInfo(phone);
        app.tap("shop_info_act_store_phone_number_layout");
        app.top(ShopPhoneNumberActivity.class);
        // A seven-digit number is refused before any code is sent.
        app.type("shop_phone_number_act_new_phone_number", "1390000");
        app.tap("shop_phone_number_act_click_verification_code");
        assertEquals("请输入有效手机号码", alert());

        app.type("shop_phone_number_act_new_phone_number", newPhone);
        app.tap("shop_phone_number_act_click_verification_code");
        assertEquals("发送短信验证码成功", alert());
        // The backend keeps the last code it sent to the new number, so the test can type the real
        // one.
        String code = AppDriver.backend().lastSmsCode(newPhone);
        // Picks a wrong code that cannot equal the real one: 000000, unless that is the real code,
        // then 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        app.type("shop_phone_number_act_old_phone_number_verification_code", wrong).tap("shop_phone_number_act_click_next_step");
        assertEquals("验证码错误或已失效", alert());
        // A wrong code keeps the phone screen on top.
        app.top(ShopPhoneNumberActivity.class);

        app.type("shop_phone_number_act_old_phone_number_verification_code", code).tap("shop_phone_number_act_click_next_step");
        app.top(ShopInfoActivity.class);
        assertEquals(newPhone, app.text("shop_info_act_user_store_phone_number"));
        app.relaunch();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info");
        assertEquals(newPhone, app.text("shop_info_act_user_store_phone_number"));
    }

    @Test
    public void newAddressIsPickedOnTheMapWithADetailLine() {
        String phone = merchant("墨韵斋");
        // The device location is set before the address screen opens, so the map and its nearby
        // places centre there.
        app.location(30.2730, 120.1640);
        openShopInfo(phone);
        app.tap("shop_info_act_shop_address");
        app.top(ShopAddressActivity.class);
        assertEquals("杭州西湖文化广场", app.text("shop_address_act_region_of_origin"));
        assertEquals("延安路88号", app.text("shop_address_act_shop_detailed_address_edit"));

        app.tap("shop_address_act_select_region_of_origin_layout");
        app.top(SelectLocationActivity.class);
        assertEquals("杭州大厦", places().get(0));
        // Finishing before choosing a place is refused; the first listed place is then picked.
        app.tap("select_location_act_click_over");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickPlace("杭州大厦");

        app.top(ShopAddressActivity.class);
        assertEquals("杭州大厦", app.text("shop_address_act_region_of_origin"));
        // Choosing a new place clears the detail line, and next stays disabled until a detail line
        // is typed.
        assertEquals("", app.text("shop_address_act_shop_detailed_address_edit"));
        assertFalse(app.view("shop_address_act_click_next_step").isEnabled());
        app.type("shop_address_act_shop_detailed_address_edit", "5楼香铺").tap("shop_address_act_click_next_step");
        assertEquals("修改店铺地址成功", ShadowToast.getTextOfLatestToast());
        // Shop info shows the place's full address followed by the typed detail line.
        String shown = "浙江省杭州市拱墅区武林广场1号杭州大厦5楼香铺";
        assertEquals(shown, app.text("shop_info_act_user_store_address_info"));

        app.relaunch();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info");
        assertEquals(shown, app.text("shop_info_act_user_store_address_info"));
    }

    @Test
    public void mapListsPlacesNearItsCentreAndDraggingSearchesAgain() {
        app.location(30.2730, 120.1640);
        openShopInfo(merchant("云岫居"));
        app.tap("shop_info_act_shop_address").tap("shop_address_act_select_region_of_origin_layout");
        SelectLocationActivity screen = app.top(SelectLocationActivity.class);
        assertEquals(Arrays.asList("杭州大厦", "武林广场", "浙江展览馆", "西湖文化广场", "武林门码头", "中山北路菜市场"), places());
        // The map camera starts on the location set above, to within 1e-6 degrees.
        assertEquals(30.2730, screen.textureMapView.getMap().getCameraPosition().target.latitude, 1e-6);

        dragMapTo(30.2805, 120.1640);
        // After the drag, the camera sits at the new latitude to within 1e-4, and the list is
        // fetched again for that centre. 西湖文化广场 now comes first, 杭州大厦 moves to fifth, and 朝晖公园
        // appears.
        assertEquals(30.2805, screen.textureMapView.getMap().getCameraPosition().target.latitude, 1e-4);
        assertEquals(Arrays.asList("西湖文化广场", "中山北路菜市场", "武林门码头", "朝晖公园", "杭州大厦", "浙江展览馆"), places());
        pickPlace("朝晖公园");
        assertEquals("朝晖公园", app.text("shop_address_act_region_of_origin"));
    }

    @Test
    public void businessCardShowsTheStoreAndLongPressSavesItToTheGallery() {
        String phone = merchant("檀香小筑");
        openShopInfo(phone);
        // Write permission is granted before the long press, which saves the card image to
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("shop_info_act_click_shop_qr_code");
        app.top(ShopQRCodeActivity.class);
        assertEquals("檀香小筑", app.text("shop_qr_code_act_shop_name"));
        assertEquals("香薰精油/花草茶", app.text("shop_qr_code_act_shop_main_bus"));

        // The card is expected as storeId.png under saveImageFilePath.
        File saved = new File(AppStr.saveImageFilePath, storeOf(phone) + ".png");
        app.longTap("shop_qr_code_act_parent_layout");
        // Saving finishes after the long press returns, so the test waits for the success toast
        // before checking the file.
        Screens.waitFor(app, "the card saved", () -> "保存二维码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
        boolean scanned = false;
        // Looks for a media-scanner broadcast naming the saved file; |= keeps the flag true once
        // any intent matches.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.getAbsolutePath().equals(i.getData().getPath());
        }
        assertTrue(scanned);
    }

    @Test
    public void shopInfoShowsTheStoreProfile() {
        String phone = merchant("兰若香坊");
        openShopInfo(phone);
        assertEquals("兰若香坊", app.text("shop_info_act_user_shop_name"));
        assertEquals(phone, app.text("shop_info_act_user_store_phone_number"));
        // Province, area and address from merchant, joined with no separator.
        assertEquals("浙江省杭州西湖文化广场延安路88号", app.text("shop_info_act_user_store_address_info"));
        assertEquals("本店新开张", app.text("shop_info_act_user_store_notice"));
        // Only a leading four-digit year is checked, since the join time depends on the day the
        // test runs.
        assertTrue(app.text("shop_info_act_user_store_join_time").matches("\\d{4}.*"));
    }

    @Test
    public void businessHoursOpensFromMe() {
        logIn(merchant("晨露茶舍"), PASSWORD);
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_business_hours");
        app.top(BusinessHoursActivity.class);
    }
}
