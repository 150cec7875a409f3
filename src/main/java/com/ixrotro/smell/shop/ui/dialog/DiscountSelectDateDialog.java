/*
 * Shows a bottom-anchored, full-width dialog with a month-day picker. The picker is preset from a
 * timestamp or a date string before showing. On confirm, the picked year, month, day, hour and
 * minute go to a listener, and its boolean result decides whether the dialog closes. onCreate
 * inflates the layout and binds the views through the generated binding class, so datePicker stays
 * null until create() or the first show() has run. Cancel always dismisses without telling the
 * listener.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.picker.date.MonthDayPicker;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;

import java.util.Calendar;

public class DiscountSelectDateDialog extends BaseDialog {

    /**
     * Set by DiscountSelectDateDialog_ViewBinding during ButterKnife.bind in onCreate, and cleared
     * again by its unbind.
     */
    @BindView(R.id.select_date_dialog_layout_date_picker)
    public MonthDayPicker datePicker;

    public DiscountSelectDateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Closes the dialog without calling the listener, so the caller never hears about a cancel.
     */
    @OnClick(R.id.select_date_dialog_layout_click_cancle)
    public void clickCancle(View view) {
        dismiss();
    }

    /**
     * With no listener set, a confirm tap does nothing and the dialog stays open.
     */
    @OnClick(R.id.select_date_dialog_layout_click_confirm)
    public void clickConfirm(View view) {
        try {
            if (onClickSelectBackListener != null) {
                // A listener that returns true keeps the dialog open, for example to reject the
                // chosen time; false closes it.
                if (!onClickSelectBackListener.clickBack(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDay(), datePicker.getHour(), datePicker.getMinute())) {
                    dismiss();
                }
            }

        } catch (Exception error) {
            // Any exception from the picker getters or the listener is logged, and the dialog is
            // left open.
            Clog.e(error);
        }

    }

    /********************************************点击更改时间监听**************************************************/
    private OnClickSelectBackListener onClickSelectBackListener = null;

    public void setOnClickSelectBackListener(OnClickSelectBackListener onClickSelectBackListener) {
        this.onClickSelectBackListener = onClickSelectBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view.
        setContentView(R.layout.discount_select_date_dialog_layout);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogInOutAnim);
        // Full width and content height, anchored to the bottom below, so the dialog slides up as
        // a sheet.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        init();
    }

    public void show(String timeStr) {
        // The string is turned into milliseconds, and show(long) treats a negative result as "use
        // the current time".
        long timeStamp = AppUtil.dateToStamp(timeStr);
        show(timeStamp);
    }

    public void show(long timeStamp) {
        // datePicker is bound in onCreate, which create() runs ahead of the first show(), so the
        // date is preset on every show.
        create();
        if (datePicker != null) {

            int month = -1;
            int day = -1;
            int hour = -1;
            int minutes = -1;

            Calendar calendar = Calendar.getInstance();
            // A negative stamp keeps the current time
            if (timeStamp >= 0) {
                calendar.setTimeInMillis(timeStamp);
            }

            // Calendar.MONTH counts from zero, so a March stamp gives 2 and the picker receives 3.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);

            // Only month, day, hour and minute are preset; the year is not passed to the picker.
            datePicker.setDate(month, day, hour, minutes);
        }

        show();
    }

    private void init() {

    }

    public interface OnClickSelectBackListener {
        /**
         * Returns true to keep the dialog open and false to let it dismiss.
         */
        boolean clickBack(int yearVal, int monthVal, int dayVal, int hourVal, int minuteVal);
    }
}
