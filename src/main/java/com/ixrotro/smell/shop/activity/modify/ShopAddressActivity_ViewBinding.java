/*
 * Connects ShopAddressActivity's annotated fields and handlers to the views of its content. It
 * looks up the region label, the detail edit and the next-step button, then attaches a text
 * watcher and debounced click listeners that forward to the activity's methods. Each hooked view
 * is kept so unbind can detach it. The one-argument constructor binds against the activity
 * window's decor view, so it must run after setContentView. unbind nulls the activity fields and
 * listeners and may be called only once.
 */
package com.ixrotro.smell.shop.activity.modify;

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

public class ShopAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private ShopAddressActivity target;

  private View view2131297506;

  private View view2131297501;

  private View view2131297504;

  private View view2131297505;

  /**
   * Kept so unbind can remove exactly this watcher from the detail edit.
   */
  private TextWatcher view2131297505TextWatcher;

  private View view2131297502;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is missing from the layout rather than leaving the
    // field null.
    target.regionOfOrigin = Utils.findRequiredViewAsType(source, R.id.shop_address_act_region_of_origin, "field 'regionOfOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_act_shop_detailed_address_edit, "field 'detailedAddressEdit' and method 'shopDetailedAddressEditOnTextChanged'");
    target.detailedAddressEdit = Utils.castView(view, R.id.shop_address_act_shop_detailed_address_edit, "field 'detailedAddressEdit'", EditText.class);
    view2131297505 = view;
    // Only onTextChanged forwards to the activity, passing its arguments unchanged; the before and
    // after callbacks do nothing.
    view2131297505TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shopDetailedAddressEditOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297505TextWatcher);
    view = Utils.findRequiredView(source, R.id.shop_address_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.shop_address_act_click_next_step, "field 'nextStep'", TextView.class);
    view2131297502 = view;
    // Debounced so that a rapid second tap is dropped rather than calling clickNextStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_act_back, "method 'actBack'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title view is wired to actBack as well, so it closes the screen like the back view.
    view = Utils.findRequiredView(source, R.id.shop_address_act_title, "method 'actBack'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_act_select_region_of_origin_layout, "method 'selectRegionOfOriginLayout'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegionOfOriginLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionOfOrigin = null;
    target.detailedAddressEdit = null;
    target.nextStep = null;

    ((TextView) view2131297505).removeTextChangedListener(view2131297505TextWatcher);
    view2131297505TextWatcher = null;
    view2131297505 = null;
    // Each click listener is cleared before its reference is dropped, so the views stop calling
    // into the activity after unbind.
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
  }
}
