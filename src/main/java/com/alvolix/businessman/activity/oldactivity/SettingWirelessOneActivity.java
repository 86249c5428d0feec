/*
 * Shows the connected printer's name and two on/off switches whose state is loaded from the
 * server, and lets the user change them. Tapping a switch sends the opposite of its stored value,
 * and the stored value and icon change only after the request succeeds. Tapping the name row opens
 * SettingWirelessTwoActivity with request code 105, and the info is reloaded when that screen
 * returns data. The view fields are filled by SettingWirelessOneActivity_ViewBinding, and
 * setUpView uses them, so binding must happen before it. All three requests share the
 * progressSubscriber field, so a new request replaces the reference to the previous one.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.StarApplication;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;

public class SettingWirelessOneActivity extends BaseActivity {
    TextView settingNameTxt;
    LinearLayout settingLl;
    ImageView settingOneToggle;
    ImageView settingTwoToggle;
    private ProgressSubscriber progressSubscriber;
    /**
     * Last confirmed "autoprint" value: 1 shows ic_close_32, and anything else shows ic_begin_32.
     */
    private int oneTag = 0;
    /**
     * Last confirmed "isCloseVoice" value. 0 shows ic_begin_32, and any other value shows
     * ic_close_32.
     */
    private int twoTag = 0;
    private String printName = "";//已连接的打印机名字

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_setting_wireless_one, R.string.wireless_one_title, 0);
    }

    @Override
    protected void setUpView() {
        settingOneToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSettingOneToggle();
            }
        });
        settingTwoToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSettingTwoToggle();
            }
        });
    }

    private void setSettingOneToggle() {
        // Flip: a stored 0 sends 1, and any other value sends 0.
        int tag = 0;
        if (oneTag == 0) {
            tag = 1;
        }
        // Copied to a final local so the callback can read the value that was actually sent.
        final int sent = tag;
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Sets oneTag to what was sent. ic_close_32 marks 1 and ic_begin_32 marks
                // 0.
                if (sent == 1) {
                    oneTag = 1;
                    settingOneToggle.setBackgroundResource(R.drawable.ic_close_32);
                } else {
                    oneTag = 0;
                    settingOneToggle.setBackgroundResource(R.drawable.ic_begin_32);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
            }
        }, this, false);
        // On error nothing is updated, so the switch and oneTag keep their old state.
        HttpMethods.getInstance().tokenClient().printerBtnprint(progressSubscriber, tag);
    }

    private void setSettingTwoToggle() {
        int tag = 0;
        // Same flip as the first switch: 0 sends 1, and anything else sends 0.
        if (twoTag == 0) {
            tag = 1;
        }
        final int sent = tag;
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Same as the first toggle: twoTag is set to what was sent. twoTag 1 shows
                // ic_close_32 and 0 shows ic_begin_32.
                if (sent == 0) {
                    twoTag = 0;
                    settingTwoToggle.setBackgroundResource(R.drawable.ic_begin_32);
                } else {
                    twoTag = 1;
                    settingTwoToggle.setBackgroundResource(R.drawable.ic_close_32);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
            }
        }, this, false);
        // As with the first switch, a failed request leaves twoTag and its icon unchanged.
        HttpMethods.getInstance().tokenClient().printerSetVoice(progressSubscriber, tag);
    }

    @Override
    protected void setUpData(Bundle inState) {
        // The screen starts by loading the printer info; the result fills the name row and both
        // switches.
        getPrinterInfo();
    }

    private void getPrinterInfo() {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = JSONObject.parseObject(o.toString());
                initMethod(jsonObject, 1);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                initMethod(null, 0);
            }
        }, this, false);
        HttpMethods.getInstance().tokenClient().printerPrinterinfo(progressSubscriber);
    }

    /**
     * tag 1 means jsonObject holds a successful reply; tag 0 comes from the error path with a null
     * object, which only the else branch handles.
     */
    private void initMethod(JSONObject jsonObject, int tag) {
        if (tag == 1) {
            // Without a "number" key, printName is cleared and printWirelessTag is set to 0.
            if (jsonObject.containsKey("number")) {
                printName = jsonObject.getString("number");
                StarApplication.printWirelessTag = 1;
            } else {
                printName = "";
                StarApplication.printWirelessTag = 0;
            }
            settingNameTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
            settingNameTxt.setText(printName);

            // A missing key reads as 0 through getIntValue, so that switch shows ic_begin_32.
            oneTag = jsonObject.getIntValue("autoprint");
            twoTag = jsonObject.getIntValue("isCloseVoice");
            if (oneTag == 1) {
                settingOneToggle.setBackgroundResource(R.drawable.ic_close_32);
            } else {
                settingOneToggle.setBackgroundResource(R.drawable.ic_begin_32);
            }
            if (twoTag == 0) {
                settingTwoToggle.setBackgroundResource(R.drawable.ic_begin_32);
            } else {
                settingTwoToggle.setBackgroundResource(R.drawable.ic_close_32);
            }
        } else {
            // On failure printName is cleared, the global flag is set to 0 and "未连接" is shown,
            // while the switches keep whatever they showed before.
            printName = "";
            StarApplication.printWirelessTag = 0;
            settingNameTxt.setTextColor(getResources().getColor(R.color.font_theme_color));
            settingNameTxt.setText("未连接");
        }
    }

    public void onViewClicked() {
        // The current name is passed as "printNameTag" (empty when not connected), and 105 is the
        // code onActivityResult checks for.
        startActivityForResult(new Intent(SettingWirelessOneActivity.this, SettingWirelessTwoActivity.class).putExtra("printNameTag", printName), 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 105:
                // Reloads only if the second screen returned an Intent; backing out with no data
                // keeps the current display.
                if (data != null) {
                    getPrinterInfo();
                }
                break;
            default:
                break;
        }
    }
}
