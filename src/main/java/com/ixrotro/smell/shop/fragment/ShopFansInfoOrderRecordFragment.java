/*
 * Inflates the order record layout and binds it with ButterKnife; it loads no data and keeps no
 * state.
 */
package com.ixrotro.smell.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;

/**
 * 订单记录
 */
public class ShopFansInfoOrderRecordFragment extends BaseFragment {

    public static ShopFansInfoOrderRecordFragment newInstance() {
        return new ShopFansInfoOrderRecordFragment();
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are decided by whatever attaches
        // the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_fans_info_order_record, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
