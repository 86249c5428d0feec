package com.alvolix.businessman.view.lvcalendar;

/**
 * What a {@link DayPickerView} asks and tells its owner.
 */
public interface DatePickerController {

    /** Last year the calendar shows; 0 or less means it ends with the current month. */
    int getMaxYear();

    /** A tapped day; month is 1 to 12. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** Called once a range has both ends (first not after last; CalendarDay months are 0-based). */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
