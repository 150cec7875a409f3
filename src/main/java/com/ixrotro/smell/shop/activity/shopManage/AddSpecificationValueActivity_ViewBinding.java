/*
 * Connects AddSpecificationValueActivity's annotated fields and its click handler to the views of
 * its layout, and undoes that in unbind. The constructor looks up each required view by id under
 * the source view and assigns the four fields. It routes clicks on the close, back and add
 * controls to onViewClicked through debouncing listeners. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;

public class AddSpecificationValueActivity_ViewBinding implements Unbinder {
  private AddSpecificationValueActivity target;

  /**
   * The three view fields keep the views that received click listeners, so unbind can detach those
   * listeners later.
   */
  private View view7f0902b6;

  private View view7f090094;

  private View view7f090612;

  @UiThread
  public AddSpecificationValueActivity_ViewBinding(AddSpecificationValueActivity target) {
    // With no explicit source, lookups start from the window's decor view, which covers the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecificationValueActivity_ViewBinding(final AddSpecificationValueActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without the
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f0902b6 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", IconView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The add control has no field in the activity, so it is kept only here so that its listener
    // can be removed.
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
    AddSpecificationValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind hits the guard above and
    // throws.
    this.target = null;

    target.imgDelete = null;
    target.back = null;
    target.edtName = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
  }
}
