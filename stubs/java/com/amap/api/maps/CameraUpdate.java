/** Plain stand-in for AMap's CameraUpdate (the map renderer is not rebuilt): a new centre and/or zoom, or bounds to fit in the view. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition from, int width, int height) {
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double dx = Math.abs(Projection.x(ne.longitude) - Projection.x(sw.longitude));
            double dy = Math.abs(Projection.y(ne.latitude) - Projection.y(sw.latitude));
            double fit = Math.min((width - 2 * padding) / (256 * dx), (height - 2 * padding) / (256 * dy));
            // Zoom is log2(fit) clamped to 3..20, so fit 1024 gives 10 and one-point bounds give
            // 20; fit at or below zero keeps the old zoom.
            float z = fit > 0 ? (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2))) : from.zoom;
            return new CameraPosition(centre, z);
        }
        return new CameraPosition(target != null ? target : from.target, Float.isNaN(zoom) ? from.zoom : zoom);
    }
}
