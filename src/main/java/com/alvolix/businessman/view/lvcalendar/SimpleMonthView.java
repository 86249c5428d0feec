/*
 * Draws one month on a canvas and turns taps into days. setMonth, called by the adapter on each
 * bind, stores the month and the shared range and works out the weekday offset of day 1 and the
 * number of days. Measuring, drawing and hit testing all use those two numbers with the same grid:
 * a title band, a weekday row, then one row per week. A tap is reported on finger-up to the
 * adapter, which owns the range and decides what the tap means.
 */
package com.alvolix.businessman.view.lvcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * Draws one month: its title, the week-day header and the days in a seven-column grid, with the
 * selected range highlighted. Days after the last selectable day are grey and ignore taps.
 */
public class SimpleMonthView extends View {

    /**
     * Column 0 is Sunday, matching firstDayOffset, which counts from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xFF3F8CFF;
    /**
     * The selected blue with low alpha, filled behind days strictly between the ends.
     */
    private static final int COLOR_RANGE = 0x333F8CFF;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int rowHeight;

    private int year;
    private int month;
    private int firstDayOffset;
    private int daysInMonth;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    private SimpleMonthAdapter.CalendarDay lastSelectableDay;
    private OnDayClickListener onDayClickListener;

    public SimpleMonthView(Context context) {
        super(context);
        // Converted to pixels once; both heights stay fixed for the view's life.
        titleHeight = dp(44);
        rowHeight = dp(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.FILL);
        setBackgroundColor(Color.WHITE);
    }

    void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    /** @param month 0-based */
    void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays,
                  SimpleMonthAdapter.CalendarDay lastSelectableDay) {
        this.year = year;
        this.month = month;
        this.selectedDays = selectedDays;
        this.lastSelectableDay = lastSelectableDay;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and day, so the calendar holds only day 1 of the given
        // month.
        calendar.clear();
        calendar.set(year, month, 1);
        // 0 for Sunday up to 6 for Saturday; a month starting on a Wednesday (DAY_OF_WEEK 4) gets
        // 3.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A recycled view can get a month with a different row count, so its height must be
        // measured again.
        requestLayout();
        invalidate();
    }

    private int rows() {
        // Rounds (offset + days) / 7 up: offset 6 with 31 days needs 37 cells, so 6 rows; offset 0
        // with 28 days gives 4.
        return (firstDayOffset + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One more row for the weekday header.
        int height = titleHeight + rowHeight * (rows() + 1);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;

        textPaint.setColor(COLOR_TEXT);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(sp(16));
        // Text is drawn from its baseline, so a few sp are added to bring the title near the
        // band's middle.
        canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, titleHeight / 2f + sp(6), textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(sp(13));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), titleHeight + rowHeight / 2f + sp(5), textPaint);
        }

        textPaint.setTextSize(sp(15));
        SimpleMonthAdapter.CalendarDay first = selectedDays == null ? null : selectedDays.getFirst();
        SimpleMonthAdapter.CalendarDay last = selectedDays == null ? null : selectedDays.getLast();
        for (int day = 1; day <= daysInMonth; day++) {
            // Cells count from the first column of the first day row: offset 3, day 5 gives cell
            // 7, which is row 1, column 0.
            int cell = firstDayOffset + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            // The + 1 skips the weekday header row.
            float top = titleHeight + rowHeight * (cell / 7 + 1);
            float cy = top + rowHeight / 2f;
            SimpleMonthAdapter.CalendarDay current = new SimpleMonthAdapter.CalendarDay(year, month, day);
            // equals returns false for null, so no end is marked while first or last is missing.
            boolean isEnd = current.equals(first) || current.equals(last);
            // Strictly between the ends; the ends get the circle instead.
            boolean inRange = first != null && last != null
                    && current.compareTo(first) > 0 && current.compareTo(last) < 0;
            boolean disabled = lastSelectableDay != null && current.compareTo(lastSelectableDay) > 0;
            if (inRange) {
                fillPaint.setColor(COLOR_RANGE);
                canvas.drawRect(cellWidth * (cell % 7), top + dp(2), cellWidth * (cell % 7 + 1), top + rowHeight - dp(2), fillPaint);
            }
            if (isEnd) {
                fillPaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) / 2f - dp(2), fillPaint);
            }
            // End days are white on their circle; other days are grey past the last selectable
            // day.
            textPaint.setColor(isEnd ? Color.WHITE : disabled ? COLOR_DISABLED : COLOR_TEXT);
            canvas.drawText(String.valueOf(day), cx, cy + sp(5), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what lets the view receive the ACTION_UP of the same gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The day is taken where the finger lifts, not where it went down.
            int day = dayAt(event.getX(), event.getY());
            if (day > 0 && onDayClickListener != null) {
                onDayClickListener.onDayClick(new SimpleMonthAdapter.CalendarDay(year, month, day));
            }
            // Android expects custom touch handling to call performClick, so accessibility
            // services and click listeners also see the tap.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The day under the point, or -1. */
    private int dayAt(float x, float y) {
        // Inverse of the row in onDraw: y at titleHeight + 1.5 × rowHeight gives 1 - 1 = row 0,
        // the first day row.
        int row = (int) ((y - titleHeight) / rowHeight) - 1;
        // Points in the title or weekday bands give no day, and before layout the width is 0, so
        // no column can be worked out.
        if (y < titleHeight + rowHeight || row < 0 || getWidth() == 0) {
            return -1;
        }
        int column = (int) (x / (getWidth() / 7f));
        // Inverse of cell = offset + day - 1; blank cells before day 1 or after the last day fall
        // outside 1..daysInMonth and give -1.
        int day = row * 7 + column - firstDayOffset + 1;
        return day >= 1 && day <= daysInMonth ? day : -1;
    }

    private int dp(float value) {
        // Truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    interface OnDayClickListener {
        void onDayClick(SimpleMonthAdapter.CalendarDay day);
    }
}
