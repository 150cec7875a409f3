package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.login.ForgetPasswordActivity;
import com.ixrotro.smell.shop.activity.login.LoginActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.util.TokenUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1–A6: launch and route, the two logins, password reset, forced re-login, log out. */
public class LoginJobsTest extends JobTest {

    @Test
    public void launchWithoutTokenShowsLoginThenPasswordLoginOpensTheMainScreen() {
        app.top(LoginActivity.class);
        logIn();
        assertNotEquals("", TokenUtil.getInstance().getToken());
        assertEquals("草木香铺", app.text("shop_frag_top_show_shop_name"));
    }

    /** A1: with a token kept from an earlier session the launcher asks the server and opens the main screen. */
    @Test
    public void relaunchWithStoredTokenOpensTheMainScreen() {
        logIn();
        String storeId = UserUtil.getStoreId();
        app.finish();
        List<Sent> sent = recordRequests();

        app.launch();

        app.top(MainShopActivity.class);
        assertEquals("/merchants/user/getMerchants", sent.get(0).path);
        assertEquals(storeId, UserUtil.getStoreId());
        assertEquals("草木香铺", app.text("shop_frag_top_show_shop_name"));
    }

    /** A2: phone + SMS code from the stand-in. */
    @Test
    public void smsCodeLoginOpensTheMainScreen() {
        app.type("login_act_phone_login_phone_edit", PHONE)
                .tap("login_act_click_verification_code");
        assertEquals("发送短信验证码成功", app.text("toast_dialog_layout_show_title"));
        // "sent" stands over "sending…": both are tapped away
        app.tap("toast_dialog_layout_click_know").tap("toast_dialog_layout_click_know")
                .type("login_act_phone_login_verification_code_edit", AppDriver.backend().lastSmsCode(PHONE))
                .tap("login_act_click_login");

        app.top(MainShopActivity.class);
        assertEquals("草木香铺", app.text("shop_frag_top_show_shop_name"));
    }

    /** A4: a forgotten password is replaced by SMS code; the old one no longer works, the new one does. */
    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = "13912340401";
        Device.certifiedShop(Device.account(phone, "oldpass123"), "重置小铺", phone);
        app.tap("tv_tab_title#1").tap("login_act_forget_password");
        app.top(ForgetPasswordActivity.class);

        app.type("forget_password_act_input_phone_num", phone)
                .tap("forget_password_act_click_verification_code")
                .tap("toast_dialog_layout_click_know").tap("toast_dialog_layout_click_know")
                .type("forget_password_act_input_verification_code", AppDriver.backend().lastSmsCode(phone))
                .tap("forget_password_act_click_next")
                .type("forget_password_act_input_reset_password", "newpass456")
                .type("forget_password_act_reinput_reset_password", "newpass456")
                .tap("forget_password_act_click_over");
        app.top(LoginActivity.class);

