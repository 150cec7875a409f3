/*
 * Connects FeedbackActivity's ButterKnife-annotated fields and handlers to views in its layout.
 * The constructor looks up each required view, casts it to the field's type and assigns it to the
 * target. It attaches a TextWatcher to the content field and debounced click listeners to the
 * submit button, the back button and the title. It keeps its own references to every view given a
 * listener so unbind can detach them. unbind also nulls the target's fields and may run only once.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.LengthEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View contentEditView;
  private TextWatcher contentEditTextWatcher;
  private View nextStepView;

  private View backView;
  private View titleView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method, for the error ButterKnife raises when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.feedback_act_feedback_content_edit, "field 'feedbackContentEdit' and method 'editOnTextChanged'");
    target.feedbackContentEdit = Utils.castView(view, R.id.feedback_act_feedback_content_edit, "field 'feedbackContentEdit'", LengthEditText.class);
    contentEditView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    contentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditTextWatcher);
    target.feedbackContentEditLength = Utils.findRequiredViewAsType(source, R.id.feedback_act_feedback_content_edit_length, "field 'feedbackContentEditLength'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.feedback_act_name_edit, "field 'nameEdit'", TextView.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.feedback_act_phone_number_edit, "field 'phoneNumberEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.feedback_act_click_next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_act_show_image_recycler_view, "field 'recyclerView'", RecyclerView.class);

    // The back button and the title both route to actBack, so either one closes the screen.
    view = Utils.findRequiredView(source, R.id.feedback_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_act_title, "method 'actBack'");
    titleView = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContentEdit = null;
    target.feedbackContentEditLength = null;
    target.nameEdit = null;
    target.phoneNumberEdit = null;
    target.nextStep = null;
    target.recyclerView = null;

    ((TextView) contentEditView).removeTextChangedListener(contentEditTextWatcher);
    contentEditTextWatcher = null;
    contentEditView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
