/*
 * Marketing-tools menu screen. initView wires the back button and the title to actBack, which
 * finishes the screen. It wires each of the three entry rows to a method that starts the discount,
 * coupon or discount-package activity. The click methods are public and take no View, so they can
 * also be called directly.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

/**
 * 营销工具：限时折扣、优惠券、优惠套餐入口
 */
public class MarketingToolsActivity extends BaseActivity {

    public void actBack() {
        // Closing this screen returns the user to the screen beneath it in the task.
        finish();
    }

    /**
     * 限时折扣
     */
    public void clickDiscountLayout() {
        startActivity(new Intent(this, DiscountActivity.class));
    }

    /**
     * 优惠券
     */
    public void clickCouponLayout() {
        startActivity(new Intent(this, CouponActivity.class));
    }

    /**
     * 优惠套餐
     */
    public void clickDiscountPackageLayout() {
        startActivity(new Intent(this, DiscountPackageActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_tools);
        initView();
    }

    private void initView() {
        // One listener serves both the back button and the title, so both close the screen the
        // same way.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actBack();
            }
        };
        // findViewById returns null for an id absent from activity_marketing_tools, and
        // setOnClickListener would then throw NullPointerException, so these ids must exist in
        // that layout.
        findViewById(R.id.marketing_tools_act_back).setOnClickListener(backListener);
        findViewById(R.id.marketing_tools_act_title).setOnClickListener(backListener);
        findViewById(R.id.marketing_tools_act_click_discount_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDiscountLayout();
            }
        });
        findViewById(R.id.marketing_tools_act_click_coupon_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCouponLayout();
            }
        });
        findViewById(R.id.marketing_tools_act_click_discount_package_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDiscountPackageLayout();
            }
        });
    }
}
