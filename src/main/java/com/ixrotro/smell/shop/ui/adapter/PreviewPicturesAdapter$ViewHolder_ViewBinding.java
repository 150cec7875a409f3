/*
 * Binds a PreviewPicturesAdapter.ViewHolder to its item layout, where one image view is both the
 * holder's showImage field and the click target that calls clickParentLayout. unbind clears both
 * links and may run only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PreviewPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewPicturesAdapter.ViewHolder target;

  private View showImageView;

  @UiThread
  public PreviewPicturesAdapter$ViewHolder_ViewBinding(final PreviewPicturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the click handler; castView then checks that the found view
    // is an ImageView and throws with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.preview_pictures_list_item_show_image, "field 'showImage' and method 'clickParentLayout'");
    target.showImage = Utils.castView(view, R.id.preview_pictures_list_item_show_image, "field 'showImage'", ImageView.class);
    showImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPicturesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;

    showImageView.setOnClickListener(null);
    showImageView = null;
  }
}
