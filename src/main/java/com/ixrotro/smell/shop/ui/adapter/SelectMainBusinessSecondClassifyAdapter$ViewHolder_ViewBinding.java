/*
 * Binds a SelectMainBusinessSecondClassifyAdapter.ViewHolder to its row: it stores the name text
 * view and the tick view in the holder's fields. It also makes the row's parent layout call
 * clickParentLayout through a debouncing listener. The parent layout is looked up only for the
 * listener and is not a holder field. unbind clears the fields and the listener, and throws if the
 * binding was already cleared.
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

public class SelectMainBusinessSecondClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMainBusinessSecondClassifyAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener from the parent layout, since the holder has
   * no field for it.
   */
  private View parentLayoutView;

  @UiThread
  public SelectMainBusinessSecondClassifyAdapter$ViewHolder_ViewBinding(final SelectMainBusinessSecondClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showClassifyName = Utils.findRequiredViewAsType(source, R.id.select_main_business_second_classify_list_item_show_classify_name, "field 'showClassifyName'", TextView.class);
    target.showRightHook = Utils.findRequiredView(source, R.id.select_main_business_second_classify_list_item_show_right_hook, "field 'showRightHook'");
    view = Utils.findRequiredView(source, R.id.select_main_business_second_classify_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickParentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMainBusinessSecondClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showClassifyName = null;
    target.showRightHook = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
