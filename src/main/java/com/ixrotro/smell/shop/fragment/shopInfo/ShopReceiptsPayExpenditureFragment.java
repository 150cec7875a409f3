/*
 * Shows a scrolling list of thirty fixed expenditure rows, each with the same label and a negative
 * amount. onLoad inflates the layout and binds the RecyclerView with ButterKnife. It then calls
 * init, which refills the list and hands it to updateRecyclerView to attach or refresh the
 * adapter. The bind has to come first, because updateRecyclerView reads recyclerView.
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

public class ShopReceiptsPayExpenditureFragment extends BaseFragment {
    public static ShopReceiptsPayExpenditureFragment newInstance(){
        ShopReceiptsPayExpenditureFragment instance = new ShopReceiptsPayExpenditureFragment();
        return instance;
    }

    @BindView(R.id.shop_receipts_pay_expenditure_frag_recycler_view)
    public RecyclerView recyclerView;
    /**
     * The adapter is built on this same list object, so clearing and refilling it and then calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<ShopReceiptsPayBean> expenditurePaylist = new ArrayList<>();
    private ShopReceiptsPayAdapter shopReceiptsPayAdapter = null;

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_receipts_pay_expenditure, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init(){
        if (expenditurePaylist == null){
            expenditurePaylist = new ArrayList<>();
        }
        expenditurePaylist.clear();
        // Builds amounts 10, 20, …, 300: for i = 0 the amount is (0 + 1) * 10 = 10, and for i = 29
        // it is 300. Each is formatted by AppUtil.formatPrice with a "-" prefix.
        for(int i=0; i < 30; i++){
            int money = (i + 1) * 10;
            ShopReceiptsPayBean receiptsPayBean = new ShopReceiptsPayBean("提现", "-" + AppUtil.formatPrice(money));
            expenditurePaylist.add(receiptsPayBean);
        }

        updateRecyclerView();
    }

    private void updateRecyclerView(){
        // The adapter is rebuilt when none exists yet or when the RecyclerView has lost its
        // adapter, for example after a new view was inflated. Otherwise the existing adapter only
        // gets a refresh.
        if (shopReceiptsPayAdapter == null || recyclerView.getAdapter() == null){
            Context context = getContext();
            shopReceiptsPayAdapter = new ShopReceiptsPayAdapter(context, expenditurePaylist);
            recyclerView.setAdapter(shopReceiptsPayAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
        }else {
            shopReceiptsPayAdapter.notifyDataSetChanged();
        }
    }
}
