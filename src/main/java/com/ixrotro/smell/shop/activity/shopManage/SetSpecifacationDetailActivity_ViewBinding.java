/*
 * Binds the specification-detail screen's views to fields of a SetSpecifacationDetailActivity with
 * ButterKnife helpers, and sends every click through the one handler onViewClicked. Each listener
 * passes the clicked view to that handler, so the activity tells its buttons apart by that view.
 * Clickable views are also held privately so unbind can detach their listeners. Unbind then clears
 * the activity's fields and can run only once.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SetSpecifacationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what makes a repeated unbind throw.
   */
  private SetSpecifacationDetailActivity target;

  /**
   * Each of these views has a click listener to remove in unbind; views bound only to a field are
   * not kept here.
   */
  private View view2131231064;

  private View view2131231426;

  private View view2131231427;

  private View view2131231428;

  private View view2131231252;

  private View view2131231357;

  private View view2131231353;

  private View view2131230778;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public SetSpecifacationDetailActivity_ViewBinding(SetSpecifacationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups fail fast, naming the quoted field and method, if an id is missing or a view has
   * another type, so a mismatched layout shows up at bind time.
   */
  @UiThread
  public SetSpecifacationDetailActivity_ViewBinding(final SetSpecifacationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Passing p0 through is what lets onViewClicked branch on the view that was clicked.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This row and the two rows after it share the same handler as every other clickable view
    // here.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name1, "field 'llName2' and method 'onViewClicked'");
    target.llName2 = Utils.castView(view, R.id.ll_name1, "field 'llName2'", LinearLayout.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow2 = Utils.findRequiredViewAsType(source, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name2, "field 'llName3' and method 'onViewClicked'");
    target.llName3 = Utils.castView(view, R.id.ll_name2, "field 'llName3'", LinearLayout.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow3 = Utils.findRequiredViewAsType(source, R.id.img_arrow3, "field 'imgArrow3'", ImageView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'onViewClicked'");
    target.tvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_other, "field 'tvSetOther' and method 'onViewClicked'");
    target.tvSetOther = Utils.castView(view, R.id.tv_set_other, "field 'tvSetOther'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'llDeal'", ConstraintLayout.class);
    target.rvChocies = Utils.findRequiredViewAsType(source, R.id.rv_chocies, "field 'rvChocies'", RecyclerView.class);
    target.llChoices = Utils.findRequiredViewAsType(source, R.id.ll_choices, "field 'llChoices'", LinearLayout.class);
    // The back view has no field, only the shared click handler, so its reference is kept just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230778 = view;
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
    SetSpecifacationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be collected once the window is gone, even if
    // the activity instance is still held.
    target.tvOperate = null;
    target.tvName = null;
    target.llName = null;
    target.imgArrow = null;
    target.tvName2 = null;
    target.llName2 = null;
    target.imgArrow2 = null;
    target.tvName3 = null;
    target.llName3 = null;
    target.imgArrow3 = null;
    target.llCondition = null;
    target.rvSpecifications = null;
    target.tvConfirm = null;
    target.tvChooseAll = null;
    target.tvSetOther = null;
    target.llDeal = null;
    target.rvChocies = null;
    target.llChoices = null;

    // Clearing each listener removes the anonymous object that holds the activity; the view
    // reference itself is then released.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
  }
}
