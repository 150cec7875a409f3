/*
 * Wires GoodInfoActivity's annotated fields and click handler to views found under a given root.
 * Each required view is looked up by id and cast to its field type, and seven of them get a
 * debouncing click listener that forwards to onViewClicked. Those seven views are also kept in
 * fields so unbind can detach their listeners. unbind nulls every field and listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brinobex.product.ui.NiceImageView;

import com.youth.banner.Banner;
import com.ixrotro.smell.shop.R;

public class GoodInfoActivity_ViewBinding implements Unbinder {
  private GoodInfoActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View upperShelfView;
  private View analysisView;
  private View downShelfView;
  private View editView;
  private View titleView;
  private View specsView;
  private View backView;

  @UiThread
  public GoodInfoActivity_ViewBinding(GoodInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodInfoActivity_ViewBinding(final GoodInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_upper_shelf, "field 'tvUpperShelf' and method 'onViewClicked'");
    target.tvUpperShelf = Utils.castView(view, R.id.tv_upper_shelf, "field 'tvUpperShelf'", TextView.class);
    upperShelfView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_shelf, "field 'tvDownShelf' and method 'onViewClicked'");
    target.tvDownShelf = Utils.castView(view, R.id.tv_down_shelf, "field 'tvDownShelf'", TextView.class);
    downShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.good_info_act_top_banner, "field 'topBanner'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.good_info_act_top_banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.specificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_info_act_specification_recycler_view, "field 'specificationRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.good_info_act_title, "field 'actTitle' and method 'onViewClicked'");
    target.actTitle = Utils.castView(view, R.id.good_info_act_title, "field 'actTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_info_act_good_name, "field 'goodName'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_info_act_good_price, "field 'goodPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_specs, "field 'tvSpecs' and method 'onViewClicked'");
    target.tvSpecs = Utils.castView(view, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    specsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSpecificationSet = Utils.findRequiredViewAsType(source, R.id.ll_specification_set, "field 'llSpecificationSet'", LinearLayout.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", NiceImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvGraphicDescription = Utils.findRequiredViewAsType(source, R.id.rv_graphic_description, "field 'rvGraphicDescription'", RecyclerView.class);
    // The back view has no field in the activity; only its listener is bound, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.good_info_act_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodInfoActivity target = this.target;
    // target also serves as the bound flag: it is nulled before anything else, so a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpperShelf = null;
    target.tvDownShelf = null;
    target.tvAnalysis = null;
    target.tvEdit = null;
    target.topBanner = null;
    target.bannerIndicator = null;
    target.specificationRecyclerView = null;
    target.actTitle = null;
    target.goodName = null;
    target.goodPrice = null;
    target.tvSpecs = null;
    target.llSpecificationSet = null;
    target.llOld = null;
    target.imgShop = null;
    target.tvShopName = null;
    target.tvNum = null;
    target.rvGraphicDescription = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    upperShelfView.setOnClickListener(null);
    upperShelfView = null;
    downShelfView.setOnClickListener(null);
    downShelfView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    editView.setOnClickListener(null);
    editView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    specsView.setOnClickListener(null);
    specsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
