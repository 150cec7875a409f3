/*
 * Binds a followed-goods row to its ViewHolder with ButterKnife. The constructor looks up five
 * required views by id, stores them in the holder's public fields, and routes a debounced click on
 * the parent layout to clickParentLayout. unbind undoes this and may run only once per binding.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class FollowGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowGoodAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener, because the holder has no field for the parent
   * layout.
   */
  private View parentLayoutView;

  @UiThread
  public FollowGoodAdapter$ViewHolder_ViewBinding(final FollowGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or the view has another class;
    // the quoted text names the member in that error.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.follow_good_list_item_show_time, "field 'showTime'", TextView.class);
    target.showUserNickName = Utils.findRequiredViewAsType(source, R.id.follow_good_list_item_show_user_nick_name, "field 'showUserNickName'", TextView.class);
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.follow_good_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.follow_good_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.follow_good_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_good_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    // The debouncing listener drops repeat taps that come before the previous one is re-enabled,
    // so a quick double tap fires clickParentLayout once.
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
    FollowGoodAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.showUserNickName = null;
    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
