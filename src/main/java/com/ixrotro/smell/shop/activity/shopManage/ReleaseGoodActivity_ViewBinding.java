/*
 * Binds the release-good screen's views to fields of a ReleaseGoodActivity and routes their clicks
 * and name-text edits to its handler methods, using ButterKnife's lookup helpers. The constructor
 * finds each view by resource id under a root view and casts it to the field's declared type. It
 * then attaches debouncing click listeners, or a text watcher, that call back into the activity.
 * Views that carry a listener are also kept in private fields, so unbind can detach exactly those
 * listeners later. The binding must be created after the activity's layout is in place, and unbind
 * may run only once; it nulls every activity field the constructor set.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.ui.SwitchButton;

public class ReleaseGoodActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ReleaseGoodActivity target;

  /**
   * A view that gets a listener is held here only so unbind can remove that listener; views bound
   * only to a field need no such reference.
   */
  private View view2131231239;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener; a different
   * instance would not match, and this watcher would stay attached.
   */
  private TextWatcher view2131231226TextWatcher;

  private View view2131231226;

  private View view2131231246;

  private View view2131230864;

  private View view2131231376;

  private View view2131230936;

  private View view2131231232;

  private View view2131231222;

  private View view2131231414;

  private View view2131231415;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public ReleaseGoodActivity_ViewBinding(ReleaseGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted description if the id is absent under source, and
   * each cast throws if the view is not of the named type. A layout change that drops or retypes a
   * view therefore fails here at bind time rather than later.
   */
  @UiThread
  public ReleaseGoodActivity_ViewBinding(final ReleaseGoodActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and given a click handler, so it is found and cast in
    // separate steps instead of through a single typed lookup.
    view = Utils.findRequiredView(source, R.id.release_good_act_null_image_layout, "field 'nullImageLayout' and method 'clickToSelectImage'");
    target.nullImageLayout = Utils.castView(view, R.id.release_good_act_null_image_layout, "field 'nullImageLayout'", ViewGroup.class);
    view2131231239 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSelectImage(p0);
      }
    });
    target.showImageLayout = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_image_layout, "field 'showImageLayout'", ViewGroup.class);
    target.showImageBanner = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_image_banner, "field 'showImageBanner'", Banner.class);
    target.imageBannerSelect = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_image_banner_select, "field 'imageBannerSelect'", TextView.class);
    target.showSelectShopClassify = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_select_shop_classify, "field 'showSelectShopClassify'", TextView.class);
    target.showSelectClassify = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_select_classify, "field 'showSelectClassify'", TextView.class);
    target.singleGoodSpecificationLayout = Utils.findRequiredViewAsType(source, R.id.release_good_act_single_good_specification_layout, "field 'singleGoodSpecificationLayout'", ViewGroup.class);
    target.llSpecificationSet = Utils.findRequiredViewAsType(source, R.id.ll_specification_set, "field 'llSpecificationSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.release_good_act_good_name_edit, "field 'goodNameEdit' and method 'goodNameOnTextChanged'");
    target.goodNameEdit = Utils.castView(view, R.id.release_good_act_good_name_edit, "field 'goodNameEdit'", LengthEditText.class);
    view2131231226 = view;
    // Only onTextChanged forwards to the activity, passing the text, the start index, the count of
    // replaced characters and the count of new characters for each edit. The before and after
    // callbacks are left empty.
    view2131231226TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.goodNameOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231226TextWatcher);
    target.distributionFeeEdit = Utils.findRequiredViewAsType(source, R.id.release_good_act_distribution_fee_edit, "field 'distributionFeeEdit'", EditText.class);
    target.specificationsPriceEdit = Utils.findRequiredViewAsType(source, R.id.release_good_act_list_specifications_price_edit, "field 'specificationsPriceEdit'", EditText.class);
    target.specificationsStockEdit = Utils.findRequiredViewAsType(source, R.id.release_good_act_list_specifications_stock_edit, "field 'specificationsStockEdit'", EditText.class);
    target.specificationsCodeEdit = Utils.findRequiredViewAsType(source, R.id.release_good_act_list_specifications_code_edit, "field 'specificationsCodeEdit'", EditText.class);
    target.goodNameLength = Utils.findRequiredViewAsType(source, R.id.release_good_act_good_name_length_text, "field 'goodNameLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_good_act_immediately_mounted, "field 'immediatelyMounted' and method 'clickImmediatelyMounted'");
    target.immediatelyMounted = Utils.castView(view, R.id.release_good_act_immediately_mounted, "field 'immediatelyMounted'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImmediatelyMounted(p0);
      }
    });
    // The title view and the separate back view bound below both call actBack, so either one
    // reaches the same handler.
    view = Utils.findRequiredView(source, R.id.release_good_act_title, "field 'actTitle' and method 'actBack'");
    target.actTitle = Utils.castView(view, R.id.release_good_act_title, "field 'actTitle'", TextView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    target.showGraphicDescriptionText = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_graphic_description_text, "field 'showGraphicDescriptionText'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb_set, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_specification_set, "field 'tvSpecificationSet' and method 'clickAddGoodSpecificationLayout'");
    target.tvSpecificationSet = Utils.castView(view, R.id.tv_specification_set, "field 'tvSpecificationSet'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddGoodSpecificationLayout(p0);
      }
    });
    // Method-only bindings assign no activity field; this view is kept only so its listener can be
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.release_good_act_back, "method 'actBack'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_good_act_click_graphic_description_layout, "method 'clickGraphicDescriptionLayout'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGraphicDescriptionLayout(p0);
      }
    });
    // Like the empty-image layout above, the camera icon calls clickToSelectImage, which gives two
    // entry points to one handler.
    view = Utils.findRequiredView(source, R.id.release_good_act_show_image_camera_icon, "method 'clickToSelectImage'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSelectImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_good_act_select_classify, "method 'clickSelectClassify'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_good_act_select_shop_classify, "method 'clickSelectShopClassify'");
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectShopClassify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
    target.nullImageLayout = null;
    target.showImageLayout = null;
    target.showImageBanner = null;
    target.imageBannerSelect = null;
    target.showSelectShopClassify = null;
    target.showSelectClassify = null;
    target.singleGoodSpecificationLayout = null;
    target.llSpecificationSet = null;
    target.goodNameEdit = null;
    target.distributionFeeEdit = null;
    target.specificationsPriceEdit = null;
    target.specificationsStockEdit = null;
    target.specificationsCodeEdit = null;
    target.goodNameLength = null;
    target.immediatelyMounted = null;
    target.actTitle = null;
    target.showGraphicDescriptionText = null;
    target.switchButton = null;
    target.tvSpecificationSet = null;

    // Removing each listener drops the anonymous listener that holds a reference back to the
    // activity; the stored view is then dropped as well.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    ((TextView) view2131231226).removeTextChangedListener(view2131231226TextWatcher);
    view2131231226TextWatcher = null;
    view2131231226 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
  }
}
