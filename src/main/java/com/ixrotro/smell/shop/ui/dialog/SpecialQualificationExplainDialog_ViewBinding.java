/*
 * Binds the special qualification dialog's RecyclerView and three tappable views by id within a
 * root view. Debounced taps on the content panel call clickNull, which does nothing, while taps on
 * the parent layout and on the acknowledge button both call clickDismiss. The one-argument
 * constructor takes the window's decor view as the root, so the content view must already be set.
 * unbind nulls the RecyclerView field and removes each listener, then throws if it is called
 * again.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * 特殊资质 说明 Dialog
 */
public class SpecialQualificationExplainDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks that the bindings are already gone.
     */
    private SpecialQualificationExplainDialog target;

    /**
     * Kept so that unbind can detach the three click listeners.
     */
    private View showPanelView, parentLayoutView, userKnowView;

    @UiThread
    public SpecialQualificationExplainDialog_ViewBinding(SpecialQualificationExplainDialog target) {
        // The decor view holds the layout set by setContentView, which must come first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialQualificationExplainDialog_ViewBinding(final SpecialQualificationExplainDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.special_qualification_explain_dialog_layout_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The panel gets a listener calling the empty clickNull, so taps on the content do not
        // fall through to the parent layout's dismiss.
        showPanelView = Utils.findRequiredView(source, R.id.special_qualification_explain_dialog_layout_show_panel, "method 'clickNull'");
        showPanelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNull();
            }
        });
        // The parent layout and the acknowledge button get separate listeners that call the same
        // clickDismiss.
        parentLayoutView = Utils.findRequiredView(source, R.id.special_qualification_explain_dialog_layout_parent_layout, "method 'clickDismiss'");
        parentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismiss();
            }
        });
        userKnowView = Utils.findRequiredView(source, R.id.special_qualification_explain_dialog_layout_user_know, "method 'clickDismiss'");
        userKnowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialQualificationExplainDialog target = this.target;
        // Throws on a second call, because the fields were already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Each listener is removed before its reference is dropped, releasing the captured dialog.
        showPanelView.setOnClickListener(null);
        showPanelView = null;
        parentLayoutView.setOnClickListener(null);
        parentLayoutView = null;
        userKnowView.setOnClickListener(null);
        userKnowView = null;
    }
}
