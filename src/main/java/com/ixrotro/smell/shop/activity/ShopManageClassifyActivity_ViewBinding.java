/*
 * Connects ShopManageClassifyActivity's layout views to its fields and click handlers, and unbind
 * undoes those connections. The one-argument constructor searches from the activity's decor view.
 * The two-argument constructor finds each required view by id, assigns it to the activity and
 * attaches debouncing click listeners that call reLoadData or actBack. Views that get listeners
 * are also stored here so unbind can detach them. unbind runs once and nulls every field it set.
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

public class ShopManageClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. Null afterwards, which marks the bindings as cleared.
   */
  private ShopManageClassifyActivity target;

  private View view7f09032b;

  private View view7f090329;

  private View view7f09032e;

  @UiThread
  public ShopManageClassifyActivity_ViewBinding(ShopManageClassifyActivity target) {
    // The lookup root is the window's decor view, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageClassifyActivity_ViewBinding(final ShopManageClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.manage_classify_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.manage_classify_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The empty-state layout is both a field and a tap target. One lookup serves the cast on the
    // next line and the reload listener below.
    view = Utils.findRequiredView(source, R.id.manage_classify_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.manage_classify_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.manage_classify_act_back, "method 'actBack'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The back button and the title both close the screen through actBack, so each one needs its
    // own listener and its own stored view.
    view = Utils.findRequiredView(source, R.id.manage_classify_act_title, "method 'actBack'");
    view7f09032e = view;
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
    ShopManageClassifyActivity target = this.target;
    // A second unbind fails here before it can dereference view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    // Detaching the listeners drops their references to the activity, since each anonymous
    // listener captures the target.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
  }
}
