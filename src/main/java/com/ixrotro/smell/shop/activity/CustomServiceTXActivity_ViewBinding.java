/*
 * Sets CustomServiceTXActivity's chatLayout to the ChatLayout with id
 * custom_service_tx_act_chat_layout, and clears it again in unbind.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.ixrotro.smell.shop.R;

public class CustomServiceTXActivity_ViewBinding implements Unbinder {
    private CustomServiceTXActivity target;

    @UiThread
    public CustomServiceTXActivity_ViewBinding(CustomServiceTXActivity target) {
        // With no source view given, the lookup searches the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomServiceTXActivity_ViewBinding(CustomServiceTXActivity target, View source) {
        this.target = target;

        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.custom_service_tx_act_chat_layout, "field 'chatLayout'", ChatLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomServiceTXActivity target = this.target;
        // unbind works only once: target is cleared before the field, so a second call throws
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatLayout = null;
    }
}
