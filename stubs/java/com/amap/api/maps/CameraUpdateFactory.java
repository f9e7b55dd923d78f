/** Plain stand-in for AMap's CameraUpdateFactory (the map renderer is not rebuilt). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /**
     * A NaN zoom means the current zoom is kept when the update is applied.
     */
    public static CameraUpdate changeLatLng(LatLng latLng) { return new CameraUpdate(latLng, Float.NaN, null, 0); }

    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, Float.NaN, null, 0); }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom, null, 0); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom, null, 0); }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, Float.NaN, bounds, padding); }
}
