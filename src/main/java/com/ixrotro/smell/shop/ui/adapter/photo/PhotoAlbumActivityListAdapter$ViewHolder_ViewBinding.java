/*
 * Binds an album row's cover image, title and image-count text into the holder by id, and forwards
 * debounced clicks on the row's parent layout to clickParentLayout. unbind clears the three fields
 * and detaches the click listener, so the row stops holding a reference to the holder, and it
 * throws if called again.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PhotoAlbumActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumActivityListAdapter.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public PhotoAlbumActivityListAdapter$ViewHolder_ViewBinding(
      final PhotoAlbumActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.showImage = Utils.findRequiredViewAsType(source, R.id.photo_album_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.photo_album_list_item_show_title, "field 'showTitle'", TextView.class);
    // showImgaeSum must match the holder's field name exactly, since the binding assigns it
    // directly.
    target.showImgaeSum = Utils.findRequiredViewAsType(source, R.id.photo_album_list_item_show_image_sum, "field 'showImgaeSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_album_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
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
    PhotoAlbumActivityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showTitle = null;
    target.showImgaeSum = null;

    // Removing the anonymous listener matters because it captures target and would otherwise keep
    // the holder reachable through the view.
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
