/*
 * Connects ShopNameActivity to its layout. It finds the name edit and forwards its editor actions
 * to searchGoodOnEditorAction, passing the listener's return value back. It gives the back view,
 * the title view and the save view debounced click listeners that call actBack or clickSave. Each
 * hooked view is kept in a field so unbind can clear its listener. The single-argument form binds
 * against the window's decor view, so the content view must already be set.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopNameActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second unbind throws instead of clearing listeners again.
   */
  private ShopNameActivity target;

  private View view2131296658;

  private View view2131296655;

  private View view2131296656;

  private View view2131296657;

  @UiThread
  public ShopNameActivity_ViewBinding(ShopNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNameActivity_ViewBinding(final ShopNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_shop_name_act_edit_shop_name, "field 'editShopName' and method 'searchGoodOnEditorAction'");
    target.editShopName = Utils.castView(view, R.id.edit_shop_name_act_edit_shop_name, "field 'editShopName'", EditText.class);
    // The editor listener returns the activity's result, so whether the Go action counts as
    // consumed is decided in searchGoodOnEditorAction.
    view2131296656 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_shop_name_act_back, "method 'actBack'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title view also acts as a back control.
    view = Utils.findRequiredView(source, R.id.edit_shop_name_act_title, "method 'actBack'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_shop_name_act_save, "method 'clickSave'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNameActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editShopName = null;

    ((TextView) view2131296656).setOnEditorActionListener(null);
    // Editor and click listeners are cleared so the views hold no reference back to the activity.
    view2131296656 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
