/*
 * Connects the fragment's recyclerView field to the view with the dynamics list id inside source.
 * The constructor sets the field, and unbind clears it and forgets the fragment, so unbind may run
 * only once.
 */
package com.ixrotro.smell.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the fragment's list view by id. unbind() clears it.
 */
public class ShopFansInfoCustomerDynamicsFragment_ViewBinding implements Unbinder {
  private ShopFansInfoCustomerDynamicsFragment target;

  @UiThread
  public ShopFansInfoCustomerDynamicsFragment_ViewBinding(ShopFansInfoCustomerDynamicsFragment target,
      View source) {
    this.target = target;

    // The lookup is required: a missing view or a view of the wrong type throws, and the quoted
    // field name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_customer_dynamics_frag_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansInfoCustomerDynamicsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops holding the fragment before its field is cleared.
    this.target = null;

    target.recyclerView = null;
  }
}
