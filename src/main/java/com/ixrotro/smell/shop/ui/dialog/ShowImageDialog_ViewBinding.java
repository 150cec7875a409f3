/*
 * Binds the show-image dialog's image view and parent layout by id within a root view, and routes
 * a debounced tap on the parent layout to clickParentLayout, which dismisses the dialog. The
 * one-argument constructor takes the window's decor view as the root, so it must run after
 * setContentView. unbind clears the field and the listener, and throws on a second call.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is checked to reject a repeated unbind.
     */
    private ShowImageDialog target;

    private View parentLayoutView;

    @UiThread
    public ShowImageDialog_ViewBinding(ShowImageDialog target) {
        // getWindow().getDecorView() builds the window's view tree if needed, but the ids are
        // found only once the dialog's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowImageDialog_ViewBinding(final ShowImageDialog target, View source) {
        this.target = target;

        target.showImage = Utils.findRequiredViewAsType(source, R.id.show_image_dialog_layout_show_image, "field 'showImage'", ImageView.class);
        // The error for a missing id names the method clickParentLayout as the member that needs
        // it.
        parentLayoutView = Utils.findRequiredView(source, R.id.show_image_dialog_layout_parent_layout, "method 'clickParentLayout'");
        parentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickParentLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showImage = null;

        parentLayoutView.setOnClickListener(null);
        parentLayoutView = null;
    }
}
