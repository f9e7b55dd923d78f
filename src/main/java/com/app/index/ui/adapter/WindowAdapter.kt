/*
 * Supplies the map info window showing the nearby washer count given at construction, the same
 * text for any marker.
 */
package com.app.index.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.app.index.R

//定位点上方的附近洗车工数量
class WindowAdapter(private val context: Context?, private val count: Int) : AMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.index_window_nearby, null)
        view.findViewById<TextView>(R.id.tv_name).text = "附近有${count}位洗车工"
        return view
    }

    /**
     * Null, because getInfoWindow always returns a view for the whole window.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
