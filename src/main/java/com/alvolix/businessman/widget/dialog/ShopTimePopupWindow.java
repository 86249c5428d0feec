/*
 * Shows a bottom sheet with two wheels, hours 0–23 and minutes 0–59, and reports the chosen pair.
 * The constructor builds and shows an inner PopupWindow straight away and dims the host Activity
 * to half alpha. Each wheel's listener parses the number out of the selected label into one or
 * two. Confirming passes one and two to the subclass's get() and dismisses, and the dismiss
 * listener restores full alpha.
 */
package com.alvolix.businessman.widget.dialog;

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
import com.alvolix.businessman.widget.wheelview.WheelView;

import java.util.ArrayList;

public abstract class ShopTimePopupWindow extends PopupWindow {

    private Context context;

    private PopupWindow popupWindow;

    private View popupWindowView;

    /**
     * Both start at 0, matching the wheels' starting index, and change only when a wheel reports a
     * selection.
     */
    private int one;
    private int two;


    public ShopTimePopupWindow(Context context) {
        super(context);
        this.context = context;
        initPopupWindow();
    }

    public void initPopupWindow() {

        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_shop_time, null);
        // The final true makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final WheelView wheelOneView = (WheelView) popupWindowView.findViewById(R.id.wheel_one_view);
        final WheelView wheelTwoView = (WheelView) popupWindowView.findViewById(R.id.wheel_two_view);

        TextView cancelTxt = (TextView) popupWindowView.findViewById(R.id.cancel_txt);
        TextView okTxt = (TextView) popupWindowView.findViewById(R.id.ok_txt);

        ArrayList timeList = new ArrayList();
        for (int i = 0; i < 24; i++) {
            // Each label is the number followed by a unit character, so 9 gives "9点"; the listener
            // strips that character to recover 9.
            timeList.add(i + "点");
        }

        wheelOneView.setItems(timeList, 0);
        wheelOneView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Selecting "14点" removes the unit character and parses 14, so one always equals
                // the selected index.
                one = Integer.parseInt(item.replace("点", ""));
            }
        });

        ArrayList minList = new ArrayList();
        for (int i = 0; i < 60; i++) {
            minList.add(i + "分");
        }

        wheelTwoView.setItems(minList, 0);
        wheelTwoView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Minutes work the same way: "30分" becomes 30.
                two = Integer.parseInt(item.replace("分", ""));

            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimss();
            }
        });

        // Passes the hour as the first argument and the minute as the second.
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get(one,two);
                dimss();
            }
        });
        //设置Pop的动画
        popupWindow.setAnimationStyle(R.style.anim_sex_popup);
        //设置点击弹出框中任何其他位置能够消弹出框
        ColorDrawable dw = new ColorDrawable(0xddffffff);
        popupWindow.setBackgroundDrawable(dw);
        //设置位置在底部
        View kjLinearLayout = LayoutInflater.from(context).inflate(R.layout.activity_table_manger, null);
        popupWindow.showAtLocation(kjLinearLayout, Gravity.BOTTOM, 0, 0);
        // Context must be an Activity, because backgroundAlpha casts it to reach the window.
        backgroundAlpha(0.5f);

        //监听消失
        popupWindow.setOnDismissListener(new popupDismissListener());

        //添加触摸事件
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //处理选择
        dealWithSelect();
    }

    //设置屏幕透明度;应在消失时恢复
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is applied to the whole Activity window: 0.5 while the popup is shown and 1 after
        // it is dismissed.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //监听popup消失
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full alpha however the popup closes.
            backgroundAlpha(1f);
        }
    }

    //关闭
    public void dimss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 选择处理
     */
    private void dealWithSelect() {

    }

    /**
     * The first argument is the hour (0–23) and the second is the minute (0–59).
     */
    protected abstract void get(int starTime, int endTime);



}
