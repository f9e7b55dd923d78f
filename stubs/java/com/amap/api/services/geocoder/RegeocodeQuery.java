/** Replacement for AMap's reverse-geocoding query (AMap's servers can't be reached). */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
