/*
 * Connects ShopClassifyActivity to its layout: the constructor finds each bound view in source,
 * stores it in the activity's public field, and attaches click listeners that forward to
 * reLoadData, actBack, clickAddClassify and clickManageClassify. Each clickable view is also kept
 * in a field here so that unbind can remove its listener. unbind then clears the activity's fields
 * and these references, and it may run only once.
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

public class ShopClassifyActivity_ViewBinding implements Unbinder {
  private ShopClassifyActivity target;

  private View view2131297513;

  private View view2131297511;

  private View view2131297516;

  private View view2131297510;

  private View view2131296850;

  @UiThread
  public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target) {
    // Binds against the window's decor view, so it needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassifyActivity_ViewBinding(final ShopClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_classify_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.shop_classify_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // showNullLayout is both a field and a click target, so one lookup serves both: the view is
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.shop_classify_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.shop_classify_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131297513 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving right after
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // The back button and the title both call actBack, each passing the clicked view.
    view = Utils.findRequiredView(source, R.id.shop_classify_act_back, "method 'actBack'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_classify_act_title, "method 'actBack'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_classify_act_add_classify, "method 'clickAddClassify'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_classify_act_manage_classify, "method 'clickManageClassify'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManageClassify(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
