/*
 * Shows the home map screen. It asks for location permission, locates the device, stores the
 * position in preferences, centres the map and asks the presenter for nearby washers, whose counts
 * then gate the two order buttons. Location runs from onViewCreated, from every onHiddenChanged
 * and from a tap on the address text, so it can repeat, and each run clears the map before setting
 * it up again. The presenter answers through getNearBy, which stores the counts and drops a marker
 * with an info window at latLng. The MapView follows the fragment's lifecycle callbacks, and a
 * coupon dialog is requested in initView while the isfirst_newcoupon preference is true.
 */
package com.app.index

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.app.index.entity.NearbyEntity
import com.app.index.entity.NewConponEntity
import com.app.index.ui.adapter.WindowAdapter
import com.app.index.ui.contract.NewsContract
import com.app.index.ui.fragment.NewPersonDiscountFragment
import com.app.index.ui.presenter.NewsPresenter
import com.caltezo.base.MvpFragment
import com.caltezo.utils.LocationInfo
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.MyAlertDialog
import com.caltezo.widget.getactivity.PermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.index_fragment_index.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsFragment : MvpFragment<NewsContract.Presenter, NewsContract.MvpView>(),NewsContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): NewsContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): NewsContract.Presenter {
        return NewsPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.index_fragment_index
    }

    override fun getNeedEventBus(): Boolean {
        return true
    }
    override fun initView(contentView: View) {
        OnClickListener()
        // The flag defaults to true, so a missing preference also triggers the coupon request; the
        // reply arrives in getNewConpon.
        var isnew = SPUtils.getParam("isfirst_newcoupon",true) as Boolean
        if (isnew){
            mvpPresenter?.newconpon()
        }

    }
    /**
     * Null until the first location fix; after that it holds mapView.map and is cleared at the
     * start of each later fix.
     */
    var aMap: AMap? = null
    /**
     * Last fix. getNearBy places the marker here and the location-change listener pans to it, so
     * both depend on a fix having set it first.
     */
    var latLng: LatLng? = null
    /**
     * Set only by getNearBy; it stays zero until the first answer, which makes both order buttons
     * show the no-washer dialog.
     */
    private var nearNumber = 0//周边清洗工
    private var nearBusyNumber = 0//周边忙碌的清洗工
    /**
     * Holds adCode as a string, or "null" when adCode was null, and is passed as id1 to the wash
     * screen; it stays empty until a fix.
     */
    var area_id = ""
    /**
     * When false, the MapView is never driven and location falls back to fixed codes and
     * coordinates.
     */
    private var isNotSimulator = true


    /**
     * mapView.onCreate has to run before the location callback reads mapView.map; the permission
     * request starts right after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNotSimulator){
            mapView.onCreate(savedInstanceState)
        }
        locationSuccess()
    }
    /**
     * Runs on both show and hide, so every switch can trigger a new fix and a new nearby query.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        locationSuccess()
    }

    /**
     * Locates only when every requested permission is granted; a partial grant does nothing.
     */
    private fun locationSuccess(){
        // 申请定位权限
        XXPermissions.with(activity)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : PermissionCallback() {

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        super.onGranted(permissions, all)
                        if (all) {
                            if (isNotSimulator){
                                // Shared by the listeners of this run: the camera follows location
                                // changes until the user first touches the map, and a new run
                                // starts again at true.
                                var followMove = true
                                LocationInfo.getLocationInfo(context!!) { data ->
                                    latLng = LatLng(data.latitude, data.longitude);
                                    // Null codes are sent here as empty strings, while the
                                    // preference copies below use toString and so store "null".
                                    mvpPresenter?.nearby(data.cityCode ?: "", data.adCode ?: "",data.longitude.toString(), data.latitude.toString());
                                    // Both latitude/longitude and latitude1/longitude1 get the
                                    // same values; the fallback branch writes only the first pair.
                                    SPUtils.setParam("latitude",data.latitude.toString());
                                    SPUtils.setParam("longitude",data.longitude.toString());
                                    SPUtils.setParam("latitude1",data.latitude.toString());
                                    SPUtils.setParam("longitude1",data.longitude.toString());
                                    SPUtils.setParam("city_id",data.cityCode.toString());
                                    SPUtils.setParam("area_id",data.adCode.toString());
                                    area_id = data.adCode.toString()
                                    tv_address.text = data.address
                                    // Clearing removes the marker and info window of the previous
                                    // fix before getNearBy adds new ones.
                                    if (aMap != null) {
                                        aMap!!.clear()
                                    }
                                    aMap = mapView.map
                                    val amap = aMap!!
                                    amap.uiSettings.isZoomControlsEnabled = false //隐藏地图上默认的缩放按钮
                                    amap.uiSettings.isMyLocationButtonEnabled = false //隐藏地图上默认的定位按钮
                                    val cameraUpdate = CameraUpdateFactory.zoomTo(14f)//14f是地图缩放比例
                                    amap.moveCamera(cameraUpdate)
                                    //自定义定位蓝点的Style
                                    amap.isMyLocationEnabled = true;
                                    amap.myLocationStyle = MyLocationStyle()
                                            .myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_icon_position))
                                            .myLocationType(1)
                                            .showMyLocation(false);
                                    // Pans to latLng from this run, not to the location the
                                    // listener reports, and stops once followMove turns false.
                                    amap.setOnMyLocationChangeListener {
                                        if (followMove) {
                                            aMap!!.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                        }
                                    }
                                    //屏幕触摸事件
                                    amap.setOnMapTouchListener {
                                        // Any touch stops following for the rest of this run.
                                        if (followMove) {
                                            followMove = false
                                        }
                                    }
                                }
                            }else{
                                // Fixed codes and coordinates stand in for a fix, so latLng and
                                // area_id stay unset on this path.
                                mvpPresenter?.nearby("0592","350211","118.049566", "24.606876");
                                SPUtils.setParam("latitude","24.606876");
                                SPUtils.setParam("longitude","118.049566");
                                SPUtils.setParam("city_id","0592");
                                SPUtils.setParam("area_id","350211");
                            }
                        }
                    }

                })

    }
    /**
     * Both order buttons check nearNumber before anything else, so they are blocked until
     * getNearBy reports at least one washer.
     */
    fun OnClickListener(){
        tv_address.setOnClickListener {
            locationSuccess()
        }
        tv_yuyue.setOnClickListener {
            if (nearNumber<=0){
                MyAlertDialog(context).builder().setTitle("温馨提示").setMsg("您附近尚无合适的洗车工，我们会尽快组建该区域的洗车工团队，感谢关注！有疑问可电话联系平台客服400-000-0000").setPositiveButton("确定",{
                }).show()
            }else if (tv_address.text.toString() == "正在定位中..."){
                // Only the exact locating text blocks; any other text, including an address from
                // an earlier fix, lets navigation go ahead.
                MyAlertDialog(context).builder().setTitle("温馨提示").setMsg("正在定位中,请稍后").setPositiveButton("确定",{
                }).show()
            }else{
                // Opens the wash screen with id 1, area_id as id1 and the shown address as name.
                ARouter.getInstance().build("/index/WashCarActivity").withInt("id",1).withString("id1",area_id).withString("name",tv_address.text.toString()).navigation()
            }
        }
        tv_liji.setOnClickListener {
            if (nearNumber<=0){
                MyAlertDialog(context).builder().setTitle("温馨提示").setMsg("您附近尚无合适的洗车工，我们会尽快组建该区域的洗车工团队，感谢关注！有疑问可电话联系平台客服400-000-0000").setPositiveButton("确定",{
                }).show()
            }else{//有人
                // Busy only when every nearby washer is busy: 3 of 3 gives true, 2 of 3 gives
                // false.
                var isbusy = nearNumber==nearBusyNumber
                if (isbusy){
                    // The toast only informs; the flow still goes on to the locating check and to
                    // navigation with isBusy passed along.
                    Toa.showToast("附近洗车工师傅正忙，稍后派单")
                }
                if (tv_address.text.toString() == "正在定位中..."){
                    MyAlertDialog(context).builder().setTitle("温馨提示").setMsg("正在定位中,请稍后").setPositiveButton("确定",{
                    }).show()
                }else{
                    // Same route as the other button, but with id 2 and the isBusy flag added.
                    ARouter.getInstance().build("/index/WashCarActivity").withInt("id",2).withString("name",tv_address.text.toString()).withString("id1",area_id).withBoolean("isBusy",isbusy).navigation()
                }
            }
        }
    }

    /**
     * Shows the coupon dialog in the child fragment manager, with its data packed by getBundle.
     */
    override fun getNewConpon(data: NewConponEntity) {
        var fragment =NewPersonDiscountFragment()
        fragment.arguments = NewPersonDiscountFragment.getBundle(data)
        fragment.show(childFragmentManager,"NewsFragment")
    }

    /**
     * The counts are stored first so that button taps use them. Before the map is set,
     * aMap?.addMarker yields null and no marker appears.
     */
    override fun getNearBy(count: Int,busycount: Int,list: MutableList<NearbyEntity>) {
        nearNumber = count
        nearBusyNumber  = busycount
        if (isNotSimulator){
            aMap?.setInfoWindowAdapter(WindowAdapter(context,count))
            //在指定位置画一个图标
            val options = MarkerOptions()
                    .position(latLng)
                    .draggable(false) // 设置Marker不可拖动
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(
                                    resources, R.mipmap.home_icon_position)))
            val marker = aMap?.addMarker(options)
            marker?.showInfoWindow()
        }

    }

    /**
     * Handled on the main thread; only code 36 shows the coupon-claimed dialog, and any other
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        if (eventBusEvent.code == 36) {
            MyAlertDialog(context).builder().setTitle("领取成功").setMsg("可在我的-领券中心处查看").setPositiveButton("确定", null).show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNotSimulator){
            // The MapView has to receive each lifecycle call; mapView?. skips the call when the
            // synthetic view is null.
            mapView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isNotSimulator){
            mapView?.onPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isNotSimulator){
            mapView?.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        if (isNotSimulator){
            // The map is destroyed before super.onDestroyView, while the view still exists.
            mapView?.onDestroy()
        }
        super.onDestroyView()
    }

}
