/*
 * Shows the current store's name with a drop-down for switching between the user's stores, plus
 * entries that open the on-sale, warehouse, review, publish and category screens. Tapping the name
 * reads the store list from the MemoryDataUtil cache and fetches it with
 * HttpUtil.getUserAllStoreList when the cache is empty. It then shows ShopFragSelectDialog sized
 * to the status bar layout, and the arrow icon turns 180 degrees on open and again when the
 * dismiss animation starts. Picking a store calls switchStoreId, which sends the switch request
 * and on success saves the new id and info through UserUtil and MemoryDataUtil. onEventBus redraws
 * the name for one flag and refetches the list cache for another.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.ExamineGoodActivity;
import com.ixrotro.smell.shop.activity.SaleGoodActivity;
import com.ixrotro.smell.shop.activity.ShopClassifyActivity;
import com.ixrotro.smell.shop.activity.WarehouseGoodActivity;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.ShopSelectBean;
import com.ixrotro.smell.shop.ui.dialog.ShopFragSelectDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺
 */
public class MainShopFragment extends BaseFragment {
  /**
   * Its bottom edge, read each time the dialog opens, is passed as the selection dialog's height.
   */
  @BindView(R.id.shop_frag_status_bar_layout) public ViewGroup statusBarLayout; // 状态栏布局
  @BindView(R.id.shop_frag_warehouse_image) public ImageView warehouseImage; // 仓库
  @BindView(R.id.shop_frag_top_show_shop_name) public TextView showShopName; // 店铺名称
  /**
   * Turned by a relative 180 degrees when the dialog opens and again when its dismiss animation
   * starts, so one open and close returns it to where it began; hidden when no store name is
   * known.
   */
  @BindView(R.id.shop_frag_top_rotate_icon) public View viewRotateIcon; // 箭头 需要旋转
  @BindView(R.id.shop_frag_have_hand_image) public View haveHandImage;

  /**
   * Zero until createSelectDialog loads shop_frag_select_dialog_anim from resources; both
   * rotations use it as their duration.
   */
  private long ANIM_TIME = 0;
  private List<ShopSelectBean> shopSelectList = new ArrayList<>(); // 列表
  /**
   * Built in init; showSelectDialog rebuilds it if it is null.
   */
  private ShopFragSelectDialog shopFragSelectDialog = null; // 店铺选择弹窗

  /**
   * Each of these starts its screen with a plain Intent; the clicked view passed in is not read.
   */
  @OnClick(R.id.shop_frag_sale_layout) public void clickSaleLayout(View clickView) {startActivity(new Intent(getContext(), SaleGoodActivity.class));} // 在售
  @OnClick(R.id.shop_frag_warehouse_layout) public void clickWarehouseLayout(View clickView) {startActivity(new Intent(getContext(), WarehouseGoodActivity.class));} // 仓库
  @OnClick(R.id.shop_frag_examine_layout) public void clickExamineLayout(View clickView) {startActivity(new Intent(getContext(), ExamineGoodActivity.class));} // 审核
  @OnClick(R.id.shop_frag_release_good_layout) public void clickReleaseGood(View clickView) {startActivity(new Intent(getContext(), ReleaseGoodActivity.class));} // 发布新商品
  @OnClick(R.id.shop_frag_good_classify_layout) public void clickGoodClassify(View clickView) {startActivity(new Intent(getContext(), ShopClassifyActivity.class));} // 商品分类

  @OnClick(R.id.shop_frag_top_show_shop_name) public void clickShowShopName() {
    // An empty store-list cache triggers a request made with the activity and a labelled
    // HttpHelper; a filled cache opens the dialog at once.
    if (ProductUtil.isNull(MemoryDataUtil.getInstance().getUserAllStoreList())) {
      FragmentActivity activity = getActivity();
      HttpUtil.getUserAllStoreList(activity, new OnHttpCallBack(new HttpHelper(activity, "\u83b7\u53d6\u5e97\u94fa\u5217\u8868")) {
        @Override public void success(Call call, Response response, JSONObject resultObj, String result) {
          super.success(call, response, resultObj, result);

          JSONArray  routeStoreArray = resultObj.getJSONArray("data");
          // A missing or empty data array shows the error alert and leaves the cache empty, so the
          // next tap requests again.
          if (ProductUtil.isNull(routeStoreArray)) {showErrorAlert();}
          else {
            // The array is serialized and parsed again to get ShopSelectBean objects, and it is
            // cached before the dialog opens so later taps skip the request.
            MemoryDataUtil.getInstance().setUserAllStoreList(JSONArray.parseArray(routeStoreArray.toJSONString(), ShopSelectBean.class)); // 保存店铺列表缓存
            showSelectDialog(); // 显示下拉选项
          }
        }
      }); // 获取店铺列表
    } else {showSelectDialog();} // 显示下拉选择的门店
  }

  @Override public void onEventBus(MainThreadBean mainThreadBean) {
    super.onEventBus(mainThreadBean);

    // MAIN_SHOP_ACT_UPDATE_STORE_INFO only redraws the name from UserUtil;
    // MAIN_SHOP_ACTIVITY_CHECK_SUCCESS refetches the store list; other flags do nothing here.
    switch (mainThreadBean.getFunctionFlag()) {
      case "MAIN_SHOP_ACT_UPDATE_STORE_INFO": // 更新店铺信息
        updateStoreInfo();
        break;
      case "MAIN_SHOP_ACTIVITY_CHECK_SUCCESS": // 更新店铺缓存
        updateShopValue();
        break;
    }
  }

