/*
 * Lays out three NumberPicker wheels for year, month and day in one horizontal row, each taking an
 * equal share of the width. The constructor starts them on today's date. A change on the year or
 * month wheel refits the day wheel's range to that month's length. getCurrentDate reads all three
 * wheels into a Calendar.
 */
package com.alvolix.businessman.widget.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day wheels side by side, starting at today. The day wheel follows the length of
 * the chosen month. {@link #getCurrentDate()} gives the chosen day at 00:00.
 */
public class WheelDatePicker extends LinearLayout {

    /**
     * The year wheel spans from the current year minus 50 to the current year plus 50, which is
     * 101 values.
     */
    private static final int YEAR_SPAN = 50;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);

        yearPicker = wheel(year - YEAR_SPAN, year + YEAR_SPAN, year);
        // Calendar.MONTH counts from 0, but the wheel shows 1 to 12, so one is added here and
        // subtracted again when a Calendar is built.
        monthPicker = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        dayPicker = wheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener updateDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(updateDays);
        monthPicker.setOnValueChangedListener(updateDays);
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 keeps the lenient Calendar from rolling over. For example, day 31 set on February
        // would land in March and give March's length.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // If day 31 is chosen and the month becomes April (30 days), the day drops to 30. The
        // maximum is set before the value so the value fits the new range.
        int day = Math.min(dayPicker.getValue(), maxDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(day);
    }

    /** The chosen date at 00:00 local time. */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is
        // midnight local time of the chosen day.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTime();
    }
}
