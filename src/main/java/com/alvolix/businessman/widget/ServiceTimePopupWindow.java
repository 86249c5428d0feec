/*
 * Shows a bottom popup with three linked wheels (day, hour, minute) for picking a service time. It
 * hands the chosen label and timestamp to a subclass through the abstract getDate(String, long).
 * The constructor builds and shows the popup at once, so creating an instance is what displays it.
 * The earliest selectable time is worked out once at construction and kept in hour and minute. The
 * day and hour wheel listeners refill the shared listHour and listMinute lists from those values
 * whenever a selection changes. Showing the popup dims the host window to 0.7 alpha, and the
 * dismiss listener puts it back to 1.
 */
package com.alvolix.businessman.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.widget.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Subclasses only supply getDate(String, long), which runs once per confirm, just before the popup
 * closes.
 */
public abstract class ServiceTimePopupWindow {
    Context context;
    private TextView ok, cancel, dialogCenterTxt;
    private PopupWindow popupWindow;
    private WheelView one, two, three;
    View popupWindowView;
    /**
     * Wheel item lists are rebuilt in place: getHour and getMinute only append, so every refill
     * clears the list first.
     */
    private ArrayList listHour = new ArrayList();
    private ArrayList listMinute = new ArrayList();
    private ArrayList listDay = new ArrayList();
    private String strTag;
    /**
     * hour and minute hold the earliest allowed start and are set once at construction. strId is a
     * string resource id used as the popup title.
     */
    private int strId, minute, hour;

    public ServiceTimePopupWindow(Context context, String strTag, int strId) {
        this.context = context;
        this.strTag = strTag;
        this.strId = strId;
        initPopupWindow();
    }

    public void initPopupWindow() {
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_service_time, null, false);
        ok = popupWindowView.findViewById(R.id.dialog_sure_txt);
        cancel = popupWindowView.findViewById(R.id.dialog_cancel_txt);
        dialogCenterTxt = popupWindowView.findViewById(R.id.dialog_center_txt);
        one = popupWindowView.findViewById(R.id.one_wheel);
        two = popupWindowView.findViewById(R.id.two_wheel);
        three = popupWindowView.findViewById(R.id.three_wheel);

        dialogCenterTxt.setText(context.getString(strId));

        listDay.add("今天");
        listDay.add("明天");
        listDay.add("后天");

        // 60 is added to the current timestamp before formatting, and its unit is whatever
        // DateUtil uses. Hour and minute are then split out of the "HH:mm" result.
        long ts = DateUtil.getCurrentTimestamp();
        String currentTimeMSS = DateUtil.timestamp2DateString(ts + 60, "HH:mm");
        minute = Integer.parseInt(currentTimeMSS.split(":")[1]);
        hour = Integer.parseInt(currentTimeMSS.split(":")[0]);
        // Minutes are offered in steps of 5 up to 55, so at 55 or later nothing is left in the
        // current hour. The start then moves to the next hour at minute 0, which allows all eleven
        // steps; for example 14:57 becomes hour 15, minute 0. At 23:55 or later it wraps to hour 0
        // and drops the first day label.
        if (minute >= 55) {
            if (hour == 23){
                hour = 0;
                listDay.remove(0);
            } else {
                hour += 1;
            }
            minute = 0;
        }
        // For 14:37 this gives hours 14点 to 23点 and minutes 40分, 45分, 50分, 55分.
        getHour(hour, true);
        getMinute(minute, true, true);

