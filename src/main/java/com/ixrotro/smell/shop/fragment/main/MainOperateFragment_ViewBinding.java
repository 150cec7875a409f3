/*
 * Connects MainOperateFragment to its inflated layout: the constructor finds each required view by
 * id, stores the ten display views in the fragment's public fields, and attaches
 * DebouncingOnClickListener instances that call the fragment's click methods. Each clicked view is
 * also kept in a field of its own so that unbind can remove its listener. unbind clears the
 * fragment's fields and these listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class MainOperateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects a repeated call.
   */
  private MainOperateFragment target;

  /**
   * Clicked views are kept only so unbind can detach their listeners; each is set in the
   * constructor and cleared in unbind.
   */
  private View view2131297083;
  private View view2131297084;
  private View view2131297085;
  private View view2131297163;
  private View view2131297164;
  private View view2131297167;
  private View view2131297170;

  @UiThread
  public MainOperateFragment_ViewBinding(final MainOperateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, using the quoted field description in the message.
    target.todayTurnover = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_turnover, "field 'todayTurnover'", TextView.class); // 今日成交额
    target.todayOrderVolume = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_order_volume, "field 'todayOrderVolume'", TextView.class); // 今日成交订单量
    target.todayShopVisitors = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_shop_visitors, "field 'todayShopVisitors'", TextView.class); // 今日访客数
    target.todayCommodityVisitors = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_commodity_visitors, "field 'todayCommodityVisitors'", TextView.class); // 今日商品访客数
    target.todayNewFans = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_new_fans, "field 'todayNewFans'", TextView.class); // 今日新增粉丝数
    target.todayMerchandiseCollection = Utils.findRequiredViewAsType(source, R.id.operate_frag_today_merchandise_collection, "field 'todayMerchandiseCollection'", TextView.class); // 今日商品收藏数
    target.totalNumberVisitors = Utils.findRequiredViewAsType(source, R.id.operate_frag_total_number_visitors, "field 'totalNumberVisitors'", TextView.class); // 总访客数
    target.numberFans = Utils.findRequiredViewAsType(source, R.id.operate_frag_number_fans, "field 'numberFans'", TextView.class); // 粉丝数
    target.totalCollection = Utils.findRequiredViewAsType(source, R.id.operate_frag_total_collection, "field 'totalCollection'", TextView.class); // 总收藏数
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.operate_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class); // 刷新控件

    // The view local is reused for each click target: it is found, saved to its field, then given
    // a listener that forwards to the fragment.
    view = Utils.findRequiredView(source, R.id.marketing_tools_act_click_discount_layout, "method 'clickDiscountLayout'");
    view2131297084 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step, posted on the
    // view, has run, so a fast double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickDiscountLayout();}});

    view = Utils.findRequiredView(source, R.id.marketing_tools_act_click_coupon_layout, "method 'clickCouponLayout'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickCouponLayout();}});

    view = Utils.findRequiredView(source, R.id.marketing_tools_act_click_discount_package_layout, "method 'clickDiscountPackageLayout'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickDiscountPackageLayout();}});

    view = Utils.findRequiredView(source, R.id.operate_frag_click_good_analysis_layout, "method 'clickGoodAnalysisLayout'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickGoodAnalysisLayout();}});

    view = Utils.findRequiredView(source, R.id.operate_frag_click_marketing_tools_layout, "method 'clickMarketingToolsLayout'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickMarketingToolsLayout();}});

    // Two different views call the same clickNullOperation, so each needs its own listener and its
    // own field to be detached later.
    view = Utils.findRequiredView(source, R.id.operate_frag_source_analysis, "method 'clickNullOperation'"); // 来源分析
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickNullOperation();}});

    view = Utils.findRequiredView(source, R.id.operate_frag_thermal_analysis, "method 'clickNullOperation'"); // 热力分析
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.clickNullOperation();}});
  }

  /**
   * target is read into a local and nulled before anything is cleared, so any later call hits the
   * IllegalStateException guard.
   */
  @CallSuper @Override public void unbind() {
    MainOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so its updateOperate and
    // onEventBus must not run until it binds again.
    target.todayTurnover = null;
    target.todayOrderVolume = null;
    target.todayShopVisitors = null;
    target.todayCommodityVisitors = null;
    target.todayNewFans = null;
    target.todayMerchandiseCollection = null;
    target.totalNumberVisitors = null;
    target.numberFans = null;
    target.totalCollection = null;
    target.swipeToLoadLayout = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // listener that references the fragment.
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
