/*
 * Shows the current store's profile, name, logo, join time, phone, address and notice, all read
 * from UserUtil, and opens an edit screen for each item. Changing the logo runs a two-step chain
 * through onActivityResult: the photo picker returns a JSON array of paths, the first path goes to
 * ClipImageActivity for a circular crop, and the cropped file's path is uploaded through
 * HttpUtil.updateStoreImage. The edit screens are started with plain startActivity, so their
 * results never come back here; the displayed values are refreshed on create and whenever an
 * event-bus message with the flag "MAIN_SHOP_ACT_UPDATE_STORE_INFO" arrives.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixrotro.smell.shop.activity.modify.ShopAddressActivity;
import com.ixrotro.smell.shop.activity.modify.ShopNameActivity;
import com.ixrotro.smell.shop.activity.modify.ShopNoticesActivity;
import com.ixrotro.smell.shop.activity.modify.ShopPhoneNumberActivity;
import com.ixrotro.smell.shop.activity.modify.ShopQRCodeActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.dialog.ConfirmContentDialog;
import com.ixrotro.smell.shop.ui.dialog.EditShopIconDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

// 店家信息
public class ShopInfoActivity extends BaseActivity {

    // 店家头像
    @BindView(R.id.shop_info_act_user_shop_image)
    public ImageView shopImage;
    // 店家名称
    @BindView(R.id.shop_info_act_user_shop_name)
    public TextView shopName;
    // 店家注册时间
    @BindView(R.id.shop_info_act_user_store_join_time)
    public TextView shopJoinTime;
    // 店家电话
    @BindView(R.id.shop_info_act_user_store_phone_number)
    public TextView shopPhoneNumber;
    // 店家地址
    @BindView(R.id.shop_info_act_user_store_address_info)
    public TextView shopAddressInfo;
    // 店家公告
    @BindView(R.id.shop_info_act_user_store_notice)
    public TextView shopNotice;

    // 编辑店家头像对话框
    private EditShopIconDialog editShopIconDialog = null;
    // 修改我的密码对话框
    private ConfirmContentDialog changePasswordDialog = null;

    /**
     * Opens the phone editor without waiting for a result; any change shows up only through the
     * event-bus refresh.
     */
    @OnClick(R.id.shop_info_act_store_phone_number_layout)
    public void phoneNumberLayout(){
        Intent intent = new Intent(this, ShopPhoneNumberActivity.class);
        startActivity(intent);
    }

    /**
     * The back arrow and the title text both close the screen.
     */
    @OnClick({R.id.shop_info_act_back, R.id.shop_info_act_title})
    public void actBack(){
        finish();
    }

    // 点击修改店铺头像
    @OnClick(R.id.shop_info_act_click_shop_image_layout)
    public void clickShopImageLayout(){
        // The dialog is created on first use and then reused, so the photo listener is attached
        // only once.
        if (editShopIconDialog == null){
            editShopIconDialog = new EditShopIconDialog(this);
            editShopIconDialog.setOnClickPhotoListener(new EditShopIconDialog.OnClickPhotoListener() {
                @Override
                public void clickPhoto() {
                    Intent intent = new Intent(ShopInfoActivity.this, PhotoActivity.class);
                    // One photo at most and no preview; onActivityResult only reads the first path
                    // in any case.
                    intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
                    intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
                    // SHOP_INFO_ACTIVITY_SELECT_IMAGE: photo selection request
                    startActivityForResult(intent, AppStr.SHOP_INFO_ACTIVITY_SELECT_IMAGE);
                }
            });
        }
        editShopIconDialog.show();
    }

    @OnClick(R.id.shop_info_act_edit_shop_name)
    public void editShopName(){
        Intent intent = new Intent(this, ShopNameActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shop_info_act_click_shop_qr_code)
    public void clickShopQRCode(){
        Intent intent = new Intent(this, ShopQRCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shop_info_act_shop_notices)
    public void clickShopNotices(){
        Intent intent = new Intent(this, ShopNoticesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shop_info_act_shop_address)
    public void clickShopAddress(){
        Intent intent = new Intent(this, ShopAddressActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells apart the two steps of the logo chain, photo picked and photo
        // clipped.
        switch (requestCode){
            // photo selected: PHOTO_ACTIVITY_SELECT_SUCCESS_BACK is the photo activity's result code
            case AppStr.SHOP_INFO_ACTIVITY_SELECT_IMAGE:
                // Each nested check drops the result silently: wrong result code, no intent, empty
                // string, or an array that parses to null or has no entries.
                if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK){
                    if (data != null){
                        String str = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
                        if (!ProductUtil.isNull(str)){
                            JSONArray jsonArray = JSONArray.parseArray(str);
                            if (jsonArray != null && jsonArray.size() >= 1){
                                String path = jsonArray.getString(0);
                                Intent intent = new Intent(this, ClipImageActivity.class);
                                intent.putExtra(ClipImageActivity.CLIP_IMAGE_PATH, path);
                                intent.putExtra(ClipImageActivity.CLIP_IMAGE_TYPE, ClipImageActivity.CLIP_TYPE_CIRCLE_CLIP_BOX);
                                // The value 330 is passed through ProductUtil.dpToPxInt and the
                                // result is sent as the clip size.
                                int size = ProductUtil.dpToPxInt(this, 330);
                                intent.putExtra(ClipImageActivity.CLIP_IMAGE_SIZE, size);
                                // CLIP_IMAGE_ACT_CLIP_IMAGE: image clipping request
                                startActivityForResult(intent, AppStr.CLIP_IMAGE_ACT_CLIP_IMAGE);
                            }
                        }
                    }
                }
                break;
            // image clipped: CLIP_IMAGE_ACT_SAVE_SUCCESS_BACK is the clip activity's result code
            case AppStr.CLIP_IMAGE_ACT_CLIP_IMAGE:{
                if (resultCode == AppStr.CLIP_IMAGE_ACT_SAVE_SUCCESS_BACK){
                    if (data != null){
                        String path = data.getStringExtra("CLIP_IMAGE_ACT_SAVE_PATH");
                        if (!ProductUtil.isNull(path)){
                            // The HttpHelper label names the request as submitting the store logo;
                            // the upload runs with this activity as context.
                            HttpUtil.updateStoreImage(this, path, new OnHttpCallBack(new HttpHelper(this, "提交店铺头像")) {
                                @Override
                                public void success(Call call, Response response, JSONObject json, String result) {
                                    // The base handling runs before the toast, which reports the
                                    // logo as submitted and awaiting review; the shown image is
                                    // not changed here.
                                    super.success(call, response, json, result);
                                    UiUtil.toast(ShopInfoActivity.this, "提交店铺头像成功，等待审核");
                                }
                            });
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        // Only one flag is acted on; any other flag gets just the base class handling above.
        switch (mainThreadBean.getFunctionFlag()){
            case "MAIN_SHOP_ACT_UPDATE_STORE_INFO":
                updateStoreInfo();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        // Binding must come before init, because updateStoreInfo writes to the bound views, which
        // are still null until this call.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        updateStoreInfo();
    }

    /**
     * Rebuilds every displayed value from UserUtil, so it can be called again at any time to
     * refresh the screen.
     */
    private void updateStoreInfo(){
        String storeName = UserUtil.getStoreName();
        // An empty store name is replaced with the store_name_null string resource, and a missing
        // logo falls back to the store_image_null drawable.
        if (ProductUtil.isNull(storeName)){
            shopName.setText(getResources().getString(R.string.store_name_null));
        }else {
            shopName.setText(storeName);
        }
        GlideUtil.show(this, shopImage, UserUtil.getStoreImage(), R.drawable.store_image_null);
        long storeJoinTime = UserUtil.getStoreJoinTime();
        // A negative join time shows as empty text; zero and positive stamps are formatted by
        // AppUtil.stampToDate.
        if (storeJoinTime >= 0){
            shopJoinTime.setText(AppUtil.stampToDate(storeJoinTime));
        }else {
            shopJoinTime.setText("");
        }
        // Phone, address and notice are set as returned, with no empty-value fallback.
        shopPhoneNumber.setText(UserUtil.getStorePhoneNumber());
        shopAddressInfo.setText(UserUtil.getStoreAddressInfo());
        shopNotice.setText(UserUtil.getStoreNotices());
    }

}
