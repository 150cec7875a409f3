/*
 * Binds a QuickReplySettingAdapter.ViewHolder to its group row. It looks up the nested
 * RecyclerView, the arrow icon and the title text by id and stores them in the holder's fields,
 * then sends clicks on the title area to clickChildListTitle. unbind detaches the listener, clears
 * the fields and may run only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class QuickReplySettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickReplySettingAdapter.ViewHolder target;

  private View clickChildListTitleView;

  @UiThread
  public QuickReplySettingAdapter$ViewHolder_ViewBinding(final QuickReplySettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quick_reply_setting_list_item_child_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // arrowIcon is found as a plain View with no type check, which is enough because the holder
    // only rotates it.
    target.arrowIcon = Utils.findRequiredView(source, R.id.quick_reply_setting_list_item_arrow_icon, "field 'arrowIcon'");
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.quick_reply_setting_list_item_show_title, "field 'showTitle'", TextView.class);
    // The click target is a separate view from showTitle, and it is the only one of these four ids
    // that gets a listener.
    view = Utils.findRequiredView(source, R.id.quick_reply_setting_list_item_click_child_list_title, "method 'clickChildListTitle'");
    clickChildListTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChildListTitle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickReplySettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.arrowIcon = null;
    target.showTitle = null;

    clickChildListTitleView.setOnClickListener(null);
    clickChildListTitleView = null;
  }
}
