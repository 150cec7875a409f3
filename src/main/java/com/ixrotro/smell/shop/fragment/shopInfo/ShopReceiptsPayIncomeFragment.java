/*
 * Shows a scrolling list of thirty fixed income rows, each with the same label and a positive
 * amount. onLoad inflates the layout and binds the RecyclerView with ButterKnife, then calls init.
 * init refills the list and passes control to updateRecyclerView, which creates, re-attaches or
 * refreshes the adapter. Binding must happen before init, because updateRecyclerView uses
 * recyclerView.
 */
package com.ixrotro.smell.shop.fragment.shopInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.ShopReceiptsPayBean;
import com.ixrotro.smell.shop.ui.adapter.ShopReceiptsPayAdapter;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺-收支-收入界面
 */
public class ShopReceiptsPayIncomeFragment extends BaseFragment {
    public static ShopReceiptsPayIncomeFragment newInstance(){
        ShopReceiptsPayIncomeFragment instance = new ShopReceiptsPayIncomeFragment();
        return instance;
    }

    @BindView(R.id.shop_receipts_pay_income_frag_recycler_view)
    public RecyclerView recyclerView;
    /**
     * The adapter wraps this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ShopReceiptsPayBean> receiptsPaylist = new ArrayList<>();
    private ShopReceiptsPayAdapter shopReceiptsPayAdapter = null;

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_receipts_pay_income, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init(){
        if (receiptsPaylist == null){
            receiptsPaylist = new ArrayList<>();
        }
        receiptsPaylist.clear();
        // Amounts run from 10 (i = 0) to 300 (i = 29) in steps of 10, each with a "+" prefix.
        for(int i=0; i < 30; i++){
            int money = (i + 1) * 10;
            ShopReceiptsPayBean receiptsPayBean = new ShopReceiptsPayBean("转账", "+" + AppUtil.formatPrice(money));
            receiptsPaylist.add(receiptsPayBean);
        }

        updateRecyclerView();
    }

    private void updateRecyclerView(){
        // Three cases are handled. With no adapter yet, one is created and attached. If an adapter
        // exists but the RecyclerView holds a different one or none, for example after the view
        // was inflated again, the existing adapter is re-attached with a fresh layout manager.
        // Otherwise only a refresh is needed.
        if (shopReceiptsPayAdapter == null){
            Context context = getContext();
            shopReceiptsPayAdapter = new ShopReceiptsPayAdapter(context, receiptsPaylist);
            recyclerView.setAdapter(shopReceiptsPayAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
        }else if (recyclerView.getAdapter() != shopReceiptsPayAdapter){
            recyclerView.setAdapter(shopReceiptsPayAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
        }else {
            shopReceiptsPayAdapter.notifyDataSetChanged();
        }
    }
}
