/*
 * Connects ForgetPasswordActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id, assigns it to the activity's public field, and attaches
 * click or editor-action listeners that call back into the activity. Each view that gets a
 * listener is also kept in one of this class's own view fields. unbind reverses all of this,
 * clearing the activity's fields and detaching every listener, and it may run only once.
 */
package com.ixrotro.smell.shop.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.PasswordEditText;

/**
 * Holds the activity and the listener views between binding and unbind. After unbind all of them
 * are null.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * This field and the seven view fields below keep the views that got listeners, so unbind can
   * detach each one without looking it up again.
   */
  private View view2131296785;

  private View view2131296786;

  private View view2131296791;

  private View view2131296784;

  private View view2131296787;

  private View view2131296788;

  private View view2131296783;

  private View view2131296799;

  /**
   * Uses the window's decor view as the root for the lookups, so any view in the activity's window
   * can be found by id.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order the activity declares its fields. Each required lookup must
   * find its id under source before a listener is attached.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.item01 = Utils.findRequiredViewAsType(source, R.id.forget_password_act_item_01, "field 'item01'", ImageView.class);
    target.item02 = Utils.findRequiredViewAsType(source, R.id.forget_password_act_item_02, "field 'item02'", ImageView.class);
    target.item03 = Utils.findRequiredViewAsType(source, R.id.forget_password_act_item_03, "field 'item03'", ImageView.class);
    target.item04 = Utils.findRequiredViewAsType(source, R.id.forget_password_act_item_04, "field 'item04'", ImageView.class);
    target.showPhoneLayout = Utils.findRequiredViewAsType(source, R.id.forget_password_act_show_phone_layout, "field 'showPhoneLayout'", ViewGroup.class);
    target.showPasswordLayout = Utils.findRequiredViewAsType(source, R.id.forget_password_act_show_password_layout, "field 'showPasswordLayout'", ViewGroup.class);
    // clickNext is declared as a plain View, so it is assigned with no cast. The other click
    // targets are cast to their declared widget types.
    view = Utils.findRequiredView(source, R.id.forget_password_act_click_next, "field 'clickNext' and method 'clickNextView'");
    target.clickNext = view;
    view2131296785 = view;
    // The DebouncingOnClickListener wrapper passes clicks through to clickNextView, which takes no
    // view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_act_click_over, "field 'clickOver' and method 'clickOverView'");
    target.clickOver = Utils.castView(view, R.id.forget_password_act_click_over, "field 'clickOver'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOverView(p0);
      }
    });
    target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.forget_password_act_input_phone_num, "field 'inputPhoneNum'", EditText.class);
    // This view is both a field and the target of the editor-action handler, so it is cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.forget_password_act_input_verification_code, "field 'inputVerificationCode' and method 'inputGroupEditOnEditorAction'");
    target.inputVerificationCode = Utils.castView(view, R.id.forget_password_act_input_verification_code, "field 'inputVerificationCode'", EditText.class);
    view2131296791 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back unchanged, so the activity decides whether
        // the action is consumed.
        return target.inputGroupEditOnEditorAction(p0, p1, p2);
      }
    });
    target.inputResetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_act_input_reset_password, "field 'inputResetPassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_act_click_input_reset_password_visible, "field 'clickInputResetPasswordVisible' and method 'clickInputResetPasswordVisible'");
    target.clickInputResetPasswordVisible = Utils.castView(view, R.id.forget_password_act_click_input_reset_password_visible, "field 'clickInputResetPasswordVisible'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputResetPasswordVisible(p0);
      }
    });
    target.reinputResetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_act_reinput_reset_password, "field 'reinputResetPassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_act_click_reinput_reset_password_visible, "field 'clickReinputResetPasswordVisible' and method 'clickReinputResetPasswordVisible'");
    target.clickReinputResetPasswordVisible = Utils.castView(view, R.id.forget_password_act_click_reinput_reset_password_visible, "field 'clickReinputResetPasswordVisible'", ImageView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReinputResetPasswordVisible(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_act_click_verification_code, "field 'clickVerificationCode' and method 'clickVerificationCode'");
    target.clickVerificationCode = Utils.castView(view, R.id.forget_password_act_click_verification_code, "field 'clickVerificationCode'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerificationCode(p0);
      }
    });
    // The back arrow and the title have no fields in the activity. They are bound only to route
    // clicks to actBack.
    view = Utils.findRequiredView(source, R.id.forget_password_act_arror_left_back, "method 'actBack'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_act_title, "method 'actBack'");
    view2131296799 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second call fails here before any field is touched, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the activity's bound fields so it no longer holds the views.
    target.item01 = null;
    target.item02 = null;
    target.item03 = null;
    target.item04 = null;
    target.showPhoneLayout = null;
    target.showPasswordLayout = null;
    target.clickNext = null;
    target.clickOver = null;
    target.inputPhoneNum = null;
    target.inputVerificationCode = null;
    target.inputResetPassword = null;
    target.clickInputResetPasswordVisible = null;
    target.reinputResetPassword = null;
    target.clickReinputResetPasswordVisible = null;
    target.clickVerificationCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity. The editor field needs the TextView cast to reach its listener setter.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    ((TextView) view2131296791).setOnEditorActionListener(null);
    view2131296791 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}
