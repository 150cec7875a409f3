/*
 * Connects an AppUploadDialog to its layout. The two-argument constructor looks up each required
 * view in the source tree and stores it in the dialog's fields. It gives the close, upgrade and
 * install views click listeners that call the dialog's clickCancle, clickUpload and clickInstall.
 * Those three views are also kept here so that unbind can take their listeners off again. unbind
 * can run only once after construction; a second call throws.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

/**
 * Binds the upgrade dialog's views and its three buttons (close, upgrade, install).
 */
public class AppUploadDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first; a null value is how a repeated
   * unbind is detected.
   */
  private AppUploadDialog target;

  /**
   * These three views are kept only so that unbind can remove the listeners set on them.
   */
  private View cancleIconView;

  private View uploadButView;

  private View installButView;

  @UiThread
  public AppUploadDialog_ViewBinding(AppUploadDialog target) {
    // This form searches the dialog's whole window, so it finds the views only after the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUploadDialog_ViewBinding(final AppUploadDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, with
    // this field-and-method text in the message. A removed or renamed id therefore fails here
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.app_upload_dialog_layout_cancle_icon, "field 'cancleIcon' and method 'clickCancle'");
    target.cancleIcon = view;
    cancleIconView = view;
    // DebouncingOnClickListener ignores a further click on any debounced view until the main
    // thread has run the reset it posts after a click. A quick double tap therefore calls
    // clickCancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancle();
      }
    });
    target.uploadTitle = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_upload_title, "field 'uploadTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_scroll_view, "field 'scrollView'", ScrollView.class);
    target.uploadContent = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_upload_content, "field 'uploadContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_upload_dialog_layout_upload_but, "field 'uploadBut' and method 'clickUpload'");
    // castView checks that the found view is a TextView and throws, naming the field, if it is
    // not. The same view object is also the click target set just below.
    target.uploadBut = Utils.castView(view, R.id.app_upload_dialog_layout_upload_but, "field 'uploadBut'", TextView.class);
    uploadButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpload();
      }
    });
    target.downProgressLayout = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_upload_down_progress_layout, "field 'downProgressLayout'", ViewGroup.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_upload_down_progress, "field 'downProgress'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.app_upload_dialog_layout_upload_down_progress_text, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_upload_dialog_layout_install_but, "field 'installBut' and method 'clickInstall'");
    target.installBut = Utils.castView(view, R.id.app_upload_dialog_layout_install_but, "field 'installBut'", TextView.class);
    installButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInstall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUploadDialog target = this.target;
    // Clearing target before anything else makes a second unbind fail at this check instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleIcon = null;
    target.uploadTitle = null;
    target.scrollView = null;
    target.uploadContent = null;
    target.uploadBut = null;
    target.downProgressLayout = null;
    target.downProgress = null;
    target.progressText = null;
    target.installBut = null;

    // The listeners are removed through the views kept here, because the dialog's fields were
    // nulled just above.
    cancleIconView.setOnClickListener(null);
    cancleIconView = null;
    uploadButView.setOnClickListener(null);
    uploadButView = null;
    installButView.setOnClickListener(null);
    installButView = null;
  }
}
