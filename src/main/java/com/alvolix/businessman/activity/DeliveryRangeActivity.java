/*
 * Shows the store's delivery settings: init fires one delivery-range request, and the reply's JSON
 * drives every view update. The free-freight amount and the dispatching team go into two fixed
 * rows. Then one inflated row per delivery area is appended to a container. currentType picks the
 * row text: 0 gives each area's start and dispatch price, while any other value pairs each area's
 * start price with one shared base-plus-increment distance tariff. The view fields are assigned by
 * DeliveryRangeActivity_ViewBinding.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.JsonUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.AreaFrightInfoBean;
import com.alvolix.businessman.entity.modle.DistanceFrightInfoBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.KmUtil;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class DeliveryRangeActivity extends LauActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.stv_deliveryTeamName)
    SuperTextView mStvDeliveryTeamName;
    @BindView(R.id.stv_DeliveryPrice)
    SuperTextView mStvDeliveryPrice;
    @BindView(R.id.ly_addView)
    LinearLayout mLyAddView;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deliveryrange;
    }


    private void initView() {
        mTitlebar.setTitle("配送范围").setOnLeftViewListener(view -> mActivity.finish());
        getDeliveryRangeRequest();
    }

    private void getDeliveryRangeRequest() {
        request(0, ApiClient.getDeliveryRangeRequest(), (what, result) -> {
            processServiceData(result);
        }, false, true);
    }

    private void processServiceData(Result<HttpEntity> result) {
        // The reply can arrive after the screen has begun closing; returning early keeps the
        // handler from writing into views that are being torn down.
        if (isFinishing()) return; //界面销毁
        if (result.isSucceed()) {
            // On success the raw JSON string inside the entity is read field by field; on failure
            // only an error bar is shown and no rows are added.
            setupView(result.get().getData());
        } else {
            showErrorCookieBar(result.error());
        }
    }

    private void setupView(String data) {
        // A missing key yields 0, which is still formatted and shown as the free-freight amount.
        int money = JsonUtils.getInt(data, "storeFreeFreightAmount", 0);//免费配额
        int storeAutoDispatch = JsonUtils.getInt(data, "storeAutoDispatch", 1);//第8位为1：达达配送；第0位为0：商家配送；否则同学快跑
        mStvDeliveryPrice.setRightString(KmUtil.getInstance().getMoney(money));
        // Bit 8 wins over bit 0: 256 or 257 both show the first team, 1 shows the third and 0 the
        // second; a missing key defaults to 1 and so shows the third.
        if (((storeAutoDispatch >> 8) & 1) == 1) {
            mStvDeliveryTeamName.setRightString("达达配送");
        } else {
            if ((storeAutoDispatch & 1) == 0) {
                mStvDeliveryTeamName.setRightString("商家配送");
            } else {
                mStvDeliveryTeamName.setRightString("同学快跑");
            }
        }
        int currentType = JsonUtils.getInt(data, "currentType");
        if (EmptyUtils.isNotEmpty(currentType)) {
            // Type 0 needs only areaFrightInfo; any other value also needs distanceFrightInfo.
            if (currentType == 0) {
                String strAreaFrightInfo = JsonUtils.getString(data, "areaFrightInfo");
                if (EmptyUtils.isNotEmpty(strAreaFrightInfo)) {
                    // The field holds a JSON string of its own, so Gson parses it a second time
                    // into the area bean.
                    AreaFrightInfoBean areaFrightInfoBean = new Gson().fromJson(strAreaFrightInfo, AreaFrightInfoBean.class);
                    List<AreaFrightInfoBean.DataBean> areaFrightInfoList = areaFrightInfoBean.getData();
                    if (EmptyUtils.isNotEmpty(areaFrightInfoList)) {
                        for (int i = 0; i < areaFrightInfoList.size(); i++) {
                            AreaFrightInfoBean.DataBean info = areaFrightInfoList.get(i);
                            // With a null parent the row's root layout params from XML are not
                            // applied; addView then gives it the container's default params.
                            View view = LayoutInflater.from(this).inflate(R.layout.item_deliveryrange, null);
                            TextView tv_serialNumber = view.findViewById(R.id.tv_serialNumber);
                            TextView tv_detail = view.findViewById(R.id.tv_detail);
                            // Rows are numbered from 1 in list order, so the third area is
                            // labelled with 3.
                            tv_serialNumber.setText("配送范围" + (i + 1));
                            tv_detail.setText("起送价" + NavUtils.changeF2Y(String.valueOf(info.getStartPrice())) + "元" + "   " + NavUtils.changeF2Y(String.valueOf(info.getDispatchPrice())) + "元 ");
                            mLyAddView.addView(view);
                        }
                    }
                }

            } else {
                String strDistanceFrightInfo = JsonUtils.getString(data, "distanceFrightInfo");
                String strAreaFrightInfo = JsonUtils.getString(data, "areaFrightInfo");
                // If either string is empty nothing is appended, even when area data exists.
                if (EmptyUtils.isNotEmpty(strDistanceFrightInfo) && EmptyUtils.isNotEmpty(strAreaFrightInfo)) {
                    AreaFrightInfoBean areaFrightInfoBean = new Gson().fromJson(strAreaFrightInfo, AreaFrightInfoBean.class);
                    List<AreaFrightInfoBean.DataBean> areaFrightInfoList = areaFrightInfoBean.getData();
                    // A null area list ends the loop at once, so no rows are added.
                    for (int i = 0; areaFrightInfoList != null && i < areaFrightInfoList.size(); i++) {
                        AreaFrightInfoBean.DataBean info = areaFrightInfoList.get(i);
                        // Every area row uses the same distance tariff; only the start price comes
                        // from the current area.
                        DistanceFrightInfoBean distanceFrightInfo = new Gson().fromJson(strDistanceFrightInfo, DistanceFrightInfoBean.class);
                        View view = LayoutInflater.from(this).inflate(R.layout.item_deliveryrange, null);
                        TextView tv_serialNumber = view.findViewById(R.id.tv_serialNumber);
                        TextView tv_detail = view.findViewById(R.id.tv_detail);
                        tv_serialNumber.setText("配送范围" + (i + 1));
                        // Distances are divided by 100 before formatting, so a baseDistance of 250
                        // is passed as 2.5; prices go through changeF2Y as strings.
                        String s = "起送价" + NavUtils.changeF2Y(String.valueOf(info.getStartPrice())) + "元" + "   " +
                                KmUtil.getInstance().getDistance(distanceFrightInfo.getBaseDistance() / 100.0F) + "公里内" +
                                NavUtils.changeF2Y(String.valueOf(distanceFrightInfo.getBasePrice())) + "元，";
                        // The increment clause follows the base clause: the text gives the start
                        // price, then the base distance with its price, then the per-step distance
                        // and price.
                        s = s + "每增加" + KmUtil.getInstance().getDistance(distanceFrightInfo.getAddDistance() / 100.0F) + "公里，增加" + NavUtils.changeF2Y(String.valueOf(distanceFrightInfo.getAddPrice())) + "元";

                        tv_detail.setText(s);
                        mLyAddView.addView(view);
                    }

                }
            }
        }
    }

}
