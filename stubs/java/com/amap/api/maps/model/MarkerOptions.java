/** Plain stand-in for AMap's MarkerOptions (the map renderer is not rebuilt): keeps the position; the looks are not drawn. */
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) { return this; }
    public MarkerOptions snippet(String snippet) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
    public MarkerOptions setFlat(boolean flat) { return this; }
}
