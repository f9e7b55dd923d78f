/*
 * Keeps one location client per process through an eagerly created singleton. destoryLocation
 * stops and destroys that client, then clears it.
 */
package com.app.washcar.utils;

import com.amap.api.location.AMapLocationClient;

/**
 * 高德定位
 */

public class LocationUtil {

    private static LocationUtil sInstance = new LocationUtil();
    private AMapLocationClient mLocationClient;

    private LocationUtil() {
    }

    public static LocationUtil getInstance() {
        return sInstance;
    }

    public void destoryLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field makes a repeated call, or a call with no client, do nothing.
            mLocationClient = null;
        }
    }
}
