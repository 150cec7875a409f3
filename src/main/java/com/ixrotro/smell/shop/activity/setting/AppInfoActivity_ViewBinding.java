/*
 * Connects AppInfoActivity to its layout. It looks up the version text view into versionName and
 * attaches a click listener to each of six views: two call actBack, and the others call
 * getNewVersion, clickIntroduction, clickTermsService or clickPrivacyPolicy. Every clickable view
 * is held in its own field so that unbind can remove its listener later. The listeners are
 * DebouncingOnClickListener instances, which drop further clicks until the main thread has handled
 * the first, so a quick double tap does not open two screens. unbind releases the activity and all
 * six views and may be called only once.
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

public class AppInfoActivity_ViewBinding implements Unbinder {
  private AppInfoActivity target;

  private View view2131296408;

  private View view2131296409;

  private View view2131296410;

  private View view2131296411;

  private View view2131296413;

  private View view2131296417;

  @UiThread
  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks this id or the view is not a TextView, rather
    // than leaving the field null.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.app_info_act_version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_info_act_back, "method 'actBack'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_info_act_title, "method 'actBack'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_info_act_get_new_version, "method 'getNewVersion'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_info_act_introduction, "method 'clickIntroduction'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_info_act_terms_service, "method 'clickTermsService'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTermsService();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_info_act_privacy_policy, "method 'clickPrivacyPolicy'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoActivity target = this.target;
    // The target field doubles as the bound flag: a second call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;

    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
