/*
 * Connects DeleteQuickResponseActivity to its layout through ButterKnife: the constructor looks up
 * the recycler view into the activity's field and hooks four clickable views, three calling
 * actBack and one calling clickDelete, and unbind undoes all of it. The clickable views are kept
 * in fields only so unbind can detach their listeners.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * 删除快速回复
 */
public class DeleteQuickResponseActivity_ViewBinding implements Unbinder {
    private DeleteQuickResponseActivity target;

    private View viewBack;
    private View viewTitle;
    private View viewCancel;
    private View viewDelete;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set, as
     * onCreate does before binding.
     */
    @UiThread
    public DeleteQuickResponseActivity_ViewBinding(DeleteQuickResponseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteQuickResponseActivity_ViewBinding(final DeleteQuickResponseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw an exception naming the field or
        // method when the id is missing from the layout, so a renamed id fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.delete_quick_response_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.delete_quick_response_act_back, "method 'actBack'");
        viewBack = view;
        // DebouncingOnClickListener ignores a tap that comes too soon after another, so rapid
        // repeat taps on back or delete are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_quick_response_act_title, "method 'actBack'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_quick_response_act_click_cancle, "method 'actBack'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_quick_response_act_delete, "method 'clickDelete'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is cleared at once; the activity field and the
        // four listeners are then released so the views stop referring to the activity.
        DeleteQuickResponseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
