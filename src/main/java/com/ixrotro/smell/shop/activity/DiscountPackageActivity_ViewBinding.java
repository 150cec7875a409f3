/*
 * Connects DiscountPackageActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's public fields, and attaches click listeners that call reLoadData,
 * actBack and addDiscountPackage. Each clickable view is also kept in a field of its own so unbind
 * can detach its listener. unbind clears the activity's fields and those listeners, and can
 * succeed only once per binding.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class DiscountPackageActivity_ViewBinding implements Unbinder {
  private DiscountPackageActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131296629;

  private View view2131296635;

  private View view2131296628;

  private View view2131296631;

  @UiThread
  public DiscountPackageActivity_ViewBinding(DiscountPackageActivity target) {
    // Without a given root, the search starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPackageActivity_ViewBinding(final DiscountPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discount_package_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.discount_package_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The empty-state layout is both a bound field and a click target, so it is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.discount_package_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.discount_package_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131296631 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // The back button and the title both call actBack.
    view = Utils.findRequiredView(source, R.id.discount_package_act_back, "method 'actBack'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_package_act_title, "method 'actBack'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_package_act_add_discount_package, "method 'addDiscountPackage'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDiscountPackage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Removing the listeners means the views no longer reference the activity through them.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
