/*
 * Screen for picking an address from the current location, then returning it to the caller.
 * initView forwards the map's creation and lets the segmented buttons set the map type. It then
 * starts a one-shot, high-accuracy AMap location request. Each successful fix is stored in
 * mLocation and turned into up to four distinct nearby places in mNearbyPlaces. refreshList
 * filters those by the typed keyword into mAdapter. Tapping a row or the located address sends the
 * place back as result extras and finishes the screen.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.map.SegmentedGroup;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：定位当前位置，列出附近的地点（兴趣点、楼宇、街道门牌、详细地址），也可输入地址；
 * 选中后把地址和经纬度返回给调用者（extras: map_area_title, map_area_info, map_area_longitude,
 * map_area_latitude, map_area_province, map_area_city, map_area_ad）。
 * <p>
 * The views are bound by ChoiceAddressFromMapAreaActivity_ViewBinding; the segmented buttons
 * switch the map type.
 */
public class ChoiceAddressFromMapAreaActivity extends FastTitleActivity {

    /**
     * These view fields are not assigned in this class, and initView dereferences them at once, so
     * they must be set before initView runs.
     */
    TextView mTvMapLocation;
    AutoCompleteTextView mTvKeyWord;
    View mDefaultDivider;
    TextView mTvMapAreaName;
    TextView mTvAgainLocation;
    MapView mapView;
    RadioButton mRadio0;
    RadioButton mRadio1;
    RadioButton mRadio2;
    RadioButton mRadio3;
    SegmentedGroup mSegmentedGroup;
    ListView mListview;

    /**
     * Created in initView; onDestroy checks it for null before stopping and releasing it.
     */
    private AMapLocationClient mLocationClient;
    /**
     * The latest successful fix; null until one arrives.
     */
    private AMapLocation mLocation;
    /**
     * Places derived from the latest fix; the list shows those matching the keyword.
     */
    private final List<Place> mNearbyPlaces = new ArrayList<>();
    /**
     * Keeps its own copy of the rows; refreshList replaces that copy as a whole on every keyword
     * change or new fix.
     */
    private final PlaceAdapter mAdapter = new PlaceAdapter();

    @Override
    public int getContentLayout() {
        return R.layout.activity_choice_address_from_map_area;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("选择地址");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The map view receives each lifecycle call from this activity (onResume, onPause,
        // onSaveInstanceState, onDestroy below); onCreate is forwarded first, before getMap is
        // used.
        mapView.onCreate(savedInstanceState);
        final AMap map = mapView.getMap();
        mSegmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio0) {
                map.setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (checkedId == R.id.radio1) {
                map.setMapType(AMap.MAP_TYPE_SATELLITE);
            } else if (checkedId == R.id.radio2) {
                map.setMapType(AMap.MAP_TYPE_NIGHT);
            } else if (checkedId == R.id.radio3) {
                map.setMapType(AMap.MAP_TYPE_NAVI);
            }
        });
        // Starts with the first button checked, which the listener above maps to the normal map
        // type.
        mRadio0.setChecked(true);

