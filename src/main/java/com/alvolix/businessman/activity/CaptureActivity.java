package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

/**
 * 扫码通知取餐：用系统扫码工具（ZBar）扫描订单码，扫到的订单号交给
 * ScanCodeForGrabOrdersResultActivity 通知取餐；右上角可手动输入订单号。
 * <p>
 * When the Huawei scanner is chosen in ChoiceScanCodeEngineActivity ("1"), this screen hands
 * over to ScanCodeToNotificeTakeMealActivity at once.
 */
public class CaptureActivity extends FastTitleActivity implements QRCodeView.Delegate {

    private ZBarView mZBarView;
    private TextView mTvFlashLight;

    /**
     * The flashlight starts off; each tap on the switch turns it the other way.
     */
    private boolean mIsLightOpen;

    @Override
    public int getContentLayout() {
        return R.layout.activity_capture;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("扫码通知取餐")
                .setRightText("手动输入")
                .setOnRightTextClickListener(v -> startActivity(new Intent(mContext, InputOrderNumberToNoticeToTakeMealActivity.class)));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mZBarView = findViewById(R.id.zbarview_capture);
        mTvFlashLight = findViewById(R.id.tv_flashLight);
        if (!"0".equals(SPUtils.getInstance().getString(ConstantValues.ChoiceScanCodeEngine, "0"))) {
            startActivity(new Intent(mContext, ScanCodeToNotificeTakeMealActivity.class));
            finish();
            return;
        }
        mZBarView.setDelegate(this);
        mTvFlashLight.setOnClickListener(v -> switchFlashLight());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) {
            return;
        }
        // Paired with stopCamera in onStop: the camera is held only while the screen is seen, and
        // scanning resumes when the user comes back from the result screen.
        mZBarView.startCamera();
        mZBarView.showScanRect();
        mZBarView.startSpot();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        // Stopping the camera also turns the flashlight off, so the switch goes back to its off state.
        mIsLightOpen = false;
        mTvFlashLight.setText("轻触打开手电筒");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    private void switchFlashLight() {
        if (mIsLightOpen) {
            mZBarView.closeFlashlight();
            mTvFlashLight.setText("轻触打开手电筒");
        } else {
            mZBarView.openFlashlight();
            mTvFlashLight.setText("轻触关闭手电筒");
        }
        mIsLightOpen = !mIsLightOpen;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.json("扫描到的订单号为: " + result);
        if (ObjectUtils.isEmpty(result)) {
            showErrorCookieBar("扫描出错,请重新扫描");
            mZBarView.startSpot();
            return;
        }
        // Stops decoding so one code sends one notification; onStart resumes it.
        mZBarView.stopSpot();
        Intent intent = new Intent(this, ScanCodeForGrabOrdersResultActivity.class);
        intent.putExtra("alertType", 5);
        intent.putExtra("msg", result);
        // The result screen sends the scanned text as an order id.
        intent.putExtra("dataType", "orderId");
        startActivity(intent);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showErrorCookieBar("打开相机出错,请检查相机权限");
    }
}
