/*
 * Looks up the goods-name TextView of one FishInformationGoodListAdapter row and stores it in the
 * holder, throwing if the id is absent or is not a TextView. unbind clears the field and throws if
 * called twice.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class FishInformationGoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FishInformationGoodListAdapter.ViewHolder target;

  @UiThread
  public FishInformationGoodListAdapter$ViewHolder_ViewBinding(
      FishInformationGoodListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.fish_information_good_list_item_show_good_name, "field 'showGoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishInformationGoodListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks this binding as used up for the check above.
    this.target = null;

    target.showGoodName = null;
  }
}
