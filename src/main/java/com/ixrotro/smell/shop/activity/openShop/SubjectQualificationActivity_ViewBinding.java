/*
 * Binds the subject-qualification form to its layout. It looks up image, text and layout views,
 * plus five EditTexts whose text changes all go to the one handler onEditOnTextChanged. Many
 * clickable views are each routed to a named click handler on the activity. Every view that
 * receives a listener is kept in a field, and a view with a TextWatcher is kept together with that
 * watcher instance, so unbind can detach exactly what was added. unbind must follow construction
 * and may run only once; a second call throws IllegalStateException.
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

public class SubjectQualificationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value here marks bindings that
     * were already cleared.
     */
    private SubjectQualificationActivity target;

    /**
     * Submit view, kept so unbind can clear its click listener.
     */
    private View view2131624049;

    private View view2131624330;

    /**
     * The watcher instance must be retained because removeTextChangedListener matches the object
     * that was added; a freshly built watcher would not remove it.
     */
    private TextWatcher view2131624333TextWatcher;

    private View view2131624333;

    private TextWatcher view2131624335TextWatcher;

    private View view2131624335;

    private TextWatcher view2131624337TextWatcher;

    private View view2131624337;

    private TextWatcher view2131624339TextWatcher;

    private View view2131624339;

    private TextWatcher view2131624342TextWatcher;

    private View view2131624342;

    private View view2131624344;

    private View view2131624346;

    /**
     * This view and the id-named view fields after it hold views bound only for clicks, with no
     * matching field on the activity.
     */
    private View view2131624320;

    private View view2131624315;

    private View view2131624326;

    private View view2131624329;

    private View view2131624331;

    private View view2131624332;

    private View view2131624334;

    private View view2131624336;

    @UiThread
    public SubjectQualificationActivity_ViewBinding(SubjectQualificationActivity target) {
        // Lookups run against the decor view, so each id below must already be in the inflated
        // content, or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectQualificationActivity_ViewBinding(final SubjectQualificationActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // The four validity-time indicators are plain fields with no listener; the clickable
        // long-time and fixed-time layouts are separate ids bound further down.
        target.showLongTimeState = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_validity_time_long_time_state, "field 'showLongTimeState'", ImageView.class);
        target.showFixedTimeState = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_validity_time_fixed_time_state, "field 'showFixedTimeState'", ImageView.class);
        target.showLongTimeText = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_validity_time_long_time_text, "field 'showLongTimeText'", TextView.class);
        target.showFixedTimeText = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_validity_time_fixed_time_text, "field 'showFixedTimeText'", TextView.class);
        // One lookup serves both the field and the handler; if the id is missing, the description
        // reports both names in the error.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_click_submit_buttom, "field 'submitButtom' and method 'clickNextStep'");
        target.submitButtom = Utils.castView(view, R.id.subject_qualification_act_click_submit_buttom, "field 'submitButtom'", TextView.class);
        view2131624049 = view;
        // Debouncing drops taps that arrive before the main thread re-enables clicks, so a quick
        // double tap on submit yields one clickNextStep call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickNextStep();
            }
        });
        // Stored as a plain View because only its presence and its click are used; the reset-photo
        // view bound later also calls clickPhotoAddIcon, so both lead to the same handler.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_photo_add_icon, "field 'showShopBusinessLicenseAddIcon' and method 'clickPhotoAddIcon'");
        target.showShopBusinessLicenseAddIcon = view;
        view2131624330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPhotoAddIcon();
            }
        });
        target.showShopBusinessLicense = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_business_license_photo, "field 'showShopBusinessLicense'", ImageView.class);
        target.showShopBusinessLicenseLayout = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_business_license_photo_layout, "field 'showShopBusinessLicenseLayout'", ViewGroup.class);
        target.businessLicenseHint = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_business_license_hint, "field 'businessLicenseHint'", TextView.class);
        // Registration number edit. Only onTextChanged forwards anything; the other two callbacks
        // are left empty, so the activity sees just that one event.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_registration_number_edit, "field 'registrationNumberEdit' and method 'onEditOnTextChanged'");
        target.registrationNumberEdit = Utils.castView(view, R.id.subject_qualification_act_registration_number_edit, "field 'registrationNumberEdit'", EditText.class);
        view2131624333 = view;
        view2131624333TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Arguments pass through unchanged. For example, typing one character at the end
                // of "abc" gives s = "abcd", start = 3, before = 0, count = 1.
                target.onEditOnTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131624333TextWatcher);
        // Same pattern as the registration number. All five edits call the same
        // onEditOnTextChanged, whose arguments carry the text but not which field changed.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_unit_name_edit, "field 'unitNameEdit' and method 'onEditOnTextChanged'");
        target.unitNameEdit = Utils.castView(view, R.id.subject_qualification_act_unit_name_edit, "field 'unitNameEdit'", EditText.class);
        view2131624335 = view;
        view2131624335TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditOnTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131624335TextWatcher);
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_registered_area_edit, "field 'registeredAreaEdit' and method 'onEditOnTextChanged'");
        target.registeredAreaEdit = Utils.castView(view, R.id.subject_qualification_act_registered_area_edit, "field 'registeredAreaEdit'", EditText.class);
        view2131624337 = view;
        view2131624337TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditOnTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131624337TextWatcher);
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_legal_representative_edit, "field 'legalRepresentativeEdit' and method 'onEditOnTextChanged'");
        target.legalRepresentativeEdit = Utils.castView(view, R.id.subject_qualification_act_legal_representative_edit, "field 'legalRepresentativeEdit'", EditText.class);
        view2131624339 = view;
        view2131624339TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditOnTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131624339TextWatcher);
        // Last of the five watched edits; like the others, its watcher gets a field of its own so
        // that unbind can remove it.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_registration_authority_edit, "field 'registrationAuthorityEdit' and method 'onEditOnTextChanged'");
        target.registrationAuthorityEdit = Utils.castView(view, R.id.subject_qualification_act_registration_authority_edit, "field 'registrationAuthorityEdit'", EditText.class);
        view2131624342 = view;
        view2131624342TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditOnTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131624342TextWatcher);
        // Bound only as a field; the fixed-time layout that gets a click listener below uses a
        // different id.
        target.showValidityTimeFixedTimeLayout = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_validity_time_fixed_time_layout, "field 'showValidityTimeFixedTimeLayout'", ViewGroup.class);
        // The start and end time views are both fields and click targets, each with its own
        // handler.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_show_fixed_time_start_time, "field 'showFixedTimeStartTime' and method 'clickFixedTimeStartTime'");
        target.showFixedTimeStartTime = Utils.castView(view, R.id.subject_qualification_act_show_fixed_time_start_time, "field 'showFixedTimeStartTime'", TextView.class);
        view2131624344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickFixedTimeStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_show_fixed_time_end_time, "field 'showFixedTimeEndTime' and method 'clickFixedTimeEndTime'");
        target.showFixedTimeEndTime = Utils.castView(view, R.id.subject_qualification_act_show_fixed_time_end_time, "field 'showFixedTimeEndTime'", TextView.class);
        view2131624346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickFixedTimeEndTime();
            }
        });
        // The establishment and approval time texts are fields only; their taps come through the
        // separate layouts bound near the end.
        target.showEstablishmentTime = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_establishment_time, "field 'showEstablishmentTime'", TextView.class);
        target.showApprovalTime = Utils.findRequiredViewAsType(source, R.id.subject_qualification_act_show_approval_time, "field 'showApprovalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_back, "method 'actBack'");
        view2131624320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actBack();
            }
        });
        // The title is wired to actBack as well, so the back view and the title run the same
        // handler.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_title, "method 'actBack'");
        view2131624315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actBack();
            }
        });
        // Reuses clickPhotoAddIcon, so reselecting the license photo and the first add both go
        // through one handler.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_reset_select_business_license_photo, "method 'clickPhotoAddIcon'");
        view2131624326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPhotoAddIcon();
            }
        });
        // The long-time and fixed-time layouts each call their own handler; the fields that show
        // which option is chosen were bound earlier without listeners.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_validity_time_long_time_layout, "method 'clickValidityTimeLongTimeLayout'");
        view2131624329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickValidityTimeLongTimeLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_validity_time_fixed_time_layout, "method 'clickValidityTimeFixedTimeLayout'");
        view2131624331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickValidityTimeFixedTimeLayout();
            }
        });
        // Bound only for its click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_upload_request_dialog, "method 'clickUploadRequestDialog'");
        view2131624332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickUploadRequestDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_show_establishment_time_layout, "method 'clickEstablishmentTimeLayout'");
        view2131624334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEstablishmentTimeLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.subject_qualification_act_show_approval_time_layout, "method 'clickApprovalTimeLayout'");
        view2131624336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickApprovalTimeLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectQualificationActivity target = this.target;
        // The target is nulled just below, so a second unbind fails here before any released view
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields first does no harm: the views needed to detach listeners
        // are read from this binding's own fields, not from the target.
        target.showLongTimeState = null;
        target.showFixedTimeState = null;
        target.showLongTimeText = null;
        target.showFixedTimeText = null;
        target.submitButtom = null;
        target.showShopBusinessLicenseAddIcon = null;
        target.showShopBusinessLicense = null;
        target.showShopBusinessLicenseLayout = null;
        target.businessLicenseHint = null;
        target.registrationNumberEdit = null;
        target.unitNameEdit = null;
        target.registeredAreaEdit = null;
        target.legalRepresentativeEdit = null;
        target.registrationAuthorityEdit = null;
        target.showValidityTimeFixedTimeLayout = null;
        target.showFixedTimeStartTime = null;
        target.showFixedTimeEndTime = null;
        target.showEstablishmentTime = null;
        target.showApprovalTime = null;

        // Every listener captures target, so each must be removed to stop the views from keeping
        // the activity reachable.
        view2131624049.setOnClickListener(null);
        view2131624049 = null;
        view2131624330.setOnClickListener(null);
        view2131624330 = null;
        ((TextView) view2131624333).removeTextChangedListener(view2131624333TextWatcher);
        // The reference is dropped only after the stored watcher was removed from its EditText.
        // Clearing it first would pass null to removeTextChangedListener and leave the original
        // watcher attached.
        view2131624333TextWatcher = null;
        view2131624333 = null;
        ((TextView) view2131624335).removeTextChangedListener(view2131624335TextWatcher);
        view2131624335TextWatcher = null;
        view2131624335 = null;
        ((TextView) view2131624337).removeTextChangedListener(view2131624337TextWatcher);
        view2131624337TextWatcher = null;
        view2131624337 = null;
        ((TextView) view2131624339).removeTextChangedListener(view2131624339TextWatcher);
        view2131624339TextWatcher = null;
        view2131624339 = null;
        ((TextView) view2131624342).removeTextChangedListener(view2131624342TextWatcher);
        view2131624342TextWatcher = null;
        view2131624342 = null;
        // The start and end time views lose their listeners here, like the other click-bound
        // fields.
        view2131624344.setOnClickListener(null);
        view2131624344 = null;
        view2131624346.setOnClickListener(null);
        view2131624346 = null;
        // From here on, the views were bound only for clicks, so removing the listener and
        // dropping the reference is all unbind does for them.
        view2131624320.setOnClickListener(null);
        view2131624320 = null;
        view2131624315.setOnClickListener(null);
        view2131624315 = null;
        view2131624326.setOnClickListener(null);
        view2131624326 = null;
        view2131624329.setOnClickListener(null);
        view2131624329 = null;
        view2131624331.setOnClickListener(null);
        view2131624331 = null;
        view2131624332.setOnClickListener(null);
        view2131624332 = null;
        view2131624334.setOnClickListener(null);
        view2131624334 = null;
        // Last reference released; after this the binding holds neither the activity nor any of
        // its views.
        view2131624336.setOnClickListener(null);
        view2131624336 = null;
    }
}
