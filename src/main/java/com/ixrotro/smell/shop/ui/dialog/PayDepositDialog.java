/*
 * Shows a deposit-payment prompt with a pay-now button, a not-now button and a backdrop parent
 * layout. Pay-now only calls the listener set through setOnClickImmediatePaymentListener and
 * leaves closing to that listener. Not-now and taps on the parent layout dismiss. The panel has an
 * empty click handler, so taps on it are not taken as backdrop taps.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.OnDialogClickListener;

/**
 * 支付定金弹出框
 */
public class PayDepositDialog extends BaseDialog {

    /**
     * Null until set, and while it is null pay-now taps do nothing.
     */
    private OnDialogClickListener onClickImmediatePaymentListener = null;

    public PayDepositDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 立即支付
     */
    @OnClick(R.id.pay_deposit_dialog_layout_immediate_payment)
    public void clickImmediatePayment() {
        // The dialog is not dismissed here, so the listener decides whether it closes.
        if (onClickImmediatePaymentListener != null) {
            onClickImmediatePaymentListener.onClick();
        }
    }

    /**
     * 暂不支付和取消
     */
    @OnClick({R.id.pay_deposit_dialog_layout_parent_layout, R.id.pay_deposit_dialog_layout_suspend_payment})
    public void clickDismiss() {
        // Handles both the backdrop and the not-now button.
        dismiss();
    }

    /**
     * 阻止点击事件,不可取消
     */
    @OnClick(R.id.pay_deposit_dialog_layout_show_panel_layout)
    public void clickPanelLayout(){}

    /**
     * @return 返回立即支付的事件监听函数
     */
    public OnDialogClickListener getOnClickImmediatePaymentListener() {
        return onClickImmediatePaymentListener;
    }

    /**
     * 设置立即支付的事件监听函数
     *
     * @param onClickImmediatePaymentListener
     */
    public void setOnClickImmediatePaymentListener(OnDialogClickListener onClickImmediatePaymentListener) {
        this.onClickImmediatePaymentListener = onClickImmediatePaymentListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_deposit_dialog_layout);
        // ButterKnife binds the click handlers, so it must follow setContentView.
        ButterKnife.bind(this);
    }


}
