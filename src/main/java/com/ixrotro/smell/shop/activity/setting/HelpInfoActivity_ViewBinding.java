/*
 * Binds HelpInfoActivity's two text fields and gives the back button and the title debounced
 * clicks that both call actBack. unbind clears the target first, then the fields, then the two
 * listeners.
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

/**
 * Binds HelpInfoActivity's title and content texts, and the back and title clicks.
 */
public class HelpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value here means the bindings were already cleared.
   */
  private HelpInfoActivity target;

  private View backView;

  private View titleView;

  @UiThread
  public HelpInfoActivity_ViewBinding(HelpInfoActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpInfoActivity_ViewBinding(final HelpInfoActivity target, View source) {
    this.target = target;

    View view;
    // Both texts are required; a missing id or a view of the wrong type throws, naming the field.
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_info_act_help_title, "field 'helpTitle'", TextView.class);
    target.helpContent = Utils.findRequiredViewAsType(source, R.id.help_info_act_help_content, "field 'helpContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_info_act_back, "method 'actBack'");
    backView = view;
    // The debouncing listener suppresses rapid repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title closes the screen just as the back button does.
    view = Utils.findRequiredView(source, R.id.help_info_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpInfoActivity target = this.target;
    // A second unbind throws here instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpTitle = null;
    target.helpContent = null;

    // Listeners are removed so the views stop calling actBack on the activity.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
