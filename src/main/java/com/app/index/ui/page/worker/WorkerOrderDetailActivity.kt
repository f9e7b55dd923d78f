/*
 * Shows one car-wash order to the worker and lets them accept it, call the customer, navigate to
 * its address and upload photos for three steps. initView sets up four image grids and asks the
 * presenter for the order by id_2. The presenter answers through doOrderByWasher, which fills the
 * views, decides which photo tabs and submit buttons appear, and starts a countdown for statuses 1
 * and 2. Countdown completion and event-bus codes 1, 2, 43 and 44 send the same reload request, so
 * the screen is rebuilt from fresh data each time. mdDisposable is the single timer shared by
 * Countdown and onDestroy.
 */
package com.app.index.ui.page.worker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WorkerOrderEntity
import com.app.index.ui.adapter.ImgAdapter
import com.app.index.ui.contract.WorkerOrderContract
import com.app.index.ui.presenter.WorkerOrderPresenter
import com.app.index.view.MapUtil
import com.caltezo.base.MvpActivity
import com.caltezo.utils.DateTimeUtils
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.MyAlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.index_activity_order_worker_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the MVP view and its host: the presenter from createPresenter calls back into the
 * do* methods, and loading is shown through the base class dialog.
 */
class WorkerOrderDetailActivity : MvpActivity<WorkerOrderContract.Presenter, WorkerOrderContract.MvpView>(), WorkerOrderContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WorkerOrderContract.MvpView {
        return this
    }


    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WorkerOrderContract.Presenter {
        return WorkerOrderPresenter()
    }

    /**
     * The list callback leaves this screen unchanged; only doOrderByWasher updates it.
     */
    override fun doSuccess(list: List<WorkerOrderEntity>?, max: Long) {
    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }

    override fun setTitleTxt(): String {
        return "订单详情"
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_order_worker_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        // listEmpty gets its single entry here, before doOrderByWasher can hand it to an adapter.
        listEmpty.add("")
        // Each photo grid lays out three images per row. Grids 1 to 3 match upload steps "1", "2"
        // and "3"; grid 4 only opens previews.
        rv_list1.layoutManager = GridLayoutManager(this, 3)
        rv_list1.adapter = mAdapter1

        rv_list2.layoutManager = GridLayoutManager(this, 3)
        rv_list2.adapter = mAdapter2

        rv_list3.layoutManager = GridLayoutManager(this, 3)
        rv_list3.adapter = mAdapter3

        rv_list4.layoutManager = GridLayoutManager(this, 3)
        rv_list4.adapter = mAdapter4

        // First load; everything shown below comes from doOrderByWasher once the presenter
        // replies.
        getMvpPresenter()?.getOrderByWasher(id_2)
        // Only marks rb_1 as checked. The panel switching lives in click listeners, so it does not
        // run here.
        RadioGroup.check(R.id.rb_1)

    }

    override fun OnClickListener() {
        tv_jiedan.setOnClickListener {
            getMvpPresenter()?.getOrderReceiving(id_2)
        }
        ll_xichegong.setOnClickListener {
            // Asks for confirmation before dialing tel, which stays empty until doOrderByWasher
            // finds a mobile number.
            MyAlertDialog(this).builder().setMsg("是否拨打" + tel + "?").setNegativeButton("取消", null).setPositiveButton("确定") {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still places the call.
                val intent1 = Intent(Intent.ACTION_DIAL) //"android.intent.action.DIAL"
                intent1.data = Uri.parse("tel:$tel")
                startActivity(intent1)
            }.show()
        }

        chakan.setOnClickListener {
            getMvpPresenter()?.getPhotoRule(this)
        }



        // Each tab shows its own upload panel, hides the other two and sets the prompt:
        // before-wash, problem-feedback or after-wash photos.
        rb_1.setOnClickListener {
            tv_test.setText("上传洗车前车辆实况照片")
            setGone(ll_1, true)
            setGone(ll_2, false)
            setGone(ll_3, false)
        }
        rb_2.setOnClickListener {
            tv_test.setText("上传问题反馈车辆实况照片")
            setGone(ll_1, false)
            setGone(ll_2, true)
            setGone(ll_3, false)
        }
        rb_3.setOnClickListener {
            tv_test.setText("上传洗车后车辆实况照片")
            setGone(ll_1, false)
            setGone(ll_2, false)
            setGone(ll_3, true)
        }

        mAdapter1.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_check -> {
                    // Camera and storage access are requested together; the step-1 callback
                    // object, built with this activity, receives the result.
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(WorkerOrderDetailActivityPhotos1Callback(this))
                }
                R.id.img_close -> {
                    // selectData1 may be shorter than photoPath1, so a selection entry is removed
                    // only when one exists at that position. Example: with 3 paths and 2
                    // selections, closing position 2 removes only the path.
                    photoPath1.removeAt(position)
                    if (position < selectData1.size) selectData1.removeAt(position)
                    // Rebinds the grid to the shortened list so that positions stay in step with
                    // photoPath1.
                    mAdapter1.setNewData(photoPath1)
                }
            }
        }

        mAdapter2.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_check -> {
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(WorkerOrderDetailActivityPhotos2Callback(this))
                }
                R.id.img_close -> {
                    // Applies the same removal rule as the step-1 grid to step 2's lists.
                    photoPath2.removeAt(position)
                    if (position < selectData2.size) selectData2.removeAt(position)
                    mAdapter2.setNewData(photoPath2)
                }
            }
        }

        mAdapter3.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_check -> {
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(WorkerOrderDetailActivityPhotos3Callback(this))
                }
                R.id.img_close -> {
                    photoPath3.removeAt(position)
                    if (position < selectData3.size) selectData3.removeAt(position)
                    mAdapter3.setNewData(photoPath3)
                }
            }
        }

        // The clicked item goes to the photo detail route as its "id" string, so grid 4's data
        // must be strings.
        mAdapter4.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/base/PhotoDetailActivity").withString("id", adapter.data[position] as String).navigation()
        }

        tv_submit1.setOnClickListener {
            // The first argument is the step code. "1", "2" and "3" match the step values that
            // doOrderByWasher looks for in data.files.
            getMvpPresenter()?.getFileUpload("1", id_2, photoPath1)
        }
        tv_submit2.setOnClickListener {
            getMvpPresenter()?.getFileUpload("2", id_2, photoPath2)
        }
        tv_submit3.setOnClickListener {
            getMvpPresenter()?.getFileUpload("3", id_2, photoPath3)
        }

        tv_adresss.setOnClickListener {

            // A result of 0 shows a toast instead of the map chooser.
            if (MapUtil.Installed(this) == 0) {
                Toa.showToast("未检测到第三方地图APP")
            } else {
                // Passes mEntity, which is null until the first load finishes; the sheet's buttons
                // need its coordinates.
                ShowBottomSheetDialog(mEntity)
            }

        }

    }

    /**
     * Picker selections for each step. The close handlers treat each one as possibly shorter than
     * the matching photoPath list.
     */
    var selectData1 = arrayListOf<LocalMedia>()
    var selectData2 = arrayListOf<LocalMedia>()
    var selectData3 = arrayListOf<LocalMedia>()

    /**
     * The identifier sent with every presenter request on this screen.
     */
    var id_2 = ""

    private var mEntity: WorkerOrderEntity? = null
    private var tel = ""


    /**
     * Paths for each step's upload: the submit buttons pass them whole to getFileUpload, and the
     * close buttons remove from them by position.
     */
    val photoPath1 = mutableListOf<String>()
    val photoPath2 = mutableListOf<String>()
    val photoPath3 = mutableListOf<String>()

    /**
     * A one-entry list, given to grids 1 to 3 when a step still needs photos and the order is
     * accepted.
     */
    private val listEmpty = mutableListOf<String>()

    val mAdapter1 = ImgAdapter(null)
    val mAdapter2 = ImgAdapter(null)
    val mAdapter3 = ImgAdapter(null)
    private val mAdapter4 = ImgAdapter(null)

    /**
     * Keeps the order in mEntity for the map sheet and its mobile in tel for dialing, then
     * rebuilds the views. tv_submit1 and tv_jiedan are hidden first and are shown again only by
     * the status rules below.
     */
    override fun doOrderByWasher(data: WorkerOrderEntity) {
        mEntity = data

        setGone(tv_submit1, false)
        setGone(tv_jiedan, false)
        tv_uid.setText(data.uid)
        data.mobile?.let {
            tel = it
        }
        // Only type 1 orders show a booked time, and for them appointment_time must be non-null.
        // It is in seconds and is scaled by 1000 to milliseconds; other types show "order now".
        tv_appointment_time.setText(if (data.type == 1) DateTimeUtils.getDateFromSeconds(data.appointment_time!! * 1000, "yyyy-MM-dd HH:mm") else "立即下单")
        tv_carinfo.setText(data.car_type + "  " + data.brand + "  " + data.license_plate_number)
        tv_color.setText(data.color)
        tv_adresss.setText(data.address)
        tv_service_name.setText(data.service_name)
        // A null create_time clears the field.
        tv_order_time.setText(if (data.create_time == null) null else DateTimeUtils.getDateFromSeconds(data.create_time!! * 1000, "yyyy-MM-dd HH:mm"))
        tv_money.setText("¥" + data.order_amount)
        // A null or empty discount reads "no coupon used"; otherwise the amount is shown with a
        // yuan sign.
        tv_discount.setText(if (data.discount.isNullOrEmpty()) "未使用优惠劵" else "¥" + data.discount)
        data.remark?.let {
            tv_remark.setText(it)
        }
        tv_order_no.setText("订单编号: " + data.order_sno)
        // The submission-time line shows only when pay_time is above 0, but its text is always
        // set, so pay_time must be non-null.
        setGone(tv_tijiaoshijian, data.pay_time!! > 0)
        tv_tijiaoshijian.setText("提交时间: " + DateTimeUtils.getDateFromSeconds(data.pay_time!! * 1000, "yyyy-MM-dd HH:mm"))
        // Three known pay_way codes get their own label; any other value, including null, gets the
        // last label.
        when (data.pay_way) {
            "wxpay" -> {
                tv_payway.setText("支付方式: 微信支付")
            }
            "alipay" -> {
                tv_payway.setText("支付方式: 支付宝支付")
            }
            "balance" -> {
                tv_payway.setText("支付方式: 余额支付")
            }
            else -> {
                tv_payway.setText("支付方式: 银联支付")
            }
        }

        setGone(ll_pingjia, false)
        // Reduces to: visible when status is 2 or when data.files has entries, because no status
        // is both 0 and 1. Example: status 3 with files shows the section; status 1 without files
        // hides it.
        setGone(ll_photo, data.status == 2 || (data.status != 1 && data.files != null && !data.files!!.isEmpty()) || (data.status != 0 && data.files != null && !data.files!!.isEmpty()))
        // The after-wash tab appears only when a step "1" group exists; the loop below can still
        // hide it.
        setGone(rb_3, data.files?.any { it.step == "1" } == true)
        //有洗前洗后
        if (data.files != null && !data.files!!.isEmpty()) {
            if (data.files!!.size > 0) {
                // Every pass runs all three step checks. An existing step binds its grid,
                // read-only with close hidden, on the pass whose group has that step. A missing
                // step opens an editable grid with listEmpty when status is 2, or else hides that
                // step's tab. Example: status 2 with only a step "1" group binds grid 1 to it and
                // opens grids 2 and 3 for upload.
                for (position in 0..(data.files!!.size - 1)) {
                    if (data.files!!.any { it.step == "1" }) {
                        if (data.files!![position].step == "1") {
                            setGone(tv_submit1, false)
                            mAdapter1.setShowClose(false)
                            mAdapter1.setNewData(data.files!![position].files)
                        }
                    } else {
                        if (data.files!!.any { it.step == "1" } != true) {
                            if (data.status == 2) {
                                setGone(tv_submit1, true)
                                mAdapter1.setShowClose(true)
                                mAdapter1.setNewData(listEmpty)
                            } else {
                                setGone(rb_1, false)
                            }
                        }
                    }

                    if (data.files!!.any { it.step == "2" }) {
                        if (data.files!![position].step == "2") {
                            setGone(tv_submit2, false)
                            mAdapter2.setShowClose(false)
                            mAdapter2.setNewData(data.files!![position].files)
                        }
                    } else {
                        if (data.files!!.any { it.step == "2" } != true) {
                            if (data.status == 2) {
                                setGone(tv_submit2, true)
                                mAdapter2.setShowClose(true)
                                mAdapter2.setNewData(listEmpty)
                            } else {
                                setGone(rb_2, false)
                            }
                        }
                    }

                    if (data.files!!.any { it.step == "3" }) {
                        if (data.files!![position].step == "3") {
                            setGone(tv_submit3, false)
                            mAdapter3.setShowClose(false)
                            mAdapter3.setNewData(data.files!![position].files)
                        }
                    } else {
                        if (data.files!!.any { it.step == "3" } != true) {
                            if (data.status == 2) {
                                setGone(tv_submit3, true)
                                mAdapter3.setShowClose(true)
                                mAdapter3.setNewData(listEmpty)
                            } else {
                                setGone(rb_3, false)
                            }
                        }
                    }
                }
            }
        } else {
            // With no files at all, only an accepted order (status 2) opens all three grids for
            // upload; other statuses leave them as they were.
            if (data.status == 2) {
                setGone(tv_submit1, true)
                setGone(tv_submit2, true)
                setGone(tv_submit3, true)
                mAdapter1.setShowClose(true)
                mAdapter2.setShowClose(true)
                mAdapter3.setShowClose(true)
                mAdapter1.setNewData(listEmpty)
                mAdapter2.setNewData(listEmpty)
                mAdapter3.setNewData(listEmpty)
            }
        }

        // The accept button shows for statuses 0 and 1; the evaluation label shows only for status
        // 3.
        setGone(tv_jiedan, data.status == 1 || data.status == 0)
        setGone(tv_is_pingjia, data.status == 3)
        // Status codes map to an icon and a label: -2 unpaid, 0 awaiting dispatch, 1 awaiting
        // acceptance, 2 accepted, 3 completed, 4 timed out, 5 to 7 after-sale or refund, 8
        // awaiting review, 9 cancelled. Any other value leaves both unchanged.
        when (data.status) {
            -2 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weijiedan)
                tv_status.setText("未支付")
            }
            0 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weijiedan)
                tv_status.setText("待派单")
            }
            1 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weijiedan)
                tv_status.setText("待接单")
                tv_type_time.setText("剩余接单时间")
                // order_receiving is in epoch seconds, so the current time is divided by 1000 to
                // match. Example: a deadline 90 s ahead starts the timer at 00:01:30.
                Countdown(data.order_receiving!! - System.currentTimeMillis() / 1000)
            }
            2 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_yijiedan)
                tv_status.setText("已接单")
                tv_type_time.setText("剩余完成时间")
                // Accepted orders count down to after_sale_time in the same seconds-based way; it
                // must be non-null.
                Countdown(data.after_sale_time!! - System.currentTimeMillis() / 1000)
            }
            3 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_yiwancheng)
                tv_status.setText("已完成")
                // A non-empty eva_id reads "evaluated"; otherwise "not evaluated".
                tv_is_pingjia.setText(if (data.eva_id.isNullOrEmpty()) "未评价" else "已评价")
            }
            4 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_chaoshi)
                tv_status.setText("已超时")
            }
            5, 6, 7 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_shouhou)
                tv_status.setText("售后/退款")
            }
            8 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weipingjia)
                tv_status.setText("待评价")
            }
            9 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_yiguanbi)
                tv_status.setText("已取消")
            }
        }
    }

    // 消息事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        // Codes 1, 2, 43 and 44 reload the order; any other code is ignored.
        when (eventBusEvent.getCode()) {
            1, 2 -> getMvpPresenter()?.getOrderByWasher(this!!.id_2)
            43 -> getMvpPresenter()?.getOrderByWasher(this!!.id_2)
            44 -> getMvpPresenter()?.getOrderByWasher(this!!.id_2)
            else -> return
        }
    }

    /**
     * 倒计时
     */
    private var mdDisposable: Disposable? = null
    /**
     * Starts or restarts the on-screen timer for time seconds. Zero or a negative value returns at
     * once and leaves ll_time and any running timer as they are.
     */
    fun Countdown(time: Long) {
        if (time <= 0) {
            return
        }
        setGone(ll_time, time > 0)
        // Only one timer may tick, so the previous subscription is dropped first, for example when
        // a reload calls Countdown again.
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        // Emits 0 up to time - 1, one per second, with the first emission immediate. The display
        // shows time minus the tick, so it runs from time down to 1, then completes.
        mdDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                /**
                 * 主线程更新倒计时
                 */
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Splits the remaining seconds into hours, minutes and seconds, padding single
                    // digits. Example: 3725 gives 1, 2 and 5, shown as 01, 02 and 05.
                    val congHour = (time - it) / 3600
                    val congMin = (time - it) % 3600 / 60
                    val congSec = (time - it) % 3600 % 60
                    tv_hour.setText(if (congHour > 9) congHour.toString() else "0" + congHour)
                    tv_min.setText(if (congMin > 9) congMin.toString() else "0" + congMin)
                    tv_miao.setText(if (congSec > 9) congSec.toString() else "0" + congSec)
                }
                .doOnComplete {
                    // At the deadline the order is reloaded, so the new status decides the screen
                    // and may start a fresh Countdown.
                    getMvpPresenter()?.getOrderByWasher(this!!.id_2)
                    if (mdDisposable != null) {
                        mdDisposable!!.dispose()
                    }
                }
                .subscribe()
    }

    /**
     * Stops the timer before teardown so its callbacks stop updating the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        super.onDestroy()
    }

    private fun ShowBottomSheetDialog(d: WorkerOrderEntity?) {
        // The current position is read as strings from SPUtils, with fixed fallback coordinates
        // when none are stored; parseDouble throws on non-numeric text.
        val latitude = SPUtils.getParam("latitude", "24.606876") as String
        val La = java.lang.Double.parseDouble(latitude) //当前纬度
        val longitude = SPUtils.getParam("longitude", "118.049566") as String
        val Lg = java.lang.Double.parseDouble(longitude)//当前经度
        val dialog = BottomSheetDialog(this)
        val view = View.inflate(this, R.layout.index_dialog_map_check, null)
        // Each of the first three options becomes visible only when its map app's package is
        // installed; otherwise it keeps the visibility the layout gives it.
        if (MapUtil.isInstalled(this, "com.autonavi.minimap")) {
            view.findViewById<TextView>(R.id.tv_1).visibility = View.VISIBLE
        }
        if (MapUtil.isInstalled(this, "com.tencent.map")) {
            view.findViewById<TextView>(R.id.tv_2).visibility = View.VISIBLE
        }
        if (MapUtil.isInstalled(this, "com.baidu.BaiduMap")) {
            view.findViewById<TextView>(R.id.tv_3).visibility = View.VISIBLE
        }
        // Each option passes the current position and the order's latitude, longitude and address.
        // d and both coordinates must be non-null, or the !! throws on tap.
        view.findViewById<TextView>(R.id.tv_1)
                .setOnClickListener {
                    MapUtil.openGaoDeNavi(this, La, Lg, "", d?.latitude!!, d.longitude!!, d.address)
                    dialog.dismiss()
                }
        view.findViewById<TextView>(R.id.tv_2)
                .setOnClickListener {
                    MapUtil.openTencentMap(this, La, Lg, "", d?.latitude!!, d.longitude!!, d.address)
                    dialog.dismiss()
                }
        view.findViewById<TextView>(R.id.tv_3)
                .setOnClickListener {
                    MapUtil.openBaiDuNavi(this, La, Lg, "", d?.latitude!!, d.longitude!!, d.address)
                    dialog.dismiss()
                }
        // The fourth option only closes the sheet.
        view.findViewById<TextView>(R.id.tv_4)
                .setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    companion object {
        private const val PHOTO_NUM = 10

    }

}
