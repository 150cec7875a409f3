/*
 * Connects CertificationContractActivity's annotated fields and click methods to the inflated
 * layout, and disconnects them again. The constructor finds each required view by id under the
 * given root, assigns the five display fields, and attaches debounced click listeners. Back and
 * title both call actBack, and submit calls clickSubmitButtom. unbind clears those fields and
 * listeners and works only once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class CertificationContractActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private CertificationContractActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view7f0900b0;
    private View view7f0900b7;
    private View view7f0900b6;

    @UiThread
    public CertificationContractActivity_ViewBinding(CertificationContractActivity target) {
        // Searches the whole window, so the activity's content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationContractActivity_ViewBinding(final CertificationContractActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type raises an error; the quoted text names the field
        // in that error.
        target.showSelectMainBusinessList = Utils.findRequiredViewAsType(source, R.id.certification_contract_act_show_main_business_list, "field 'showSelectMainBusinessList'", RecyclerView.class);
        target.showShopName = Utils.findRequiredViewAsType(source, R.id.certification_contract_act_show_shop_name, "field 'showShopName'", TextView.class);
        target.showShopAddress = Utils.findRequiredViewAsType(source, R.id.certification_contract_act_show_shop_address, "field 'showShopAddress'", TextView.class);
        target.showShopLegalRepresentativeName = Utils.findRequiredViewAsType(source, R.id.certification_contract_act_show_shop_legal_representative_name, "field 'showShopLegalRepresentativeName'", TextView.class);
        target.showShopLegalRepresentativeNumber = Utils.findRequiredViewAsType(source, R.id.certification_contract_act_show_shop_legal_representative_number, "field 'showShopLegalRepresentativeNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.certification_contract_act_back, "method 'actBack'");
        view7f0900b0 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not
        // run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_contract_act_title, "method 'actBack'");
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_contract_act_submit_buttom, "method 'clickSubmitButtom'");
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmitButtom();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationContractActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showSelectMainBusinessList = null;
        target.showShopName = null;
        target.showShopAddress = null;
        target.showShopLegalRepresentativeName = null;
        target.showShopLegalRepresentativeNumber = null;

        // Listeners are detached so the views no longer call back into the activity.
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
    }
}
