/*
 * Shows a wheel of SelectBean items at the bottom of the screen and returns the chosen one to a
 * listener on confirm. The items sit in dataList, which comes from the constructor or from
 * show(List). An empty or null list blocks showing and is logged instead. On first display,
 * onCreate binds the views and init loads the list with the first item selected; later show(List)
 * calls reload the already bound picker directly.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.ui.picker.SelectBeanPicker;
import com.ixrotro.smell.shop.util.Clog;

import java.util.ArrayList;
import java.util.List;

public class SelectPickerDialog extends BaseDialog {
    @BindView(R.id.select_picker_dialog_layout_province_picker)
    public SelectBeanPicker picker;

    /**
     * Starts empty, so show() refuses to display until data is supplied.
     */
    private List<SelectBean> dataList = new ArrayList<>();
    private OnSelectPickerListener onSelectPickerListener = null;

    public SelectPickerDialog(@NonNull Context context) {
        super(context);
    }

    public SelectPickerDialog(@NonNull Context context, List<SelectBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @OnClick(R.id.select_picker_dialog_layout_click_cancle)
    public void clickCancle(View view) {
        dismiss();
    }

    @OnClick(R.id.select_picker_dialog_layout_click_confirm)
    public void clickConfirm(View view) {
        try {
            if (null != onSelectPickerListener) {
                int position = picker.getCurrentPosition();
                // The position must index dataList. With three items, positions 0 to 2 are
                // reported and anything else, such as -1, is skipped, yet the dialog is still
                // dismissed.
                if (position >= 0 && position < dataList.size()) {
                    onSelectPickerListener.selectBack(dataList.get(position));
                }
            }
            dismiss();
        } catch (Exception ex) {
            Clog.e(ex);
        }
    }

    public OnSelectPickerListener getOnSelectPickerListener() {
        return onSelectPickerListener;
    }

    public void setOnSelectPickerListener(OnSelectPickerListener onSelectPickerListener) {
        this.onSelectPickerListener = onSelectPickerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_picker_dialog_layout);
        ButterKnife.bind(this);
        //修改窗口属性，不然弹窗不满整个屏幕
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogInOutAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //屏幕底部弹出
        WindowManager.LayoutParams lp = window.getAttributes();
        if (null != lp) {
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        init();
    }

    private void init() {
        if (null != dataList && dataList.size() > 0) {
            picker.setDataList(dataList);
            // Selecting position 0 means a confirm without scrolling reports the first item.
            picker.setCurrentPosition(0);
        } else {
            Clog.i("选择器数据源为空");
            dismiss();
        }
    }

    public void show(List<SelectBean> dataList) {
        this.dataList = dataList;
        if (null != this.dataList && this.dataList.size() > 0) {
            // picker is null before the first show; in that case onCreate's init loads the new
            // list instead.
            if (null != picker) {
                picker.setDataList(this.dataList);
                picker.setCurrentPosition(0);
            }
            this.show();
        } else {
            Clog.i("选择器数据源为空");
            dismiss();
        }
    }

    @Override
    public void show() {
        // Guards every show() call, including the one from show(List), so super.show and thus
        // onCreate only run with a non-empty list.
        if (null != dataList && dataList.size() > 0) {
            super.show();
        } else {
            Clog.i("选择器数据源为空");
            dismiss();
        }
    }

    public interface OnSelectPickerListener{
        /**
         * 回调数据
         * @param bean 回调数据
         */
        void selectBack(SelectBean bean);
    }
}
