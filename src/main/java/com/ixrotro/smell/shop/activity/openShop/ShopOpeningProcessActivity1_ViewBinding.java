/*
 * Binds ShopOpeningProcessActivity1 to its layout. It finds each required view under a root,
 * assigns the two annotated fields, and attaches debounced click listeners that call the
 * activity's click methods. The views carrying listeners are kept so unbind can detach them.
 * unbind also nulls the activity's fields and the stored target, after which a second call throws.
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

public class ShopOpeningProcessActivity1_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null until unbind, which sets it to null to mark the bindings
   * cleared.
   */
  private ShopOpeningProcessActivity1 target;

  /**
   * Kept only so unbind can reach each view and remove the click listener attached to it.
   */
  private View clickNowProtocolView;
  private View backView;
  private View titleView;
  private View protocolLayoutView;
  private View legalRepresentativeHoldsIdentityCardView;
  private View termsServiceView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set.
   */
  @UiThread
  public ShopOpeningProcessActivity1_ViewBinding(ShopOpeningProcessActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the required lookup
   * throw with the quoted description, and listeners attached before the failure stay attached.
   */
  @UiThread
  public ShopOpeningProcessActivity1_ViewBinding(final ShopOpeningProcessActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.showProtocolState = Utils.findRequiredViewAsType(source, R.id.shop_opening_process_act_show_protocol_state, "field 'showProtocolState'", ImageView.class);
    // clickNowProtocol is both a field and a click target, so the same view is cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_click_now_protocol, "field 'clickNowProtocol' and method 'clickNowProtocol'");
    target.clickNowProtocol = Utils.castView(view, R.id.shop_opening_process_act_click_now_protocol, "field 'clickNowProtocol'", TextView.class);
    clickNowProtocolView = view;
    // ButterKnife's debouncing drops further clicks on debounced views until the main thread has
    // handled this one, so a double tap calls clickNowProtocol once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNowProtocol();
      }
    });
    // The back button and the title both call actBack, each through its own listener and stored
    // view.
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_protocol_layout, "method 'clickProtocolLayout'");
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProtocolLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_process_act_legal_representative_holds_identity_card, "method 'clickLegalRepresentativeHoldsIdentityCard'");
    legalRepresentativeHoldsIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLegalRepresentativeHoldsIdentityCard();
      }
    });
    // The terms-of-service view's click calls clickTermsService, which opens AgreeActivity in the
    // activity.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_terms_service, "method 'clickTermsService'");
    termsServiceView = view;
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
    ShopOpeningProcessActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showProtocolState = null;
    target.clickNowProtocol = null;

    // Each listener captured the activity, so removing it stops the view from keeping the activity
    // reachable.
    clickNowProtocolView.setOnClickListener(null);
    clickNowProtocolView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    legalRepresentativeHoldsIdentityCardView.setOnClickListener(null);
    legalRepresentativeHoldsIdentityCardView = null;
    termsServiceView.setOnClickListener(null);
    termsServiceView = null;
  }
}
