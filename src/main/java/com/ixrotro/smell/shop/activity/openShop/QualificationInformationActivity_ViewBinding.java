/*
 * Connects QualificationInformationActivity's five view fields and seven click targets to the
 * views under a source view, and releases them in unbind. It follows the same steps as the binding
 * for QualificationInformationActivity1, using the same view ids, and adds a subject qualification
 * status label and a clickable subject qualification layout that forwards to
 * clickSubjectQualificationLayout. Every clickable view is kept in its own field so unbind can
 * detach its listener. unbind clears target first, so a second call throws IllegalStateException.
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

public class QualificationInformationActivity_ViewBinding implements Unbinder {
  private QualificationInformationActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; this set has one more than the
   * Activity1 binding, for the subject qualification layout.
   */
  private View view2131297287;
  private View view2131297296;
  private View view2131297295;
  private View view2131297289;
  private View view2131297288;
  private View view2131297294;
  private View view2131297293;

  @UiThread
  public QualificationInformationActivity_ViewBinding(QualificationInformationActivity target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationInformationActivity_ViewBinding(final QualificationInformationActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast if the layout lacks this id or the view is not a TextView; the quoted text names
    // the field in the error.
    target.showSubjectQualificationState = Utils.findRequiredViewAsType(source, R.id.qualification_information_act_show_subject_qualification_state, "field 'showSubjectQualificationState'", TextView.class);
    target.showLegalRepresentativeState = Utils.findRequiredViewAsType(source, R.id.qualification_information_act_show_legal_representative_state, "field 'showLegalRepresentativeState'", TextView.class);
    target.showSpecialQualificationState = Utils.findRequiredViewAsType(source, R.id.qualification_information_act_show_special_qualification_state, "field 'showSpecialQualificationState'", TextView.class);
    // Found once and used twice, as the layout field and as the click target for
    // clickSpecialQualificationLayout.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_special_qualification_layout, "field 'specialQualificationLayout' and method 'clickSpecialQualificationLayout'");
    target.specialQualificationLayout = Utils.castView(view, R.id.qualification_information_act_special_qualification_layout, "field 'specialQualificationLayout'", ViewGroup.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecialQualificationLayout();
      }
    });
    // The next-step view is both the clickNextStep field and the target of the handler method with
    // the same name.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_click_next_step, "field 'clickNextStep' and method 'clickNextStep'");
    target.clickNextStep = Utils.castView(view, R.id.qualification_information_act_click_next_step, "field 'clickNextStep'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The back view and the title below both forward to actBack, each through its own listener.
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
    // The subject qualification layout is only a click target; the status text for it is held in
    // the separate showSubjectQualificationState field.
    view = Utils.findRequiredView(source, R.id.qualification_information_act_subject_qualification_layout, "method 'clickSubjectQualificationLayout'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubjectQualificationLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_information_act_legal_representative_layout, "method 'clickLegalRepresentativeLayout'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLegalRepresentativeLayout();
      }
    });
    // The question-mark view forwards to clickSpecialQualificationExplain.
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
    QualificationInformationActivity target = this.target;
    // Fails if unbind already ran, instead of silently clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled so the activity no longer holds views after unbinding.
    target.showSubjectQualificationState = null;
    target.showLegalRepresentativeState = null;
    target.showSpecialQualificationState = null;
    target.specialQualificationLayout = null;
    target.clickNextStep = null;

    // Each listener is removed and its view reference dropped, so no view keeps a path back to the
    // activity.
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
  }
}
