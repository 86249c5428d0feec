/*
 * Backs DayPickerView with one SimpleMonthView per month, from twelve months before the current
 * one to the last selectable day, and owns the single SelectedDays object that every month view
 * reads when it draws. The constructor fixes the month range once, and a position maps to a month
 * by counting on from the first month. Taps from every month view arrive in onDayClick, which
 * updates the range, reports to the controller and redraws the whole list.
 */
package com.alvolix.businessman.view.lvcalendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One {@link SimpleMonthView} per month and the range selection shared by all of them.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {

    private static final int MONTHS_BEFORE_TODAY = 12;

    private final Context context;
    private final DatePickerController controller;
    private final CalendarDay firstMonth;
    private final CalendarDay lastSelectableDay;
    private final int monthCount;
    private final int todayPosition;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;

        Calendar today = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        // Day 1 is set before subtracting, so only the year and month of the result matter.
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, -MONTHS_BEFORE_TODAY);
        firstMonth = new CalendarDay(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);

        int maxYear = controller.getMaxYear();
        if (maxYear > 0) {
            // Calendar.DECEMBER is 11, as months here are 0-based.
            lastSelectableDay = new CalendarDay(maxYear, Calendar.DECEMBER, 31);
        } else {
            lastSelectableDay = new CalendarDay(today);
        }
        // Example: first month is month 4 of year Y. With no max year and today in month 4 of Y:
        // 12 + 0 + 1 = 13 months. With max year Y+1: 24 + 11 - 4 + 1 = 32 months.
        int count = (lastSelectableDay.year - firstMonth.year) * 12 + lastSelectableDay.month - firstMonth.month + 1;
        // A max year before the first month makes count 0 or negative; at least one month is still
        // listed.
        monthCount = Math.max(1, count);
        // Position 12 is the current month; it is clamped when the list is shorter, so scrolling
        // always stays in range.
        todayPosition = Math.min(monthCount - 1, MONTHS_BEFORE_TODAY);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnDayClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: first month is 4 of year Y; position 10 gives 14, so year Y+1 and month 2.
        int months = firstMonth.month + position;
        int year = firstMonth.year + months / 12;
        int month = months % 12;
        ((SimpleMonthView) holder.itemView).setMonth(year, month, selectedDays, lastSelectableDay);
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    int getTodayPosition() {
        return todayPosition;
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    @Override
    public void onDayClick(CalendarDay day) {
        // Days after the last selectable day are ignored, the same days SimpleMonthView draws
        // grey.
        if (day.compareTo(lastSelectableDay) > 0) {
            return;
        }
        // The controller gets a 1-based month; the range keeps 0-based months.
        controller.onDayOfMonthSelected(day.year, day.month + 1, day.day);
        CalendarDay first = selectedDays.getFirst();
        // No start yet, or a finished range: this tap starts a new range.
        if (first == null || selectedDays.getLast() != null) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else if (day.compareTo(first) < 0) {
            selectedDays.setFirst(day);
            selectedDays.setLast(first);
        } else {
            // Tapping the start again gives a one-day range with first equal to last.
            selectedDays.setLast(day);
        }
        if (selectedDays.getFirst() != null && selectedDays.getLast() != null) {
            // The controller gets the adapter's own SelectedDays object, which later taps change
            // in place.
            controller.onDateRangeSelected(selectedDays);
        }
        // Every month redraws, since a range can cover any of the months shown.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(SimpleMonthView itemView) {
            super(itemView);
        }
    }

    /** A day; month is 0-based as in {@link Calendar#MONTH}. */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {

        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (year != other.year) {
                return year < other.year ? -1 : 1;
            }
            if (month != other.month) {
                return month < other.month ? -1 : 1;
            }
            return Integer.compare(day, other.day);
        }

        @Override
        public boolean equals(Object o) {
            // Equal when year, month and day all match, as with compareTo.
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // Equal days give equal codes, keeping hashCode consistent with equals.
            return (year * 12 + month) * 31 + day;
        }

        @Override
        public String toString() {
            // Prints the month 1-based.
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    /** Both ends of a range; last is null while only the first day is chosen. */
    public static class SelectedDays<K> implements Serializable {

        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
