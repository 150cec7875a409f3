/*
 * Binds the six views ShopFansInfoActivity uses: pager container, scroll view, header image, tab
 * layout, view pager and sex icon. Clicks on the back and title views are routed to actBack.
 * ButterKnife.bind in onCreate runs this before init, which depends on these fields. A missing id
 * or wrong view type makes the lookup throw, and the one-argument form searches the window's decor
 * view. unbind clears the target, nulls every bound field, detaches both listeners and throws
 * IllegalStateException if called again.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;

public class ShopFansInfoActivity_ViewBinding implements Unbinder {
  private ShopFansInfoActivity target;

  /**
   * Saved only so unbind can detach the back-view listener; the next field does the same for the
   * title view.
   */
  private View view2131297535;

  private View view2131297543;

  @UiThread
  public ShopFansInfoActivity_ViewBinding(ShopFansInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFansInfoActivity_ViewBinding(final ShopFansInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerLayout = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_view_pager_layout, "field 'viewPagerLayout'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_scroll_view, "field 'scrollView'", ScrollView.class);
    target.showImage = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_image, "field 'showImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_show_view_pager, "field 'viewPager'", ViewPager.class);
    target.showSex = Utils.findRequiredViewAsType(source, R.id.shop_fans_info_act_show_sex, "field 'showSex'", IconView.class);
    view = Utils.findRequiredView(source, R.id.shop_fans_info_act_back, "method 'actBack'");
    view2131297535 = view;
    // Debounced so a rapid double tap on back is handled as a single actBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fans_info_act_title, "method 'actBack'");
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansInfoActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerLayout = null;
    target.scrollView = null;
    target.showImage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.showSex = null;

    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
  }
}
