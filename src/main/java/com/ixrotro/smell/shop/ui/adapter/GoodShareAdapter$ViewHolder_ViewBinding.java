/*
 * Wires one GoodShareAdapter.ViewHolder to its row. The icon and title TextViews are stored in the
 * holder, and the row's parent layout gets a click listener that calls the holder's clickParent.
 * The layout is kept in a field so unbind can remove that listener before clearing everything.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodShareAdapter.ViewHolder target;

  private View parentLayout;

  @UiThread
  public GoodShareAdapter$ViewHolder_ViewBinding(final GoodShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.fish_push_share_item_show_icon, "field 'showIcon'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.fish_push_share_item_show_title, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fish_push_share_item_parent_layout, "method 'clickParent'");
    parentLayout = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches clickParent only once.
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
    GoodShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showIcon = null;
    target.showTitle = null;

    parentLayout.setOnClickListener(null);
    parentLayout = null;
  }
}
