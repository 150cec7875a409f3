/*
 * Connects AddDiscountActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id in the given root, or in the window's decor view for
 * the one-argument form, and stores it on the target. For each clickable view it keeps a reference
 * in one of the view fields and attaches a DebouncingOnClickListener that calls the target's
 * handler. unbind reverses this by clearing the target's view fields and detaching every listener,
 * and it may be called only once.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AddDiscountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AddDiscountActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it.
     */
    private View view2131296316;
    private View view2131296317;
    private View view2131296310;
    private View view2131296315;
    private View view2131296319;
    private View view2131296311;

    @UiThread
    public AddDiscountActivity_ViewBinding(AddDiscountActivity target) {
        // Uses the activity's decor view as the root, so setContentView must have run first; the
        // activity calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDiscountActivity_ViewBinding(final AddDiscountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the message names the field
        // and method that needed it.
        view = Utils.findRequiredView(source, R.id.add_discount_act_select_start_date, "field 'selectStartDate' and method 'selectStartDate'");
        target.selectStartDate = Utils.castView(view, R.id.add_discount_act_select_start_date, "field 'selectStartDate'", TextView.class);
        view2131296317 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStartDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_act_select_end_date, "field 'selectEndDate' and method 'selectEndDate'");
        target.selectEndDate = Utils.castView(view, R.id.add_discount_act_select_end_date, "field 'selectEndDate'", TextView.class);
        view2131296316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectEndDate();
            }
        });
        target.editName = Utils.findRequiredViewAsType(source, R.id.add_discount_act_edit_name, "field 'editName'", EditText.class);
        // The title view is bound both as a field and as a second trigger for actBack, next to the
        // back button bound below.
        view = Utils.findRequiredView(source, R.id.add_discount_act_titlie, "field 'title' and method 'actBack'");
        target.title = Utils.castView(view, R.id.add_discount_act_titlie, "field 'title'", TextView.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actBack();
            }
        });
        target.editRestrictionPerson = Utils.findRequiredViewAsType(source, R.id.add_discount_act_edit_restriction_person, "field 'editRestrictionPerson'", EditText.class);
        target.editDicount = Utils.findRequiredViewAsType(source, R.id.add_discount_act_edit_dicount, "field 'editDicount'", EditText.class);
        target.showSelectList = Utils.findRequiredViewAsType(source, R.id.add_discount_act_show_select_list, "field 'showSelectList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_discount_act_add_but, "field 'addBut' and method 'clickAdd'");
        target.addBut = Utils.castView(view, R.id.add_discount_act_add_but, "field 'addBut'", TextView.class);
        view2131296310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAdd();
            }
        });
        // Bound only for clicks; there is no matching field on the target for these views.
        view = Utils.findRequiredView(source, R.id.add_discount_act_select_discount_good, "method 'selectDiscountGood'");
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDiscountGood();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_act_back, "method 'actBack'");
        view2131296311 = view;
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
        AddDiscountActivity target = this.target;
        // A second unbind call fails with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's view references so the activity no longer holds them after unbinding.
        target.selectStartDate = null;
        target.selectEndDate = null;
        target.editName = null;
        target.title = null;
        target.editRestrictionPerson = null;
        target.editDicount = null;
        target.showSelectList = null;
        target.addBut = null;

        // Detaches each listener so the view stops referencing the target, then drops the view
        // itself.
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296310.setOnClickListener(null);
        view2131296310 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