        one.setItems(listDay, 0);
        two.setItems(listHour, 0);
        three.setItems(listMinute, 0);
        // Only the first day entry is limited to the start time; any later day gets all 24 hours
        // and all eleven minute steps. Both dependent wheels reset to their first item.
        one.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                listHour.clear();
                listMinute.clear();
                if (index == 0) {
                    getHour(hour, true);
                    getMinute(minute, true, true);
                } else {
                    getHour(hour, false);
                    getMinute(minute, false, false);
                }
                two.setItems(listHour, 0);
                three.setItems(listMinute, 0);
            }
        });

        // Minutes are limited only when the first day and the first hour (the start hour) are both
        // selected; any later hour offers every step from 5 to 55.
        two.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                listMinute.clear();
                if (one.getSelectedPosition() == 0) {
                    if (index == 0) {
                        getMinute(minute, true, true);
                    } else if (index == 1) {
                        getMinute(minute, false, false);
                    } else {
                        getMinute(minute, false, false);
                    }
                } else {
                    getMinute(minute, false, false);
                }
                three.setItems(listMinute, 0);
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimss();
            }
        });
        // The 点 and 分 suffixes are stripped to form "H:m", so "14点" and "40分" give "14:40". On a
        // ParseException the timestamp stays 0 and the callback still runs with it.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long timestamp = 0;
                try {
                    timestamp = getDate(one.getSelectedItem(), two.getSelectedItem().replace("点", "") + ":" + three.getSelectedItem().replace("分", ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String time = one.getSelectedItem() + " " + DateUtil.timestampSss2DateString(timestamp, "yyyy-MM-dd HH:mm").split(" ")[1];
                getDate(time, timestamp);
                // The popup closes after the callback, so the subclass runs while it is still
                // showing.
                dimss();
            }
        });

        // The popup is focusable (last argument true), spans the full width and is as tall as its
        // content. The 0xDD alpha leaves the white background slightly see-through.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_sex_popup);
        ColorDrawable dw = new ColorDrawable(0xDDFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge.
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_sec_kill, null), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.7f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Returning false leaves touches unconsumed, so they still reach the popup's child views.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        dealWithSelect();

    }

    //获取小时集合
    private void getHour(int currentHour, boolean isCurrent) {
        // Appends labels from currentHour (or from 0 when isCurrent is false) through 23. The hour
        // parsed at construction is 0 to 23, so at least one label is added from it.
        if (!isCurrent) {
            currentHour = 0;
        }
        for (int i = currentHour; i < 24; i++) {
            listHour.add(i + "点");
        }
        if (listHour.size() == 0) {
            listHour.add(" ");
        }
    }

    //获取分钟集合
    private void getMinute(int minutes, boolean isCurrent, boolean currentHour) {
        // Appends the steps 5 to 55 with the 分 suffix. When isCurrent is true, only steps strictly
        // greater than minutes are kept, so a minutes value of 55 keeps none. In that case a
        // single space placeholder keeps the wheel from being empty.
        if (isCurrent) {
            for (int i = 0; i < 11; i++) {
                int min = 5 + i * 5;
                if (min > minutes) {
                    listMinute.add(min + "分");
                }
            }
        } else {
            for (int i = 0; i < 11; i++) {
                int min = 5 + i * 5;
                listMinute.add(min + "分");
            }
        }
        if (listMinute.size() == 0) {
            listMinute.add(" ");
        }
    }


    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Brings the window back to full alpha however the popup is closed.
            backgroundAlpha(1f);
        }
    }

    //设置屏幕背景暗淡
    public void backgroundAlpha(float bgAlpha) {
        // context must be an Activity, or this cast throws. An alpha of 0.7 dims the whole
        // activity window behind the popup, and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dimss() {
        // popupWindow is assigned only near the end of initPopupWindow, so it can still be null
        // before then.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Starts from today and adds 1 day when the label equals the popup_time_two resource, or 2
     * days when it equals popup_time_three; any other label keeps today. The date and min are
     * joined with ":59.00", for example "yyyy-MM-dd 14:40:59.00", then parsed, reformatted and
     * passed to DateUtil with a minute-precision pattern. If min does not parse as HH:mm, the
     * ParseException goes to the caller.
     */
    private long getDate(String date, String min) throws ParseException {
        Calendar c = Calendar.getInstance();
        if (date.equals(context.getString(R.string.popup_time_two))) {
            c.add(Calendar.DATE, 1);
        } else if (date.equals(context.getString(R.string.popup_time_three))) {
            c.add(Calendar.DATE, 2);
        }
        Date date1 = c.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(date1);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        time = time + " " + min + ":59.00";
        Date dt = simpleDateFormat2.parse(time);
        long endtime = DateUtil.dateStringSSS2Timestamp(simpleDateFormat2.format(dt), "yyyy-MM-dd HH:mm");
        return endtime;
    }


    /**
     * Receives the day label joined with HH:mm, and the timestamp from the private getDate.
     */
    protected abstract void getDate(String date, long time);

    private void dealWithSelect() {

    }
}
