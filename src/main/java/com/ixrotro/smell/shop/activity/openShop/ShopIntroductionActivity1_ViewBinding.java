/*
 * Connects the activity's view fields and its click and text handlers to the layout. It keeps each
 * view that has a listener in a field so unbind() can detach it again. The click listeners are
 * debouncing listeners, so they forward a click to the activity's method without repeating it.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * One instance is tied to one activity; it holds the views and the watcher only until unbind()
 * runs.
 */
public class ShopIntroductionActivity1_ViewBinding implements Unbinder {
  private ShopIntroductionActivity1 target;

  private View view2131297610;

  private View view2131297607;
  private TextWatcher view2131297607TextWatcher;

  private View view2131297604;

  private View view2131297603;

  private View view2131297611;

  private View view2131297606;

  private View view2131297605;

  @UiThread
  public ShopIntroductionActivity1_ViewBinding(ShopIntroductionActivity1 target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroductionActivity1_ViewBinding(final ShopIntroductionActivity1 target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the view is missing from the layout or has a different
    // type.
    target.showSelectCameraIcon = Utils.findRequiredViewAsType(source, R.id.shop_introduction_act_show_select_camera_icon, "field 'showSelectCameraIcon'", ImageView.class);
    target.showSelectHeadImage = Utils.findRequiredViewAsType(source, R.id.shop_introduction_act_show_select_head_image, "field 'showSelectHeadImage'", ImageView.class);
    // The business list is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_show_select_main_business_list, "field 'showSelectMainBusinessList' and method 'clickSelectMainBusinessLayout'");
    target.showSelectMainBusinessList = Utils.castView(view, R.id.shop_introduction_act_show_select_main_business_list, "field 'showSelectMainBusinessList'", RecyclerView.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectMainBusinessLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_shop_name_edit, "field 'shopNameEidt' and method 'shopNameEditOnTextChanged'");
    target.shopNameEidt = Utils.castView(view, R.id.shop_introduction_act_shop_name_edit, "field 'shopNameEidt'", EditText.class);
    view2131297607 = view;
    // Only onTextChanged is forwarded, which re-checks the next button; the other two callbacks do
    // nothing.
    view2131297607TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shopNameEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297607TextWatcher);
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.shop_introduction_act_click_next_step, "field 'nextStep'", TextView.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The back view and the title view both call actBack, so both close the screen.
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_back, "method 'actBack'");
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_title, "method 'actBack'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_select_main_business_layout, "method 'clickSelectMainBusinessLayout'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectMainBusinessLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_select_head_image_layout, "method 'clickSelectHeadImageLayout'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectHeadImageLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroductionActivity1 target = this.target;
    // A second unbind() call throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views after unbind.
    target.showSelectCameraIcon = null;
    target.showSelectHeadImage = null;
    target.showSelectMainBusinessList = null;
    target.shopNameEidt = null;
    target.nextStep = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    ((TextView) view2131297607).removeTextChangedListener(view2131297607TextWatcher);
    view2131297607TextWatcher = null;
    view2131297607 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
