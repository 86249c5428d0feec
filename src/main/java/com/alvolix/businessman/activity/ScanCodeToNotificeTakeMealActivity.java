/*
 * Runs an HMS Scan Kit camera view inside the rim frame, limited to a centred square, and hands
 * the first decoded value to the result screen as an order id. onCreate binds the views, computes
 * the scan box, builds the RemoteView, registers the torch-visibility and result callbacks, and
 * only then adds the view to the layout. Each lifecycle method forwards its event to the
 * RemoteView, which needs these calls to start and stop the camera. Taps toggle the torch, close
 * the screen or open manual entry of the order number.
 */
package com.alvolix.businessman.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.AutoScannerView;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class ScanCodeToNotificeTakeMealActivity extends Activity {
    @BindView(R.id.rim)
    FrameLayout mRim;
    @BindView(R.id.top_openpicture)
    ImageView mTopOpenpicture;
    @BindView(R.id.flashLightIv)
    ImageView mFlashLightIv;
    @BindView(R.id.backIv)
    ImageView mBackIv;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.sbt_manualInputCode)
    SuperButton mSbtManualInputCode;
    @BindView(R.id.autoScanner)
    AutoScannerView mAutoScannerView;
    private int mScreenWidth;
    private int mScreenHeight;
    // 扫描框的尺寸
    final int SCAN_FRAME_SIZE = 300;
    private RemoteView remoteView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scan_code_to_notifice_take_meal);
        ButterKnife.bind(this);
        //获取屏幕分辨率
        float density = getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        //屏幕宽
        mScreenWidth = displayMetrics.widthPixels;
        //屏幕高
        mScreenHeight = displayMetrics.heightPixels;

        // 计算扫描框区域
        Rect rect = new Rect();
        // Centres the square on the screen. Example: density 3 on a 1080×2340 screen gives a 900
        // px side, so left 90, right 990, top 720, bottom 1620.
        rect.left = mScreenWidth / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.right = mScreenWidth / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.top = mScreenHeight / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;

        // ALL_SCAN_TYPE accepts every barcode format the kit decodes, inside the box just
        // computed.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();

        // 手电筒可见时展示手电筒开关
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // The torch button is only ever shown here, never hidden again, so once visible it
                // stays.
                if (visible) {
                    mFlashLightIv.setVisibility(View.VISIBLE);
                }
            }
        });

        // 订阅扫码结果返回事件。
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // 处理扫码结果
                //判断结果不为空，且第一项是有效值
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String orgs = result[0].getOriginalValue();
                    handleDecode(orgs);
                }
            }
        });

        // 将扫码视图加载到FrameLayout
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRim.addView(remoteView, params);
    }

    /**
     * 处理解码
     *
     * @param msg 扫描到的内容
     */
    public void handleDecode(String msg) {
        KLog.json("扫描到的二维码为: " + msg);
        // From the scan callback msg is never empty, so the error branch only serves other
        // callers; it sends alert type 1 with a fixed message instead of an order number.
        if (ObjectUtils.isEmpty(msg)) {
            toScanCodeForGrabOrdersResultActivity(1, "订单号码异常,换笔订单试试吧!");
        } else {
            toScanCodeForGrabOrdersResultActivity(5, msg);
        }
    }

    private void toScanCodeForGrabOrdersResultActivity(int alertType, String msg) {
        Intent intent = new Intent(this, ScanCodeForGrabOrdersResultActivity.class);
        intent.putExtra("alertType", alertType);
        intent.putExtra("msg", msg);
        // The result screen passes dataType to the server, so scanned values are always sent as
        // order ids.
        intent.putExtra("dataType", "orderId");
        startActivity(intent);
    }

    /*以下设置销毁,暂停,重写的方法*/
    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the scanner so the camera follows the activity's
        // state.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @OnClick({R.id.flashLightIv, R.id.backIv, R.id.sbt_manualInputCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flashLightIv:
                // Both branches call switchLight, so each tap flips the torch whatever its current
                // state.
                if (remoteView.getLightStatus()) {
                    // 切换开关状态以控制手电筒
                    remoteView.switchLight();
                } else {
                    remoteView.switchLight();
                }
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.sbt_manualInputCode:
                toInputOrderNumberToGrabOrderActivity();
                break;
            default:
                break;
        }
    }


    /**
     * 跳转到输入订单号码的activity
     */
    private void toInputOrderNumberToGrabOrderActivity() {
        // Starts manual order-number entry; this scanner stays on the back stack beneath it.
        startActivity(new Intent(ScanCodeToNotificeTakeMealActivity.this,
                InputOrderNumberToNoticeToTakeMealActivity.class));
    }
}
