/*
 * Integer wheel shared by the date pickers: setRange fills values with a consecutive run and gives
 * WheelPicker a copy, getValue maps the selected position back through values, and getItemText
 * formats each number with the given pattern.
 */
package com.ixrotro.smell.shop.ui.picker.date;

import android.content.Context;

import com.ixrotro.smell.shop.ui.picker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器内部使用的数字滚轮：显示连续的整数区间，按格式加单位（如 "%02d月"）
 */
class DateWheelPicker extends WheelPicker<Integer> {
    private final String format;
    private final List<Integer> values = new ArrayList<>();

    DateWheelPicker(Context context, String format) {
        super(context);
        this.format = format;
    }

    /**
     * 显示 from~to，选中 value（超出区间时选中最近的一端）
     */
    void setRange(int from, int to, int value) {
        values.clear();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        // Passing a copy means clearing values on the next setRange cannot change the list the
        // wheel is drawing.
        setDataList(new ArrayList<>(values));
        // The position is value - from after capping at to: from 3, to 12, value 5 gives 2, and a
        // value below from gives 0; an empty range (to < from) makes setCurrentPosition ignore the
        // call.
        setCurrentPosition(Math.max(0, Math.min(value, to) - from));
    }

    /**
     * 当前选中的数值，没有数据时返回 -1
     */
    int getValue() {
        int position = getCurrentPosition();
        if (position < 0 || position >= values.size()) {
            return -1;
        }
        return values.get(position);
    }

    @Override
    protected String getItemText(Integer item) {
        return item == null ? "" : String.format(format, item);
    }
}
