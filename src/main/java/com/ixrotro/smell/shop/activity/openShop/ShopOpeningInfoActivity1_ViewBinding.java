/*
 * Connects ShopOpeningInfoActivity1's views to its fields and handlers. The constructor finds each
 * required view in the given root and assigns the six view fields. It attaches a TextWatcher to
 * each of the three edits and forwards onTextChanged to one shared activity handler. Five views
 * get debounced click listeners. The views and watchers it attached are kept in fields so that
 * unbind can detach them and clear the activity's references; a second unbind throws.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningInfoActivity1_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, where clearing it marks the binding as released.
   */
  private ShopOpeningInfoActivity1 target;

  /**
   * Each edit's view and watcher are kept together so that unbind can remove exactly the watcher
   * it added.
   */
  private View contactNameEditView;
  private TextWatcher contactNameEditWatcher;

  private View contactNumberEditView;
  private TextWatcher contactNumberEditWatcher;

  private View detailedAddressEditView;
  private TextWatcher detailedAddressEditWatcher;

  private View backView;
  private View titleView;
  private View selectRegionOfOriginLayoutView;
  private View selectDistributionModeLayoutView;
  private View nextStepView;

  @UiThread
  public ShopOpeningInfoActivity1_ViewBinding(ShopOpeningInfoActivity1 target) {
    // The root is the window's decor view, so this must run after setContentView has attached the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningInfoActivity1_ViewBinding(final ShopOpeningInfoActivity1 target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports if the id is not present in the layout.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_contact_name_edit, "field 'shopContactNameEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopContactNameEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_contact_name_edit, "field 'shopContactNameEdit'", EditText.class);
    contactNameEditView = view;
    // Only onTextChanged forwards to the activity. The before and after callbacks do nothing.
    contactNameEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The parameters are passed straight through as text, start, before and count.
        target.shopDetailedAddressEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNameEditWatcher);

    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_contact_number_edit, "field 'shopContactNumberEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopContactNumberEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_contact_number_edit, "field 'shopContactNumberEdit'", EditText.class);
    contactNumberEditView = view;
    contactNumberEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shopDetailedAddressEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNumberEditWatcher);

    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_detailed_address_edit, "field 'shopDetailedAddressEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopDetailedAddressEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_detailed_address_edit, "field 'shopDetailedAddressEdit'", EditText.class);
    detailedAddressEditView = view;
    detailedAddressEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shopDetailedAddressEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(detailedAddressEditWatcher);

    // These two views get fields only and no listeners, so they are not kept for unbind.
    target.regionOfOrigin = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_region_of_origin, "field 'regionOfOrigin'", TextView.class);
    target.showDistributionMode = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_select_distribution_mode, "field 'showDistributionMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.shop_opening_info_act_click_next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled, which prevents a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The back view and the title share actBack, so tapping either one closes the activity.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_select_region_of_origin_layout, "method 'selectRegionOfOriginLayout'");
    selectRegionOfOriginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegionOfOriginLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_select_distribution_mode_layout, "method 'selectDistributionModeLayout'");
    selectDistributionModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDistributionModeLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningInfoActivity1 target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind call stops at the check above.
    this.target = null;

    target.shopContactNameEdit = null;
    target.shopContactNumberEdit = null;
    target.shopDetailedAddressEdit = null;
    target.regionOfOrigin = null;
    target.showDistributionMode = null;
    target.nextStep = null;

    ((TextView) contactNameEditView).removeTextChangedListener(contactNameEditWatcher);
    // The stored view is of type View, so it is cast back to TextView to remove the same watcher
    // instance that was added.
    contactNameEditWatcher = null;
    contactNameEditView = null;

    ((TextView) contactNumberEditView).removeTextChangedListener(contactNumberEditWatcher);
    contactNumberEditWatcher = null;
    contactNumberEditView = null;

    ((TextView) detailedAddressEditView).removeTextChangedListener(detailedAddressEditWatcher);
    detailedAddressEditWatcher = null;
    detailedAddressEditView = null;

    // Clearing each click listener and then the stored view releases their references to the
    // activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    selectRegionOfOriginLayoutView.setOnClickListener(null);
    selectRegionOfOriginLayoutView = null;
    selectDistributionModeLayoutView.setOnClickListener(null);
    selectDistributionModeLayoutView = null;
  }
}