        mListview.setAdapter(mAdapter);
        // The position indexes the list refreshList last set, so row 0 may be the typed-keyword
        // place rather than a nearby one.
        mListview.setOnItemClickListener((parent, view, position, id) -> returnPlace(mAdapter.getItem(position)));
        mTvKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit; before the first fix mNearbyPlaces is empty, so a
                // non-empty keyword yields only its own row.
                refreshList();
            }
        });

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this::onLocationChanged);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start; "重新定位" starts the client again.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        // The first fix arrives later through onLocationChanged; until then tv_mapLocation only
        // warns that locating is in progress.
        startLocation();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mapLocation:
                // The located address itself; before a fix there is nothing to pick.
                if (mLocation == null) {
                    showWarnCookieBar("正在定位,请稍候...");
                } else {
                    returnPlace(Place.fromLocation(mLocation, mLocation.getAddress()));
                }
                break;
            case R.id.tv_againLocation:
                startLocation();
                break;
            default:
                break;
        }
    }

    private void startLocation() {
        mTvMapLocation.setText("正在定位...");
        // Stopping first means every call, including a repeat tap on 重新定位, begins a new one-shot
        // request.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation location) {
        // A fix can be delivered while the screen is closing; returning here leaves views and
        // state untouched.
        if (isFinishing()) {
            return;
        }
        // A failed fix keeps the previous mLocation and place list, so an earlier good location
        // stays pickable.
        if (location == null || location.getErrorCode() != 0) {
            mTvMapLocation.setText("定位失败,点击\"重新定位\"重试");
            showErrorCookieBar("定位失败,请检查定位权限后重试");
            return;
        }
        mLocation = location;
        mTvMapLocation.setText(location.getAddress());
        mTvMapAreaName.setText(nonNull(location.getProvince()) + nonNull(location.getCity()) + nonNull(location.getDistrict()));
        // Nearby places: the point of interest, the building or area, the street number and the
        // full address, each once.
        mNearbyPlaces.clear();
        // Example: POI "Mall", AOI "Mall", street "Main Rd" with number "8", address "Full addr"
        // gives the rows Mall, Main Rd8 and Full addr. The duplicate AOI and any null or empty
        // name are dropped by addNearby.
        addNearby(Place.fromLocation(location, location.getPoiName()));
        addNearby(Place.fromLocation(location, location.getAoiName()));
        addNearby(Place.fromLocation(location, nonNull(location.getStreet()) + nonNull(location.getStreetNum())));
        addNearby(Place.fromLocation(location, location.getAddress()));
        refreshList();
    }

    private void addNearby(Place place) {
        // fromLocation turns a null name into "", so this skips the names a fix does not have.
        if (ObjectUtils.isEmpty(place.title)) {
            return;
        }
        for (Place p : mNearbyPlaces) {
            // Duplicates are judged by title only; the first place added with that title is kept.
            if (p.title.equals(place.title)) {
                return;
            }
        }
        mNearbyPlaces.add(place);
    }

    /**
     * Shows the nearby places that contain the typed keyword; a keyword that is no nearby place is
     * offered first as an address of its own, at the located position.
     */
    private void refreshList() {
        String keyWord = mTvKeyWord.getText().toString().trim();
        List<Place> shown = new ArrayList<>();
        boolean exact = false;
        for (Place place : mNearbyPlaces) {
            // An empty keyword shows every nearby place; otherwise a place matches when either its
            // name or its address contains the keyword.
            if (keyWord.isEmpty() || place.title.contains(keyWord) || place.info.contains(keyWord)) {
                shown.add(place);
                exact |= place.title.equals(keyWord);
            }
        }
        // Example: typing "Gate 3" with no place titled exactly that puts a "Gate 3" row at index
        // 0, at the fix's coordinates with the fix's address. With no fix yet, the row uses
        // latitude and longitude 0 and empty region names.
        if (!keyWord.isEmpty() && !exact) {
            shown.add(0, mLocation == null ? new Place(keyWord, keyWord, 0, 0, "", "", "")
                    : Place.fromLocation(mLocation, keyWord));
        }
        mAdapter.setPlaces(shown);
        // The divider under the list header is shown only while there is at least one row.
        mDefaultDivider.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void returnPlace(Place place) {
        Intent intent = new Intent();
        intent.putExtra("map_area_title", place.title);
        intent.putExtra("map_area_info", place.info);
        intent.putExtra("map_area_longitude", place.longitude);
        intent.putExtra("map_area_latitude", place.latitude);
        intent.putExtra("map_area_province", place.province);
        intent.putExtra("map_area_city", place.city);
        // The district travels under the key map_area_ad.
        intent.putExtra("map_area_ad", place.district);
        setResult(RESULT_OK, intent);
        // The result must be set before finish so the caller receives it.
        finish();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // The location client is stopped before it is released, so no fix is delivered to this
            // closing screen.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * A pickable address: its name, the full address shown under it, and where it is.
     */
    static class Place {
        final String title;
        final String info;
        final double latitude;
        final double longitude;
        final String province;
        final String city;
        final String district;

        /**
         * Latitude comes before longitude here, while returnPlace writes longitude first; keep the
         * order when adding calls.
         */
        Place(String title, String info, double latitude, double longitude, String province, String city, String district) {
            this.title = title;
            this.info = info;
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
        }

        /**
         * A place named {@code title} at the fix; its address is the fix's address, or the title
         * itself when the fix has none.
         */
        static Place fromLocation(AMapLocation location, String title) {
            // Example: for a fix with an empty address, fromLocation(fix, "Gate 3") gives info
            // "Gate 3". Otherwise the info is the fix's full address, whatever the title is.
            String address = ObjectUtils.isEmpty(location.getAddress()) ? nonNull(title) : location.getAddress();
            return new Place(nonNull(title), address, location.getLatitude(), location.getLongitude(),
                    nonNull(location.getProvince()), nonNull(location.getCity()), nonNull(location.getDistrict()));
        }
    }

    /**
     * Two-line rows: the place name over its address.
     */
    private static class PlaceAdapter extends BaseAdapter {
        private final List<Place> mPlaces = new ArrayList<>();

        void setPlaces(List<Place> places) {
            mPlaces.clear();
            mPlaces.addAll(places);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mPlaces.size();
        }

        @Override
        public Place getItem(int position) {
            return mPlaces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, since the rows are rebuilt on each refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when given one; the platform two-line layout supplies the
            // text1 and text2 views filled below.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            Place place = mPlaces.get(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(place.title);
            ((TextView) view.findViewById(android.R.id.text2)).setText(place.info);
            return view;
        }
    }
}
