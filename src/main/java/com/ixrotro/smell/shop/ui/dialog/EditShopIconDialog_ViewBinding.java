/*
 * Binds EditShopIconDialog to its inflated layout. The show-image view serves both as the
 * showImage field and as the clickImage target. The parent layout and the cancel view both forward
 * to cancleThis, and the photo view forwards to toPhoto. Each found view is kept in a field so
 * unbind can remove its listener.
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

public class EditShopIconDialog_ViewBinding implements Unbinder {
  private EditShopIconDialog target;

  private View showImageView;

  private View parentLayoutView;

  private View cancleView;

  private View toPhotoView;

  @UiThread
  public EditShopIconDialog_ViewBinding(EditShopIconDialog target) {
    // Searches from the dialog window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopIconDialog_ViewBinding(final EditShopIconDialog target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_shop_icon_dialog_layout_show_image, "field 'showImage' and method 'clickImage'");
    // The same view object is cast and stored, so the field and the click target are one view; a
    // non-ImageView with this id throws here.
    target.showImage = Utils.castView(view, R.id.edit_shop_icon_dialog_layout_show_image, "field 'showImage'", ImageView.class);
    showImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage();
      }
    });
    // This and the cancel registration below both call cancleThis, so both the backdrop and the
    // cancel button close the dialog.
    view = Utils.findRequiredView(source, R.id.edit_shop_icon_dialog_layout_parent_layout, "method 'cancleThis'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_shop_icon_dialog_layout_cancle, "method 'cancleThis'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_shop_icon_dialog_layout_to_photo, "method 'toPhoto'");
    toPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShopIconDialog target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only showImage is a bound field; the other three views are click targets only and are
    // cleared through their own references below.
    target.showImage = null;

    showImageView.setOnClickListener(null);
    showImageView = null;
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    toPhotoView.setOnClickListener(null);
    toPhotoView = null;
  }
}
