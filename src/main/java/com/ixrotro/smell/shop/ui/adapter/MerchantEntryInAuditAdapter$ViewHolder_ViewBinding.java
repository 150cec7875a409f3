/*
 * Binds one list-row holder to its layout: the constructor looks up each required child view by
 * id, stores it in the holder's public fields, and attaches debouncing click listeners that
 * forward taps on four layout areas to the holder's click methods. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners later.
 * Construction must happen on the UI thread before any holder field is read, and unbind reverses
 * it once; a second unbind call throws.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class MerchantEntryInAuditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MerchantEntryInAuditAdapter.ViewHolder target;

  /**
   * Clickable view kept only so unbind can remove its listener; the next three fields serve the
   * same purpose for the other clickable areas.
   */
  private View view2131297109;

  private View view2131297114;

  private View view2131297101;

  private View view2131297103;

  /**
   * Each findRequiredViewAsType call fails with an exception naming the quoted field if the id is
   * missing from source or the view has another type, so a layout change that drops or retypes a
   * view breaks at bind time rather than at first use.
   */
  @UiThread
  public MerchantEntryInAuditAdapter$ViewHolder_ViewBinding(
      final MerchantEntryInAuditAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.showImage = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_show_name, "field 'showName'", TextView.class);
    target.showClassify = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_show_classify, "field 'showClassify'", TextView.class);
    target.clickOperation = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_click_operation, "field 'clickOperation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.showStatusLayout = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_show_status_layout, "field 'showStatusLayout'", ViewGroup.class);
    target.shoreIntroductionlayout = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_shop_introduction_layout, "field 'shoreIntroductionlayout'", ViewGroup.class);
    target.shoreIntroduction = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_shop_introduction, "field 'shoreIntroduction'", TextView.class);
    target.storeInformation = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_store_information, "field 'storeInformation'", TextView.class);
    target.qualificationInformation = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_qualification_information, "field 'qualificationInformation'", TextView.class);
    target.certifiedContractor = Utils.findRequiredViewAsType(source, R.id.merchant_entry_in_audit_list_item_certified_contractor, "field 'certifiedContractor'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    // The shared local is reassigned for each of the four clickable views, so each one is copied
    // into its own field before the listener is set; otherwise the next lookup would overwrite the
    // only reference.
    view = Utils.findRequiredView(source, R.id.merchant_entry_in_audit_list_item_shop_introduction_parent_layout, "method 'clickStoreIntroductionLayout'");
    view2131297109 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // handled, so a quick double tap runs the holder's action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStoreIntroductionLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_in_audit_list_item_store_info_layout, "method 'clickStoreInfoLayout'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStoreInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_in_audit_list_item_aptitude_info_layout, "method 'clickAptitudeInfoLayout'");
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAptitudeInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_entry_in_audit_list_item_check_status_layout, "method 'clickCheckStatusLayout'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheckStatusLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryInAuditAdapter.ViewHolder target = this.target;
    // Copying target into a local and clearing the field first makes a second call fail fast here
    // instead of nulling views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showName = null;
    target.showClassify = null;
    target.clickOperation = null;
    target.recyclerView = null;
    target.showStatusLayout = null;
    target.shoreIntroductionlayout = null;
    target.shoreIntroduction = null;
    target.storeInformation = null;
    target.qualificationInformation = null;
    target.certifiedContractor = null;
    target.tvOperate = null;

    // Listeners are removed from the stored views so those views stop holding the anonymous
    // listeners, which reference the holder.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
