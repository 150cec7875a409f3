/*
 * Connects ShopPhoneNumberActivity to its layout: it finds each view by id, stores the EditText
 * and TextView references in the activity's fields, and attaches click listeners and text watchers
 * that forward to the activity's handler methods. Each found view and watcher is also kept in a
 * field of this class. unbind uses those references to detach every listener and clear the
 * activity's view fields, and it may run only once.
 */
package com.ixrotro.smell.shop.activity.modify;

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

public class ShopPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ShopPhoneNumberActivity target;

  /**
   * The back view and each other found view are kept here so unbind can remove exactly the
   * listeners added in the constructor.
   */
  private View view2131297656;

  private View view2131297661;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * object that was added.
   */
  private TextWatcher view2131297660TextWatcher;

  private View view2131297660;

  private TextWatcher view2131297659TextWatcher;

  private View view2131297659;

  private View view2131297657;

  private View view2131297658;

  @UiThread
  public ShopPhoneNumberActivity_ViewBinding(ShopPhoneNumberActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPhoneNumberActivity_ViewBinding(final ShopPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // missing from the layout, so a renamed view breaks here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_back, "method 'actBack'");
    view2131297656 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so rapid taps do not call actBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title is bound to the same actBack method, so tapping either the back view or the title
    // closes the screen.
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_title, "method 'actBack'");
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_old_phone_number_verification_code, "field 'oldPhoneNumberVerificationCode' and method 'editOnTextChanged'");
    target.oldPhoneNumberVerificationCode = Utils.castView(view, R.id.shop_phone_number_act_old_phone_number_verification_code, "field 'oldPhoneNumberVerificationCode'", EditText.class);
    view2131297660 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks stay empty to
    // match the TEXT_CHANGED callback the handler asks for.
    view2131297660TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297660TextWatcher);
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_new_phone_number, "field 'newPhoneNumber' and method 'editOnTextChanged'");
    target.newPhoneNumber = Utils.castView(view, R.id.shop_phone_number_act_new_phone_number, "field 'newPhoneNumber'", EditText.class);
    view2131297659 = view;
    // The new-number field gets its own watcher instance but calls the same editOnTextChanged, so
    // either field re-evaluates the next-step button.
    view2131297659TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297659TextWatcher);
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.shop_phone_number_act_click_next_step, "field 'nextStep'", TextView.class);
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_phone_number_act_click_verification_code, "field 'clickVerificationCode' and method 'clickVerificationCode'");
    target.clickVerificationCode = Utils.castView(view, R.id.shop_phone_number_act_click_verification_code, "field 'clickVerificationCode'", TextView.class);
    view2131297658 = view;
    // The clicked view is passed through, matching the handler's View parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerificationCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhoneNumberActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, activity code that reads them must handle null, as
    // updateNextUI does.
    target.oldPhoneNumberVerificationCode = null;
    target.newPhoneNumber = null;
    target.nextStep = null;
    target.clickVerificationCode = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // callbacks into the activity.
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    ((TextView) view2131297660).removeTextChangedListener(view2131297660TextWatcher);
    view2131297660TextWatcher = null;
    view2131297660 = null;
    ((TextView) view2131297659).removeTextChangedListener(view2131297659TextWatcher);
    view2131297659TextWatcher = null;
    view2131297659 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
  }
}
