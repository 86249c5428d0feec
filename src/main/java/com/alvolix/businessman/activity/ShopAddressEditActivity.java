/*
 * Lets the user build a shop address from a location picked on a map plus a typed detail line, and
 * returns it to the caller. Choosing from the map first runs a coarse location permission check,
 * then starts ChoiceAddressFromMapAreaActivity with request code 101; its result fills the map
 * text, coordinates and region names. Submit requires both the map text and the detail text, then
 * puts the coordinates, region names and combined address into the result intent and finishes.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class ShopAddressEditActivity extends FastTitleActivity {

    @BindView(R.id.tv_choiceFromMap)
    TextView mTvChoiceFromMap;
    @BindView(R.id.et_detailAddress)
    EditText mEtDetailAddress;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    private static final int REQUEST_CODE_PERMISSION = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    private String mAreaTitle;
    private String mAreaInfo;
    private String mChoiceFromMap;
    private String mDetailAddress;
    /**
     * Stay 0 until a map result arrives, and onActivityResult also falls back to 0 when the extra
     * is missing.
     */
    private double mAddressGisLong;
    private double mAddressGisLat;
    private String mCountry;
    private String mProvince;
    private String mCity;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("地址编辑");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shopaddressedit;
    }

    @OnClick({R.id.tv_choiceFromMap, R.id.sbt_submit})
    public void onViewClicked(View view) {
        if (!NavUtils.isSingleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_choiceFromMap:
                initPermission();
                break;
            case R.id.sbt_submit:
                // Both texts are read at submit time, so edits to the detail field up to the tap
                // count.
                mChoiceFromMap = mTvChoiceFromMap.getText().toString();
                mDetailAddress = mEtDetailAddress.getText().toString();
                // The map check runs first, so with both fields empty only the location warning
                // shows.
                if (EmptyUtils.isEmpty(mChoiceFromMap)){
                    showWarnCookieBar(getString(R.string.area_edit_location_no));
                }else if (EmptyUtils.isEmpty(mDetailAddress)){
                    showWarnCookieBar(getString(R.string.area_edit_info_no));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("addressGisLong", mAddressGisLong);
                    intent.putExtra("addressGisLat",mAddressGisLat);
                    intent.putExtra("map_area_country",mCountry);
                    intent.putExtra("map_area_city",mCity);
                    intent.putExtra("map_area_province",mProvince);
                    // Joined with no separator: map text "West Road" and detail "Room 5" give
                    // "West RoadRoom 5".
                    intent.putExtra("addressInfo",mChoiceFromMap + mDetailAddress);
                    // The caller gets RESULT_OK with these extras only when both checks pass;
                    // otherwise the screen stays open and nothing is returned.
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }


    private void initPermission() {
        HiPermission.create(this).checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionCallback() {

            @Override
            public void onClose() {
            }

            @Override
            public void onFinish() {
                // The map screen is opened from both onFinish and onGuarantee; onClose and onDeny
                // leave this screen as it is.
                ActivityUtils.startActivityForResult(mContext, ChoiceAddressFromMapAreaActivity.class, 101);
            }

            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
                ActivityUtils.startActivityForResult(mContext, ChoiceAddressFromMapAreaActivity.class, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data leave the earlier choice in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 101 has to match the request code used in initPermission's callbacks.
                case 101:
                    mAreaTitle = data.getStringExtra("map_area_title");
                    mAreaInfo = data.getStringExtra("map_area_info");
                    mTvChoiceFromMap.setText(data.getStringExtra("map_area_info"));

                    mAddressGisLong = data.getDoubleExtra("map_area_longitude",0);
                    mAddressGisLat = data.getDoubleExtra("map_area_latitude",0);
                    mCity = data.getStringExtra("map_area_city");
                    mProvince = data.getStringExtra("map_area_province");
                    // mCountry is read from the map_area_ad extra, but submit returns it under
                    // map_area_country.
                    mCountry = data.getStringExtra("map_area_ad");
                    break;
            }
        }
    }
}
