package com.alvolix.businessman.view.lvcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertically scrolling list of months for picking a date range: the first tap starts a range,
 * the second ends it, a third starts a new one. It covers the twelve months before the current
 * one up to the end of the controller's max year (or the current month).
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter adapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setVerticalScrollBarEnabled(false);
    }

    public void setController(DatePickerController controller) {
        adapter = new SimpleMonthAdapter(getContext(), controller);
        setAdapter(adapter);
        scrollToToday();
    }

    /** Scrolls so the current month is shown. */
    public void scrollToToday() {
        if (adapter != null) {
            scrollToPosition(adapter.getTodayPosition());
        }
    }
}
