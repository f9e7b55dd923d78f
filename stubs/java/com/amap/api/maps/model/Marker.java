/** Plain stand-in for AMap's Marker (the map renderer is not rebuilt): keeps its position (or the screen pixel it is pinned to); showInfoWindow asks the map's InfoWindowAdapter for the window. */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point pinned;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return pinned != null ? map.getProjection().fromScreenLocation(pinned) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinned = null;
    }

    public void setPositionByPixels(int x, int y) {
        pinned = new Point(x, y);
    }

    public void setZIndex(float zIndex) {}

    public void setAnimation(Animation animation) {}

    public boolean startAnimation() { return true; }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            View window = adapter.getInfoWindow(this);
            if (window == null) adapter.getInfoContents(this);
        }
    }
}
