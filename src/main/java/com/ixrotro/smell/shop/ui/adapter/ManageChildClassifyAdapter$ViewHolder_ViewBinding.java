/*
 * Binds one ManageChildClassifyAdapter row. It fetches the name TextView into the holder and hooks
 * debounced click listeners on the edit and delete views, which forward to the holder's clickEdit
 * and clickDelete. Both clicked views are held so unbind can remove the listeners and drop the
 * references, and unbind may run only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ManageChildClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManageChildClassifyAdapter.ViewHolder target;

    private View clickEditView;

    private View clickDeleteView;

    @UiThread
    public ManageChildClassifyAdapter$ViewHolder_ViewBinding(final ManageChildClassifyAdapter.ViewHolder target,
            View source) {
        this.target = target;

        View view;
        target.showName = Utils.findRequiredViewAsType(source,
                R.id.manage_classify_child_list_item_show_classify_name, "field 'showName'", TextView.class);
        // The one local is reused for both lookups because each view is copied into its own field
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.manage_classify_child_list_item_click_edit, "method 'clickEdit'");
        clickEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEdit();
            }
        });
        // As with the edit view, a missing delete id makes this throw, so the row layout must
        // contain both ids.
        view = Utils.findRequiredView(source, R.id.manage_classify_child_list_item_click_delete, "method 'clickDelete'");
        clickDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageChildClassifyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showName = null;

        // Listeners are cleared before the fields are nulled, so the views stop referencing the
        // old holder through the anonymous listener classes.
        clickEditView.setOnClickListener(null);
        clickEditView = null;
        clickDeleteView.setOnClickListener(null);
        clickDeleteView = null;
    }

}
