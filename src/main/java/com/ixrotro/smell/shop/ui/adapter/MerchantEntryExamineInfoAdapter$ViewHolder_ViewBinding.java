/*
 * Links the three TextView fields of an examine-info row holder to the views with matching ids in
 * the inflated row, and nulls them again on unbind. The constructor does the binding and unbind
 * undoes it, once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class MerchantEntryExamineInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantEntryExamineInfoAdapter.ViewHolder target;

  @UiThread
  public MerchantEntryExamineInfoAdapter$ViewHolder_ViewBinding(MerchantEntryExamineInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife looks up each id under source and casts it to TextView; the quoted field name
    // only appears in the exception thrown when the view is missing or of another type.
    target.showDate = Utils.findRequiredViewAsType(source, R.id.merchant_entry_examine_info_list_item_show_date, "field 'showDate'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.merchant_entry_examine_info_list_item_show_time, "field 'showTime'", TextView.class);
    target.showInfo = Utils.findRequiredViewAsType(source, R.id.merchant_entry_examine_info_list_item_show_info, "field 'showInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryExamineInfoAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, calling unbind a second time lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showDate = null;
    target.showTime = null;
    target.showInfo = null;
  }
}
