/*
 * Connects AppShareImageDialog's ten view fields and its close button to the dialog, and clears
 * them in unbind. Clicks on the close button go to the dialog's close method through a debounced
 * listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AppShareImageDialog_ViewBinding implements Unbinder {
  private AppShareImageDialog target;

  /**
   * Holds the close button so that unbind can detach its click listener.
   */
  private View view7f090073;

  @UiThread
  public AppShareImageDialog_ViewBinding(AppShareImageDialog target) {
    // Searches the window's decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareImageDialog_ViewBinding(final AppShareImageDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup uses the layout id and the expected type. The description string only names the
    // field in the error raised when a view is missing.
    target.showShareList = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_share_list, "field 'showShareList'", RecyclerView.class);
    target.image01 = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_image01, "field 'image01'", ImageView.class);
    target.image02 = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_image02, "field 'image02'", ImageView.class);
    target.image03 = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_image03, "field 'image03'", ImageView.class);
    target.showQrcode = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_qrcode, "field 'showQrcode'", ImageView.class);
    target.showUserHead = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_user_head, "field 'showUserHead'", ImageView.class);
    target.showUserName = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_user_name, "field 'showUserName'", TextView.class);
    target.showUserTitle = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_user_title, "field 'showUserTitle'", TextView.class);
    target.showTopLayout = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_top_layout, "field 'showTopLayout'", ViewGroup.class);
    target.showImageLayout = Utils.findRequiredViewAsType(source, R.id.app_share_image_dialog_show_image_layout, "field 'showImageLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.app_share_image_dialog_close, "method 'close'");
    view7f090073 = view;
    // The debounced listener forwards the click to the dialog's close method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareImageDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the dialog stops referencing its old layout.
    target.showShareList = null;
    target.image01 = null;
    target.image02 = null;
    target.image03 = null;
    target.showQrcode = null;
    target.showUserHead = null;
    target.showUserName = null;
    target.showUserTitle = null;
    target.showTopLayout = null;
    target.showImageLayout = null;

    // Detaching the listener means the button no longer keeps a reference to the dialog.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
