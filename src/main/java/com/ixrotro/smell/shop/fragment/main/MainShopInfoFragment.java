/*
 * Shows the current store's name, image and opening hours, sends taps on the settings and account
 * rows to their screens, and handles the store QR code. A tap on the QR area fetches the QR data
 * once, caches it in MemoryDataUtil and opens a ShopQRCodeDialog; later taps reuse the cache and
 * the dialog. permissionSave keeps a bitmap in saveBitmap and routes it through
 * MainShopInfoFragmentPermissionsDispatcher, which asks for storage permission before
 * saveClipImage writes the file. The store display is filled in onLoad once views are bound, and
 * again whenever the event bus delivers the "MAIN_SHOP_ACT_UPDATE_STORE_INFO" flag.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixrotro.smell.shop.activity.ShopInfoActivity;
import com.ixrotro.smell.shop.activity.setting.AppSettingActivity;
import com.ixrotro.smell.shop.activity.setting.BusinessHoursActivity;
import com.ixrotro.smell.shop.activity.setting.HelpFeedbackActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.activity.setting.PrinterSettingActivity;
import com.ixrotro.smell.shop.activity.shopInfo.AccountFundActivity;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.ui.dialog.ShopQRCodeDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The storage-permission methods below are reached only through
 * MainShopInfoFragmentPermissionsDispatcher, which checks and requests WRITE_EXTERNAL_STORAGE and
 * then calls back into the matching annotated method.
 */
@RuntimePermissions
public class MainShopInfoFragment extends BaseFragment {

    /**
     * 门店图片
     */
    @BindView(R.id.shop_info_frag_shop_image)
    public ImageView shopImage;
    /**
     * 门店名称
     */
    @BindView(R.id.shop_info_frag_shop_name)
    public TextView shopName;
    /**
     * 营业时间-顶部展示
     */
    @BindView(R.id.shop_info_act_open_close_time_top)
    public TextView openCloseTimeTop;
    /**
     * 营业时间-显示
     */
    @BindView(R.id.shop_info_act_open_close_time_show)
    public TextView openCloseTimeShow;

    /**
     * 二维码弹窗
     */
    private ShopQRCodeDialog shopQRCodeDialog = null;
    /**
     * 二维码弹窗 需要保存的图片
     * */
    private Bitmap saveBitmap = null;

    /**
     * 二维码显示
     */
    @OnClick({R.id.shop_info_frag_qr_code})
    public void clickQrCode() {
        //二维码数据缓存
        final MemoryDataUtil memoryDataUtil = MemoryDataUtil.getInstance();
        // The cached QR content also serves as the "already loaded" flag: a null or empty value
        // fetches from the server, and anything else goes straight to the dialog without a
        // request.
        if (ProductUtil.isNull(memoryDataUtil.getQrCode())) {
            FragmentActivity fragmentActivity = getActivity();
            HttpUtil.getStoreQRCode(
                    fragmentActivity,
                    new OnHttpCallBack(new HttpHelper(fragmentActivity, "获取二维码信息")) {
                        @Override
                        public void success(Call call, Response response, JSONObject jsonObject, String message) {
                            // The base callback runs first, and only then is the payload parsed
                            // here.
                            super.success(call, response, jsonObject, message);
                            JSONObject data = jsonObject.getJSONObject("data");
                            // With no "data" object, the method shows a toast and leaves the cache
                            // untouched, so the next tap tries the fetch again.
                            if (ProductUtil.isNull(data)) {
                                UiUtil.toast(MainShopInfoFragment.this.getContext(), "获取二维码内容失败，请稍后再试");
                                return;
                            }
                            // Only qrContent decides the cache check above. If the server omits
                            // it, getString yields null and the next tap fetches again, even
                            // though the share image URL and business list were stored.
                            memoryDataUtil.setQrCode(data.getString("qrContent"));
                            memoryDataUtil.setQrCodeUrl(data.getString("shareImgUrl"));
                            //门店主营分类
                            memoryDataUtil.setStoreMainBusinessList(JSONArray.parseArray(data.getString("businessList"), SelectClassifyBean.class));
                            // A fetch means the store's data is new (first click or after a store
                            // switch), so a new dialog shows it; the cached path reuses the last one.
                            shopQRCodeDialog = new ShopQRCodeDialog(MainShopInfoFragment.this);
                            shopQRCodeDialog.show();
                        }
                    }
            );
        } else {
            // The cache can already hold data when this fragment has no dialog yet, so the dialog
            // is created on first use and then reused.
            if (shopQRCodeDialog == null)
                shopQRCodeDialog = new ShopQRCodeDialog(this);
            shopQRCodeDialog.show();
        }
    }

    /**
     * 点击进入门店详情
     */
    @OnClick({R.id.shop_info_frag_click_to_shop_info})
    public void clickToShopInfo() {
        startActivity(new Intent(getContext(), ShopInfoActivity.class));
    }

    /**
     * 点击进入营业时间
     */
    @OnClick({R.id.shop_info_frag_click_to_business_hours})
    public void clickToBusinessHours() {
        startActivity(new Intent(getContext(), BusinessHoursActivity.class));
    }

    /**
     * 点击进入打印设置
     */
    @OnClick({R.id.shop_info_frag_click_to_printer_setting})
    public void clickToPrinterSetting() {
        startActivity(new Intent(getContext(), PrinterSettingActivity.class));
    }

    /**
     * 点击进入软件设置
     */
    @OnClick({R.id.shop_info_frag_click_to_app_setting})
    public void clickToAppSetting() {
        startActivity(new Intent(getContext(), AppSettingActivity.class));
    }

