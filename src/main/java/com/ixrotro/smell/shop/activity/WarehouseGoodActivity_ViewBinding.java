/*
 * Connects WarehouseGoodActivity's tab list and pager fields and sends taps on the back button and
 * the title to actBack, passing along the tapped view. The views with listeners are stored so
 * unbind can detach them. unbind clears the activity's fields and throws if it is called a second
 * time.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class WarehouseGoodActivity_ViewBinding implements Unbinder {
  private WarehouseGoodActivity target;

  private View view7f09064b;

  private View view7f09064d;

  @UiThread
  public WarehouseGoodActivity_ViewBinding(WarehouseGoodActivity target) {
    // Uses the decor view as the search root, so this constructor runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseGoodActivity_ViewBinding(final WarehouseGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails right away if the id is missing or the view has another type,
    // rather than leaving the field null.
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_good_act_tab_recycler_view, "field 'tabRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.warehouse_good_act_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.warehouse_good_act_back, "method 'actBack'");
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_act_title, "method 'actBack'");
    view7f09064d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseGoodActivity target = this.target;
    // Once target is null the stored views have been cleared as well, so a repeated call is
    // rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecyclerView = null;
    target.viewPager = null;

    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f09064d.setOnClickListener(null);
    view7f09064d = null;
  }
}
