/*
 * Connects ChooseSpecificationValueActivity to its layout. The constructor finds each required
 * view under source and stores it into the activity's fields. It also gives the add, delete, back
 * and confirm views a debouncing click listener that forwards to onViewClicked. The one-argument
 * constructor uses the window's decor view as source. unbind clears the fields and listeners, and
 * only its first call succeeds.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ChooseSpecificationValueActivity_ViewBinding implements Unbinder {
  private ChooseSpecificationValueActivity target;

  /**
   * Views that carry listeners are kept so that unbind can detach them.
   */
  private View view7f090611;

  private View view7f0902b6;

  private View view7f090094;

  private View view7f090618;

  @UiThread
  public ChooseSpecificationValueActivity_ViewBinding(ChooseSpecificationValueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSpecificationValueActivity_ViewBinding(final ChooseSpecificationValueActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // of another type.
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddSpecification = Utils.findRequiredViewAsType(source, R.id.tv_add_specification, "field 'tvAddSpecification'", TextView.class);
    // tv_add is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090611 = view;
    // ButterKnife's debouncing listener ignores a click posted before the previous one has been
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Delete and back only get listeners. The activity has no fields for them.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090618 = view;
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
    ChooseSpecificationValueActivity target = this.target;
    // target is nulled below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecifications = null;
    target.tvTitle = null;
    target.tvAddSpecification = null;
    target.tvAdd = null;
    target.line = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
  }
}
