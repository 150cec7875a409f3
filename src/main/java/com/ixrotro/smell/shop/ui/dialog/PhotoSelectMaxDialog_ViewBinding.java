/*
 * Connects a PhotoSelectMaxDialog to its layout. The constructor finds a TextView under a root
 * view and stores it in the dialog's showTile field, then sends clicks on a second view to
 * clickKnow. unbind undoes both links and may run only once.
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

public class PhotoSelectMaxDialog_ViewBinding implements Unbinder {
  private PhotoSelectMaxDialog target;

  private View viewClickKnow;

  @UiThread
  public PhotoSelectMaxDialog_ViewBinding(PhotoSelectMaxDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectMaxDialog_ViewBinding(final PhotoSelectMaxDialog target, View source) {
    this.target = target;

    View view;
    target.showTile = Utils.findRequiredViewAsType(source, R.id.photo_select_max_dialog_layout_show_title, "field 'showTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_select_max_dialog_layout_click_know, "method 'clickKnow'");
    viewClickKnow = view;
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
    PhotoSelectMaxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTile = null;

    // Removing the listener stops the clicked view from reaching the dialog through the anonymous
    // listener once unbinding is done.
    viewClickKnow.setOnClickListener(null);
    viewClickKnow = null;
  }
}
