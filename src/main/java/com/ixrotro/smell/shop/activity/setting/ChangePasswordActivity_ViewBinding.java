/*
 * Connects ChangePasswordActivity's annotated fields and handlers to its layout and later
 * disconnects them. The constructor looks up each view by id and stores it in the activity field.
 * It then attaches a listener that forwards to the activity method: debounced click listeners for
 * the buttons and icons, and TextWatchers for the three input fields. Each view and watcher is
 * also kept in its own field, so unbind can detach exactly what was attached. unbind may run once;
 * it nulls the activity's view fields and removes every listener.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.PasswordEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null marks the bindings as cleared.
   */
  private ChangePasswordActivity target;

  private View view7f0900ba;

  private View view7f0900c1;
  /**
   * The watcher is stored as well as the view because removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher view7f0900c1TextWatcher;

  private View view7f0900be;
  private TextWatcher view7f0900beTextWatcher;

  private View view7f0900bb;
  private TextWatcher view7f0900bbTextWatcher;

  private View view7f0900bd;

  private View view7f0900bf;

  private View view7f0900bc;

  private View view7f0900b9;

  private View view7f0900c0;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error if the id is not in the layout; the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.change_password_act_click_submit_buttom, "field 'submitButtom' and method 'clickSubmitButtom'");
    target.submitButtom = Utils.castView(view, R.id.change_password_act_click_submit_buttom, "field 'submitButtom'", TextView.class);
    view7f0900ba = view;
    // Clicks reach clickSubmitButtom through doClick of a DebouncingOnClickListener, which
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButtom();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_act_verification_code_edit, "field 'verificationCodeEdit' and method 'onEditOnTextChanged'");
    target.verificationCodeEdit = Utils.castView(view, R.id.change_password_act_verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    view7f0900c1 = view;
    // Only onTextChanged forwards, to onEditOnTextChanged; beforeTextChanged and afterTextChanged
    // do nothing.
    view7f0900c1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c1TextWatcher);
    // The new-password and confirm fields get their own watchers that forward to the same activity
    // method, so an edit in any of the three fields re-evaluates the submit button.
    view = Utils.findRequiredView(source, R.id.change_password_act_set_password_edit, "field 'setPasswordEdit' and method 'onEditOnTextChanged'");
    target.setPasswordEdit = Utils.castView(view, R.id.change_password_act_set_password_edit, "field 'setPasswordEdit'", PasswordEditText.class);
    view7f0900be = view;
    view7f0900beTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900beTextWatcher);
    view = Utils.findRequiredView(source, R.id.change_password_act_confirm_password_edit, "field 'confirmPasswordEdit' and method 'onEditOnTextChanged'");
    target.confirmPasswordEdit = Utils.castView(view, R.id.change_password_act_confirm_password_edit, "field 'confirmPasswordEdit'", PasswordEditText.class);
    view7f0900bb = view;
    view7f0900bbTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900bbTextWatcher);
    // The countdown label is both a field the activity writes to and a click target for resending
    // the code.
    view = Utils.findRequiredView(source, R.id.change_password_act_regain_verification_code, "field 'verificationCode' and method 'clickRegainVerificationCode'");
    target.verificationCode = Utils.castView(view, R.id.change_password_act_regain_verification_code, "field 'verificationCode'", TextView.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegainVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_act_set_password_edit_visible_icon, "field 'setPasswordEditVisible' and method 'clickSetPasswordEditVisibleIcon'");
    target.setPasswordEditVisible = Utils.castView(view, R.id.change_password_act_set_password_edit_visible_icon, "field 'setPasswordEditVisible'", IconView.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPasswordEditVisibleIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_act_confirm_password_edit_visible_icon, "field 'confirmPasswordEditVisible' and method 'clickConfirmPasswordEditVisibleIcon'");
    target.confirmPasswordEditVisible = Utils.castView(view, R.id.change_password_act_confirm_password_edit_visible_icon, "field 'confirmPasswordEditVisible'", IconView.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmPasswordEditVisibleIcon();
      }
    });
    // The back control and the title both call actBack and have no activity field, so only the
    // local view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.change_password_act_back, "method 'actBack'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_act_title, "method 'actBack'");
    view7f0900c0 = view;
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
    ChangePasswordActivity target = this.target;
    // A second call finds target null and throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so the activity holds no views after unbind.
    target.submitButtom = null;
    target.verificationCodeEdit = null;
    target.setPasswordEdit = null;
    target.confirmPasswordEdit = null;
    target.verificationCode = null;
    target.setPasswordEditVisible = null;
    target.confirmPasswordEditVisible = null;

    // Each listener is removed from the exact view it was set on before that reference is dropped;
    // the text fields use removeTextChangedListener with their stored watchers.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    ((TextView) view7f0900c1).removeTextChangedListener(view7f0900c1TextWatcher);
    view7f0900c1TextWatcher = null;
    view7f0900c1 = null;
    ((TextView) view7f0900be).removeTextChangedListener(view7f0900beTextWatcher);
    view7f0900beTextWatcher = null;
    view7f0900be = null;
    ((TextView) view7f0900bb).removeTextChangedListener(view7f0900bbTextWatcher);
    view7f0900bbTextWatcher = null;
    view7f0900bb = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    // The title's click listener is the last one removed; after this, none of the nine listeners
    // the constructor attached remains.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
