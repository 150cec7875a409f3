/*
 * Shows a shop-opening screen with a protocol checkbox that gates a continue button, example
 * images for the documents the user must supply, and a terms-of-service link. Clicking the
 * protocol layout toggles isProtocolState, which enables or disables the continue button and swaps
 * the checkbox image. The continue button calls cleanAll on the shared OpenShopData and opens
 * ShopIntroductionActivity. An event bus message with flag OPEN_SHOP_FINISH_ALL closes the screen.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.MainThreadBean;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.setting.AgreeActivity;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.dialog.ShopOpeningProcessExampleDiagramDialog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.OpenShopData;

public class ShopOpeningProcessActivity extends BaseActivity {
    @BindView(R.id.shop_opening_process_act_show_protocol_state)
    public ImageView showProtocolState;
    @BindView(R.id.shop_opening_process_act_click_now_protocol)
    public TextView clickNowProtocol;

    private ShopOpeningProcessExampleDiagramDialog exampleDiagramDialog = null;

    /**
     * Mirrors whether the protocol is accepted. It starts false to match the disabled button set
     * in init.
     */
    private boolean isProtocolState = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the annotated ids exist. bind must
        // come before init, which uses clickNowProtocol.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_opening_process);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onEventBus(MainThreadBean data) {
        super.onEventBus(data);
        String functionFlag = data.getFunctionFlag();
        switch (functionFlag) {
            case "OPEN_SHOP_FINISH_ALL":
                finish();
                break;
            default:
        }
    }

    private void init() {
        //禁用点击开店介绍按钮
        clickNowProtocol.setEnabled(false);
    }

    /**
     * 更新协议选择状态
     *
     * @param protocolState 待更新的协议选择状态
     */
    private void updateProtocolState(boolean protocolState) {
        // Ignoring an unchanged value skips a redundant image load. Example: with the state false,
        // a click sets it true, enables the button and loads the selected drawable; a second click
        // sets it false and reverts both.
        if (protocolState == this.isProtocolState) {
            return;
        }
        this.isProtocolState = protocolState;
        if (this.isProtocolState) {
            //启用点击开店介绍按钮
            clickNowProtocol.setEnabled(true);
            GlideUtil.show(this, showProtocolState, R.drawable.multiple_selection_select_background);
        } else {
            //禁用点击开店介绍按钮
            clickNowProtocol.setEnabled(false);
            GlideUtil.show(this, showProtocolState, R.drawable.shop_opening_act_unselect_protocol_background);
        }
    }

    @OnClick({R.id.shop_opening_process_act_back, R.id.shop_opening_process_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.shop_opening_process_act_protocol_layout)
    public void clickProtocolLayout() {
        updateProtocolState(!this.isProtocolState);
    }

    @OnClick(R.id.shop_opening_process_act_door_face_photos)
    public void clickStorePhotos() {
        // createDialog runs first so the dialog exists. Every example click reuses one dialog and
        // changes only its title and image.
        createDialog();
        exampleDiagramDialog.show("门店照片示例图", R.drawable.shop_opening_process_act_frag_shop_photo_image);
    }

    @OnClick(R.id.shop_opening_process_act_environment_photos)
    public void clickStoreEnvironmentPhotos() {
        createDialog();
        exampleDiagramDialog.show("店内环境照片示例图", R.drawable.shop_opening_process_act_frag_environment_photos_image);
    }

    @OnClick(R.id.shop_opening_process_act_legal_representative_holds_identity_card)
    public void clickLegalRepresentativeHoldsIdentityCard() {
        createDialog();
        exampleDiagramDialog.show("法定代表人手持身份证照示例图", R.drawable.shop_opening_process_act_frag_hand_id_card_image);
    }

    @OnClick(R.id.shop_opening_process_act_click_business_license)
    public void clickBusinessLicense() {
        createDialog();
        exampleDiagramDialog.show("营业执照示例图", R.drawable.shop_opening_process_act_business_license_example_diagram);
    }

    @OnClick(R.id.shop_opening_process_act_special_permit)
    public void clickSpecialPermit() {
        createDialog();
        exampleDiagramDialog.show("许可证（特殊）示例图", R.drawable.shop_opening_process_act_special_permit_example_diagram);
    }

    @OnClick(R.id.shop_opening_info_act_terms_service)
    public void clickTermsService() {
        // Opens AgreeActivity with a title from a string resource and the fixed tag value 2 in the
        // extras.
        Intent intent = new Intent(this, AgreeActivity.class);
        intent.putExtra("AGRESS_ACTIVITY_TITLE", getString(R.string.terms_service_text));
        intent.putExtra("AGRESS_ACTIVITY_TAG", 2);
        startActivity(intent);
    }

    @OnClick(R.id.shop_opening_process_act_click_now_protocol)
    public void clickNowProtocol() {
        // cleanAll runs on the OpenShopData singleton on every press, before
        // ShopIntroductionActivity starts.
        OpenShopData.getInstance().cleanAll();
        Intent intent = new Intent(this, ShopIntroductionActivity.class);
        startActivity(intent);
    }

    /**
     * Creates the example dialog on first use and keeps it for the life of this activity; later
     * calls do nothing.
     */
    private void createDialog() {
        if (exampleDiagramDialog == null) {
            exampleDiagramDialog = new ShopOpeningProcessExampleDiagramDialog(this);
        }
    }
}
