/*
 * Connects SelectMainBusinessActivity to its layout: finds the two category lists and the save
 * view, stores them in the activity's fields, and attaches debounced click listeners. The save
 * view calls saveBack, and both the back view and the title call actBack. unbind undoes this by
 * clearing the fields and detaching the listeners, and a second call fails.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SelectMainBusinessActivity_ViewBinding implements Unbinder {
    private SelectMainBusinessActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View titleView;
    private View saveBackView;

    @UiThread
    public SelectMainBusinessActivity_ViewBinding(SelectMainBusinessActivity target) {
        // Binds against the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMainBusinessActivity_ViewBinding(final SelectMainBusinessActivity target, View source) {
        this.target = target;

        View view;
        target.showFirstClassifyList = Utils.findRequiredViewAsType(source, R.id.select_main_business_act_show_first_classify_list, "field 'showFirstClassifyList'", RecyclerView.class);
        target.showSecondClassifyList = Utils.findRequiredViewAsType(source, R.id.select_main_business_act_show_second_classify_list, "field 'showSecondClassifyList'", RecyclerView.class);
        // The save view is looked up once and then used both as the saveBack field and as the
        // click target for the saveBack method.
        view = Utils.findRequiredView(source, R.id.select_main_business_act_save_back, "field 'saveBack' and method 'saveBack'");
        target.saveBack = Utils.castView(view, R.id.select_main_business_act_save_back, "field 'saveBack'", TextView.class);
        saveBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_main_business_act_back, "method 'actBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_main_business_act_title, "method 'actBack'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMainBusinessActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showFirstClassifyList = null;
        target.showSecondClassifyList = null;
        target.saveBack = null;

        // Detaching the listeners stops clicks from reaching the activity after unbinding.
        saveBackView.setOnClickListener(null);
        saveBackView = null;
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
