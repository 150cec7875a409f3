/*
 * Wires a SelectGraphicDescriptionDialog to its layout. It finds three views under a root view and
 * sends their clicks to selectImage, selectText and cancle. No view is stored in the dialog; only
 * the three clicked views are kept here, so that unbind can detach their listeners.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SelectGraphicDescriptionDialog_ViewBinding implements Unbinder {
  private SelectGraphicDescriptionDialog target;

  private View viewSelectImage;

  private View viewSelectText;

  private View viewCancle;

  @UiThread
  public SelectGraphicDescriptionDialog_ViewBinding(SelectGraphicDescriptionDialog target) {
    // Searches the window's decor view, which holds the dialog's content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGraphicDescriptionDialog_ViewBinding(final SelectGraphicDescriptionDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the method when the ID is absent from the
    // searched views.
    view = Utils.findRequiredView(source, R.id.select_graphic_description_dialog_layout_select_image, "method 'selectImage'");
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_graphic_description_dialog_layout_select_text, "method 'selectText'");
    viewSelectText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_graphic_description_dialog_layout_cancle, "method 'cancle'");
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cancle takes no argument, so the clicked view is dropped here.
        target.cancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    target = null;

    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewSelectText.setOnClickListener(null);
    viewSelectText = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
