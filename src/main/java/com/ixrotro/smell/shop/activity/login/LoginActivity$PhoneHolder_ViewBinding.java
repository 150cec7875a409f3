/*
 * Binds the phone-login page's views into a LoginActivity.PhoneHolder by finding each view by id
 * under the given root and filling the holder's fields. Clicks on the verification-code view go to
 * clickVerificationCode through a debouncing listener. That one view is kept so that unbind, which
 * may run only once, can detach its listener and clear the fields.
 */
package com.ixrotro.smell.shop.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class LoginActivity$PhoneHolder_ViewBinding implements Unbinder {

    private LoginActivity.PhoneHolder target;

    private View view2131297050;

    @UiThread
    public LoginActivity$PhoneHolder_ViewBinding(final LoginActivity.PhoneHolder target, View source) {
        this.target = target;

        View view;
        target.item01 = Utils.findRequiredViewAsType(source, R.id.login_act_item_01, "field 'item01'", ImageView.class);
        target.item02 = Utils.findRequiredViewAsType(source, R.id.login_act_item_02, "field 'item02'", ImageView.class);
        // This view is both stored in a field and given a listener, so it is fetched once without
        // a type and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.login_act_click_verification_code, "field 'verificationCode' and method 'clickVerificationCode'");
        target.verificationCode = Utils.castView(view, R.id.login_act_click_verification_code, "field 'verificationCode'", TextView.class);
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVerificationCode(p0);
            }
        });
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.login_act_phone_login_phone_edit, "field 'phoneEdit'", EditText.class);
        target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_act_phone_login_verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity.PhoneHolder target = this.target;

        // Calling unbind twice lands here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.item01 = null;
        target.item02 = null;
        target.verificationCode = null;
        target.phoneEdit = null;
        target.verificationCodeEdit = null;

        // Dropping the listener stops clicks from reaching a holder whose fields are now null.
        view2131297050.setOnClickListener(null);
        view2131297050 = null;
    }
}
