/*
 * Wires the views of ShopOpeningProcessActivity's layout to the activity through ButterKnife. Two
 * views are stored as activity fields, and ten views get debounced click listeners that forward to
 * the activity's click methods. The constructor must run on the UI thread once the layout is in
 * place, because every lookup is required and fails when the view is absent. Each clickable view
 * is also kept in its own field so that unbind can detach its listener later. unbind may be called
 * only once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningProcessActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ShopOpeningProcessActivity target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can remove its listener
   * and drop the reference.
   */
  private View view7f09056a;

  private View view7f090568;

  private View view7f090571;

  private View view7f09056c;

  private View view7f090570;

  private View view7f09056f;

  private View view7f09056b;

  private View view7f090569;

  private View view7f09056e;

  private View view7f090565;

  @UiThread
  public ShopOpeningProcessActivity_ViewBinding(ShopOpeningProcessActivity target) {
    // Searches from the activity window's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningProcessActivity_ViewBinding(final ShopOpeningProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not an ImageView; the quoted text
    // only names the field in that error.
    target.showProtocolState = Utils.findRequiredViewAsType(source, R.id.shop_opening_process_act_show_protocol_state, "field 'showProtocolState'", ImageView.class);
    // This view is both stored as a field and made clickable, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_click_now_protocol, "field 'clickNowProtocol' and method 'clickNowProtocol'");
    target.clickNowProtocol = Utils.castView(view, R.id.shop_opening_process_act_click_now_protocol, "field 'clickNowProtocol'", TextView.class);
    view7f09056a = view;
    // DebouncingOnClickListener drops clicks that come too soon after an earlier one, so a quick
    // double tap calls clickNowProtocol once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNowProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_back, "method 'actBack'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title is wired to the same actBack as the back button, so tapping either one leaves the
    // screen.
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_title, "method 'actBack'");
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_protocol_layout, "method 'clickProtocolLayout'");
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProtocolLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_store_photos, "method 'clickStorePhotos'");
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStorePhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_store_environment_photos, "method 'clickStoreEnvironmentPhotos'");
    view7f09056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStoreEnvironmentPhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_legal_representative_holds_identity_card, "method 'clickLegalRepresentativeHoldsIdentityCard'");
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLegalRepresentativeHoldsIdentityCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_business_license, "method 'clickBusinessLicense'");
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBusinessLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_special_permit, "method 'clickSpecialPermit'");
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecialPermit();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_terms_service, "method 'clickTermsService'");
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTermsService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningProcessActivity target = this.target;
    // Copying the field to a local and clearing it first makes a repeated unbind throw at once
    // instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding on to views after unbind.
    target.showProtocolState = null;
    target.clickNowProtocol = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
