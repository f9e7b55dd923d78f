/** Plain stand-in for AMap's CameraPosition (part of the map renderer, not rebuilt): centre and zoom level. */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