  @Override public View onLoad(Bundle savedInstanceState) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop, null);
    ButterKnife.bind(this, view);
    init();
    return view;
  }

  /**
   * Draws the name first, resets the local list, and builds the dialog now, so ANIM_TIME holds its
   * resource value before the first open.
   */
  private void init() {
    updateStoreInfo();
    if (shopSelectList == null) { shopSelectList = new ArrayList<>();}
    shopSelectList.clear();
    createSelectDialog();
  }

  private void updateShopValue() {
    // The cache is cleared before the request, so if the request fails or returns no data the
    // cache stays empty and the next tap on the name fetches the list again.
    MemoryDataUtil.getInstance().cleanUserAllStoreList(); // 清空缓存
    // Unlike the tap path, no activity and no HttpHelper are passed, and nothing is shown on
    // success.
    HttpUtil.getUserAllStoreList(null, new OnHttpCallBack() {
      @Override public void success(Call call, Response response, JSONObject resultObj, String result) {
        super.success(call, response, resultObj, result);
        JSONArray routeStoreArray = resultObj.getJSONArray("data");
        if (!ProductUtil.isNull(routeStoreArray)) {
          MemoryDataUtil.getInstance().setUserAllStoreList(JSONArray.parseArray(routeStoreArray.toJSONString(), ShopSelectBean.class)); // 保存店铺列表缓存
        }
      }
    }); // 重新获取店铺列表
  }

  private void showSelectDialog() {
    // Rebuilds the dialog when the field is null; createSelectDialog also reloads ANIM_TIME.
    if (this.shopFragSelectDialog == null) {createSelectDialog();}
    this.shopFragSelectDialog.setHeight(statusBarLayout.getBottom());
    this.shopFragSelectDialog.show();
    // The opening turn starts together with show; the matching return turn is started by the
    // dismiss callback set in createSelectDialog.
    viewRotateIcon.animate().rotationBy(180).setDuration(ANIM_TIME);
  }

  private void createSelectDialog() {
    ANIM_TIME = getContext().getResources().getInteger(R.integer.shop_frag_select_dialog_anim);

    shopFragSelectDialog = new ShopFragSelectDialog(getContext());
    // Choosing an item hands its ShopSelectBean to switchStoreId.
    shopFragSelectDialog.setOnClickItemBackListenre(new ShopFragSelectDialog.OnClickItemBackListenre() {
      @Override public void onBack(ShopSelectBean selectBean) {switchStoreId(selectBean);}
    }); // 选中后回调方法，切换店铺
    shopFragSelectDialog.setOnDismissAnimStartListenre(new ShopFragSelectDialog.OnDismissAnimStartListenre() {
      @Override public void animStart() {viewRotateIcon.animate().rotationBy(180).setDuration(ANIM_TIME);}
    }); // 关闭动画开始时回调，旋转图标
  }

  public static MainShopFragment newInstance() {return new MainShopFragment();}

  private void updateStoreInfo() {
    String storeName = UserUtil.getStoreName();
    // With no stored name, a placeholder string is shown and the arrow is hidden; a name makes the
    // arrow visible again.
    if (ProductUtil.isNull(storeName)) {
      showShopName.setText(getResources().getString(R.string.store_name_null));
      UiUtil.gone(viewRotateIcon);
    } else {
      showShopName.setText(storeName);
      UiUtil.visible(viewRotateIcon);
    }
  }

  private void switchStoreId(ShopSelectBean selectBean) {
    // Null selections and ids of zero or below are ignored, and no request is sent.
    if (selectBean != null && selectBean.getStoreId() > 0) {
      Activity activity = getActivity();
      HttpUtil.switchStore(activity, selectBean.getStoreId(), new OnHttpCallBack(new HttpHelper(activity, "\u5207\u6362\u5e97\u94fa")) {
        @Override public void success(Call call, Response response, JSONObject resultObj, String result) {
          super.success(call, response, resultObj, result);
          JSONObject storeObj = resultObj.getJSONObject("data");
          if (!ProductUtil.isNull(storeObj)) {
            // The previous id is read before setStoreId overwrites it, so UserUtil.switchStore
            // receives both the old and the new id.
            String beforeStoreId = UserUtil.getStoreId();
            String afterStoreId = storeObj.getString("storeId");
            UserUtil.setStoreId(afterStoreId);
            UserUtil.setStoreInfo(storeObj); // 保存当前门店信息
            UserUtil.switchStore(getActivity(), beforeStoreId, afterStoreId); // 更新全局
            // MemoryDataUtil.switchStore runs last, after the new id and store info are saved.
            MemoryDataUtil.getInstance().switchStore(); // 清空缓存
          } else {
            // A reply with no store object shows the error alert and sends the user to login
            // through AppUtil.startToLogin.
            showErrorAlert();
            AppUtil.startToLogin(activity);
          }
        }
      });
    }
  }
}
