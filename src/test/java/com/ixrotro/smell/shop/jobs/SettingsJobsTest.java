package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.activity.setting.AgreeActivity;
import com.ixrotro.smell.shop.activity.setting.AppInfoActivity;
import com.ixrotro.smell.shop.activity.setting.AppSettingActivity;
import com.ixrotro.smell.shop.activity.setting.ChangePasswordActivity;
import com.ixrotro.smell.shop.activity.setting.FeedbackActivity;
import com.ixrotro.smell.shop.activity.setting.HelpFeedbackActivity;
import com.ixrotro.smell.shop.activity.setting.HelpInfoActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs N1–N7: change password, about, app update, agreements, help, feedback, the app's settings. */
public class SettingsJobsTest extends JobTest {

    /**
     * Logs in, then goes through the shop-info tab to the settings screen; top(Class) throws an
     * AssertionError if any other screen is in front.
     */
    private void openSettings() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_app_setting");
        app.top(AppSettingActivity.class);
    }

    /**
     * Same path as openSettings, but ends on the help-and-feedback screen.
     */
    private void openHelp() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_help_feedback");
        app.top(HelpFeedbackActivity.class);
    }

    // ------------------------------------------------------------------ N1

    @Test
    public void changePasswordWithTheSmsCodeSentToTheAccountPhone() {
        openSettings();
        app.tap("app_setting_act_click_change_password");
        // The confirm dialog puts the prompt and the account phone on two lines.
        assertEquals("我们将发送验证码至这个号码\n" + PHONE, app.text("confirm_content_dialog_layout_show_content"));
        app.tap("confirm_content_dialog_layout_confirm");
        app.top(ChangePasswordActivity.class);
        try {
            app.type("change_password_act_verification_code_edit", AppDriver.backend().lastSmsCode(PHONE))
                    .type("change_password_act_set_password_edit", "newpass123")
                    .type("change_password_act_confirm_password_edit", "newpass123")
                    .tap("change_password_act_click_submit_buttom");
            app.top(AppSettingActivity.class);
            // canLogIn calls the login endpoint directly, so it checks the server's password and
            // not the screen.
            assertTrue(canLogIn(PHONE, "newpass123"));
            assertFalse(canLogIn(PHONE, PASSWORD));
        } finally {
            // Puts the seed password back even when an assertion above fails; otherwise every
            // later logIn() would fail.
            Device.setPassword(PHONE, PASSWORD);
        }
    }

    @Test
    public void changePasswordCatchesAMismatchedRepeatAndAWrongCode() {
        openSettings();
        app.tap("app_setting_act_click_change_password").tap("confirm_content_dialog_layout_confirm");
        ChangePasswordActivity screen = app.top(ChangePasswordActivity.class);
        String code = AppDriver.backend().lastSmsCode(PHONE);
        // Picks a code that is sure to differ from the real one: if the real code is "000000", the
        // wrong one is "111111"; otherwise it is "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";

        app.type("change_password_act_verification_code_edit", code)
                .type("change_password_act_set_password_edit", "newpass123")
                .type("change_password_act_confirm_password_edit", "newpass124")
                .tap("change_password_act_click_submit_buttom");
        // The repeat differs ("newpass124"), so the screen stops before sending and shows this
        // alert.
        assertEquals("两次密码不一致", app.text("toast_dialog_layout_show_title"));
        // Tapping the alert away lets the taps below reach the form underneath it.
        app.tap("toast_dialog_layout_click_know");

        // Only the code and the repeat are retyped; the new-password field still holds
        // "newpass123", so the passwords now match and only the code is wrong.
        app.type("change_password_act_verification_code_edit", wrong)
                .type("change_password_act_confirm_password_edit", "newpass123")
                .tap("change_password_act_click_submit_buttom");
        // A rejected code leaves the same screen instance in front, and the old password still
        // works.
        assertEquals(screen, app.top());
        assertTrue(canLogIn(PHONE, PASSWORD));
        assertFalse(canLogIn(PHONE, "newpass123"));
    }

    @Test
    public void regainingTheCodeAfterTheCountdownSendsANewOne() throws ReflectiveOperationException {
        openSettings();
        app.tap("app_setting_act_click_change_password").tap("confirm_content_dialog_layout_confirm");
        ChangePasswordActivity screen = app.top(ChangePasswordActivity.class);
        String first = AppDriver.backend().lastSmsCode(PHONE);
        // the minute runs out: its timer stops and its last tick (0) arrives
        Field timer = ChangePasswordActivity.class.getDeclaredField("countdownTimer");
        // countdownTimer is private, so it is reached by reflection.
        timer.setAccessible(true);
        ((Timer) timer.get(screen)).cancel();
        // Cancelling first keeps any further tick from arriving after this final one; value 0
        // marks the end of the countdown.
        EventBusManager.getInstance().post(new MainThreadBean("CHANGE_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE", 0));
        // Runs the main looper so the event's subscriber updates the label.
        app.settle();
        assertEquals("重新获取", app.text("change_password_act_regain_verification_code"));

        app.tap("change_password_act_regain_verification_code");
        assertNotEquals(first, AppDriver.backend().lastSmsCode(PHONE));
    }

    // ------------------------------------------------------------------ N2, N4

    @Test
    public void aboutTheAppShowsTheInstalledVersion() {
        openSettings();
        // The settings row and the about screen both show the installed version.
        assertEquals("版本v1.0", app.text("app_setting_act_app_version"));
        app.tap("app_setting_act_click_about_smell");
        app.top(AppInfoActivity.class);
        assertEquals("版本v1.0", app.text("app_info_act_version_name"));
        app.tap("app_info_act_back");
        app.top(AppSettingActivity.class);
    }

    @Test
    public void introductionTermsAndPrivacyOpenInTheAgreementScreen() {
        openSettings();
        app.tap("app_setting_act_click_about_smell");
        // Each row holds the link to tap, the string resource name of the expected title, and a
        // phrase the page body must contain.
        String[][] pages = {
                {"app_info_act_introduction", "introduction_text", "发布商品"},
                {"app_info_act_terms_service", "terms_service_text", "即表示您同意以下条款"},
                {"app_info_act_privacy_policy", "privacy_policy_text", "会在以下情形使用您的信息"},
        };
        for (String[] page : pages) {
            app.tap(page[0]);
            AgreeActivity agree = app.top(AgreeActivity.class);
            // Looks up the title string by name at run time; an unknown name gives id 0.
            int title = agree.getResources().getIdentifier(page[1], "string", agree.getPackageName());
            assertEquals(agree.getString(title), app.text("agree_act_title"));
            assertTrue(app.text("agree_act_show_content").contains(page[2]));
            // Going back ends on the about screen, so the next row's link can be tapped.
            app.tap("agree_act_back");
            app.top(AppInfoActivity.class);
        }
    }

    // ------------------------------------------------------------------ N3

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstallerThroughTheFileProvider() throws IOException {
        JSONObject latest = AppDriver.backend().appVersion();
        openSettings();
        app.tap("app_setting_act_click_about_smell").tap("app_info_act_get_new_version");
        // The dialog title is the resource text followed by the version in full-width parentheses,
        // e.g. "…（v2.0.0）".
        assertEquals(titleText() + "（v" + latest.getString("appVersion") + "）",
                app.text("app_upload_dialog_layout_upload_title"));
        assertTrue(app.text("app_upload_dialog_layout_upload_content").contains("商品分析支持按月查看"));

        app.tap("app_upload_dialog_layout_upload_but");
        // The install intent targets another app, so the driver only records it and does not open
        // it.
        Intent install = Device.lastStartedActivity();
        assertNotNull("no intent handed to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixrotro.smell.shop.fileprovider", uri.getAuthority());
        // The downloaded file is named after the version, e.g. ".../smell_2.0.0.apk".
        assertTrue(uri.getPath().endsWith("/smell_" + latest.getString("appVersion") + ".apk"));
        // The read-grant flag is one bit of the flags mask, so it is tested with a bitwise AND.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the installer reads the package through the app's provider: the bytes the server serves
        assertArrayEquals(Device.download(latest.getString("url")), Device.read(uri));
        // the dialog now offers to install again
        assertTrue(app.view("app_upload_dialog_layout_install_but").isShown());
    }

    @Test
    public void updateCheckSaysUpToDateAndAForcedUpdateCannotBeClosed() {
        // Snapshot of the published version, restored in the finally block.
        JSONObject latest = AppDriver.backend().appVersion();
        try {
            openSettings();
            app.tap("app_setting_act_click_about_smell");
            // Version "1.0" with needUpdate 0 equals the installed "v1.0", so the check should
            // only show a toast.
            AppDriver.backend().publishAppVersion("1.0", 0, "<p>同版本</p>");
            app.tap("app_info_act_get_new_version");
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            Dialog shown = ShadowDialog.getLatestDialog();
            // Passes when there is no dialog, the dialog is hidden, or the dialog shown is not the
            // update dialog.
            assertTrue(shown == null || !shown.isShowing() || !hasView(shown, "app_upload_dialog_layout_upload_but"));

            // needUpdate 1 marks a forced update.
            AppDriver.backend().publishAppVersion("2.0.0", 1, "<p>必须升级</p>");
            app.tap("app_info_act_get_new_version");
            // The cancel icon is found through the root view of the dialog title; on a forced
            // update it is GONE.
            assertEquals(View.GONE, app.view("app_upload_dialog_layout_upload_title").getRootView()
                    .findViewById(Screens.id("app_upload_dialog_layout_cancle_icon")).getVisibility());
            // Back must not dismiss a forced-update dialog.
            app.back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Republishes the snapshot so other tests see the seed version.
            AppDriver.backend().publishAppVersion(latest.getString("appVersion"), latest.getIntValue("needUpdate"),
                    latest.getString("content"));
        }
    }

    // ------------------------------------------------------------------ N5

    @Test
    public void helpArticlesListAndOpen() {
        openHelp();
        // "#N" picks the N-th shown view with that id, counting from 0; titles are trimmed because
        // the rows may carry spaces.
        assertEquals("如何发布商品？", app.text("help_list_item_show_title#0").trim());
        assertEquals("如何设置限时折扣？", app.text("help_list_item_show_title#2").trim());
        // Row 1, the second article, opens its detail screen.
        app.tap("help_list_item_parent_layout#1");
        app.top(HelpInfoActivity.class);
        assertEquals("店铺名称修改后多久生效？", app.text("help_info_act_help_title").trim());
        assertTrue(app.text("help_info_act_help_content").contains("审核通过后生效"));
        app.tap("help_info_act_back");
        app.top(HelpFeedbackActivity.class);
    }

    // ------------------------------------------------------------------ N6, N7

    @Test
    public void feedbackWithTwoGalleryImagesReachesTheServer() throws IOException {
        // Set up before the app starts: storage is denied at the platform, so the picker must ask
        // for it. The driver grants any request that is not on its deny list.
        List<File> photos = gallery(2);
        openHelp();
        app.tap("help_feedback_act_to_feedback");
        app.top(FeedbackActivity.class);
        app.tap("feedback_select_image_list_item_show_add_icon#0");
        app.top(PhotoActivity.class);
        // The photos load off the main thread, so the test waits until the grid shows.
        Screens.waitFor(app, "the gallery to load", () -> app.view("photo_act_show_image_layout").isShown());
        // Picks the first two grid cells, then confirms.
        app.tap("photo_act_image_list_item_parent_layout#0").tap("photo_act_image_list_item_parent_layout#1")
                .tap("photo_act_click_select_over");
        app.top(FeedbackActivity.class);
        // Two thumbnails, plus one "add" slot still free.
        assertEquals(2, Screens.count(app, "feedback_select_image_list_item_show_image"));
        assertEquals(1, Screens.count(app, "feedback_select_image_list_item_show_add_icon"));

        // Counted first so the check does not depend on feedback sent earlier.
        int before = AppDriver.backend().feedback().size();
        app.type("feedback_act_feedback_content_edit", "订单页面加载慢")
                .type("feedback_act_name_edit", "王小明")
                .type("feedback_act_phone_number_edit", "13900139000")
                .tap("feedback_act_click_next_step");
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        app.top(HelpFeedbackActivity.class);
        List<JSONObject> all = AppDriver.backend().feedback();
        assertEquals(before + 1, all.size());
        // New feedback is appended last.
        JSONObject sent = all.get(all.size() - 1);
        assertEquals("订单页面加载慢", sent.getString("content"));
        assertEquals("王小明", sent.getString("username"));
        assertEquals("13900139000", sent.getString("phoneNumber"));
        List<String> images = sent.getJSONArray("img").toJavaList(String.class);
        assertEquals(2, images.size());
        // the newest photo comes first in the picker
        assertArrayEquals(Files.readAllBytes(photos.get(1).toPath()), Device.download(images.get(0)));
        // The second URL holds the older photo, the first one made.
        assertArrayEquals(Files.readAllBytes(photos.get(0).toPath()), Device.download(images.get(1)));
    }

    @Test
    public void feedbackWithoutContentOrWithABadPhoneIsNotSent() {
        openHelp();
        app.tap("help_feedback_act_to_feedback");
        int before = AppDriver.backend().feedback().size();
        app.tap("feedback_act_click_next_step");
        // With no content the submit button is disabled; the driver skips taps on disabled views,
        // so nothing is sent.
        assertFalse(app.view("feedback_act_click_next_step").isEnabled());
        app.type("feedback_act_feedback_content_edit", "建议增加夜间模式")
                .type("feedback_act_phone_number_edit", "12345")
                .tap("feedback_act_click_next_step");
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        app.top(FeedbackActivity.class);
        // Neither attempt reached the server.
        assertEquals(before, AppDriver.backend().feedback().size());
    }

    @Test
    public void deniedStorageOpensTheAppsSystemSettings() {
        openHelp();
        // "WRITE_EXTERNAL_STORAGE" becomes android.permission.WRITE_EXTERNAL_STORAGE, and both the
        // platform and the driver's answers refuse it.
        app.deny("WRITE_EXTERNAL_STORAGE");
        app.tap("help_feedback_act_to_feedback").tap("feedback_select_image_list_item_show_add_icon#0");
        app.top(PhotoActivity.class);
        // The "no permission" page offers a button that opens this app's system settings.
        app.tap("not_authority_open");
        Intent settings = Device.lastStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is addressed by a package: URI naming this app.
        assertEquals(Uri.fromParts("package", "com.ixrotro.smell.shop", null), settings.getData());
    }

    // ------------------------------------------------------------------ helpers

    private String titleText() {
        // Reads the dialog title resource through the screen in front, so it uses that screen's
        // resources.
        return app.top().getString(R.string.app_upload_dialog_layout_title);
    }

    private static boolean hasView(Dialog dialog, String name) {
        // Searches the dialog's decor view; null means the dialog has no such view.
        return dialog.getWindow().getDecorView().findViewById(Screens.id(name)) != null;
    }

    /** The phone's gallery with N photos, the app not yet allowed to read it; the photos, oldest first. */
    private static List<File> gallery(int n) {
        Gallery.install();
        // Revoked here so the app has to request storage before reading the gallery.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each index passes different values (i=0 gives 8 and 0x336699; i=1 gives 9 and
            // 0x347799), so no two photos are built alike.
            files.add(new File(Gallery.add("Camera", "IMG_" + i, 8 + i, 8, 0x336699 + i * 0x1100)));
        }
        return files;
    }

    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        // Runs before each test so that one test's provider state cannot affect the next.
        Device.freshFileProvider();
    }

    private static boolean canLogIn(String phone, String password) {
        // Calls the login endpoint directly, with no UI; a code of 200 means the credentials were
        // accepted.
        return Device.call("merchants/user/login", null, "loginName", phone, "password", password).getIntValue("code") == 200;
    }
}
