/*
 * Shows a bottom sheet with two linked wheel pickers for choosing a store category and a
 * subcategory from a JSON string. The constructor runs initPopupWindow(), which parses the JSON
 * array and fills the first wheel with each entry's typeName. The second wheel gets the typeName
 * and typeId values from the first entry's storeTypes array. The method then shows an inner
 * PopupWindow at once and dims the Activity to half alpha. Changing the first wheel rebuilds the
 * second wheel's lists and resets the subcategory to its first item; confirming passes the
 * category name, subcategory name and id to the subclass's get() and dismisses, and the dismiss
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.widget.wheelview.WheelView;

import java.util.ArrayList;

/**
 * The PopupWindow superclass is never shown itself; all display goes through the popupWindow
 * field.
 */
public abstract class ShopRegisterTypePopupWindow extends PopupWindow {

    private Context context;
    private PopupWindow popupWindow;

    private WheelView wheelOneView;
    private WheelView wheelTwoView;

    private String typeJsonType;
    /**
     * oneList holds category names and allList the parsed top-level entries; twoList and twoIdList
     * hold the current category's subcategory names and ids at matching indices.
     */
    private ArrayList oneList = new ArrayList();
    private ArrayList twoList = new ArrayList();
    private ArrayList twoIdList = new ArrayList();
    private ArrayList allList = new ArrayList();

    /**
     * typeOne, typeTwo and typeTwoId are the current selection; they are set from the first
     * entries at init, so confirming without scrolling returns those entries.
     */
    private String typeOne;
    private String typeTwo;
    private int typeTwoId;
    private View popupWindowView;

    public ShopRegisterTypePopupWindow(Context context, String typeJson) {
        super(context);
        this.context = context;
        this.typeJsonType = typeJson;
        initPopupWindow();
    }

    public void initPopupWindow() {

        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_shop_city, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        wheelOneView = (WheelView) popupWindowView.findViewById(R.id.wheel_one_view);
        wheelTwoView = (WheelView) popupWindowView.findViewById(R.id.wheel_two_view);

        TextView cancelTxt = (TextView) popupWindowView.findViewById(R.id.cancel_txt);
        TextView okTxt = (TextView) popupWindowView.findViewById(R.id.ok_txt);

        // The JSON needs at least one top-level element, and that first element needs at least one
        // storeTypes entry, or the get(0) calls below throw IndexOutOfBoundsException.
        JSONArray jsonArray = JSON.parseArray(typeJsonType);
        allList.addAll(jsonArray);
        //解析第一级
        for (int i = 0; i < allList.size(); i++) {
            // For [{"typeName":"A","storeTypes":[{"typeName":"A1","typeId":3}]}], each element is
            // re-parsed from its string form and oneList becomes [A].
            JSONObject json = JSON.parseObject(allList.get(i).toString());
            oneList.add(json.getString("typeName"));

        }
        typeOne = (String) oneList.get(0);

        wheelOneView.setItems(oneList, 0);
        wheelOneView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Selecting index 1 reads allList[1].storeTypes, clears and refills both
                // subcategory lists and resets wheel two and the selection to its first item, so a
                // subcategory from the previous category cannot be confirmed.
                typeOne = (String) oneList.get(selectedIndex);
                KLog.e("当前选择大类：" + typeOne);
                twoList.clear();
                twoIdList.clear();
                JSONArray twoJsonArray = JSON.parseArray(JSON.parseObject(allList.get(selectedIndex).toString()).getString("storeTypes"));
                for (int i = 0; i < twoJsonArray.size(); i++) {
                    JSONObject json = JSON.parseObject(twoJsonArray.get(i).toString());
                    twoList.add(json.getString("typeName"));
                    // fastjson's getIntValue returns 0 when typeId is missing or null.
                    twoIdList.add(json.getIntValue("typeId"));

                }
                wheelTwoView.setItems(twoList, 0);
                typeTwo = (String) twoList.get(0);
                typeTwoId = (int) twoIdList.get(0);
            }
        });

        KLog.e("及时爱的a:" + allList.get(0).toString());
        // The same parse as in the listener, done once for index 0 so the second wheel is filled
        // before any selection happens.
        JSONArray twoJsonArray = JSON.parseArray(JSON.parseObject(allList.get(0).toString()).getString("storeTypes"));
        for (int i = 0; i < twoJsonArray.size(); i++) {
            JSONObject json = JSON.parseObject(twoJsonArray.get(i).toString());
            twoList.add(json.getString("typeName"));
            twoIdList.add(json.getIntValue("typeId"));
        }

        typeTwo = (String) twoList.get(0);
        typeTwoId = (int) twoIdList.get(0);
        wheelTwoView.setItems(twoList, 0);
        wheelTwoView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // The index is valid for both lists because they are always rebuilt together with
                // equal lengths.
                typeTwoId = (int) twoIdList.get(selectedIndex);
                typeTwo = (String) twoList.get(selectedIndex);
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimss();
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get(typeOne, typeTwo, typeTwoId);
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
        // Dims the host window; context must be an Activity, or the cast in backgroundAlpha throws
        // ClassCastException.
        backgroundAlpha(0.5f);

        //监听消失
        popupWindow.setOnDismissListener(new ShopRegisterTypePopupWindow.popupDismissListener());

        //添加触摸事件
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the wheels and buttons still
                // receive it.
                return false;
            }
        });

        //处理选择
        dealWithSelect();
    }

    //设置屏幕透明度;应在消失时恢复
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //监听popup消失
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs on every way the popup closes, whether cancel, confirm or a touch outside, so
            // the dimming is always undone.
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
     * Called on confirm with the category name, subcategory name and subcategory id.
     */
    protected abstract void get(String oneName, String twoName, int id);

}
