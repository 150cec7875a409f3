/*
 * Connects ClipImageActivity to its layout. The constructor finds the crop view and the back and
 * finish buttons in the given root view. It stores the crop view on the activity and wires the
 * buttons to actBack and actOver through debouncing click listeners. unbind reverses this once,
 * clearing the field and both listeners; a second call throws IllegalStateException because target
 * is already null.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.ClipImageView;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View backView;
  private View overView;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // The single-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    target.clipImageView = Utils.findRequiredViewAsType(source, R.id.clip_image_act_clip_image_view, "field 'clipImageView'", ClipImageView.class);
    view = Utils.findRequiredView(source, R.id.clip_image_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_image_act_over, "method 'actOver'");
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actOver(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImageView = null;

    backView.setOnClickListener(null);
    backView = null;
    overView.setOnClickListener(null);
    overView = null;
  }
}
