/*
 * Wires one InformationIMAdapter list row to its ViewHolder. The constructor looks up five
 * required child views by id, casts each to its declared widget type and stores it on the holder.
 * It then attaches a debounced click listener to the row's parent layout that calls
 * clickParentLayout. The binding keeps both the holder and the clicked view so that unbind can
 * later null the holder's view fields and detach the listener.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brinobex.product.ui.badge.BadgeView;

import com.ixrotro.smell.shop.R;

public class InformationIMAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in; unbind sets it to null, which marks this binding as spent.
     */
    private InformationIMAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove the click listener registered on it.
     */
    private View parentLayoutView;

    @UiThread
    public InformationIMAdapter$ViewHolder_ViewBinding(final InformationIMAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted string names the field in that error.
        target.showImage = Utils.findRequiredViewAsType(source,
                R.id.information_im_list_item_show_image, "field 'showImage'", ImageView.class);
        target.showNickName = Utils.findRequiredViewAsType(source,
                R.id.information_im_list_item_show_nick_name, "field 'showNickName'", TextView.class);
        target.showLastInformationTime = Utils.findRequiredViewAsType(source,
                R.id.information_im_list_item_show_last_information_time, "field 'showLastInformationTime'", TextView.class);
        target.showLastInformationStr = Utils.findRequiredViewAsType(source,
                R.id.information_im_list_item_show_last_information_str, "field 'showLastInformationStr'", TextView.class);
        target.showBadge = Utils.findRequiredViewAsType(source,
                R.id.information_im_list_item_show_badge, "field 'showBadge'", BadgeView.class);
        view = Utils.findRequiredView(source, R.id.information_im_list_item_parent_layout, "method 'clickParentLayout'");
        parentLayoutView = view;
        // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so
        // rapid taps reach clickParentLayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickParentLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationIMAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of running on already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showImage = null;
        target.showNickName = null;
        target.showLastInformationTime = null;
        target.showLastInformationStr = null;
        target.showBadge = null;

        parentLayoutView.setOnClickListener(null);
        parentLayoutView = null;
    }

}
