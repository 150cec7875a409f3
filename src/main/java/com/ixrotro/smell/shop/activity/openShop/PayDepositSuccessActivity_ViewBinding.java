package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the three exit views of PayDepositSuccessActivity to its actBack method, following
 * ButterKnife's Unbinder contract. The constructor finds each required view under the root, which
 * defaults to the window's decor view, and attaches a debounced click listener. The views are kept
 * only in this object, because the activity has no view fields. unbind removes those listeners and
 * may be called once.
 */
public class PayDepositSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value means the bindings were already released.
   */
  private PayDepositSuccessActivity target;

  private View backView;
  private View titleView;
  private View clickBackView;

  @UiThread
  public PayDepositSuccessActivity_ViewBinding(PayDepositSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositSuccessActivity_ViewBinding(final PayDepositSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws while the binding is built, so the layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.pay_deposit_success_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_deposit_success_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
    // All three listeners call the same actBack, and the shared debounce keeps quick taps on two
    // of them from running it twice in succession.
    view = Utils.findRequiredView(source, R.id.pay_deposit_success_act_click_back, "method 'actBack'");
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity has no view fields to null here, so the field is checked and cleared directly,
    // without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target parameter.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;
  }
}
