/*
 * Binds the back, title and finish views of ShopOpeningSuccessActivity to its actBack method
 * through ButterKnife, using debounced listeners, and keeps each view so that unbind can detach
 * its listener. No view is stored on the activity itself, so unbind only clears listeners.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningSuccessActivity_ViewBinding implements Unbinder {
  private ShopOpeningSuccessActivity target;

  private View view7f090575;

  private View view7f090577;

  private View view7f090576;

  @UiThread
  public ShopOpeningSuccessActivity_ViewBinding(ShopOpeningSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningSuccessActivity_ViewBinding(final ShopOpeningSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_opening_success_act_back, "method 'actBack'");
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_success_act_title, "method 'actBack'");
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // All three views lead to the same actBack, so every way out of the success screen posts the
    // same events.
    view = Utils.findRequiredView(source, R.id.shop_opening_success_act_click_over, "method 'actBack'");
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because this binding sets no activity fields, it needs no local copy of the target. Clearing
    // the target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
  }
}
