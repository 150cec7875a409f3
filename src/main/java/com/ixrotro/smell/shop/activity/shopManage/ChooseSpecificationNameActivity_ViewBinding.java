/*
 * Binds ChooseSpecificationNameActivity's list and confirm fields and attaches debouncing click
 * listeners that send the close, back and add controls to onViewClicked. unbind reverses this and
 * may run only once. Unlike the fields, the close, back and add views are kept only here, for
 * removing their listeners.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;

public class ChooseSpecificationNameActivity_ViewBinding implements Unbinder {
  private ChooseSpecificationNameActivity target;

  /**
   * These fields keep the three views that got click listeners, so unbind can detach them.
   */
  private View view7f0902b6;

  private View view7f090094;

  private View view7f090612;

  @UiThread
  public ChooseSpecificationNameActivity_ViewBinding(ChooseSpecificationNameActivity target) {
    // Lookups default to the window's decor view, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSpecificationNameActivity_ViewBinding(
      final ChooseSpecificationNameActivity target, View source) {
    this.target = target;

    View view;
    // The list and the confirm button are typed lookups only, with no listener.
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", SwipeRecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_specification, "method 'onViewClicked'");
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSpecificationNameActivity target = this.target;
    // Throws on a second call because the target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecifications = null;
    target.tvConfirm = null;

    // Detaching the listeners releases the activity that each anonymous listener captures.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
  }
}
