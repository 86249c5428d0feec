/*
 * Registers a printer from a terminal number and a secret, which the user types in or fills by
 * scanning a QR code with HMS Scan Kit. The "type" intent extra is read before the layout and
 * decides whether the secret row is shown and how scanned text is parsed. The scan result arrives
 * in onActivityResult, is parsed by type and written into the two inputs. Submit checks the
 * inputs, then sends addPrinterRequest through CallServer; on success it shows a message, sets
 * RESULT_OK and finishes two seconds later.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class AddPrinterActivity extends FastTitleActivity {

    @BindView(R.id.et_printerNumber)
    RadiusEditText mEtPrinterNumber;

    @BindView(R.id.ly_printerNumber)
    LinearLayout mLyPrinterNumber;

    @BindView(R.id.et_printerSecretCode)
    RadiusEditText mEtPrinterSecretCode;

    @BindView(R.id.ly_printerSecretCode)
    LinearLayout mLyPrinterSecretCode;

    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    // Printer type passed in through the intent extra "type"
    private int mType;

    /**
     * Last values parsed from a type 3 or type 5 scan; the submit path reads the text fields, not
     * these.
     */
    private String mMachineCode = "";
    private String mMsign = "";

    /**
     * Marks the scan launch so onActivityResult can pick out its result.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 10000;

    /**
     * 获取布局
     *
     * @return layout
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_addprinter;
    }

    @Override
    public void beforeSetContentView() {
        // The intent must carry extras; a missing "type" key reads as 0, which matches no branch
        // in the type checks.
        mType = getIntent().getExtras().getInt("type");
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Types 1, 3 and 5 show the secret row and type 4 hides it; any other type leaves the
        // layout's default visibility.
        if (3 == mType || 5 == mType || 1 == mType) {
            mLyPrinterSecretCode.setVisibility(View.VISIBLE);
        } else if (4 == mType) {
            mLyPrinterSecretCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        // The right-hand title text starts the QR scanner.
        titleBarView
                .setTitleMainText("添加打印机")
                .setRightText("扫码添加")
                .setOnRightTextClickListener(v -> openScan(v));
    }

    public void openScan(View v) {
        // Opens the scan screen; its result returns to onActivityResult under
        // REQUEST_CODE_SCAN_ONE.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE,
                new HmsScanAnalyzerOptions.Creator().create());
    }

    private void processQRCodeData(String code) {
        // A type with no case here ignores the scanned code without any message.
        switch (mType) {
            case 1:
                // Type 1 expects JSON with "machineCode" and "msign"; if either is empty the
                // inputs are left unchanged.
                String machineCode = JsonUtils.getString(code, "machineCode");
                String msign = JsonUtils.getString(code, "msign");
                if (ObjectUtils.isEmpty(machineCode) || ObjectUtils.isEmpty(msign)) {
                    showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                    break;
                }
                mEtPrinterNumber.setText("");
                mEtPrinterSecretCode.setText("");
                mEtPrinterNumber.setText(machineCode);
                mEtPrinterSecretCode.setText(msign);
                break;
            case 3:
                try {
                    // Query string holds two parameters whose values start after a two-character prefix
                    if (code.contains("?")) {
                        String substring = code.substring(code.lastIndexOf("?") + 1);
                        // Example: "x/p?a=123&b=456" leaves "a=123&b=456" after the last '?';
                        // splitting on '&' and dropping two characters gives "123" and "456".
                        mMachineCode = substring.split("&")[0].substring(2);
                        mMsign = substring.split("&")[1].substring(2);
                        mEtPrinterNumber.setText("");
                        mEtPrinterSecretCode.setText("");
                        mEtPrinterNumber.setText(mMachineCode);
                        mEtPrinterSecretCode.setText(mMsign);
                        NavUtils.setEtSelection(mEtPrinterNumber);
                        NavUtils.setEtSelection(mEtPrinterSecretCode);
                    } else {
                        showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                    }
                } catch (Throwable e) {
                    showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                }
                break;
            case 4:
                // Type 4 takes the whole code as the terminal number only if it is numeric, and it
                // blanks the secret field.
                if (NavUtils.isNumeric(code)) {
                    mEtPrinterNumber.setText("");
                    mEtPrinterSecretCode.setText("");
                    mEtPrinterNumber.setText(code);
                    NavUtils.setEtSelection(mEtPrinterNumber);
                } else {
                    showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                }
                break;
            case 5:
                try {
                    // Example: "AB12:xyz" gives "AB12" and "xyz"; "AB12:" splits to one element,
                    // so split[1] throws and the catch reports the failure; any part after a
                    // second ':' is ignored.
                    if (code.contains(":")) {
                        // Format: machine code and key separated by ':'
                        String[] split = code.split(":");
                        mMachineCode = split[0];
                        mMsign = split[1];
                        mEtPrinterNumber.setText("");
                        mEtPrinterSecretCode.setText("");
                        mEtPrinterNumber.setText(mMachineCode);
                        mEtPrinterSecretCode.setText(mMsign);
                        NavUtils.setEtSelection(mEtPrinterNumber);
                        NavUtils.setEtSelection(mEtPrinterSecretCode);
                    } else {
                        showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                    }
                } catch (Throwable e) {
                    showErrorCookieBar("扫码添加打印机失败。请手动输入！");
                }
                break;
        }
    }

    @OnClick(R.id.sbt_submit)
    public void onClick(View v) {
        // Only the submit button is bound to this handler.
        if (v.getId() == R.id.sbt_submit) {
            String printerNumber = mEtPrinterNumber.getText().toString();
            String printerSecretCode = mEtPrinterSecretCode.getText().toString();
            // The terminal number is required for every type; the secret is required only for type
            // 3.
            if (ObjectUtils.isEmpty(printerNumber)) {
                showWarnCookieBar("请输入终端号");
                return;
            }
            if (3 == mType && ObjectUtils.isEmpty(printerSecretCode)) {
                showWarnCookieBar("请输入密钥");
                return;
            }
            savePrinter(printerNumber, printerSecretCode);
        }
    }

    private void savePrinter(String printerNumber, String printerSecretCode) {
        // The printer type is sent along with both values, so the request matches the fields that
        // were shown.
        LauEntityRequest request = ApiClient.addPrinterRequest(printerNumber, printerSecretCode, mType);
        CallServer.getInstance().request(0, mContext, request, (what, response) -> {
            // The response is ignored once the activity is finishing, so no UI runs on a closing
            // screen.
            if (isFinishing()) return;
            if (response.isSucceed()) {

                showSuccessCookieBar("添加成功");

                // The delay keeps the success message visible for two seconds before the screen
                // returns RESULT_OK to its caller.
                ViewUtils.runOnUiThreadDelayed(() -> {
                    setResult(RESULT_OK);
                    finish();
                }, 2000L);

            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在添加打印机,请稍等...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, null data and results from other requests are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCAN_ONE) {
            // The scan result is read from the "SCAN_RESULT" extra, and its original value is the
            // raw decoded text passed to the parser.
            HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
            processQRCodeData(hmsScan.getOriginalValue());
        }
    }
}
