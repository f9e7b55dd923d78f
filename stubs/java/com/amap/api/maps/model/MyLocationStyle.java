/** Plain stand-in for AMap's MyLocationStyle (the map renderer is not rebuilt): the looks of the location dot are not drawn. */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }
    public MyLocationStyle myLocationType(int type) { return this; }
    public MyLocationStyle showMyLocation(boolean show) { return this; }
    public MyLocationStyle strokeColor(int color) { return this; }
    public MyLocationStyle radiusFillColor(int color) { return this; }
}
