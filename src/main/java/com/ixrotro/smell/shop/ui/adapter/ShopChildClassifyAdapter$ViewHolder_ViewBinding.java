/*
 * Wires a ShopChildClassifyAdapter.ViewHolder to its inflated row. The constructor looks up the
 * name and goods-count TextViews by id, stores them in the holder, and routes debounced clicks on
 * the parent layout to the holder's clickParentLayout. unbind undoes all of this and can run only
 * once.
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

public class ShopChildClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopChildClassifyAdapter.ViewHolder target;

  /**
   * Kept so that unbind removes the listener from the same view it was set on.
   */
  private View view2131297507;

  @UiThread
  public ShopChildClassifyAdapter$ViewHolder_ViewBinding(final ShopChildClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception carrying the quoted description if the id is
    // missing from the row or the view is not a TextView.
    target.showName = Utils.findRequiredViewAsType(source, R.id.shop_child_classify_list_item_show_name, "field 'showName'", TextView.class);
    target.showGoodSum = Utils.findRequiredViewAsType(source, R.id.shop_child_classify_list_item_show_good_sum, "field 'showGoodSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_child_classify_list_item_parent_layout, "method 'clickParentLayout'");
    view2131297507 = view;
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
    ShopChildClassifyAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showGoodSum = null;

    view2131297507.setOnClickListener(null);
    view2131297507 = null;
  }
}
