/*
 * Connects AddDiscountPackageActivity's bound fields and click methods to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required id under a root view and casts
 * it into the matching public field. For each clickable id, it keeps the view in a field and
 * attaches a listener that calls the activity method. unbind clears the activity's fields and all
 * six listeners in one pass and can succeed only once.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AddDiscountPackageActivity_ViewBinding implements Unbinder{
    private AddDiscountPackageActivity target;

    /**
     * These fields hold the clickable views so unbind can remove their listeners. The start and
     * end date views are both a bound field and a click target.
     */
    private View view2131296320;

    private View view2131296321;

    private View view2131296330;

    private View view2131296324;

    private View view2131296325;

    private View view2131296326;

    @UiThread
    public AddDiscountPackageActivity_ViewBinding(AddDiscountPackageActivity target){
        // Uses the window's decor view as the search root, so every id must already be in the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDiscountPackageActivity_ViewBinding(final AddDiscountPackageActivity target, View source){
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // then checks that the view is a TextView before storing it.
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_select_start_date, "field 'selectStartDate' and method 'selectStartDate'");
        target.selectStartDate = Utils.castView(view, R.id.add_discount_package_act_select_start_date, "field 'selectStartDate'", TextView.class);
        view2131296326 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap runs the activity method once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.selectStartDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_select_end_date, "field 'selectEndDate' and method 'selectEndDate'");
        target.selectEndDate = Utils.castView(view, R.id.add_discount_package_act_select_end_date, "field 'selectEndDate'", TextView.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.selectEndDate();
            }
        });
        // These views have no click handler and need only the typed lookup.
        target.showDiscountGood = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_show_discount_good, "field 'showDiscountGood'", TextView.class);
        target.showSelectList = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_show_select_list, "field 'showSelectList'", RecyclerView.class);
        target.showAllPrice = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_show_all_price, "field 'showAllPrice'", TextView.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_title_edit, "field 'titleEdit'", EditText.class);
        target.discountEdit = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_discounr_edit, "field 'discountEdit'", EditText.class);
        target.purchasingEdit = Utils.findRequiredViewAsType(source, R.id.add_discount_package_act_purchasing_edit, "field 'purchasingEdit'", EditText.class);
        // The back view and the title view are looked up separately, but both call actBack.
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_back, "method 'actBack'");
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_title, "method 'actBack'");
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_add_but, "method 'clickAddBut'");
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.clickAddBut();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_discount_package_act_select_discount_good, "method 'selectDiscountGood'");
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.selectDiscountGood();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        // Copying target to a local and nulling the field first makes a second call throw
        // IllegalStateException instead of touching released views.
        AddDiscountPackageActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectStartDate = null;
        target.selectEndDate = null;
        target.showDiscountGood = null;
        target.showSelectList = null;
        target.showAllPrice = null;
        target.titleEdit = null;
        target.discountEdit = null;
        target.purchasingEdit = null;

        // Clearing each listener drops the anonymous listeners, which keep the activity reachable
        // through the captured target.
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
    }
}
