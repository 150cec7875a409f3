/*
 * Binds the process diagram dialog's title text, image view and parent layout by id within a root
 * view, and routes a debounced tap on the parent layout to clickParentLayout, which dismisses the
 * dialog. ButterKnife.bind(this) in the dialog's onCreate leads here through the one-argument
 * constructor, which uses the window's decor view after setContentView has filled it. unbind nulls
 * the two view fields and detaches the listener, and throws if it is called a second time.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningProcessExampleDiagramDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a repeated unbind is detected.
     */
    private ShopOpeningProcessExampleDiagramDialog target;

    /**
     * Held only so that unbind can remove its click listener.
     */
    private View parentLayoutView;

    @UiThread
    public ShopOpeningProcessExampleDiagramDialog_ViewBinding(ShopOpeningProcessExampleDiagramDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOpeningProcessExampleDiagramDialog_ViewBinding(final ShopOpeningProcessExampleDiagramDialog target, View source) {
        this.target = target;

        // Each lookup throws with the given field name if the id is missing or has the wrong view
        // type, so a layout change shows up when the dialog is created.
        target.showTitle = Utils.findRequiredViewAsType(source, R.id.shop_opening_process_example_diagram_dialog_layout_show_title, "field 'showTitle'", TextView.class);
        target.showImage = Utils.findRequiredViewAsType(source, R.id.shop_opening_process_example_diagram_dialog_layout_show_image, "field 'showImage'", ImageView.class);
        parentLayoutView = Utils.findRequiredView(source, R.id.shop_opening_process_example_diagram_dialog_layout_parent_layout, "method 'clickParentLayout'");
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
        ShopOpeningProcessExampleDiagramDialog target = this.target;
        // Throws rather than ignoring the call, so a second unbind cannot pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showTitle = null;
        target.showImage = null;

        // Removing the listener drops the anonymous class's hold on the dialog through the
        // captured target.
        parentLayoutView.setOnClickListener(null);
        parentLayoutView = null;
    }
}
