/** Plain stand-in for AMap's SpatialRelationUtil (a map helper, written from its caller): the point of a polyline nearest to a point, with the index of its segment. */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        Pair<Integer, LatLng> best = Pair.create(0, points.get(0));
        double bestDist = dist2(points.get(0), point);
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double dx = b.longitude - a.longitude, dy = b.latitude - a.latitude, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng p = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            double d = dist2(p, point);
            if (d < bestDist) {
                bestDist = d;
                best = Pair.create(i, p);
            }
        }
        return best;
    }

    private static double dist2(LatLng a, LatLng b) {
        double dx = a.longitude - b.longitude, dy = a.latitude - b.latitude;
        return dx * dx + dy * dy;
    }
}
