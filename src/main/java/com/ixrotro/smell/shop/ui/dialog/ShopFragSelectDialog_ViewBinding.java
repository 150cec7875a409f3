/*
 * Looks up the select dialog's views by id inside a root view, stores them in the dialog's fields,
 * and routes taps on the parent layout to the dialog's clickParent method. The one-argument
 * constructor uses the dialog window's decor view as that root, so the dialog's content view must
 * already be set when it runs. unbind undoes every field assignment and detaches the listener; it
 * works once, and a second call throws because target is already null.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopFragSelectDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as its sign that the bindings were already
     * cleared.
     */
    private ShopFragSelectDialog target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View parentLayoutView;

    @UiThread
    public ShopFragSelectDialog_ViewBinding(ShopFragSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopFragSelectDialog_ViewBinding(final ShopFragSelectDialog target, View source) {
        this.target = target;

        target.mongoliaLayout = Utils.findRequiredViewAsType(source, R.id.shop_frag_select_dialog_layout_mongolia_layout, "field 'mongoliaLayout'", ViewGroup.class);
        target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.shop_frag_select_dialog_layout_recycler_view_layout, "field 'recyclerViewLayout'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_frag_select_dialog_layout_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mongolia = Utils.findRequiredView(source, R.id.shop_frag_select_dialog_layout_mongolia, "field 'mongolia'");
        // The text argument names the member that needs this view and appears in the error thrown
        // when the id is missing from the layout.
        parentLayoutView = Utils.findRequiredView(source, R.id.shop_frag_select_dialog_layout_parent_layout, "method 'clickParent'");
        // The debouncing listener drops rapid repeated taps, so one quick double tap does not call
        // clickParent twice.
        parentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickParent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mongoliaLayout = null;
        target.recyclerViewLayout = null;
        target.recyclerView = null;
        target.mongolia = null;

        parentLayoutView.setOnClickListener(null);
        parentLayoutView = null;
    }
}
