/*
 * Binds GoodShareDialog's share grid field and its close button. The RecyclerView found in the
 * decor view is stored in showShareList, and the close view's taps go to close. unbind clears both
 * and throws if called a second time.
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

public class GoodShareDialog_ViewBinding implements Unbinder {
  private GoodShareDialog target;

  private View closeView;

  @UiThread
  public GoodShareDialog_ViewBinding(GoodShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShareDialog_ViewBinding(final GoodShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; onCreate relies on this being
    // set before it attaches the adapter.
    target.showShareList = Utils.findRequiredViewAsType(source, R.id.app_share_dialog_show_share_list, "field 'showShareList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fish_follow_share_dialog_close, "method 'close'");
    closeView = view;
    // Debounced, so a fast double tap on close calls close only once.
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
    GoodShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, showShareList is null, so any later use of it in the dialog would fail.
    target.showShareList = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
