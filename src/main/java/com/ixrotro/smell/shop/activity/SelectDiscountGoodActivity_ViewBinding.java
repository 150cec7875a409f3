/*
 * Connects SelectDiscountGoodActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's public fields, and hooks the back, title, confirm and empty-page
 * views to the activity's click methods; unbind later reverses all of it. The constructor must run
 * after the activity's content view is set, since it searches the window's views.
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
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;

public class SelectDiscountGoodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private SelectDiscountGoodActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can detach them.
   */
  private View view2131297433;

  private View view2131297435;

  private View view2131297432;

  private View view2131297440;

  @UiThread
  public SelectDiscountGoodActivity_ViewBinding(SelectDiscountGoodActivity target) {
    // Searches the activity window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDiscountGoodActivity_ViewBinding(final SelectDiscountGoodActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the typed variant also
    // checks the view's class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.select_discount_good_act_tab_layout, "field 'tabLayout'", ViewCommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_discount_good_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.select_discount_good_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The confirm view is both stored in a field and wired to clickConfirm, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.select_discount_good_act_click_confirm, "field 'clickConfirm' and method 'clickConfirm'");
    target.clickConfirm = Utils.castView(view, R.id.select_discount_good_act_click_confirm, "field 'clickConfirm'", TextView.class);
    view2131297433 = view;
    // Debouncing listeners drop a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_discount_good_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.select_discount_good_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // Back and title have no field; both only call actBack.
    view = Utils.findRequiredView(source, R.id.select_discount_good_act_back, "method 'actBack'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_discount_good_act_title, "method 'actBack'");
    view2131297440 = view;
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
    SelectDiscountGoodActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.clickConfirm = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
