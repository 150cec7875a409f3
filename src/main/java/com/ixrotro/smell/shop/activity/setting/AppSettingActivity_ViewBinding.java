/*
 * Connects AppSettingActivity to its layout. The version text view goes into appVersion, and five
 * views get click listeners: back and title both call actBack, and the others call
 * clickAboutSmell, clickChangePassword or clickToNotificationMessage. Each clickable view is kept
 * in a field so that unbind can detach its listener and drop the reference. The listeners are
 * DebouncingOnClickListener instances, which ignore further clicks until the first one has been
 * handled, so a double tap on the change-password row does not start two phone lookups.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  private View view2131296338;

  private View view2131296339;

  private View view2131296341;

  private View view2131296343;

  private View view2131296345;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here with an exception naming the field, not later as a
    // null field.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_setting_act_app_version, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_setting_act_back, "method 'actBack'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_act_title, "method 'actBack'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_act_click_about_smell, "method 'clickAboutSmell'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAboutSmell();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_act_click_change_password, "method 'clickChangePassword'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_act_click_to_notification_message, "method 'clickToNotificationMessage'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToNotificationMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingActivity target = this.target;
    // Unbinding twice is an error: target is nulled on the first call, and this check throws on
    // the next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
