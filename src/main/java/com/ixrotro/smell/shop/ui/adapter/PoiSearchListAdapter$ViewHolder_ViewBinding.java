/*
 * Wires a PoiSearchListAdapter.ViewHolder to its item layout. The constructor looks up the icon,
 * name and street views by id and stores them in the holder's public fields, then routes clicks on
 * the parent layout to clickParentLayout. unbind reverses both steps and can run only once per
 * binding.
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

import com.ixrotro.smell.shop.R;

public class PoiSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiSearchListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the parent layout view, which the
   * holder itself holds no field for.
   */
  private View parentLayoutView;

  @UiThread
  public PoiSearchListAdapter$ViewHolder_ViewBinding(final PoiSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.poi_search_list_item_show_icon, "field 'showIcon'", ImageView.class);
    target.showPoiName = Utils.findRequiredViewAsType(source, R.id.poi_search_list_item_show_poi_name, "field 'showPoiName'", TextView.class);
    target.showStreetName = Utils.findRequiredViewAsType(source, R.id.poi_search_list_item_show_street_name, "field 'showStreetName'", TextView.class);
    // The description string goes into the exception ButterKnife raises when the id is absent from
    // source, so a wrong layout fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.poi_search_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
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
    PoiSearchListAdapter.ViewHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showIcon = null;
    target.showPoiName = null;
    target.showStreetName = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
