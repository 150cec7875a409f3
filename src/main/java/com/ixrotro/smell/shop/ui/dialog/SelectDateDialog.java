/*
 * Shows a full-width date picker dialog at the bottom of the screen, and its confirm button passes
 * the chosen year, month and day as strings to a listener. Optional upper and lower limits live in
 * maxTime and minTime, where a negative value means unset. Limits set before the dialog exists are
 * pushed into the picker by init from onCreate, while limits set later are forwarded at once.
 * show(long) and show(String) display the dialog and then move the picker to a given date.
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
import com.ixrotro.smell.shop.ui.picker.date.DatePicker;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;

import java.util.Calendar;

public class SelectDateDialog extends BaseDialog {
    @BindView(R.id.select_date_dialog_layout_date_picker)
    public DatePicker datePicker;

    /**
     * -1 means no upper limit, and init skips it.
     */
    private long maxTime = -1L;
    private long minTime = -1L;

    private OnClickSelectBackListener onClickSelectBackListener = null;

    public SelectDateDialog(@NonNull Context context) {
        super(context);
    }

    public SelectDateDialog(@NonNull Context context, long maxTime) {
        super(context);
        this.maxTime = maxTime;
    }

    public SelectDateDialog(@NonNull Context context, long maxTime, long minTime) {
        super(context);
        this.maxTime = maxTime;
        this.minTime = minTime;
    }

    @OnClick(R.id.select_date_dialog_layout_click_cancle)
    public void clickCancle(View view) {
        dismiss();
    }

    @OnClick(R.id.select_date_dialog_layout_click_confirm)
    public void clickConfirm(View view) {
        try {
            if (null != onClickSelectBackListener) {
                String year = "" + datePicker.getYear();
                // Month and day are zero-padded to two digits, so 3 becomes "03" while 12 stays
                // "12"; the year is passed without padding.
                String month = String.format("%02d", datePicker.getMonth());
                String day = String.format("%02d", datePicker.getDay());
                //如果回调返回true，标志其内部不希望关闭dialog
                if (!onClickSelectBackListener.clickBack(year,month,day)) {
                    dismiss();
                }
            }
        } catch (Exception ex) {
            // An exception while reading the picker or inside the callback is logged, and the
            // dialog stays open because dismiss is skipped.
            Clog.e(ex);
        }
    }

    public void setOnClickSelectBackListener(OnClickSelectBackListener onClickSelectBackListener) {
        this.onClickSelectBackListener = onClickSelectBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date_dialog_layout);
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
        // Runs after ButterKnife.bind so datePicker is set when the stored limits are applied.
        init();
    }

    private void init() {
        if (null != datePicker) {
            // Only non-negative limits are forwarded, so the default -1 leaves the picker's own
            // limit untouched.
            if (maxTime >= 0L) datePicker.setMaxDate(maxTime);
            if (minTime >= 0L) datePicker.setMinDate(minTime);
        }
    }

    /**
     * 显示dialog
     * @param dateStr 要显示的日期字符串
     */
    public void show(String dateStr) {
        // AppUtil.dateToStamp turns the string into epoch milliseconds, and the result is then
        // handled exactly like show(long).
        long timeMillis = AppUtil.dateToStamp(dateStr);
        this.show(timeMillis);
    }

    /**
     * 显示dialog
     * @param timeMillis 要显示的毫秒数值（小于0时显示系统当前日期）
     */
    public void show(long timeMillis) {
        // The dialog is shown first so that the picker is bound before the date is applied.
        this.show();
        if (null != datePicker) {
            Calendar calendar = Calendar.getInstance();
            // A negative value keeps the Calendar at the current time, so show(-1) opens on
            // today's date.
            if (timeMillis >= 0L) calendar.setTimeInMillis(timeMillis);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the +1 makes March arrive as 3 rather than 2.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setDate(year, month, day);
        }
    }

    /**
     * Before the view is bound the limit is stored and applied at creation.
     */
    public void setMaxDate(long maxTime) {
        this.maxTime = maxTime;
        // Unlike init, this forwards the value even when it is negative.
        if (null != datePicker) datePicker.setMaxDate(maxTime);
    }

    public void setMinDate(long minTime) {
        this.minTime = minTime;
        if (null != datePicker) datePicker.setMinDate(minTime);
    }

    /**
     * Sets both limits at once; on a bound picker, min is applied before max.
     */
    public void setDate(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
        if (null != datePicker) {
            datePicker.setMinDate(minTime);
            datePicker.setMaxDate(maxTime);
        }
    }

    /**
     * Called only from clickConfirm and only when a listener is set; with no listener, the confirm
     * button neither reports a date nor dismisses.
     */
    public interface OnClickSelectBackListener{
        /**
         * @param year 返回用户所选日期（年）
         * @param month 返回用户所选日期（月）
         * @param day 返回用户所选日期（日）
         * @return 内部不关闭dialog返回true
         */
        boolean clickBack(String year ,String month ,String day);
    }
}