        assertEquals(500, Device.call("merchants/user/login", null,
                "loginName", phone, "password", "oldpass123").getIntValue("code"));
        logIn(phone, "newpass456");
        assertEquals("重置小铺", app.text("shop_frag_top_show_shop_name"));
    }

    /** A5: the server ends the session; the next call answers 10001 and the app goes back to login. */
    @Test
    public void expiredSessionSendsTheUserBackToLogin() {
        logIn();
        AppDriver.backend().expireSessions(PHONE);

        app.tap("main_shop_act_tab_operate");

        app.top(LoginActivity.class);
        assertEquals("身份验证失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", TokenUtil.getInstance().getToken());
        assertEquals("", UserUtil.getStoreId());
    }

    /** A6: log out from [Me] after confirming; the next launch starts at login. */
    @Test
    public void logOutFromMeTabReturnsToLogin() {
        logIn();
        app.tap("main_shop_act_tab_shop_info")
                .tap("shop_info_frag_click_login_out")
                .tap("confirm_dialog_layout_confirm");

        app.top(LoginActivity.class);
        assertEquals("", TokenUtil.getInstance().getToken());
        app.finish();
        app.launch();
        app.top(LoginActivity.class);
    }

    /** Wrong password / code are refused with the server's words; an empty phone never leaves the screen. */
    @Test
    public void wrongCredentialsAreRefusedAndAnEmptyPhoneIsCaughtOnScreen() {
        List<Sent> sent = recordRequests();
        app.tap("tv_tab_title#1")
                .type("login_act_input_phone", PHONE)
                .type("login_act_input_password", "wrongpass1")
                .tap("login_act_click_login");
        assertEquals("账号或密码错误", app.text("toast_dialog_layout_show_title"));
        app.tap("toast_dialog_layout_click_know").top(LoginActivity.class);

        app.tap("tv_tab_title#0")
                .type("login_act_phone_login_phone_edit", PHONE)
                .type("login_act_phone_login_verification_code_edit", "000000")
                .tap("login_act_click_login");
        assertEquals("验证码错误或已失效", app.text("toast_dialog_layout_show_title"));
        app.tap("toast_dialog_layout_click_know").top(LoginActivity.class);

        int before = sent.size();
        app.type("login_act_phone_login_phone_edit", "").tap("login_act_click_login");
        assertEquals("请输入手机号码", app.text("toast_dialog_layout_show_title"));
        assertEquals(before, sent.size());
        assertEquals("", TokenUtil.getInstance().getToken());
    }

    /** The token comes only from the Authorization answer header and goes back raw on every later call. */
    @Test
    public void tokenFromTheLoginAnswerIsKeptAndSentAsAuthorization() {
        List<Sent> sent = recordRequests();
        logIn();

        String token = TokenUtil.getInstance().getToken();
        assertEquals("/merchants/user/login", sent.get(0).path);
        assertNull(sent.get(0).authorization);
        assertEquals(token, sent.get(0).answeredToken);
        assertTrue(sent.size() > 1);
        for (Sent s : sent.subList(1, sent.size())) {
            assertEquals(s.path, token, s.authorization);
        }
    }

    /** 10001 at launch (token the server no longer knows) leads to login and drops the token. */
    @Test
    public void launchWithATokenTheServerNoLongerKnowsGoesToLogin() {
        logIn();
        app.finish();
        AppDriver.backend().expireSessions(PHONE);

        app.launch();

        app.top(LoginActivity.class);
        assertEquals("", TokenUtil.getInstance().getToken());
    }

    /** A launch whose merchant check cannot reach the server goes on with the store kept from the last session. */
    @Test
    public void launchWithoutAnAnswerUsesTheStoredStore() {
        logIn();
        String storeId = UserUtil.getStoreId();
        app.finish();
        OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
        OkHttpConfig.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/getMerchants")) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        }).build());

        app.launch();

        app.top(MainShopActivity.class);
        assertEquals(storeId, UserUtil.getStoreId());
        assertEquals("草木香铺", app.text("shop_frag_top_show_shop_name"));
    }

    /** 20001 (no certified store) sends login and launch to merchant entry; leaving it logs out. */
    @Test
    public void accountWithoutCertifiedStoreIsRoutedToMerchantEntry() {
        String phone = "13912342001";
        app.type("login_act_phone_login_phone_edit", phone)
                .tap("login_act_click_verification_code")
                .tap("toast_dialog_layout_click_know").tap("toast_dialog_layout_click_know")
                .type("login_act_phone_login_verification_code_edit", AppDriver.backend().lastSmsCode(phone))
                .tap("login_act_click_login");
        app.top(MerchantEntryActivity.class);
        assertNotEquals("", TokenUtil.getInstance().getToken());

        app.finish();
        app.launch();
        app.top(MerchantEntryActivity.class);

        app.tap("merchant_entry_act_back");
        app.top(LoginActivity.class);
        assertFalse(UserUtil.isUserLogin());
    }

    /** One request the app sent: its path, the Authorization it carried and the one answered. */
    private static final class Sent {
        String path;
        String authorization;
        String answeredToken;
    }

    /** From now on, every request the app sends (after the driver's redirect) is kept here. */
    private static List<Sent> recordRequests() {
        final List<Sent> sent = Collections.synchronizedList(new ArrayList<Sent>());
        OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
        OkHttpConfig.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Sent s = new Sent();
            s.path = chain.request().url().encodedPath().replaceAll("/+", "/");
            s.authorization = chain.request().header("Authorization");
            Response response = chain.proceed(chain.request());
            s.answeredToken = response.header("Authorization");
            sent.add(s);
            return response;
        }).build());
        return sent;
    }
}
