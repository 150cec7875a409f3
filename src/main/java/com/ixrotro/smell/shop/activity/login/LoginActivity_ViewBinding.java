/*
 * Binds LoginActivity's tab strip, pager and login button, and routes debounced clicks on the
 * button to clickLogin. unbind, allowed only once, clears these fields and detaches the listener.
 */
package com.ixrotro.smell.shop.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View view2131297049;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.login_act_operation_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_act_show_view_pager, "field 'viewPager'", ViewPager.class);
        // Fetched without a type first because the same view feeds both the clickLogin field and
        // its listener.
        view = Utils.findRequiredView(source, R.id.login_act_click_login, "field 'clickLogin' and method 'clickLogin'");
        target.clickLogin = Utils.castView(view, R.id.login_act_click_login, "field 'clickLogin'", TextView.class);
        view2131297049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;

        // A repeated unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.clickLogin = null;

        // Detaching the listener keeps the released activity from being called on later clicks.
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
    }
}
