/*
 * Wires LegalRepresentativeActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view and stores twenty of them in the
 * activity's fields. It also attaches debounced click listeners and text watchers that forward
 * events to activity methods. Every view that receives a listener is also kept in a field here,
 * along with each watcher, so unbind can detach exactly what was attached. Construction has to
 * happen after the activity's layout exists, and unbind works once per instance; a later call
 * throws.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class LegalRepresentativeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind reads it as the
   * already-cleared flag.
   */
  private LegalRepresentativeActivity target;

  /**
   * Views that received a listener are kept here as well as in the activity. unbind nulls the
   * activity's fields first and still needs these references to detach listeners. Several of them,
   * such as backView and titleView, have no activity field at all.
   */
  private View submitButtomView;
  /**
   * Each watcher instance is kept so unbind can pass the same object to removeTextChangedListener;
   * a newly created watcher would not match the one that was registered.
   */
  private TextWatcher legalRepresentativeNameEditTextWatcher;
  private View legalRepresentativeNameEditView;
  private TextWatcher identityCardNumberEditTextWatcher;
  private View identityCardNumberEditView;
  private TextWatcher nationEditTextWatcher;
  private View nationEditView;
  private TextWatcher identityCardAddressEditTextWatcher;
  private View identityCardAddressEditView;
  private TextWatcher signingAndIssuingOrganizationEditTextWatcher;
  private View signingAndIssuingOrganizationEditView;
  private View validityPeriodStartTimeView;
  private View validityPeriodEndTimeView;
  private View backView;
  private View titleView;
  private View clickSexManLayoutView;
  private View clickSexWomanLayoutView;
  private View handIdCardView;
  private View backIdCardView;
  private View dateOfBirthLayoutView;
  private View documentTypeLayoutView;
  private View handFrontPhotoLayoutView;
  private View reverseSideFrontPhotoLayoutView;
  private View handFrontPhotoDeleteIconView;
  private View reverseSideFrontPhotoDeleteIconView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public LegalRepresentativeActivity_ViewBinding(LegalRepresentativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any ancestor of the bound views works as source, because lookups only search beneath it.
   */
  @UiThread
  public LegalRepresentativeActivity_ViewBinding(final LegalRepresentativeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view is not of the given
    // class. The quoted text only names the field in that error message.
    target.sexManState = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_click_sex_man_state, "field 'sexManState'", ImageView.class);
    target.sexWomanState = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_click_sex_woman_state, "field 'sexWomanState'", ImageView.class);
    target.sexManText = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_click_sex_man_text, "field 'sexManText'", TextView.class);
    target.sexWomanText = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_click_sex_woman_text, "field 'sexWomanText'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the activity field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_submit_buttom, "field 'submitButtom' and method 'clickSubmintButtom'");
    target.submitButtom = Utils.castView(view, R.id.legal_representative_act_click_submit_buttom, "field 'submitButtom'", TextView.class);
    submitButtomView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still waiting for the main thread to re-enable clicks, so a fast double tap on submit calls
    // clickSubmintButtom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmintButtom();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_legal_representative_name_edit, "field 'legalRepresentativeNameEdit' and method 'onEditOnTextChanged'");
    target.legalRepresentativeNameEdit = Utils.castView(view, R.id.legal_representative_act_legal_representative_name_edit, "field 'legalRepresentativeNameEdit'", EditText.class);
    legalRepresentativeNameEditView = view;
    // Only onTextChanged forwards anything; the before and after callbacks are left empty, so the
    // activity hears each edit once, together with the changed range.
    legalRepresentativeNameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // All five edit watchers call the same onEditOnTextChanged and pass no view, so the
        // arguments don't say which field changed. For example, typing one character at the end of
        // a three-character name arrives as start 3, before 0, count 1.
        target.onEditOnTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(legalRepresentativeNameEditTextWatcher);
    // Each text field gets its own watcher object and its own pair of fields here, which unbind
    // clears one by one.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_identity_card_number_edit, "field 'identityCardNumberEdit' and method 'onEditOnTextChanged'");
    target.identityCardNumberEdit = Utils.castView(view, R.id.legal_representative_act_identity_card_number_edit, "field 'identityCardNumberEdit'", EditText.class);
    identityCardNumberEditView = view;
    identityCardNumberEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEditOnTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(identityCardNumberEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.legal_representative_act_nation_edit, "field 'nationEdit' and method 'onEditOnTextChanged'");
    target.nationEdit = Utils.castView(view, R.id.legal_representative_act_nation_edit, "field 'nationEdit'", EditText.class);
    nationEditView = view;
    nationEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEditOnTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(nationEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.legal_representative_act_identity_card_address_edit, "field 'identityCardAddressEdit' and method 'onEditOnTextChanged'");
    target.identityCardAddressEdit = Utils.castView(view, R.id.legal_representative_act_identity_card_address_edit, "field 'identityCardAddressEdit'", EditText.class);
    identityCardAddressEditView = view;
    identityCardAddressEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEditOnTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(identityCardAddressEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.legal_representative_act_signing_and_issuing_organization_edit, "field 'signingAndIssuingOrganizationEdit' and method 'onEditOnTextChanged'");
    target.signingAndIssuingOrganizationEdit = Utils.castView(view, R.id.legal_representative_act_signing_and_issuing_organization_edit, "field 'signingAndIssuingOrganizationEdit'", EditText.class);
    signingAndIssuingOrganizationEditView = view;
    signingAndIssuingOrganizationEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEditOnTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(signingAndIssuingOrganizationEditTextWatcher);
    // The start-time label is both stored in the activity and clickable, and a click opens
    // clickValidityPeriodStartTime.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_validity_period_start_time, "field 'showValidityPeriodStartTime' and method 'clickValidityPeriodStartTime'");
    target.showValidityPeriodStartTime = Utils.castView(view, R.id.legal_representative_act_validity_period_start_time, "field 'showValidityPeriodStartTime'", TextView.class);
    validityPeriodStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickValidityPeriodStartTime();
      }
    });
    // The end-time view forwards to clickValidityPeriodStartEnd, not to a method named after the
    // end time, so renaming either side must keep this call in step.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_validity_period_end_time, "field 'showValidityPeriodEndTime' and method 'clickValidityPeriodStartEnd'");
    target.showValidityPeriodEndTime = Utils.castView(view, R.id.legal_representative_act_validity_period_end_time, "field 'showValidityPeriodEndTime'", TextView.class);
    validityPeriodEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickValidityPeriodStartEnd();
      }
    });
    // The views from here to the next listener are only stored. With no listener attached, unbind
    // needs no extra reference for them and just nulls the activity field.
    target.showDateOfBirth = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_date_of_birth, "field 'showDateOfBirth'", TextView.class);
    target.showDocumentTypeText = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_show_document_type_text, "field 'showDocumentTypeText'", TextView.class);
    target.showHendFrontPhotoLayout = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_show_hand_front_photo_layout, "field 'showHendFrontPhotoLayout'", ViewGroup.class);
    // No class is checked for the two add icons, so any view type in the layout satisfies these
    // lookups.
    target.handFrontPhotoAddIcon = Utils.findRequiredView(source, R.id.legal_representative_act_hand_front_photo_add_icon, "field 'handFrontPhotoAddIcon'");
    target.showHandFrontPhoto = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_show_hand_front_photo, "field 'showHandFrontPhoto'", ImageView.class);
    target.showReverseSideFrontPhotoLayout = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_show_reverse_side_front_photo_layout, "field 'showReverseSideFrontPhotoLayout'", ViewGroup.class);
    target.reverseSideFrontPhotoAddIcon = Utils.findRequiredView(source, R.id.legal_representative_act_reverse_side_front_photo_add_icon, "field 'reverseSideFrontPhotoAddIcon'");
    target.showReverseSideFrontPhoto = Utils.findRequiredViewAsType(source, R.id.legal_representative_act_show_reverse_side_front_photo, "field 'showReverseSideFrontPhoto'", ImageView.class);
    // The remaining views are bound only to methods, so this class's field is the one reference
    // unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
    // The title and the back view both call actBack, through separate listener instances that
    // unbind also detaches separately.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_sex_man_layout, "method 'clickSexMan'");
    clickSexManLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSexMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_sex_woman_layout, "method 'clickSexWoman'");
    clickSexWomanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSexWoman();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_hand_id_card, "method 'clickHandIdCard'");
    handIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHandIdCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_back_id_card, "method 'clickBackIdCard'");
    backIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBackIdCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_date_of_birth_layout, "method 'clickDateOfBirthLayout'");
    dateOfBirthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDateOfBirthLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_document_type_layout, "method 'clickDocumentTypeLayout'");
    documentTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDocumentTypeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_hand_front_photo_layout, "method 'clickHandFrontPhotoLayout'");
    handFrontPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHandFrontPhotoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_reverse_side_front_photo_layout, "method 'clickReverseSideFrontPhotoLayout'");
    reverseSideFrontPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickReverseSideFrontPhotoLayout();
      }
    });
    // The delete icons get their own listeners, apart from the photo layouts that call the photo
    // methods.
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_hand_front_photo_delete_icon, "method 'clickHandFrontPhotoDeleteIcon'");
    handFrontPhotoDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHandFrontPhotoDeleteIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_representative_act_click_reverse_side_front_photo_delete_icon, "method 'clickReverseSideFrontPhotoDeleteIcon'");
    reverseSideFrontPhotoDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickReverseSideFrontPhotoDeleteIcon();
      }
    });
  }

  /**
   * Releases the activity's view fields and this object's listeners. It may run at most once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable because the field is cleared before the activity's view fields
    // are nulled.
    LegalRepresentativeActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent, even if a later step throws.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree; reading them after
    // unbind yields null.
    target.sexManState = null;
    target.sexWomanState = null;
    target.sexManText = null;
    target.sexWomanText = null;
    target.submitButtom = null;
    target.legalRepresentativeNameEdit = null;
    target.identityCardNumberEdit = null;
    target.nationEdit = null;
    target.identityCardAddressEdit = null;
    target.signingAndIssuingOrganizationEdit = null;
    target.showValidityPeriodStartTime = null;
    target.showValidityPeriodEndTime = null;
    target.showDateOfBirth = null;
    target.showDocumentTypeText = null;
    target.showHendFrontPhotoLayout = null;
    target.handFrontPhotoAddIcon = null;
    target.showHandFrontPhoto = null;
    target.showReverseSideFrontPhotoLayout = null;
    target.reverseSideFrontPhotoAddIcon = null;
    target.showReverseSideFrontPhoto = null;

    // Listeners must be removed explicitly. The anonymous listeners captured the final target
    // parameter, so they would keep reaching the activity even though this.target is already null.
    submitButtomView.setOnClickListener(null);
    submitButtomView = null;
    ((TextView) legalRepresentativeNameEditView).removeTextChangedListener(legalRepresentativeNameEditTextWatcher);
    legalRepresentativeNameEditTextWatcher = null;
    legalRepresentativeNameEditView = null;
    ((TextView) identityCardNumberEditView).removeTextChangedListener(identityCardNumberEditTextWatcher);
    identityCardNumberEditTextWatcher = null;
    identityCardNumberEditView = null;
    ((TextView) nationEditView).removeTextChangedListener(nationEditTextWatcher);
    nationEditTextWatcher = null;
    nationEditView = null;
    ((TextView) identityCardAddressEditView).removeTextChangedListener(identityCardAddressEditTextWatcher);
    identityCardAddressEditTextWatcher = null;
    identityCardAddressEditView = null;
    ((TextView) signingAndIssuingOrganizationEditView).removeTextChangedListener(signingAndIssuingOrganizationEditTextWatcher);
    signingAndIssuingOrganizationEditTextWatcher = null;
    signingAndIssuingOrganizationEditView = null;
    validityPeriodStartTimeView.setOnClickListener(null);
    validityPeriodStartTimeView = null;
    validityPeriodEndTimeView.setOnClickListener(null);
    validityPeriodEndTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    clickSexManLayoutView.setOnClickListener(null);
    clickSexManLayoutView = null;
    clickSexWomanLayoutView.setOnClickListener(null);
    clickSexWomanLayoutView = null;
    handIdCardView.setOnClickListener(null);
    handIdCardView = null;
    backIdCardView.setOnClickListener(null);
    backIdCardView = null;
    dateOfBirthLayoutView.setOnClickListener(null);
    dateOfBirthLayoutView = null;
    documentTypeLayoutView.setOnClickListener(null);
    documentTypeLayoutView = null;
    handFrontPhotoLayoutView.setOnClickListener(null);
    handFrontPhotoLayoutView = null;
    reverseSideFrontPhotoLayoutView.setOnClickListener(null);
    reverseSideFrontPhotoLayoutView = null;
    handFrontPhotoDeleteIconView.setOnClickListener(null);
    handFrontPhotoDeleteIconView = null;
    reverseSideFrontPhotoDeleteIconView.setOnClickListener(null);
    reverseSideFrontPhotoDeleteIconView = null;
  }
}
