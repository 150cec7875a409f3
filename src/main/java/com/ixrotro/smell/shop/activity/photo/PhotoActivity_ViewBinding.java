/*
 * Connects PhotoActivity's annotated fields and click methods to the views of its layout;
 * ButterKnife.bind in onCreate creates it. The constructor looks up each id under the source view,
 * assigns the field and, for clickable ids, installs a DebouncingOnClickListener that forwards to
 * the activity's method. unbind later nulls those fields and removes the listeners, and it may run
 * only once.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brinobex.product.ui.RadiusTextView;

import com.ixrotro.smell.shop.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as released.
   */
  private PhotoActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners; back and cancel have no
   * field in the activity.
   */
  private View backView;
  private View cancelView;
  private View notAuthorityOpenView;
  private View previewTextView;
  private View clickSelectOverView;
  private View fileNameTitleView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // The window's decor view is the search root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, so a layout mismatch fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.not_authority_open, "field 'notAuthorityOpen' and method 'clickNotAuthorityOpen'");
    target.notAuthorityOpen = view;
    notAuthorityOpenView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until its posted
    // re-enable runs, which blocks double taps from firing an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotAuthorityOpen();
      }
    });
    // Views with no click method are found and cast to their type in a single step.
    target.notImageLayout = Utils.findRequiredViewAsType(source, R.id.photo_act_not_image_layout, "field 'notImageLayout'", ViewGroup.class);
    target.notAuthorityLayout = Utils.findRequiredViewAsType(source, R.id.photo_act_not_authority_layout, "field 'notAuthorityLayout'", ViewGroup.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.photo_act_loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.showImageLayout = Utils.findRequiredViewAsType(source, R.id.photo_act_show_image_layout, "field 'showImageLayout'", ViewGroup.class);
    target.showImageList = Utils.findRequiredViewAsType(source, R.id.photo_act_show_image_list, "field 'showImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.photo_act_preview_text, "field 'previewText' and method 'toPhotoPreviewAct'");
    // castView checks the type on its own because this view was already fetched to attach its
    // listener.
    target.previewText = Utils.castView(view, R.id.photo_act_preview_text, "field 'previewText'", TextView.class);
    previewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhotoPreviewAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_act_click_select_over, "field 'clickSelectOver' and method 'clickSelectOver'");
    target.clickSelectOver = Utils.castView(view, R.id.photo_act_click_select_over, "field 'clickSelectOver'", RadiusTextView.class);
    clickSelectOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectOver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_act_file_name_title, "field 'fileNameTitle' and method 'toPhotoAlbumAct'");
    target.fileNameTitle = Utils.castView(view, R.id.photo_act_file_name_title, "field 'fileNameTitle'", TextView.class);
    fileNameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhotoAlbumAct(p0);
      }
    });
    target.showLoading = Utils.findRequiredViewAsType(source, R.id.photo_loading_layout_show_loading, "field 'showLoading'", ImageView.class);
    target.notFile = Utils.findRequiredViewAsType(source, R.id.not_file_layout_not_file_msg, "field 'notFile'", TextView.class);
    // Back and cancel both finish the activity through actBack.
    view = Utils.findRequiredView(source, R.id.photo_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_act_cancel, "method 'actBack'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to views of the released layout.
    target.notAuthorityOpen = null;
    target.notImageLayout = null;
    target.notAuthorityLayout = null;
    target.loadingLayout = null;
    target.showImageLayout = null;
    target.showImageList = null;
    target.previewText = null;
    target.clickSelectOver = null;
    target.fileNameTitle = null;
    target.showLoading = null;
    target.notFile = null;

    // Each listener is removed because every anonymous listener holds the activity through its
    // final target.
    notAuthorityOpenView.setOnClickListener(null);
    notAuthorityOpenView = null;
    previewTextView.setOnClickListener(null);
    previewTextView = null;
    clickSelectOverView.setOnClickListener(null);
    clickSelectOverView = null;
    fileNameTitleView.setOnClickListener(null);
    fileNameTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
