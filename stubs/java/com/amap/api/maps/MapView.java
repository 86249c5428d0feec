/* Stand-in for the AMap 3D map view (com.amap.api.maps.MapView of com.amap.api:3dmap), which Maven
   Central serves (com.amap.api:3dmap) but whose native renderer can't load under Robolectric. Only
   the members this app calls, written from its callers: a plain view that draws no map; the
   lifecycle calls do nothing, and getMap() hands out the map settings object. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Map view declared in layouts; its owner forwards the activity lifecycle to it. */
public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
