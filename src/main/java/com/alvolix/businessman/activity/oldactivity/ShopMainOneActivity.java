/*
 * Edits a new-user reduction setting: an on/off switch plus an amount. A JSON string extra
 * prefills the switch and the amount, and on save the state and the amount times 100 are posted as
 * JSON through the token client. Success returns RESULT_OK with tag "ok" and closes the screen;
 * failure shows an error and stays. The progressSubscriber field is shared by both callbacks and
 * unsubscribed in onDestroy.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.until.KmUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopMainOneActivity extends BaseActivity {
    @BindView(R.id.one_toggle)
    ToggleButton oneToggle;
    @BindView(R.id.one_edit)
    EditText oneEdit;
    @BindView(R.id.one_save_txt)
    TextView oneSaveTxt;
    @BindView(R.id.dis_money_ll)
    LinearLayout disMoneyLl;

    private String jsonObjectStr;
    /**
     * 开关状态
     * 0  关
     * 1  开
     */
    private int newUserActiveState;
    /*
     * 抵扣金额
     */
    private float newUserReductionAmount;
    /**
     * Set to 1 or 0 by the switch listener; stays -1 until the user toggles.
     */
    private int oneTag = -1;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_main_one, R.string.mian_one_title, 0);
    }

    @Override
    protected void setUpView() {
        // Prefilling happens only when the caller passed a non-empty jsonStr extra; otherwise the
        // switch keeps its layout default.
        jsonObjectStr = getIntent().getStringExtra("jsonStr");
        if (!TextUtils.isEmpty(jsonObjectStr)) {
            initView();
        }
        // Registered after initView, so the setChecked calls there do not reach this listener.
        oneToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    oneTag = 1;
                    disMoneyLl.setVisibility(View.VISIBLE);
                } else {
                    oneTag = 0;
                    disMoneyLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    private void initView() {
        JSONObject jsonObject = JSON.parseObject(jsonObjectStr);
        // getIntValue yields 0 for a missing key, so an absent state shows the switch off.
        newUserActiveState = jsonObject.getIntValue("newUserActiveState");
        if (newUserActiveState == 1) {
            //开
            oneToggle.setChecked(true);
            disMoneyLl.setVisibility(View.VISIBLE);
            // The stored int is turned into a money string by KmUtil and parsed to a float, so the
            // field shows float form, e.g. a string "5" appears as 5.0.
            String str = KmUtil.getInstance().getMoney(jsonObject.getIntValue("newUserReductionAmount"));
            newUserReductionAmount = Float.parseFloat(str);
            oneEdit.setText("" + newUserReductionAmount);
        } else {
            //关
            oneToggle.setChecked(false);
            disMoneyLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.one_save_txt})
    public void onViewClicked() {
        // Three cases: switch on with an empty amount warns and sends nothing; switch on with text
        // sends state 1 and the scaled amount; switch off sends state 0 and amount 0.
        if (oneToggle.isChecked() && TextUtils.isEmpty(oneEdit.getText().toString())) {
            showWarnCookieBar("请输入金额");
        } else if (oneToggle.isChecked()) {
            float number = Float.parseFloat(oneEdit.getText().toString());
            // Multiplies by 100 and truncates toward zero, e.g. 5.5 becomes 550.
            int s = (int) (number * 100);
            updateMethod(1, s);
        } else {
            updateMethod(0, 0);
        }
    }


    private void updateMethod(int tag, int num) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newUserActiveState", tag);
        jsonObject.put("newUserReductionAmount", num);
        // Stored in the field before the request so both callbacks can dismiss its dialog and
        // onDestroy can unsubscribe it.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                progressSubscriber.dismissProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("tag","ok");
                setResult(RESULT_OK,intent);
                showSuccessCookieBar("修改成功");
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        }, this, true, R.string.base_update);
        // The body is the JSON text, sent as application/json in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        HttpMethods.getInstance().tokenClient().storeActiveMyInfoMdf(progressSubscriber, body);
    }

    private ProgressSubscriber progressSubscriber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a save has been attempted; otherwise the pending subscription is ended as the
        // screen goes away.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
