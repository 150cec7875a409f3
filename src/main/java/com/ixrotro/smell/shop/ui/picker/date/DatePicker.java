/*
 * Three DateWheelPicker columns for year, month and day, backed by the year, month and day fields.
 * A year or month callback, or a setter, writes its field and calls updateWheels(), which clamps
 * the date into [minDate, maxDate] and rebuilds every wheel's range around it; the day callback
 * only records its value. Dates are packed as year * 10000 + month * 100 + day, so ordering them
 * is plain integer comparison. The getters read the wheels, not the fields.
 */
package com.ixrotro.smell.shop.ui.picker.date;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixrotro.smell.shop.ui.picker.WheelPicker;

import java.util.Calendar;

/**
 * 年月日选择器：年、月、日三个滚轮，月份为 1~12。
 * 可用 setMinDate / setMaxDate 限制可选范围（只比较日期），默认可选 1900~2100 年，初始为今天。
 */
public class DatePicker extends LinearLayout {
    /**
     * With the default years, minDate packs to 19000101 and maxDate to 21001231.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private DateWheelPicker yearPicker = null;
    private DateWheelPicker monthPicker = null;
    private DateWheelPicker dayPicker = null;

    /**
     * 可选范围，按 年*10000 + 月*100 + 日 保存
     */
    private int minDate = DEFAULT_START_YEAR * 10000 + 101;
    private int maxDate = DEFAULT_END_YEAR * 10000 + 1231;

    /**
     * Working copy of the selection that updateWheels() corrects in place; setDate may leave it
     * briefly out of range.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);

        // Each format adds a unit suffix; months and days are zero-padded to two digits.
        yearPicker = new DateWheelPicker(context, "%d年");
        monthPicker = new DateWheelPicker(context, "%02d月");
        dayPicker = new DateWheelPicker(context, "%02d日");
        // Zero width with equal weights splits the row evenly into three columns.
        addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        yearPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                year = item;
                // A new year or month can change which months and days are allowed, e.g. moving a
                // leap-year February 29 to a common year turns the day into 28.
                updateWheels();
            }
        });
        monthPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                month = item;
                updateWheels();
            }
        });
        dayPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                // A new day never changes the other wheels' ranges, so only the field is updated.
                day = item;
            }
        });

        // Starts at today in the default time zone; updateWheels() then clamps it into the default
        // 1900 to 2100 range.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        updateWheels();
    }

    public int getYear() {
        // Reads the wheel rather than the year field; returns -1 if the wheel has no items.
        return yearPicker.getValue();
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

    /**
     * @param month 1~12
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        updateWheels();
    }

    public void setMaxDate(long maxDate) {
        // Only the calendar date of the millis value, in the default time zone, is kept; the time
        // of day is dropped.
        this.maxDate = toDateInt(maxDate);
        // Syncing first makes the rebuild start from the values on screen rather than from fields
        // that only change when a wheel settles.
        syncSelection();
        updateWheels();
    }

    public void setMinDate(long minDate) {
        this.minDate = toDateInt(minDate);
        syncSelection();
        updateWheels();
    }

    /**
     * 以滚轮当前显示的值为准（滚轮可能还没停下）
     */
    private void syncSelection() {
        year = getYear();
        month = getMonth();
        day = getDay();
    }

    private static int toDateInt(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Packs month 3, day 15 of year Y as Y * 10000 + 315.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only year and month decide the result;
        // getActualMaximum then gives 28 to 31, with leap years handled by Calendar.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 把选中日期限制在范围内，并按选中的年、月重建月、日滚轮
     */
    private void updateWheels() {
        // Unpacks both bounds by integer division and remainder.
        int minYear = minDate / 10000;
        int minMonth = minDate / 100 % 100;
        int minDay = minDate % 100;
        int maxYear = maxDate / 10000;
        int maxMonth = maxDate / 100 % 100;
        int maxDay = maxDate % 100;

        // Month is clamped first, then day is clamped to that month's length, so the packed value
        // is a real date before comparing; month 2, day 31 in a common year becomes day 28.
        month = Math.max(1, Math.min(month, 12));
        day = Math.max(1, Math.min(day, getDaysOfMonth(year, month)));
        int date = year * 10000 + month * 100 + day;
        // An out-of-range date snaps to the nearest bound as a whole date, not field by field.
        if (date < minDate) {
            year = minYear;
            month = minMonth;
            day = minDay;
        } else if (date > maxDate) {
            year = maxYear;
            month = maxMonth;
            day = maxDay;
        }

        // The month and day lists shrink only at the bounds: in minYear the months start at
        // minMonth, and in minYear with minMonth the days start at minDay.
        int monthFrom = year == minYear ? minMonth : 1;
        int monthTo = year == maxYear ? maxMonth : 12;
        int dayFrom = (year == minYear && month == minMonth) ? minDay : 1;
        int dayTo = (year == maxYear && month == maxMonth) ? maxDay : getDaysOfMonth(year, month);

        // setRange fires no listener, so rebuilding the wheels cannot recurse into updateWheels().
        yearPicker.setRange(minYear, maxYear, year);
        monthPicker.setRange(monthFrom, monthTo, month);
        dayPicker.setRange(dayFrom, dayTo, day);
    }
}
