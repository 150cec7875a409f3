/*
 * Lets the user choose between two shop-opening flows. The entity option opens
 * ShopOpeningProcessActivity and the personal option opens ShopOpeningProcessActivity1, while the
 * back button and the title close this screen.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

public class ShopOpeningProcessTypeActivity extends BaseActivity{
    @BindView(R.id.tvEntity)
    TextView mTvEntity;
    @BindView(R.id.tvPersonal)
    TextView mtvPersonal;

    @OnClick({R.id.shop_opening_process_act_back, R.id.shop_opening_process_act_title})
    public void actBack(){
        finish();
    }

    @OnClick(R.id.tvEntity)
    public void entityNavigate(){
        // This screen is not finished here, so returning from the opened flow comes back to the
        // choice.
        startActivity(new Intent(this, ShopOpeningProcessActivity.class));
    }

    @OnClick(R.id.tvPersonal)
    public void personalNavigate(){
        startActivity(new Intent(this, ShopOpeningProcessActivity1.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_opening_type);

        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }
}
