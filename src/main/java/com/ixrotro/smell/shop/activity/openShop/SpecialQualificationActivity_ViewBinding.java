/*
 * Binds the activity's views and click handlers to its layout, then releases them again. The
 * constructor looks up each required view under source, stores the view on the target's fields,
 * and attaches debouncing click listeners that call the target's handler methods. It keeps its own
 * reference to every view that gets a listener, so unbind can detach that listener later. unbind
 * may run only once after construction; a second call throws IllegalStateException.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SpecialQualificationActivity_ViewBinding implements Unbinder {
  private SpecialQualificationActivity target;

  /**
   * Submit view, kept here only so unbind can clear its listener; the three view fields below
   * serve the same role for their views.
   */
  private View view2131624323;

  private View view2131624321;

  private View view2131624320;

  private View view2131624315;

  @UiThread
  public SpecialQualificationActivity_ViewBinding(SpecialQualificationActivity target) {
    // Looks everything up under the window's decor view, so the lookups throw if the activity's
    // layout does not contain these ids yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialQualificationActivity_ViewBinding(final SpecialQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted description names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.special_qualification_act_click_submit_buttom, "field 'submitButtom' and method 'clickSubmitButtom'");
    // castView checks that the same view is a TextView before it is assigned to the typed field.
    target.submitButtom = Utils.castView(view, R.id.special_qualification_act_click_submit_buttom, "field 'submitButtom'", TextView.class);
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmitButtom();
      }
    });
    view = Utils.findRequiredView(source, R.id.special_qualification_act_click_license_image_add_icon, "field 'addImageIcon' and method 'clickLicenseImageAddIconView'");
    target.addImageIcon = view;
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLicenseImageAddIconView();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.special_qualification_act_show_image_list, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.special_qualification_act_scroll_view, "field 'scrollView'", ScrollView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.special_qualification_act_scroll_layout, "field 'scrollLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.special_qualification_act_back, "method 'actBack'");
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
    // The title is wired to actBack as well, so tapping the back view or the title runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.special_qualification_act_title, "method 'actBack'");
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialQualificationActivity target = this.target;
    // The target is nulled just below, so a repeated unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButtom = null;
    target.addImageIcon = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.scrollLayout = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
  }
}
