/*
 * Connects a SelectQuickResponseActivity's recycler view field and three clickable views, then
 * undoes that wiring on unbind. The constructor finds each view inside the source view, defaulting
 * to the activity's decor view, and routes clicks through debouncing listeners: back and title go
 * to actBack, the add view goes to clickAdd. unbind may run only once; it clears the field,
 * detaches every listener and drops the stored views.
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

public class SelectQuickResponseActivity_ViewBinding implements Unbinder {
  private SelectQuickResponseActivity target;

  /**
   * Each stored view exists only so unbind can remove its listener afterwards.
   */
  private View view2131296481;

  private View view2131297456;

  private View view2131297180;

  @UiThread
  public SelectQuickResponseActivity_ViewBinding(SelectQuickResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQuickResponseActivity_ViewBinding(final SelectQuickResponseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view found there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_quick_response_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_quick_response_act_back, "method 'actBack'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_quick_response_act_title, "method 'actBack'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_quick_response_act_add, "method 'clickAdd'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuickResponseActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
