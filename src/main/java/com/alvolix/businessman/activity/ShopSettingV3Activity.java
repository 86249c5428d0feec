/*
 * Shows a shop settings screen: it sets up the title bar, loads the printer auto-print flag and
 * the shop's business hours from the server, and opens other setting screens when their rows are
 * clicked. Row clicks arrive through the binding class, which calls onViewClicked. The auto-print
 * switch instead gets its own listeners once the printer setting loads. Toggling that switch sends
 * an update, and a failed update restores the switch, with the startSave flag keeping that restore
 * from sending a second request. Business hours come from the first entry of the shop's opening
 * list, or from the result of the hours screen.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.oldactivity.ShopBannerActivity;
import com.alvolix.businessman.activity.oldactivity.ShopPlugActivity;
import com.alvolix.businessman.activity.oldactivity.ShopShowActivity;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.alvolix.businessman.utils.commonutils.ClickUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.alvolix.businessman.utils.until.TimeUtil;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class ShopSettingV3Activity extends LauActivity {

    /**
     * View fields filled by ShopSettingV3Activity_ViewBinding; they are null until that binding
     * runs and again after its unbind().
     */
    SuperTextView mStvFunctionSetting;
    SuperTextView mStvPrinterSetting;
    SuperTextView mStvPrintNumber;
    SuperTextView mStvDeliveryRange;
    SuperTextView mStvDeliveryType;
    SuperTextView mStvShopIntroduction;
    SuperTextView mStvShopOpenUp;
    LinearLayout mLyAoubtShopSetting;
    LinearLayout mLyFunctionSetting;

    SuperTextView mStvAutoPrint;
    SuperTextView mStvPeisongfei;
    TitleBar mTitlebar;
    SuperTextView mStvBusinessHours;
    /**
     * Holds the last auto-print value read or sent; setUpView reads this field rather than its
     * data argument.
     */
    private String mXinlianfuSwitch;
    private String mNoDistributionFee;
    /**
     * Request code for the shop info call; the other calls in this class pass 0 or 1.
     */
    private static final int GETSHOPINFODATA = 10001;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopsettingv2;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The left title-bar view only finishes the activity; no result is set.
        mTitlebar.setTitle("店铺设置")
                .setOnLeftViewListener(view -> mActivity.finish());

        initData();
    }

    //    mNoDistributionFee  是否免配送费（1：否 2：是）
    private void updateIsNoDistributionFee(boolean isNoDistributionFee) {
        // The attempted value is stored in mNoDistributionFee before the request, so the field
        // keeps it even if the call fails.
        if (isNoDistributionFee)
            mNoDistributionFee = "2";
        else
            mNoDistributionFee = "1";

        // On failure the error is shown, startSavePeisongfei is cleared and mStvPeisongfei is
        // flipped back, undoing the user's toggle on screen.
        request(1, ApiClient.updateIsNoDistributionFeeRequest(mNoDistributionFee), (code, result) -> {
            if (result.isSucceed()) {
                showSuccessCookieBar("设置成功");
                startSavePeisongfei = true;
            } else {
                showErrorCookieBar(result.error());
                startSavePeisongfei = false;
                mStvPeisongfei.setSwitchIsChecked(!mStvPeisongfei.getSwitchIsChecked());
            }
        }, true, false);
    }

    private void initData() {
        // The two calls update separate views, so neither depends on the other's response.
        getPrinterInfo();
        getShopInfoData();
    }

    private void getPrinterInfo() {
        request(0, ApiClient.getPrinterAutoPrintSettingInfoRequest(), (code, result) -> {
            if (result.isSucceed()) {
                String data = ((HttpEntity) result.get()).getData();
                // A missing key falls back to "0", so a response without the field shows
                // auto-print as on.
                mXinlianfuSwitch = JsonUtils.getString(data, "xinlianfu", "0");
                setUpView(mXinlianfuSwitch, 1);
            } else {
                // On failure the switch is shown off and this class attaches no listeners to it,
                // so nothing here sends an update for it.
                setUpView(null, 0);
            }
        }, false, false);
    }

    /**
     * Gates the next checked-change callback: when false, the listener skips the server update
     * once and resets the flag to true. updateIsNoDistributionFee sets startSavePeisongfei in the
     * same way.
     */
    boolean startSavePeisongfei = true;
    boolean startSave = true;

    private void setUpView(String data, int code) {
        // Code 1 means the setting loaded; mXinlianfuSwitch must already be set, because equals is
        // called on it.
        if (code == 1) {
            // The initial state is set before the listeners are attached, so loading does not send
            // an update. For example, "0" checks the switch, and "1" or any other value clears it.
            if (mXinlianfuSwitch.equals("0"))
                mStvAutoPrint.setSwitchIsChecked(true);
            else
                mStvAutoPrint.setSwitchIsChecked(false);

            // A tap on the row flips the switch; the checked-change listener below then sends the
            // new value.
            mStvAutoPrint.setOnSuperTextViewClickListener((superTextView) -> {
                superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked());
            }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
                mStvAutoPrint.setSwitchIsChecked(isChecked);
                // a failed update flips the switch back without sending another request
                if (startSave)
                    updateAutoPrint(isChecked);
                // Reset after every change, so only the one change caused by a failed update is
                // skipped.
                startSave = true;
            });

        } else
            mStvAutoPrint.setSwitchIsChecked(false);


    }


    //    xinlianfu  是否开启自动打印（0：开启，1：关闭）
    private void updateAutoPrint(boolean isAutoPrint) {
        // mXinlianfuSwitch is updated before the request, so after a failure it holds the rejected
        // value rather than the server's value.
        if (isAutoPrint)
            mXinlianfuSwitch = "0";
        else
            mXinlianfuSwitch = "1";
        request(1, ApiClient.updateAutoPrintRequest(mXinlianfuSwitch), (code, result) -> {
            if (result.isSucceed()) {
                showSuccessCookieBar("设置成功");
                startSave = true;
            } else {
                showErrorCookieBar(result.error());
                // startSave is cleared before the switch is flipped back, because that flip
                // reaches the change listener again.
                startSave = false;
                mStvAutoPrint.setSwitchIsChecked(!mStvAutoPrint.getSwitchIsChecked());
            }
        }, true, false);
    }

    /**
     * Dispatches row clicks by view id; an id with no case here, such as stv_printNumber, does
     * nothing. Each navigation except business hours also requires ClickUtils.isSingle() to return
     * true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_businessHours:
                // Request code 102 pairs with onActivityResult, which fills this row from the
                // returned name extra.
                startActivityForResult(new Intent(this, BusinessHoursTimeSettingActivity.class), 102);
                break;
            case R.id.stv_functionSetting:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(ShopPlugActivity.class);
                break;

            case R.id.stv_printerSetting:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(PrinterManagedActivity.class);
                break;
            case R.id.stv_deliveryRange:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(DeliveryRangeActivity.class);
                break;
            case R.id.stv_deliveryType:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(DeliveryTypeActivity.class);
                break;
            case R.id.stv_shopIntroduction:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(ShopShowActivity.class);
                break;
            case R.id.stv_shopOpenUp:
                if (ClickUtils.isSingle())
                    ActivityUtils.startActivity(ShopBannerActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent updates the label, and a null
        // name extra is passed on as is.
        if (requestCode == 102 && data != null) {
            String name = data.getStringExtra("name");
            mStvBusinessHours.setRightString(name);
        }
    }


    private void setUpBusinessHoursView(ShopInfo data) {
        // When the shop info or its opening list is empty, nothing changes and the row keeps its
        // current text.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getOpeninfos())) {
            // Only the first entry of the parsed array is shown, and it is cast to JSONObject, so
            // an element that is not an object throws.
            JSONArray arr = JSON.parseArray(data.getOpeninfos());
            if (arr.size() > 0) {
                JSONObject jo = (JSONObject) arr.get(0);
                jo.getString("openStartTime");
                String businessHoursInfo = "";
                businessHoursInfo = businessHoursInfo + TimeUtil.formatBusinessTime(jo.getString("openStartTime"),
                        jo.getString("openEndTime"));

                mStvBusinessHours.setRightString(businessHoursInfo);

            } else {
                // An empty array shows the all-day label instead of a time range.
                mStvBusinessHours.setRightString("全天");
            }
        }
    }

    //    获取店铺信息并显示营业时间
    private void getShopInfoData() {
        // Failures are ignored, which leaves the business-hours row as it was.
        request(GETSHOPINFODATA, ApiClient.getShopInfoRequestNew(), (code, result) -> {
            if (result.isSucceed()) {
                String data = ((HttpEntity) result.get()).getData();
                ShopInfo shopInfo = JSON.parseObject(data, ShopInfo.class);
                setUpBusinessHoursView(shopInfo);
            }
        }, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
