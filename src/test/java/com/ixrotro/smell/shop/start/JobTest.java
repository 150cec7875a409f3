package com.ixrotro.smell.shop.start;

import com.ixrotro.smell.shop.activity.MainShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: each runs the app from its launcher activity against the backend stand-in,
 * through {@link AppDriver}, and ends every screen it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** the seed's merchant (stubs/backend/seed.json) */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "shop12345";

    protected AppDriver app;
    /** the test class that the running stand-in's state belongs to */
    private static Class<?> backendOwner;

    @Before
    public void startApp() {
        // each test class starts from the seed, so that no class sees what another one made
        if (backendOwner != getClass()) {
            AppDriver.freshBackend();
            backendOwner = getClass();
        }
        app = new AppDriver().launch();
    }

    @After
    public void endApp() {
        app.finish();
    }

    /** Logs the seed merchant in with the password and waits on the main screen. */
    protected MainShopActivity logIn() {
        return logIn(PHONE, PASSWORD);
    }

    protected MainShopActivity logIn(String phone, String password) {
        app.tap("tv_tab_title#1")
                .type("login_act_input_phone", phone)
                .type("login_act_input_password", password)
                .tap("login_act_click_login");
        return app.top(MainShopActivity.class);
    }
}
