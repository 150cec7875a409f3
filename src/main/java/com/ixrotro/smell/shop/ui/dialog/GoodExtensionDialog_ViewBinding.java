/*
 * Wires GoodExtensionDialog's four click targets after its content view is set. It finds each
 * required view in the window's decor view and keeps a reference to it. A debounced listener on
 * each view calls the matching handler on the dialog. The dialog has no bound fields, so unbind
 * only drops the target, detaches the listeners and clears the kept references.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodExtensionDialog_ViewBinding implements Unbinder {
  private GoodExtensionDialog target;

  private View couponLayoutView;

  private View discountPackageLayoutView;

  private View discountLayoutView;

  private View cancleView;

  @UiThread
  public GoodExtensionDialog_ViewBinding(GoodExtensionDialog target) {
    // Uses the decor view, so this must run after setContentView, which onCreate ensures by
    // binding after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodExtensionDialog_ViewBinding(final GoodExtensionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.good_extension_dialog_layout_coupoon_layout, "method 'clickCoupoonLayout'");
    couponLayoutView = view;
    // Debouncing stops a quick double tap from launching the coupon screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupoonLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_extension_dialog_layout_discount_package_layout, "method 'clickDiscountPackageLayout'");
    discountPackageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiscountPackageLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_extension_dialog_layout_discount_layout, "method 'clickDiscountLayout'");
    discountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiscountLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_extension_dialog_layout_cancle, "method 'camcleDialog'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camcleDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind; without the check the null view fields below would throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    discountPackageLayoutView.setOnClickListener(null);
    discountPackageLayoutView = null;
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
