/*
 * Binds a SelectMainBusinessFirstClassifyAdapter.ViewHolder to its row: it stores the name text
 * view, the row's parent layout and the left marker view in the holder's fields. It also makes the
 * parent layout call clickParentLayout through a debouncing listener. unbind clears those fields
 * and the listener, and throws if called a second time.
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

public class SelectMainBusinessFirstClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMainBusinessFirstClassifyAdapter.ViewHolder target;

  /**
   * Same view as target.parentLayout, kept here so unbind can remove its listener after the holder
   * fields are cleared.
   */
  private View parentLayoutView;

  @UiThread
  public SelectMainBusinessFirstClassifyAdapter$ViewHolder_ViewBinding(final SelectMainBusinessFirstClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.showClassifyName = Utils.findRequiredViewAsType(source, R.id.select_main_business_first_classify_list_item_show_classify_name, "field 'showClassifyName'", TextView.class);
    // The parent layout serves both as a holder field and as the click source, so one lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.select_main_business_first_classify_list_item_parent_layout, "field 'parentLayout' and method 'clickParentLayout'");
    target.parentLayout = view;
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickParentLayout();
      }
    });
    target.showLeftView = Utils.findRequiredView(source, R.id.select_main_business_first_classify_list_item_show_left_view, "field 'showLeftView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMainBusinessFirstClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showClassifyName = null;
    target.parentLayout = null;
    target.showLeftView = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
