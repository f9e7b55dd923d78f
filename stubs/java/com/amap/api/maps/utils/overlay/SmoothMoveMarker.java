/** Plain stand-in for AMap's SmoothMoveMarker (the map renderer is not rebuilt): a marker on the map that steps through the points over the total duration. */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private Marker marker;
    private int totalSeconds;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {}

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (marker == null) marker = map.addMarker(new MarkerOptions().position(points.get(0)));
        else marker.setPosition(points.get(0));
    }

    public void setTotalDuration(int seconds) {
        totalSeconds = seconds;
    }

    public void startSmoothMove() {
        int steps = points.size() - 1;
        for (int i = 1; i <= steps; i++) {
            final LatLng p = points.get(i);
            // This stub jumps to each point at an even share of the time (3 points over 10 s land
            // at 5 s, then 10 s), where AMap glides between the points.
            handler.postDelayed(() -> marker.setPosition(p), totalSeconds * 1000L * i / steps);
        }
    }

    public void stopMove() {
        handler.removeCallbacksAndMessages(null);
    }
}
