/*
 * Requests one location fix and passes a successful result to the callback.
 */
package com.caltezo.utils

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * 高德单次定位
 */
object LocationInfo {

    fun getLocationInfo(context: Context, callback: (AMapLocation) -> Unit) {
        // The client holds the application context rather than the caller's Context.
        val client = AMapLocationClient(context.applicationContext)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        client.setLocationOption(option)
        client.setLocationListener { location ->
            if (location.errorCode == 0) {
                callback(location)
            } else {
                Log.e("LocationInfo", "${location.errorCode}: ${location.errorInfo}")
            }
            // The client is destroyed after the first result either way, and isOnceLocation makes
            // that result the only one.
            client.onDestroy()
        }
        client.startLocation()
    }
}
