/*
 * Connects SaleGoodClickMorePopupWindow to its inflated layout. The constructor looks up the four
 * item views by id, stores the share view in the popup's shareLayout field, and gives each view a
 * debouncing click listener that calls the matching popup method. unbind reverses this and may run
 * only once.
 */
package com.ixrotro.smell.shop.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SaleGoodClickMorePopupWindow_ViewBinding implements Unbinder {
  private SaleGoodClickMorePopupWindow target;

  private View view7f09045b;

  private View view7f090458;

  private View view7f09045a;

  private View view7f090459;

  @UiThread
  public SaleGoodClickMorePopupWindow_ViewBinding(SaleGoodClickMorePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so every id looked up here must exist in the popup layout.
    view = Utils.findRequiredView(source, R.id.sale_good_act_click_more_popup_layout_share_layout, "field 'shareLayout' and method 'clickShare'");
    target.shareLayout = Utils.castView(view, R.id.sale_good_act_click_more_popup_layout_share_layout, "field 'shareLayout'", ViewGroup.class);
    view7f09045b = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches clickShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_good_act_click_more_popup_layout_analysis_layout, "method 'clickAnalysis'");
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_good_act_click_more_popup_layout_lower_shelf_layout, "method 'clickLowerShelf'");
    view7f09045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLowerShelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_good_act_click_more_popup_layout_extension_layout, "method 'clickExtension'");
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickExtension();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGoodClickMorePopupWindow target = this.target;
    // A second unbind throws instead of silently doing nothing. target is nulled right away so
    // that this check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLayout = null;

    // Removing each listener drops its reference to the popup before the view field itself is
    // nulled.
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
  }
}
