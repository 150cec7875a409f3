/*
 * Binds the shop introduction screen's views to its activity. The constructor looks up each
 * required view under a source view, stores five of them in the activity's fields, and attaches
 * click listeners and a text watcher that forward to activity methods. Every view given a listener
 * is also kept in a private field so that unbind() can detach its listener and clear the
 * activity's fields. unbind() may run only once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ShopIntroductionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value means the bindings were already
     * cleared.
     */
    private ShopIntroductionActivity target;

    /**
     * These views are kept only so unbind() can remove the listeners attached to them.
     */
    private View view7f09054a;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher view7f090547TextWatcher;
    private View view7f090547;
    private View view7f090544;
    private View view7f090543;
    private View view7f09054b;
    private View view7f090546;
    private View view7f090545;

    @UiThread
    public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopIntroductionActivity_ViewBinding(final ShopIntroductionActivity target, View source) {
        this.target = target;

        View view;
        target.showSelectCameraIcon = Utils.findRequiredViewAsType(source, R.id.shop_introduction_act_show_select_camera_icon, "field 'showSelectCameraIcon'", ImageView.class);
        target.showSelectHeadImage = Utils.findRequiredViewAsType(source, R.id.shop_introduction_act_show_select_head_image, "field 'showSelectHeadImage'", ImageView.class);
        // This view is both a field and a click target, so the description names both for the
        // error message.
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_show_select_main_business_list, "field 'showSelectMainBusinessList' and method 'clickSelectMainBusinessLayout'");
        target.showSelectMainBusinessList = Utils.castView(view, R.id.shop_introduction_act_show_select_main_business_list, "field 'showSelectMainBusinessList'", RecyclerView.class);
        view7f09054a = view;
        // The debouncing listener ignores rapid repeat taps, so the handler is not run twice for
        // one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSelectMainBusinessLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_shop_name_edit, "field 'shopNameEidt' and method 'shopNameEditOnTextChanged'");
        target.shopNameEidt = Utils.castView(view, R.id.shop_introduction_act_shop_name_edit, "field 'shopNameEidt'", EditText.class);
        view7f090547 = view;
        // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
        view7f090547TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.shopNameEditOnTextChanged(text, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090547TextWatcher);
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_next_step, "field 'nextStep' and method 'clickNextStep'");
        target.nextStep = Utils.castView(view, R.id.shop_introduction_act_click_next_step, "field 'nextStep'", TextView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickNextStep();
            }
        });
        // The back view is not stored on the activity; it is kept here only for unbinding.
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_back, "method 'actBack'");
        view7f090543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actBack();
            }
        });
        // The title also calls actBack, so tapping either the back view or the title leaves the
        // screen the same way.
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_title, "method 'actBack'");
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actBack();
            }
        });
        // This layout and the list above both call clickSelectMainBusinessLayout, so either one
        // starts the same selection.
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_select_main_business_layout, "method 'clickSelectMainBusinessLayout'");
        view7f090546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSelectMainBusinessLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_introduction_act_click_select_head_image_layout, "method 'clickSelectHeadImageLayout'");
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSelectHeadImageLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and then nulls the field, so a second call finds null and
        // throws instead of touching views again.
        ShopIntroductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding on to its views after unbinding.
        target.showSelectCameraIcon = null;
        target.showSelectHeadImage = null;
        target.showSelectMainBusinessList = null;
        target.shopNameEidt = null;
        target.nextStep = null;

        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
        ((TextView) view7f090547).removeTextChangedListener(view7f090547TextWatcher);
        view7f090547TextWatcher = null;
        view7f090547 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f090543.setOnClickListener(null);
        view7f090543 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
    }
}
