/*
 * Connects SubjectQualificationActUploadRequestDialog to its layout. The constructor looks up the
 * example-image view, stores it in the dialog's showExampleImage field and routes its clicks to
 * clickExampleImage; unbind reverses both steps.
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

public class SubjectQualificationActUploadRequestDialog_ViewBinding implements Unbinder {
  private SubjectQualificationActUploadRequestDialog target;

  private View view2131297759;

  @UiThread
  public SubjectQualificationActUploadRequestDialog_ViewBinding(
      SubjectQualificationActUploadRequestDialog target) {
    // Searches from the window's decor view, so this works only after the dialog's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectQualificationActUploadRequestDialog_ViewBinding(
      final SubjectQualificationActUploadRequestDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.subject_qualification_act_upload_request_dialog_layout_click_example_image, "field 'showExampleImage' and method 'clickExampleImage'");
    target.showExampleImage = Utils.castView(view, R.id.subject_qualification_act_upload_request_dialog_layout_click_example_image, "field 'showExampleImage'", ImageView.class);
    view2131297759 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // clickExampleImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExampleImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectQualificationActUploadRequestDialog target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showExampleImage = null;

    view2131297759.setOnClickListener(null);
    view2131297759 = null;
  }
}
