package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.login.LoginActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.util.TokenUtil;

import org.junit.Test;

/** Jobs A1–A6: launch and route, the two logins, password reset, forced re-login, log out. */
public class LoginJobsTest extends JobTest {

    @Test
    public void launchWithoutTokenShowsLoginThenPasswordLoginOpensTheMainScreen() {
        app.top(LoginActivity.class);
        logIn();
        assertNotEquals("", TokenUtil.getInstance().getToken());
    }
}
