/*
 * Shows whether each of two store promotions is on. Each line shows green "on" text or
 * theme-colored "off" text, based on JSON fetched from storeActiveMyInfoGet when data is set up.
 * Tapping a line opens its editor, ShopMainOneActivity or ShopMainTwoActivity, with the whole
 * response JSON. The status is fetched again when the editor returns a result intent.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;

public class ShopMianActivity extends BaseActivity {

    TextView mianOneTxt;
    LinearLayout mianOneLl;
    TextView mianTwoTxt;
    LinearLayout mianTwoLl;
    private int newUserActiveState;
    private int fullcutActiveState;
    private ProgressSubscriber progressSubscriber;
    /**
     * Full response kept for the editors; it stays null until the first fetch succeeds, so an
     * early tap passes a null extra.
     */
    private String jsonObjectStr;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_mian, R.string.mian_title, 0);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The fetch starts during data setup, and initView runs only after the response arrives.
        getInfo();
    }

    @Override
    protected void setUpView() {

    }

    private void getInfo() {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = JSON.parseObject(o.toString());
                jsonObjectStr = o.toString();
                // Missing keys read as 0 through getIntValue, so they show as off.
                newUserActiveState = jsonObject.getIntValue("newUserActiveState");
                fullcutActiveState = jsonObject.getIntValue("fullcutActiveState");
                progressSubscriber.dismissProgressDialog();
                // Only the value 1 counts as on; any other number falls to the off branch.
                initView();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("获取失败");
            }
        }, this, true, R.string.base_update);
        HttpMethods.getInstance().tokenClient().storeActiveMyInfoGet(progressSubscriber);
    }

    private void initView() {
        if (newUserActiveState == 1) {
            //开启状态
            mianOneTxt.setText("已开启");
            mianOneTxt.setTextColor(getResources().getColor(R.color.font_font_green_color));
        } else {
            mianOneTxt.setText("未开启");
            mianOneTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
        }

        if (fullcutActiveState == 1) {
            //开启状态
            mianTwoTxt.setText("已开启");
            mianTwoTxt.setTextColor(getResources().getColor(R.color.font_font_green_color));
        } else {
            mianTwoTxt.setText("未开启");
            mianTwoTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mian_one_ll:
                // The request codes 101 and 102 let onActivityResult tell the two editors apart.
                startActivityForResult(new Intent(this, ShopMainOneActivity.class).putExtra("jsonStr", jsonObjectStr), 101);
                break;
            case R.id.mian_two_ll:
                startActivityForResult(new Intent(this, ShopMainTwoActivity.class).putExtra("jsonStr", jsonObjectStr), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back finishes the editor without a result intent, so data is null and no
        // refetch happens; a successful save sends an intent and triggers one.
        if (requestCode == 101) {
            if (null != data) {
                getInfo();
            }
        } else if (requestCode == 102) {
            if (null != data) {
                getInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending fetch from touching views after the activity is destroyed.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
