/*
 * Hooks UserNotSettledDialog to its layout: fills topImage and makes the "later" view call
 * clickLater, keeping only that view so unbind can detach its listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class UserNotSettledDialog_ViewBinding implements Unbinder {
  private UserNotSettledDialog target;

  private View view2131297853;

  @UiThread
  public UserNotSettledDialog_ViewBinding(UserNotSettledDialog target) {
    // The search root is the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNotSettledDialog_ViewBinding(final UserNotSettledDialog target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.user_not_settled_dialog_top_image, "field 'topImage'", ImageView.class);
    // Only the click is bound here; the "later" view has no field in the dialog, so it is reached
    // solely through view2131297853.
    view = Utils.findRequiredView(source, R.id.user_not_settled_dialog_later, "method 'clickLater'");
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLater(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNotSettledDialog target = this.target;
    // Unbinding twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;

    view2131297853.setOnClickListener(null);
    view2131297853 = null;
  }
}
