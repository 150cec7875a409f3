/*
 * Connects one image row to its holder by storing the license ImageView in the holder and sending
 * the delete icon's clicks to the holder's clickDelete. The icon view is kept in a field so that
 * unbind can detach its listener and release it. unbind also nulls the image field and refuses to
 * run twice.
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

public class SpecialQualificationShowImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialQualificationShowImageAdapter.ViewHolder target;

  private View clickDeleteView;

  @UiThread
  public SpecialQualificationShowImageAdapter$ViewHolder_ViewBinding(
      final SpecialQualificationShowImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.showLicenseImage = Utils.findRequiredViewAsType(source, R.id.special_qualification_show_image_list_item_show_license_image, "field 'showLicenseImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.special_qualification_show_image_list_item_click_license_image_delete_icon, "method 'clickDelete'");
    clickDeleteView = view;
    // The debouncing wrapper ignores further clicks until the main thread runs its reset, so a
    // double tap calls clickDelete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialQualificationShowImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLicenseImage = null;

    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
  }
}
