/*
 * Connects a DiscountAdapter row holder to its views. The constructor finds nine child views by id
 * and stores them in the holder. It also attaches debounced click listeners to the edit, delete
 * and parent-layout views, which call the holder's clickEdit, clickDelete and clickParentLayout.
 * The parent layout gets only a listener and no holder field. unbind clears the fields and
 * listeners and fails if called twice.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ViewHolder target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after target
   * is cleared.
   */
  private View clickEditView;

  private View clickDeleteView;

  private View parentLayoutView;

  @UiThread
  public DiscountAdapter$ViewHolder_ViewBinding(final DiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the row layout, or one of the wrong type, makes the lookup throw with
    // the quoted description.
    target.discountVolumeState = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_discount_volume_state, "field 'discountVolumeState'", TextView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_name, "field 'showName'", TextView.class);
    target.showEffectiveDate = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_effective_date, "field 'showEffectiveDate'", TextView.class);
    target.showDaysRemainingLayout = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_days_remaining_layout, "field 'showDaysRemainingLayout'", ViewGroup.class);
    target.showDaysRemaining = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_days_remaining, "field 'showDaysRemaining'", TextView.class);
    target.showDaysRemainingBackground = Utils.findRequiredViewAsType(source, R.id.discount_list_item_show_days_remaining_background, "field 'showDaysRemainingBackground'", ImageView.class);
    // The same view object becomes both the holder's clickEdit field and the source of clickEdit
    // calls.
    view = Utils.findRequiredView(source, R.id.discount_list_item_click_edit, "field 'clickEdit' and method 'clickEdit'");
    target.clickEdit = view;
    clickEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    target.clickOperationLine = Utils.findRequiredView(source, R.id.discount_list_item_click_operation_line, "field 'clickOperationLine'");
    view = Utils.findRequiredView(source, R.id.discount_list_item_click_delete, "field 'clickDelete' and method 'clickDelete'");
    target.clickDelete = view;
    clickDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    // Only the method is bound here, so unbind has no holder field to clear for this view.
    view = Utils.findRequiredView(source, R.id.discount_list_item_parent_layout, "method 'clickParentLayout'");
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
    DiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call throw above.
    this.target = null;

    target.discountVolumeState = null;
    target.showName = null;
    target.showEffectiveDate = null;
    target.showDaysRemainingLayout = null;
    target.showDaysRemaining = null;
    target.showDaysRemainingBackground = null;
    target.clickEdit = null;
    target.clickOperationLine = null;
    target.clickDelete = null;

    // Removing the listeners stops them from calling into a holder whose views have been released.
    clickEditView.setOnClickListener(null);
    clickEditView = null;
    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
