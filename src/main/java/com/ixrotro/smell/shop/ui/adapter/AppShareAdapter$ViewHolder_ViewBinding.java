/*
 * Binds an AppShareAdapter.ViewHolder to its inflated item view. The constructor finds the image
 * and title views and stores them in the holder's fields, then sends clicks on the parent layout
 * to clickParent through ButterKnife's debouncing click listener. unbind undoes this once: it
 * nulls the holder's fields and removes that listener.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AppShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppShareAdapter.ViewHolder target;

  private View view7f0901ea;

  @UiThread
  public AppShareAdapter$ViewHolder_ViewBinding(final AppShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showImage = Utils.findRequiredViewAsType(source, R.id.fish_push_share_item_show_image, "field 'showImage'", ImageView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.fish_push_share_item_show_title, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fish_push_share_item_parent_layout, "method 'clickParent'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared before anything else, so a second unbind
    // throws here and does not touch the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showTitle = null;

    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
