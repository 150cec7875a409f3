/*
 * Binds a ShopIntroductionShowClassifyAdapter.ViewHolder to its row. The single category TextView
 * is both the holder's showClassify field and the click target, so it is found once, cast to
 * TextView, and given a debounced listener that calls clickParentLayout. unbind clears the field
 * and the listener, and works only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopIntroductionShowClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopIntroductionShowClassifyAdapter.ViewHolder target;

  private View view2131297612;

  @UiThread
  public ShopIntroductionShowClassifyAdapter$ViewHolder_ViewBinding(final ShopIntroductionShowClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.shop_introduction_show_classify_list_item_show_classify, "field 'showClassify' and method 'clickParentLayout'");
    target.showClassify = Utils.castView(view, R.id.shop_introduction_show_classify_list_item_show_classify, "field 'showClassify'", TextView.class);
    view2131297612 = view;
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
    ShopIntroductionShowClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showClassify = null;

    view2131297612.setOnClickListener(null);
    view2131297612 = null;
  }
}
