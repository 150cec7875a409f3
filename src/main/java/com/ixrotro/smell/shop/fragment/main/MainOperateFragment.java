/*
 * Shows the store's operating figures for today and in total, and opens the marketing and
 * goods-analysis screens. onLoad inflates the layout, binds the views, then init draws whatever
 * OperateBean UserUtil holds (zeros if none) and asks UserUtil.updateStoreOperate for fresh data;
 * pull-to-refresh asks again. The text views are redrawn only in init and when onEventBus receives
 * the flag MAIN_OPERATE_ACT_UPDATE_STORE_INFO, which also stops a running refresh spinner. Every
 * view access assumes onLoad has bound the views and they have not yet been unbound.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.CouponActivity;
import com.ixrotro.smell.shop.activity.DiscountActivity;
import com.ixrotro.smell.shop.activity.DiscountPackageActivity;
import com.ixrotro.smell.shop.activity.GoodAnalysisActivity;
import com.ixrotro.smell.shop.activity.MarketingToolsActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.OperateBean;
import com.ixrotro.smell.shop.ui.dialog.HintDialog;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.OnRefreshListener;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UserUtil;

/**
 * 运营
 */
public class MainOperateFragment extends BaseFragment {
  /**
   * Pull-to-refresh container; its listener only requests data, and the spinner is turned off in
   * onEventBus when the update event comes in.
   */
  @BindView(R.id.operate_frag_swipe_to_load_layout) public SwipeToLoadLayout swipeToLoadLayout; // 刷新控件
  @BindView(R.id.operate_frag_today_turnover) public TextView todayTurnover; // 今日成交额
  @BindView(R.id.operate_frag_today_order_volume) public TextView todayOrderVolume; // 今日成交订单量
  @BindView(R.id.operate_frag_today_shop_visitors) public TextView todayShopVisitors; // 今日访客数
  @BindView(R.id.operate_frag_today_commodity_visitors) public TextView todayCommodityVisitors; // 今日商品访客数
  @BindView(R.id.operate_frag_today_new_fans) public TextView todayNewFans; // 今日新增粉丝数
  @BindView(R.id.operate_frag_today_merchandise_collection) public TextView todayMerchandiseCollection; // 今日商品收藏数
  @BindView(R.id.operate_frag_total_number_visitors) public TextView totalNumberVisitors; // 总访客数
  @BindView(R.id.operate_frag_number_fans) public TextView numberFans; // 粉丝数
  @BindView(R.id.operate_frag_total_collection) public TextView totalCollection; // 总收藏数

  /**
   * Each handler here starts its screen with a bare Intent carrying no extras; the binding class
   * wraps them in debouncing listeners.
   */
  @OnClick(R.id.marketing_tools_act_click_discount_layout) public void clickDiscountLayout() {startActivity(new Intent(getContext(), DiscountActivity.class));}
  @OnClick(R.id.marketing_tools_act_click_coupon_layout) public void clickCouponLayout() {startActivity(new Intent(getContext(), CouponActivity.class));}
  @OnClick(R.id.marketing_tools_act_click_discount_package_layout) public void clickDiscountPackageLayout() {startActivity(new Intent(getContext(), DiscountPackageActivity.class));}

  @OnClick(R.id.operate_frag_click_good_analysis_layout) public void clickGoodAnalysisLayout() {startActivity(new Intent(getContext(), GoodAnalysisActivity.class));} // 单品分析
  @OnClick(R.id.operate_frag_click_marketing_tools_layout) public void clickMarketingToolsLayout() {startActivity(new Intent(getContext(), MarketingToolsActivity.class));} // 营销工具
  /**
   * Both the source-analysis and thermal-analysis entries route here and only show a HintDialog
   * with the null_operation_hint text.
   */
  @OnClick({R.id.operate_frag_source_analysis, R.id.operate_frag_thermal_analysis}) public void clickNullOperation() {new HintDialog(getContext(), getString(R.string.null_operation_hint)).show();}
  // 来源分析，热区分析，无操作，只显示占位

  public static MainOperateFragment newInstance() {return new MainOperateFragment();}

  /**
   * Calls the base handler first, then reacts to one flag; every other flag falls through the
   * switch with no effect here.
   */
  @Override public void onEventBus(MainThreadBean mainThreadBean) {
    super.onEventBus(mainThreadBean);

    switch (mainThreadBean.getFunctionFlag()) {
      case "MAIN_OPERATE_ACT_UPDATE_STORE_INFO": // 更新下店铺详细数据
        // The check leaves the control alone when the update did not follow a pull; after a pull,
        // this is where the spinner is stopped.
        if (swipeToLoadLayout.isRefreshing()) {
          swipeToLoadLayout.setRefreshing(false);}
        updateOperate();
        break;
    }
  }

  @Override public View onLoad(Bundle savedInstanceState) {
    // Inflated with a null parent, so the layout params of the root element of fragment_operate
    // are not applied against a container.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_operate, null);
    ButterKnife.bind(this, view);
    // init must run after ButterKnife.bind, because updateOperate writes to the bound text views
    // at once.
    init();
    return view;
  }

  private void init() {
    updateOperate();
    // Cached numbers, or zeros, are already on screen before this request; new figures appear only
    // when updateOperate runs again on the update event.
    UserUtil.updateStoreOperate(getActivity()); // 获取数据
    swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {UserUtil.updateStoreOperate(getActivity());} // 刷新页面
    });
  }

  /**
   * Copies the cached OperateBean into the nine text views; appending an empty string turns each
   * value into text, so setText treats it as characters and not as a resource id.
   */
  private void updateOperate() {
    OperateBean operateBean = UserUtil.getStoreOperate();
    String price_str = getString(R.string.price_str);

    if (operateBean != null) {
      todayTurnover.setText(price_str + AppUtil.formatPrice(operateBean.getTodayTurnover())); // 今日成交金额（元）
      todayOrderVolume.setText(operateBean.getTodayOrder() + ""); // 今日成交订单量
      todayShopVisitors.setText(operateBean.getTodayShopVisitors() + ""); // 今日店铺访客量
      todayCommodityVisitors.setText(operateBean.getTodayCommodityVisitors() + ""); // 今日商品访客量
      todayNewFans.setText(operateBean.getTodayNewFans() + ""); // 今日新增粉丝
      todayMerchandiseCollection.setText(operateBean.getTodayMerchandiseCollection() + ""); // 今日商品收藏数
      totalNumberVisitors.setText(operateBean.getTotalNumberVisitors() + ""); // 总访客数
      numberFans.setText(operateBean.getNumberFans() + ""); // 总粉丝数
      totalCollection.setText(operateBean.getTotalCollection() + ""); // 总收藏数
    } else {
      // Zero still goes through formatPrice with the price prefix, so the empty state has the same
      // form as a real amount.
      todayTurnover.setText(price_str + AppUtil.formatPrice(0.0)); // 今日成交金额（元）
      todayOrderVolume.setText("0"); // 今日成交订单量
      todayShopVisitors.setText("0"); // 今日店铺访客量
      todayCommodityVisitors.setText("0"); // 今日商品访客量
      todayNewFans.setText("0"); // 今日新增粉丝
      todayMerchandiseCollection.setText("0"); // 今日商品收藏数
      totalNumberVisitors.setText("0"); // 总访客数
      numberFans.setText("0"); // 总粉丝数
      totalCollection.setText("0"); // 总收藏数
    }
  }
}
