/*
 * Shows a vertical list of customer activity entries that it builds locally when the view loads.
 * onLoad inflates the layout and binds the RecyclerView, then init refills customerDynamicsList
 * with 20 entries and passes control to updateRecyclerView. Each entry gets a time, a randomly
 * drawn operation and a randomly drawn APP or WEB source; add-to-cart entries also carry a product
 * JSON object. init and updateRecyclerView share the list and the adapter fields, and binding must
 * happen before init because init reaches recyclerView.
 */
package com.ixrotro.smell.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;
import com.ixrotro.smell.shop.bean.CustomerDynamicsBean;
import com.ixrotro.smell.shop.bean.CustomerDynamicsOperationSourceType;
import com.ixrotro.smell.shop.bean.CustomerDynamicsOperationType;
import com.ixrotro.smell.shop.ui.adapter.CustomerDynamicsAdapter;
import com.ixrotro.smell.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客动态
 */
public class ShopFansInfoCustomerDynamicsFragment extends BaseFragment {
    public static ShopFansInfoCustomerDynamicsFragment newInstance() {
        return new ShopFansInfoCustomerDynamicsFragment();
    }

    @BindView(R.id.shop_fans_info_customer_dynamics_frag_recycler_view)
    public RecyclerView recyclerView;

    /**
     * The adapter is built on this list object, so init clears and refills it instead of assigning
     * a new list.
     */
    private List<CustomerDynamicsBean> customerDynamicsList = new ArrayList<>();

    private CustomerDynamicsAdapter customerDynamicsAdapter = null;

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_fans_info_customer_dynamics, null);
        // Binding has to come before init, because init ends in updateRecyclerView, which uses
        // recyclerView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        if (customerDynamicsList == null) {
            customerDynamicsList = new ArrayList<>();
        }
        customerDynamicsList.clear();
        // A single product object is set on every add-to-cart entry, so a later put changes it for
        // all of them: once the shorter name is put, every such entry shows that name.
        JSONObject goodJSON = new JSONObject();
        goodJSON.put("good_image", AppUtil.getTestImage());
        goodJSON.put("good_name", "热卖单品橄榄护唇稿润唇膏天然植物额无色润唇持久保湿亏大了大家爱看");
        goodJSON.put("good_price", 100);
        for (int i = 0; i < 20; i++) {
            CustomerDynamicsBean dynamicsBean = new CustomerDynamicsBean();
            // Entries step back eight hours each. 3600*1000*8 is 28,800,000 ms, so i = 19 gives
            // 547,200,000 ms, which still fits in an int before it is subtracted from the long
            // time.
            dynamicsBean.setTime(System.currentTimeMillis() - (3600 * 1000 * 8 * i));
            switch (AppUtil.nextInt(0, 2)) {
                case 0:
                    dynamicsBean.setOperationType(CustomerDynamicsOperationType.BROWSE);
                    break;
                case 1:
                    dynamicsBean.setOperationType(CustomerDynamicsOperationType.COLLECTION);
                    break;
                case 2:
                    dynamicsBean.setOperationType(CustomerDynamicsOperationType.ADD_SHOPPING_CART);
                    if (AppUtil.nextBoolean()) {
                        goodJSON.put("good_name", "橄榄护唇稿润唇膏");
                    }
                    dynamicsBean.setDateJSON(goodJSON);
                    break;
                // Any other drawn value sets no operation type.
                default:
                    break;
            }
            dynamicsBean.setOperationSourceType(AppUtil.nextBoolean() ? CustomerDynamicsOperationSourceType.APP : CustomerDynamicsOperationSourceType.WEB);
            customerDynamicsList.add(dynamicsBean);
        }
        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // The first call creates the adapter and the layout manager. Later calls only notify, so
        // they depend on the list having been changed in place.
        if (customerDynamicsAdapter == null) {
            Context context = getContext();
            customerDynamicsAdapter = new CustomerDynamicsAdapter(context, customerDynamicsList);
            recyclerView.setAdapter(customerDynamicsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            customerDynamicsAdapter.notifyDataSetChanged();
        }
    }


}
