/*
 * Collects a shop coupon's name, issue quantity, face value, minimum-spend rule, expiry date and
 * usage scope from a form, validates them, and posts them as JSON to the server. setUpView wires
 * the radio group that shows or hides the minimum-spend field, the date popup writes the chosen
 * expiry into orderTime, and addAndSave reads every input, converts money to hundredths, builds
 * the scope bitmask and sends the request. The fields hold parsed values between these steps, so a
 * date must be picked through the popup before a save can pass validation. On success the activity
 * returns RESULT_OK to its caller and closes.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.widget.MyPopupWindow;
import com.alvolix.businessman.widget.wheelpicker.widget.WheelDatePicker;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 店铺优惠卷添加
 */
public class ShopDiscountAddActivity extends BaseActivity {

    @BindView(R.id.dis_name_edit)
    EditText disNameEdit;
    @BindView(R.id.dis_count_edit)
    EditText disCountEdit;
    @BindView(R.id.dis_money_edit)
    EditText disMoneyEdit;
    @BindView(R.id.dis_spinner)
    Spinner disSpinner;
    @BindView(R.id.dis_one_radio)
    RadioButton disOneRadio;
    @BindView(R.id.dis_two_radio)
    RadioButton disTwoRadio;
    @BindView(R.id.dis_group)
    RadioGroup disGroup;
    @BindView(R.id.dis_time_edit)
    EditText disTimeEdit;
    @BindView(R.id.dis_one_check)
    CheckBox disOneCheck;
    @BindView(R.id.dis_two_check)
    CheckBox disTwoCheck;
    @BindView(R.id.dis_three_check)
    CheckBox disThreeCheck;
    @BindView(R.id.dis_add_txt)
    TextView disAddTxt;
    @BindView(R.id.dis_money_ll)
    LinearLayout diMoneyLl;
    @BindView(R.id.dis_money_ll_edit)
    EditText disMoneyLlEdit;


