/*
 * Connects PhotoPreviewActivity's three view fields and its two click handlers to the layout, and
 * undoes both. The constructor assigns the fields, then attaches listeners that call actBack and
 * clickOver to the back and done views. Those views are kept in view7f0903d8 and view7f0903d9 so
 * that unbind can detach the listeners and drop the references.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    private View view7f0903d8;
    private View view7f0903d9;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
        // Searches from the window's decor view, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;

        // A missing id or mismatched view type throws an exception naming the quoted field or
        // method.
        target.imagePreviewList = Utils.findRequiredViewAsType(source, R.id.photo_preview_act_show_image_preview_list, "field 'imagePreviewList'", RecyclerView.class);
        target.imagePager = Utils.findRequiredViewAsType(source, R.id.photo_preview_act_show_image_pager, "field 'imagePager'", ViewPager.class);
        target.showImagePosition = Utils.findRequiredViewAsType(source, R.id.photo_preview_act_show_image_position, "field 'showImagePosition'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.photo_preview_act_back, "method 'actBack'");
        view7f0903d8 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_preview_act_click_over, "method 'clickOver'");
        view7f0903d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickOver();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagePreviewList = null;
        target.imagePager = null;
        target.showImagePosition = null;
        // Removing the listeners stops them from calling into the activity after unbind.
        view7f0903d8.setOnClickListener(null);
        view7f0903d8 = null;
        view7f0903d9.setOnClickListener(null);
        view7f0903d9 = null;
    }
}
