/*
 * Binds the activity's views and listeners. The constructor finds each required view in the
 * layout, fills the activity's bound fields, and attaches a long-click handler that calls
 * clickQRCode and click handlers that call actBack and clickShare. unbind clears those fields and
 * detaches every listener. The view fields are kept only so that unbind can reach the same views.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.SaveImageRelativeLayout;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
  private ShopQRCodeActivity target;

  private View view2131297663;

  private View view2131297662;

  private View view2131297668;

  private View view2131297834;

  @UiThread
  public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQRCodeActivity_ViewBinding(final ShopQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and puts this description of the
    // field and method into the error message.
    view = Utils.findRequiredView(source, R.id.shop_qr_code_act_parent_layout, "field 'parentLayout' and method 'clickQRCode'");
    target.parentLayout = Utils.castView(view, R.id.shop_qr_code_act_parent_layout, "field 'parentLayout'", SaveImageRelativeLayout.class);
    view2131297663 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The long click returns clickQRCode's result, false, so the press is not consumed.
        return target.clickQRCode();
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_act_shop_name, "field 'shopName'", TextView.class);
    target.shopMainBusList = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_act_shop_main_bus, "field 'shopMainBusList'", TextView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_act_shop_image, "field 'shopImage'", ImageView.class);
    target.showQRCode = Utils.findRequiredViewAsType(source, R.id.shop_qr_code_act_show_qr_code, "field 'showQRCode'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_qr_code_act_back, "method 'actBack'");
    view2131297662 = view;
    // DebouncingOnClickListener ignores a click that comes in before an earlier click has been
    // handled, so a double tap does not run actBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_qr_code_act_title, "method 'actBack'");
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopQRCodeActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.shopName = null;
    target.shopMainBusList = null;
    target.shopImage = null;
    target.showQRCode = null;
    target.rlShare = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    view2131297663.setOnLongClickListener(null);
    view2131297663 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
  }
}
