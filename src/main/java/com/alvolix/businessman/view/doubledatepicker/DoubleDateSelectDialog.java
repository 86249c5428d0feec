/*
 * Lets the user pick a start and an end date with one DatePicker shared by both. The constructor
 * parses the allowed bounds and the default date and seeds both calendars. onCreate builds the
 * views in code and calls edit(true); from then on edit switches which calendar the picker writes
 * into. Each picker change updates that calendar and both labels, and the user may pick the two
 * dates in either order, since ordering happens only when the result is formatted at confirm.
 */
package com.alvolix.businessman.view.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog for a date range. The two rows show the start and end date; the row tapped last
 * is edited by the date picker below them. Confirm hands both dates ("yyyy-MM-dd", start not after
 * end) to {@link OnDateSelectFinished} and closes the dialog. Dates outside
 * [allowedSmallestTime, allowedBiggestTime] cannot be picked.
 */
public class DoubleDateSelectDialog extends Dialog {

    private static final int COLOR_ACTIVE = 0xFF3F8CFF;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * One formatter parses the bound strings and formats the labels and results, so input and
     * output share the yyyy-MM-dd pattern.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Date smallestDate;
    private final Date biggestDate;
    /**
     * Both calendars start at the current date and time; the constructor overwrites them only when
     * it has a parsed default or a bound to clamp to.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    /**
     * Decides which calendar a picker change writes into; set by edit.
     */
    private boolean editingStart = true;

    private TextView startView;
    private TextView endView;
    private DatePicker datePicker;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        // A null or unparseable bound becomes null, which leaves that side unbounded both here and
        // in the picker.
        smallestDate = parse(allowedSmallestTime);
        biggestDate = parse(allowedBiggestTime);
        Date defaultDate = parse(defaultChooseDate);
        if (defaultDate != null) {
            startDate.setTime(defaultDate);
            endDate.setTime(defaultDate);
        }
        // Clamping looks only at the start date because both calendars were set together; a
        // default before the lower bound moves both to the lower bound, and one after the upper
        // bound moves both to the upper bound.
        if (smallestDate != null && startDate.getTime().before(smallestDate)) {
            startDate.setTime(smallestDate);
            endDate.setTime(smallestDate);
        }
        if (biggestDate != null && startDate.getTime().after(biggestDate)) {
            startDate.setTime(biggestDate);
            endDate.setTime(biggestDate);
        }
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", COLOR_NORMAL);
        TextView title = button("选择日期", COLOR_NORMAL);
        TextView confirm = button("确定", COLOR_ACTIVE);
        // Weights 1:2:1 give the title half the bar width and each side button a quarter.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 2f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1f));
        root.addView(bar);

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.HORIZONTAL);
        startView = button("", COLOR_ACTIVE);
        TextView to = button("至", COLOR_NORMAL);
        endView = button("", COLOR_NORMAL);
        // Weights 2:1:2 split the row into two wide date labels around a narrow separator.
        rows.addView(startView, new LinearLayout.LayoutParams(0, dp(44), 2f));
        rows.addView(to, new LinearLayout.LayoutParams(0, dp(44), 1f));
        rows.addView(endView, new LinearLayout.LayoutParams(0, dp(44), 2f));
        root.addView(rows);

        datePicker = new DatePicker(context);
        // Passing the bounds to the picker is what keeps later picks inside them; the constructor
        // clamp covers only the initial value.
        if (smallestDate != null) {
            datePicker.setMinDate(smallestDate.getTime());
        }
        if (biggestDate != null) {
            datePicker.setMaxDate(biggestDate.getTime());
        }
        root.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the screen bottom at full width, with its height following its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelect();
            }
        });
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(true);
            }
        });
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(false);
            }
        });
        // Starts with the start date under edit and fills both labels, which stay empty until
        // showDates runs.
        edit(true);
    }

    /** Points the picker at the start or the end date. */
    private void edit(boolean start) {
        editingStart = start;
        startView.setTextColor(start ? COLOR_ACTIVE : COLOR_NORMAL);
        endView.setTextColor(start ? COLOR_NORMAL : COLOR_ACTIVE);
        Calendar target = start ? startDate : endDate;
        // init moves the picker to the target date and replaces its listener; Calendar and
        // DatePicker both count months from 0, so the month passes through unchanged.
        datePicker.init(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar edited = editingStart ? startDate : endDate;
                        // Only year, month and day change; the time of day already in the calendar
                        // stays.
                        edited.set(year, monthOfYear, dayOfMonth);
                        showDates();
                    }
                });
        showDates();
    }

    private void showDates() {
        startView.setText(format.format(startDate.getTime()));
        endView.setText(format.format(endDate.getTime()));
    }

    private void finishSelect() {
        String start = format.format(startDate.getTime());
        String end = format.format(endDate.getTime());
        // Same pattern on both sides, so the strings compare in date order.
        if (start.compareTo(end) > 0) {
            // Swapping the strings, not the calendars, reorders only what is reported; the stored
            // dates stay as picked.
            String swap = start;
            start = end;
            end = swap;
        }
        if (onDateSelectFinished != null) {
            onDateSelectFinished.onSelectFinished(start, end);
        }
        // The dialog closes after the listener returns, and also when no listener was set.
        dismiss();
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        return view;
    }

    /**
     * Returns null for null or for text the pattern cannot parse, so callers treat bad input like
     * a missing value.
     */
    private Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Truncates to whole pixels; used here for bar and row heights.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface OnDateSelectFinished {

        /** Both dates as "yyyy-MM-dd", startTime not after endTime. */
        void onSelectFinished(String startTime, String endTime);
    }
}
