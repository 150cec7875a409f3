/*
 * Connects ShopOpeningProcessTypeActivity's two option text views and its back and title views to
 * the activity through ButterKnife. The two options are stored as activity fields, and each
 * forwards its clicks to its navigation method; back and title both call actBack. Every listener
 * is debounced, and every clickable view is kept so that unbind can detach it. unbind may run only
 * once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningProcessTypeActivity_ViewBinding implements Unbinder {
  private ShopOpeningProcessTypeActivity target;

  private View view7f09060f;

  private View view7f090610;

  private View view7f090568;

  private View view7f090571;

  @UiThread
  public ShopOpeningProcessTypeActivity_ViewBinding(ShopOpeningProcessTypeActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningProcessTypeActivity_ViewBinding(final ShopOpeningProcessTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tvEntity, "field 'mTvEntity' and method 'entityNavigate'");
    target.mTvEntity = Utils.castView(view, R.id.tvEntity, "field 'mTvEntity'", TextView.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entityNavigate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPersonal, "field 'mtvPersonal' and method 'personalNavigate'");
    target.mtvPersonal = Utils.castView(view, R.id.tvPersonal, "field 'mtvPersonal'", TextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalNavigate();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_back, "method 'actBack'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_title, "method 'actBack'");
    view7f090571 = view;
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
    ShopOpeningProcessTypeActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEntity = null;
    target.mtvPersonal = null;

    // Detaching the listener before dropping the view reference stops the view from keeping the
    // activity alive through the listener.
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
