/*
 * Finds LoadingDialog's message text view and loading image in the dialog's window and assigns
 * them to its fields. unbind clears both fields and throws if it is called a second time. No
 * listeners are attached, so the target is the only thing it keeps.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // The window's decor view is the lookup root, so getWindow() must not return null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected type.
    target.showTextStr = Utils.findRequiredViewAsType(source, R.id.loading_dialog_layout_text_str, "field 'showTextStr'", TextView.class);
    target.showLoading = Utils.findRequiredViewAsType(source, R.id.loading_dialog_layout_show_loading, "field 'showLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTextStr = null;
    target.showLoading = null;
  }
}
