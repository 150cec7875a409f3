/*
 * Binds one review-status row to its holder by storing each looked-up view in the holder's public
 * fields. Taps on the row's parent layout are forwarded to clickParentLayout through a debounced
 * listener. unbind nulls those fields and removes the listener, and it throws if called a second
 * time.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ExamineGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is cleared to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ExamineGoodAdapter.ViewHolder target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View parentLayout;

    @UiThread
    public ExamineGoodAdapter$ViewHolder_ViewBinding(final ExamineGoodAdapter.ViewHolder target, View source) {
        this.target = target;

        target.showExamineTime = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_examine_time, "field 'showExamineTime'", TextView.class);
        target.showExamineStr = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_examine_str, "field 'showExamineStr'", TextView.class);
        target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_good_image, "field 'showGoodImage'", ImageView.class);
        target.showGoodName = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_good_name, "field 'showGoodName'", TextView.class);
        target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_good_price, "field 'showGoodPrice'", TextView.class);
        // Field name used as it stands on the holder. The lookup throws if the id is absent or the
        // view is not a TextView.
        target.showGoodInvientory = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_good_inventory, "field 'showGoodInvientory'", TextView.class);
        target.showWarehousingTime = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_good_warehousing_time, "field 'showWarehousingTime'", TextView.class);
        target.notPasslayout = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_not_pass_layout, "field 'notPasslayout'", ViewGroup.class);
        target.showNotPassStr = Utils.findRequiredViewAsType(source, R.id.check_pending_layout_item_show_not_pass_str, "field 'showNotPassStr'", TextView.class);
        // The description names the click method, because this view is looked up only to receive
        // the tap.
        parentLayout = Utils.findRequiredView(source, R.id.check_pending_layout_item_parent_layout, "method 'clickParentLayout'");
        parentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured final constructor argument, so the click does not go through
                // this.target.
                target.clickParentLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears target before nulling the views, so a second unbind fails with
        // IllegalStateException rather than repeating work.
        ExamineGoodAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showExamineTime = null;
        target.showExamineStr = null;
        target.showGoodImage = null;
        target.showGoodName = null;
        target.showGoodPrice = null;
        target.showGoodInvientory = null;
        target.showWarehousingTime = null;
        target.notPasslayout = null;
        target.showNotPassStr = null;

        // Removing the listener drops the row view's link to the anonymous listener and, through
        // it, to the holder.
        parentLayout.setOnClickListener(null);
        parentLayout = null;
    }
}
