/*
 * Runs a camera QR-code scanner that sends each non-empty scan result as an order-completion
 * request and then waits for the user before scanning again. The activity registers itself as the
 * ZBarView's delegate, so decoded text arrives in onScanQRCodeSuccess. From there, startRequest
 * sends the request, and the resulting tip dialog restarts spotting when it is dismissed. onStart
 * and onStop open and close the camera, while the two top-bar buttons toggle the flashlight and
 * close the screen.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;

import org.greenrobot.eventbus.EventBus;

public class QRCodeSacnActivity extends LauActivity implements QRCodeView.Delegate {

    @BindView(R.id.zbarview)
    ZBarView mQRCodeView;
    @BindView(R.id.tv_inputcode)
    TextView mTvInputcode;

    @BindView(R.id.top_openpicture)
    ImageView mTopOpenpicture;
    @BindView(R.id.top_mask)
    ImageView mTopMask;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_Amount)
    TextView mTvAmount;
    @BindView(R.id.ll_scan_help)
    LinearLayout mLlScanHelp;
    @BindView(R.id.capture_containter)
    RelativeLayout mCaptureContainter;
    /**
     * Holds the flashlight state that onViewClicked flips with each open or close call. It starts
     * false, so the first tap on the mask button opens the light.
     */
    boolean isLightOpen;

    @Override
    protected void init(final Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Spotting begins once here. Later restarts happen only after an empty result, or when a
        // dialog from startRequest is dismissed.
        mQRCodeView.startSpot();
        mQRCodeView.setDelegate(this);
    }

    @OnClick({R.id.top_mask, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_mask:
                if (isLightOpen) {
                    mQRCodeView.closeFlashlight();
                    isLightOpen = false;
                } else {
                    mQRCodeView.openFlashlight();
                    isLightOpen = true;
                }
                break;
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so it is released whenever the activity
        // stops being visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcodesacn;
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // For a non-empty result, spotting stays stopped until the request's dialog closes. For an
        // empty one, an error bar is shown and spotting restarts at once.
        if (EmptyUtils.isNotEmpty(result)) {
            mQRCodeView.stopSpot();
            KLog.json("扫描到的订单号为: " + result);
            startRequest(result);
            mQRCodeView.stopSpot();
        } else {
            showErrorCookieBar("扫描出错,请重新扫描");
            mQRCodeView.startSpot();
        }
        // Vibration happens for every delivered result, whether or not it was empty.
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }


    /**
     * 进行网络请求 通知取餐
     *
     * @param result
     */
    private void startRequest(String result) {
        // The request id 0 passed here is what the callback's case 0 matches. With any other id,
        // no dialog would appear and spotting would never be restarted.
        request(0, ApiClient.confirmCompletionOrder(result)
                , (what, response) -> {
                    if (response.isSucceed()) {
                        HttpEntity httpEntity = response.get();
                        final int status = httpEntity.getStatus();
                        switch (what) {
                            case 0:
                                // NavUtils.requestSuccess judges the server status. On success, a
                                // ToRefreshWrap event with code 3 goes to the default EventBus so
                                // listening screens can reload, and a success dialog is shown.
                                if (NavUtils.requestSuccess(status)) {
                                    EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新", 3));
                                    NavUtils.getSuccessTipDialog(this, "通知取餐成功", "请确认餐品已齐备").setOnDismissListener(dialog -> mQRCodeView.startSpot());
                                } else {
                                    // A server-side failure shows the server's own message, and
                                    // spotting resumes when that dialog is dismissed.
                                    NavUtils.getErrorTipDialog(this, httpEntity.getMessage()).setOnDismissListener(dialog -> mQRCodeView.startSpot());
                                }
                                break;
                        }
                    } else {
                        // A transport-level failure, where the response did not succeed, shows
                        // response.error() instead and resumes spotting the same way.
                        NavUtils.getErrorTipDialog(this, response.error()).setOnDismissListener(dialog -> mQRCodeView.startSpot());
                    }
                }
                , false, true
                , "正在通知取餐...");
    }
}
