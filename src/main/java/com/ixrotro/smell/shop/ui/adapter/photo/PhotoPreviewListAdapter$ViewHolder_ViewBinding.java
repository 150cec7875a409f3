/*
 * Binds a thumbnail item. The parent layout is stored both as the holder's parentLayout field and
 * as the click source that calls clickParentLayout, and the background and image views are looked
 * up by id. unbind nulls those fields and detaches the listener, and it throws on a second call.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PhotoPreviewListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoPreviewListAdapter.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public PhotoPreviewListAdapter$ViewHolder_ViewBinding(final PhotoPreviewListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_preview_list_item_parent_layout, "field 'parentLayout' and method 'clickParentLayout'");
    target.parentLayout = view;
    // parentLayoutView keeps its own reference so unbind can detach the listener after target's
    // fields are nulled.
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParentLayout();
      }
    });
    // showBackground is looked up as a plain View, so any view type with that id satisfies the
    // binding.
    target.showBackground = Utils.findRequiredView(source, R.id.photo_preview_list_item_show_background, "field 'showBackground'");
    target.showImage = Utils.findRequiredViewAsType(source, R.id.photo_preview_list_item_show_image, "field 'showImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.showBackground = null;
    target.showImage = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
