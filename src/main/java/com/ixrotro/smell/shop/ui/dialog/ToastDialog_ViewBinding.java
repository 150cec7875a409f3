/*
 * Wires ToastDialog's views: looks up the title and confirm TextViews into showTile and
 * clickConfirm, and sends confirm clicks to clickKnow along with the clicked view. unbind clears
 * both fields again and detaches the listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ToastDialog_ViewBinding implements Unbinder {
  private ToastDialog target;

  private View view2131297794;

  @UiThread
  public ToastDialog_ViewBinding(ToastDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToastDialog_ViewBinding(final ToastDialog target, View source) {
    this.target = target;

    View view;
    target.showTile = Utils.findRequiredViewAsType(source, R.id.toast_dialog_layout_show_title, "field 'showTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toast_dialog_layout_click_know, "field 'clickConfirm' and method 'clickKnow'");
    target.clickConfirm = Utils.castView(view, R.id.toast_dialog_layout_click_know, "field 'clickConfirm'", TextView.class);
    // Kept so unbind can remove the listener from the same view after the dialog's fields are
    // cleared.
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKnow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialog target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTile = null;
    target.clickConfirm = null;

    view2131297794.setOnClickListener(null);
    view2131297794 = null;
  }
}
