/*
 * Wires a MerchantEntryPendingDisposalAdapter.ViewHolder to its row layout. The constructor looks
 * up seven display views by id and stores them in the holder's fields. It then attaches debounced
 * click listeners to four layout views, each calling one of the holder's click methods. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener later.
 * unbind undoes all of this once, and calling it a second time throws.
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

public class MerchantEntryPendingDisposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MerchantEntryPendingDisposalAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener from the store content layout; the other three
   * view fields do the same for their own layouts.
   */
  private View view7f090369;

  private View view7f09036a;

  private View view7f090361;

  private View view7f090363;

  @UiThread
  public MerchantEntryPendingDisposalAdapter$ViewHolder_ViewBinding(final MerchantEntryPendingDisposalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain all seven views; the quoted string names the field
    // in that error message.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_show_name, "field 'showName'", TextView.class);
    target.showClassify = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_show_classify, "field 'showClassify'", TextView.class);
    target.lastUpdateTime = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_last_update_time, "field 'lastUpdateTime'", TextView.class);
    target.storeInformation = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_store_information, "field 'storeInformation'", TextView.class);
    target.qualificationInformation = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_qualification_information, "field 'qualificationInformation'", TextView.class);
    target.certifiedContractor = Utils.findRequiredViewAsType(source, R.id.merchant_entry_pending_disposal_list_item_certified_contractor, "field 'certifiedContractor'", TextView.class);
    // The same local view is reused for each of the four clickable layouts, so each one is saved
    // to its field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.merchant_entry_pending_disposal_list_item_store_content_layout, "method 'clickStoreContentLayout'");
    view7f090369 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has run
    // its next posted task, so a quick double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStoreContentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_pending_disposal_list_item_store_info_layout, "method 'clickStoreInfoLayout'");
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStoreInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_pending_disposal_list_item_aptitude_info_layout, "method 'clickAptitudeInfoLayout'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAptitudeInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_pending_disposal_list_item_check_status_layout, "method 'clickCheckStatusLayout'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckStatusLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryPendingDisposalAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showName = null;
    target.showClassify = null;
    target.lastUpdateTime = null;
    target.storeInformation = null;
    target.qualificationInformation = null;
    target.certifiedContractor = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the holder reachable.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
