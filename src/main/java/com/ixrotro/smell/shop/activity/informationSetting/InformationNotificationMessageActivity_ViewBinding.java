/*
 * Wires InformationNotificationMessageActivity to its layout: the constructor finds the TextView
 * that shows the chosen alert and sets click listeners that call clickIMMessage on one view and
 * actBack on the back and title views, and unbind clears all of them again. The three clickable
 * views are stored only so unbind can detach their listeners.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * 信息通知消息
 */
public class InformationNotificationMessageActivity_ViewBinding implements Unbinder {
    private InformationNotificationMessageActivity target;

    private View viewImMessage;
    private View viewBack;
    private View viewTitle;

    @UiThread
    public InformationNotificationMessageActivity_ViewBinding(InformationNotificationMessageActivity target) {
        // The decor view serves as the lookup root, which needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationNotificationMessageActivity_ViewBinding(final InformationNotificationMessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view found is not a TextView.
        target.showIMMessage = Utils.findRequiredViewAsType(source, R.id.information_notification_message_act_show_im_message, "field 'showIMMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_notification_message_act_click_im_message, "method 'clickIMMessage'");
        viewImMessage = view;
        // The debouncing listener drops a tap that arrives too soon after another, so a quick
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIMMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_notification_message_act_back, "method 'actBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_notification_message_act_title, "method 'actBack'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call because target is nulled first; afterwards neither the
        // activity's field nor the three listeners keep a reference between the views and the
        // activity.
        InformationNotificationMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showIMMessage = null;

        viewImMessage.setOnClickListener(null);
        viewImMessage = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
