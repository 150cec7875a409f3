/*
 * Runs a protocol-acceptance screen of a shop-opening flow using layout
 * activity_shop_opening_process1. Toggling the protocol layout flips isProtocolState, which
 * enables or disables the continue button and swaps the checkbox image. Its only example image is
 * the hand-held identity card photo. Continue calls cleanAll on OpenShopData and opens
 * ShopIntroductionActivity1, and an OPEN_SHOP_FINISH_ALL bus message closes the screen.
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

/**
 * 开店流程页面
 */
public class ShopOpeningProcessActivity1 extends BaseActivity {

    @BindView(R.id.shop_opening_process_act_show_protocol_state)
    public ImageView showProtocolState;
    @BindView(R.id.shop_opening_process_act_click_now_protocol)
    public TextView clickNowProtocol;

    private ShopOpeningProcessExampleDiagramDialog exampleDiagramDialog = null;

    /**
     * Starts false, matching the disabled button from init; only updateProtocolState changes it.
     */
    private boolean isProtocolState = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before init because
        // init reads clickNowProtocol.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_opening_process1);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onEventBus(MainThreadBean data) {
        // A null flag would throw NullPointerException from the String switch. Any flag other than
        // OPEN_SHOP_FINISH_ALL is ignored.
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
        // Returns early on an unchanged value. Example: from false, true enables the button and
        // shows the selected drawable; a later false disables it and shows the unselected one.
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
        // Each click inverts the current state, so clicks alternate between enabling and disabling
        // the continue button.
        updateProtocolState(!this.isProtocolState);
    }


    @OnClick(R.id.shop_opening_process_act_legal_representative_holds_identity_card)
    public void clickLegalRepresentativeHoldsIdentityCard() {
        // The dialog is created on the first click and reused after that.
        createDialog();
        exampleDiagramDialog.show("法定代表人手持身份证照示例图", R.drawable.shop_opening_process_act_frag_hand_id_card_image);
    }

    @OnClick(R.id.shop_opening_info_act_terms_service)
    public void clickTermsService() {
        Intent intent = new Intent(this, AgreeActivity.class);
        intent.putExtra("AGRESS_ACTIVITY_TITLE", getString(R.string.terms_service_text));
        intent.putExtra("AGRESS_ACTIVITY_TAG", 2);
        startActivity(intent);
    }

    @OnClick(R.id.shop_opening_process_act_click_now_protocol)
    public void clickNowProtocol() {
        // OpenShopData's singleton has cleanAll called on every press, before
        // ShopIntroductionActivity1 starts.
        OpenShopData.getInstance().cleanAll();
        Intent intent = new Intent(this, ShopIntroductionActivity1.class);
        startActivity(intent);
    }

    private void createDialog() {
        // Lazy creation: only the first call builds the dialog, and it lives as long as this
        // activity.
        if (exampleDiagramDialog == null) {
            exampleDiagramDialog = new ShopOpeningProcessExampleDiagramDialog(this);
        }
    }
}
