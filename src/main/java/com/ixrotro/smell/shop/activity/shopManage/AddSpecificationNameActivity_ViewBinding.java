/*
 * Binds AddSpecificationNameActivity's back icon, text field and delete icon to its fields. Clicks
 * on those icons and on the add button go to onViewClicked. The constructor finds each view,
 * throws on a missing id, stores the fields and attaches debouncing listeners. unbind nulls the
 * fields and removes the listeners, and it can run only once.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;

public class AddSpecificationNameActivity_ViewBinding implements Unbinder {
    private AddSpecificationNameActivity target;

    /**
     * Kept so unbind can remove the listeners; the add button has no activity field, only this
     * reference.
     */
    private View imgDeleteView;
    private View backView;
    private View addSpecificationView;

    @UiThread
    public AddSpecificationNameActivity_ViewBinding(AddSpecificationNameActivity target) {
        // The decor view as root lets lookups reach every view in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSpecificationNameActivity_ViewBinding(final AddSpecificationNameActivity target, View source) {
        this.target = target;

        View view;
        // The delete icon is both a field and a click target, so its single lookup feeds both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", IconView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text field is bound without a listener; onViewClicked reads its text when the add
        // button fires.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_specification, "method 'onViewClicked'");
        addSpecificationView = view;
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
        AddSpecificationNameActivity target = this.target;
        // Clearing target first makes a repeat call throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDelete = null;
        target.back = null;
        target.edtName = null;

        // Removing the listeners drops these views' references to the activity through them.
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        addSpecificationView.setOnClickListener(null);
        addSpecificationView = null;
    }
}
