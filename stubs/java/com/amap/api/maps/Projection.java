/** Plain stand-in for AMap's Projection (the map renderer is not rebuilt): Web Mercator, 256-pixel tiles, camera target at the centre of the MapView. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Unlike AMap's Projection, which allows for the map's rotation and tilt, this stub's camera
     * has no bearing or tilt, so only centre and zoom move points.
     */
    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double size = worldSize(c.zoom);
        return new Point((int) Math.round((x(p.longitude) - x(c.target.longitude)) * size + map.width() / 2.0),
                (int) Math.round((y(p.latitude) - y(c.target.latitude)) * size + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double size = worldSize(c.zoom);
        double wx = x(c.target.longitude) + (p.x - map.width() / 2.0) / size;
        double wy = y(c.target.latitude) + (p.y - map.height() / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }

    static double worldSize(float zoom) { return 256 * Math.pow(2, zoom); }

    static double x(double lng) { return (lng + 180) / 360; }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
