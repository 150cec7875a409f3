/*
 * Binds a QuickReplySettingChildAdapter.ViewHolder to its reply row, storing the reply text view
 * in showChild and routing clicks on the edit view to clickEdit. unbind reverses both and throws
 * if it has already run.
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

public class QuickReplySettingChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickReplySettingChildAdapter.ViewHolder target;

  private View clickEditView;

  @UiThread
  public QuickReplySettingChildAdapter$ViewHolder_ViewBinding(final QuickReplySettingChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showChild = Utils.findRequiredViewAsType(source, R.id.quick_reply_setting_child_list_item_show_child, "field 'showChild'", TextView.class);
    // The edit view is bound only for its click, so its reference is kept here rather than in the
    // holder, which lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_child_list_item_click_edit, "method 'clickEdit'");
    clickEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickReplySettingChildAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showChild = null;

    clickEditView.setOnClickListener(null);
    clickEditView = null;
  }
}
