/*
 * Wires a ShopClassifyAdapter.ViewHolder to its row view. The constructor finds the name and
 * goods-count TextViews, the ViewGroup that wraps the nested list and the nested RecyclerView, and
 * stores them in the holder. It also routes debounced clicks on the parent layout to
 * clickParentLayout, passing the clicked view. unbind clears all four fields and the listener, and
 * may be called only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassifyAdapter.ViewHolder target;

  /**
   * Held so that unbind removes the listener from the view it was set on.
   */
  private View view2131296851;

  @UiThread
  public ShopClassifyAdapter$ViewHolder_ViewBinding(final ShopClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showName = Utils.findRequiredViewAsType(source, R.id.good_classify_list_item_show_name, "field 'showName'", TextView.class);
    target.showGoodSum = Utils.findRequiredViewAsType(source, R.id.good_classify_list_item_show_good_sum, "field 'showGoodSum'", TextView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.good_classify_list_item_recycler_view_layout, "field 'recyclerViewLayout'", ViewGroup.class);
    // Each lookup throws an exception carrying the quoted description if the id is missing or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_classify_list_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.good_classify_list_item_parent_layout, "method 'clickParentLayout'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showGoodSum = null;
    target.recyclerViewLayout = null;
    target.recyclerView = null;

    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
