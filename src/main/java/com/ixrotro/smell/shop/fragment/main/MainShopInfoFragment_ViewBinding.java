/*
 * Connects MainShopInfoFragment's four display fields and nine clickable views to the fragment,
 * and undoes the wiring in unbind. The constructor looks up each view by id in the inflated root
 * and assigns the display views to the fragment's fields. Each clickable view gets a listener that
 * calls the matching click method, and the view is kept in a field so unbind can detach that
 * listener later.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Created by ButterKnife.bind in the fragment's onLoad; the returned Unbinder is what releases the
 * views.
 */
public class MainShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MainShopInfoFragment target;

  /**
   * Each view field below is kept only so unbind can remove that view's click listener.
   */
  private View view2131297600;

  private View view2131297599;

  private View view2131297595;

  private View view2131297598;

  private View view2131297594;

  private View view2131297596;

  private View view2131297597;

  private View view2131297593;

  private View view2131297592;

  /**
   * Must run on the UI thread. findRequiredView throws IllegalStateException, naming the field or
   * method in the given text, if an id is missing from source.
   */
  @UiThread
  public MainShopInfoFragment_ViewBinding(final MainShopInfoFragment target, View source) {
    this.target = target;

    View view;
    // This lookup also casts the view, so a view of the wrong type in the layout fails here rather
    // than at first use.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_info_frag_shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_info_frag_shop_name, "field 'shopName'", TextView.class);
    target.openCloseTimeTop = Utils.findRequiredViewAsType(source, R.id.shop_info_act_open_close_time_top, "field 'openCloseTimeTop'", TextView.class);
    target.openCloseTimeShow = Utils.findRequiredViewAsType(source, R.id.shop_info_act_open_close_time_show, "field 'openCloseTimeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_frag_qr_code, "method 'clickQrCode'");
    view2131297600 = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_shop_info, "method 'clickToShopInfo'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShopInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_business_hours, "method 'clickToBusinessHours'");
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToBusinessHours();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_printer_setting, "method 'clickToPrinterSetting'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToPrinterSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_app_setting, "method 'clickToAppSetting'");
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToAppSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_help_feedback, "method 'clickToHelpFeedback'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToHelpFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_merchant_entry, "method 'clickToMerchantEntry'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToMerchantEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_to_account_fund, "method 'clickToAccountFund'");
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToAccountFund();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_frag_click_login_out, "method 'clickLoginOut'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopInfoFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code writing to them, such as the
    // store-info refresh, must run only while the binding is active.
    target.shopImage = null;
    target.shopName = null;
    target.openCloseTimeTop = null;
    target.openCloseTimeShow = null;

    // Removing the listeners keeps the views from holding a reference to the fragment after
    // unbinding.
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
  }
}
