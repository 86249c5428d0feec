/*
 * Builds a date-range filter panel with start and end date fields, each opening a date picker
 * capped at today, plus reset and submit buttons. choiceTimeView inflates the layout, fills both
 * fields with today's date in yyyy-MM-dd form and wires the clicks. The two fields hold the shared
 * state, which limitTimeRule and the buttons read back through getTextForTextView. A chosen date
 * that would put the start after the end is refused with a warning toast. Both buttons end by
 * passing the current start and end strings to the listener, so setListener must be called before
 * either button is clicked.
 */
package com.alvolix.businessman.view.dropdownmenu.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChoiceTimeView {

    private FristViewItemClickListener listener;
    private Context context;
    /**
     * Shared formatter for today's date strings. Its pattern matches the one compareToTime parses
     * with, so the strings it writes can be compared.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * 定义DatePickner的公共基础变量
     */
    private int mYear, mMonth, mDate;
    /**
     * Cached copies of the two field texts. They fall behind whenever a field changes, until
     * getTextForTextView refreshes them.
     */
    private String mStartDateStr;
    private String mEndDateStr;
    private SuperTextView mStvStartTime;
    private SuperTextView mStvEndTime;

    public ChoiceTimeView(Context context) {
        this.context = context;
    }

    public void setListener(FristViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before any other method that touches mStvStartTime or mStvEndTime, because those
     * fields are only assigned here.
     */
    public View choiceTimeView() {
        View choiceTimeView = LayoutInflater.from(context).inflate(R.layout.layout_choicetimeview, null);
        mStvStartTime = choiceTimeView.findViewById(R.id.stv_startTime);
        mStvEndTime = choiceTimeView.findViewById(R.id.stv_endTime);
        SuperButton reset = choiceTimeView.findViewById(R.id.sbt_reset);
        SuperButton submit = choiceTimeView.findViewById(R.id.sbt_submit);
        // Runs before the field texts are set, so both fields first show today's date.
        initDatePicker();

        mStvStartTime.setLeftString(mStartDateStr);
        mStvEndTime.setLeftString(mEndDateStr);
        mStvStartTime.setOnClickListener(v -> showDatePickerDialog(mStvStartTime));
        mStvEndTime.setOnClickListener(v -> showDatePickerDialog(mStvEndTime));



        // Reset's onClick writes today's date back into both fields and then reports what the
        // fields hold, not the strings captured here.
        reset.setOnClickListener(new mClick(reset, sdf.format(new Date()), sdf.format(new Date())));
        getTextForTextView();
        // Like reset, submit reports whatever the fields hold at click time, read through
        // getTextForTextView, not the strings captured here.
        submit.setOnClickListener(new mClick(submit, mStartDateStr, mEndDateStr));
        return choiceTimeView;
    }

    private class mClick implements View.OnClickListener {
        String startDate;
        String endDate;

        private mClick(SuperButton sbt_submit, String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void onClick(View view) {
            // Only reset is matched by id; any other button goes straight to rereading the fields.
            if (view.getId() == R.id.sbt_reset) {
                mStvStartTime.setLeftString(sdf.format(new Date()));
                mStvEndTime.setLeftString(sdf.format(new Date()));
            }
            getTextForTextView();
            listener.onFristItemClick(view, mStartDateStr, mEndDateStr);
        }
    }


    /**
     * 本质：先获取当前时间，之后再显示选定时间；
     */
    private void initDatePicker() {
        // 当前系统时间：
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
        // month, so no adjustment is made.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDate = calendar.get(Calendar.DATE);

        mStartDateStr = sdf.format(new Date());
        mEndDateStr = sdf.format(new Date());
    }

    private void showDatePickerDialog(SuperTextView stv) {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            year = view.getYear();
            // DatePicker months are zero-based, so one is added. Picking the third month on day 5
            // of year Y gives "Y-3-5", which the parse accepts and date2String turns into
            // "Y-03-05".
            monthOfYear = view.getMonth() + 1;
            dayOfMonth = view.getDayOfMonth();
            Date date = null;
            String timeStr;
            try {
                SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
                date = mSdf.parse(year + "-" + monthOfYear + "-" + dayOfMonth);
                timeStr = TimeUtils.date2String(date, mSdf);
                // The field is set before the check so that limitTimeRule reads the new value as
                // part of the range.
                stv.setLeftString(timeStr);
                limitTimeRule(stv, timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, mYear, mMonth, mDate);
        dialog.show();
        // Limits the picker to today and earlier dates.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Rereads both fields. If start is after end, it warns and overwrites the edited field with
     * the other field's date, which makes the range a single day. Otherwise the chosen date stays.
     */
    private void limitTimeRule(SuperTextView tv, String tvTime) {
        getTextForTextView();
        if (compareToTime(mStartDateStr, mEndDateStr)) {
            ToastyUtils.showWarnShortToast("开始时间不能大于结束时间");
            if (tv.getId() == R.id.stv_startTime) {
                tv.setLeftString(mEndDateStr);
            } else if (tv.getId() == R.id.stv_endTime) {
                tv.setLeftString(mStartDateStr);
            } else if (tv.getId() == R.id.tv_startDate) {
                tv.setLeftString(mEndDateStr);
            } else if (tv.getId() == R.id.tv_endDate) {
                tv.setLeftString(mStartDateStr);
            }
        } else {
            tv.setLeftString(tvTime);
        }
    }

    /**
     * Returns true only when start is strictly after end. Equal dates and strings that fail to
     * parse give false, so they never block a choice.
     */
    private boolean compareToTime(String startTime, String endTime) { //比较两个时间的先后
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        Date date2;
        try {
            date1 = simpleDateFormat.parse(startTime);
            date2 = simpleDateFormat.parse(endTime);
            if (date1.getTime() > date2.getTime()) {
                KLog.json("所选日期在今天日期前");
                return true;
            } else if (date1.getTime() < date2.getTime()) {
                KLog.json("所选日期在今天日期后");
                return false;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Both views must already exist, so this only works after choiceTimeView has run.
     */
    private void getTextForTextView() {
        mStartDateStr = mStvStartTime.getLeftString();
        mEndDateStr = mStvEndTime.getLeftString();
    }
}
