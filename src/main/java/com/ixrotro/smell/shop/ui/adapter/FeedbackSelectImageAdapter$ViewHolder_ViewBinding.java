/*
 * Connects one feedback-image list row to its FeedbackSelectImageAdapter.ViewHolder. The
 * constructor looks up three views by id and stores them in the holder's public fields. It then
 * registers click handlers on the add icon and the delete icon, which call the holder's clickAdd
 * and clickDeleteItem. unbind reverses all of this and may run only once per instance.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class FeedbackSelectImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackSelectImageAdapter.ViewHolder target;

  private View addIconView;

  private View deleteIconView;

  @UiThread
  public FeedbackSelectImageAdapter$ViewHolder_ViewBinding(
      final FeedbackSelectImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showImageLayout = Utils.findRequiredViewAsType(source, R.id.feedback_select_image_list_item_show_image_layout, "field 'showImageLayout'", ViewGroup.class);
    target.showAddLayout = Utils.findRequiredViewAsType(source, R.id.feedback_select_image_list_item_show_add_layout, "field 'showAddLayout'", ViewGroup.class);
    target.showImage = Utils.findRequiredViewAsType(source, R.id.feedback_select_image_list_item_show_image, "field 'showImage'", ImageView.class);
    View view;
    // The two icons are kept in fields only so that unbind can detach their listeners. A missing
    // id makes findRequiredView throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.feedback_select_image_list_item_show_add_icon, "method 'clickAdd'");
    addIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_select_image_list_item_delete_icon, "method 'clickDeleteItem'");
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSelectImageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageLayout = null;
    target.showAddLayout = null;
    target.showImage = null;

    // Removing the listeners drops the anonymous classes' hold on target, so a detached row no
    // longer calls into the holder.
    addIconView.setOnClickListener(null);
    addIconView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
