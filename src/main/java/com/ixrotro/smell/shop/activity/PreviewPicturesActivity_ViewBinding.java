/*
 * Wires a PreviewPicturesActivity to its layout. It looks up a swipe-capable list and an image
 * preview view and stores them on the activity. It routes clicks on the back, title, save and
 * delete-item views to actBack, clickSave and clickDeleteItem. The constructor must run after the
 * activity's content view is set, because every lookup is required and throws if its id is absent.
 * unbind undoes all of this once, clearing the activity's view fields and each click listener.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.ImagePreviewView;

public class PreviewPicturesActivity_ViewBinding implements Unbinder {
  /**
   * Activity the bindings write into; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private PreviewPicturesActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener later.
   */
  private View backView;

  private View titleView;

  private View saveView;

  private View deleteItemView;

  @UiThread
  public PreviewPicturesActivity_ViewBinding(PreviewPicturesActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPicturesActivity_ViewBinding(final PreviewPicturesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view has another type; the
    // quoted text names the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.preview_pictures_act_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.imagePreviewView = Utils.findRequiredViewAsType(source, R.id.preview_pictures_act_image_preview_view, "field 'imagePreviewView'", ImagePreviewView.class);
    view = Utils.findRequiredView(source, R.id.preview_pictures_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    // The title behaves like the back view: both clicks call actBack.
    view = Utils.findRequiredView(source, R.id.preview_pictures_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_pictures_act_save, "method 'clickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_pictures_act_delete_item, "method 'clickDeleteItem'");
    deleteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeleteItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPicturesActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imagePreviewView = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteItemView.setOnClickListener(null);
    deleteItemView = null;
  }
}
