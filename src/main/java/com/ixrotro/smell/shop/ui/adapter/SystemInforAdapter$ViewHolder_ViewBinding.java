/*
 * Connects a SystemInforAdapter.ViewHolder to its three text views by id: time, title and content.
 * unbind clears those fields and may run only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SystemInforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemInforAdapter.ViewHolder target;

  @UiThread
  public SystemInforAdapter$ViewHolder_ViewBinding(SystemInforAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or is not a TextView.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.system_info_list_item_show_time, "field 'showTime'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.system_info_list_item_show_title, "field 'showTitle'", TextView.class);
    target.showContent = Utils.findRequiredViewAsType(source, R.id.system_info_list_item_show_content, "field 'showContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInforAdapter.ViewHolder target = this.target;
    // A cleared binding throws on a repeat unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.showTitle = null;
    target.showContent = null;
  }
}
