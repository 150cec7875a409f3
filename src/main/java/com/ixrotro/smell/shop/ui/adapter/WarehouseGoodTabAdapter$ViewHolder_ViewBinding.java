/*
 * Binds the tab title TextView of a WarehouseGoodTabAdapter row to the holder's showTitle field
 * and sends its clicks to the holder's clickParent. It keeps the clicked view so unbind can detach
 * the listener; unbind may run only once.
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

public class WarehouseGoodTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarehouseGoodTabAdapter.ViewHolder target;

  private View showTitleView;

  @UiThread
  public WarehouseGoodTabAdapter$ViewHolder_ViewBinding(final WarehouseGoodTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The title view is both the bound field and the click source; castView then checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.warehouse_good_tab_layout_item_show_title, "field 'showTitle' and method 'clickParent'");
    target.showTitle = Utils.castView(view, R.id.warehouse_good_tab_layout_item_show_title, "field 'showTitle'", TextView.class);
    showTitleView = view;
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
    WarehouseGoodTabAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;

    showTitleView.setOnClickListener(null);
    showTitleView = null;
  }
}
