/*
 * Binds the dialog's pickers and divider lines to its layout, routes the cancel and confirm clicks
 * to clickCancle and clickConfirm, and undoes all of this in unbind. ButterKnife.bind in the
 * dialog creates this binding, so the views must already be in the window when bind is called.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.picker.StringPicker;

public class SelectRegionOfOriginDialog_ViewBinding implements Unbinder {

    private SelectRegionOfOriginDialog target;

    private View cancleView;
    private View confirmView;

    @UiThread
    public SelectRegionOfOriginDialog_ViewBinding(SelectRegionOfOriginDialog target) {
        // Searches from the window's decor view, so it works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRegionOfOriginDialog_ViewBinding(final SelectRegionOfOriginDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or the view has another type; the
        // quoted field names appear in that error.
        target.provincePicker = Utils.findRequiredViewAsType(source, R.id.select_region_of_origin_dialog_layout_province_picker, "field 'provincePicker'", StringPicker.class);
        target.cityPicker = Utils.findRequiredViewAsType(source, R.id.select_region_of_origin_dialog_layout_city_picker, "field 'cityPicker'", StringPicker.class);
        target.regionPicker = Utils.findRequiredViewAsType(source, R.id.select_region_of_origin_dialog_layout_region_picker, "field 'regionPicker'", StringPicker.class);
        target.pickerLine01 = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_picker_line_01, "field 'pickerLine01'");
        target.pickerLine02 = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_picker_line_02, "field 'pickerLine02'");
        target.pickerLine03 = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_picker_line_03, "field 'pickerLine03'");
        target.pickerLine04 = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_picker_line_04, "field 'pickerLine04'");

        View view;
        view = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_click_cancle, "method 'clickCancle'");
        // Kept so that unbind can remove the click listener.
        cancleView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before they reach clickCancle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancle(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_region_of_origin_dialog_layout_click_confirm, "method 'clickConfirm'");
        confirmView = view;
        // The same debouncing applies to confirm, so a fast double tap does not normally report
        // the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        SelectRegionOfOriginDialog target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.provincePicker = null;
        target.cityPicker = null;
        target.regionPicker = null;
        target.pickerLine01 = null;
        target.pickerLine02 = null;
        target.pickerLine03 = null;
        target.pickerLine04 = null;

        // Removing the listeners stops the views from calling into the released dialog.
        cancleView.setOnClickListener(null);
        cancleView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

}
