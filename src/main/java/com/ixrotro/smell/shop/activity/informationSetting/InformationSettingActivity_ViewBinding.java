/*
 * Attaches the five click handlers of InformationSettingActivity: the back and title views call
 * actBack, and the three menu rows call the methods that start the other settings screens. No view
 * is written into the activity, so unbind only clears the target and detaches the listeners. The
 * views are held in fields for that purpose alone.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * 消息设置
 */
public class InformationSettingActivity_ViewBinding implements Unbinder {
    private InformationSettingActivity target;

    private View viewBack;
    private View viewTitle;
    private View viewQuickReplySetting;
    private View viewAutoRecovery;
    private View viewInformationNotificationMessage;

    @UiThread
    public InformationSettingActivity_ViewBinding(InformationSettingActivity target) {
        // Looks views up from the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationSettingActivity_ViewBinding(final InformationSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the handler method if the layout lacks the id, so
        // layout ids and handler ids must stay in step.
        view = Utils.findRequiredView(source, R.id.information_setting_act_back, "method 'actBack'");
        viewBack = view;
        // The debouncing listener ignores a tap that follows another too quickly, which keeps a
        // fast double tap from firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_setting_act_title, "method 'actBack'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_setting_click_to_quick_reply_setting, "method 'clickToQuickReplySetting'");
        viewQuickReplySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToQuickReplySetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_setting_click_to_auto_recovery, "method 'clickToAutoRecovery'");
        viewAutoRecovery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToAutoRecovery();
            }
        });
        view = Utils.findRequiredView(source, R.id.information_setting_click_to_information_notification_message, "method 'clickToInformationNotificationMessage'");
        viewInformationNotificationMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToInformationNotificationMessage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null; there is no activity field to
        // reset, so only the five listeners and view references are dropped.
        InformationSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewQuickReplySetting.setOnClickListener(null);
        viewQuickReplySetting = null;
        viewAutoRecovery.setOnClickListener(null);
        viewAutoRecovery = null;
        viewInformationNotificationMessage.setOnClickListener(null);
        viewInformationNotificationMessage = null;
    }
}
