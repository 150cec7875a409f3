/*
 * Connects SpecificationPreviewActivity's bound fields to views under a root view, and routes
 * clicks on the delete, confirm, minus and plus views to its onViewClicked. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks until the main thread has handled the
 * first. unbind reverses both steps and may be called only once per instance.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SpecificationPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, and that is how a second unbind call is detected.
   */
  private SpecificationPreviewActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View viewImgDelete;

  private View viewTvConfirm;

  private View viewTvMinus;

  private View viewTvPlus;

  @UiThread
  public SpecificationPreviewActivity_ViewBinding(SpecificationPreviewActivity target) {
    // With no explicit root, views are found under the window's decor view, so setContentView must
    // already have run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationPreviewActivity_ViewBinding(final SpecificationPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type; the quoted text names the field in that message.
    target.imgSpecification = Utils.findRequiredViewAsType(source, R.id.img_specification, "field 'imgSpecification'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvChooseName = Utils.findRequiredViewAsType(source, R.id.tv_choose_name, "field 'tvChooseName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'rvSpecification'", RecyclerView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.rvSpecification2 = Utils.findRequiredViewAsType(source, R.id.rv_specification2, "field 'rvSpecification2'", RecyclerView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.rvSpecification3 = Utils.findRequiredViewAsType(source, R.id.rv_specification3, "field 'rvSpecification3'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // All four ids share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    viewTvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    viewTvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationPreviewActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbound.
    target.imgSpecification = null;
    target.tvPrice = null;
    target.tvStockNum = null;
    target.tvChooseName = null;
    target.tvName = null;
    target.rvSpecification = null;
    target.tvName2 = null;
    target.rvSpecification2 = null;
    target.tvName3 = null;
    target.rvSpecification3 = null;
    target.tvNum = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // activity.
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
  }
}
