/*
 * Connects SelectClassifyActivity to its layout. The constructor looks up each required view under
 * the source view, assigns the annotated fields and attaches click listeners that forward to
 * actBack or clickAddClassify. It keeps the clicked views so unbind can detach their listeners.
 * unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.ClassifiySlidingTabLayout;
import com.ixrotro.smell.shop.ui.ScrollViewPager;

public class SelectClassifyActivity_ViewBinding implements Unbinder {
  private SelectClassifyActivity target;

  private View titleView;
  private View addClassifyView;
  private View backView;

  @UiThread
  public SelectClassifyActivity_ViewBinding(SelectClassifyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassifyActivity_ViewBinding(final SelectClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.select_shop_act_sliding_tab_layout, "field 'slidingTabLayout'", ClassifiySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.select_shop_act_view_pager, "field 'viewPager'", ScrollViewPager.class);
    // The title view serves both as the showTitle field and as a second trigger for actBack, so
    // one lookup feeds both uses.
    view = Utils.findRequiredView(source, R.id.select_shop_act_title, "field 'showTitle' and method 'actBack'");
    target.showTitle = Utils.castView(view, R.id.select_shop_act_title, "field 'showTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shop_act_add_classify, "field 'addClassify' and method 'clickAddClassify'");
    target.addClassify = view;
    addClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shop_act_back, "method 'actBack'");
    backView = view;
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
    SelectClassifyActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so any later call fails here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.showTitle = null;
    target.addClassify = null;

    titleView.setOnClickListener(null);
    titleView = null;
    addClassifyView.setOnClickListener(null);
    addClassifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
