/*
 * Lets the user pick a place on an AMap map. A one-shot, high-accuracy location fix centres the
 * camera, and a search for points of interest (POIs) near the search point then fills the list.
 * The activity acts as its own location source, location listener and search listener, so each
 * result comes back through a callback that writes shared fields such as searchLatlonPoint,
 * latlng, query and isFirst. Camera moves, the locate button and taps on the first row each reset
 * searchLatlonPoint and call doSearchQuery again. The right title button posts an event with code
 * 42 that carries the selected item, and this activity's own subscriber finishes on that code.
 */
package com.app.index.ui.page

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.app.index.R
import com.app.index.ui.adapter.NearbyAddressAdapter
import com.caltezo.base.BaseBaseActivity
import com.caltezo.utils.ToastUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils

import kotlinx.android.synthetic.main.index_activity_choose_address.*

import org.greenrobot.eventbus.Subscribe

class ChooseAddressActivity : BaseBaseActivity(), LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {


    /**
     * Set from the "id" extra by the ARouter injector. A location fix overwrites it only when type
     * is 1, and it is passed on as "id" to the search page.
     */
    @JvmField
    var adCode: String? = ""     //地址编码

    /**
     * Read from the "id1" extra. Only the value 1 lets the first location fix replace adCode.
     */
    @JvmField
    var type = 1
    private var aMap: AMap? = null
    private var mLocationOption: AMapLocationClientOption? = null

    private var mlocationClient: AMapLocationClient? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var searchLatlonPoint: LatLonPoint? = null
    private var latlng: LatLng? = null
    private var locationMarker: Marker? = null
    private var geocoderSearch: GeocodeSearch? = null
    private var city: String? = null
    private var resultData: MutableList<PoiItem>? = null
    private val searchKey: String = ""
    /**
     * Stays true until the first POI list arrives in updateListview. While it is true, each
     * successful location fix stores latlng, adCode, cityId and city.
     */
    private var isFirst = true

    var mAdapter: NearbyAddressAdapter =
        NearbyAddressAdapter(resultData)

    /**
     * The item sent by the right button. It defaults to the first POI of the first result and
     * changes on each row tap.
     */
    private var selectItem: PoiItem? = null

    override fun setTitleTxt(): String {
        return "选择地址"
    }

    override fun setRightTxt(): String {
        return "确定"
    }

    override fun setRightClick() {
        super.setRightClick()
        // If nothing has been selected yet, no event is sent and the page stays open.
        selectItem?.let { EventBusUtils.sendEvent(EventBusEvent(42, it)) }
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_choose_address
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView needs this lifecycle call before init() reads mapView.map.
        mapView.onCreate(savedInstanceState)// 此方法必须重写
        rv_list.layoutManager = LinearLayoutManager(baseContext)
        rv_list.adapter = mAdapter
        init()
    }

