/*
 * Binds AddSpecificationActivity's views to its fields and sends clicks on five views to its
 * onViewClicked. The constructor looks up each view, throws if a required id is missing, stores
 * the fields and attaches a debouncing click listener. unbind undoes both by nulling the fields
 * and detaching the listeners. It can run only once per binding, because it clears target and
 * throws on a second call.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AddSpecificationActivity_ViewBinding implements Unbinder {
    private AddSpecificationActivity target;

    /**
     * Kept so unbind can detach the listeners; back and confirm have no activity field, only these
     * references.
     */
    private View previewView;
    private View addSpecificationView;
    private View specificationSetView;
    private View backView;
    private View confirmView;

    @UiThread
    public AddSpecificationActivity_ViewBinding(AddSpecificationActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSpecificationActivity_ViewBinding(final AddSpecificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitlie = Utils.findRequiredViewAsType(source, R.id.tv_titlie, "field 'tvTitlie'", TextView.class);
        // Preview is both a field and a click target, so a single lookup feeds both the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        previewView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, then
        // forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
        target.llSpecificationSet = Utils.findRequiredViewAsType(source, R.id.ll_specification_set, "field 'llSpecificationSet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_specification, "field 'tvAddSpecification' and method 'onViewClicked'");
        target.tvAddSpecification = Utils.castView(view, R.id.tv_add_specification, "field 'tvAddSpecification'", TextView.class);
        addSpecificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_specification_set, "field 'tvSpecificationSet' and method 'onViewClicked'");
        target.tvSpecificationSet = Utils.castView(view, R.id.tv_specification_set, "field 'tvSpecificationSet'", TextView.class);
        specificationSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and confirm get listeners only; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSpecificationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlie = null;
        target.tvPreview = null;
        target.rvSpecifications = null;
        target.llSpecificationSet = null;
        target.tvAddSpecification = null;
        target.tvSpecificationSet = null;

        // Detaching each listener drops that listener's reference to the activity.
        previewView.setOnClickListener(null);
        previewView = null;
        addSpecificationView.setOnClickListener(null);
        addSpecificationView = null;
        specificationSetView.setOnClickListener(null);
        specificationSetView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