    /**
     * Kept as a field so the success and error callbacks, which are created inside its own
     * constructor call, can reach it later to dismiss its progress dialog.
     */
    private ProgressSubscriber progressSubscriber;
    private String orderName;//优惠卷名称
    private int orderCount;//发放数量
    private int orderLimitCount;
    /**
     * 0 means the minimum-spend option is selected but no amount has been parsed yet, -1 means no
     * minimum; after a successful parse it holds the amount in hundredths.
     */
    private int orderLimitMoney;//是否使用最低消费（0 必须）
    private int orderMoney;//面值
    /**
     * Bitmask of the three scope boxes, worth 1, 2 and 4, so ticking the first and third gives 5.
     */
    private int orderType;//适应范围（各选项按位相加）
    /**
     * Milliseconds from the date picker; 0 means no date has been chosen yet.
     */
    private long orderTime; //过期时间

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_discount_add,R.string.discount_add_title,0);
    }

    @Override
    protected void setUpView() {
        disGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting the first radio shows the amount field and resets the limit to 0 so an
                // amount must be entered; any other selection hides it and stores -1.
                if (disOneRadio.getId() == checkedId){
                    diMoneyLl.setVisibility(View.VISIBLE);
                    orderLimitMoney = 0;
                }else {
                    diMoneyLl.setVisibility(View.GONE);
                    orderLimitMoney = -1;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.dis_time_edit, R.id.dis_add_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dis_time_edit://过期时间
                showDatePopupWindow();
                break;
            case R.id.dis_add_txt://保存
                addAndSave();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a warning bar; the emptiness
     * checks come first so the parse calls below never receive empty text.
     */
    private void addAndSave(){
        if (TextUtils.isEmpty(disNameEdit.getText().toString())){
            showWarnCookieBar("请输入优惠卷名称");
            return;
        }
        if (TextUtils.isEmpty(disCountEdit.getText().toString())){
            showWarnCookieBar("请输入发放数量");
            return;
        }
        if (TextUtils.isEmpty(disMoneyEdit.getText().toString())){
            showWarnCookieBar("请输入面值");
            return;
        }
        if (!disTwoRadio.isChecked() && TextUtils.isEmpty(disMoneyLlEdit.getText().toString())){
            showWarnCookieBar("请选择使用限制");
            return;
        }
        // The minimum is stored in hundredths, e.g. 12.5 becomes 1250; when the second radio is
        // checked, the -1 set in setUpView is kept.
        if (!disTwoRadio.isChecked()){
            orderLimitMoney = (int) (Float.parseFloat(disMoneyLlEdit.getText().toString())*100);
        }
        orderName = disNameEdit.getText().toString();
        orderCount = Integer.parseInt(disCountEdit.getText().toString());
        orderMoney = (int) (Float.parseFloat(disMoneyEdit.getText().toString())*100);


        // Reset before summing so repeated save attempts don't add the same bits twice.
        orderType = 0;
        if (disOneCheck.isChecked()){
            orderType += 1;
        }
        if (disTwoCheck.isChecked()){
            orderType += 2;
        }
        if (disThreeCheck.isChecked()){
            orderType += 4;
        }

        if (orderCount <=0 ){
            showWarnCookieBar("请输入正确的发放数量");
            return;
        }

        if (orderMoney <=0){
            showWarnCookieBar("请输入正确的面值");
            return;
        }

        // An entered minimum that converts to 0, such as 0 or 0.001, ends up here and is rejected
        // the same way as a missing choice.
        if (orderLimitMoney == 0 ){//必须
            showWarnCookieBar("请选择使用限制");
            return;
        }

        // Tells a never-picked date (0) apart from one that is earlier than the current timestamp
        // returned by DateUtil, and shows a different warning for each.
        if (orderTime == 0 || orderTime < DateUtil.getCurrentTimestampSss()){
            if (orderTime != 0){
                showWarnCookieBar("请选择正确的有效期");
            }else {
                showWarnCookieBar("请选择有效期");
            }
            return;
        }

        if (!disOneCheck.isChecked() && !disTwoCheck.isChecked() && !disThreeCheck.isChecked()){
            showWarnCookieBar("请选择使用范围");
            return;
        }

        // Money fields go out in hundredths and type as the scope bitmask.
        JSONObject object = new JSONObject();
        object.put("111", orderTime);
        object.put("count", orderCount);
        object.put("limitCount", orderLimitCount);
        object.put("limitMoney", orderLimitMoney);
        object.put("money", orderMoney);
        object.put("name", orderName);
        object.put("type", orderType);
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The caller receives RESULT_OK with extra name set to success before this screen
                // closes.
                progressSubscriber.dismissProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("name", "success");
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String errMsg) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        }, this, true, R.string.base_update);

        // The body is the JSON object's text, sent through the client returned by tokenClient.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        HttpMethods.getInstance().tokenClient().storeAddXingCoupon(progressSubscriber,requestBody);

    }

    /**
     * 选择有效期
     */
    private void showDatePopupWindow() {
        // Opens a popup anchored to the bottom of dis_ll that holds a wheel date picker; nothing
        // is stored until OK is pressed.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_choice_birthday_picker, null);
        final MyPopupWindow myPopupWindow = new MyPopupWindow.PopupWindowBuilder(this)
                .setWindow(getWindow())
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_sex_popup)
                .create()
                .showAtLocation(findViewById(R.id.dis_ll), Gravity.BOTTOM, 0, 0);
        final WheelDatePicker wheelDatePicker = (WheelDatePicker) view.findViewById(R.id.main_wheel_date);
        view.findViewById(R.id.ok_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the picked date in milliseconds and shows it in the expiry field as
                // yyyy-MM-dd.
                orderTime = wheelDatePicker.getCurrentDate().getTime();
                disTimeEdit.setText(DateUtil.timestampSss2DateString(orderTime,"yyyy-MM-dd"));
                myPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup, so any previously picked orderTime stays in place.
                myPopupWindow.dismiss();
            }
        });
    }


}
