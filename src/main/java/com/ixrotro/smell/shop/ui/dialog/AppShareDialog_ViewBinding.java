/*
 * Connects AppShareDialog's share list view and close button to the dialog, by assigning the field
 * and routing clicks to close, and undoes both in unbind.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AppShareDialog_ViewBinding implements Unbinder {
  private AppShareDialog target;

  private View view7f0901d9;

  @UiThread
  public AppShareDialog_ViewBinding(AppShareDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareDialog_ViewBinding(final AppShareDialog target, View source) {
    this.target = target;

    View view;
    target.showShareList = Utils.findRequiredViewAsType(source, R.id.app_share_dialog_show_share_list, "field 'showShareList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fish_follow_share_dialog_close, "method 'close'");
    view7f0901d9 = view;
    // The debounced listener forwards the click to the dialog's close method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareDialog target = this.target;
    // Calling unbind a second time fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showShareList = null;

    // Removing the listener stops the close button from keeping a reference to the dialog.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
  }
}
