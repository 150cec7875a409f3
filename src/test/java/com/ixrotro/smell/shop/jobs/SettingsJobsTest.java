package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs N1–N7: change password, about, app update, agreements, help, feedback, the app's settings. */
public class SettingsJobsTest extends JobTest {

    private void openSettings() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_app_setting");
        app.top(AppSettingActivity.class);
    }

    private void openHelp() {
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_help_feedback");
        app.top(HelpFeedbackActivity.class);
    }

    // ------------------------------------------------------------------ N1

    @Test
    public void changePasswordWithTheSmsCodeSentToTheAccountPhone() throws IOException {
        openSettings();
        app.tap("app_setting_act_click_change_password");
        assertEquals("我们将发送验证码至这个号码\n" + PHONE, app.text("confirm_content_dialog_layout_show_content"));
        app.tap("confirm_content_dialog_layout_confirm");
        app.top(ChangePasswordActivity.class);
        try {
            app.type("change_password_act_verification_code_edit", AppDriver.backend().lastSmsCode(PHONE))
                    .type("change_password_act_set_password_edit", "newpass123")
                    .type("change_password_act_confirm_password_edit", "newpass123")
                    .tap("change_password_act_click_submit_buttom");
            app.top(AppSettingActivity.class);
            assertTrue(canLogIn(PHONE, "newpass123"));
            assertFalse(canLogIn(PHONE, PASSWORD));
        } finally {
            resetPassword(PHONE, PASSWORD);
        }
    }

    @Test
    public void changePasswordCatchesAMismatchedRepeatAndAWrongCode() throws IOException {
        openSettings();
        app.tap("app_setting_act_click_change_password").tap("confirm_content_dialog_layout_confirm");
        ChangePasswordActivity screen = app.top(ChangePasswordActivity.class);
        String code = AppDriver.backend().lastSmsCode(PHONE);
        String wrong = code.equals("000000") ? "111111" : "000000";

        app.type("change_password_act_verification_code_edit", code)
                .type("change_password_act_set_password_edit", "newpass123")
                .type("change_password_act_confirm_password_edit", "newpass124")
                .tap("change_password_act_click_submit_buttom");
        assertEquals("两次密码不一致", app.text("toast_dialog_layout_show_title"));
        app.tap("toast_dialog_layout_click_know");

        app.type("change_password_act_verification_code_edit", wrong)
                .type("change_password_act_confirm_password_edit", "newpass123")
                .tap("change_password_act_click_submit_buttom");
        assertEquals(screen, app.top());
        assertTrue(canLogIn(PHONE, PASSWORD));
        assertFalse(canLogIn(PHONE, "newpass123"));
    }

    // ------------------------------------------------------------------ N2, N4

    @Test
    public void aboutTheAppShowsTheInstalledVersion() {
        openSettings();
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
        String[][] pages = {
                {"app_info_act_introduction", "introduction_text", "发布商品"},
                {"app_info_act_terms_service", "terms_service_text", "即表示您同意以下条款"},
                {"app_info_act_privacy_policy", "privacy_policy_text", "会在以下情形使用您的信息"},
        };
        for (String[] page : pages) {
            app.tap(page[0]);
            AgreeActivity agree = app.top(AgreeActivity.class);
            int title = agree.getResources().getIdentifier(page[1], "string", agree.getPackageName());
            assertEquals(agree.getString(title), app.text("agree_act_title"));
            assertTrue(app.text("agree_act_show_content").contains(page[2]));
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
        assertEquals(titleText() + "（v" + latest.getString("appVersion") + "）",
                app.text("app_upload_dialog_layout_upload_title"));
        assertTrue(app.text("app_upload_dialog_layout_upload_content").contains("商品分析支持按月查看"));

        app.tap("app_upload_dialog_layout_upload_but");
        Intent install = Device.lastStartedActivity();
        assertNotNull("no intent handed to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixrotro.smell.shop.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/smell_" + latest.getString("appVersion") + ".apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the installer reads the package through the app's provider: the bytes the server serves
        assertArrayEquals(Device.download(latest.getString("url")), Device.read(uri));
        // the dialog now offers to install again
        assertTrue(app.view("app_upload_dialog_layout_install_but").isShown());
    }

    @Test
    public void updateCheckSaysUpToDateAndAForcedUpdateCannotBeClosed() {
        JSONObject latest = AppDriver.backend().appVersion();
        try {
            openSettings();
            app.tap("app_setting_act_click_about_smell");
            AppDriver.backend().publishAppVersion("1.0", 0, "<p>同版本</p>");
            app.tap("app_info_act_get_new_version");
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown == null || !shown.isShowing() || !hasView(shown, "app_upload_dialog_layout_upload_but"));

            AppDriver.backend().publishAppVersion("2.0.0", 1, "<p>必须升级</p>");
            app.tap("app_info_act_get_new_version");
            assertEquals(View.GONE, app.view("app_upload_dialog_layout_upload_title").getRootView()
                    .findViewById(id("app_upload_dialog_layout_cancle_icon")).getVisibility());
            app.back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppDriver.backend().publishAppVersion(latest.getString("appVersion"), latest.getIntValue("needUpdate"),
                    latest.getString("content"));
        }
    }

    // ------------------------------------------------------------------ N5

    @Test
    public void helpArticlesListAndOpen() {
        openHelp();
        assertEquals("如何发布商品？", app.text("help_list_item_show_title#0").trim());
        assertEquals("如何设置限时折扣？", app.text("help_list_item_show_title#2").trim());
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
        List<File> photos = gallery(2);
        openHelp();
        app.tap("help_feedback_act_to_feedback");
        app.top(FeedbackActivity.class);
        app.tap("feedback_select_image_list_item_show_add_icon#0");
        app.top(PhotoActivity.class);
        Device.answerPermission(app, true);
        Device.waitFor(app, () -> app.view("photo_act_show_image_layout").isShown());
        app.tap("photo_act_image_list_item_parent_layout#0").tap("photo_act_image_list_item_parent_layout#1")
                .tap("photo_act_click_select_over");
        app.top(FeedbackActivity.class);
        assertEquals(2, count("feedback_select_image_list_item_show_image"));
        assertEquals(1, count("feedback_select_image_list_item_show_add_icon"));

        int before = AppDriver.backend().feedback().size();
        app.type("feedback_act_feedback_content_edit", "订单页面加载慢")
                .type("feedback_act_name_edit", "王小明")
                .type("feedback_act_phone_number_edit", "13900139000")
                .tap("feedback_act_click_next_step");
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        app.top(HelpFeedbackActivity.class);
        List<JSONObject> all = AppDriver.backend().feedback();
        assertEquals(before + 1, all.size());
        JSONObject sent = all.get(all.size() - 1);
        assertEquals("订单页面加载慢", sent.getString("content"));
        assertEquals("王小明", sent.getString("username"));
        assertEquals("13900139000", sent.getString("phoneNumber"));
        List<String> images = sent.getJSONArray("img").toJavaList(String.class);
        assertEquals(2, images.size());
        // the newest photo comes first in the picker
        assertArrayEquals(Files.readAllBytes(photos.get(1).toPath()), Device.download(images.get(0)));
        assertArrayEquals(Files.readAllBytes(photos.get(0).toPath()), Device.download(images.get(1)));
    }

    @Test
    public void feedbackWithoutContentOrWithABadPhoneIsNotSent() {
        openHelp();
        app.tap("help_feedback_act_to_feedback");
        int before = AppDriver.backend().feedback().size();
        app.tap("feedback_act_click_next_step");
        assertFalse(app.view("feedback_act_click_next_step").isEnabled());
        app.type("feedback_act_feedback_content_edit", "建议增加夜间模式")
                .type("feedback_act_phone_number_edit", "12345")
                .tap("feedback_act_click_next_step");
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        app.top(FeedbackActivity.class);
        assertEquals(before, AppDriver.backend().feedback().size());
    }

    @Test
    public void deniedStorageOpensTheAppsSystemSettings() {
        openHelp();
        app.tap("help_feedback_act_to_feedback").tap("feedback_select_image_list_item_show_add_icon#0");
        app.top(PhotoActivity.class);
        Device.answerPermission(app, false);
        app.tap("not_authority_open");
        Intent settings = Device.lastStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", "com.ixrotro.smell.shop", null), settings.getData());
    }

    // ------------------------------------------------------------------ helpers

    private String titleText() {
        return app.top().getString(R.string.app_upload_dialog_layout_title);
    }

    private int count(String id) {
        int n = 0;
        while (true) {
            try {
                app.view(id + "#" + n);
                n++;
            } catch (AssertionError none) {
                return n;
            }
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static boolean hasView(Dialog dialog, String name) {
        return dialog.getWindow().getDecorView().findViewById(id(name)) != null;
    }

    /** The phone's gallery: N PNG photos on external storage, served by a MediaStore stand-in. */
    private static List<File> gallery(int n) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "IMG_" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF336699 + i * 0x1100);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(f);
        }
        Gallery.photos = files;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return files;
    }

    /** MediaStore's images, oldest first, as the system's media provider answers them. */
    public static class Gallery extends ContentProvider {
        static List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : photos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DATA: row[i] = f.getAbsolutePath(); break;
                        case MediaStore.Images.Media.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                        case MediaStore.Images.Media.BUCKET_ID: row[i] = 1L; break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        Device.freshFileProvider();
    }

    private static boolean canLogIn(String phone, String password) throws IOException {
        return Device.call("merchants/user/login", null, "loginName", phone, "password", password).getIntValue("code") == 200;
    }

    /** Puts the seed account back as it was: a code sent to the phone, then the reset. */
    private static void resetPassword(String phone, String password) throws IOException {
        Device.call("merchants/user/smsSend", null, "phoneNumber", phone);
        Device.call("merchants/user/changePassword", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone), "password", password);
    }
}
