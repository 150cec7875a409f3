/*
 * Drives the running app through the inherited `app` driver and the Device helpers to check
 * sharing of the shop QR card, start-up state, the FileProvider, push intents handed to the app's
 * receivers, vendor push tokens, and IM message notifications with the launcher badge. Each test
 * signs in where it needs a user, then triggers the event. It does that either by tapping views
 * named by resource id or by delivering an Intent straight to a receiver class. It then asserts on
 * screens, toasts, SDK log lines or IMStandIn state. The @Before step clears IMStandIn and the
 * file provider, so no test sees a sign-in, token or served file left behind by another.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.FileProvider;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.huawei.hms.support.api.push.PushReceiver;
import com.ixrotro.smell.shop.activity.CustomServiceTXActivity;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.login.LoginActivity;
import com.ixrotro.smell.shop.activity.modify.ShopQRCodeActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.receiver.AliPushReceiver;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.SharedPrefUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.push.HUAWEIPushReceiver;
import com.ixrotro.smell.shop.util.push.VIVOPushMessageReceiverImpl;
import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import org.robolectric.shadows.ShadowToast;

/** Jobs S1–S3 (share), R1–R7 (start-up, push, notifications, badge), P1–P3 (payment) as the code joins them. */
public class HostJobsTest extends JobTest {

    /** the WeChat SDK's answer when WeChat is not on the phone */
    private static final String WECHAT_ABSENT = "sendReq failed for wechat app signature check failed";

    /**
     * IM sign-in, unread counts and offline-push tokens are read through static IMStandIn calls,
     * so they outlive a single test. Without this reset the early-token test could find IM already
     * signed in.
     */
    @Before
    public void imStartsSignedOutAndFilesAreServedAfresh() throws ReflectiveOperationException {
        IMStandIn.reset();
        // Each test resolves content URIs through a provider that Device sets up anew.
        Device.freshFileProvider();
    }

    // ------------------------------------------------------------------ S1

