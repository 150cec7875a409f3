/*
 * Binds the activity's header views, tab layout and pager by id, and attaches click handlers to
 * the back and title controls, both of which call actBack. The one-argument constructor searches
 * from the window's decor view, so the content view must be set before binding. unbind clears
 * every bound field, detaches both click listeners and may run only once.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;

public class GoodAnalysisInfoActivity_ViewBinding implements Unbinder {
  private GoodAnalysisInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the back control.
   */
  private View view7f09022f;

  /**
   * Kept so unbind can remove the click listener from the title.
   */
  private View view7f09023a;

  @UiThread
  public GoodAnalysisInfoActivity_ViewBinding(GoodAnalysisInfoActivity target) {
    // Searching from the decor view finds any id in the activity's window once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAnalysisInfoActivity_ViewBinding(final GoodAnalysisInfoActivity target, View source) {
    this.target = target;

    View view;
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodStock = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_stock, "field 'showGoodStock'", TextView.class);
    target.showGoodSalesVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_sales_volume, "field 'showGoodSalesVolume'", TextView.class);
    target.showGoodVisible = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_visible, "field 'showGoodVisible'", TextView.class);
    target.showGoodUpdateTime = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_good_update_time, "field 'showGoodUpdateTime'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.showArrowRight = Utils.findRequiredView(source, R.id.good_analysis_info_act_show_arrow_right, "field 'showArrowRight'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.good_analysis_info_act_back, "method 'actBack'");
    view7f09022f = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before it
    // calls actBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_analysis_info_act_title, "method 'actBack'");
    view7f09023a = view;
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
    GoodAnalysisInfoActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
    target.showGoodStock = null;
    target.showGoodSalesVolume = null;
    target.showGoodVisible = null;
    target.showGoodUpdateTime = null;
    target.showArrowRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the activity held through target.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