    override fun OnClickListener() {
        dingwei.setOnClickListener {
            // The button does nothing until the first location fix has stored latlng.
            if (latlng == null) return@setOnClickListener
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16.0f))
            searchLatlonPoint = LatLonPoint(latlng!!.latitude, latlng!!.longitude)
            doSearchQuery()
        }

        searchText.setOnClickListener {
            ARouter.getInstance().build("/index/SearchAddressActivity").withString("id", adCode).navigation()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectItem = adapter.data.get(position) as PoiItem
            // After the first load, row 0 is always the pinned firstItem. Tapping it re-centres on
            // the stored device location and searches there again.
            if (position == 0 && latlng != null) {
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16.0f))
                searchLatlonPoint = LatLonPoint(latlng!!.latitude, latlng!!.longitude)
                doSearchQuery()
            }
            // setPostion marks the highlighted row, and the full refresh redraws the old and new
            // highlight.
            mAdapter.setPostion(position)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化AMap对象
     */
    private fun init() {
        // The map setup runs only once, but the listeners below are attached on every init call.
        if (aMap == null) {
            aMap = mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            // Registering this activity as the location source makes the map call activate(), and
            // that call starts locating.
            aMap!!.setLocationSource(this)// 设置定位监听
            aMap!!.uiSettings.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
            aMap!!.isMyLocationEnabled = true
            aMap!!.myLocationType = AMap.LOCATION_TYPE_LOCATE
            // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
            val myLocationStyle = MyLocationStyle()
            // Alpha 0 makes the accuracy circle's border and fill invisible.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
            aMap!!.myLocationStyle = myLocationStyle
        }
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // Either flag skips the reverse geocode and the pin bounce for one camera move.
                // Both flags are cleared after every finished move.
                if (!isItemClickAction && !isInputKeySearch) {
                    geoAddress()
                    startJumpAnimation()
                }
                // This runs after the calls above, so geoAddress still sees the previous point.
                // The camera target is the value left for later searches.
                searchLatlonPoint = LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
                isInputKeySearch = false
                isItemClickAction = false
            }
        })

        // Waits for the map to load, so the camera target can be projected to screen pixels for
        // the pin.
        aMap!!.setOnMapLoadedListener {
            addMarkerInScreenCenter(null)
        }
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private fun addMarkerInScreenCenter(locationLatLng: LatLng?) {
        // The pin is fixed at the screen pixel of the camera target, so it stays at the centre
        // while the map pans beneath it.
        val latLng = aMap?.cameraPosition?.target
        val screenPosition = aMap?.projection?.toScreenLocation(latLng)
        locationMarker = aMap?.addMarker(MarkerOptions()
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.home_icon_position)))
        locationMarker!!.setPositionByPixels(screenPosition!!.x, screenPosition!!.y)
        // z-index 1 draws the pin above markers that keep the default.
        locationMarker!!.setZIndex(1f)
    }

    private var cityId = ""

    /**
     * It is reset to 0 on every search, so only the first page of 20 items is ever requested.
     */
    private var currentPage = 0// 当前页面，从0开始计数
    private var query: PoiSearch.Query? = null// Poi查询条件类
    private var poiSearch: PoiSearch? = null// POI搜索
    private var poiItems: List<PoiItem>? = null// poi数据

    /**
     * 开始进行poi搜索
     */
    private fun doSearchQuery() {
        currentPage = 0
        // The keyword and type are empty. setCityLimit confines results to cityId, which is empty
        // until the first location fix sets it.
        query = PoiSearch.Query(searchKey, "", cityId)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query!!.setCityLimit(true)
        query!!.setPageSize(20)// 设置每页最多返回多少条poiitem
        query!!.setPageNum(currentPage)// 设置查第一页
        query!!.setExtensions("all")

        // The query field is replaced even when no point exists yet. As a result, an older
        // response still in flight no longer matches and is dropped in onPoiSearched.
        if (searchLatlonPoint != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch!!.setOnPoiSearchListener(this)
            // 设置搜索区域为以lp点为圆心，其周围1000米范围
            poiSearch!!.bound = PoiSearch.SearchBound(searchLatlonPoint!!, 1000, true)
            // Results come back in onPoiSearched.
            poiSearch!!.searchPOIAsyn()// 异步搜索
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Stops and destroys the location client and sets it to null, so the next activate()
        // builds a new client and gets a fresh fix.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // The client is usually already null here, because onPause has called deactivate.
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
    }

    private var isItemClickAction = false
    private var isInputKeySearch = false

    fun startJumpAnimation() {
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            val latLng = locationMarker!!.position
            val point = aMap?.projection!!.toScreenLocation(latLng)
            // The bounce target is 125 dp above the pin. At density 3.0 that is 125*3+0.5 = 375.5,
            // which truncates to 375 px.
            point.y -= dip2px(this, 125f)
            val target = aMap!!.projection
                    .fromScreenLocation(point)
            //使用TranslateAnimation,填写一个需要移动的目标点
            val animation = TranslateAnimation(
                    target)
            // The curve rises to the target by the middle and falls back, so the pin hops up and
            // lands. Input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about 0.067, and
            // 1 gives 0.
            animation.setInterpolator(android.view.animation.Interpolator { input ->
                // 模拟重加速度的interpolator
                var t = input.toDouble()
                if (input <= 0.5) {
                    ((0.5f - 2 * (0.5 - t) * (0.5 - t)).toFloat())
                } else {
                    ((0.5f - Math.sqrt(((input - 0.5f) * (1.5f - input)).toDouble())).toFloat())
                }
            })
            //整个移动所需要的时间
            animation.setDuration(600)
            //设置动画
            locationMarker?.setAnimation(animation)
            //开始动画
            locationMarker?.startAnimation()
            // The search uses the pin's resting position, not the animation's peak.
            searchLatlonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
            doSearchQuery()
        } else {
            Log.e("ama", "screenMarker is null")
        }
    }

    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.55 gives
        // 15.5+0.5 = 16.
        return (dpValue * scale + 0.5f).toInt()
    }


    fun geoAddress() {
        // 对当前搜索点发起逆地理编码查询
        if (searchLatlonPoint != null) {
            // Uses a 200 m radius in AMap coordinates. Any answer arrives in onRegeocodeSearched.
            val query = RegeocodeQuery(searchLatlonPoint, 200f,
                    GeocodeSearch.AMAP)
            // The safe call sends nothing while geocoderSearch is null.
            geocoderSearch?.getFromLocationAsyn(query)
        }

    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {


    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // Non-success codes are ignored with no message.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.query != null) {// 搜索poi的结果
                // A response whose query differs from the latest query is dropped, so an older
                // search cannot overwrite newer results.
                if (result!!.query != query) {// 是否是同一条
                    return
                } else {

                    poiItems = result?.pois// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems!!.isNotEmpty()) {
                        // The cast lets updateListview insert into the list it receives.
                        updateListview(poiItems as MutableList<PoiItem>)
                    } else {
                        ToastUtil.show("无搜索结果")
                    }
                }
            } else {
                ToastUtil.show("无搜索结果")
            }
        }
    }

    private var firstItem: PoiItem? = null

    private fun updateListview(poiList: MutableList<PoiItem>) {
        // On the first result, its first item is pinned as firstItem and becomes the default
        // selection. Later results get firstItem prepended, so 20 returned items show as 21 rows
        // with the first place found always on top.
        if (isFirst) {
            firstItem = poiList[0]
            selectItem = poiList[0]
            isFirst = false
            mAdapter.setNewData(poiList)
        } else {
            poiList.add(0, firstItem!!)
            mAdapter.setNewData(poiList)
        }
        val currentFinder = poiList[0]
        // The highlight returns to row 0 on every update, but selectItem only changes on the first
        // update or a tap.
        mAdapter.setPostion(0)
        mAdapter.notifyDataSetChanged()
    }


    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        var province: String?
        var city: String?
        var dis: String?
        var streetNumber: String?

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only a successful result that has a formatted address triggers a new POI search. The
            // address parts are kept in locals only.
            if (result?.regeocodeAddress != null
                    && result.regeocodeAddress
                            .formatAddress != null) {
                province = result.regeocodeAddress.province
                city = result.regeocodeAddress.city
                dis = result.regeocodeAddress.district
                streetNumber = result.regeocodeAddress.township
                doSearchQuery()
            }
        }
    }

    /**
     * The map calls this after setLocationSource. A client is built only when none exists, so
     * repeated activation does not start a second one.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        Log.i("定位", "激活定位")
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
            //设置为单次、高精度定位模式
            mLocationOption!!.isOnceLocation = true
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()//启动定位
        }
    }

    /**
     * Also called from onPause. After it runs, late fixes are ignored because mListener is null.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }


    /**
     * 定位成功后回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A fix that arrives after deactivate cleared mListener is ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation!!.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation) // 显示系统小蓝点
                val location = LatLng(amapLocation.latitude, amapLocation.longitude)
                // Only fixes that arrive while isFirst is true update the stored location and
                // codes. Every fix still moves the camera and searches.
                if (isFirst) {
                    latlng = location
                    if (type == 1)
                        adCode = amapLocation.adCode
                    cityId = amapLocation.cityCode
                    city = amapLocation.city
                }
                searchLatlonPoint = LatLonPoint(location.latitude, location.longitude)//为搜索经纬度位置

                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
                // Clearing the flag lets the camera-finish callback geocode and bounce the pin
                // after this move.
                isInputKeySearch = false
                doSearchQuery()

            } else {
                // A non-zero errorCode is only logged, and the map stays where it is.
                val errText = "定位失败," + amapLocation!!.errorCode + ": " + amapLocation!!.errorInfo
                Log.e("AmapErr", errText)

            }
        }

    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventMainThread(event: EventBusEvent<*>) {
        when (event.code) {
            42 -> {
                // Code 42 is what setRightClick posts, so the page closes after it sends its own
                // selection.
                finish()
            }
        }
    }

}
