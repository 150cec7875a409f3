/*
 * Connects the views of ShopOpeningInfoActivity's layout to the activity's fields and handlers,
 * and later undoes that. The constructor looks up each required view under the given root and
 * stores it in a target field where one exists. It then attaches either a TextWatcher or a
 * debounced click listener that calls back into the activity. The private View and watcher fields
 * remember what was attached, so unbind can detach exactly those objects and drop every reference;
 * after that the instance cannot be used again.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopOpeningInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind; null afterwards marks the
   * bindings as cleared.
   */
  private ShopOpeningInfoActivity target;

  /**
   * Each view below is kept only so unbind can detach the listener set on it. The watcher fields
   * hold the exact instances that were added, because removeTextChangedListener needs the same
   * object to remove it.
   */
  private View contactNameEditView;
  private TextWatcher contactNameEditTextWatcher;
  private View contactNumberEditView;
  private TextWatcher contactNumberEditTextWatcher;
  private View detailedAddressEditView;
  private TextWatcher detailedAddressEditTextWatcher;
  private View nextStepView;
  private View backView;
  private View titleView;
  private View selectRegionOfOriginLayoutView;
  private View doorFacePhotosView;
  private View environmentPhotosView;
  private View selectDistributionModeLayoutView;
  private View selectShopDoorwayPhotoLayoutView;
  private View deleteShopDoorwayPhotoView;
  private View selectShopEnvironmentPhotoLayoutView;
  private View deleteShopEnvironmentPhotoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set or the required lookups will not find their ids.
   */
  @UiThread
  public ShopOpeningInfoActivity_ViewBinding(ShopOpeningInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw when an id is
   * absent under source, and the quoted description names the field or method in the message;
   * castView likewise fails if the view is not of the requested class. Binding stops at the first
   * failure, and fields assigned before it stay assigned.
   */
  @UiThread
  public ShopOpeningInfoActivity_ViewBinding(final ShopOpeningInfoActivity target, View source) {
    this.target = target;

    // Reused for each lookup. It holds the raw View, so the same object can be cast into a target
    // field and also stored for unbinding.
    View view;
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_contact_name_edit, "field 'shopContactNameEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopContactNameEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_contact_name_edit, "field 'shopContactNameEdit'", EditText.class);
    contactNameEditView = view;
    // Only onTextChanged forwards to the activity, passing its arguments unchanged;
    // beforeTextChanged and afterTextChanged do nothing. The anonymous class captures target, so
    // the EditText keeps the activity reachable until unbind removes this watcher.
    contactNameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.shopDetailedAddressEditOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNameEditTextWatcher);
    // Bound like the contact name edit. The watcher instance is kept in its own field so unbind
    // removes this one and not the others.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_contact_number_edit, "field 'shopContactNumberEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopContactNumberEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_contact_number_edit, "field 'shopContactNumberEdit'", EditText.class);
    contactNumberEditView = view;
    contactNumberEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.shopDetailedAddressEditOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNumberEditTextWatcher);
    // Third EditText, bound the same way. Its watcher is also stored separately for removal.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_shop_detailed_address_edit, "field 'shopDetailedAddressEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.shopDetailedAddressEdit = Utils.castView(view, R.id.shop_opening_info_act_shop_detailed_address_edit, "field 'shopDetailedAddressEdit'", EditText.class);
    detailedAddressEditView = view;
    detailedAddressEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.shopDetailedAddressEditOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(detailedAddressEditTextWatcher);
    // These two TextViews are only assigned to fields and get no listener, so unbind just nulls
    // them and needs no stored view.
    target.regionOfOrigin = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_region_of_origin, "field 'regionOfOrigin'", TextView.class);
    target.showDistributionMode = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_select_distribution_mode, "field 'showDistributionMode'", TextView.class);
    // nextStep is both a field and a click target. The view is cast into the field and also kept
    // in nextStepView so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.shop_opening_info_act_click_next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable it posts after a click. A quick double tap therefore
    // reaches clickNextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The doorway and environment photo views are looked up as ViewGroup and ImageView. The add
    // icons are taken with findRequiredView and no cast.
    target.showShopDoorwayPhotoLayout = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_show_shop_doorway_photo_layout, "field 'showShopDoorwayPhotoLayout'", ViewGroup.class);
    target.showShopDoorwayPhotoAddIcon = Utils.findRequiredView(source, R.id.shop_opening_info_act_show_shop_doorway_photo_add_icon, "field 'showShopDoorwayPhotoAddIcon'");
    target.showShopDoorwayPhoto = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_show_shop_doorway_photo, "field 'showShopDoorwayPhoto'", ImageView.class);
    target.showShopEnvironmentPhotoLayout = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_show_shop_environment_photo_layout, "field 'showShopEnvironmentPhotoLayout'", ViewGroup.class);
    target.showShopEnvironmentPhotoAddIcon = Utils.findRequiredView(source, R.id.shop_opening_info_photo_add_icon, "field 'showShopEnvironmentPhotoAddIcon'");
    target.showShopEnvironmentPhoto = Utils.findRequiredViewAsType(source, R.id.shop_opening_info_act_show_shop_environment_photo, "field 'showShopEnvironmentPhoto'", ImageView.class);
    // The back button and the title, bound next, both call actBack. Each has its own listener and
    // its own stored view.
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
    // Each remaining view only triggers an activity method and has no field on the activity. The
    // local field here is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_select_region_of_origin_layout, "method 'selectRegionOfOriginLayout'");
    selectRegionOfOriginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegionOfOriginLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_door_face_photos, "method 'clickDoorFacePhoto'");
    doorFacePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDoorFacePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_environment_photos, "method 'clickEnvironmentPhoto'");
    environmentPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnvironmentPhoto();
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
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_select_shop_doorway_photo_layout, "method 'clickSelectShopDoorwayPhotoLayout'");
    selectShopDoorwayPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectShopDoorwayPhotoLayout();
      }
    });
    // The delete views for the doorway and environment photos are bound separately from their
    // select layouts, and each click reaches its own activity method.
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_delete_shop_doorway_photo, "method 'clickDeleteShopDoorwayPhoto'");
    deleteShopDoorwayPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteShopDoorwayPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_select_shop_environment_photo_layout, "method 'clickSelectShopEnvironmentPhotoLayout'");
    selectShopEnvironmentPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectShopEnvironmentPhotoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_opening_info_act_delete_shop_environment_photo, "method 'clickDeleteShopEnvironmentPhoto'");
    deleteShopEnvironmentPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteShopEnvironmentPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views bound above; any later use of these fields from
    // the activity sees null.
    target.shopContactNameEdit = null;
    target.shopContactNumberEdit = null;
    target.shopDetailedAddressEdit = null;
    target.regionOfOrigin = null;
    target.showDistributionMode = null;
    target.nextStep = null;
    target.showShopDoorwayPhotoLayout = null;
    target.showShopDoorwayPhotoAddIcon = null;
    target.showShopDoorwayPhoto = null;
    target.showShopEnvironmentPhotoLayout = null;
    target.showShopEnvironmentPhotoAddIcon = null;
    target.showShopEnvironmentPhoto = null;

    ((TextView) contactNameEditView).removeTextChangedListener(contactNameEditTextWatcher);
    // The watcher was just removed using the same instance that was added, so it can be dropped.
    // Nulling the view then releases this binding's hold on it.
    contactNameEditTextWatcher = null;
    contactNameEditView = null;
    ((TextView) contactNumberEditView).removeTextChangedListener(contactNumberEditTextWatcher);
    contactNumberEditTextWatcher = null;
    contactNumberEditView = null;
    ((TextView) detailedAddressEditView).removeTextChangedListener(detailedAddressEditTextWatcher);
    detailedAddressEditTextWatcher = null;
    detailedAddressEditView = null;
    // A null click listener detaches the debounced listener that captured the activity, so this
    // view no longer keeps it reachable.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    selectRegionOfOriginLayoutView.setOnClickListener(null);
    selectRegionOfOriginLayoutView = null;
    doorFacePhotosView.setOnClickListener(null);
    doorFacePhotosView = null;
    environmentPhotosView.setOnClickListener(null);
    environmentPhotosView = null;
    selectDistributionModeLayoutView.setOnClickListener(null);
    selectDistributionModeLayoutView = null;
    selectShopDoorwayPhotoLayoutView.setOnClickListener(null);
    selectShopDoorwayPhotoLayoutView = null;
    deleteShopDoorwayPhotoView.setOnClickListener(null);
    deleteShopDoorwayPhotoView = null;
    selectShopEnvironmentPhotoLayoutView.setOnClickListener(null);
    selectShopEnvironmentPhotoLayoutView = null;
    // Last listener cleared. After this the binding holds no views, watchers or target.
    deleteShopEnvironmentPhotoView.setOnClickListener(null);
    deleteShopEnvironmentPhotoView = null;
  }
}
