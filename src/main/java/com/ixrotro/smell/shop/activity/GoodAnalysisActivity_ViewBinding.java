/*
 * Binds the goods statistics screen's views by resource id into the activity's public fields and
 * attaches click handlers to four views. The handlers call reLoadData, actBack (wired to both the
 * back button and the title) and clickSearchLayout. Each handler is a DebouncingOnClickListener.
 * unbind clears the fields and the listeners and may run only once.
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

public class GoodAnalysisActivity_ViewBinding implements Unbinder {
  private GoodAnalysisActivity target;

  private View showNullLayoutView;
  private View backView;
  private View titleView;
  private View searchLayoutView;

  @UiThread
  public GoodAnalysisActivity_ViewBinding(GoodAnalysisActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAnalysisActivity_ViewBinding(final GoodAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.good_analysis_act_tab_layout, "field 'tabLayout'", ViewCommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_analysis_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.good_analysis_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // This view is looked up once and then used both as the showNullLayout field, after a cast to
    // ViewGroup, and as the reload click target.
    view = Utils.findRequiredView(source, R.id.good_analysis_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.good_analysis_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    // The views are also kept here so unbind can remove their listeners after the activity's
    // fields are cleared.
    showNullLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_analysis_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title gets its own listener that also calls actBack, so tapping either the back button
    // or the title closes the screen.
    view = Utils.findRequiredView(source, R.id.good_analysis_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_analysis_act_click_search_layout, "method 'clickSearchLayout'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAnalysisActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a listener-driven call after this point cannot reach
    // the activity through the binding.
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Removing the listeners drops their references to the activity, and nulling the held views
    // releases them.
    showNullLayoutView.setOnClickListener(null);
    showNullLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
