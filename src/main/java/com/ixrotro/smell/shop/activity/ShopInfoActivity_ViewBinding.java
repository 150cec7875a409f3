/*
 * Connects ShopInfoActivity's six display fields and eight clickable views to the activity, and
 * undoes that wiring on unbind. The constructor looks up each view by id under a source view,
 * type-checks and assigns the display fields, and gives each clickable view a debounced listener
 * that calls a no-argument activity method. The back view and the title both call actBack.
 * Clickable views are kept in this object's fields only so unbind can remove their listeners;
 * unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View view2131297581;

  private View view2131297586;

  private View view2131297587;

  private View view2131297577;

  private View view2131297579;

  private View view2131297578;

  private View view2131297583;

  private View view2131297582;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view, so any view in the activity's layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class, so layout
    // mismatches surface when binding.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_shop_name, "field 'shopName'", TextView.class);
    target.shopJoinTime = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_store_join_time, "field 'shopJoinTime'", TextView.class);
    target.shopPhoneNumber = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_store_phone_number, "field 'shopPhoneNumber'", TextView.class);
    target.shopAddressInfo = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_store_address_info, "field 'shopAddressInfo'", TextView.class);
    target.shopNotice = Utils.findRequiredViewAsType(source, R.id.shop_info_act_user_store_notice, "field 'shopNotice'", TextView.class);
    // This layout is not a field on the activity; the reference kept here is what unbind uses to
    // detach it.
    view = Utils.findRequiredView(source, R.id.shop_info_act_store_phone_number_layout, "method 'phoneNumberLayout'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneNumberLayout();
      }
    });
    // Both this view and the title below get separate listeners that call the same actBack method.
    view = Utils.findRequiredView(source, R.id.shop_info_act_back, "method 'actBack'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_title, "method 'actBack'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_click_shop_image_layout, "method 'clickShopImageLayout'");
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopImageLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_edit_shop_name, "method 'editShopName'");
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editShopName();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_click_shop_qr_code, "method 'clickShopQRCode'");
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_shop_notices, "method 'clickShopNotices'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopNotices();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_act_shop_address, "method 'clickShopAddress'");
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Guards against a second unbind, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the six fields lets the activity's views be released after unbinding.
    target.shopImage = null;
    target.shopName = null;
    target.shopJoinTime = null;
    target.shopPhoneNumber = null;
    target.shopAddressInfo = null;
    target.shopNotice = null;

    // Each of the eight views has its listener removed before its reference is dropped, so the
    // removal must happen in that order.
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
  }
}
