/*
 * Looks up the title, the up and down arrow icons and their container by id, checks each view's
 * type, and stores them in GoodTabAdapter.ViewHolder's fields. unbind clears those fields and
 * works once. No listeners are attached, so there is nothing else to release.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;

public class GoodTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodTabAdapter.ViewHolder target;

  @UiThread
  public GoodTabAdapter$ViewHolder_ViewBinding(GoodTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the quoted field name in the message.
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.sale_good_tab_layout_item_show_title, "field 'showTitle'", TextView.class);
    target.showUp = Utils.findRequiredViewAsType(source, R.id.sale_good_tab_layout_item_show_up, "field 'showUp'", IconView.class);
    target.showDown = Utils.findRequiredViewAsType(source, R.id.sale_good_tab_layout_item_show_down, "field 'showDown'", IconView.class);
    target.showUpDownLayout = Utils.findRequiredViewAsType(source, R.id.sale_good_tab_layout_item_show_up_down_layout, "field 'showUpDownLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTabAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.showUp = null;
    target.showDown = null;
    target.showUpDownLayout = null;
  }
}
