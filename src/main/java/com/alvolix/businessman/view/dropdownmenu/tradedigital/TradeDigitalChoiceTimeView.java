/*
 * Builds a start/end date filter panel. Building the panel sets both date rows to today. Tapping a
 * row opens a date picker capped at the current day, and a pick that would put start after end is
 * replaced by the other row's date, with a warning toast. The reset and submit buttons share one
 * click handler, which rereads both rows and passes the two yyyy-MM-dd strings to the registered
 * listener. The text rows hold the real state: mStartDateStr and mEndDateStr are refreshed from
 * them before each comparison or callback.
 */
package com.alvolix.businessman.view.dropdownmenu.tradedigital;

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

public class TradeDigitalChoiceTimeView {
    private Context context;
    /**
     * Today's year, zero-based month and day, taken when the panel is built; every date picker
     * opens on this day, not on the row's current value.
     */
    private int mYear, mMonth, mDate;
    private SuperTextView mStvStartTime;
    private SuperTextView mStvEndTime;
    private String mStartDateStr;
    private String mEndDateStr;

    private TimeViewClickListener listener;

    /**
     * Formats today's date as yyyy-MM-dd for the initial and reset values; the picker and
     * comparison code build their own formatters with the same pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public TradeDigitalChoiceTimeView(Context context) {
        this.context = context;
    }

    public void setListener(TimeViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before any tap, since it assigns the two row fields that the click handlers and
     * getTextForTextView read. Each call gives a fresh view set back to today.
     */
    public View choiceTimeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choicetimeview, null);
        mStvStartTime = view.findViewById(R.id.stv_startTime);
        mStvEndTime = view.findViewById(R.id.stv_endTime);
        SuperButton sbtReset = view.findViewById(R.id.sbt_reset);
        SuperButton sbtSubmit = view.findViewById(R.id.sbt_submit);

        //初始化DatePickerDialog
        initDatePicker();

        //为TextView设置内容
        mStvStartTime.setLeftString(mStartDateStr);
        // initDatePicker has already set both strings to today, so neither row starts empty.
        mStvEndTime.setLeftString(mEndDateStr);

        //为TextView设置OnClickListener事件
        mStvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(mStvStartTime);
            }
        });
        mStvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(mStvEndTime);
            }
        });

        //重置按钮
        sbtReset.setOnClickListener(new mClick(sbtReset, sdf.format(new Date()), sdf.format(new Date())));

        //从TextView获取日期字符串
        getTextForTextView();

        //提交按钮
        sbtSubmit.setOnClickListener(new mClick(sbtSubmit, mStartDateStr, mEndDateStr));
        return view;
    }

    //初始化DatePickerDialog
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDate = calendar.get(Calendar.DATE);
        mStartDateStr = sdf.format(new Date());
        mEndDateStr = sdf.format(new Date());
    }

    //监听选择时间
    private void showDatePickerDialog(SuperTextView supertextview) {
        // The callback rebuilds an unpadded string from the picker. For example, month index 2 and
        // day 5 give "3" and "5"; the parser accepts that, and date2String writes it back as 03
        // and 05. This keeps every row in the same yyyy-MM-dd form for later comparison.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            //这里要注意month需要加1
            int mDatePickerYear = view.getYear();
            // DatePicker months run from 0 to 11, so one is added before building the string.
            int mDatePickerMonth = view.getMonth() + 1;
            int mDatePickerDay = view.getDayOfMonth();
            try {
                // 转换为统一的yyyy-MM-dd格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = mDatePickerYear + "-" + mDatePickerMonth + "-" + mDatePickerDay;

                Date dateFormat = sdf.parse(date);
                String dateString = TimeUtils.date2String(dateFormat, sdf);

                //将选择好的日期显示到TextView
                supertextview.setLeftString(dateString);

                // Runs after the row is updated, so the getTextForTextView call inside it sees the
                // new pick.
                limitTimeRule(supertextview, dateString);
            } catch (ParseException e) {
                // On a parse failure the trace is printed and the row keeps its earlier text,
                // because setLeftString comes after the parse.
                e.printStackTrace();
            }
        }, mYear, mMonth, mDate);
        // The limit is set on the shown picker to the current instant, so days after today cannot
        // be chosen.
        datePickerDialog.show();
        //设置datePickerDialog能选的最大日期
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Keeps start no later than end. If the new pick makes start later than end, the tapped row is
     * overwritten with the other row's date; picking start on the 10th with end on the 8th leaves
     * both rows on the 8th. Otherwise the picked date is written again unchanged.
     */
    private void limitTimeRule(SuperTextView supertextview, String dateString) {
        //从TextView获取日期字符串
        getTextForTextView();
        boolean compare = compareToTime(mStartDateStr, mEndDateStr);
        if (compare) {
            ToastyUtils.showWarnShortToast("开始时间不能大于结束时间");
            if (supertextview.getId() == R.id.tv_startDate) {
                supertextview.setLeftString(mEndDateStr);
            } else if (supertextview.getId() == R.id.tv_endDate) {
                supertextview.setLeftString(mStartDateStr);
            } else if (supertextview.getId() == R.id.stv_startTime) {
                supertextview.setLeftString(mEndDateStr);
            } else if (supertextview.getId() == R.id.stv_endTime) {
                supertextview.setLeftString(mStartDateStr);
            }
        } else {
            supertextview.setLeftString(dateString);
        }
    }

    /**
     * 判断两个日期的大小
     */
    private boolean compareToTime(String t1, String t2) {
        // Returns true only when t1 is strictly later than t2. Equal dates and unparsable strings
        // both fall through to false, so they never trigger the correction.
        SimpleDateFormat dft= new SimpleDateFormat("yyyy-MM-dd");
        Date dt1;
        Date dt2;
        try {
            dt1 = dft.parse(t1);
            dt2 = dft.parse(t2);
            if (dt1.getTime() > dt2.getTime()) {
                KLog.json("所选日期在今天日期前");
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                KLog.json("所选日期在今天日期后");
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    //从TextView获取日期字符串
    private void getTextForTextView() {
        // Assumes choiceTimeView has run; before that both row fields are null.
        mStartDateStr = mStvStartTime.getLeftString();
        mEndDateStr = mStvEndTime.getLeftString();
    }

    /**
     * Serves both buttons and tells reset apart by view id. For either button, the dates sent are
     * read from the rows at tap time.
     */
    private class mClick implements View.OnClickListener {
        String startDate;
        String endDate;

        private mClick(SuperButton sbtReset, String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Reset rewrites both rows to today before the reread, so the listener receives today
            // as both start and end.
            if (id == R.id.sbt_reset) {
                mStvStartTime.setLeftString(sdf.format(new Date()));
                mStvEndTime.setLeftString(sdf.format(new Date()));
            }
            // The listener must be set by now, because it is called without a null check.
            getTextForTextView();
            //给外部字段赋值
            listener.onTimeViewClick(v, mStartDateStr, mEndDateStr);
        }
    }

    /**
     * Receives the tapped button and the two yyyy-MM-dd strings, start first.
     */
    public interface TimeViewClickListener {
        void onTimeViewClick(View view, String startDateStr, String endDateStr);
    }

}
