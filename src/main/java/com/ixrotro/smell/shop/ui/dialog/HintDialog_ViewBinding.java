/*
 * Binds HintDialog's title TextView and its confirm TextView. The confirm view serves both as the
 * clickConfirm field and as the click target that calls confirm. unbind nulls both fields,
 * detaches the listener and throws if the bindings were already cleared.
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

public class HintDialog_ViewBinding implements Unbinder {
  private HintDialog target;

  private View confirmView;

  @UiThread
  public HintDialog_ViewBinding(HintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintDialog_ViewBinding(final HintDialog target, View source) {
    this.target = target;

    View view;
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.hint_dialog_layout_show_title, "field 'showTitle'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.hint_dialog_layout_confirm, "field 'clickConfirm' and method 'confirm'");
    // Throws if the confirm id is not a TextView; the same view then gets the click listener
    // below.
    target.clickConfirm = Utils.castView(view, R.id.hint_dialog_layout_confirm, "field 'clickConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    // Once cleared, setConfirm sees null and only stores the text instead of updating the button.
    target.clickConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
