/* Stand-in for the AMap 3D map (com.amap.api.maps.AMap of com.amap.api:3dmap), which Maven Central
   serves (com.amap.api:3dmap) but whose native renderer can't load under Robolectric. Only the
   members this app calls, written from its callers: the map type is only remembered (nothing is drawn). */
package com.amap.api.maps;

/** The map shown by a {@link MapView}. */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;

    private int mapType = MAP_TYPE_NORMAL;

    public void setMapType(int type) {
        this.mapType = type;
    }
}
