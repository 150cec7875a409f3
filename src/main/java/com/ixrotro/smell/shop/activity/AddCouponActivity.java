/*
 * Screen that collects a coupon's name, issue count, spend threshold, discount amount and a start
 * and end time, checks them, and submits them through HttpUtil.addCoupon. The two date pickers are
 * built on first tap and write into startTimeInMillis and endTimeInMillis, where -1 means not yet
 * chosen. Each picker's callback refuses a time that would not keep start before end. addCoupon
 * reads the text fields, validates them in a fixed order and stops at the first failure with a
 * toast. On server success it posts a refresh event to CouponItemFragment and closes the screen.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.CouponItemFragment;
import com.ixrotro.smell.shop.ui.dialog.DiscountSelectDateDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class AddCouponActivity extends BaseActivity {

    /**
     * Bound views are filled by ButterKnife.bind in onCreate and stay null before that, so no
     * handler may run earlier.
     */
    @BindView(R.id.add_coupon_act_select_start_date)
    public TextView selectStartDate;
    @BindView(R.id.add_coupon_act_select_end_date)
    public TextView selectEndDate;
    @BindView(R.id.add_coupon_act_edit_name)
    public EditText editName;
    @BindView(R.id.add_coupon_act_number_edit)
    public EditText numberEdit;
    @BindView(R.id.add_coupon_act_satisfy_price_edit)
    public EditText satisfyPriceEdit;
    @BindView(R.id.add_coupon_act_subtract_price_edit)
    public EditText subtractPriceEdit;

    /**
     * Both the back control and the title close the screen without saving anything.
     */
    @OnClick({
            R.id.add_coupon_act_back,
            R.id.add_coupon_act_title
    })
    public void actBack() {
        finish();
    }

    @OnClick({
            R.id.add_coupon_act_add_but
    })
    public void clickAddBut() {
        addCoupon();
    }

    @OnClick({
            R.id.add_coupon_act_select_start_date
    })
    public void selectStartDate() {
        // The dialog is built once and then reused, so its listener is attached a single time; it
        // is shown with the currently stored stamp, which is -1 until a time is accepted.
        if (startDateDialog == null) {
            createStartDialog();
        }
        startDateDialog.show(startTimeInMillis);
    }

    @OnClick({
            R.id.add_coupon_act_select_end_date
    })
    public void selectEndDate() {
        if (endDateDialog == null) {
            createEndDialog();
        }
        endDateDialog.show(endTimeInMillis);
    }

    private DiscountSelectDateDialog startDateDialog = null;
    private DiscountSelectDateDialog endDateDialog = null;

    /**
     * A negative value marks an unset time; every check below tests for it with < 0 or > -1.
     */
    private long startTimeInMillis = -1;
    private long endTimeInMillis = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    private void createStartDialog() {
        startDateDialog = new DiscountSelectDateDialog(this);
        startDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener() {
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int min) {
                long stamp = AppUtil.getDateStamp(year, month, day, hour, min);
                // Only checked once an end exists; equal times are refused too, e.g. end 1000 and
                // pick 1000 gives the toast.
                if (endTimeInMillis > -1 && endTimeInMillis <= stamp) {
                    UiUtil.toast(AddCouponActivity.this, "开始时间需要小于结束时间");
                    return true;
                }
                startTimeInMillis = stamp;
                updateStartTime();
                return false;
            }
        });
    }

    private void createEndDialog() {
        endDateDialog = new DiscountSelectDateDialog(this);
        endDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener() {
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int min) {
                long stamp = AppUtil.getDateStamp(year, month, day, hour, min);
                // Mirror of the start check: with start at 1000, picking 1000 or earlier is
                // refused.
                if (startTimeInMillis > -1 && stamp <= startTimeInMillis) {
                    UiUtil.toast(AddCouponActivity.this, "结束时间需要大于开始时间");
                    return true;
                }
                endTimeInMillis = stamp;
                updateEndTime();
                return false;
            }
        });
    }

    /**
     * Shows the hint in the auxiliary color while unset, otherwise the formatted time in the title
     * color.
     */
    private void updateStartTime() {
        if (startTimeInMillis < 0) {
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectStartDate.setText(getString(R.string.add_discount_act_start_time_hint));
        } else {
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectStartDate.setText(AppUtil.stampToTime(startTimeInMillis));
        }
    }

    private void updateEndTime() {
        if (endTimeInMillis < 0) {
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectEndDate.setText(getString(R.string.add_discount_act_end_time_hint));
        } else {
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectEndDate.setText(AppUtil.stampToTime(endTimeInMillis));
        }
    }

    /**
     * Checks run in order: name, start, end, time order, threshold, discount and count present,
     * then parsing, positivity and discount not above threshold; the request is sent only if all
     * of them pass.
     */
    private void addCoupon() {
        String name = editName.getText().toString();
        String numberStr = numberEdit.getText().toString();
        String satisfyPriceStr = satisfyPriceEdit.getText().toString();
        String subtractPriceStr = subtractPriceEdit.getText().toString();
        if (ProductUtil.isNull(name)) {
            UiUtil.toast(this, "请输入活动名称");
            return;
        }
        if (startTimeInMillis < 0) {
            UiUtil.toast(this, "请选择开始时间");
            return;
        }
        if (endTimeInMillis < 0) {
            UiUtil.toast(this, "请选择结束时间");
            return;
        }
        // Equal start and end times pass this check; the picker callbacks already refuse them.
        if (endTimeInMillis > -1 && endTimeInMillis < startTimeInMillis) {
            UiUtil.toast(this, "结束时间需要大于开始时间");
            return;
        }
        if (ProductUtil.isNull(satisfyPriceStr)) {
            UiUtil.toast(this, "请填写消费金额");
            return;
        }
        if (ProductUtil.isNull(subtractPriceStr)) {
            UiUtil.toast(this, "请填写减去金额");
            return;
        }
        if (ProductUtil.isNull(numberStr)) {
            UiUtil.toast(this, "请填写发行数量");
            return;
        }
        // A count that does not parse as an int, such as "1.5" or a value past int range, is
        // refused.
        int number = 0;
        if (!ProductUtil.isNull(numberStr)) {
            try {
                number = Integer.valueOf(numberStr);
            } catch (Exception e) {
                UiUtil.toast(this, "请填写发行数量");
                return;
            }
        }
        // Unparsable prices keep 0 and then fail the positivity checks below, so "abc" gets the
        // same toast as an empty field.
        double satisfyPrice = 0;
        if (!ProductUtil.isNull(satisfyPriceStr)) {
            try {
                satisfyPrice = Double.valueOf(satisfyPriceStr);
            } catch (Exception e) {
                // unparsable input keeps 0
            }
        }
        double subtractPrice = 0;
        if (!ProductUtil.isNull(subtractPriceStr)) {
            try {
                subtractPrice = Double.valueOf(subtractPriceStr);
            } catch (Exception e) {
                // unparsable input keeps 0
            }
        }
        // Example: threshold 100 with discount 20 passes; discount 120 stops at the greater-than
        // check; 100 and 100 passes, because only a strictly larger discount is refused.
        if (satisfyPrice <= 0) {
            UiUtil.toast(this, "请填写消费金额");
            return;
        }
        if (subtractPrice <= 0) {
            UiUtil.toast(this, "请填写减去金额");
            return;
        }
        if (subtractPrice > satisfyPrice) {
            UiUtil.toast(this, "减去金额不能大于消费金额");
            return;
        }
        HttpUtil.addCoupon(this, name, satisfyPrice, subtractPrice, startTimeInMillis, endTimeInMillis, number,
                new OnHttpCallBack(new HttpHelper(this, "添加优惠券")) {
                    @Override
                    public void success(Call call, Response response, JSONObject json, String jsonMsg) {
                        super.success(call, response, json, jsonMsg);
                        UiUtil.toast(AddCouponActivity.this, "添加优惠券成功");
                        // Addresses the event to CouponItemFragment by class together with a
                        // refresh key, and posts it before this screen finishes.
                        EventBusManager.getInstance().post(new MainThreadBean(CouponItemFragment.class, "COUPON_ITEM_FRAGMENT_REFRESH"));
                        // The screen closes only on success; otherwise this override does not run
                        // and the typed input stays.
                        AddCouponActivity.this.finish();
                    }
                });
    }
}
