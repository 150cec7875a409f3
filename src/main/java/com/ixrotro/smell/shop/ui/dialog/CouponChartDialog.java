package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.CouponBean;
import com.ixrotro.smell.shop.util.AppUtil;

/**
 * 优惠券数据弹窗
 * <p>
 * Shows one coupon's figures: issued, claimed, remaining and the number of recipients, with a bar
 * of the claimed share of the issued count.
 */
public class CouponChartDialog extends BaseDialog {
    /**
     * 优惠券名称
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_name)
    public TextView showName;
    /**
     * 使用条件：满X减Y
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_rule)
    public TextView showRule;
    /**
     * 有效期
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_effective_date)
    public TextView showEffectiveDate;
    /**
     * 发放总量
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_number)
    public TextView showNumber;
    /**
     * 已领取
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_receive_number)
    public TextView showReceiveNumber;
    /**
     * 剩余
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_surplus_quantity)
    public TextView showSurplusQuantity;
    /**
     * 领取人数
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_recipients_number)
    public TextView showRecipientsNumber;
    /**
     * 领取比例条
     */
    @BindView(R.id.coupon_chart_dialog_layout_receive_progress)
    public ProgressBar receiveProgress;
    /**
     * 领取比例
     */
    @BindView(R.id.coupon_chart_dialog_layout_show_receive_rate)
    public TextView showReceiveRate;

    private CouponBean couponBean = null;

    public CouponChartDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.coupon_chart_dialog_layout_close)
    public void clickClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_chart_dialog_layout);
        ButterKnife.bind(this);
        receiveProgress.setMax(100);
    }

    /**
     * 显示优惠券的数据
     *
     * @param couponBean 优惠券
     */
    public void show(CouponBean couponBean) {
        this.couponBean = couponBean;
        // The first show runs onCreate, which binds the views, so the figures are filled after it.
        super.show();
        updateUi();
    }

    private void updateUi() {
        showName.setText(couponBean.getName());
        showRule.setText("满" + AppUtil.removalInvalidDouble(couponBean.getFull())
                + "减" + AppUtil.removalInvalidDouble(couponBean.getReductionOf()));
        showEffectiveDate.setText(AppUtil.stampToTime(couponBean.getStartTime()) +
                "至" + AppUtil.stampToTime(couponBean.getEndTime()));

        showNumber.setText(String.valueOf(couponBean.getNumber()));
        showReceiveNumber.setText(String.valueOf(couponBean.getReceiveNumber()));
        showSurplusQuantity.setText(String.valueOf(couponBean.getSurplusQuantity()));
        showRecipientsNumber.setText(String.valueOf(couponBean.getRecipientsNumber()));

        // Claimed share of the issued count, in whole percent. Nothing issued reads as 0%, and more
        // claimed than issued is capped at 100%.
        int rate = 0;
        if (couponBean.getNumber() > 0) {
            rate = (int) Math.min(100L, (long) couponBean.getReceiveNumber() * 100L / couponBean.getNumber());
        }
        receiveProgress.setProgress(rate);
        showReceiveRate.setText("领取率 " + rate + "%");
    }
}
