/*
 * Connects a QuickReplySettingActivity's views to its fields and click handlers, and undoes that
 * wiring on unbind. The constructor finds the recycler view and four clickable views inside the
 * source view, keeps each clickable view in a field, and routes its clicks through a debouncing
 * listener to actBack, clickAdd or clickDelete. unbind clears the activity's field, detaches every
 * listener and drops the stored views, and it can succeed only once per binding.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class QuickReplySettingActivity_ViewBinding implements Unbinder {
  private QuickReplySettingActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener and release it.
   */
  private View view2131297218;

  private View view2131297456;

  private View view2131296481;

  private View view2131296717;

  @UiThread
  public QuickReplySettingActivity_ViewBinding(QuickReplySettingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickReplySettingActivity_ViewBinding(final QuickReplySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent, and this one also throws when
    // the view is not a RecyclerView, so a layout mismatch fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quick_reply_setting_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_act_back, "method 'actBack'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title and the back button both run actBack, so either one closes the screen.
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_act_title, "method 'actBack'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_act_click_add, "method 'clickAdd'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_act_click_delete, "method 'clickDelete'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickReplySettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's reference keeps it from using the recycler view after unbinding.
    target.recyclerView = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