    /**
     * 点击进入帮助反馈
     */
    @OnClick({R.id.shop_info_frag_click_to_help_feedback})
    public void clickToHelpFeedback() {
        startActivity(new Intent(getContext(), HelpFeedbackActivity.class));
    }

    /**
     * 点击进入商家入口
     */
    @OnClick({R.id.shop_info_frag_click_to_merchant_entry})
    public void clickToMerchantEntry() {
        startActivity(new Intent(getContext(), MerchantEntryActivity.class));
    }

    /**
     * 点击进入账户资金
     */
    @OnClick({R.id.shop_info_frag_click_to_account_fund})
    public void clickToAccountFund() {
        startActivity(new Intent(getContext(), AccountFundActivity.class));
    }

    /**
     * 点击退出登录
     */
    @OnClick(R.id.shop_info_frag_click_login_out)
    public void clickLoginOut() {
        // Logging out happens only from the confirm button; dismissing the dialog does nothing.
        new ConfirmDialog(getContext(), getResources().getString(R.string.login_out_str))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment may have been detached while the dialog was open, so the
                        // login screen starts only while an activity is still attached.
                        if (getActivity() != null)
                            AppUtil.startToLogin(getActivity(), false);
                    }
                })
                .show();
    }

    /**
     * No arguments Bundle is set; all displayed data comes from UserUtil when the view loads.
     */
    public static MainShopInfoFragment newInstance() {
        return new MainShopInfoFragment();
    }

    /**
     * 获取存储权限后保存图片
     * */
    public void permissionSave(Bitmap bitmap) {
        // A null bitmap is ignored: saveBitmap keeps its previous value and no permission prompt
        // appears.
        if (bitmap == null) return;
        this.saveBitmap = bitmap;
        // If permission is already held, this saves at once; otherwise the rationale or the system
        // dialog appears, and the answer comes back through onRequestPermissionsResult.
        MainShopInfoFragmentPermissionsDispatcher.toSaveClipWithPermissionCheck(this);
    }

    @OnShowRationale(WRITE_EXTERNAL_STORAGE)
    public void showRationaleForRecord(PermissionRequest request) {
        // The rationale is only a toast, and the request proceeds straight away, so the user is
        // never offered a way to cancel at this step.
        UiUtil.toast(getContext(), "保存二维码图片需要存储权限");
        request.proceed();
    }

    /**
     * Only called once the dispatcher has confirmed the permission is granted.
     */
    @NeedsPermission(WRITE_EXTERNAL_STORAGE)
    public void toSaveClip() {
        saveClipImage();
    }

    /**
     * After a plain denial, the check runs again, which shows the rationale and re-requests. The
     * prompt therefore returns until the user grants it or chooses never ask again.
     */
    @OnPermissionDenied(WRITE_EXTERNAL_STORAGE)
    void showRecordDenied() {
        UiUtil.toast(getContext(), "拒绝存储权限将无法保存二维码图片");
        MainShopInfoFragmentPermissionsDispatcher.toSaveClipWithPermissionCheck(this);
    }

    /**
     * Once the user has chosen never ask again, only a toast is shown; no save is attempted, and
     * saveBitmap stays set.
     */
    @OnNeverAskAgain(WRITE_EXTERNAL_STORAGE)
    void onRecordNeverAskAgain() {
        UiUtil.toast(getContext(), "拒绝存储权限导致无法保存二维码图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be forwarded here, or a granted permission would never lead to toSaveClip.
        MainShopInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_info, null);
        // Binding has to happen before init, because updateStoreInfo writes to the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onEventBus(MainThreadBean mtb) {
        super.onEventBus(mtb);
        String functionFlag = mtb.getFunctionFlag();
        // Only the store-update flag is handled; other flags pass through after the base class
        // sees them.
        switch (functionFlag) {
            //更新数据
            case "MAIN_SHOP_ACT_UPDATE_STORE_INFO":
                //更新门店数据
                updateStoreInfo();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        updateStoreInfo();
    }

    /**
     * 更新门店信息显示
     */
    private void updateStoreInfo() {
        String storeName = UserUtil.getStoreName();
        // A null or empty store name shows the placeholder string instead.
        if (ProductUtil.isNull(storeName)) {
            shopName.setText(getResources().getString(R.string.store_name_null));
        } else {
            shopName.setText(storeName);
        }
        //显示门店图片
        GlideUtil.show(getContext(), shopImage, UserUtil.getStoreImage(), R.drawable.store_image_null);
        long startTime = UserUtil.getStoreOpenTime();
        long endTime = UserUtil.getStoreCloseTime();
        String str = getResources().getString(R.string.store_open_time_singn_null);
        //拼接字符串展示
        String openCloseTime;
        // Any value below -1 shows the placeholder, and -1 or higher is formatted. For example,
        // start -2 and end 0 give str + "-" + stampToTimeMin(0).
        openCloseTime = startTime < -1 ? str : AppUtil.stampToTimeMin(startTime);
        openCloseTime += "-";
        openCloseTime += endTime < -1 ? str : AppUtil.stampToTimeMin(endTime);
        // Both views always show the same start-end string.
        openCloseTimeTop.setText(openCloseTime);
        openCloseTimeShow.setText(openCloseTime);
    }

    /**
     * 保存二维码图片
     */
    private void saveClipImage() {
        // The && short-circuits, so AppUtil.saveBitmap is never called when saveBitmap is null.
        // That case, and a false return, both show the failure toast.
        if (saveBitmap != null && AppUtil.saveBitmap(
                getActivity(),
                saveBitmap,
                UserUtil.getStoreId()
        )) {
            UiUtil.toast(getContext(), "保存二维码成功");
        } else {
            UiUtil.toast(getContext(), "保存二维码失败");
        }
    }

}
