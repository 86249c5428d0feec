/*
 * Shows and edits a printer's link status, an auto-print switch and a payment-sound switch. init
 * asks for the printer info (request type 0) before the title bar is set up. The shared
 * httpCallback routes each response by its request type to setUpView or to a success or error bar.
 * setUpView fills the status row and switches, and attaches the switch listeners only when the
 * info loads. Tapping the status row opens an add or delete screen, and a successful return
 * reloads the info.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.StarApplication;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.OnTitleBarLeftListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class GprsPrinterSettingActivity extends LauActivity {
    TitleBar mTitlebar;
    SuperTextView mStvPrinterLinkStatus;
    SuperTextView mStvAutoPrint;
    SuperTextView mStvPrintRing;
    LinearLayout mLyContent;
    /**
     * Holds the linked printer's number, or the not-connected label. The status row shows it, and
     * onViewClicked compares the row text with that label.
     */
    private String mPrintName = "未连接";
    /**
     * Server value for the payment sound: 0 while the switch is on and 1 while it is off, as read
     * from isCloseVoice in setUpView.
     */
    private int mPayRing;
    /**
     * True only while the sound switch is being flipped back in code, so its change listener does
     * not send another update.
     */
    private boolean mIgnorePayRingChange;
    /**
     * Auto-print value, using the same 0 for on and 1 for off mapping that setUpView reads from
     * autoprint.
     */
    private int mAutoPrint;
    private boolean mIgnoreAutoPrintChange;

    @Override
    protected void init(Bundle savedInstanceState) {
        //获取打印机信息
        getPrinterInfoData();
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("GPRS打印机").setOnLeftViewListener(new OnTitleBarLeftListener() {
            @Override
            public void onLeftClick(View view) {
                mActivity.finish();
            }
        });
    }

    /**
     * 更新打印机付款声音
     */
    private void updatePrinterPayRing(boolean checked) {
        // Checked maps to 0 and unchecked to 1, matching how setUpView reads the server value. For
        // example, turning the sound off sends 1.
        if (checked) {
            mPayRing = 0;
        } else {
            mPayRing = 1;
        }
        // Sent as request type 2. httpCallback shows the result and flips the switch back if the
        // status is refused or the call fails.
        request(2, ApiClient.updatePrinterPayRingRequest(mPayRing), httpCallback, false, false);
    }

    /**
     * 更新自动打印
     */
    private void updateAutoPrint(boolean checked) {
        // Only stores the mapped value here. For example, turning the switch on stores 0.
        if (checked) {
            mAutoPrint = 0;
        } else {
            mAutoPrint = 1;
        }
    }

    /**
     * One callback serves every request of this screen. requestType tells which call answered: 0
     * for the info load, 1 for auto-print and 2 for the sound.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int requestType, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                int status = httpEntity.getStatus();
                JSONObject data;
                String message;
                switch (requestType) {
                    case 0:
                        // A successful status passes the parsed data to setUpView. Any other
                        // status shows the not-connected state.
                        if (NavUtils.requestSuccess(status)) {
                            data = JSONObject.parseObject(httpEntity.getData());
                            setUpView(data, 1);
                        } else {
                            setUpView(null, 0);
                        }
                        break;
                    case 1:
                        if (NavUtils.requestSuccess(status)) {
                            showSuccessCookieBar("设置成功");
                        } else {
                            message = httpEntity.getMessage();
                            showErrorCookieBar(message);
                            // With the flag set, the change listener ignores this flip, so
                            // restoring the earlier switch state does not send a new update.
                            mIgnoreAutoPrintChange = true;
                            mStvAutoPrint.setSwitchIsChecked(!mStvAutoPrint.getSwitchIsChecked());
                            mIgnoreAutoPrintChange = false;
                        }
                        break;
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            showSuccessCookieBar("设置成功");
                        } else {
                            message = httpEntity.getMessage();
                            showErrorCookieBar(message);
                            mIgnorePayRingChange = true;
                            mStvPrintRing.setSwitchIsChecked(!mStvPrintRing.getSwitchIsChecked());
                            mIgnorePayRingChange = false;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // On a failed call, the info load falls back to not-connected. Each update reverts
                // its switch behind its guard flag, then shows the error.
                switch (requestType) {
                    case 0:
                        KLog.json(result.error());
                        setUpView(null, 0);
                        break;
                    case 1:
                        mIgnoreAutoPrintChange = true;
                        mStvAutoPrint.setSwitchIsChecked(!mStvAutoPrint.getSwitchIsChecked());
                        mIgnoreAutoPrintChange = false;
                        showErrorCookieBar(result.error());
                        break;
                    case 2:
                        mIgnorePayRingChange = true;
                        mStvPrintRing.setSwitchIsChecked(!mStvPrintRing.getSwitchIsChecked());
                        mIgnorePayRingChange = false;
                        showErrorCookieBar(result.error());
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 获取打印机信息
     */
    private void getPrinterInfoData() {
        request(0, ApiClient.getPrinterInfoRequest(), httpCallback, false, true, "正在获取信息,请稍等...");
    }

    /**
     * j picks the branch: 1 fills the view from data, and any other value resets to not-connected.
     * data is read only when j is 1.
     */
    private void setUpView(JSONObject data, int j) {
        if (j == 1) {
            // Without a number, the previous mPrintName stays and the shared wireless tag is left
            // unchanged.
            if (data.containsKey("number")) {
                mPrintName = data.getString("number");
                StarApplication.printWirelessTag = 1;
            }
            mStvPrinterLinkStatus.setRightString(mPrintName);
            mAutoPrint = data.getIntValue("autoprint");
            mPayRing = data.getIntValue("isCloseVoice");
            // A value of 0 means on. For example, autoprint 0 checks the switch and 1 unchecks it;
            // isCloseVoice works the same way for the sound switch.
            if (mAutoPrint == 0) {
                mStvAutoPrint.setSwitchIsChecked(true);
            } else {
                mStvAutoPrint.setSwitchIsChecked(false);
            }
            if (mPayRing == 0) {
                mStvPrintRing.setSwitchIsChecked(true);
            } else {
                mStvPrintRing.setSwitchIsChecked(false);
            }
            // Listeners are attached only in this branch, after the switches have their loaded
            // state. Tapping the row toggles the switch, which then reaches the change listener.
            mStvAutoPrint.setOnSuperTextViewClickListener(superTextView -> superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked()))
                    .setSwitchCheckedChangeListener((switchButton, isChecked) -> {
                mStvAutoPrint.setSwitchIsChecked(isChecked);
                if (!mIgnoreAutoPrintChange) {
                    updateAutoPrint(isChecked);
                }
            });
            mStvPrintRing.setOnSuperTextViewClickListener(superTextView -> superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked()))
                    .setSwitchCheckedChangeListener((switchButton, isChecked) -> {
                mStvPrintRing.setSwitchIsChecked(isChecked);
                if (!mIgnorePayRingChange) {
                    updatePrinterPayRing(isChecked);
                }
            });
        } else {
            // Clears the shared wireless tag and locks both switches off, so nothing can be
            // changed while no printer is linked.
            mPrintName = "未连接";
            StarApplication.printWirelessTag = 0;

            mStvPrinterLinkStatus.setRightString(mPrintName);
            mStvAutoPrint.setSwitchIsChecked(false);
            mStvPrintRing.setSwitchIsChecked(false);
            mStvAutoPrint.setSwitchClickable(false);
            mStvPrintRing.setSwitchClickable(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gprsprintersetting;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_printerLinkStatus:
                // The not-connected label opens the add screen, and any other text opens the
                // delete screen with the number as printNo. Both use request code 105.
                if (mStvPrinterLinkStatus.getRightString().equals("未连接")) {
                    startActivityForResult(new Intent(GprsPrinterSettingActivity.this, AddYiLianYunPrinterActivity.class), 105);
                } else {
                    startActivityForResult(new Intent(GprsPrinterSettingActivity.this, DeleteGprsPrinterActivity.class)
                            .putExtra("printNo", mPrintName), 105);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 105:
                // Request code 105 covers both the add and delete screens. The info is reloaded
                // when either reports success (the add screen returns no Intent); leaving with
                // back keeps the current view.
                if (resultCode == RESULT_OK) {
                    getPrinterInfoData();
                }
                break;
            default:
                break;
        }
    }
}
