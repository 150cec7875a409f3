/*
 * Connects QualificationInformationActivity1's four view fields and six click targets to the views
 * under a source view, and releases them again. The constructor looks up each view by id, assigns
 * the fields, and attaches a DebouncingOnClickListener that forwards to the matching handler on
 * the activity. Each clickable view is kept in its own field so unbind can detach its listener
 * later. unbind can run only once: it clears target first, and a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class QualificationInformationActivity1_ViewBinding implements Unbinder {
  private QualificationInformationActivity1 target;

  /**
   * Each clickable view is kept here, because unbind must reach the same objects to remove their
   * listeners.
   */
  private View view2131297287;
  private View view2131297296;
  private View view2131297289;
  private View view2131297288;
  private View view2131297294;
  private View view2131297293;

  @UiThread
  public QualificationInformationActivity1_ViewBinding(QualificationInformationActivity1 target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationInformationActivity1_ViewBinding(final QualificationInformationActivity1 target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is not found or the view has the wrong type, and the quoted
    // text names the failing field in that error.
    target.showLegalRepresentativeState = Utils.findRequiredViewAsType(source, R.id.qualification_information_act_show_legal_representative_state, "field 'showLegalRepresentativeState'", TextView.class);
    target.showSpecialQualificationState = Utils.findRequiredViewAsType(source, R.id.qualification_information_act_show_special_qualification_state, "field 'showSpecialQualificationState'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_special_qualification_layout, "field 'specialQualificationLayout' and method 'clickSpecialQualificationLayout'");
    target.specialQualificationLayout = Utils.castView(view, R.id.qualification_information_act_special_qualification_layout, "field 'specialQualificationLayout'", ViewGroup.class);
    view2131297294 = view;
    // Forwards to the activity's handler; the debouncing listener drops a rapid repeat click
    // instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecialQualificationLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_information_act_click_next_step, "field 'clickNextStep' and method 'clickNextStep'");
    target.clickNextStep = Utils.castView(view, R.id.qualification_information_act_click_next_step, "field 'clickNextStep'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The back view and the title below both forward to actBack and are bound as two separate
    // listeners.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_back, "method 'actBack'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_information_act_title, "method 'actBack'");
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // Bound only as a click target; the activity has no field for this layout.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_legal_representative_layout, "method 'clickLegalRepresentativeLayout'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLegalRepresentativeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_information_act_special_qualification_explain, "method 'clickSpecialQualificationExplain'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecialQualificationExplain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationInformationActivity1 target = this.target;
    // Fails if unbind already ran, instead of silently nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.showLegalRepresentativeState = null;
    target.showSpecialQualificationState = null;
    target.specialQualificationLayout = null;
    target.clickNextStep = null;

    // Removing each listener drops the view's reference to the activity held inside the anonymous
    // listener.
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
  }
}
