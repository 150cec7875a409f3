/*
 * Holds the view lookups for one GoodInfoGraphicDescriptionAdapter.ViewHolder. The constructor
 * fills the holder's image and text fields from the inflated row view, and unbind releases them
 * again, so each instance serves one bind followed by at most one unbind.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodInfoGraphicDescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodInfoGraphicDescriptionAdapter.ViewHolder target;

  @UiThread
  public GoodInfoGraphicDescriptionAdapter$ViewHolder_ViewBinding(
      GoodInfoGraphicDescriptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has the wrong type, so
    // after construction these fields are never left null.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.good_info_frag_recommend_item_show_image, "field 'showImage'", ImageView.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.good_info_frag_recommend_item_show_text, "field 'showText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodInfoGraphicDescriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showText = null;
  }
}
