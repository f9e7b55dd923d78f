/*
 * Builds a route-planning URI for one of three map packages from start and destination coordinates
 * and names, then sends it to that package only; Installed counts how many of the packages have a
 * launch intent.
 */
package com.app.index.view

import android.content.Context
import android.content.Intent
import android.net.Uri

//调起第三方地图导航
object MapUtil {

    private val MAP_PACKAGES = arrayOf("com.autonavi.minimap", "com.tencent.map", "com.baidu.BaiduMap")

    //已安装的地图APP数量
    fun Installed(context: Context): Int {
        // Ranges from 0 to 3.
        return MAP_PACKAGES.count { isInstalled(context, it) }
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }

    fun openGaoDeNavi(context: Context, slat: Double, slon: Double, sname: String, dlat: Double, dlon: Double, dname: String?) {
        // A null dname becomes an empty string, here and in the two builders below.
        open(context, "amapuri://route/plan/?sourceApplication=washcar&slat=$slat&slon=$slon&sname=$sname&dlat=$dlat&dlon=$dlon&dname=${dname.orEmpty()}&dev=0&t=0", "com.autonavi.minimap")
    }

    fun openTencentMap(context: Context, slat: Double, slon: Double, sname: String, dlat: Double, dlon: Double, dname: String?) {
        open(context, "qqmap://map/routeplan?type=drive&from=$sname&fromcoord=$slat,$slon&to=${dname.orEmpty()}&tocoord=$dlat,$dlon&referer=washcar", "com.tencent.map")
    }

    fun openBaiDuNavi(context: Context, slat: Double, slon: Double, sname: String, dlat: Double, dlon: Double, dname: String?) {
        // coord_type=gcj02 declares the coordinates as GCJ-02, so callers pass positions in that
        // datum.
        open(context, "baidumap://map/direction?origin=name:$sname|latlng:$slat,$slon&destination=name:${dname.orEmpty()}|latlng:$dlat,$dlon&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap")
    }

    private fun open(context: Context, uri: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        // Lets a non-Activity context start the activity in a new task; startActivity throws
        // ActivityNotFoundException when the package cannot handle the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
