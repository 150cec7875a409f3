/*
 * Four DateWheelPicker columns for month, day, hour and minute with no stored selection: the
 * getters read the wheels directly. setDate fills all four ranges, and the month wheel's listener
 * rebuilds the day range for the newly chosen month while keeping the selected day where it fits.
 * No year is ever chosen; getYear and updateDays each infer one from the current date.
 */
package com.ixrotro.smell.shop.ui.picker.date;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixrotro.smell.shop.ui.picker.WheelPicker;

import java.util.Calendar;

/**
 * 月、日、时、分选择器，月份为 1~12，初始为当前时间。
 * 没有年份滚轮：所选月日不早于今天时为今年，早于今天时为明年（用于选择活动的开始、结束时间）。
 */
public class MonthDayPicker extends LinearLayout {
    private DateWheelPicker monthPicker = null;
    private DateWheelPicker dayPicker = null;
    private DateWheelPicker hourPicker = null;
    private DateWheelPicker minutePicker = null;

    public MonthDayPicker(Context context) {
        super(context);
        init(context);
    }

    public MonthDayPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthDayPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);

        monthPicker = new DateWheelPicker(context, "%02d月");
        dayPicker = new DateWheelPicker(context, "%02d日");
        hourPicker = new DateWheelPicker(context, "%02d时");
        minutePicker = new DateWheelPicker(context, "%02d分");
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(hourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(minutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // 月份变化时日期的天数跟着变
        monthPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                // Passing the current day keeps it where possible; day 31 moved to a 30-day month
                // is capped at 30 by setRange.
                updateDays(item, dayPicker.getValue());
            }
        });

        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * 所选月日早于今天时为明年，否则为今年
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int today = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        // Compares month * 100 + day values: with today at month 11, day 20 (1120) and a selection
        // of month 1, day 5 (105), 105 < 1120 gives next year.
        int selected = getMonth() * 100 + getDay();
        return selected < today ? year + 1 : year;
    }

    /**
     * @return 1~12
     */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    /**
     * @param month 1~12
     */
    public void setDate(int month, int day, int hour, int minute) {
        // Only month is clamped here; day, hour and minute are clamped by setRange, e.g. hour 30
        // becomes 23.
        month = Math.max(1, Math.min(month, 12));
        monthPicker.setRange(1, 12, month);
        updateDays(month, day);
        hourPicker.setRange(0, 23, hour);
        minutePicker.setRange(0, 59, minute);
    }

    private void updateDays(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The year matters only for February's length: picking month 2 later in year Y counts the
        // days of February in Y + 1.
        int year = calendar.get(Calendar.YEAR);
        // 早于本月的月份属于明年
        if (month < calendar.get(Calendar.MONTH) + 1) {
            year++;
        }
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // max(1, day) turns the -1 from an empty day wheel into 1; days beyond the month length
        // are capped by setRange.
        dayPicker.setRange(1, days, Math.max(1, day));
    }
}
