/*
 * Wires the three item views of WarehouseGoodOffShelfClickMorePopupWindow from its inflated
 * layout. Each view gets a debouncing click listener that calls clickAnalysis, clickUpperShelf or
 * clickEdit. The popup has no bound fields, so only listeners are set here and later cleared by
 * unbind.
 */
package com.ixrotro.smell.shop.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class WarehouseGoodOffShelfClickMorePopupWindow_ViewBinding implements Unbinder {
  private WarehouseGoodOffShelfClickMorePopupWindow target;

  private View view7f090666;

  private View view7f090668;

  private View view7f090667;

  @UiThread
  public WarehouseGoodOffShelfClickMorePopupWindow_ViewBinding(
      WarehouseGoodOffShelfClickMorePopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so all three ids must stay in the off-shelf popup
    // layout.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_analysis_layout, "method 'clickAnalysis'");
    view7f090666 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_upper_shelf_layout, "method 'clickUpperShelf'");
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickUpperShelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_edit_layout, "method 'clickEdit'");
    view7f090667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. Clearing the listeners below releases the popup they capture.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090666.setOnClickListener(null);
    view7f090666 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f090667.setOnClickListener(null);
    view7f090667 = null;
  }
}
