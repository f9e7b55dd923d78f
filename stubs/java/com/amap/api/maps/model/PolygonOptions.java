/** Plain stand-in for AMap's PolygonOptions (the map renderer is not rebuilt: the looks are not drawn). */
package com.amap.api.maps.model;

public final class PolygonOptions {
    public PolygonOptions add(LatLng... points) { return this; }
    public PolygonOptions strokeWidth(float width) { return this; }
    public PolygonOptions strokeColor(int color) { return this; }
    public PolygonOptions fillColor(int color) { return this; }
}
