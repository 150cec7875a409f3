/*
 * Fills the ten view fields of a FishInformationAdapter.ViewHolder from one inflated row and
 * clears them again. The constructor looks up each view by id. It uses type-checked lookups for
 * the text, image and list views and an untyped lookup for the video marker. unbind sets every
 * field back to null and refuses to run a second time. No click handlers are registered here, so
 * row clicks depend on the holder's own listener.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class FishInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FishInformationAdapter.ViewHolder target;

  @UiThread
  public FishInformationAdapter$ViewHolder_ViewBinding(FishInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or, for the typed calls, if the view is not
    // of the given class. A layout mismatch therefore fails when the holder is built rather than
    // on bind.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_time, "field 'showTime'", TextView.class);
    target.showUserImage = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_user_image, "field 'showUserImage'", ImageView.class);
    target.showUserNickName = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_user_nick_name, "field 'showUserNickName'", TextView.class);
    target.showFishTime = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_fish_time, "field 'showFishTime'", TextView.class);
    target.showGoodSum = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_good_sum, "field 'showGoodSum'", TextView.class);
    target.showGoodList = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_good_list, "field 'showGoodList'", RecyclerView.class);
    target.showFishImage = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_fish_image, "field 'showFishImage'", ImageView.class);
    // Kept as a plain View, since the adapter only toggles its visibility.
    target.showFishIsVideo = Utils.findRequiredView(source, R.id.fish_information_list_item_show_fish_is_video, "field 'showFishIsVideo'");
    target.showFishTitle = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_fish_title, "field 'showFishTitle'", TextView.class);
    target.showFishContent = Utils.findRequiredViewAsType(source, R.id.fish_information_list_item_show_fish_content, "field 'showFishContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishInformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.showTime = null;
    target.showUserImage = null;
    target.showUserNickName = null;
    target.showFishTime = null;
    target.showGoodSum = null;
    target.showGoodList = null;
    target.showFishImage = null;
    target.showFishIsVideo = null;
    target.showFishTitle = null;
    target.showFishContent = null;
  }
}
