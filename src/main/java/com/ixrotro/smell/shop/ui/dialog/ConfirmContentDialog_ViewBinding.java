/*
 * Fills ConfirmContentDialog's two TextView fields from the layout. It routes clicks on the cancel
 * and confirm views to the dialog's cancle and confirm methods, passing the clicked view on. Those
 * two views are held only here, not in the dialog, so that unbind can take their listeners off.
 * unbind then throws if it is run again.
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

/**
 * Binds the title and content texts and the cancel and confirm buttons.
 */
public class ConfirmContentDialog_ViewBinding implements Unbinder {
  private ConfirmContentDialog target;

  private View cancleView;

  private View confirmView;

  @UiThread
  public ConfirmContentDialog_ViewBinding(ConfirmContentDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmContentDialog_ViewBinding(final ConfirmContentDialog target, View source) {
    this.target = target;

    View view;
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.confirm_content_dialog_layout_show_title, "field 'showTitle'", TextView.class);
    target.showContent = Utils.findRequiredViewAsType(source, R.id.confirm_content_dialog_layout_show_content, "field 'showContent'", TextView.class);
    // The cancel view gets only a click listener and no dialog field. A missing id throws, with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.confirm_content_dialog_layout_cancle, "method 'cancle'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_content_dialog_layout_confirm, "method 'confirm'");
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
    ConfirmContentDialog target = this.target;
    // target is cleared first, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.showContent = null;

    // Listeners are removed through the views held here, because the dialog has no fields for
    // them.
    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