    @Test
    public void shopCardIsSharedToWeChatFriendsAndMomentsAndDownloaded() {
        // The default JobTest account; the shop name and main business asserted below belong to
        // its store.
        logIn();
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_shop_info")
                .tap("shop_info_act_click_shop_qr_code");
        app.top(ShopQRCodeActivity.class);
        assertEquals("草木香铺", app.text("shop_qr_code_act_shop_name"));
        assertEquals("滋补养生/香薰精油", app.text("shop_qr_code_act_shop_main_bus"));

        // The share sheet lists three entries in a fixed order. A "#n" suffix on an id addresses
        // the nth view with that id, so #0, #1 and #2 are friends, Moments and download.
        app.tap("tv_share");
        assertEquals("微信好友", app.text("fish_push_share_item_show_title#0"));
        assertEquals("微信朋友圈", app.text("fish_push_share_item_show_title#1"));
        assertEquals("下载图片", app.text("fish_push_share_item_show_title#2"));
        // the card as an image, for Moments
        Bitmap card = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "share.jpg").getPath());
        assertNotNull(card);
        assertEquals(app.top().findViewById(Screens.id("rl_share")).getWidth(), card.getWidth());

        // The sheet closes after each pick, so tv_share is tapped again before the Moments entry.
        // The refusal count rising from 1 to 2 shows that each share reached the WeChat SDK
        // exactly once.
        app.tap("fish_push_share_item_parent_layout#0");
        assertEquals(1, weChatRefusals());
        app.tap("tv_share").tap("fish_push_share_item_parent_layout#1");
        assertEquals(2, weChatRefusals());

        // Downloading writes a PNG named after the store id under AppStr.saveImageFilePath. Its
        // width matches the whole parent layout, not just rl_share like the share card.
        app.tap("tv_share").tap("fish_push_share_item_parent_layout#2");
        assertEquals("保存二维码成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(AppStr.saveImageFilePath, UserUtil.getStoreId() + ".png");
        assertTrue(saved.exists());
        assertEquals(app.view("shop_qr_code_act_parent_layout").getWidth(),
                BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    /** Requests the WeChat SDK turned down because WeChat is not installed. */
    private static int weChatRefusals() {
        // Counts only entries under the SDK's tag whose message equals WECHAT_ABSENT exactly. The
        // count is cumulative within a test, so it reads 2 after both shares.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (WECHAT_ABSENT.equals(item.msg)) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ R1

    @Test
    public void startUpMakesTheChannelRegistersPushAndStartsImAndTheShareSdks() {
        // Runs without logging in and checks only what application start-up leaves behind. That
        // covers the notification channel, the push device id, the context handed to IM, the
        // stored version name and the apk path. The app therefore still shows LoginActivity at the
        // end.
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel("com.ixrotro.smell.shop.push");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.canShowBadge());
        assertFalse(channel.shouldVibrate());
        assertEquals("com.ixrotro.smell.shop.push", AppStr.APP_NOTIFICATION_ID);
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        assertEquals(context, IMStandIn.getContext());
        assertEquals("1.0", SharedPrefUtil.getData(context, "LAST_SAVE_VERSION_NAME", ""));
        // The expected value carries a trailing slash, so callers can append a file name directly.
        assertEquals(new File(context.getFilesDir(), "apk").getPath() + "/", AppStr.apkFilePath);
        app.top(LoginActivity.class);
    }

    // ------------------------------------------------------------------ R7

    @Test
    public void fileProviderServesFilesUnderItsRootsOnly() throws IOException {
        // The file sits in filesDir/apk, which the provider serves under the "files" path segment,
        // as the expected URI shows. A file in the cache dir lies outside its roots.
        Activity activity = app.top();
        File file = new File(activity.getFilesDir(), "apk/shared.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "hello".getBytes("UTF-8"));
        Uri uri = FileProvider.getUriForFile(activity,
                "com.ixrotro.smell.shop.fileprovider", file);
        assertEquals("content://com.ixrotro.smell.shop.fileprovider/files/apk/shared.txt", uri.toString());
        assertEquals("text/plain", activity.getContentResolver().getType(uri));
        // Reading back through the URI must return exactly the bytes written, and the type comes
        // from the .txt extension.
        assertArrayEquals("hello".getBytes("UTF-8"), Device.read(uri));
        try {
            FileProvider.getUriForFile(activity, "com.ixrotro.smell.shop.fileprovider",
                    new File(activity.getCacheDir(), "secret.txt"));
            // An AssertionError is not an IllegalArgumentException, so it escapes the catch and
            // fails the test if a URI was handed out.
            throw new AssertionError("a file outside the provider's roots got a URI");
        } catch (IllegalArgumentException expected) {
            // not served
        }
    }

    // ------------------------------------------------------------------ R2, R3

    @Test
    public void reviewResultPushRefreshesTheEntryListsAndTheStoreList() {
        // A fresh account with one certified shop and a second application still in review.
        // `second` is the id of the pending store, which the backend later approves.
        String phone = "13700000021";
        String token = Device.account(phone, "shop12345");
        Device.certifiedShop(token, "一号香铺", phone);
        long second = Device.applyForShop(token, "二号香铺", phone);
        logIn(phone, "shop12345");
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_to_merchant_entry");
        app.top(MerchantEntryActivity.class);
        // Tab 1 lists shops in review and tab 2 certified ones.
        app.tap("tv_tab_title#1");
        assertEquals("二号香铺", app.text("merchant_entry_in_audit_list_item_show_name#0"));

        // Approval happens on the backend first. The screen must then refresh from the
        // CHECK_SUCCESS push alone, emptying the review list and showing both shops as certified.
        AppDriver.backend().approveStore(second);
        Device.deliver(app, AliPushReceiver.class, push(MessageReceiver.ACTION_NOTIFICATION, "CHECK_SUCCESS"));
        app.top(MerchantEntryActivity.class);
        assertEquals(0, Screens.count(app, "merchant_entry_in_audit_list_item_show_name"));
        app.tap("tv_tab_title#2");
        assertEquals(2, Screens.count(app, "merchant_entry_certified_list_item_show_name"));
        // the main screen below refreshed its store list for the store switcher
        assertEquals(2, MemoryDataUtil.getInstance().getUserAllStoreList().size());
    }

    @Test
    public void openingAReviewResultLeadsToMerchantEntry() {
        // An opened ORDER notification leaves the main screen in place. Only the review-result
        // types, CHECK_FAIL here, lead to merchant entry.
        logIn();
        Device.deliver(app, AliPushReceiver.class, push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "ORDER"));
        app.top(MainShopActivity.class);
        Device.deliver(app, AliPushReceiver.class, push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "CHECK_FAIL"));
        app.top(MerchantEntryActivity.class);
    }

    @Test
    public void aReviewResultOpenedBeforeLogInLeadsToMerchantEntryOnceTheMainScreenShows() {
        // Opened with nobody signed in, the push first lands on the login screen. After login,
        // merchant entry opens on top of the main screen, which back then reveals.
        Device.deliver(app, AliPushReceiver.class, push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "CHECK_SUCCESS"));
        app.top(LoginActivity.class);
        app.tap("tv_tab_title#1")
                .type("login_act_input_phone", PHONE)
                .type("login_act_input_password", PASSWORD)
                .tap("login_act_click_login");
        app.top(MerchantEntryActivity.class);
        app.back();
        app.top(MainShopActivity.class);
    }

    /**
     * Builds the intent the Alibaba push receiver reads: a fixed title and content, plus an extra
     * map whose JSON "type" field carries the case. For example, type CHECK_FAIL gives
     * {"type":"CHECK_FAIL"}.
     */
    private static Intent push(String action, String type) {
        return new Intent(action)
                .putExtra(MessageReceiver.EXTRA_TITLE, "店铺审核结果")
                .putExtra(MessageReceiver.EXTRA_CONTENT, "您的开店申请有新的审核结果")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"type\":\"" + type + "\"}");
    }

    // ------------------------------------------------------------------ R4

    @Test
    public void vendorPushTokensGoToImOfflinePush() {
        // With IM signed in, each vendor token replaces the user's offline-push token. The Huawei
        // token is set first, then overwritten by the vivo registration id.
        logIn();
        String user = IMStandIn.getLoginUser();
        assertNotNull("IM not signed in", user);
        Device.deliver(app, HUAWEIPushReceiver.class, new Intent(PushReceiver.ACTION_TOKEN)
                .putExtra(PushReceiver.EXTRA_TOKEN, "hms-token-1"));
        assertEquals("hms-token-1", IMStandIn.getOfflinePushToken(user));
        Device.deliver(app, VIVOPushMessageReceiverImpl.class, new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE_REG_ID)
                .putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, "vivo-reg-2"));
        assertEquals("vivo-reg-2", IMStandIn.getOfflinePushToken(user));
    }

    @Test
    public void aTokenThatArrivesBeforeImSignInIsHandedOverAtSignIn() {
        // The token arrives while IM is signed out. It must be kept and handed to IM once logIn
        // signs in.
        Device.deliver(app, HUAWEIPushReceiver.class, new Intent(PushReceiver.ACTION_TOKEN)
                .putExtra(PushReceiver.EXTRA_TOKEN, "hms-token-early"));
        assertFalse(IMStandIn.isLogin());
        logIn();
        assertEquals("hms-token-early", IMStandIn.getOfflinePushToken(IMStandIn.getLoginUser()));
    }

    // ------------------------------------------------------------------ R5, R6

    @Test
    public void imMessageShowsANotificationAndBadgeAndATapOpensTheChat() {
        // Launcher badges are switched on before login so the badge can be read. Two messages from
        // one customer fold into a single notification whose title carries the count and whose
        // text is the latest message. The badge equals the unread total of 2.
        Device.launcherWithBadges();
        logIn();
        IMStandIn.postCustomerMessage("customer_7", "张三", "还有货吗？");
        IMStandIn.postCustomerMessage("customer_7", "张三", "想要两盒");
        app.settle();
        assertEquals(2, Device.launcherBadge());
        List<StatusBarNotification> shown = app.notifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0).getNotification();
        assertEquals("张三（2条消息）", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("想要两盒", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.ixrotro.smell.shop.push", n.getChannelId());

        // Tapping the notification opens the chat whose target id is that customer. A message from
        // another customer is then shown under the same notification argument, and tapping it
        // opens the newer customer's chat.
        app.notification(1);
        CustomServiceTXActivity chat = app.top(CustomServiceTXActivity.class);
        assertEquals("customer_7", chat.getIntent().getStringExtra("CUSTOM_SERVICE_ACT_TARGET_ID"));
        IMStandIn.postCustomerMessage("customer_9", "王五", "发什么快递？");
        app.settle().notification(1);
        assertEquals("customer_9", app.top(CustomServiceTXActivity.class).getIntent().getStringExtra("CUSTOM_SERVICE_ACT_TARGET_ID"));
    }

    @Test
    public void swipingTheNotificationAwayClearsImUnreadAndTheBadge() {
        Device.launcherWithBadges();
        logIn();
        IMStandIn.postCustomerMessage("customer_8", "李四", "在吗");
        app.settle();
        assertEquals(1, IMStandIn.getTotalUnread());
        assertEquals(1, Device.launcherBadge());
        // Swiping the notification away, rather than tapping it, zeroes IM unread and the badge
        // and opens no chat.
        app.dismiss(1);
        assertEquals(0, IMStandIn.getTotalUnread());
        assertEquals(0, Device.launcherBadge());
        app.top(MainShopActivity.class);
    }
}
