/*
 * Binds one category row to its holder by storing the name text, the selection marker and the
 * divider views. A tap anywhere on the row's parent layout calls the holder's parentLayout with
 * the tapped view. unbind reverses this by nulling the three fields and removing the click
 * listener, and it throws if the bindings were already cleared.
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

public class StoreChildClassifiyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreChildClassifiyAdapter.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public StoreChildClassifiyAdapter$ViewHolder_ViewBinding(
      final StoreChildClassifiyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showName = Utils.findRequiredViewAsType(source, R.id.store_classify_layout_item_show_name, "field 'showName'", TextView.class);
    // These two are looked up as plain View with no type check, which matches the View fields in
    // the holder.
    target.isSelect = Utils.findRequiredView(source, R.id.store_classify_layout_item_is_select, "field 'isSelect'");
    target.showLine = Utils.findRequiredView(source, R.id.store_classify_layout_item_show_line, "field 'showLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.store_classify_layout_item_parent_layout, "method 'parentLayout'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChildClassifiyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.isSelect = null;
    target.showLine = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
