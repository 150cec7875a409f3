/*
 * Wires a photo grid item's views into its ViewHolder. The constructor looks up the image, the
 * selection frame and the selection-number text by id and stores them in the holder's public
 * fields. It then sends clicks on the item's parent layout to the holder's clickParent. unbind
 * undoes both steps and may run only once, after which the holder's fields are null.
 */
package com.ixrotro.smell.shop.ui.adapter.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PhotoActivityImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoActivityImageListAdapter.ViewHolder target;

  private View parentLayoutView;

  @UiThread
  public PhotoActivityImageListAdapter$ViewHolder_ViewBinding(
      final PhotoActivityImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is absent
    // from the item layout, so a layout edit fails at bind time.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.photo_act_image_list_item_show_image, "field 'showImage'", ImageView.class);
    target.showSelect = Utils.findRequiredViewAsType(source, R.id.photo_act_image_list_item_show_select, "field 'showSelect'", ViewGroup.class);
    target.showSelectNum = Utils.findRequiredViewAsType(source, R.id.photo_act_image_list_item_show_select_num, "field 'showSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_act_image_list_item_parent_layout, "method 'clickParent'");
    parentLayoutView = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a fast double
    // tap reaches clickParent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivityImageListAdapter.ViewHolder target = this.target;
    // Clearing target on the first call is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showSelect = null;
    target.showSelectNum = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
