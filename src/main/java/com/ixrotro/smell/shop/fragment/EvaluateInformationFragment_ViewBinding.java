/*
 * Binds and clears the three views that EvaluateInformationFragment uses, by writing directly to
 * its public fields.
 */
package com.ixrotro.smell.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class EvaluateInformationFragment_ViewBinding implements Unbinder {
    private EvaluateInformationFragment target;

    @UiThread
    public EvaluateInformationFragment_ViewBinding(EvaluateInformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has the wrong type, and
        // names the field in the message.
        target.swipParentLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_information_frag_parent_layout, "field 'swipParentLayout'", FrameLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_information_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_information_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateInformationFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, any later use of them in the fragment fails with a
        // NullPointerException.
        target.swipParentLayout = null;
        target.swipeToLoadLayout = null;
        target.recyclerView = null;
    }
}
