/*
 * Wires one grandchild category row to its holder by finding the name TextView, the selection
 * marker and the divider views. Taps on the row's parent layout are sent to the holder's
 * parentLayout method along with the tapped view. The parent view is kept so that unbind can
 * remove its listener; unbind also clears the three holder fields, and a second call throws
 * IllegalStateException.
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

public class StoreGrandChildClassifyAdpater$ViewHolder_ViewBinding implements Unbinder {
  private StoreGrandChildClassifyAdpater.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public StoreGrandChildClassifyAdpater$ViewHolder_ViewBinding(
      final StoreGrandChildClassifyAdpater.ViewHolder target, View source) {
    this.target = target;

    target.showName = Utils.findRequiredViewAsType(source, R.id.store_classify_layout_item_show_name, "field 'showName'", TextView.class);
    target.isSelect = Utils.findRequiredView(source, R.id.store_classify_layout_item_is_select, "field 'isSelect'");
    target.showLine = Utils.findRequiredView(source, R.id.store_classify_layout_item_show_line, "field 'showLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.store_classify_layout_item_parent_layout, "method 'parentLayout'");
    parentLayoutView = view;
    // Clicks pass through a debouncing wrapper, so rapid repeat taps reach parentLayout only once
    // until the main thread resets it.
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
    StoreGrandChildClassifyAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.isSelect = null;
    target.showLine = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
