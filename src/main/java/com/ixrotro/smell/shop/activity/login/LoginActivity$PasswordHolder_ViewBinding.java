/*
 * Wires the password-login page's views into a LoginActivity.PasswordHolder. The constructor finds
 * each view by id under the given root and stores it in the holder's fields. It also hooks two
 * clickable views to the holder's click methods through debouncing listeners. Those two views are
 * kept in this object so that unbind can detach them. unbind may run only once, after
 * construction, and it clears the holder's fields and the listeners.
 */
package com.ixrotro.smell.shop.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.PasswordEditText;

public class LoginActivity$PasswordHolder_ViewBinding implements Unbinder {

    private LoginActivity.PasswordHolder target;

    private View view2131297051;
    private View view2131297052;

    @UiThread
    public LoginActivity$PasswordHolder_ViewBinding(final LoginActivity.PasswordHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or has another type, so the layout and the holder must stay in step.
        target.item03 = Utils.findRequiredViewAsType(source, R.id.login_act_item_03, "field 'item03'", ImageView.class);
        target.item04 = Utils.findRequiredViewAsType(source, R.id.login_act_item_04, "field 'item04'", ImageView.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.login_act_input_phone, "field 'inputPhone'", EditText.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.login_act_input_password, "field 'inputPassword'", PasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.login_act_click_visible_password, "field 'clickVisiblePassword' and method 'clickVisiblePassword'");
        target.clickVisiblePassword = Utils.castView(view, R.id.login_act_click_visible_password, "field 'clickVisiblePassword'", ImageView.class);
        view2131297051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVisiblePassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_act_forget_password, "method 'toForgetPassword'");
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toForgetPassword(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity.PasswordHolder target = this.target;

        // A second call throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.item03 = null;
        target.item04 = null;
        target.inputPhone = null;
        target.inputPassword = null;
        target.clickVisiblePassword = null;

        // Removing the listeners stops clicks from reaching a holder whose fields are now null.
        view2131297051.setOnClickListener(null);
        view2131297051 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
    }
}
